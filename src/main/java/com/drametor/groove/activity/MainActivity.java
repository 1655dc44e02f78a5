package com.drametor.groove.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.orhanobut.logger.Logger;
import com.ixteren.wang.common.helper.CallSoundHelper;
import com.drametor.groove.R;
import com.drametor.groove.agora.AgoraManager;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.AppDwBean;
import com.drametor.groove.bean.CallContentBean;
import com.drametor.groove.bean.ConfBean;
import com.drametor.groove.bean.FirstChargeBean;
import com.drametor.groove.bean.ImUserIfoBean;
import com.drametor.groove.bean.V2ActionBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.fragment.main.HomeFragment;
import com.drametor.groove.fragment.main.MatchingFragment;
import com.drametor.groove.fragment.main.MessageFragment;
import com.drametor.groove.fragment.main.MyHomeFragment;
import com.drametor.groove.pay.BillingManager;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.ActionUtils;
import com.drametor.groove.utils.CallManageUtils;
import com.drametor.groove.utils.EasPasswordUtils;
import com.drametor.groove.utils.JumpBrowserUtils;
import com.drametor.groove.utils.SendImMessageUtils;
import com.drametor.groove.utils.SharedPreferencesUtils;
import com.drametor.groove.utils.ToastUtil;
import com.drametor.groove.utils.dialog.GuideDialog;

