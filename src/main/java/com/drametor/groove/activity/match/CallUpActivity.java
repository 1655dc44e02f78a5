/*
 * Runs one video call screen for both the caller (type 1) and the answerer (type 2), driven by a
 * CallContentBean read from the intent. It rings, joins an Agora RTC channel through AgoraManager
 * for video, and logs into an Agora RTM client for in-call text, gift and ask-for-gift messages. A
 * one-second Timer drives the call clock, the 50-second ringing timeout, the ask-for-gift progress
 * ring and a server ping every 30 seconds; ping results can start a TimerUtil countdown that ends
 * the call at zero. Events come in from agEventHandler, the RTM listener, EventBus MessageEvents
 * and click listeners, and the call-ending ones go through hangup, which reports to the server,
 * leaves the channel and finishes the activity one second later.
 */
package com.drametor.groove.activity.match;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityManager;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.CallReportActivity;
import com.drametor.groove.activity.RechargeDialogActivity;
import com.drametor.groove.activity.VipPopularDetailsDialogActivity;
import com.drametor.groove.adapter.match.ChatMessageAdapter;
import com.drametor.groove.agora.AgoraEventHandler;
import com.drametor.groove.agora.AgoraManager;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.CallContentBean;
import com.drametor.groove.bean.GetPingBean;
import com.drametor.groove.bean.GiftsBean;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.bean.RefreshRtmTokenBean;
import com.drametor.groove.bean.RtmChatBean;
import com.drametor.groove.bean.TranslateBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.CallManageUtils;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.RTMUtils;
import com.drametor.groove.utils.SendImMessageUtils;
import com.drametor.groove.utils.SharedPreferencesUtils;
import com.drametor.groove.utils.TimerUtil;
import com.drametor.groove.utils.ToastUtil;
import com.drametor.groove.utils.dialog.GiftDialogFragment;
import com.drametor.groove.utils.dialog.PublicHintDialog;
import com.drametor.groove.view.CirclePercentView;

import app.ui.binding.CallUpBinding;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.rong.imkit.config.RongConfigCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import event.BusEvent;
import event.MessageEvent;
import app.permission.PermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shared state is split between the UI thread, the Agora and RTM callback threads and several
 * java.util.Timer threads, so view changes from those threads are posted with runOnUiThread or
 * through handler.
 */
public class CallUpActivity extends BaseArmActivity {
    /**
     * Becomes true when a remote user joins or when accept succeeds; it gates the tap-to-toggle of
     * the function views and decides whether a confirmed back press also sends the "1001" call
     * message.
     */
    private boolean isCalling = false;//正在通话
    private AssetManager assetManager;
    //是否点击了举报
    private boolean isClickReport = false;
    //举报页面返回后需要弹出充值
    private boolean isShowRecharge = false;

    /**
     * Created by initTimerUtil only when getPing starts a countdown; it is stopped before each
     * restart, when it reaches zero and in onDestroy.
     */
    private TimerUtil timerUtil;
    /**
     * Agora delivers these callbacks on its own thread, so each handler that touches views or
     * calls hangup wraps the work in runOnUiThread. The handler is registered in
     * initializeAndJoinChannel and removed in leaveAgoraChannel or by the caller's cancel button.
     */
    private AgoraEventHandler agEventHandler = new AgoraEventHandler() {


        /**
         * 加入频道成功回调
         */
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
        }


