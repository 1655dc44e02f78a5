/*
 * Application class that sets up app-wide state at process start and keeps most of it in public
 * static fields. attachBaseContext creates the framework delegate and records the time zone.
 * onCreate then forwards to the delegate, registers activity callbacks, takes the RxErrorHandler
 * from the AppComponent and fills the device and version fields. It also restores the saved user
 * and starts RongIM from saved keys, plus the video player, Adjust, the Facebook SDK and billing.
 * The activity callbacks count started activities to spot a return to the foreground, and RongIM
 * status changes either end the session or reconnect.
 */
package com.drametor.groove.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.OnAttributionChangedListener;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.orhanobut.logger.Logger;
import com.drametor.groove.UiUtils;
import com.drametor.groove.activity.login.LoginActivity;
import com.drametor.groove.activity.msg.MessageActivity;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.bean.ConfBean;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.pay.BillingManager;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.EasPasswordUtils;
import com.drametor.groove.utils.SharedPreferencesUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.CallRecordMessageContent;
import io.rong.imkit.conversation.messgelist.provider.CallRecordMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.CallUpMessageContent;
import io.rong.imkit.conversation.messgelist.provider.GiftMessageContent;
import io.rong.imkit.conversation.messgelist.provider.GiftMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SystemMessageContent;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;
import io.rong.sight.SightExtensionModule;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import event.MessageEvent;
import extension.CustomExtensionConfig;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class BaseApplication extends MultiDexApplication implements App {

    /**
     * Set in onCreate; the static initRongIM passes it to RongIM.init, so it must not run before
     * onCreate.
     */
    public static BaseApplication instance;
    private AppLifecycles appLifecycles;
    /**
     * Taken from the AppComponent in onCreate and handed to every subscriber created here; until
     * then it is null.
     */
    private RxErrorHandler rxErrorHandler;
    /**
     * These static values start empty. The time zone is filled in attachBaseContext and the rest
     * in onCreate, and language is refreshed on configuration changes.
     */
    public static String timeZone = "";
    public static String appVersion = "";
    public static String androidId = "";
    public static String osVersion = "";
    public static String packageName = "";
    public static String versionCode = "";
    public static String versionName = "";
    public static String language = "";
    public static String deviceModel = "";
    /**
     * Starts true; newErrorHandleSubscriber reads it and clears it after a session-expired
     * response so its logout cleanup does not repeat.
     */
    public static boolean loggedIn = true;

    /**
     * Last activity to reach onResume; it is not cleared when that activity pauses or is
     * destroyed.
     */
    public Activity currentActivity;

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Counts activities between onStart and onStop. Going from 0 to 1 means the app came
            // to the foreground and posts MessageEvent 33. Moving between two screens keeps the
            // count above 0, because the new activity starts before the old one stops.
            startedActivityCount++;
            if (startedActivityCount == 1) {
                Logger.d("Lifecycle", "前台");
                EventBus.getDefault().post(new MessageEvent(33));
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Adjust session tracking follows the resume and pause of every activity.
            Adjust.onResume();
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Reaching 0 means no activity is visible; going to the background only produces a log
            // line.
            startedActivityCount--;
            if (startedActivityCount <= 0) {
                Logger.d("Lifecycle", "后台");
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        // The delegate must exist before onCreate calls appLifecycles.onCreate; the null check
        // keeps a single instance if this runs again.
        super.attachBaseContext(base);
        if (appLifecycles == null) {
            appLifecycles = new AppDelegate(base);
        }
        this.appLifecycles.attachBaseContext(base);

        timeZone = getTimeZone();
    }

    /**
     * Fetches the server config without a lifecycle binding. Failures are ignored, and RongIM is
     * started only from the success path below.
     */
    public void loadConfig(){
        RxUtils.loading(CommonModel.getConf())
                .subscribe(new newErrorHandleSubscriber<ConfBean>(rxErrorHandler) {


                    @Override
                    public void success(String msg, ConfBean data) {

                        // Only a value of 0 starts RongIM. Each value comes from EasPasswordUtils
                        // applied to the marburg field and one other counting field.
                        if (data.louisianian == 0) {

                            String imKey = EasPasswordUtils.getEasPassword(data.counting.marburg, data.counting.epural);
                            String appId = EasPasswordUtils.getEasPassword(data.counting.marburg, data.counting.fermanagh);
                            String domain = EasPasswordUtils.getEasPassword(data.counting.marburg, data.counting.autoff);
                            String extra = EasPasswordUtils.getEasPassword(data.counting.marburg, data.counting.katrine);
                            String naviServer = EasPasswordUtils.getEasPassword(data.counting.marburg, data.counting.roadhouse);

                            // Arguments in order are the app key, the navigation server, and then
                            // the domain, used as the statistic server.
                            initRongIM(imKey, naviServer, domain);


                        }
                    }

                    @Override
                    public void fail(int code, String msg,String errorBody) {
                    }
                });
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // Both checks throw if attachBaseContext has not created the delegate yet, or if the
        // delegate does not implement App.
        Preconditions.checkNotNull(appLifecycles, "%s cannot be null", AppDelegate.class.getName());
        Preconditions.checkState(appLifecycles instanceof App, "%s must be implements %s", appLifecycles.getClass().getName(), App.class.getName());
        return ((App) appLifecycles).getAppComponent();
    }

    public String getLanguage() {
        Locale locale = getResources().getConfiguration().locale;
        return locale.getLanguage();
    }

    /**
     * Called from the Adjust attribution listener to send the tracker name to the server; failures
     * are ignored.
     */
    public void uploadTrackerName(String trackerName) {

        RxUtils.loading(CommonModel.setSaveTrackerName(trackerName))
                .subscribe(new newErrorHandleSubscriber<PublicBean>(rxErrorHandler) {
                    @Override
                    public void success(String msg, PublicBean data) {
                        data.louisianian.intValue();
                    }

                    @Override
                    public void fail(int code, String msg,String errorBody) {

                    }
                });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the static language in step when the system locale changes while the app runs.
        language = getLanguage();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first because the getters below receive instance and initRongIM uses it.
        instance = this;
        UiUtils.setAppContext(this);
        UiUtils.setMainHandler(new Handler());
        UiUtils.setMainThread(Thread.currentThread());
        UiUtils.setMainThreadId(android.os.Process.myTid());
        // The delegate is normally created in attachBaseContext, which runs before onCreate.
        if (appLifecycles != null) {
            appLifecycles.onCreate(this);
        }

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        this.rxErrorHandler = appComponent.rxErrorHandler();
        appVersion = getVerName(instance);
        androidId = getAndroidId(instance);
        osVersion = Build.VERSION.RELEASE;
        packageName = getPackageName(instance);
        versionCode = "" + getVersionCode(instance);
        versionName = getVerName(instance);
        language = getLanguage();
        deviceModel = Build.MODEL;
        // A saved login is loaded at start, so the splash goes to Main and requests carry its token.
        UserDataManager.loadUserData();

        // RongIM starts here only if a key was saved under IM_KEY. The navigation server and
        // domain come from their saved entries and are empty strings if missing.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getParam(instance,"IM_KEY","").toString())) {
            initRongIM(SharedPreferencesUtils.getParam(instance,"IM_KEY","").toString(),
                    SharedPreferencesUtils.getParam(instance,"IM_NAVI_SERVER","").toString(),
                    SharedPreferencesUtils.getParam(instance,"IM_DOMAIN","").toString());
        }
        initVideoPlayer();

        // Adjust gets the application context; its listener uploads the tracker name once an
        // attribution arrives.
        initAdjust(getApplicationContext());

        initFacebookSdk(this);

        BillingManager.getInstance().init(this);

        Log.e("1111","onCreate: "+androidId+"   "+osVersion+"    "+packageName+"    "+versionCode+"   "+versionName+"    "+language+"   "+deviceModel+"   ");
    }

    @Override
    public void onTerminate() {
        // Callbacks are unregistered before the framework and delegate are told to terminate.
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        super.onTerminate();
        if (appLifecycles != null) {
            appLifecycles.onTerminate(this);
        }
    }


    /**
     * Static so it can run from onCreate with saved keys or from loadConfig with fresh ones. It
     * enables FCM push, starts RongIM with area code SG and the given servers, and registers the
     * custom message renderers and types. It also sets the extension config, routes conversations
     * to MessageActivity and installs the connection status listener.
     */
    public static void initRongIM(final String appKey, String naviServer,String statisticServer) {

        PushConfig config = new PushConfig.Builder().enableFCM(true).build();

        RongPushClient.setPushConfig(config);
        InitOption initOption = new InitOption.Builder()
                .setAreaCode(InitOption.AreaCode.SG)
                .setNaviServer(naviServer)
                .setStatisticServer(statisticServer).build();
        RongIM.init(instance, appKey,initOption);
        RongIM.registerMessageTemplate(new GiftMessageItemProvider());
        RongIM.registerMessageTemplate(new CallRecordMessageItemProvider());
        // Each custom content class is registered with the client so received messages of that
        // type can be parsed; the two providers above render gift and call-record messages.
        ArrayList<Class<? extends MessageContent>> messageTypes = new ArrayList<Class<? extends MessageContent>>();
        messageTypes.add(GiftMessageContent.class);
        messageTypes.add(CallRecordMessageContent.class);
        messageTypes.add(CallUpMessageContent.class);
        messageTypes.add(SystemMessageContent.class);
        RongIMClient.registerMessageType(messageTypes);
        RongExtensionManager.getInstance().setExtensionConfig(new CustomExtensionConfig()); //setting extension config
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MessageActivity.class); //setting conversationActivity
        RongExtensionManager.getInstance().registerExtensionModule(new SightExtensionModule());

        RongConfigCenter.conversationConfig().setShowMoreClickAction(false);
        // connectionStatusListener is a static field set when the class loads, so it is already
        // non-null here.
        RongIM.setConnectionStatusListener(connectionStatusListener);
        RongConfigCenter.conversationConfig().setNeedDeleteRemoteMessage(true);
    }

    static void reconnectRongIM(String im_token) {
        connectRongIM(im_token);
    }

    private static void connectRongIM(String im_token) {
        // Only success is logged; connection errors and database-open status are ignored.
        RongIM.connect(im_token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {

                LogUtils.debugInfo("TAG_RONGIM_CONNECT", "--onSuccess" + s);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {

            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }


    /**
     * KICKED_OFFLINE_BY_OTHER_CLIENT and TOKEN_INCORRECT end the session: user data and private
     * and system conversations are cleared, RongIM logs out, and the login screen opens. Unlike
     * newErrorHandleSubscriber, this path leaves loggedIn unchanged. UNCONNECTED, SUSPEND and
     * TIMEOUT reconnect, and any other status is only logged.
     */
    static RongIMClient.ConnectionStatusListener connectionStatusListener = new RongIMClient.ConnectionStatusListener() {
        @Override
        public void onChanged(ConnectionStatus connectionStatus) {

            switch (connectionStatus) {

                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                case TOKEN_INCORRECT:
                    UserDataManager.clearUserData();
                    RongIM.getInstance().logout();
                    RongIM.getInstance().clearConversations(new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);
                    ArmsUtils.startActivity(LoginActivity.class);
                    break;
                case UNCONNECTED:
                case SUSPEND:
                case TIMEOUT:
                    // Each of these statuses starts a new connect attempt with the token held in
                    // the saved user data's isocaloric field.
                    reconnectRongIM(UserDataManager.getUserData().isocaloric);
                    break;

            }

            Logger.d("ConnectionStatusListener", connectionStatus.toString());

        }
    };

    private void initVideoPlayer() {
        // Sets the Exo player factory as the global backend and allows playback on mobile data.
        xyz.doikki.videoplayer.player.VideoViewManager.setConfig(
                xyz.doikki.videoplayer.player.VideoViewConfig.newBuilder()
                        .setPlayerFactory(ExoMediaPlayerFactory.create())
                        .setPlayOnMobileNetwork(true)
                        .build());
    }


    /**
     * Changed only by onActivityStarted and onActivityStopped, which the platform calls on the
     * main thread.
     */
    int startedActivityCount = 0;

    //获得用户手机ID
    public static String getAndroidId(Context mContext) {
        // Returns an empty string if reading the setting throws.
        try {
            String androidId = Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            return androidId;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the package name back through PackageManager; returns an empty string on
     * NameNotFoundException.
     */
    public static String getPackageName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.
                    getPackageName(), 0);
            return info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns PackageInfo.versionName, which may be null if the package sets none; returns an
     * empty string only when the lookup fails.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.
                    getPackageName(), 0);
            verName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    public static int getVersionCode(Context context) {
        int versioncode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versioncode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stays 0 when the package lookup fails.
        return versioncode;
    }

    /**
     * Absent and unknown SIM states count as no card; every other state, including locked or not
     * ready, counts as present.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int simState = tm.getSimState();

        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return false;
        }
        return true;
    }

    /**
     * Returns the default zone ID, such as Europe/Berlin, which reflects the device setting when
     * attachBaseContext runs.
     */
    private String getTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }

    /**
     * getLanguage holds only the language code, so "zh" matches whatever the region is.
     */
    private boolean isZh() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    /**
     * Uses the production environment; the listener forwards each new attribution's tracker name
     * to uploadTrackerName.
     */
    private void initAdjust(Context context){
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(context, appToken, environment);
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                uploadTrackerName(attribution.trackerName);
            }
        });
        Adjust.onCreate(config);
    }

    /**
     * Starts the Facebook SDK and records app activation for its event logging.
     */
    private void initFacebookSdk(Application application){
        FacebookSdk.sdkInitialize(application);
        AppEventsLogger.activateApp(application);
    }

    /**
     * Static accessors for the loggedIn flag that newErrorHandleSubscriber reads and clears.
     */
    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setLoggedIn(boolean loggedIn) {
        BaseApplication.loggedIn = loggedIn;
    }
}
