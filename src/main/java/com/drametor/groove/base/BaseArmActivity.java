/*
 * Base activity for MVP screens. It registers itself with the framework's activity stack and
 * fetches the app-wide RxErrorHandler before the parent onCreate runs, then styles the status bar
 * through ImmersionBar using hooks that subclasses override. It also shows an in-app chat banner.
 * An EventBus event with code 22 carries an IM message, which is written into a banner view
 * inflated once in onCreate and attached to the top of the window through WindowManager. A Timer
 * posts message 1 to a main-thread Handler three seconds later, and that handler detaches the
 * banner. onDestroy cancels the timer, clears the handler queue and detaches the banner before the
 * parent teardown runs.
 */
package com.drametor.groove.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.utils.ToastUtil;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import event.BusEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class BaseArmActivity extends BaseActivity implements IView {
    protected Context mContext;
    protected RxErrorHandler mErrorHandler;

    /**
     * Static, so a single flag is shared by every instance; receiveMsg reads it together with the
     * top activity name to decide whether a banner appears.
     */
    public static boolean isShowMsg;

    private Resources mResources;
    protected String mClassName = "";
    /**
     * Inflated once in onCreate and reused for every notification; each new message only rewrites
     * its contents.
     */
    private View msgView;
    private ProductDetails productDetails;
    private WindowManager windowManager;
    /**
     * Holds the pending three second dismiss countdown; it is cancelled and replaced for each new
     * notification, so only the latest banner's countdown fires.
     */
    private Timer timer;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the Timer thread can post what == 1 here and removeView still runs on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                removeMsgView();
            }
        }
    };

    /**
     * 状态栏模式
     */
    public enum mode {
        /**
         * 默认模式，显示状态栏，无软键盘模式
         */
        COMMON,
        /**
         * 聊天常用模式，显示状态栏，有软键盘模式，且状态栏和软件盘一起收缩
         */
        CHAT,
        /**
         * 全屏模式，隐藏状态栏和导航栏
         */
        FULL,
        /**
         * 覆盖模式，状态栏覆盖在布局上
         */
        COVER,
    }

    /**
     * Builds a Resources object once from the base assets, display metrics and configuration, then
     * returns that cached object on every later call; it is never rebuilt afterward.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (mResources == null) {
            mResources = new Resources(res.getAssets(), res.getDisplayMetrics(),
                    res.getConfiguration());
        }

        int orientation = super.getResources().getConfiguration().orientation;

        return mResources;
    }

    /**
     * Looks up this package's PackageInfo with flags 0 and returns its versionName; getVersionCode
     * below does the same lookup for the integer code.
     */
    protected String getVersionName() {
        PackageManager pm = getPackageManager();
        PackageInfo pi = null;

        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pi.versionName;
    }

    protected int getVersionCode() {
        PackageManager pm = getPackageManager();
        PackageInfo pi = null;

        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pi.versionCode;
    }

    protected void logD(String msg) {
        Log.d("123", msg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration comes first so the activity is on the framework's stack before any subclass
        // code runs.
        com.jess.arms.utils.ActivityManager.getInstance().addActivity(this);
        mContext = this;
        // Set before super.onCreate, which runs the subclass's initData.
        mErrorHandler = ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler();
        // The parent onCreate runs the subclass's initData, so status bar setup below is applied
        // after the subclass has set up its content.
        super.onCreate(savedInstanceState);
        setupImmersionBar();
        windowManager = getWindowManager();
        // windowManager and msgView are only ready from this point; showMsgView skips its work
        // while windowManager is null.
        msgView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.msg_notify_details, null);
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled first so the Timer thread cannot post after teardown, then
        // any queued dismiss message is dropped and the banner is detached from the window.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        removeMsgView();
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }

    /**
     * EventBus delivers this on the main thread. Only code 22 is handled, and the banner is
     * skipped only when isShowMsg is true and the top activity name contains "MainActivity". For
     * example, isShowMsg false shows it on any screen, and isShowMsg true with another activity on
     * top still shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(BusEvent event) {
        if (event.getCode() == 22) {
            Log.e("11111111", "receiveMsg: " + getTopActivity(mContext));
            if (!isShowMsg || !getTopActivity(mContext).contains("MainActivity")) {
                showMsgView(event.getMessage());
            }

        }
    }

    /**
     * Cancels the previous countdown, then fills the banner. Avatar and name come from the IM
     * kit's user cache and are left unchanged when no user info is cached.
     */
    private void fillNotificationView(io.rong.imlib.model.Message msg, View view) {
        if (timer != null){
            timer.cancel();
        }
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(msg.getTargetId());
        ImageView imgAvatar = view.findViewById(R.id.img_avatar);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvReply = view.findViewById(R.id.tv_reply);

        if (userInfo != null) {
            Glide.with(mContext).load(userInfo.getPortraitUri()).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(imgAvatar);
            tvName.setText(userInfo.getName());
        }
        // Voice, gift, image and video types show a fixed localized label, and only text messages
        // show their body; any other type keeps the text left in the reused view by the previous
        // banner.
        switch (msg.getObjectName()){
            case "RC:VcMsg":
            case "RC:HQVCMsg":
                tvContent.setText(mContext.getString(R.string.msg_voice));
                break;
            case "app:gift":
                tvContent.setText(mContext.getString(R.string.msg_gift));
                break;
            case "RC:ImgMsg":
                tvContent.setText(mContext.getString(R.string.msg_picture));
                break;
            case "RC:TxtMsg":
                TextMessage message = (TextMessage) msg.getContent();
                tvContent.setText(message.getContent());
                break;
            case "RC:SightMsg":
                tvContent.setText(mContext.getString(R.string.msg_video));
                break;
            default:
                break;
        }

        // Reply opens the private conversation with the sender's target id.
        tvReply.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.PRIVATE, msg.getTargetId() + "", false);
            }
        });

        // A new Timer is created each time because a cancelled Timer cannot schedule further
        // tasks.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 3秒后移除通知弹窗
                Message message = new Message();
                message.what = 1;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        }, 3000);
    }

    /**
     * The banner is pinned to the top with translucent pixels, wrap-content width and a height of
     * 82dp. NOT_TOUCH_MODAL lets touches outside the banner reach the activity underneath.
     */
    private void showMsgView(io.rong.imlib.model.Message message) {
        Log.e("111111111", "addView: "+getClass().getSimpleName() );
        if (windowManager != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.gravity = Gravity.TOP;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.flags =
                    // 如果设置了WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    // 弹出的View收不到Back键的事件
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            // Example: at density 3.0, 82 * 3 + 0.5 = 246.5, truncated to 246 px.
            layoutParams.height = dip2px(mContext,82);
            fillNotificationView(message,msgView);
            // If the banner is already attached, only its contents and timer are refreshed,
            // because adding an attached view to WindowManager again throws.
            if (msgView.getParent() == null) {
                windowManager.addView(msgView, layoutParams);
            }

        }
    }

    /**
     * Exceptions are swallowed because removeView throws when the view is not attached, as happens
     * when onDestroy runs and no banner was ever shown.
     */
    private void removeMsgView() {
        try {
            if (windowManager != null && msgView != null) {
                windowManager.removeView(msgView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 配置沉浸式状态栏
     */
    private void setupImmersionBar() {
        // Dark font and a transparent status bar are set first, then the mode decides the rest.
        // COMMON and CHAT tint the bar with statusBarColor(), and CHAT also lets the layout shrink
        // with the keyboard. FULL hides both bars. COVER hides only the navigation bar, leaving
        // content under the transparent status bar.
        if (isEnableImmersion()) {
            ImmersionBar immersionBar = ImmersionBar.with(this);

            immersionBar.statusBarDarkFont(isDarkFont());
            immersionBar.transparentStatusBar();


            switch (ImmersionMode()) {
                case COMMON:
                    immersionBar.statusBarColor(statusBarColor());
                    break;
                case CHAT:
                    immersionBar.statusBarColor(statusBarColor()).keyboardEnable(true);
                    break;
                case FULL:
                    immersionBar.transparentStatusBar().fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR);
                    break;
                case COVER:
                    immersionBar.transparentStatusBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
                    break;
                default:
                    break;
            }
            // statusBarView is optional; when set, ImmersionBar uses it as the status bar
            // placeholder.
            if (statusBarView != null){
                immersionBar.statusBarView(statusBarView);
            }

            // None of the settings above take effect until init() is called.
            immersionBar.init();
        }
    }

    private View statusBarView;

    /**
     * 是否可以实现沉浸式，当为true的时候才可以执行setupImmersionBar方法
     * Immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isEnableImmersion() {
        // Subclasses return false to skip ImmersionBar setup entirely.
        return true;
    }

    protected boolean isDarkFont() {
        return true;
    }

    protected @ColorRes
    int statusBarColor() {
        return R.color.transparent;
    }

    protected mode ImmersionMode() {
        return mode.COMMON;
    }

    @Override
    public void showMessage(@NonNull String message) {
        showToast(message);
    }

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        IView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        IView.super.killMyself();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色值
     */
    protected void setThemeColor(int color) {
        // The color is an ARGB value, not a resource id. Opaque white is passed to
        // setThemeColorWhite so the icons turn dark, and any other color clears the
        // light-status-bar bit so the icons show white.
        if (Color.parseColor("#ffffffff") == color) {
            setThemeColorWhite();
            return;
        }


        int currentVersion = Build.VERSION.SDK_INT;
        //设置状态栏背景颜色
        getWindow().setStatusBarColor(color);

        if (currentVersion >= Build.VERSION_CODES.M) {
            //设置状态栏用白色图标显示
            Window window = getWindow();
            // Only the LIGHT_STATUS_BAR bit is cleared; the other system UI flags are kept.
            // setThemeColorWhite sets the same bit with OR.
            int option = window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(option);

        }

    }

    protected void setThemeColorWhite() {
        int currentVersion = Build.VERSION.SDK_INT;
        //设置状态栏背景颜色
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        // The light-status-bar flag only exists from API 23, so older devices get the color but
        // keep their default icons.
        if (currentVersion >= Build.VERSION_CODES.M) {
            //设置状态栏用黑色图标显示
            Window window = getWindow();
            int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(option);
        }
    }

    protected void setToolbarTitle(String title, boolean showTitle) {
        @SuppressLint("ResourceType") TextView tvTitle = findViewById(R.id.toolbar_title);
        // Does nothing on layouts without a toolbar_title view.
        if (tvTitle != null) {
            tvTitle.setText(title);
            if (showTitle) {
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        }

    }

    public void toast(String text) {
        ToastUtil.showToast(this, text);
    }

    public static boolean isIsShowMsg() {
        return isShowMsg;
    }

    public static void setIsShowMsg(boolean isShowMsg) {
        BaseArmActivity.isShowMsg = isShowMsg;
    }

    /**
     * 获取当前activity名
     */
    public static String getTopActivity(Context mContext) {
        // Requests at most one running task and returns the toString of its top component. That
        // string contains the class name, which is why receiveMsg uses a contains check.
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(1);
        if (runningTaskInfo != null) {
            return (runningTaskInfo.get(0).topActivity).toString();
        } else
            return null;
    }

    //隐藏键盘
    public static void hideKeyboard(@NonNull View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(@NonNull View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(view, 0);
    }


    /*
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
