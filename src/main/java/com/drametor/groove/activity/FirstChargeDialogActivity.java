/*
 * Dialog-styled offer screen that shows a first-charge package from the serializable "data" extra:
 * discount, name, discounted and struck-through original price, and a repeating countdown. The
 * recharge button either opens VipPopularDetailsDialogActivity or starts a BillingManager payment
 * with data.astragali, then closes the screen at once. The close icon, a tap on rootLayout, a
 * MessageEvent with code 25, or UserDataManager.hasPoem being false also close it. setData creates
 * and starts the TimerUtil, and onDestroy stops it.
 */
package com.drametor.groove.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ActivityFirstChargeDialogBinding;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.FirstChargeBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.pay.BillingManager;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.AdjustUtils;
import com.drametor.groove.utils.TimerUtil;

import javax.inject.Inject;

import event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstChargeDialogActivity extends BaseArmActivity {
  private ActivityFirstChargeDialogBinding binding;

  private Dialog dialog;
  private TimerUtil timerUtil;
  /**
   * COUNT_TIME starts at 600 but setData replaces it with data.plf; currConnTimes is the value
   * counted down and shown.
   */
  private long COUNT_TIME = 600, currConnTimes = COUNT_TIME;

  private FirstChargeBean.CountingBean data;

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    if (getIntent() != null) {
      data = (FirstChargeBean.CountingBean) getIntent().getSerializableExtra("data");
    }
    if (data != null) {
      // Without the extra, no fields are filled and no timer starts.
      setData(data);
    }

    binding.imgClose.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        finish();
      }
    });

    binding.rootLayout.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        finish();
      }
    });

    // Clickable with an empty listener, so taps on rlBg are consumed there and do nothing instead
    // of passing to a parent's listener such as rootLayout's, which closes the screen.
    binding.rlBg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

      }
    });

    binding.tvRechargeNow.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        AdjustUtils.setRecharge();
        // A thiophenol of 1 opens the VIP details screen; any other value starts a purchase with
        // astragali, whose callbacks do nothing.
        if (data.thiophenol.intValue() == 1) {
          ArmsUtils.startActivity(new Intent(mContext, VipPopularDetailsDialogActivity.class));
        } else {
          BillingManager.getInstance().pay(FirstChargeDialogActivity.this,
                  data.astragali, false, new BillingManager.PayCallback() {
                    @Override
                    public void onPayStart() {

                    }

                    @Override
                    public void onPaySuccess() {

                    }

                    @Override
                    public void onPayEnd() {

                    }
                  });
        }
        // Closes right after starting either path, without waiting for the payment callbacks.
        finish();
      }
    });

    // Checked after the listeners and timer are set up, so a screen closed here still reaches
    // onDestroy, which stops the timer.
    if (!UserDataManager.hasPoem) {
      finish();
    }
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_first_charge_dialog;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveMsg(MessageEvent event) {//定义处理接收的方法
    switch (event.getCode()) {
      case 25:
        finish();
        break;
    }
  }

  @Inject
  CommonModel commonModel;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerCommonComponent
            .builder()
            .appComponent(appComponent)
            .commonModule(new CommonModule())
            .build()
            .inject(this);
  }

  @Override
  public View initView() {
    binding = ActivityFirstChargeDialogBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    return binding.getRoot();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // timerUtil stays null when no data arrived, since only setData creates it; stopping it ends
    // the ticks once the screen is gone.
    if (timerUtil != null) {
      timerUtil.timeStop();
    }
  }

  private void setData(FirstChargeBean.CountingBean data) {

    // 折扣
    binding.tvDiscount.setText(data.elliptical + "% off");
    // 商品名称
    binding.tvName.setText(data.pelasgian + "");
    // 折后价格
    binding.tvPriceDiscount.setText(mContext.getString(R.string.money_sign) + String.format("%.02f", data.bumrap));
    // 原价
    binding.tvOrdinaryPrice.setText(mContext.getString(R.string.money_sign) + String.format("%.02f", data.unvouched));
    // setFlags replaces all paint flags with the strike-through flag, clearing anti-aliasing, so
    // the next line turns it back on.
    binding.tvOrdinaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    binding.tvOrdinaryPrice.getPaint().setAntiAlias(true);
    // 倒计时
    COUNT_TIME = data.plf.intValue();
    currConnTimes = COUNT_TIME;
    initTimerUtil();
    timerUtil.timeStart();
  }

  private void initTimerUtil() {
    TimerUtil.OnTimerChangeListener listener = new TimerUtil.OnTimerChangeListener() {
      @Override
      public void doChange() {
        // The count wraps instead of ending: starting from 3 the label shows 2, 1, 3, 2, 1, and so
        // on, never 0.
        currConnTimes--;
        if (currConnTimes <= 0) {
          currConnTimes = COUNT_TIME;
        }
        // Reads the timerUtil field, which is assigned below before timeStart runs.
        binding.tvTime.setText(timerUtil.secondConvertHourMinSecond(currConnTimes));
      }
    };
    timerUtil = new TimerUtil(0, 1000, listener);
  }
}
