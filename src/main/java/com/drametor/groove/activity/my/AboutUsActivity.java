/*
 * Shows the app version, opens the privacy policy and terms pages, and lets the user sign out or
 * delete the account. setupActivityComponent fills commonModel through Dagger, and initData wires
 * every click and then builds the Google client; setSignOut and setDeleteAccount use both.
 * Sign-out and deletion each go through a confirmation dialog, then end the RongIM session, the
 * Google session and stored user data, and return to LoginActivity. Sign-out leaves the screen at
 * once and calls the server afterwards, while deletion leaves only after the server accepts.
 */
package com.drametor.groove.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.login.LoginActivity;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.ToastUtil;
import com.drametor.groove.utils.dialog.PublicHintDialog;

import app.ui.binding.ActivityAboutUsBinding;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import javax.inject.Inject;

public class AboutUsActivity extends BaseArmActivity {
    private ActivityAboutUsBinding binding;
    /**
     * Stays null until initGoogle runs at the end of initData; both network callbacks below call
     * signOut on it.
     */
    private GoogleSignInClient googleSignInClient = null;

    /**
     * Builds the client only on the first call and keeps it after that. It asks for the user's
     * email and an ID token for the given server client ID, so the later signOut acts on this
     * sign-in setup.
     */
    private void initGoogle() {
        if (googleSignInClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder()
                    .requestEmail()
                    .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .build();
            googleSignInClient = GoogleSignIn.getClient(mContext, gso);
        }
    }

    @Inject
    CommonModel commonModel;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds a component from the app-wide AppComponent plus a new CommonModule, then injects
        // this activity; that injection is what assigns commonModel.
        DaggerCommonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public View initView() {
        // Inflates the view binding and sets its root as the content view, so binding can be used
        // in initData.
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The version label is the application's versionName with a V in front, so 1.2.0 is shown
        // as V1.2.0.
        binding.tvVersion.setText("V" + BaseApplication.versionName);
        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });
        // Both legal rows open BaseWebActivity. Each passes the page address under the url extra
        // and a localized title under the title extra.
        binding.rlPrivacyPolicy.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                Intent intent = new Intent(AboutUsActivity.this, BaseWebActivity.class);
                intent.putExtra("url", "https://api.service.example/page/privacy_policy");
                intent.putExtra("title", mContext.getString(R.string.login_text4));
                startActivity(intent);
            }
        });
        binding.rlTermsService.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                Intent intent = new Intent(AboutUsActivity.this, BaseWebActivity.class);
                intent.putExtra("url", "https://api.service.example/page/user_agreement");
                intent.putExtra("title", mContext.getString(R.string.login_text2));
                startActivity(intent);
            }
        });
        binding.tvSignOut.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                new PublicHintDialog(mContext, R.style.dialog, mContext.getString(R.string.Confirm_sign_out), new PublicHintDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirmed choice signs out, and the dialog is dismissed either
                        // way. The login screen opens and the chat session ends before this
                        // activity finishes. setSignOut runs last, so its server request starts
                        // after the screen has been left.
                        if (confirm) {
                            ArmsUtils.startActivity(LoginActivity.class);
                            RongIM.getInstance().logout();
                            finish();
                            setSignOut();
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        binding.tvDeleteAccount.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                new PublicHintDialog(mContext, R.style.dialog, mContext.getString(R.string.delete_account_hint), new PublicHintDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Nothing is cleared here. setDeleteAccount clears local state and
                            // leaves the screen only after the server accepts.
                            setDeleteAccount();
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        // Called after all listeners are set, so the Google client exists before any sign-out or
        // delete callback can use it.
        initGoogle();
    }

    /**
     * Local user data and the Google session are cleared when the server reports success, and also
     * on failure, since the user has already been sent to the login screen.
     */
    public void setSignOut() {
        RxUtils.loading(commonModel.setSignOut(null))
                .subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
                    @Override
                    public void success(String result, PublicBean object) {
                        // The chat logout and the move to the login screen already happened in the
                        // dialog handler; this clears only stored user data and the Google
                        // session.
                        UserDataManager.clearUserData();
                        googleSignInClient.signOut();
                    }

                    @Override
                    public void fail(int code, String msg, String errorMessage) {
                        UserDataManager.clearUserData();
                        googleSignInClient.signOut();
                    }
                });
    }

    /**
     * Asks the server to delete the account. A louisianian of 0 in the reply counts as accepted;
     * any other value keeps the user signed in and only shows the reply's unworthily text.
     */
    public void setDeleteAccount() {
        RxUtils.loading(commonModel.setDeleteAccount(null))
                .subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
                    @Override
                    public void success(String result, PublicBean object) {
                        if (object.louisianian == 0) {
                            ToastUtil.showToast(mContext, object.unworthily);
                            UserDataManager.clearUserData();
                            RongIM.getInstance().logout();
                            googleSignInClient.signOut();
                            // Removes local private and system conversations. The callbacks ignore
                            // the outcome, and the navigation below runs without waiting for it.
                            RongIM.getInstance().clearConversations(new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {

                                }
                            }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);
                            // Opens the login screen, then closes this one.
                            ArmsUtils.startActivity(LoginActivity.class);
                            finish();
                        } else {
                            ToastUtil.showToast(mContext, object.unworthily);
                        }
                    }

                    @Override
                    public void fail(int code, String msg, String errorMessage) {
                        // A failed request only shows the message; the account, stored data and
                        // sessions stay as they were.
                        ToastUtil.showToast(mContext, msg);
                    }
                });
    }
}
