/*
 * Shows a three-column grid of products loaded from the server, with a title picked by the "type"
 * extra, and acts on whichever product the user taps. initData wires the close handlers and the
 * grid adapter over the shared list, then calls getProductV2, whose success callback refills that
 * list and the coin label. A tap opens the product's url in a web page, opens the VIP details
 * screen, or starts a billing flow with the product's astragali value. Closing through the back
 * image or the root view first posts MessageEvent code 21 with the call data, but only when that
 * data is present and marked is_match.
 */
package com.drametor.groove.activity.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.VipPopularDetailsDialogActivity;
import com.drametor.groove.adapter.my.ProductAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.CallContentBean;
import com.drametor.groove.bean.ProductBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.pay.BillingManager;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.AdjustUtils;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import app.ui.binding.ActivityAutomaticHangUpBinding;

import event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AutomaticHangUpActivity extends BaseArmActivity {

    private ActivityAutomaticHangUpBinding binding;
    private Loading loading;
    private ProductAdapter rechargeAdapter;
    /**
     * Holds the counting payload from the last successful load; it is assigned only in
     * getProductV2's success branch.
     */
    private ProductBean.CountingBean data;
    /**
     * Defaults to 1 and is overwritten by the "type" intent extra; 1 selects the Recharge title
     * and any other value selects recharge_hint.
     */
    private int type = 1;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and then
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<ProductBean.CountingBean.RodsterBean> list = new ArrayList<>();
    /**
     * Stays null when the intent carries no "data" extra, which is why both close handlers check
     * it before posting.
     */
    private CallContentBean dataBean;

    @Override
    public View initView() {
        // Sets the binding, which initData dereferences throughout, so this must run before
        // initData.
        binding = ActivityAutomaticHangUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_automatic_hang_up;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Falls back to 1 when the extra is absent, which gives the Recharge title.
            type = getIntent().getIntExtra("type", 1);
            dataBean = (CallContentBean) getIntent().getSerializableExtra("data");
        }

        if (type == 1) {
            binding.tvTitle.setText(mContext.getString(R.string.Recharge));
        } else {
            binding.tvTitle.setText(mContext.getString(R.string.recharge_hint));
        }

        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Hand a matched call back before closing
                if (dataBean != null && dataBean.is_match) {
                    EventBus.getDefault().post(new MessageEvent(21, dataBean));
                }
                finish();
            }
        });

        // A tap on the root view closes the screen exactly as the back image does, including the
        // same event for a matched call.
        binding.rootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (dataBean != null && dataBean.is_match) {
                    EventBus.getDefault().post(new MessageEvent(21, dataBean));
                }
                finish();
            }
        });

        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        binding.recycler.setLayoutManager(manager);
        rechargeAdapter = new ProductAdapter(R.layout.item_recharge_details, list);
        binding.recycler.setAdapter(rechargeAdapter);

        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that arrive too soon after the previous one, so a double tap cannot
                // open two screens or start two payments.
                if (FastClickUtil.isFastDoubleClick()){
                    return;
                }

                // Runs on every accepted tap, before it is known which of the three paths follows.
                AdjustUtils.setRecharge();

                // A non-empty florisugent takes precedence: a product that has both a url and
                // falconet set to true opens the web page, not the VIP screen.
                if (!TextUtils.isEmpty(list.get(position).florisugent)) {
                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                    intent.putExtra("url", list.get(position).florisugent);
                    intent.putExtra("title", mContext.getString(R.string.Recharge));
                    ArmsUtils.startActivity(intent);
                } else {
                    if (list.get(position).falconet) {
                        ArmsUtils.startActivity(new Intent(mContext, VipPopularDetailsDialogActivity.class));
                    } else {
                        // All three callbacks are empty, so neither the list nor the coin label is
                        // refreshed here after a payment.
                        BillingManager.getInstance().pay(AutomaticHangUpActivity.this, list.get(position).astragali, false, new BillingManager.PayCallback() {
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
                }
            }
        });

        // Starts the single product load for this screen once every view and listener is in place.
        getProductV2(mContext);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    /**
     * Filled by AutomaticHangUpActivity_MembersInjector when setupActivityComponent runs
     * inject(this).
     */
    @Inject
    CommonModel commonModel;

    /**
     * The Context parameter shadows the activity's mContext field. A loading dialog is created
     * only when none exists, and both callbacks dismiss it and null the field so that a later call
     * can show a fresh one.
     */
    public void getProductV2(Context mContext) {
        if (loading == null) {
            loading = new Loading(mContext, R.style.CustomDialog);
            loading.show();
        }

        RxUtils.loading(CommonModel.getProductV2()).subscribe(new newErrorHandleSubscriber<ProductBean>(mErrorHandler) {
            @Override
            public void fail(int code, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);

                if (loading != null) {
                    loading.dismiss();
                    loading = null;
                }
            }

            @Override
            public void success(String msg, ProductBean bean) {
                if (loading != null) {
                    loading.dismiss();
                    loading = null;
                }

                // Only a louisianian of 0 fills the grid; any other value shows unworthily as a
                // toast and leaves the existing list and label unchanged.
                if (bean.louisianian == 0) {

                    data = bean.counting;

                    list.clear();
                    list.addAll(data.rodster);

                    // The label string is joined directly to computation with no separator added,
                    // so a computation of 120 shows the My_Coin text followed immediately by 120.
                    binding.tvCoinNumber.setText(mContext.getString(R.string.My_Coin) + data.computation);

                    rechargeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(mContext, bean.unworthily);
                }
            }
        });

    }
}
