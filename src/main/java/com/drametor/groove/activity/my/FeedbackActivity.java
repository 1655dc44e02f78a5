/*
 * Collects free-text feedback and sends it to the server through commonModel, closing the screen
 * when the reply's louisianian is 0. initView() inflates the binding that every other method
 * reads, and setupActivityComponent fills commonModel. initData wires the back arrow, the confirm
 * button and the background tap, then puts the cursor in the text field. Confirm passes the
 * trimmed text to setFeedback and shows the Loading dialog. Each request callback dismisses the
 * dialog and nulls the field, so a later submit can create a fresh one.
 */
package com.drametor.groove.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.FeedbackBinding;

import com.jess.arms.di.component.AppComponent;
import com.drametor.groove.R;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import javax.inject.Inject;

/**
 * 反馈
 */
public class FeedbackActivity extends BaseArmActivity {

    /**
     * Set by FeedbackActivity_MembersInjector when setupActivityComponent calls inject(this).
     * setFeedback dereferences it, so it must be set before the first submit.
     */
    @Inject
    CommonModel commonModel;

    /**
     * Non-null only while a submit is waiting for its reply. The null check in the confirm handler
     * stops a second tap from creating a second dialog, but the request is still sent again.
     */
    private Loading loading;
    private FeedbackBinding binding;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Hides the soft keyboard for editFeedback before closing, so it does not stay open after
        // the activity finishes.
        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                hideKeyboard(binding.editFeedback);
                finish();
            }
        });

        binding.tvConfirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Whitespace-only input counts as empty because trim() turns "   " into "". The
                // hint string is then shown as a toast and nothing is sent.
                if (TextUtils.isEmpty(binding.editFeedback.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.edit_feedback_hint));
                    return;
                }

                setFeedback(binding.editFeedback.getText().toString().trim());

                if (loading == null) {
                    loading = new Loading(mContext, R.style.CustomDialog);
                    loading.show();
                }

            }
        });

        // Tapping lrView only dismisses the keyboard; the typed text is kept.
        binding.lrView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                hideKeyboard(binding.editFeedback);
            }
        });

        //设置光标一开始就点在EditText中
        binding.editFeedback.setFocusable(true);
        // requestFocus only succeeds on a focusable view, so both flags are set before it. The
        // cursor then starts in the feedback field.
        binding.editFeedback.setFocusableInTouchMode(true);
        //请求获取焦点
        binding.editFeedback.requestFocus();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }


    /**
     * 反馈
     */
    public void setFeedback(String feedback) {
        // Sends the text once per call. Both callbacks dismiss and clear loading before doing
        // anything else.
        RxUtils.loading(commonModel.setFeedback(feedback))
                .subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
                    @Override
                    public void fail(int errorCode, String message, @Nullable String errorBody) {
                        ToastUtil.showToast(mContext, message);
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                    }

                    @Override
                    public void success(String code, PublicBean bean) {
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                        // A louisianian of 0 shows unworthily and closes the screen. Any other
                        // value shows the same message but keeps the screen and the typed text, so
                        // the user can try again.
                        if (bean.louisianian == 0) {
                            ToastUtil.showToast(mContext, bean.unworthily);
                            finish();
                        } else {
                            ToastUtil.showToast(mContext, bean.unworthily);
                        }
                    }
                });
    }

    @Override
    public void setupActivityComponent(
            @NonNull AppComponent appComponent) {
        // Builds the component with CommonModule on top of the app component and injects
        // commonModel into this activity.
        DaggerCommonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build().inject(this);
    }

    @Override
    public View initView() {
        // Assigns binding, which initData and both click handlers dereference, so those rely on
        // this having run first.
        binding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }
}
