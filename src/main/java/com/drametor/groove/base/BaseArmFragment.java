/*
 * Fragment base that builds on LazyLoadFragment and adapts it to the MVP IView contract, sending
 * showMessage to a toast. It adds helpers that load images through the framework's app-wide image
 * loader and that color the status bar of the host activity's window. Each helper calls
 * getActivity, so it is only usable while the fragment is attached.
 */
package com.drametor.groove.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.utils.ToastUtil;

public abstract class BaseArmFragment extends LazyLoadFragment implements IView {


    public BaseArmFragment() {
    }

    //隐藏键盘
    public static void hideKeyboard(@NonNull View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void showMessage(@NonNull String message) {
        showToast(message);
    }

    /**
     * Uses placeholder both while the image loads and when loading fails; the loader is taken from
     * the app component of the host activity.
     */
    public void loadImage(ImageView imageView, String url, int placeholder) {
        ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader()
                .loadImage(getActivity(), ImageConfigImpl
                        .builder()
                        .url(url)
                        .placeholder(placeholder)
                        .imageView(imageView)
                        .errorPic(placeholder)
                        .build());
    }

    /**
     * 设置状态栏颜色,通过ContextCompat获取颜色资源
     *
     * @param color 颜色Id
     */
    protected void setThemeColor(int color) {
        // Unlike the activity version, color here is a color resource id resolved through
        // ContextCompat. A resource that resolves to opaque white switches to dark icons; any
        // other color clears the light-status-bar bit for white icons.
        if (Color.parseColor("#ffffffff") == ContextCompat.getColor(getActivity(), color)) {
            setThemeColorWhite();
            return;
        }


        int currentVersion = Build.VERSION.SDK_INT;
        //设置状态栏背景颜色
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), color));

        // Changes only the LIGHT_STATUS_BAR bit, and only on API 23 and above, where the flag
        // exists.
        if (currentVersion >= Build.VERSION_CODES.M) {
            //设置状态栏用白色图标显示
            Window window = getActivity().getWindow();
            int option = window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(option);

        }

    }

    protected void setThemeColorWhite() {
        int currentVersion = Build.VERSION.SDK_INT;
        //设置状态栏背景颜色
        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        if (currentVersion >= Build.VERSION_CODES.M) {
            //设置状态栏用黑色图标显示
            Window window = getActivity().getWindow();
            int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(option);
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        IView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        IView.super.killMyself();
    }

    public void showToast(String msg) {
        // Uses the inherited mContext rather than getActivity.
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Empty default, so subclasses override it only when they have data to load.
     */
    @Override
    protected void lazyLoadData() {

    }

}
