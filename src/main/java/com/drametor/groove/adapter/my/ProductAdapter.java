/*
 * Binds coin product rows in one of three exclusive styles chosen by flags: falconet gives the VIP
 * card, collier the first-recharge card with a countdown, and anything else the ordinary card.
 * Each style first shows a price built locally from bumrap, then asks BillingManager for the price
 * of the astragali product and replaces the text when the callback fires. The countdown state
 * lives in adapter fields, so every row shares it, and the timer field holds only the most
 * recently created timer.
 */
package com.drametor.groove.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.groove.R;
import com.drametor.groove.bean.ProductBean;
import com.drametor.groove.pay.BillingManager;
import com.drametor.groove.utils.TimerUtil;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductBean.CountingBean.RodsterBean, BaseViewHolder> {

    /**
     * Value the countdown restarts from: 600 seconds until a first-recharge row overwrites it with
     * its plf value.
     */
    private long initialSeconds = 10 * 60;
    /**
     * Seconds currently shown, decremented on each timer callback and refilled from initialSeconds
     * when it runs out.
     */
    private long remainingSeconds = 10 * 60;
    private TimerUtil timer;

    public ProductAdapter(int layoutResId, @Nullable List<ProductBean.CountingBean.RodsterBean> data) {
        super(layoutResId, data);
    }

    /**
     * Creates the timer and its listener but does not start the timer, so the caller must call
     * timeStart() afterwards.
     */
    private void startCountdown(TextView time) {
        TimerUtil.OnTimerChangeListener mOnTimerChangeListener = new TimerUtil.OnTimerChangeListener() {
            @Override
            public void doChange() {
                remainingSeconds--;

                // At zero the count restarts from initialSeconds, so the countdown loops: with
                // initialSeconds 3 the label shows 2, then 1, then 3 again.
                if (remainingSeconds <= 0) {
                    //倒计时结束
                    remainingSeconds = initialSeconds;
                }
                time.setText(TimerUtil.secondConvertHourMinSecond(Long.valueOf(remainingSeconds)));
            }
        };
        timer = new TimerUtil(0, 1000, mOnTimerChangeListener);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductBean.CountingBean.RodsterBean item) {
        RelativeLayout mVipLayout = helper.getView(R.id.rl_vip);
        ImageView mVipTipImage = helper.getView(R.id.img_vip);
        TextView mVipNumberText = helper.getView(R.id.tv_vip_coin_number);
        TextView mVipPriceText = helper.getView(R.id.tv_vip_price);

        RelativeLayout mFirstLayout = helper.getView(R.id.rl_first);
        TextView mFirstDiscountText = helper.getView(R.id.tv_first_discount);
        RelativeLayout mFirstRechargeLayout = helper.getView(R.id.rl_first_recharge);
        TextView mFirstPriceText = helper.getView(R.id.tv_recharge_price);
        TextView mReceivePriceText = helper.getView(R.id.tv_receiver_fire_price);
        TextView mTimeText = helper.getView(R.id.tv_time);

        RelativeLayout mOrdinaryLayout = helper.getView(R.id.lr_ordinary);
        TextView mOrdinaryDiscountText = helper.getView(R.id.tv_ordinary_discount);
        TextView mOrdinaryNumberText = helper.getView(R.id.tv_ordinary_number);
        TextView mOrdinaryPriceText = helper.getView(R.id.tv_ordinary_price);

        ImageView mHotTipImage = helper.getView(R.id.img_hot);

        // Views are reused, so the optional parts are hidden first and each branch shows only what
        // it needs.
        mVipLayout.setVisibility(View.GONE);
        mVipTipImage.setVisibility(View.GONE);
        mFirstLayout.setVisibility(View.GONE);
        mFirstRechargeLayout.setVisibility(View.GONE);
        mHotTipImage.setVisibility(View.GONE);

        if (item.falconet) {
            //Vip
            mVipLayout.setVisibility(View.VISIBLE);
            mVipTipImage.setVisibility(View.VISIBLE);
            mOrdinaryLayout.setVisibility(View.GONE);

            mVipNumberText.setText("+" + item.delegation);
            // This local price is a placeholder until the store price arrives: bumrap 4.99 gives
            // the money sign followed by "4.99".
            mVipPriceText.setText(mContext.getString(R.string.money_sign) + String.format("%.02f", item.bumrap));

            // true is passed only for the VIP product, while the other two calls pass false.
            BillingManager.getInstance().getProductPrice(item.astragali + "", true, new BillingManager.PriceCallback() {
                @Override
                public void onGetPrice(String price) {
                    mVipPriceText.setText(price);
                }
            });

        } else if (item.collier) {
            //首冲倒计时中
            mFirstLayout.setVisibility(View.VISIBLE);
            mFirstRechargeLayout.setVisibility(View.VISIBLE);
            mOrdinaryLayout.setVisibility(View.GONE);

            // The discount label is elliptical with "% off" appended, so 30 gives "30% off".
            mFirstDiscountText.setText(item.elliptical + "% off");
            mFirstPriceText.setText(item.delegation + "");

            mReceivePriceText.setText(mContext.getString(R.string.money_sign) + String.format("%.02f", item.bumrap));

            BillingManager.getInstance().getProductPrice(item.astragali + "", false, new BillingManager.PriceCallback() {
                @Override
                public void onGetPrice(String price) {
                    mReceivePriceText.setText(price);
                }
            });

            // plf is narrowed with intValue(), and both fields are reset so the countdown begins
            // at this row's value.
            initialSeconds = item.plf.intValue();
            remainingSeconds = initialSeconds;

            startCountdown(mTimeText);
            // The started timer writes into this binding's mTimeText each time doChange runs.
            timer.timeStart();
        } else {
            //普通用户
            mOrdinaryDiscountText.setText(item.elliptical + "% off");
            // A discount of 0 hides the label instead of showing "0% off". Any other value makes
            // the label visible again on a reused row.
            if (item.elliptical.intValue() == 0) {
                //折扣百分比为0则不显示
                mOrdinaryDiscountText.setVisibility(View.GONE);
            } else {
                mOrdinaryDiscountText.setVisibility(View.VISIBLE);
            }
            mOrdinaryNumberText.setText("" + item.delegation);

            //设置价格
            String skuPrice = mContext.getString(R.string.money_sign) + String.format("%.02f", item.bumrap);

            mOrdinaryPriceText.setText(skuPrice);

            BillingManager.getInstance().getProductPrice(item.astragali + "", false, new BillingManager.PriceCallback() {
                @Override
                public void onGetPrice(String price) {
                    mOrdinaryPriceText.setText(price);
                }
            });

            // hifalutin selects the highlighted background and the hot badge. Both branches set
            // both, so a reused row keeps neither from before.
            if (item.hifalutin) {
                mOrdinaryLayout.setBackgroundResource(R.drawable.bg_r24_f5f0ff);
                mHotTipImage.setVisibility(View.VISIBLE);
            } else {
                mOrdinaryLayout.setBackgroundResource(R.drawable.bg_r24_eee);
                mHotTipImage.setVisibility(View.GONE);
            }
        }
    }
}