        /**
         * 有用户加入频道
         *
         * @param uid     用户id
         * @param elapsed 加入频道时间
         */
        @Override
        public void onUserJoined(int uid, int elapsed) {
            // A remote user joining is what marks the call as connected, for both roles.
            Log.e("声网", "onUserJoined: " + elapsed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The loading spinner stays up until onFirstRemoteVideoFrame hides it once the
                    // first remote frame is decoded.
                    binding.pbLoad.setVisibility(View.VISIBLE);
                    setRemoteVideoView(uid);
                    binding.rlCallUpView.setVisibility(View.GONE);
                    binding.lrRemoteVideo.setVisibility(View.VISIBLE);
                    binding.rlCallFunctionView.setVisibility(View.VISIBLE);
                    binding.flMsg.setVisibility(View.VISIBLE);
                    isCalling = true;
                    isShowFunctionView = true;
                    // setCallingUi also sends the first ping at once, rather than waiting for the
                    // next 30-second tick.
                    setCallingUi(data);
                    if (player != null)
                        player.stop();
                    // Setting isCallConnected switches the one-second tick from the
                    // ringing-timeout branch to the call-clock branch.
                    isCallConnected = true;
                    // Before connection allTime counts ringing seconds for the 50-second timeout;
                    // resetting it here makes the clock, the 30-second ping interval, the
                    // max_duration comparison and the review threshold all count from connection.
                    allTime = 0;
                }
            });
        }

        /**
         * 第1帧远端解码回调
         *
         * @param uid
         * @param width   宽
         * @param height  高
         * @param elapsed 加入频道到完成首帧解码之前经历的时间
         */
        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.pbLoad.setVisibility(View.GONE);
                }
            });
        }

        /**
         * 有用户离开回调/掉线
         *
         * @param uid    离开用户的ID
         * @param reason 用户离开的原因
         */
        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            runOnUiThread(() -> {
                // A MessageEvent of type 20 goes to the other EventBus subscribers first; hangup
                // then runs with type 1, so no automatic-hang-up screen is opened.
                EventBus.getDefault().post(new MessageEvent(20));
                Log.e("声网", "onUserOffline: " + uid);
                hangup(data.channel, "onUserOffline用户离开", 1);
            });
        }

        @Override
        public void onError(int err) {
            super.onError(err);
        }

        /**
         * 被服务器踢出频道时挂断
         */
        @Override
        public void onConnectionStateChanged(final int state, final int reason) {
            super.onConnectionStateChanged(state, reason);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the failed state combined with the banned-by-server reason ends the
                    // call; every other connection change is left alone here.
                    if (state == Constants.CONNECTION_STATE_FAILED && reason == Constants.CONNECTION_CHANGED_BANNED_BY_SERVER) {
                        hangup(data.channel, "被踢出房间", 1);
                    }
                }
            });
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            super.onRtcStats(stats);
            Log.e("声网", "onRtcStats: " + stats.totalDuration);
        }
    };

    /**
     * Created in RTMInit; chat and gift messages are sent through it, and it is logged out in
     * hangup's success branch and in onDestroy.
     */
    private RtmClient mRtmClient;
    /**
     * Filled by the Dagger component built in setupActivityComponent. follow and sendGift call
     * this instance, the other requests use static CommonModel methods, and getPing returns early
     * while this field is still null.
     */
    @Inject
    CommonModel commonModel;
    /**
     * Timer tasks run on their own threads and post here so the gift panels are changed on the
     * thread that created the handler. What 1 hides the sent-gift banner, what 2 hides the
     * ask-for-gift panel, and what 3 replays the last received RTM message.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    binding.rlSendGift.setVisibility(View.GONE);
                    // Putting giftNumber back to 1 ends the "X n" combo once the banner has
                    // disappeared, so the next gift starts a new count.
                    giftNumber = 1;
                    giftIsShow = false;
                    break;
                case 2:
                    binding.rlAskForGift.setVisibility(View.GONE);
                    askGiftIsShow = false;
                    // Resetting askGiftShowTime stops the one-second tick from advancing the ring,
                    // and setData(10, 0) draws it empty again.
                    askGiftShowTime = 0;
                    setData(10, 0f, binding.circlePercent);
                    break;
                case 3:
                    if (RtmMsg != null) {
                        processRtmMsg(RtmMsg);
                    }
                    break;
            }
        }
    };

    //获取系统音量大小
    private int getStreamVolume(Activity activity, int streamType) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(streamType);
    }

    //系统Volume值
    private int volume;

    private CallUpBinding binding;
    /**
     * Must be present in the intent under "data": initData reads data.channel straight away, and
     * hangup, getPing and the timers read it later.
     */
    private CallContentBean data;//通话数据
    /**
     * Read from the intent extra "type" with default 0; with 0, setUi and setCallingUi match no
     * case and initializeAndJoinChannel never joins.
     */
    private int type;//1拨打 2接听
    private Context mContext;
    private MediaPlayer player = null;
    private Loading loading;
    private String channelName = "";
    /**
     * Set in setUi from the local side's rtc_token: sender's for the caller, target_user's for the
     * answerer.
     */
    private String token = "";
    /**
     * The RTM login token comes from the stored user data; refreshRtmToken can log in again with a
     * newer one.
     */
    private String RTMToken = "";
    private String appId;
    private ChannelMediaOptions options;
    private String myUserId = "";
    /**
     * The peer's id, used as the RTM peer for chat and gift messages, as the target of call
     * messages and as the follow and gift receiver.
     */
    private String otherSideId = "";//对方userId
    private ChatMessageAdapter rtmChatAdapter;
    /**
     * Written on the RTM callback thread each time a message is parsed, and read by handler case
     * 3.
     */
    private RtmChatBean RtmMsg;//接收的消息
    /**
     * Holds the most recently built outgoing or incoming message; processRtmMsg and sendGift
     * overwrite it before adding it to the lists.
     */
    private RtmChatBean rtmChatBean;//发送的消息
    /**
     * Incremented once per tick of timer, both while ringing and during the call; onUserJoined
     * resets it to 0.
     */
    private int allTime = 0;
    private int currentTime = 0;
    /**
     * Taken from pingData.pooka in getPing when the call's uprice_mode is 0, and compared with
     * allTime to get the seconds left.
     */
    private int max_duration = 0;//最大拨打时间
    private int countdown_duration = 0;
    private boolean isShowFunctionView = false;
    private boolean isFollow = false;//当前用户是否关注
    /**
     * Collects incoming gift and ask-for-gift entries; ask-for-gift entries go only here, never
     * into chatList.
     */
    private List<RtmChatBean> giftChatList = new ArrayList<>();//礼物列表
    /**
     * The adapter holds this same list, so rows appear by appending here and calling
     * notifyDataSetChanged; rows are only ever appended, never removed.
     */
    private List<RtmChatBean> chatList = new ArrayList<>();//聊天列表
    /**
     * Set from MessageEvent type 11 before sendGift runs with type 1, so the success branch can
     * copy its fields into the outgoing gift message.
     */
    private GiftsBean.CountingBean.RodsterBean gift;//当前赠送礼物
    private GetPingBean.CountingBean pingData;//保持通话返回值
    /**
     * Loaded by getGifts; the gift button opens the dialog only once this is non-null, and its
     * computation field is updated from the sendGift and getPing results.
     */
    private GiftsBean.CountingBean giftBean;//礼物列表
    /**
     * The local user as shown in chat rows: sender for the caller, target_user for the answerer.
     */
    private RtmChatBean.UserBean chatUser;//发送消息用户
    //视讯计时
    Timer timer = new Timer();

    //通话倒计时
    private long COUNT_TIME = 10 * 60L;
    /**
     * Both start at 600 seconds; getPing overwrites them with max_duration minus allTime before
     * starting the countdown, and each countdown tick decrements currConnTimes.
     */
    private long currConnTimes = 10 * 60L;

    /**
     * Set only in onUserJoined; while false, the tick counts toward the 50-second ringing timeout
     * instead of the call clock.
     */
    private boolean isCallConnected = false;
    /**
     * The combo count shown as "X n" on the sent-gift banner; sendGift raises it when sends are at
     * most 3000 ms apart.
     */
    private int giftNumber = 1;//赠送礼物次数
    /**
     * Starts at 0, so the first successful send is always far more than 3000 ms after it and keeps
     * the count at 1.
     */
    private long lastTime = 0;//上次赠送礼物时间
    private long time = System.currentTimeMillis();
    private boolean askGiftIsShow = false;//请求礼物是否显示
    /**
     * Seconds the ask-for-gift panel has been shown, counted by the tick while askGiftIsShow is
     * true and drawn as a fraction of 10 on circlePercent.
     */
    private int askGiftShowTime = 0;
    private boolean giftIsShow = false;//礼物是否显示
    /**
     * A copy of the requested gift from an incoming type 8 message; tvSend sends it through
     * sendGift with type 2.
     */
    private RtmChatBean.GiftBean askForGiftData;//请求礼物数据
    Timer giftTimer;//礼物计时器
    /**
     * Requested before the caller joins in initData and again before the answerer's accept call.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component that fills the @Inject commonModel field.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public View initView() {
        // binding is assigned here; every other method reaches the views through it.
        binding = CallUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        /**
         * 通话期间关闭融云前台提示音和震动
         */
        RongConfigCenter.featureConfig().setSoundInForeground(false);
        // onDestroy turns foreground sound and vibration back on.
        RongConfigCenter.featureConfig().setVibrateInForeground(false);
        CallManageUtils.INSTANCE.clearCallData();
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays;
        // FLAG_KEEP_SCREEN_ON stops the screen sleeping during the call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // INVISIBLE keeps the layout space of the countdown and gift panels; getPing, incoming RTM
        // messages and sendGift show them later.
        binding.lrCountdown.setVisibility(View.INVISIBLE);
        binding.rlAskForGift.setVisibility(View.INVISIBLE);
        binding.rlSendGift.setVisibility(View.INVISIBLE);
        // The block below dereferences data at once, so the intent must carry a CallContentBean
        // under "data".
        if (getIntent() != null) {
            data = (CallContentBean) getIntent().getSerializableExtra("data");
            type = getIntent().getIntExtra("type", 0);
        }
        mContext = this;
        channelName = data.channel;
        // myUserId is later passed through Integer.parseInt as the Agora uid, so the stored count
        // must fit in an int.
        myUserId = UserDataManager.getAstragaliCount() + "";
        RTMToken = UserDataManager.getUserData().undefinable;
        // Started looping in setUi; stopped on connection, accept or hangup, and released in
        // onDestroy.
        player = MediaPlayer.create(mContext, R.raw.call_ring);
        // setUi fills token, otherSideId and chatUser, which the join, chat, follow and gift code
        // read later.
        setUi(data);
        setOnClick();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerChat.setLayoutManager(manager);
        // The adapter is given chatList itself, not a copy, so later appends show up after a
        // notify call.
        rtmChatAdapter = new ChatMessageAdapter(R.layout.item_call_up_chat_details, chatList);
        binding.recyclerChat.setAdapter(rtmChatAdapter);
        rtmChatAdapter.notifyDataSetChanged();
        rtmChatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a second tap that comes too soon after the first, so one row doesn't
                // send two translation requests.
                if (FastClickUtil.isFastDoubleClick()) return;

                switch (view.getId()) {
                    case R.id.lr_translate:
                        // Only rows not yet translated start a request; isTranslateing marks the
                        // row as in progress until getTranslate's success clears it and stores the
                        // text.
                        if (!chatList.get(position).isTranslate) {
                            chatList.get(position).isTranslateing = true;
                            rtmChatAdapter.notifyItemChanged(position);
                            getTranslate(BaseApplication.language, chatList.get(position).text, position);
                        }
                        break;
                }
            }
        });
        // appId must be read before RTMInit, which passes it to RtmClient.createInstance; the key
        // falls back to an empty string.
        appId = SharedPreferencesUtils.getParam(mContext, "AGOTA_APP_ID", "").toString();
        // RTMInit rethrows any creation or login failure as a RuntimeException, which propagates
        // out of initData.
        RTMInit(mContext);
        //声网权限申请
        PermissionHelper.INSTANCE.requestPermissions(mContext, new PermissionHelper.PermissionCallback() {
            @Override
            public void showPermissionGranted(@Nullable String permission) {
                initializeAndJoinChannel();
            }
        }, REQUESTED_PERMISSIONS);
        //获取礼物列表
        getGifts("1");
        // Runs on the Timer's thread after a one-second delay and then every second; view updates
        // are posted with runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    //视讯计时,
                    allTime = allTime + 1;
                    if (isCallConnected) {
                        runOnUiThread(() -> binding.tvCallTime.setText(TimerUtil.secondConvertHourMinSecond(Long.valueOf(allTime))));
                        //礼物弹窗计时
                        if (askGiftIsShow) {
                            askGiftShowTime = askGiftShowTime + 1;
                            // The ring shows askGiftShowTime out of 10 seconds; 4 seconds gives 4
                            // * 100 / 10 = 40 percent.
                            runOnUiThread(() -> setData(10, (float) (askGiftShowTime), binding.circlePercent));
                        }
                    } else {
                        // If no remote user has joined after 50 ticks, the tick timer is
                        // cancelled, the "1001" call message goes to the other side and the call
                        // is hung up; this applies to both roles.
                        if (allTime >= 50) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            SendImMessageUtils.sendCallUpMsg(otherSideId, "1001", null, null, mContext, mErrorHandler);
                            CallUpActivity.this.hangup(data.channel, "超时未接听", 1);
                        }
                    }
                    //通话计时
                    if (allTime % 30 == 0 && allTime >= 30) {
                        getPing(data.channel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1 * 1000, 1 * 1000);


    }

    /**
     * 初始化和加入AGORA频道
     */
    private void initializeAndJoinChannel() {
        // The handler is given the channel name and registered before any join, so the join and
        // user callbacks reach it.
        agEventHandler.setRoomChannel(channelName);
        AgoraManager.INSTANCE.addListener(agEventHandler);
        AgoraManager.INSTANCE.switchCameraIfNeeded();
        AgoraManager.INSTANCE.setVideoEnabled(true);
        options = new ChannelMediaOptions();// 频道配置
        // Both roles publish as broadcasters in the live-broadcasting profile, so each side sends
        // its own video.
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;//直播频道频道角色
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;//互动类型
        AgoraManager.INSTANCE.setRole(Constants.CLIENT_ROLE_BROADCASTER);

        // Only the caller joins here, after setting up its local preview; the answerer joins in
        // accept once the server confirms.
        if (type == 1) {
            setupLocalVideo(Integer.parseInt(myUserId));
            AgoraManager.INSTANCE.joinChannel(token, channelName, Integer.parseInt(myUserId));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys still fall through to super.onKeyDown below, so the system volume changes as
        // usual; Agora's playback volume is set from the index read before that.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            volume = getStreamVolume(this, AudioManager.STREAM_MUSIC);
            volume = volume * 25;
            AgoraManager.INSTANCE.adjustPlaybackVolume(volume);
        }
        // Back is consumed and replaced by a confirmation dialog; a confirmed exit hangs up, and
        // before the call has connected it also sends the "1001" call message to the other side.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            new PublicHintDialog(mContext, R.style.dialog, mContext.getString(R.string.enf_call_hint), new PublicHintDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        CallUpActivity.this.hangup(data.channel, "用户主动挂断", 1);
                        if (!isCalling) {
                            SendImMessageUtils.sendCallUpMsg(otherSideId, "1001", null, null, mContext, mErrorHandler);
                        }
                    }
                    dialog.dismiss();
                }
            }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //设置拨打者UI
    private void setUi(CallContentBean data) {
        // The ringtone starts for both roles and keeps looping until a connection, accept or
        // hangup stops it.
        this.startPlayVoice();
        // Each side shows the other party and joins with its own token: the caller shows
        // target_user and uses sender's token, the answerer the reverse. Only the answerer sees
        // the answer controls, and only the caller sees the cancel button.
        switch (type) {
            case 1:
                Glide.with(mContext).load(data.target_user.avatar).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.imgAvatar);
                Glide.with(mContext).load(data.target_user.avatar).placeholder(R.mipmap.icon_matching_home_bg).error(R.mipmap.icon_matching_home_bg).into(binding.imgBg);
                binding.tvName.setText(data.target_user.nickname);
                binding.tvAddress.setText(data.target_user.country);
                binding.tvCallType.setText(mContext.getString(R.string.Connecting));
                binding.lrAnswerParty.setVisibility(View.GONE);
                binding.imgCallParty.setVisibility(View.VISIBLE);
                token = data.sender.rtc_token;
                isFollow = data.target_user.follow;
                otherSideId = data.target_user.id;
                chatUser = new RtmChatBean.UserBean();
                chatUser.userId = data.sender.id;
                chatUser.avatar = data.sender.avatar;
                chatUser.nickname = data.sender.nickname;
                break;
            case 2:
                Glide.with(mContext).load(data.sender.avatar).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.imgAvatar);
                Glide.with(mContext).load(data.sender.avatar).placeholder(R.mipmap.icon_matching_home_bg).error(R.mipmap.icon_matching_home_bg).into(binding.imgBg);
                binding.tvName.setText(data.sender.nickname);
                binding.tvAddress.setText(data.sender.country);
                binding.tvCallType.setText(mContext.getString(R.string.Calling));
                binding.lrAnswerParty.setVisibility(View.VISIBLE);
                binding.imgCallParty.setVisibility(View.GONE);
                token = data.target_user.rtc_token;
                isFollow = data.sender.follow;
                otherSideId = data.sender.id;
                chatUser = new RtmChatBean.UserBean();
                chatUser.userId = data.target_user.id;
                chatUser.avatar = data.target_user.avatar;
                chatUser.nickname = data.target_user.nickname;
                break;
        }
    }

    //连接开始播放语音
    private void startPlayVoice() {
        // Looping keeps the ring going for as long as the call rings; it plays until stop is
        // called.
        player.setLooping(true);
        player.start();
    }

    /**
     * Fills the in-call header with the same party setUi showed, picks the follow icon from
     * isFollow, and pings at once so countdown data arrives without waiting for the 30-second
     * tick.
     */
    private void setCallingUi(CallContentBean data) {
        switch (type) {
            case 1:
                Glide.with(getBaseContext()).load(data.target_user.avatar).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.imgAvatars);
                binding.tvNameAlt.setText(data.target_user.nickname);
                binding.tvAddressAlt.setText(data.target_user.country);
                break;
            case 2:
                Glide.with(getBaseContext()).load(data.sender.avatar).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.imgAvatars);
                binding.tvNameAlt.setText(data.sender.nickname);
                binding.tvAddressAlt.setText(data.sender.country);
                break;
        }
        if (isFollow) {
            binding.imgFollow.setBackgroundResource(R.mipmap.icon_call_follow);
        } else {
            binding.imgFollow.setBackgroundResource(R.mipmap.icon_call_follow_un);
        }
        getPing(data.channel);
    }


    private void setOnClick() {
        //视频通话接听挂断
        binding.imgCallHangUp.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                SendImMessageUtils.sendCallUpMsg(otherSideId, "1002", null, null, mContext, mErrorHandler);
                CallUpActivity.this.hangup(data.channel, "接听方挂断", 1);
            }
        });
        //接听
        binding.imgCallAnswer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Permissions are checked again at answer time, and accept runs only from the
                // granted callback.
                PermissionHelper.INSTANCE.requestPermissions(mContext, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void showPermissionGranted(@Nullable String permission) {
                        CallUpActivity.this.accept(data.channel);
                    }
                }, REQUESTED_PERMISSIONS);

            }
        });

        //视频通话取消拨打
        binding.imgCallParty.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The caller's cancel leaves the channel and drops the listener right here, which
                // is why hangup skips leaveAgoraChannel when given this same reason text.
                AgoraManager.INSTANCE.stopPreview();
                AgoraManager.INSTANCE.leaveChannel("挂断接口");
                if (agEventHandler != null) {
                    AgoraManager.INSTANCE.removeListener(agEventHandler);
                }
                CallUpActivity.this.hangup(data.channel, "拨打方挂断", 1);
                SendImMessageUtils.sendCallUpMsg(data.target_user.id + "", "1001", null, null, mContext, mErrorHandler);
            }
        });
        //点击屏幕
        binding.rlCallFunctionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps act only during a call. hideSoftInputFromWindow returns true when it closed
                // a keyboard, so a tap while typing just closes the keyboard; otherwise it toggles
                // the function area, call clock and chat.
                if (isCalling) {
                    try {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
                            imm.hideSoftInputFromWindow(CallUpActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        } else {
                            if (isShowFunctionView) {
                                binding.rlFunctionView.setVisibility(View.GONE);
                                binding.tvCallTime.setVisibility(View.GONE);
                                binding.flMsg.setVisibility(View.GONE);
                                // The sent-gift banner follows the toggle only while a banner is
                                // showing.
                                if (giftIsShow) {
                                    binding.rlSendGift.setVisibility(View.INVISIBLE);
                                }
                                isShowFunctionView = false;
                            } else {
                                binding.rlFunctionView.setVisibility(View.VISIBLE);
                                binding.tvCallTime.setVisibility(View.VISIBLE);
                                binding.flMsg.setVisibility(View.VISIBLE);
                                if (giftIsShow) {
                                    binding.rlSendGift.setVisibility(View.VISIBLE);
                                }
                                isShowFunctionView = true;
                            }
                        }
                    } catch (Exception e) {
                        // If closing the keyboard throws, the views are still toggled, but the
                        // sent-gift banner is left as it is.
                        if (isShowFunctionView) {
                            binding.rlFunctionView.setVisibility(View.GONE);
                            binding.tvCallTime.setVisibility(View.GONE);
                            binding.flMsg.setVisibility(View.GONE);
                            isShowFunctionView = false;
                        } else {
                            binding.rlFunctionView.setVisibility(View.VISIBLE);
                            binding.tvCallTime.setVisibility(View.VISIBLE);
                            binding.flMsg.setVisibility(View.VISIBLE);
                            isShowFunctionView = true;
                        }
                    }
                }
            }
        });
        //关注
        binding.imgFollow.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Sends "0" to unfollow when already following and "1" otherwise; isFollow and the
                // icon change only when the request succeeds.
                if (isFollow) {
                    CallUpActivity.this.follow(otherSideId, "0");
                } else {
                    CallUpActivity.this.follow(otherSideId, "1");
                }
            }
        });
        //礼物
        binding.imgGift.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Without a loaded gift list the tap only requests it again, and a later tap opens
                // the dialog.
                if (giftBean != null) {
                    giftDialogFragment(giftBean);
                } else {
                    CallUpActivity.this.getGifts("1");
                }
            }
        });
        //切换摄像头
        binding.imgChange.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                AgoraManager.INSTANCE.switchCamera();
            }
        });
        //结束通话
        binding.imgFinish.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                new PublicHintDialog(mContext, R.style.dialog,
                        mContext.getString(R.string.enf_call_hint), new PublicHintDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            CallUpActivity.this.hangup(data.channel, "用户主动挂断", 1);
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        //举报
        binding.imgReport.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ArmsUtils.startActivity(new Intent(mContext, CallReportActivity.class));
                // Marks that the report screen was opened, so the countdown defers its recharge
                // prompt to onResume.
                isClickReport = true;
            }
        });
        //充值
        binding.lrCountdown.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type", 1));
            }
        });
        //请求礼物的赠送
        binding.tvSend.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Nothing is sent until an ask-for-gift message has filled askForGiftData; type 2
                // makes sendGift describe the requested gift.
                if (askForGiftData != null)
                    sendGift(otherSideId, askForGiftData.id + "", 2);
            }
        });
        //发送消息
        binding.editMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, send and done actions all send. Blank or whitespace-only input shows a
                // toast; otherwise the trimmed text goes out as a type 1 RtmChatBean in JSON to
                // otherSideId and is also added to the local list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (TextUtils.isEmpty(binding.editMsg.getText().toString().trim())) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.Please_enter_and_send));
                    } else {
                        Gson gson = new Gson();
                        rtmChatBean = new RtmChatBean(1, data.channel, chatUser, binding.editMsg.getText().toString().trim());
                        String msg = gson.toJson(rtmChatBean);
                        RTMUtils.sendRTMMessage(otherSideId, msg, mRtmClient);
                        chatList.add(rtmChatBean);
                        // Scrolling is skipped while the list holds a single row.
                        if (chatList.size() - 1 != 0) {
                            binding.recyclerChat.scrollToPosition(chatList.size() - 1);
                        }

                        rtmChatAdapter.notifyDataSetChanged();
                    }
                    // The keyboard is hidden and the field cleared for blank input too;
                    // getCurrentFocus() can return null, and any exception here is ignored.
                    try {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(CallUpActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        binding.editMsg.setText("");
                    } catch (Exception e) {

                    }
                    return true;
                }
                return false;
            }
        });
    }

    //声网设置本地视频（本地预览视频）
    private void setupLocalVideo(int userId) {
        // setZOrderOnTop and setZOrderMediaOverlay draw the local preview surface above the remote
        // one; each call adds a new SurfaceView to the container.
        FrameLayout container = (FrameLayout) findViewById(R.id.local_video_view_container);
        // Create a SurfaceView object and add it as a child to the FrameLayout.
        SurfaceView surfaceView = new SurfaceView(mContext);
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
        container.addView(surfaceView);
        VideoCanvas videoCanvas = new VideoCanvas(surfaceView, Constants.RENDER_MODE_HIDDEN, userId);
        AgoraManager.INSTANCE.setupLocalVideo(videoCanvas);
    }

    // Setup remote video to render your remote users.
    private void setRemoteVideoView(int userId) {
        // Do not forget to set the remote video view's uid.
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        // The remote surface stays below the local overlay; each onUserJoined adds another
        // SurfaceView to this container.
        SurfaceView videoSurface = new SurfaceView(mContext);
        videoSurface.setZOrderMediaOverlay(false);
        container.addView(videoSurface);
        AgoraManager.INSTANCE.setupRemoteVideo(new VideoCanvas(videoSurface, Constants.RENDER_MODE_HIDDEN, userId));
    }

    //实例化RTM登录
    public void RTMInit(Context mContext) {
        try {
            // Listener callbacks come on the RTM thread; onMessageReceived parses the text as an
            // RtmChatBean, stores it in RtmMsg and hands it to processRtmMsg on the UI thread.
            mRtmClient = RtmClient.createInstance(mContext, appId, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(final int state, int reason) {
                    String content = "Connection state changed to " + state + "Reason: " + reason + "\n";
                    Log.e("RTM", "onConnectionStateChanged: " + content);
                }

                @Override
                public void onTokenExpired() {

                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> status) {

                }

                @Override
                public void onMessageReceived(RtmMessage message, String peerId) {
                    String msg = "Message received from " + peerId + " Message: " + message.getText() + "\n";
                    Log.e("RTM", "onMessageReceived: " + msg);
                    Gson gson = new Gson();
                    final RtmChatBean received = gson.fromJson(message.getText(), RtmChatBean.class);
                    RtmMsg = received;
                    CallUpActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            processRtmMsg(received);
                        }
                    });
                }

                @Override
                public void onTokenPrivilegeWillExpire() {

                }
            });
            if (mRtmClient != null) {
                // The client logs in with the stored RTM token under myUserId, the same id used as
                // the Agora uid.
                RTMUtils.RTMLogin(mRtmClient, RTMToken, myUserId);
            }
        } catch (Exception e) {
            // Any failure in creating the client or logging in becomes a RuntimeException with a
            // fixed message.
            throw new RuntimeException("RTM initialization failed!");
        }
    }

    //设置进度条
    private void setData(int maxIntegral, Float mTotalTimeSeconds, CirclePercentView mHealthView) {
        // Fills the ring as a percentage of maxIntegral; with maxIntegral 10 and 3 seconds, 3 *
        // 100 / 10 = 30 percent.
        float percent = mTotalTimeSeconds * 100 / maxIntegral;
        mHealthView.setPercentage(percent);
    }

    //处理rtm消息
    private void processRtmMsg(RtmChatBean rtmBean) {
        // Only types 1 (text), 4 (gift) and 8 (ask for gift) are handled; any other type is
        // ignored. Each case builds a fresh bean from the received channel, user, text and gift.
        switch (rtmBean.type) {
            case 1://文本消息
                rtmChatBean = new RtmChatBean(1, rtmBean.channel, rtmBean.user, rtmBean.text, null);
                chatList.add(rtmChatBean);
                if (chatList.size() - 1 != 0) {
                    binding.recyclerChat.scrollToPosition(chatList.size() - 1);
                }
                rtmChatAdapter.notifyDataSetChanged();
                break;
            case 4://礼物消息
                rtmChatBean = new RtmChatBean(4, rtmBean.channel, rtmBean.user, rtmBean.text, rtmBean.gift);
                giftChatList.add(rtmChatBean);
                chatList.add(rtmChatBean);
                if (chatList.size() - 1 != 0) {
                    binding.recyclerChat.scrollToPosition(chatList.size() - 1);
                }
                rtmChatAdapter.notifyDataSetChanged();
                // Cancelling the pending hide lets a new gift keep its banner for a full 3
                // seconds; the ask panel and its ring are also cleared, since a gift answers a
                // request.
                if (giftTimer != null) {
                    giftTimer.cancel();
                }
                askGiftIsShow = false;
                askGiftShowTime = 0;
                setData(10, Float.valueOf(0), binding.circlePercent);
                giftIsShow = true;
                binding.rlSendGift.setVisibility(View.VISIBLE);
                binding.rlAskForGift.setVisibility(View.GONE);
                binding.tvNameGift.setText(rtmChatBean.user.nickname);
                Glide.with(mContext).load(rtmChatBean.user.avatar).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.imgAvatarGift);
                Glide.with(mContext).load(rtmChatBean.gift.icon).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.imgSendGift);
                // After 3 seconds handler message 1 hides the banner and resets the combo count.
                giftTimer = new Timer();
                giftTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }, 3 * 1000);
                break;
            case 8://索要礼物
                rtmChatBean = new RtmChatBean(8, rtmBean.channel, rtmBean.user, rtmBean.text, rtmBean.gift);
                giftChatList.add(rtmChatBean);
                // A new request cancels any pending banner hide and restarts the ring at 0; the
                // tick then fills it while askGiftIsShow is true.
                if (giftTimer != null) {
                    giftTimer.cancel();
                }
                askGiftIsShow = true;
                askGiftShowTime = 0;
                giftIsShow = false;
                Glide.with(mContext).load(rtmChatBean.gift.icon).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.imgAskForGift);
                // The requested gift is copied field by field so tvSend can send it later, even
                // after rtmChatBean has been replaced.
                askForGiftData = new RtmChatBean.GiftBean();
                askForGiftData.id = rtmBean.gift.id;
                askForGiftData.anim = rtmBean.gift.anim;
                askForGiftData.icon = rtmBean.gift.icon;
                askForGiftData.name = rtmBean.gift.name;
                askForGiftData.price = rtmBean.gift.price;
                // After 10 seconds handler message 2 hides the panel and empties the ring, unless
                // a sent or received gift cancels this timer first.
                giftTimer = new Timer();
                giftTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                }, 10 * 1000);
                binding.rlSendGift.setVisibility(View.GONE);
                binding.rlAskForGift.setVisibility(View.VISIBLE);
                break;
        }

    }

    //赠送礼物弹窗
    private void giftDialogFragment(GiftsBean.CountingBean bean) {
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager(); // 若使用getFragmentManager()则会返回系统自带的包，这可能会发生一些异常
        // The dialog gets the loaded gift list under "data" and type 2 as arguments.
        GiftDialogFragment giftDialog = new GiftDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putInt("type", 2);
        giftDialog.setArguments(bundle);
        giftDialog.show(fm, "giftDialogFragment");
    }

    /**
     * 打开接听
     *
     * @param channelName 频道名
     */
    public void accept(String channelName) {
        // Asks the server to accept the call. On louisianian 0 the answerer joins with its token
        // and uid, sets up local video, switches to the call view and stops ringing; 1 hangs up,
        // and any other value shows the server text. isCallConnected and the allTime reset still
        // come from onUserJoined when the caller's stream arrives.
        RxUtils.loading(CommonModel.accept(channelName)).subscribe(new newErrorHandleSubscriber<PublicBean>
                (mErrorHandler) {
            @Override
            public void success(String msg, PublicBean data) {
                if (data.louisianian == 0) {
                    AgoraManager.INSTANCE.joinChannel(token, CallUpActivity.this.channelName, Integer.parseInt(myUserId));
                    setupLocalVideo(Integer.parseInt(myUserId));
                    binding.rlCallUpView.setVisibility(View.GONE);
                    binding.lrRemoteVideo.setVisibility(View.VISIBLE);
                    binding.rlCallFunctionView.setVisibility(View.VISIBLE);
                    binding.flMsg.setVisibility(View.VISIBLE);
                    isCalling = true;
                    isShowFunctionView = true;
                    // Inside this callback data is the response, so the call bean is reached
                    // through CallUpActivity.this.data.
                    setCallingUi(CallUpActivity.this.data);
                    if (player != null) {
                        player.stop();
                    }
                } else if (data.louisianian == 1) {
                    CallUpActivity.this.hangup(CallUpActivity.this.data.channel, "接听已结束", 1);
                } else {
                    ToastUtil.showToast(mContext, data.unworthily);
                }
            }

            @Override
            public void fail(int errorNo, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    /**
     * 通话结束
     *
     * @param channelName 频道名
     * @param msg         挂断原因
     * @param type        1普通挂断 2余额不足倒计时结束
     */
    public void hangup(String channelName, String msg, int type) {
        // Closes the keyboard and any open recharge or VIP dialog activity first. Type 2, used
        // only when the countdown reaches zero, also opens AutomaticHangUpActivity with the call
        // data.
        hideKeyboard(binding.editMsg);
        ActivityManager.getInstance().finishActivity(RechargeDialogActivity.class);
        ActivityManager.getInstance().finishActivity(VipPopularDetailsDialogActivity.class);
        if (type == 2) {
            ArmsUtils.startActivity(new Intent(mContext, AutomaticHangUpActivity.class).putExtra("type", 2).putExtra("data", data));
        }
        // Ringing stops before the server answers, so it ends even if the request fails.
        if (player != null)
            player.stop();
        RxUtils.loading(CommonModel.hangup(channelName, msg)).subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
            @Override
            public void success(String resultMsg, PublicBean data) {
                // On louisianian 0 the channel is left, RTM is logged out, MessageEvent 29 is
                // posted and a review prompt may follow. Any other value or a failed request shows
                // a toast and still leaves the channel.
                if (data.louisianian == 0) {
                    // The caller's cancel button has already left the channel and removed the
                    // listener before calling hangup with this reason.
                    if (!msg.equals("拨打方挂断")) {
                        leaveAgoraChannel();
                    }
                    if (mRtmClient != null) {
                        RTMUtils.RTMLoginOut(mRtmClient);
                    }
                    if (CallUpActivity.this.player != null) {
                        CallUpActivity.this.player.stop();
                    }
                    EventBus.getDefault().post(new MessageEvent(29));
                    setReviewValue();
                } else {
                    ToastUtil.showToast(mContext, data.unworthily);
                    leaveAgoraChannel();
                }
            }

            @Override
            public void fail(int errorNo, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
                leaveAgoraChannel();
            }
        });
        // The activity finishes one second later with result code 1002 whether or not the server
        // has answered.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent();
                CallUpActivity.this.setResult(1002, intent);
                CallUpActivity.this.finish();
            }
        }, 1000);
    }

    /**
     * Stops the preview, leaves the channel and unregisters the handler so later Agora callbacks
     * no longer reach this activity.
     */
    private void leaveAgoraChannel() {
        AgoraManager.INSTANCE.stopPreview();
        AgoraManager.INSTANCE.leaveChannel("挂断接口");
        if (agEventHandler != null) {
            AgoraManager.INSTANCE.removeListener(agEventHandler);
        }
    }

    /**
     * 关注
     *
     * @param userId 接收者id
     * @param type   1关注 0取消关注
     */
    public void follow(String userId, String type) {
        // On success the icon, the toast and isFollow follow the requested type; any other server
        // result only shows its text.
        RxUtils.loading(commonModel.follow(userId, type)).subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
            @Override
            public void success(String msg, PublicBean data) {
                if (data.louisianian == 0) {
                    if (type.equals("0")) {
                        binding.imgFollow.setBackgroundResource(R.mipmap.icon_call_follow_un);
                        ToastUtil.showToast(mContext, mContext.getString(R.string.cancel_success));
                        isFollow = false;
                    } else if (type.equals("1")) {
                        binding.imgFollow.setBackgroundResource(R.mipmap.icon_call_follow);
                        ToastUtil.showToast(mContext, mContext.getString(R.string.follow_success));
                        isFollow = true;

                    }
                } else {
                    ToastUtil.showToast(mContext, data.unworthily);
                }
            }

            @Override
            public void fail(int errorNo, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    /**
     * 赠送礼物
     *
     * @param receiver 接收者
     * @param giftId   礼物id
     */
    public void sendGift(String receiver, String giftId, int type) {
        // On louisianian 0 the gift message goes out over RTM and into the chat, the banner and
        // combo count update, and a ping follows; louisianian 3 opens the recharge dialog with
        // type 2, and other values show the server text.
        RxUtils.loading(commonModel.sendGift(receiver, giftId)).subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
            @Override
            public void success(String msg, PublicBean data) {
                if (data.louisianian == 0) {
                    time = System.currentTimeMillis();
                    // The new computation value is copied into the loaded gift list and posted as
                    // MessageEvent 16.
                    giftBean.computation = data.counting.computation;
                    EventBus.getDefault().post(new MessageEvent(16, data.counting.computation + ""));
                    RtmChatBean.GiftBean bean = new RtmChatBean.GiftBean();
                    // Cancelling any pending hide or ask-panel timer lets the new banner stay for
                    // its full 3 seconds.
                    if (giftTimer != null) {
                        giftTimer.cancel();
                    }
                    // Type 1 describes the gift picked in the dialog, type 2 the requested gift;
                    // if the chosen source is null, the message carries an empty GiftBean.
                    if (type == 1) {
                        if (gift != null) {
                            bean.id = gift.astragali;
                            bean.name = gift.pelasgian;
                            bean.icon = gift.bowfin;
                            bean.price = gift.bumrap;
                            bean.anim = gift.kalifate;
                        }
                    } else if (type == 2) {
                        if (askForGiftData != null) {
                            bean.id = askForGiftData.id;
                            bean.name = askForGiftData.name;
                            bean.icon = askForGiftData.icon;
                            bean.price = askForGiftData.price;
                            bean.anim = askForGiftData.anim;
                        }
                    }
                    binding.rlAskForGift.setVisibility(View.GONE);
                    askGiftIsShow = false;
                    askGiftShowTime = 0;
                    setData(10, 0f, binding.circlePercent);
                    giftIsShow = true;
                    Gson gson = new Gson();
                    rtmChatBean = new RtmChatBean(4, CallUpActivity.this.data.channel, chatUser, bean);
                    String msgs = gson.toJson(rtmChatBean);
                    RTMUtils.sendRTMMessage(otherSideId, msgs, mRtmClient);
                    chatList.add(rtmChatBean);
                    if (chatList.size() - 1 != 0) {
                        binding.recyclerChat.scrollToPosition(chatList.size() - 1);
                    }

                    rtmChatAdapter.notifyDataSetChanged();
                    // Sends at most 3000 ms apart extend the combo: a send at 10,000 ms and
                    // another at 12,500 ms differ by 2,500, so giftNumber goes from 1 to 2 and the
                    // banner shows "X2".
                    if (time - lastTime <= 3000) {
                        giftNumber = giftNumber + 1;
                    }
                    binding.rlSendGift.setVisibility(View.VISIBLE);
                    binding.tvNameGift.setText(rtmChatBean.user.nickname);
                    binding.tvSendGiftNumber.setText("X" + giftNumber);
                    Glide.with(mContext).load(rtmChatBean.user.avatar).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.imgAvatarGift);
                    Glide.with(mContext).load(rtmChatBean.gift.icon).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.imgSendGift);
                    // lastTime is updated only after the comparison, so the next send is measured
                    // from this one.
                    lastTime = time;
                    // After 3 seconds handler message 1 hides the banner and resets giftNumber to
                    // 1.
                    giftTimer = new Timer();
                    giftTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }
                    }, 3 * 1000);
                    // Refreshes the ping data right after the gift, so the countdown check runs
                    // again without waiting for the 30-second tick.
                    getPing(CallUpActivity.this.data.channel);
                } else if (data.louisianian == 3) {
                    ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type", 2));
                } else {
                    ToastUtil.showToast(mContext, data.unworthily);
                }
            }

            @Override
            public void fail(int errorNo, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    /**
     * 保持通话
     */
    public void getPing(String channelName) {
        // Returns before any request while the injected commonModel is still null.
        if (commonModel == null) {
            return;
        }
        RxUtils.loading(CommonModel.getPing(channelName)).subscribe(new newErrorHandleSubscriber<GetPingBean>(mErrorHandler) {
            @Override
            public void success(String msg, GetPingBean data) {
                // On louisianian 0 the data is stored and, only in uprice_mode 0, the seconds left
                // are checked; 2 hangs up and other values show the server text.
                if (data.louisianian == 0) {
                    if (giftBean != null) {
                        giftBean.computation = data.counting.computation;
                    }
                    pingData = data.counting;
                    if (CallUpActivity.this.data.uprice_mode == 0) {
                        max_duration = pingData.pooka;
                        Log.e("计时", "success: " + max_duration + "      " + allTime);
                        // The countdown starts when max_duration - allTime is at most fils: with
                        // pooka 300, allTime 250 and fils 60, 50 seconds remain, 50 <= 60, so when
                        // pejoration is true a 50-second countdown starts.
                        if ((max_duration - allTime) <= pingData.fils) {
                            if (pingData.pejoration) {
                                // The previous countdown is stopped first, so a later ping
                                // restarts it from the new remaining time instead of running two.
                                if (timerUtil != null) {
                                    timerUtil.timeStop();
                                }
                                // Makes the function area visible again even if a tap had hidden
                                // it, so the countdown shows up.
                                if (binding.rlCallFunctionView.getVisibility() == View.GONE) {
                                    binding.rlCallFunctionView.setVisibility(View.VISIBLE);
                                }
                                binding.lrCountdown.setVisibility(View.VISIBLE);
                                // COUNT_TIME and currConnTimes both take the remaining seconds,
                                // and initTimerUtil builds a new TimerUtil around tvCountdown
                                // before it starts.
                                COUNT_TIME = (max_duration - allTime);
                                currConnTimes = COUNT_TIME;
                                initTimerUtil(binding.tvCountdown);
                                timerUtil.timeStart();
                            } else {
                                // With pejoration false the countdown view is hidden, but a
                                // TimerUtil that is already running is not stopped here.
                                binding.lrCountdown.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (data.louisianian == 2) {
                    CallUpActivity.this.hangup(CallUpActivity.this.data.channel, "保持通话已结束", 1);
                } else {
                    ToastUtil.showToast(mContext, data.unworthily);
                }
            }

            @Override
            public void fail(int errorNo, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    //获取礼物列表
    public void getGifts(String type) {
        // Stores the list for the gift dialog on louisianian 0; other values and failures only
        // show a toast.
        RxUtils.loading(CommonModel.getGifts(type)).subscribe(new newErrorHandleSubscriber<GiftsBean>(mErrorHandler) {
            @Override
            public void success(String msg, GiftsBean data) {
                if (data.louisianian == 0) {
                    giftBean = data.counting;
                } else
                    ToastUtil.showToast(mContext, data.unworthily);
            }

            @Override
            public void fail(int errorNo, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    //消息翻译
    public void getTranslate(String lang, String msg, int position) {
        // The position captured at request time stays valid because chatList is only ever appended
        // to; on success just that row is refreshed, and the list scrolls when it is the last row.
        RxUtils.loading(CommonModel.getTranslate(lang, msg)).subscribe(new newErrorHandleSubscriber<TranslateBean>(mErrorHandler) {
            @Override
            public void success(String msg, TranslateBean data) {
                if (data.louisianian == 0) {
                    // Clearing isTranslateing and setting isTranslate together stops the row from
                    // starting another request on the next tap.
                    chatList.get(position).isTranslateing = false;
                    chatList.get(position).isTranslate = true;
                    chatList.get(position).translateText = data.counting.pean;
                    rtmChatAdapter.notifyItemChanged(position);
                    if (chatList.size() - 1 == position) {
                        binding.recyclerChat.scrollToPosition(chatList.size() - 1);
                    }
                } else
                    ToastUtil.showToast(mContext, data.unworthily);
            }

            @Override
            public void fail(int errorNo, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    //刷新RTM token
    public void refreshRtmToken(String userId) {
        // On louisianian 0 the client logs in again with the new token from the response;
        // MessageEvent 13 calls this with a null userId.
        RxUtils.loading(CommonModel.refreshRtmToken(userId)).subscribe(new newErrorHandleSubscriber<RefreshRtmTokenBean>(mErrorHandler) {
            @Override
            public void success(String msg, RefreshRtmTokenBean data) {
                if (data.louisianian == 0) {
                    RTMUtils.RTMLogin(mRtmClient, data.counting.undefinable, myUserId);
                } else
                    ToastUtil.showToast(mContext, data.unworthily);
            }

            @Override
            public void fail(int errorNo, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
            }
        });
    }

    //上报用户行为
    public void setAction(String msg, String channel) {
        // Reports the action name and channel to the server; the response is not used.
        RxUtils.loading(CommonModel.setAction(msg, channel)).subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
            @Override
            public void success(String msg, PublicBean data) {
                data.louisianian.intValue();
            }


            @Override
            public void fail(int errorNo, String msg, String errorBody) {
            }
        });
    }

    /**
     * Each tick decrements currConnTimes and shows it as h:m:s. At 30 it opens the recharge
     * dialog, or sets isShowRecharge if the report screen was opened; at 0 it posts MessageEvent
     * 20, hangs up with type 2 and stops the timer. From 50 seconds left, the prompt comes after
     * 20 ticks and the hang-up after 50.
     */
    private void initTimerUtil(TextView textView) {
        TimerUtil.OnTimerChangeListener listener = new TimerUtil.OnTimerChangeListener() {
            @Override
            public void doChange() {
                //每秒计时结束
                currConnTimes--;
                if (currConnTimes == 0) {
                    EventBus.getDefault().post(new MessageEvent(20));
                    hangup(data.channel, "余额不足倒计时结束", 2);
                    if (timerUtil != null) {
                        timerUtil.timeStop();
                    }
                }
                //剩余30秒时弹出充值弹窗
                if (currConnTimes == 30) {
                    if (!isClickReport) {
                        ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type", 2));
                        CallUpActivity.this.overridePendingTransition(0, 0);
                    } else {
                        isShowRecharge = true;
                    }

                }
                textView.setText(TimerUtil.secondConvertHourMinSecond(currConnTimes));
            }
        };
        // timerUtil is replaced each time getPing starts a countdown; getPing stops the old one
        // before calling this.
        timerUtil = new TimerUtil(0, 1000, listener);
    }

    private void setReviewValue() {
        // The prompt runs only when the server gave a positive review_value and the call counted
        // more seconds than that, for example review_value 120 with allTime 121. It reports
        // "ReviewShow" and then asks the in-app review API for a flow, launching it only if that
        // request succeeds.
        if (data.review_value > 0 && allTime > data.review_value) {
            setAction("ReviewShow", null);
            ReviewManager manager = ReviewManagerFactory.create(CallUpActivity.this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> request) {
                    if (request.isSuccessful()) {
                        ReviewInfo reviewInfo = request.getResult();
                        Task<Void> flow = manager.launchReviewFlow(CallUpActivity.this, reviewInfo);
                        flow.addOnCompleteListener(new OnCompleteListener() {
                            @Override
                            public void onComplete(@NonNull Task task) {
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout resource id; the content view itself comes from the binding in
        // initView().
        return R.layout.activity_call_up;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(BusEvent msg) {
        // Each BusEvent carries its own handling, run here on the main thread.
        msg.handle();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent msg) {
        // Types 9 and 10 hang up, 11 sends the gift picked in the dialog, 12 opens the recharge
        // dialog with type 1 and 13 refreshes the RTM token; other types are ignored.
        switch (msg.getType()) {
            case 9:
                /** 电话取消拨打 */
                hangup(data.channel, "取消拨打", 1);
                break;
            case 10:
                /** 拒接 */
                hangup(data.channel, "拒接", 1);
                break;
            case 11:
                // The picked gift is kept so sendGift's success branch can copy its fields into
                // the outgoing message.
                gift = msg.getGift();
                sendGift(otherSideId, gift.astragali + "", 1);
                break;
            case 12:
                /*余额不足*/
                ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type", 1));
                break;
            case 13:
                refreshRtmToken(null);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs out RTM, cancels the tick and countdown timers, and releases the player, setting it
        // to null so later stop calls are skipped.
        if (mRtmClient != null) {
            RTMUtils.RTMLoginOut(mRtmClient);
        }
        if (timer != null) {
            timer.cancel();
        }
        if (timerUtil != null) {
            timerUtil.timeStop();
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        // Turns back on the foreground sound and vibration that initData turned off.
        RongConfigCenter.featureConfig().setSoundInForeground(true);
        RongConfigCenter.featureConfig().setVibrateInForeground(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the recharge prompt that the countdown deferred while the report screen was open,
        // then clears both flags so it appears only once.
        if (isClickReport && isShowRecharge) {
            ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type", 2));
            CallUpActivity.this.overridePendingTransition(0, 0);
            isClickReport = false;
            isShowRecharge = false;
        }
    }
}