import app.ui.binding.ActivityMainBinding;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.messgelist.provider.CallUpMessageContent;
import io.rong.imkit.conversation.messgelist.provider.SystemMessageContent;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.notification.NotificationUtil;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import event.BusEvent;
import event.MessageEvent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseArmActivity {

    private HomeFragment homeFragment;
    private MatchingFragment matchingFragment;
    private MessageFragment messageFragment;
    private MyHomeFragment myHomeFragment;
    @Inject
    CommonModel commonModel;

    private ActivityMainBinding binding;
    /**
     * Counts only "1004" system pushes since the last event with code 8. imMsgNumber mirrors the
     * library's unread total.
     */
    private int systemMsgNumber = 0;
    private int imMsgNumber = 0;
    private long firstTime = 0;
    private CallContentBean data;
    private MediaPlayer player;
    /**
     * True only while the matching tab is selected. It keeps the matching action from being sent
     * again on repeated taps.
     */
    private boolean isShowMatching=false;
    /**
     * A total of 0 hides the badge but keeps its space (INVISIBLE). A total of 1 to 99 shows the
     * number. Above 99, for example 120 unread plus 3 system, it shows "99+". A negative total
     * leaves the badge as it was.
     */
    private void setMsgNumber(int number) {
        if (number == 0) {
            binding.msgNumberLayout.setVisibility(View.INVISIBLE);
        } else if (number > 0 && number <= 99) {
            binding.msgNumberLayout.setVisibility(View.VISIBLE);
            binding.msgNumberText.setText(number + "");
        } else if (number > 99) {
            binding.msgNumberLayout.setVisibility(View.VISIBLE);
            binding.msgNumberText.setText("99+");

        }

    }



    private RongIMClient.OnReceiveMessageWrapperListener listener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            Logger.d("消息", "onReceived: " + message.toString() + "|" + left + "|" + hasPackage + "|" + offline);

           // The foreground and background branches are identical apart from the log line, so a
           // change to one must be copied to the other.
           if(isAppOnForeground(getApplicationContext())){
               Log.e("运行1000", "run: 前台");
               // Messages with offline set are neither forwarded nor counted toward the badge.
               if (!offline){
                   switch (message.getObjectName()){
                       case "RC:TxtMsg":
                       case "RC:VcMsg":
                       case "RC:HQVCMsg":
                       case "RC:ImgMsg":
                       case "RC:SightMsg":
                       case "app:gift":
                           // Event 22 is posted only once the sender's user info is cached. On a
                           // cache miss it is fetched first, and the event is posted from the
                           // success callback.
                           if(RongUserInfoManager.getInstance().getUserInfo(message.getTargetId())!=null){
                               EventBus.getDefault().post(new BusEvent(22,message));
                           }else {
                               getImUserIfo(message.getTargetId(),message);
                           }
                           break;
                       case "app:push":
                           SystemMessageContent systemMessageContent= (SystemMessageContent) message.getContent();
                           // Only pushes of type "1004" raise the system count. The badge always
                           // shows the IM unread count plus that system count.
                           if(systemMessageContent.getType().toString().equals("1004")){
                               systemMsgNumber += 1;

                               int number = imMsgNumber + systemMsgNumber;
                               setMsgNumber(number);
                               EventBus.getDefault().post(new MessageEvent(7, systemMsgNumber));
                           }
                           break;
                   }
               }
           }else {
               Log.e("运行1000", "run: 后台");
               if (!offline){
                   switch (message.getObjectName()){
                       case "RC:TxtMsg":
                       case "RC:VcMsg":
                       case "RC:HQVCMsg":
                       case "RC:ImgMsg":
                       case "RC:SightMsg":
                       case "app:gift":
                           if(RongUserInfoManager.getInstance().getUserInfo(message.getTargetId())!=null){
                               EventBus.getDefault().post(new BusEvent(22,message));
                           }else {
                               getImUserIfo(message.getTargetId(),message);
                           }
                           break;
                       case "app:push":
                           SystemMessageContent systemMessageContent= (SystemMessageContent) message.getContent();
                           if(systemMessageContent.getType().toString().equals("1004")){
                               systemMsgNumber += 1;

                               int number = imMsgNumber + systemMsgNumber;
                               setMsgNumber(number);
                               EventBus.getDefault().post(new MessageEvent(7, systemMsgNumber));
                           }

                           break;

                   }
               }

           }

            // Call-up messages are handled in every app state, after the badge logic above, and
            // the nested switch only acts on their type.
            switch (message.getObjectName()){
                case "app:call_up":
                    // A call-up message that arrives while left is above zero is dropped and reported
                    // as handled, so only a message with left equal to zero can ring or open the call
                    // screen.
                    if (left > 0 ){
                        return true;
                    }

                    // A call-up message whose target ID equals the user's own astragali count is
                    // ignored. The target ID must be numeric, because parseInt throws on anything
                    // else.
                    if(UserDataManager.getAstragaliCount()==Integer.parseInt(message.getTargetId())){
                        return true;
                    }
                    CallUpMessageContent msg= (CallUpMessageContent) message.getContent();
                    switch (msg.getType().toString()){
                        case "1000"://拨打
                            String content= msg.getContent();
                            Log.e("1000消息", "onReceived: "+content );
                            CallContentBean data1=new Gson().fromJson(content,CallContentBean.class);
                            // In the foreground the call screen opens at once with type 2.
                            // Otherwise the data is stored in CallManageUtils, and a notification
                            // plus a ring point back to this activity.
                            if(isAppOnForeground(getApplicationContext())){
                                Intent intent = new Intent(mContext, com.drametor.groove.activity.match.CallUpActivity.class);
                                intent.putExtra("data",data1).putExtra("type",2);
                                ArmsUtils.startActivity(intent);
                            }else{
                                CallManageUtils.INSTANCE.setData(data1);
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setPackage(mContext.getPackageName());
                                // Request code 200 is fixed, so with FLAG_UPDATE_CURRENT a later
                                // invitation updates the same PendingIntent instead of adding one.
                                // FLAG_IMMUTABLE is required when targeting Android 12 or later.
                                PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 200, intent,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                NotificationUtil.getInstance().showNotification(mContext, data1.sender.nickname, "Receive a video invitation", pendingIntent,-1);
                                CallSoundHelper.CallSoundPlayer.getInstance().playRing(mContext, R.raw.call_ring);
                            }

                            break;
                        // Reject and hang-up both stop the ring and clear the call data stored by
                        // the background path. They differ only in the event code posted with the
                        // target ID.
                        case "1001"://拒绝
                            EventBus.getDefault().post(new MessageEvent(9, message.getTargetId()));
                            CallSoundHelper.CallSoundPlayer.getInstance().stopRing();
                            CallManageUtils.INSTANCE.clearCallData();

                            break;
                        case "1002"://挂断
                            EventBus.getDefault().post(new MessageEvent(10, message.getTargetId()));
                            CallSoundHelper.CallSoundPlayer.getInstance().stopRing();
                            CallManageUtils.INSTANCE.clearCallData();

                            break;
                    }
                    break;
            }

            // Every message from sender ID "1" passes "1" to setMsgTop, whatever its object name.
            if (TextUtils.equals(message.getSenderUserId(), "1")) {//系统消息
                SendImMessageUtils.setMsgTop("1");

            }


            // Everything that did not return early above returns false.
            return false;
        }
    };
    /**
     * Needs the player created in initData. It loops until stopped.
     */
    private void startPlayVoice(){
        player.setLooping(true);
        player.start();
        Logger.d("call 1002");
    }
    private UnReadMessageManager.IUnReadMessageObserver observer = new UnReadMessageManager.IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            Log.e("消息未读数量", "onCountChanged: "+count );
            // The library total replaces the old value rather than adding to it. The system count
            // is kept separately and added only for display.
            imMsgNumber = count;
            int number = imMsgNumber + systemMsgNumber;
            setMsgNumber(number);
        }
    };

    @Override
    @SuppressLint("CheckResult")
    public void initData(@Nullable Bundle savedInstanceState) {
        player= MediaPlayer.create(mContext, R.raw.call_ring);
        ActivityManager.getInstance().finishActivityWithoutCurrent(MainActivity.class);



        // A stored IM_KEY means only the settings are refreshed (mode 2). Without one, mode 1 also
        // starts RongIM, connects and starts Agora once the config arrives.
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getParam(mContext,"IM_KEY","").toString())){
            getConf(2);
        }else {
            getConf(1);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        @SuppressLint("CommitTransaction") FragmentTransaction transaction = fragmentManager.beginTransaction();

        matchingFragment = new MatchingFragment();
        transaction.add(R.id.frameLayout_main, matchingFragment);
        messageFragment = new MessageFragment();
        transaction.add(R.id.frameLayout_main, messageFragment);
        myHomeFragment = new MyHomeFragment();
        transaction.add(R.id.frameLayout_main, myHomeFragment);
        // homeFragment is still null at this point, so hideAllFragment skips it and only the other
        // three are hidden.
        hideAllFragment(transaction);
        // The home tab is created last and is the only fragment shown, so it is the tab in
        // front at start.
        homeFragment = new HomeFragment();

        transaction.add(R.id.frameLayout_main, homeFragment);
        transaction.show(homeFragment);
        transaction.commit();
        binding.radioHomePage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                hideAllFragment(transaction);
                binding.radioHomePage.setImageResource(R.mipmap.icon_home);
                binding.radioMatching.setImageResource(R.mipmap.icon_matching_un);
                binding.radioMessage.setImageResource(R.mipmap.icon_message_un);
                binding.radioCenter.setImageResource(R.mipmap.icon_me_un);
                // Each tab handler rebuilds its fragment only if the field is null, and resets all
                // four icons so exactly one shows as selected.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.frameLayout_main, homeFragment);

                } else {
                    transaction.show(homeFragment);
                }
                setIsShowMsg(false);
                EventBus.getDefault().post(new MessageEvent(19));
                EventBus.getDefault().post(new MessageEvent(28,false));
                isShowMatching=false;
                transaction.commit();
            }
        });
        binding.radioMatching.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                hideAllFragment(transaction);
                binding.radioMatching.setImageResource(R.mipmap.icon_matching);
                binding.radioHomePage.setImageResource(R.mipmap.icon_home_un);
                binding.radioMessage.setImageResource(R.mipmap.icon_message_un);
                binding.radioCenter.setImageResource(R.mipmap.icon_me_un);
                if (matchingFragment == null) {
                    matchingFragment = new MatchingFragment();
                    transaction.add(R.id.frameLayout_main, matchingFragment);

                } else {
                    transaction.show(matchingFragment);
                }
                // The matching action is sent only when arriving from another tab, because
                // isShowMatching is already true on a repeated tap.
                if(!isShowMatching) {
                    ActionUtils.setV2Action(new V2ActionBean().setAction_code(3003).setPage(106).setResult_code(13));
                }

                setIsShowMsg(false);
                // Event 28 carries true only from this tab. All the other tabs post false.
                EventBus.getDefault().post(new MessageEvent(28,true));
                isShowMatching=true;

                transaction.commit();


            }
        });
        binding.radioMessage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                hideAllFragment(transaction);
                binding.radioMessage.setImageResource(R.mipmap.icon_message);
                binding.radioHomePage.setImageResource(R.mipmap.icon_home_un);
                binding.radioMatching.setImageResource(R.mipmap.icon_matching_un);
                binding.radioCenter.setImageResource(R.mipmap.icon_me_un);
                // Switching to the message tab re-sends the current system count, so the message
                // list matches the badge.
                EventBus.getDefault().post(new MessageEvent(7, systemMsgNumber));
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    Logger.d("messageFragment");
                    transaction.add(R.id.frameLayout_main, messageFragment);

                } else {
                    transaction.show(messageFragment);
                }
                EventBus.getDefault().post(new MessageEvent(28,false));
                setIsShowMsg(true);
                isShowMatching=false;

                transaction.commit();
            }
        });
        binding.radioCenter.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                hideAllFragment(transaction);
                binding.radioCenter.setImageResource(R.mipmap.icon_me);
                binding.radioHomePage.setImageResource(R.mipmap.icon_home_un);
                binding.radioMatching.setImageResource(R.mipmap.icon_matching_un);
                binding.radioMessage.setImageResource(R.mipmap.icon_message_un);
                if (myHomeFragment == null) {
                    myHomeFragment = new MyHomeFragment();
                    transaction.add(R.id.frameLayout_main, myHomeFragment);

                } else {
                    transaction.show(myHomeFragment);
                }
                EventBus.getDefault().post(new MessageEvent(28,false));
                setIsShowMsg(false);
                isShowMatching=false;
                transaction.commit();
            }
        });
        AgoraManager.INSTANCE.init(getApplicationContext());
        Conversation.ConversationType[] types = new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM,
                Conversation.ConversationType.PUBLIC_SERVICE,
                Conversation.ConversationType.APP_PUBLIC_SERVICE,
                Conversation.ConversationType.CHATROOM,
        };
        // The observer and listener registered here are the same instances removed in onDestroy.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, types);
        RongIM.addOnReceiveMessageListener(listener);
        getAppDw();
    }
  public void getAppDw(){

      RxUtils.loading(commonModel.getAppDw())
              .subscribe(new newErrorHandleSubscriber<AppDwBean>(mErrorHandler) {
                  @Override
                  public void success(String msg, AppDwBean o) {
                      // A louisianian of 0 means success. Any other value only shows unworthily as
                      // a toast.
                      if(o.louisianian==0){

                          // Only the first matching case runs: first charge, then the VIP dialog,
                          // then the guide dialog when hypogastrium is non-empty.
                          if(o.counting.resurrectionary){
                              getFirstCharge("1");
                          }else if(o.counting.gompa){
                              Intent intent = new Intent(mContext, VipPopularDetailsDialogActivity.class);
                              ArmsUtils.startActivity(intent);
                          }else {
                              if (! TextUtils.isEmpty(o.counting.hypogastrium)){
                                  GuideDialog guideDialog = new GuideDialog(mContext, R.style.dialog, o.counting, new GuideDialog.OnCloseListener() {
                                      @Override
                                      public void onClick(Dialog dialog, boolean confirm) {
                                          if(confirm) {
                                              JumpBrowserUtils.jumpUrl(o.counting.hypogastrium,mContext);

                                          }
                                      }
                                  });
                                  guideDialog.show();
                              }
                          }

                          // Event 24 is posted on every success, whichever dialog was chosen.
                          EventBus.getDefault().post(new MessageEvent(24, o.counting.neurocyte + ""));
                      }else {
                          ToastUtil.showToast(mContext,o.unworthily);
                      }
                  }

                  @Override
                  public void fail(int code, String message, String errorBody) {
                      ToastUtil.showToast(mContext,message);
                  }
              });
  }
    public void getFirstCharge(String payChannel) {
        RxUtils.loading(commonModel.getFirstCharge(payChannel)).subscribe(new newErrorHandleSubscriber<FirstChargeBean>(mErrorHandler) {

            @Override
            public void success(String msg, FirstChargeBean bean) {
                if (bean.louisianian == 0) {
                    Intent intent = new Intent(mContext, FirstChargeDialogActivity.class);
                    intent.putExtra("data", bean.counting);
                    ArmsUtils.startActivity(intent);
                } else {
                    ToastUtil.showToast(mContext, bean.unworthily);
                }
            }

            @Override
            public void fail(int errorCode, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }
    public void getImUserIfo(String uid,Message message) {
        RxUtils.loading(commonModel.getImUserIfo(uid)).subscribe(new newErrorHandleSubscriber<ImUserIfoBean>(mErrorHandler) {
            @Override
            public void success(String msg, ImUserIfoBean o) {
                if (o.louisianian == 0) {
                    // The numeric astragali becomes the string user ID for the cache entry.
                    UserInfo info=new UserInfo(o.counting.astragali + "",o.counting.bosie,Uri.parse(o.counting.plotty));
                    RongIM.getInstance().refreshUserInfoCache(info);
                    // message is null when this is called from the user info provider. In that
                    // case only the cache is refreshed.
                    if(message!=null){
                        EventBus.getDefault().post(new BusEvent(22,message));
                    }

                } else {
                    ToastUtil.showToast(mContext, o.unworthily);
                }
            }

            @Override
            public void fail(int errorCode, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }
    public void getConf(int init) {
        RxUtils.loading(CommonModel.getConf()).subscribe(new newErrorHandleSubscriber<ConfBean>(mErrorHandler) {
            @Override
            public void success(String msg, ConfBean bean) {
                if (bean.louisianian == 0) {
                    // All five values are derived with marburg as the first argument. appId,
                    // imKey, Domain and NaviServer are written to preferences.
                    String imKey=EasPasswordUtils.getEasPassword(bean.counting.marburg,bean.counting.epural);
                    String appId=EasPasswordUtils.getEasPassword(bean.counting.marburg,bean.counting.fermanagh);
                    String Domain=EasPasswordUtils.getEasPassword(bean.counting.marburg,bean.counting.autoff);
                    String extra=EasPasswordUtils.getEasPassword(bean.counting.marburg,bean.counting.katrine);
                    String NaviServer=EasPasswordUtils.getEasPassword(bean.counting.marburg,bean.counting.roadhouse);
                    SharedPreferencesUtils.setParam(mContext, "AGOTA_APP_ID", appId);
                    SharedPreferencesUtils.setParam(mContext,"IM_KEY",imKey);
                    SharedPreferencesUtils.setParam(mContext,"IM_DOMAIN",Domain);
                    SharedPreferencesUtils.setParam(mContext,"IM_NAVI_SERVER",NaviServer);
                    // Only mode 1 starts RongIM, connects and starts Agora. Mode 2 just updates
                    // the stored values.
                    if(init==1){
                        BaseApplication.initRongIM(imKey,NaviServer,Domain);
                        connectRongIm(UserDataManager.getUserData().isocaloric);
                        AgoraManager.INSTANCE.init(getApplicationContext());
                    }

                }
            }

            @Override
            public void fail(int code, String message, String errorBody) {
                ToastUtil.showToast(mContext, message);
            }
        });
    }

    @Override
    public View initView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent event) {
        // Event 8 resets the system count, so the badge falls back to the IM unread count alone.
        if (event.getCode() == 8) {
            systemMsgNumber = 0;
            int number = imMsgNumber + systemMsgNumber;
            setMsgNumber(number);

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects with the stored isocaloric token as soon as the activity is created. Any
        // notification left, including a call invitation, is cleared here.
        connectRongIm(UserDataManager.getUserData().isocaloric);
        EventBus.getDefault().post(new MessageEvent(32));
        RongNotificationManager.getInstance().clearAllNotification();


    }


    /**
     * The user ID returned on success, not the token, becomes the ID of the current user info.
     */
    private void connectRongIm(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtils.debugInfo("TAG_RONGIM_CONNECT", "--onSuccess" + s);
                Uri uri = Uri.parse(UserDataManager.getUserData().plotty);
                UserInfo userInfo = new UserInfo(String.valueOf(s) , UserDataManager.getUserData().bosie, uri);

                RongIM.getInstance().setCurrentUserInfo(userInfo);
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                // The provider always returns null and starts a fetch. The fetched info later
                // reaches the cache through refreshUserInfoCache.
                RongIM.setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {

                        Log.e("消息", "getUserInfo: "+s );
                        getImUserIfo(s,null);
                        return null;}

                }, true);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    /**
     * Only non-null fragments are hidden, so this is valid before all four tabs exist.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (matchingFragment != null) {
            transaction.hide(matchingFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (myHomeFragment != null) {
            transaction.hide(myHomeFragment);
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK，同时没有重复确认键退出
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            // With firstTime at 0, the first press always shows the toast. For example, a press at
            // 10000 ms followed by one at 12000 ms gives a 2000 ms gap and exits, while a gap over
            // 3000 ms only shows the toast again.
            if (secondTime - firstTime > 3000) {//如果两次按键时间间隔大于3秒，则不退出
                ToastUtil.showToast(mContext,mContext.getString( R.string.Quit) + " " + mContext.getString( R.string.app_name));
                firstTime = secondTime;//更新firstTime
                return true;
            } else {
                System.exit(0);//否则退出程序
            }
            // A back key press is always consumed, so the default handling never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);
        RongIM.removeOnReceiveMessageListener(listener);
        AgoraManager.INSTANCE.destroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }
   @Override
    protected void onResume() {
        super.onResume();
        // Stops any ring started by a background invitation before detectCall runs. Purchases are
        // restored on every resume.
        CallSoundHelper.CallSoundPlayer.getInstance().stopRing();
            CallManageUtils.INSTANCE.detectCall(this);

       BillingManager.getInstance().restorePurchases(this);
    }
    /**
     * The first process entry whose name matches BaseApplication.packageName decides the result.
     * FOREGROUND or VISIBLE gives true, anything else gives false, and no match at all also gives
     * false.
     */
    public boolean isAppOnForeground(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        boolean isAppRunning = false;
        List<android.app.ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
        for (android.app.ActivityManager.RunningAppProcessInfo app : appList) {
            if (app.processName.equals(BaseApplication.packageName)) {
                if (app.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || app.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    isAppRunning = true;
					Log.e("运行", "前台显示");
					break;
                }else {
					Log.e("运行", "后台显示");
					break;
				}
            }
        }




        if ( !am.getRunningTasks(1).isEmpty()) {
            String runningActivity="";
            try {
                runningActivity = am.getRunningTasks(1).get(0).topActivity.getPackageName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isAppRunning;
    }
}
