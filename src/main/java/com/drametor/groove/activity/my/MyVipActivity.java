/*
 * Shows the membership deadline passed in the intent, a two-column grid of privileges fetched from
 * the server, and two footers with tappable links. initData hands the shared list to the grid
 * adapter. getPrivilegeList then refills that list in place and notifies the adapter. The rest of
 * initData builds SpannableStrings whose ClickableSpans open the store's subscription page for
 * this app, or BaseWebActivity for the user agreement and the privacy policy. commonModel is
 * filled through MyVipActivity_MembersInjector in setupActivityComponent.
 */
package com.drametor.groove.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.ActivityMyVipBinding;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.adapter.my.PrivilegeListAdapter;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.PrivilegeListBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的会员
 */
public class MyVipActivity extends BaseArmActivity {


    /**
     * Set by MyVipActivity_MembersInjector; getPrivilegeList dereferences it.
     */
    @Inject
    CommonModel commonModel;
    private PrivilegeListAdapter myVipAdapter;
    private String time;
    /**
     * The same list object is handed to PrivilegeListAdapter. getPrivilegeList must change it in
     * place with clear and addAll rather than assign a new list, or the grid would keep showing
     * the old items.
     */
    private List<PrivilegeListBean.CountingBean.JuncBean> list = new ArrayList<>();
    private ActivityMyVipBinding binding;

    /**
     * 特权列表
     */
    public void getPrivilegeList(String level) {
        // Uses the level string as given; initData passes "3".
        RxUtils.loading(commonModel.getPrivilegeList(level))
                .subscribe(new newErrorHandleSubscriber<PrivilegeListBean>(mErrorHandler) {
                    @Override
                    public void success(String code, PrivilegeListBean bean) {
                        // On louisianian 0 the list is cleared before refilling, so repeat calls
                        // do not duplicate items, and an empty junc leaves the grid empty. Any
                        // other value only toasts unworthily and keeps the current items.
                        if (bean.louisianian == 0) {
                            list.clear();
                            if (bean.counting.junc.size() > 0) {
                                list.addAll(bean.counting.junc);
                            }
                            myVipAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(mContext, bean.unworthily);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String message, @Nullable String errorBody) {
                        // A request failure only shows the message; the grid keeps what it held.
                        ToastUtil.showToast(mContext, message);
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent. The concatenation below then
            // shows the text "null" after the Deadline label.
            time = getIntent().getStringExtra("time");
        }

        binding.tvVipTime.setText(mContext.getString(R.string.Deadline) + time);

        // Two columns, with each cell inflated from item_my_vip_details.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        binding.recycler.setLayoutManager(layoutManager);
        myVipAdapter = new PrivilegeListAdapter(R.layout.item_my_vip_details, list);
        // myVipAdapter is assigned before getPrivilegeList runs, because its success callback
        // calls notifyDataSetChanged on it.
        binding.recycler.setAdapter(myVipAdapter);

        getPrivilegeList("3");

        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });

        binding.tvVipText.setText(mContext.getString(R.string.vip_text_02));
        binding.tvVipText.append(" ");
        // The plain label and a space are set first and the spanned text is appended after them,
        // so only the appended part is clickable. The span runs from 0 to the full length.
        // SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from joining it.
        SpannableString iconUserAgreementSS = new SpannableString(mContext.getString(R.string.vip_text_03));
        iconUserAgreementSS.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Puts this app's package name into both the sku and package query parameters,
                // then opens the address with ACTION_VIEW through ArmsUtils.
                String url = "https://play.google.com/store/account/subscriptions?sku=" + BaseApplication.packageName + "&package=" + BaseApplication.packageName;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                ArmsUtils.startActivity(intent);
            }

            // Context.getColor(int) needs API 23, hence the annotation. super keeps the default
            // link styling, and only the color is replaced with color_AA8AFF.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getColor(R.color.color_AA8AFF));
            }
        }, 0, iconUserAgreementSS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvVipText.append(iconUserAgreementSS);
        binding.tvVipText.setGravity(Gravity.LEFT);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the colored
        // text would not react.
        binding.tvVipText.setMovementMethod(LinkMovementMethod.getInstance());


        binding.tvVipServiceText.setText(mContext.getString(R.string.vip_text_04));
        binding.tvVipServiceText.append(" ");
        SpannableString login_text2 = new SpannableString(mContext.getString(R.string.login_text2));
        login_text2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens BaseWebActivity with "url" and "title" extras. The title reuses the link's
                // own string.
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "https://api.service.example/page/user_agreement");
                intent.putExtra("title", mContext.getString(R.string.login_text2));
                mContext.startActivity(intent);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getColor(R.color.color_AA8AFF));
            }
        }, 0, login_text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvVipServiceText.append(login_text2);

        binding.tvVipServiceText.append(" ");
        SpannableString login_text3 = new SpannableString(mContext.getString(R.string.login_text3));
        // login_text3 gets no span, so it shows as plain text between the two links.
        binding.tvVipServiceText.append(login_text3);
        binding.tvVipServiceText.append(" ");
        SpannableString login_text4 = new SpannableString(mContext.getString(R.string.login_text4));
        login_text4.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                // Same extras as the agreement link, but pointing at the privacy policy page.
                intent.putExtra("url", "https://api.service.example/page/privacy_policy");
                intent.putExtra("title", mContext.getString(R.string.login_text4));
                mContext.startActivity(intent);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getColor(R.color.color_AA8AFF));
            }
        }, 0, login_text4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvVipServiceText.append(login_text4);
        binding.tvVipServiceText.setGravity(Gravity.LEFT);
        // The movement method belongs to each view, so it is set again here for the second
        // TextView.
        binding.tvVipServiceText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_vip;
    }

    @Override
    public void setupActivityComponent(
            @NonNull AppComponent appComponent) {
        DaggerCommonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build().inject(this);
    }

    @Override
    public View initView() {
        // Assigns binding; initData dereferences it throughout, so it relies on this having run
        // first.
        binding = ActivityMyVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }
}
