/*
 * Base fragment that builds its view from a root supplied by a subclass, registers with the
 * default EventBus, and styles the status bar through ImmersionBar. onCreateView runs a fixed
 * sequence: createRootView, the status bar view lookup, fetching the error handler, EventBus
 * registration, and then initView, initListeners and initObservers. onDestroy undoes the bar setup
 * and the registration. Subclasses tune the bar by overriding getStatusMode, getStatusBarColor and
 * isStatusBarDarkFont, which initImmersionBar reads.
 */
package com.drametor.groove.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.utils.dialog.WeakReferenceHandler;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseArmFragment2 extends SimpleImmersionFragment implements IFragment {
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // The root must exist first, because the statusBarView lookup and this class's
        // findViewById both search inside contentView.
        contentView= createRootView();
        context = getActivity();
        statusBarView = contentView.findViewById(R.id.statusBarView);
        rxErrorHandler = ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler();
        // The isRegistered guard matters because onCreateView runs again whenever the view is
        // recreated while the fragment instance lives on, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Subclass hooks run only after the root, context, error handler and event registration
        // are set, so they can use all of them.
        initView();
        initListeners();
        initObservers();
        return contentView;
    }

    // 创建根布局
    protected abstract View createRootView();

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns null; the view comes from createRootView in onCreateView instead.
        return null;
    }

    private View contentView;
    /**
     * Created lazily by provideCache.
     */
    private Cache<String, Object> cache;
    protected Context context;
    private View statusBarView;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Empty by default; subclasses override it to handle posted events on the main thread. Its
     * presence gives the class a subscriber method, which register in onCreateView needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(Object msg) {
        //需要监听 EventBus 事件的子类需复写该方法,没实现则不执行
    }

    public <T extends View> T findViewById(int id) {
        // Unchecked cast, so the caller's target type decides the result. Calling this before
        // onCreateView fails because contentView is still null.
        return (T) this.contentView.findViewById(id);
    }

    protected abstract void initView();


    @Override
    public void initImmersionBar(){
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(isStatusBarDarkFont());
        // Applied in every mode; FULL and COVER repeat it before their own settings.
        bar.transparentStatusBar();
        final BaseArmActivity.mode mode = getStatusMode();
        switch (mode) {
            case FULL:
                bar.transparentStatusBar().fullScreen(true);
                break;
            case CHAT:
                bar.statusBarColor(getStatusBarColor()).keyboardEnable(true);
                break;
            case COVER:
                bar.transparentStatusBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
                break;
            case COMMON:
                bar.statusBarColor(getStatusBarColor());
                break;
            default:
                break;
        }
        // Only layouts that contain an R.id.statusBarView hand that view to ImmersionBar.
        if (statusBarView != null) {
            bar.statusBarView(statusBarView);
        }
        // None of the settings above take effect until init applies them.
        bar.init();
    }

    protected BaseArmActivity.mode getStatusMode() {
        return BaseArmActivity.mode.COMMON;
    }

    protected abstract int getLayoutId();

    protected abstract void initListeners();

    /**
     * 初始化观察者
     */
    protected abstract void initObservers();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases this fragment's ImmersionBar state and balances the registration made in
        // onCreateView.
        ImmersionBar.destroy(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    @NonNull
    public Cache<String, Object> provideCache() {
        // Built on the first call from the app component's cache factory, then reused for the
        // fragment's lifetime.
        if (cache == null) {
            cache = ArmsUtils.obtainAppComponentFromContext(getContext())
                    .cacheFactory()
                    .build(CacheType.FRAGMENT_CACHE);
        }
        return cache;
    }

    protected int getStatusBarColor() {
        // This is a color resource id, passed to ImmersionBar.statusBarColor in CHAT and COMMON
        // modes.
        return R.color.transparent;
    }


    protected boolean isStatusBarDarkFont() {
        return true;
    }




    protected RxErrorHandler rxErrorHandler;

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }



    protected WeakReferenceHandler<Fragment> createHandler(Fragment parent) {
        // Bound to the main looper, so its messages run on the UI thread whichever thread calls
        // this.
        return new WeakReferenceHandler<>(Looper.getMainLooper(), parent);
    }
}
