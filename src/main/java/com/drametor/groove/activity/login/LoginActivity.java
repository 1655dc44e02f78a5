/*
 * Runs the login screen and turns a chosen sign-in route into one commonModel.login request. Each
 * button first needs the agreement checkbox (isAgree) to be on; otherwise it opens
 * LoginDialogFragment with a type, and receiveMsg later resumes the route and turns agreement on.
 * Google sign-in goes out through startActivityForResult and returns through onActivityResult to
 * handleSignInResult, which then calls login. The single loading dialog is shared by all these
 * paths and is dismissed and nulled on every login result and on a cancelled activity result. A
 * successful login replaces the stored user, refreshes the RongIM cache and opens MainActivity.
 */
package com.drametor.groove.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityManager;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.LoginBean;
import com.drametor.groove.bean.UserDataBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.AdjustUtils;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;
import com.drametor.groove.utils.dialog.LoginDialogFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import app.ui.binding.ActivityLoginBinding;

import event.MessageEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class LoginActivity extends BaseArmActivity {
    /**
     * Set by setupActivityComponent through LoginActivity_MembersInjector, which writes it
     * directly, so it must stay non-private; login needs it set before any click.
     */
    @Inject
    CommonModel commonModel;
    /**
     * Gates both login buttons; toggled by chooseImage and set on or off by receiveMsg.
     */
    private boolean isAgree = false;
    /**
     * Filled from the Google account in handleSignInResult and passed straight into login.
     */
    private String idToken;
    private String googleNickname;
    private GoogleSignInClient googleSignInClient = null;
    /**
     * Request code given to startActivityForResult and matched in onActivityResult.
     */
    public final static int GOOGLE_LOGIN_RESULT_CODE = 996;
    /**
     * Time in ms of the last back press that showed the quit toast; starting at 0 makes the first
     * press always take the toast branch.
     */
    private long firstTime = 0;
    /**
     * At most one dialog: every path creates it only when null, and every end of a login attempt
     * dismisses it and sets it back to null.
     */
    private Loading loading;
    private ActivityLoginBinding binding;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Closes every other activity on the stack, leaving this one.
        ActivityManager.getInstance().finishActivityWithoutCurrent(LoginActivity.class);


        EventBus.getDefault().post(new MessageEvent(25));
        setTextUi();
        setOnClick();
        initGoogle();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component and injects commonModel into this activity.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public View initView() {
        // All binding fields used below depend on this inflation.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    private void setOnClick() {
        binding.googleLoginLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Adds a 500 ms double-click guard on top of SafeClickListener.
                if (FastClickUtil.isFastDoubleClick(500)) {
                    return;
                }
                if (isAgree) {
                    if (loading == null) {
                        loading = new Loading(mContext, R.style.CustomDialog);
                        loading.show();
                    }
                    googleLogin();
                } else {
                    // Type 1 is the same value receiveMsg uses for the Google route.
                    loginDialogFragment(1);
                }
            }
        });

        binding.visitorLoginLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (FastClickUtil.isFastDoubleClick(500)) {
                    return;
                }
                if (isAgree) {
                    if (loading == null) {
                        loading = new Loading(mContext, R.style.CustomDialog);
                        loading.show();
                    }
                    // Sends type "7" with the device's androidId and client "1"; the last three
                    // arguments are empty.
                    login("7", BaseApplication.androidId, "1", "", "", "");
                } else {
                    loginDialogFragment(2);
                }
            }
        });

        // Flips agreement and swaps the checkbox icon to match.
        binding.chooseImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (isAgree) {
                    isAgree = false;
                    binding.chooseImage.setBackgroundResource(R.mipmap.icon_un_check);
                } else {
                    isAgree = true;
                    binding.chooseImage.setBackgroundResource(R.mipmap.icon_check_on);
                }
            }
        });
    }


    /**
     * Builds login_text1, a clickable login_text2 linked to the user agreement page, login_text3,
     * then a clickable login_dialog_tex3 linked to the privacy page, all joined by spaces.
     */
    private void setTextUi() {
        binding.contentText.setText(getString(R.string.login_text1));
        binding.contentText.append(" ");
        SpannableString privacyAgreement = new SpannableString(getString(R.string.login_text2));
        privacyAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "https://api.app.example/page/user_agreement");
                intent.putExtra("title", mContext.getString(R.string.login_text2));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_D2D2D2));
            }
        }, 0, privacyAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.contentText.append(privacyAgreement);
        binding.contentText.append(" ");
        SpannableString and = new SpannableString(getString(R.string.login_text3));
        binding.contentText.append(and);
        binding.contentText.append(" ");
        SpannableString privacy_policy = new SpannableString(getString(R.string.login_dialog_tex3));
        privacy_policy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "https://api.app.example/page/privacy_policy");
                intent.putExtra("title", mContext.getString(R.string.login_text4));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_D2D2D2));
            }
        }, 0, privacy_policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.contentText.append(privacy_policy);
        binding.contentText.setGravity(Gravity.CENTER);
        // Without LinkMovementMethod the ClickableSpan clicks would not fire.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initGoogle() {
        // Builds the client once and reuses it for every later Google login.
        if (googleSignInClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder()
                    .requestEmail()
                    .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                    .build();
            // Build a GoogleSignInClient with the options specified by gso.
            googleSignInClient = GoogleSignIn.getClient(mContext, gso);
        }
    }

    private void googleLogin() {
        // Does nothing if the client was never built; otherwise the result comes back through
        // onActivityResult with GOOGLE_LOGIN_RESULT_CODE.
        if (googleSignInClient != null) {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, GOOGLE_LOGIN_RESULT_CODE);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // Throws ApiException when sign-in failed, which skips login and only logs the status
            // code.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                String personName = account.getDisplayName();
                String personGivenName = account.getGivenName();
                String personFamilyName = account.getFamilyName();
                String personEmail = account.getEmail();
                String personId = account.getId();
                Uri personPhoto = account.getPhotoUrl();
                idToken = account.getIdToken();
                googleNickname = account.getDisplayName();
            }
            if (loading == null) {
                loading = new Loading(mContext, R.style.CustomDialog);
                loading.show();
            }
            // By position, the ID token goes in as deviceId and the Google display name as lng,
            // with type "4" and client "1".
            login("4", idToken, "1", "", googleNickname, "");
        } catch (ApiException e) {
            Log.w("====sgm", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK with no data returns before the switch.
        if (data == null && resultCode == RESULT_OK) {
            return;
        }
        // Any result code other than RESULT_OK, for any request, dismisses loading and shows the
        // login_cancel toast.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case GOOGLE_LOGIN_RESULT_CODE:
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                        handleSignInResult(task);
                        break;
                    default:
                        break;
                }
                break;
            default:
                if (loading != null) {
                    loading.dismiss();
                    loading = null;
                }
                ToastUtil.showToast(mContext, mContext.getString(R.string.login_cancel));
                break;
        }
    }

    /**
     * Runs on the main thread. Type 1 carries a count that matches the type loginDialogFragment
     * was opened with: 1 starts Google login and 2 sends login type "7".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 1:
                if (messageEvent.getCount() == 1) {
                    if (loading == null) {
                        loading = new Loading(mContext, R.style.CustomDialog);
                        loading.show();
                    }
                    googleLogin();
                } else if (messageEvent.getCount() == 2) {
                    if (loading == null) {
                        loading = new Loading(mContext, R.style.CustomDialog);
                        loading.show();
                    }
                    login("7", BaseApplication.androidId, "1", "", "", "");
                }
                // Reached for any count, so a type-1 event always turns agreement on.
                isAgree = true;
                binding.chooseImage.setBackgroundResource(R.mipmap.icon_check_on);
                break;
            case 2:
                // Type 2 turns agreement off and resets the icon.
                isAgree = false;
                binding.chooseImage.setBackgroundResource(R.mipmap.icon_un_check);
                break;
            default:
                break;
        }
    }

    // 登录弹框
    private void loginDialogFragment(int type) {
        LoginDialogFragment dialogFragment = new LoginDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog reads which route to resume from the "type" argument.
        bundle.putInt("type", type);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "dialogFragment");
    }

    public void login(String type, String deviceId, String client, String lat, String lng, String signature) {
        // RxUtils.loading wraps the request. fail shows the server message, and both callbacks
        // clear the shared loading dialog.
        RxUtils.loading(commonModel.login(type, deviceId, client, lat, lng, signature))
                .subscribe(new newErrorHandleSubscriber<LoginBean>(mErrorHandler) {

                    @Override
                    public void fail(int code, String msg, String errorBody) {
                        ToastUtil.showToast(mContext, msg);
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                    }

                    @Override
                    public void success(String message, LoginBean bean) {
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }

                        // A louisianian value of 0 counts as success; any other value only shows
                        // unworthily as a toast.
                        if (bean.louisianian == 0) {
                            // Reports registration only when appulsion is true, with astragali as
                            // a string.
                            if (bean.counting.appulsion) {
                                AdjustUtils.setRegister(bean.counting.astragali + "");
                            }

                            UserDataBean userData = new UserDataBean();
                            userData = bean.counting;
                            // Deleting every stored UserDataBean before save leaves exactly the
                            // new row, which loadUserData then reads back.
                            LitePal.deleteAll(UserDataBean.class);
                            userData.save();
                            UserDataManager.loadUserData();

                            // Refreshes the RongIM cache with astragali as the id, bosie as the
                            // name and plotty parsed as the portrait Uri.
                            UserInfo userInfo = new UserInfo(bean.counting.astragali + "", bean.counting.bosie, Uri.parse(bean.counting.plotty));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                            // Marks the session logged in, opens MainActivity and finishes this
                            // screen so Back cannot return to it.
                            BaseApplication.setLoggedIn(true);
                            ArmsUtils.startActivity(MainActivity.class);
                            finish();
                        } else {
                            ToastUtil.showToast(mContext, bean.unworthily);
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 3000 ms end the app. For example, a press at 10000 with
        // firstTime 0 gives 10000 > 3000, so it shows the toast and sets firstTime to 10000; a
        // press at 11500 gives 1500, so the process exits.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - firstTime) > 3000) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.Quit) + " " + mContext.getString(R.string.app_name));
                firstTime = currentTime;
                return true;
            } else {
                // System.exit ends the process, so super.onKeyDown is never reached on this path.
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
