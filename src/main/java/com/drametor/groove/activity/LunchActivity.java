/*
 * Launch screen. On creation it reads the first-open flag, calls FacebookUtils.setLogin, and after
 * a two-second delay opens MainActivity when UserDataManager.hasPoem is true or LoginActivity
 * otherwise, closing itself either way. The handler field holds that pending jump, and onDestroy
 * clears it so a screen destroyed early does not navigate afterwards.
 */
package com.drametor.groove.activity;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ActivityLunchBinding;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.UiUtils;
import com.drametor.groove.activity.login.LoginActivity;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.FacebookUtils;
import com.drametor.groove.utils.SharedPreferencesUtils;

import javax.inject.Inject;

public class LunchActivity extends BaseArmActivity {

    /**
     * Created on the thread that builds the activity, so the delayed jump runs on that thread's
     * looper.
     */
    Handler handler = new Handler();

    @Inject
    CommonModel commonModel;

    private ActivityLunchBinding binding;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lunch;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Application mApplication = (Application) UiUtils.getAppContext();

        super.onCreate(savedInstanceState);
        boolean isFirst = (boolean) SharedPreferencesUtils.getParam(mContext, "IsFirstOpen", false);

        FacebookUtils.setLogin(mContext);


        //延迟两秒跳转
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // hasPoem is read when the delay ends, not at creation, so its value after two
                // seconds decides the target screen.
                if (UserDataManager.hasPoem) {
                    ArmsUtils.startActivity(MainActivity.class);
                    finish();
                }else {
                    ArmsUtils.startActivity(LoginActivity.class);
                    finish();
                }
            }
        }, 2000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler, including
            // the delayed jump.
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public View initView() {
        // Inflates the view binding and sets its root as the content view.
        binding = ActivityLunchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }
}
