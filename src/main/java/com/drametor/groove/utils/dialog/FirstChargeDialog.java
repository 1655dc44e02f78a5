/*
 * A promotional dialog that shows a discount offer, its discounted and struck-through prices, and
 * a repeating countdown, then reports the user's choice through OnCloseListener. The constructor
 * that takes data and a listener stores them, and onCreate inflates the layout, wires the views in
 * initView and, only when data is present, fills them and starts the timer in setData. The close
 * button reports confirm false with no data, and the recharge button reports confirm true with the
 * offer bean. The dialog never dismisses itself, so the listener decides what happens next.
 */
package com.drametor.groove.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drametor.groove.R;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.FirstChargeBean;
import com.drametor.groove.utils.TimerUtil;

public class FirstChargeDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Dialog dialog;
    private OnCloseListener listener;
    private TextView tv_discount;
    private ImageView img_close;
    private TextView tv_name;
    private TextView tv_title;
    private TextView tv_price_discount;
    private TextView tv_ordinary_price;
    private TextView tv_time;
    private TextView tv_recharge_now;
    private FirstChargeBean.CountingBean data;
    /**
     * Starting length of the countdown in timer ticks; setData overwrites it with the offer's plf
     * value.
     */
    private long COUNT_TIME=10*60;
    /**
     * Remaining ticks shown in tv_time; only the timer callback and setData change it.
     */
    private long currConnTimes = COUNT_TIME;
    private TimerUtil timerUtil;

    private void initTimerUtil() {
        TimerUtil.OnTimerChangeListener listener = new TimerUtil.OnTimerChangeListener() {
            @Override
            public void doChange() {
                    // Each tick counts down by one, and on reaching zero the counter wraps back to
                    // COUNT_TIME. For example, with COUNT_TIME 3 the display reads 2, 1, 3, 2 and
                    // so on, so zero is never shown.
                    currConnTimes--;
                    if(currConnTimes<=0){
                        // 重置
                        currConnTimes = COUNT_TIME;
                    }

                tv_time.setText(TimerUtil.secondConvertHourMinSecond(currConnTimes));
            }
        };
        // The timer is created here but not started; setData calls timeStart right after building
        // it.
        timerUtil = new TimerUtil(0, 1000, listener);
    }

    public FirstChargeDialog(Context context) {
        super(context);
        mContext = context;
    }


    public FirstChargeDialog(Context context, int theme, FirstChargeBean.CountingBean data, OnCloseListener listener) {
        super(context, theme);
        mContext = context;
        this.listener = listener;
        this.data = data;
    }

    protected FirstChargeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public void getDate() {
    }

    int flag = 0;

    private void initView() {
        tv_discount = findViewById(R.id.tv_discount);
        img_close = findViewById(R.id.img_close);
        tv_name = findViewById(R.id.tv_name);
        tv_title = findViewById(R.id.tv_title);
        tv_price_discount = findViewById(R.id.tv_price_discount);
        tv_ordinary_price = findViewById(R.id.tv_ordinary_price);
        tv_time = findViewById(R.id.tv_time);
        tv_recharge_now = findViewById(R.id.tv_recharge_now);

        img_close.setOnClickListener(this);
        tv_recharge_now.setOnClickListener(this);
        // Clicks go through SafeClickListener. The listener receives the dialog field, which is
        // assigned in onCreate before initView runs.
        img_close.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (listener != null) {
                    listener.onClick(dialog, false, null);
                }
            }
        });
        tv_recharge_now.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (listener != null) {
                    listener.onClick(dialog, true, data);
                }
            }
        });
    }

    /**
     * Requires initView to have run, because it writes straight into the found views. For example,
     * elliptical 30 becomes "30% off".
     */
    private void setData(FirstChargeBean.CountingBean data) {
        tv_discount.setText(data.elliptical + "% off");
        tv_name.setText("" + data.pelasgian);
        tv_price_discount.setText(mContext.getString(R.string.money_sign) + data.bumrap);
        tv_ordinary_price.setText(mContext.getString(R.string.money_sign) + data.unvouched);
        // The strike-through paint flag marks the ordinary price as the old price next to the
        // discounted one.
        tv_ordinary_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_ordinary_price.getPaint().setAntiAlias(true);//抗锯齿
        // intValue drops any fractional part of plf. Both the reset value and the current count
        // start from it, so the first tick shows plf minus one.
        COUNT_TIME = data.plf.intValue();
        currConnTimes = COUNT_TIME;

        initTimerUtil();
        timerUtil.timeStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialag_first_charge);
        setCanceledOnTouchOutside(true);
        // Kept so that listener callbacks can hand the dialog back to the caller.
        dialog = this;
        initView();
        if (data != null) {
            setData(data);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * confirm is true only from the recharge button, which also passes the offer bean; the close
     * button passes false and null.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, FirstChargeBean.CountingBean data);
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        // The timer is stopped when a dismiss listener is installed, not when the dialog is
        // actually dismissed. If this is called before onCreate has started the timer, timerUtil
        // is still null and nothing is stopped.
        if(timerUtil != null){
            timerUtil.timeStop();
        }
        super.setOnDismissListener(listener);
    }
}
