/*
 * Recharge screen shown as a dialog. It loads products through CommonModel and shows them in a
 * three-column grid with the user's coin balance. A tapped product goes to a web page, a VIP
 * details screen, or an in-app purchase through BillingManager. getProductV2 is the one refresh
 * path: it runs at start, after a successful purchase, and on a MessageEvent with code 17, and it
 * also dismisses the loading dialog created in initData. The list field is shared with the
 * adapter, so it is refilled in place rather than replaced.
 */
package com.drametor.groove.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.ActivityRechargeDialogBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.adapter.my.ProductAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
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

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import event.BusEvent;
import event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeDialogActivity extends BaseArmActivity {
    /**
     * A value of 1 shows the Recharge title. Any other value from the "type" extra shows the hint
     * title instead.
     */
    private int type = 1;
    /**
     * The same instance the adapter holds. It is cleared and refilled in place so
     * notifyDataSetChanged sees the new items.
     */
    private List<ProductBean.CountingBean.RodsterBean> list =new ArrayList<>();
    private ProductAdapter rechargeAdapter;

    @Inject
    CommonModel commonModel;
    private ActivityRechargeDialogBinding binding;

    @Override
    public void finish() {
        super.finish();
        // Zero animations make the dialog disappear at once instead of playing an exit transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Uses reflection to reach Activity's private mActivityInfo and sets its requested orientation
     * to unspecified. Any reflection failure is swallowed, leaving the orientation unchanged.
     */
    private static void fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {

        }
    }

    /**
     * Reads the platform's internal Window styleable array, then calls the hidden
     * ActivityInfo.isTranslucentOrFloating on this activity's styled attributes by reflection.
     * Returns false if any step throws.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only on API 26, a translucent or floating window has its fixed orientation cleared. That
        // release rejects fixed orientations for non-opaque activities, and the change must happen
        // before super.onCreate, where that check is made.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                fixOrientation(this);
            }
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * The last successful product response, which holds the product list and the coin count.
     */
    private ProductBean.CountingBean data;
    /**
     * Shown in initData and set to null by either getProductV2 callback. Later refreshes therefore
     * skip the dismiss.
     */
    private Loading loading;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge_dialog;
    }

    public void getProductV2() {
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
            public void success(String msg, ProductBean homebean) {
                if (loading != null) {
                    loading.dismiss();
                    loading = null;
                }

                // A louisianian of 0 fills the screen. Any other value toasts unworthily and
                // leaves the current list and balance as they were.
                if (homebean.louisianian == 0) {
                    data = homebean.counting;
                    list.clear();
                    // Clear followed by addAll keeps the adapter's list reference. For example, a
                    // response with 6 products replaces all old items with exactly those 6.
                    list.addAll(data.rodster);
                    // The balance text is the localized My_Coin string followed directly by
                    // computation, with no separator added.
                    binding.tvCoinNumber.setText(mContext.getString(R.string.My_Coin) + data.computation);

                    rechargeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(mContext, homebean.unworthily);
                }
            }

        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }

        if (type == 1) {
            binding.tvTitle.setText(mContext.getString(R.string.Recharge));
        } else {
            binding.tvTitle.setText(mContext.getString(R.string.recharge_hint));
        }

        // Guarded so that a dialog still showing is not stacked with a second one.
        if (loading == null) {
            loading = new Loading(mContext, R.style.CustomDialog);
            loading.show();
        }

        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        binding.recycler.setLayoutManager(layoutManager);


        rechargeAdapter = new ProductAdapter(R.layout.item_recharge_details, list);
        binding.recycler.setAdapter(rechargeAdapter);

        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps in quick succession are dropped before the click is recorded or anything is
                // opened.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }

                //记录充值点击
                AdjustUtils.setRecharge();
                // Routing order: a non-empty florisugent opens as a url in BaseWebActivity.
                // Otherwise, a true falconet opens the VIP details screen and closes this one.
                // Otherwise, astragali goes to BillingManager.pay.
                if (!TextUtils.isEmpty(list.get(position).florisugent)) {
                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                    intent.putExtra("url", list.get(position).florisugent);
                    intent.putExtra("title", mContext.getString(R.string.Recharge));
                    ArmsUtils.startActivity(intent);
                } else {
                    if (list.get(position).falconet) {
                        ArmsUtils.startActivity(new Intent(mContext, VipPopularDetailsDialogActivity.class));
                        finish();
                    }else {
                        // Only onPaySuccess acts: reloading the products refreshes the coin
                        // balance shown. onPayStart and onPayEnd do nothing.
                        BillingManager.getInstance().pay(RechargeDialogActivity.this, list.get(position).astragali, false, new BillingManager.PayCallback() {
                            @Override
                            public void onPayStart() {
                            }

                            @Override
                            public void onPaySuccess() {
                                getProductV2();// 远程处理成功后，查询更新用户信息
                            }

                            @Override
                            public void onPayEnd() {
                            }
                        });
                    }

                }

            }
        });

        // A tap on the backdrop closes the dialog. lrBg gets an empty listener, which makes it
        // clickable, so taps on the dialog body are consumed there instead of reaching rootLayout.
        binding.rootLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });

        binding.lrBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The product load starts before BillingManager.restorePurchases is called for this
        // activity.
        getProductV2();

        BillingManager.getInstance().restorePurchases(RechargeDialogActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent e) {
        // A code of 17 reloads the products and 25 closes the screen. Any other value is
        // ignored.
        switch (e.getCode()){
            case 17:
                getProductV2();
                break;
            case 25:
                finish();
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(BusEvent e) {
        e.getCode();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public View initView() {
        // Inflates the view binding and sets it as content. initData and getProductV2 both rely on
        // binding being set here.
        binding = ActivityRechargeDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }
}
