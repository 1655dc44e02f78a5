/*
 * Lists coin packages in a three-column grid next to the coin balance, and starts a purchase when
 * one is tapped. getProductV2 fetches the packages, writes computation into the balance text and
 * refills the list shared with ProductAdapter. It runs when the screen opens, after a successful
 * BillingManager payment, and when a main-thread EventBus message with code 17 arrives. A tap
 * takes one of three paths chosen from the item: a web page when florisugent is set,
 * VipPopularDetailsDialogActivity when falconet is true, and otherwise an in-app payment for
 * astragali.
 */
package com.drametor.groove.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.ActivityRechargeBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.VipPopularDetailsDialogActivity;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.adapter.my.ProductAdapter;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.ProductBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.pay.BillingManager;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.AdjustUtils;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值
 */
public class RechargeActivity extends BaseArmActivity {

    @Inject
    CommonModel commonModel;
    private ProductAdapter rechargeAdapter;
    /**
     * Handed to ProductAdapter as its data, so getProductV2 changes it in place with clear and
     * addAll.
     */
    private List<ProductBean.CountingBean.RodsterBean> list = new ArrayList<>();
    /**
     * Shown once in initData before the first fetch and nulled by whichever callback ends it.
     * Later fetches, after a payment or an event, run with loading null and show no dialog.
     */
    private Loading loading;
    private ActivityRechargeBinding binding;

    /**
     * 金币套餐列表
     */
    public void getProductV2() {
        // Both callbacks dismiss and clear loading first, so the first fetch always closes the
        // dialog whether it succeeds or fails.
        RxUtils.loading(CommonModel.getProductV2())
                .subscribe(new newErrorHandleSubscriber<ProductBean>(mErrorHandler) {

                    @Override
                    public void fail(int errorCode, String message, @Nullable String errorBody) {
                        ToastUtil.showToast(mContext, message);
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                    }

                    @Override
                    public void success(String code, ProductBean bean) {
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                        // On louisianian 0 the balance and list are updated; any other value only
                        // toasts unworthily. Prefixing "" turns computation into a String, so
                        // setText treats it as text. If computation were a bare int, it would
                        // select the setText(int) resource-id overload instead.
                        if (bean.louisianian == 0) {
                            binding.tvCoinNumber.setText("" + bean.counting.computation);

                            list.clear();
                            // The list is cleared first so a refetch does not duplicate packages;
                            // an empty rodster leaves the grid empty.
                            if (bean.counting.rodster.size() > 0) {
                                list.addAll(bean.counting.rodster);
                            }
                            rechargeAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(mContext, bean.unworthily);
                        }
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        binding.recycler.setLayoutManager(layoutManager);
        rechargeAdapter = new ProductAdapter(R.layout.item_recharge_details, list);
        binding.recycler.setAdapter(rechargeAdapter);


        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Drops taps that FastClickUtil reports as a fast double click, so one package
                // does not start two flows.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }

                // Runs for every accepted tap, before the branch and whichever path follows.
                AdjustUtils.setRecharge();

                //充值
                if (!TextUtils.isEmpty(list.get(position).florisugent)) {
                    // A non-empty florisugent takes precedence over every other field: the item
                    // opens in BaseWebActivity at that address, titled Recharge.
                    Intent pay = new Intent(mContext, BaseWebActivity.class);
                    pay.putExtra("url", list.get(position).florisugent);
                    pay.putExtra("title", mContext.getString(R.string.Recharge));
                    ArmsUtils.startActivity(pay);
                } else {
                    // Reached only when florisugent is null or empty. A true falconet opens the
                    // VIP dialog activity instead of paying; false starts a BillingManager payment
                    // for astragali.
                    if (list.get(position).falconet) {
                        ArmsUtils.startActivity(new Intent(mContext, VipPopularDetailsDialogActivity.class));
                    } else {
                        // Only onPaySuccess does any work: it refetches so the new balance and
                        // packages appear. onPayStart and onPayEnd are left empty.
                        BillingManager.getInstance().pay(RechargeActivity.this, list.get(position).astragali, false, new BillingManager.PayCallback() {
                            @Override
                            public void onPayStart() {

                            }

                            @Override
                            public void onPayEnd() {

                            }

                            @Override
                            public void onPaySuccess() {
                                getProductV2();
                            }
                        });
                    }
                }
            }
        });
        // The dialog is shown before the first getProductV2 so that its callback can dismiss it.
        if (loading == null) {
            loading = new Loading(mContext, R.style.CustomDialog);
            loading.show();
        }
        getProductV2();

        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });

        binding.rlCoinHistory.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ArmsUtils.startActivity(CoinHistoryActivity.class);
            }
        });


        // Called with this activity each time initData runs, after the first fetch has been
        // started.
        BillingManager.getInstance().restorePurchases(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    /**
     * Delivered on the main thread, so getProductV2 can update views. Only code 17 triggers a
     * refetch; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent msgEvent) {
        if (msgEvent.getCode() == 17) {
            getProductV2();
        }
    }

    @Override
    public void setupActivityComponent(
            @NonNull AppComponent appComponent) {
        // Injects commonModel through CommonModule on top of the app component.
        DaggerCommonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build().inject(this);
    }


    @Override
    public View initView() {
        // Assigns binding; initData and every callback dereference it.
        binding = ActivityRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }
}
