/*
 * Runs a one-to-one random-match video call: it either takes match data passed in the intent or
 * asks the server to match, retrying every 3000 ms on code 7, and then joins an Agora RTC channel
 * and an RTM peer chat with the matched user. getMatchData works out which side is the local user,
 * setData builds the shared CallContentBean and sends a "1000" RongIM call-up message, and once
 * permissions are granted initializeAndJoinChannel joins the channel. A one-second Timer drives
 * allTime, the call-time label, a billing check through getPing every 30 s while calling, the
 * ask-gift ring, and a 50-tick give-up before the peer joins. hangup reports the end to the
 * server, and its type picks what follows: 1 clears state and matches again, 2 opens
 * AutomaticHangUpActivity, 3 closes the screen. Chat, gift and ask-for-gift messages, timers and
 * EventBus codes all share the fields below and are brought back onto the main thread.
 */
package com.drametor.groove.activity.match;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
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
import com.drametor.groove.bean.CallBean;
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

import app.ui.binding.ActivityStartMatchBinding;

import event.BusEvent;
import event.MessageEvent;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.rong.imkit.conversation.messgelist.provider.CallUpMessageContent;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.permission.PermissionHelper;

/**
 * <pre>
 *     @desc   : 开始匹配
 * </pre>
 */
public class StartMatchActivity extends BaseArmActivity {
    /**
     * Filled by setupActivityComponent through Dagger; only follow and sendGift use this instance,
     * while the other requests go through static CommonModel methods.
     */
    @Inject
    CommonModel commonModel;
    /**
     * Created in initView(); every view access below goes through it, so it must exist before
     * initData runs.
     */
    private ActivityStartMatchBinding binding;
    private Context mContext;
    //控制音量
    private int volume;
    /**
     * Text form of UserDataManager.getAstragaliCount(); Integer.parseInt turns it into the number
     * compared with sender.id and used as the RTC uid, so a non-numeric value throws
     * NumberFormatException.
     */
    private String myUserId = "";
    /**
     * Peer user id as text, set by getMatchData before setData runs; it is the target of the
     * RongIM call-up messages, RTM chat and gift messages, follow and sendGift.
     */
    private String otherSideId = "";
    //是否是我发送
    private boolean myIsSend = false;
    /**
     * Copied from the match data and handed to agEventHandler and joinChannel; cleanAll resets it
     * to "".
     */
    private String channelName = "";
    //声网token
    private String token = "";
    //是否显示控件
    private boolean isShowFunctionView = false;
    //是否正在通话
    private boolean isCalling = false;
    // 是否关注
    private boolean isFollow = false;
    //RTM token
    private String RTMToken = "";
    //聊天消息列表
    private List<RtmChatBean> chatList = new ArrayList<>();
    //这次可以聊的总时长
    private int max_duration = 0;
    //倒计时时长
    private long COUNT_TIME = 120;
    /**
     * Seconds left on the low-balance countdown: getPing sets it to max_duration - allTime, each
     * doChange in initTimerUtil subtracts 1, a recharge prompt fires at 30 and the call hangs up
     * at 0.
     */
    private long currConnTimes = 120;
    //当前聊的时长
    private int allTime = 0;
    /**
     * One-second ticker started in getMatchData; it is cancelled by cleanAll, onDestroy and the
     * 50-tick timeout.
     */
    private Timer timer;
    /**
     * Low-balance countdown built by initTimerUtil and started only from getPing.
     */
    private TimerUtil timerUtil;
    /**
     * Counts consecutive code-7 replies from match and returns to 0 on code 0; the 41st code-7
     * reply in a row finds 40 here and closes the screen, after 40 retries spaced 3000 ms apart.
     */
    private int allMatchNumber = 0;
    //传过来的数据
    private CallBean.DataBean intentData;
    //是否已获取到匹配数据
    private boolean isCallUp = false;
    /**
     * Latest counting block from a successful getPing; its pooka, fils and pejoration fields drive
     * the countdown.
     */
    private GetPingBean.CountingBean pingData;
    /**
     * Combo count shown as "X" plus this number on the gift banner; sendGift adds 1 when a send
     * comes within 3000 ms of the previous one, and handler message 1 sets it back to 1 when the
     * banner hides.
     */
    private int giftNumber = 1;
    /**
     * Time of the previous successful gift send; starting at 0 makes the first send's gap huge, so
     * the first banner always shows X1.
     */
    private long lastTime = 0;
    /**
     * Time of the current successful gift send, set in sendGift and compared against lastTime.
     */
    private long time = System.currentTimeMillis();
    /**
     * Gift chosen in the gift dialog, delivered by EventBus code 11; sendGift with type 1 copies
     * its fields into the outgoing gift message.
     */
    private GiftsBean.CountingBean.RodsterBean gift;
    private Loading loading;
    /**
     * CallContentBean built by setData from the match data; hangup, getPing, sendGift, the chat
     * sender and the Agora callbacks all read data.channel or its users, so they depend on setData
     * having run.
     */
    private CallContentBean data;
    private ChatMessageAdapter rtmChatAdapter;
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Microphone and camera, requested through PermissionHelper before the RTC channel is joined.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    private RtcEngine mRtcEngine;
    private ChannelMediaOptions options;
    /**
     * Created in RTMInit and logged out by cleanAll, by a successful hangup and by onDestroy.
     */
    private RtmClient mRtmClient;
    /**
     * Read from SharedPreferences in getMatchData just before RTMInit, which passes it to
     * RtmClient.createInstance.
     */
    private String appId;
    /**
     * Scratch reference to the most recent chat item built or received; processRtmMsg, sendGift
     * and onUserJoined overwrite it.
     */
    private RtmChatBean rtmChatBean;
    /**
     * Local user's id, avatar and nickname, taken from whichever side of data is the local user;
     * it is attached to outgoing chat and gift messages.
     */
    private RtmChatBean.UserBean chatUser;
    /**
     * Greeting shown as the first chat row: sender.txt when it is not empty, otherwise
     * target_user.txt.
     */
    private String hintText = "";
    /**
     * Field-by-field copy of the gift named in the last type-8 message; btnSendAskGift sends it
     * through sendGift with type 2 and does nothing while it is null.
     */
    private RtmChatBean.GiftBean askForGiftData;
    /**
     * Gift list from getGifts; btnGift opens the dialog only once this is set, and sendGift and
     * getPing overwrite its computation value.
     */
    private GiftsBean.CountingBean giftBean;
    /**
     * One shared one-shot timer for the gift banner hide, the ask-gift hide and the match retry;
     * the banner and ask-gift paths cancel any pending task before scheduling a new one.
     */
    private Timer giftTimer;
    /**
     * True while the gift banner is on show, so the control toggle hides and restores it together
     * with the other controls.
     */
    private boolean giftIsShow = false;
    private boolean askGiftIsShow = false;
    /**
     * Seconds the ask-gift card has been visible, advanced by the one-second ticker and drawn on
     * the ring as a share of 10.
     */
    private int askGiftShowTime = 0;
    private RtmChatBean RtmMsg;
    /**
     * When the countdown reaches 30 while the report screen has been opened, isShowRecharge is set
     * in place of launching recharge, and onResume shows the recharge screen later.
     */
    private boolean isClickReport = false;//是否点击了举报
    private boolean isShowRecharge = false;//是否显示充值

    /**
     * Brings TimerTask work onto the main thread, because timer threads cannot touch views:
     * message 1 hides the gift banner and resets the combo, 2 hides the ask-gift card and empties
     * its ring, 4 retries match. onDestroy nulls it, so tasks that fire later send nothing.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    binding.giftBannerLayout.setVisibility(View.GONE);
                    giftNumber = 1;
                    giftIsShow = false;
                    break;
                case 2:
                    binding.askGiftLayout.setVisibility(View.GONE);
                    askGiftIsShow = false;
                    askGiftShowTime = 0;
                    // Ring back to 0 % so the next ask-gift card starts empty.
                    setCirclePercent(10, 0f, binding.askGiftProgress);
                    break;
                case 4:
                    // Retry scheduled by match after a code-7 reply; language stays null as in the
                    // first request.
                    match(null);
                    break;
            }
        }
    };

    @SuppressLint("MissingInflatedId")
    @Override
    public View initView() {
        // Inflates the view binding and sets it as content; the layout-id overload below returns
        // the same layout's id.
        binding = ActivityStartMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_start_match;
    }

    /**
     * Blocks screenshots with FLAG_SECURE, keeps the screen on, hides the three overlays, loads
     * the user's own id and RTM token, sets up the chat list, then either uses match data from the
     * intent or starts matching, and finally preloads gifts and wires the buttons.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); // 禁止屏幕截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mContext = this;
        // These overlays start hidden and appear only on low balance, an ask-for-gift message or a
        // gift.
        binding.rechargeLayout.setVisibility(View.INVISIBLE);
        binding.askGiftLayout.setVisibility(View.INVISIBLE);
        binding.giftBannerLayout.setVisibility(View.INVISIBLE);
        myUserId = UserDataManager.getAstragaliCount() + "";
        // RTM login token, taken from the user data field undefinable; RTMInit logs in with it and
        // refreshRtmToken replaces it with a new one.
        RTMToken = UserDataManager.getUserData().undefinable;
        //列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvChat.setLayoutManager(linearLayoutManager);
        //        招呼语列表
        rtmChatAdapter = new ChatMessageAdapter(R.layout.item_call_up_chat_details, chatList);
        binding.rvChat.setAdapter(rtmChatAdapter);
        rtmChatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Taps that come too fast are dropped, so one tap starts at most one translation
                // request.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (view.getId() == R.id.lr_translate) {
                    // Only untranslated rows make a request; isTranslateing is set first so the
                    // row shows its in-progress state until getTranslate's success sets
                    // isTranslate and the text.
                    if (!chatList.get(position).isTranslate) {
                        chatList.get(position).isTranslateing = true;
                        rtmChatAdapter.notifyItemChanged(position);
                        getTranslate(BaseApplication.language, chatList.get(position).text, position);
                    }
                }
            }
        });
        // A serializable "data" extra means the match was already made before this screen; without
        // it the screen asks the server for a match with a null language.
        if (getIntent() != null) {
            intentData = (CallBean.DataBean) getIntent().getSerializableExtra("data");
        }
        if (intentData != null) {
            getMatchData(intentData);
        } else {
            match(null);
        }
        // Preloads the gift list so btnGift can open the dialog at once; if this has not arrived,
        // a tap on btnGift requests it again.
        getGifts("1");
        setOnClick();
    }

    /**
     * 设置点击事件
     */
    private void setOnClick() {
        //挂断
        binding.btnClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // If any step throws, for example when data is not set yet, the catch below still
                // stops the preview, leaves the RTC channel and closes the screen.
                try {
                    // Once match data exists there is a channel to close on the server. Hang-up
                    // type 3 ends the screen, and the 1001 call-up message is sent to the peer.
                    // Before a match there is only local state to clear.
                    if (isCallUp) {
                        hangup(data.channel, "拨打方挂断", 3);
                        SendImMessageUtils.sendCallUpMsg(otherSideId, "1001", null, null, mContext, mErrorHandler);
                    } else {
                        cleanAll();
                        finish();
                    }
                } catch (Exception e) {
                    AgoraManager.INSTANCE.stopPreview();
                    AgoraManager.INSTANCE.leaveChannel("挂断");
                    finish();
                }


            }
        });
        //隐藏或显示控件
        binding.touchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses a 300 ms double-tap window, so one tap toggles the controls only once.
                if (FastClickUtil.isFastDoubleClick(-1, 300)) {
                    return;
                }
                // Taps do nothing until onUserJoined sets isCalling.
                if (isCalling) {
                    try {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // hideSoftInputFromWindow returns true only when a keyboard was showing,
                        // so a tap with the keyboard open just closes it and leaves the controls
                        // alone; the second call reads getCurrentFocus, and anything thrown there
                        // lands in the catch branch.
                        if (imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        } else {
                            if (isShowFunctionView) {
                                binding.topLayout.setVisibility(View.GONE);
                                binding.tvCallTime.setVisibility(View.GONE);
                                binding.functionLayout.setVisibility(View.GONE);
                                //礼物显示的话
                                if (giftIsShow) {
                                    // The gift banner is hidden and restored together with the
                                    // controls, but only while a gift is on show.
                                    binding.giftBannerLayout.setVisibility(View.INVISIBLE);
                                }
                                isShowFunctionView = false;
                            } else {
                                binding.topLayout.setVisibility(View.VISIBLE);
                                binding.tvCallTime.setVisibility(View.VISIBLE);
                                binding.functionLayout.setVisibility(View.VISIBLE);
                                //礼物显示的话
                                if (giftIsShow) {
                                    binding.giftBannerLayout.setVisibility(View.VISIBLE);
                                }
                                isShowFunctionView = true;
                            }
                        }
                    } catch (Exception e) {
                        // Same toggle as above, except that the gift banner is not touched.
                        if (isShowFunctionView) {
                            binding.topLayout.setVisibility(View.GONE);
                            binding.tvCallTime.setVisibility(View.GONE);
                            binding.functionLayout.setVisibility(View.GONE);
                            isShowFunctionView = false;
                        } else {
                            binding.topLayout.setVisibility(View.VISIBLE);
                            binding.tvCallTime.setVisibility(View.VISIBLE);
                            binding.functionLayout.setVisibility(View.VISIBLE);
                            isShowFunctionView = true;
                        }
                    }

                }
            }
        });
        //关注按钮
        binding.btnFollow.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // "0" unfollows and "1" follows; isFollow and the icon change only after follow()
                // gets a success from the server.
                if (isFollow) {
                    follow(otherSideId, "0");
                } else {
                    follow(otherSideId, "1");
                }
            }
        });
        //        选择礼物
        binding.btnGift.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // giftBean is null until getGifts succeeds, so a tap before then fetches the list
                // again in place of opening the dialog.
                if (giftBean != null) {
                    giftDialogFragment(giftBean);
                } else {
                    getGifts("1");
                }
            }
        });
        //切换摄像头
        binding.btnSwitchCamera.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                AgoraManager.INSTANCE.switchCamera();
            }
        });
        //充值
        binding.rechargeLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Opens recharge with type 1, as EventBus code 12 does; the low-balance and
                // out-of-balance paths use type 2.
                ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type", 1));
            }
        });
        //挂断
        binding.btnHangUp.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Ending a call needs confirmation; only confirm calls hangup with type 3, which
                // closes the screen after the server answers.
                new PublicHintDialog(mContext, R.style.dialog, mContext.getString(R.string.enf_call_hint), new PublicHintDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            hangup(data.channel, "用户主动挂断", 3);
                        }
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        binding.btnReport.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The flag makes a recharge prompt that comes while the report screen is open wait
                // until onResume.
                ArmsUtils.startActivity(new Intent(mContext, CallReportActivity.class));
                isClickReport = true; //点击了举报
            }
        });
        //充值
        binding.btnRecharge.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type", 1));
            }
        });
        //赠送礼物
        binding.btnSendAskGift.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Sends the requested gift with type 2, so sendGift fills the outgoing message
                // from askForGiftData in place of the dialog's choice.
                if (askForGiftData != null) {
                    sendGift(otherSideId, askForGiftData.id + "", 2);
                }
            }
        });
        //编辑框
        binding.etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索、发送、完成
                if (actionId == 3 || actionId == 4 || actionId == 6) {
                    // Empty or whitespace-only input shows a toast and sends nothing.
                    if (TextUtils.isEmpty(binding.etMessage.getText().toString().trim())) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.Please_enter_and_send));
                    } else {
                        Gson gson = new Gson();
                        // A type-1 chat message carrying the channel, the local chatUser and the
                        // trimmed text is serialized with Gson and sent to the peer over RTM, then
                        // added to the local list so the sender sees their own line.
                        rtmChatBean = new RtmChatBean(1, data.channel, chatUser, binding.etMessage.getText().toString().trim());
                        String toJson = gson.toJson(rtmChatBean);
                        RTMUtils.sendRTMMessage(otherSideId, toJson, mRtmClient);
                        chatList.add(rtmChatBean);
                        rtmChatAdapter.notifyDataSetChanged();
                        // Scrolls only when the list holds more than one row; a single row already
                        // sits in view.
                        if (chatList.size() - 1 != 0) {
                            binding.rvChat.scrollToPosition(chatList.size() - 1);
                        }
                    }
                    // The keyboard is hidden and the field cleared after every send action, even
                    // an empty one; the empty catch covers a null current focus.
                    try {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        binding.etMessage.setText("");
                    } catch (Exception e1) {

                    }
                    // Returning true consumes the editor action so the default IME handling does
                    // not also run.
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 处理匹配数据
     */
    private void getMatchData(CallBean.DataBean data) {
        // Any exception in the setup below, including the RuntimeException from RTMInit, lands in
        // the catch, which hangs up with type 3 and sends "1001".
        try {
            // Set first so that the close button treats the screen as matched and hangs up on the
            // server even if a later step fails.
            isCallUp = true;
            //判断谁是拨号方
            if (data.sender.id == Integer.parseInt(myUserId)) {
                // otherSideId must be known before setData, because setData sends the "1000"
                // call-up message to it. Example: sender.id 7 and myUserId "7" make the local user
                // the caller, and the target user becomes the peer.
                myIsSend = true;
                otherSideId = data.target_user.id + "";
            } else {
                myIsSend = false;
                otherSideId = data.sender.id + "";
            }
            // Builds this.data; the block below reads this.data for chatUser, so it has to come
            // after this call.
            setData(data);
            if (data.sender.id == Integer.parseInt(myUserId)) {
                myIsSend = true;
                otherSideId = data.target_user.id + "";
                isFollow = data.sender.follow;
                // The RTC token is taken from the local user's own side of the match data and
                // later passed to joinChannel.
                token = data.sender.rtc_token;
                chatUser = new RtmChatBean.UserBean();
                chatUser.userId = this.data.sender.id;
                chatUser.avatar = this.data.sender.avatar;
                chatUser.nickname = this.data.sender.nickname;
            } else {
                myIsSend = false;
                otherSideId = data.sender.id + "";
                isFollow = data.target_user.follow;
                token = data.target_user.rtc_token;
                chatUser = new RtmChatBean.UserBean();
                chatUser.userId = this.data.target_user.id;
                chatUser.avatar = this.data.target_user.avatar;
                chatUser.nickname = this.data.target_user.nickname;
            }
            // The channel name is stored before the permission request because
            // initializeAndJoinChannel reads it from the grant callback; if permission is never
            // granted, no join happens and the 50-tick timeout ends the attempt.
            channelName = data.channel;
            //获取权限
            PermissionHelper.INSTANCE.requestPermissions(mContext, new PermissionHelper.PermissionCallback() {
                @Override
                public void showPermissionGranted(@Nullable String permission) {
                    initializeAndJoinChannel();
                }
            }, REQUESTED_PERMISSIONS);
            // Must be read before RTMInit, which creates the RTM client with this app id.
            appId = SharedPreferencesUtils.getParam(this, "AGOTA_APP_ID", "").toString();
            RTMInit(mContext);
            // The first tick comes after 1000 ms and then one every 1000 ms; allTime counts
            // waiting seconds first and is reset to 0 by onUserJoined, so during a call it counts
            // call seconds.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The tick runs on the timer thread, so every view change below is posted with
                    // runOnUiThread.
                    allTime += 1;
                    if (isCalling) {
                        runOnUiThread(() -> binding.tvCallTime.setText(TimerUtil.secondConvertHourMinSecond(Long.valueOf(allTime))));
                        // Billing is checked at allTime 30, 60, 90 and so on while calling, and
                        // setCallingUi adds one check at the start of the call.
                        if (allTime % 30 == 0) {
//                            每30秒算一次花费
                            if (allTime >= 30) {
                                getPing(StartMatchActivity.this.data.channel);
                            }
                        }
                        // The ask-gift ring fills one tenth per second; for example, 5 ticks after
                        // the card appears the ring shows 50 %.
                        if (askGiftIsShow) {
                            askGiftShowTime++;
                            // Copies the count into a final local so the posted lambda draws the
                            // value of this tick even if the field changes first.
                            final float shown = askGiftShowTime;
                            runOnUiThread(() -> setCirclePercent(10, shown, binding.askGiftProgress));
                        }
                    } else {
                        // If nobody joins within 50 ticks, about 50 s, the call is cancelled
                        // toward the peer. Hang-up type 1 then clears state and starts a new
                        // match.
                        if (allTime >= 50) {
                            // The ticker stops itself so the timeout fires only once before hangup
                            // starts a new match.
                            if (timer != null) timer.cancel();
                            SendImMessageUtils.sendCallUpMsg(otherSideId, "1001", null, null, mContext, mErrorHandler);
                            hangup(StartMatchActivity.this.data.channel, "超时未接听", 1);
                        }
                    }
                }
            }, 1000, 1000);
        } catch (Exception e) {
            // A failed setup ends the call as the close button does, so the screen does not wait
            // on a call that never starts.
            ToastUtil.showToast(mContext, e.getMessage());
            // The channel of the raw match data is used here because this.data may not exist if
            // setData itself threw.
            hangup(data.channel, e.getMessage(), 3);
            SendImMessageUtils.sendCallUpMsg(otherSideId, "1001", null, null, mContext, mErrorHandler);
        }
    }

    /**
     * 设置本地视频
     *
     * @param uid
     */
    private void setupLocalVideo(int uid) {
        // A new SurfaceView is added to the local container on each call; setZOrderOnTop keeps the
        // local preview drawn above the remote view.
        FrameLayout container = findViewById(R.id.local_video_view_container);
        SurfaceView surface = new SurfaceView(getBaseContext());
        surface.setZOrderOnTop(true);
        surface.setZOrderMediaOverlay(true);
        container.addView(surface);
        // RENDER_MODE_HIDDEN scales the video to fill the view and crops whatever does not fit.
        AgoraManager.INSTANCE.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * 设置远端视频
     *
     * @param uid
     */
    private void setRemoteVideoView(int uid) {
        // Remote video goes in a separate container, and setZOrderMediaOverlay(false) keeps it
        // under the local preview.
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        SurfaceView surView = new SurfaceView(getBaseContext());
        surView.setZOrderMediaOverlay(false);
        container.addView(surView);
        // Binds the remote user's uid from onUserJoined to this surface.
        AgoraManager.INSTANCE.setupRemoteVideo(new VideoCanvas(surView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * RTM初始化
     *
     * @param context
     */
    public void RTMInit(Context context) {
        // Creates the RTM client with appId and a listener, then logs in as myUserId with
        // RTMToken; a failure is rethrown as RuntimeException, which getMatchData catches.
        try {
            mRtmClient = RtmClient.createInstance(context, appId, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(final int state, final int reason) {
                    String logMsg = "Connection state changed to " + state + "Reason: " + reason + "\n";
                    Log.e("RTM", "onConnectionStateChanged: " + logMsg);
                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
                    // RTM callbacks arrive off the main thread; the text is parsed with Gson into
                    // RtmChatBean and handed to processRtmMsg on the UI thread.
                    String text = rtmMessage.getText();
                    String logMsg = "Message received from " + peerId + " Message: " + text + "\n";
                    Log.e("RTM", "onMessageReceived: " + logMsg);
                    Gson gson = new Gson();
                    // The runnable captures this final local, so later messages that overwrite
                    // RtmMsg do not change what this runnable processes.
                    final RtmChatBean received = gson.fromJson(text, RtmChatBean.class);
                    RtmMsg = received;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            processRtmMsg(received);
                        }
                    });
                }

                // Token renewal on this screen goes through EventBus code 13 and refreshRtmToken,
                // not through these callbacks.
                @Override
                public void onTokenExpired() {
                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

                }

                @Override
                public void onTokenPrivilegeWillExpire() {
                }
            });
            // Login runs only once the client exists; send and logout calls elsewhere use this
            // same client.
            if (mRtmClient != null) {
                RTMUtils.RTMLogin(mRtmClient, RTMToken, myUserId);
            }
        } catch (Exception e) {
            throw new RuntimeException("RTM initialization failed!");
        }
    }

    /**
     * 处理RTM消息
     *
     * @param rtmChatBean
     */
    private void processRtmMsg(RtmChatBean rtmChatBean) {
        // Handles type 1 as chat, 4 as a received gift and 8 as a request for a gift; any other
        // type is ignored, and the greeting row type 99 is only ever created locally.
        switch (rtmChatBean.type) {
            case 1://普通信息
                // A chat row is rebuilt without gift data before it joins the list.
                RtmChatBean tempBean = new RtmChatBean(rtmChatBean.type, rtmChatBean.channel, rtmChatBean.user, rtmChatBean.text, null);
                this.rtmChatBean = tempBean;
                chatList.add(tempBean);
                rtmChatAdapter.notifyDataSetChanged();
                if (chatList.size() - 1 != 0) {
                    binding.rvChat.scrollToPosition(chatList.size() - 1);
                }
                break;
            case 4:// 礼物消息
                RtmChatBean giftbean = new RtmChatBean(rtmChatBean.type, rtmChatBean.channel, rtmChatBean.user, rtmChatBean.text, rtmChatBean.gift);
                this.rtmChatBean = giftbean;
                // A received gift replaces any ask-gift card and resets that card's ring, and
                // cancelling the pending timer keeps the banner up for a full 3000 ms after the
                // latest gift.
                binding.giftBannerLayout.setVisibility(View.VISIBLE);
                binding.askGiftLayout.setVisibility(View.GONE);
                if (giftTimer != null) {
                    giftTimer.cancel();
                }
                askGiftIsShow = false;
                askGiftShowTime = 0;
                setCirclePercent(10, 0f, binding.askGiftProgress);
                giftIsShow = true;
                binding.tvGiftNickname.setText(rtmChatBean.user.nickname);
                Glide.with(mContext).load(this.rtmChatBean.user.avatar).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.ivGiftUserAvatar);
                Glide.with(mContext).load(this.rtmChatBean.gift.icon).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.ivGiftIcon);
                chatList.add(this.rtmChatBean);
                //返回全部绘制
//                    绑定消息数据
                rtmChatAdapter.notifyDataSetChanged();
                if (chatList.size() - 1 != 0) {
                    binding.rvChat.scrollToPosition(chatList.size() - 1);
                }
                // After 3000 ms handler message 1 hides the banner and resets giftNumber; the task
                // goes through the handler because it runs on the timer thread.
                giftTimer = new Timer();
                giftTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                    }
                }, 3000);
                break;
            // Shows the requested gift on the ask-gift card for 10000 ms; over that time the
            // one-second ticker fills the ring to about 100 %, and handler message 2 then hides
            // the card.
            case 8://向对方索要礼物消息
                RtmChatBean askForBean = new RtmChatBean(rtmChatBean.type, rtmChatBean.channel, rtmChatBean.user, rtmChatBean.text, rtmChatBean.gift);
                this.rtmChatBean = askForBean;
                if (giftTimer != null) {
                    giftTimer.cancel();
                }
                binding.giftBannerLayout.setVisibility(View.GONE);
                binding.askGiftLayout.setVisibility(View.VISIBLE);
                askGiftIsShow = true;
                askGiftShowTime = 0;
                setCirclePercent(10, 0f, binding.askGiftProgress);
                giftIsShow = false;
                Glide.with(mContext).load(this.rtmChatBean.gift.icon).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.ivAskGift);
                // The requested gift is copied field by field; btnSendAskGift later sends this
                // copy through sendGift with type 2.
                askForGiftData = new RtmChatBean.GiftBean();
                askForGiftData.id = rtmChatBean.gift.id;
                askForGiftData.anim = rtmChatBean.gift.anim;
                askForGiftData.icon = rtmChatBean.gift.icon;
                askForGiftData.name = rtmChatBean.gift.name;
                askForGiftData.price = rtmChatBean.gift.price;

                giftTimer = new Timer();
                giftTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 2;
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                    }
                }, 10000);
                break;
        }
    }

    /**
     * 设置圆形点
     */
    private void setCirclePercent(int max, Float currValue, CirclePercentView view) {
        // Percentage is 100 * currValue / max in float; for example, max 10 and currValue 3 give
        // 30.
        float percent = 100 * currValue / max;
        view.setPercentage(percent);
    }

    /**
     * 设置拨打视图的UI
     */
    private void setCallingUi(CallContentBean callData) {
        // Shows the peer's avatar, nickname and country: the target user when the local user sent
        // the call, otherwise the sender.
        if (myIsSend) {
            Glide.with(getBaseContext()).load(callData.target_user.avatar).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.ivPeerAvatar);
            binding.tvNickname.setText(callData.target_user.nickname);
            binding.tvCountry.setText(callData.target_user.country);
        } else {
            Glide.with(getBaseContext()).load(callData.sender.avatar).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.ivPeerAvatar);
            binding.tvNickname.setText(callData.sender.nickname);
            binding.tvCountry.setText(callData.sender.country);
        }
        // The follow icon starts from the follow flag in the match data; follow() changes it
        // later.
        if (isFollow) {
            binding.btnFollow.setBackgroundResource(R.mipmap.icon_call_follow);
        } else {
            binding.btnFollow.setBackgroundResource(R.mipmap.icon_call_follow_un);
        }
        // Runs a billing check right at call start, before the ticker's first check at 30 s.
        getPing(callData.channel);
    }

    /**
     * 清空所有的资源
     */
    private void cleanAll() {
        // Tears down RTC, RTM and both timers and resets the call flags and the chat list, so the
        // screen is back in its pre-match state and match() can start a new match or the screen
        // can close.
        AgoraManager.INSTANCE.stopPreview();
        AgoraManager.INSTANCE.leaveChannel("Destroy");
        if (agEventHandler != null) {
            AgoraManager.INSTANCE.removeListener(agEventHandler);
        }
        if (mRtmClient != null) {
            RTMUtils.RTMLoginOut(mRtmClient);
        }
        if (timer != null) {
            timer.cancel();
        }
        if (timerUtil != null) {
            timerUtil.timeStop();
        }
        // Resetting isCallUp makes the close button finish locally again instead of hanging up on
        // the server.
        isShowFunctionView = false;
        isCalling = false;
        allTime = 0;
        myIsSend = false;
        channelName = "";
        token = "";
        isCallUp = false;
        chatList.clear();
    }

    /**
     * 初始化时间工具类
     */
    private void initTimerUtil(TextView textView) {
        // The listener counts currConnTimes down once per TimerUtil tick and writes it to the
        // given label; getPing starts it.
        TimerUtil.OnTimerChangeListener onTimerChangeListener = new TimerUtil.OnTimerChangeListener() {
            @Override
            public void doChange() {
                currConnTimes -= 1;
                // At 0 the listener posts MessageEvent 20 and hangs up with type 2, which shows
                // the automatic hang-up screen. Example: 60 remaining seconds give the recharge
                // prompt after 30 ticks and the hang-up after 60.
                if (currConnTimes == 0) {
                    EventBus.getDefault().post(new MessageEvent(20));
                    hangup(StartMatchActivity.this.data.channel, "余额不足倒计时结束", 2);
                    if (timerUtil != null) timerUtil.timeStop();
                }
                if (currConnTimes == 30) {
                    // The recharge screen opens with no animation; if the report screen was
                    // opened, it waits for onResume.
                    if (!isClickReport) {
                        ArmsUtils.startActivity(new Intent(StartMatchActivity.this.mContext, RechargeDialogActivity.class).putExtra("type", 2));
                        overridePendingTransition(0, 0);
                    } else {
                        isShowRecharge = true;
                    }
                }
                // The label is updated on every tick, including the tick that ends at 0.
                textView.setText(TimerUtil.secondConvertHourMinSecond(Long.valueOf(currConnTimes)));
            }
        };
        timerUtil = new TimerUtil(0, 1000, onTimerChangeListener);
    }

    /**
     * 打开代表礼物的Dialog
     *
     * @param data
     */
    private void giftDialogFragment(GiftsBean.CountingBean data) {
        // Opens the gift picker with the loaded list and type 2; the chosen gift comes back to
        // receiveMsg as EventBus code 11, which sends it with sendGift type 1.
        GiftDialogFragment giftDialogFragment = new GiftDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("type", 2);
        giftDialogFragment.setArguments(bundle);
        giftDialogFragment.show(getSupportFragmentManager(), "giftDialogFragment");
    }

    /**
     * 拨打电话时发通话消息
     *
     * @param rid
     * @param type
     * @param content
     */
    public static void sendCallUpMsg(String rid, final String type, String content) {
        // Builds a private RongIM message holding CallUpMessageContent(type, content) and sends it
        // through IMCenter; the callbacks only log. setData uses it for "1000" with the call JSON,
        // and "1001" messages go through SendImMessageUtils.
        Log.e("发送通话消息", "sendCallUpMsg: " + rid);
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(rid, Conversation.ConversationType.PRIVATE, CallUpMessageContent.obtain(type, content));//构造消息内容，传入相应消息类型对象
        io.rong.imkit.IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                Log.e("发送通话消息", "onAttached: " + message.toString());
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                Log.e("发送通话消息", "onSuccess: " + message.toString());
                if (type.equals("1000")) {

                }
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("发送通话消息", "onError: " + message.toString() + "    " + errorCode);
                if (type.equals("1000")) {

                }
            }
        });
    }

    //音量调节
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On a volume key the current STREAM_MUSIC level is read and multiplied by 25 for Agora
        // playback; for example, level 4 becomes 100. The key still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            volume = getStreamVolume(this, AudioManager.STREAM_MUSIC) * 25;
            AgoraManager.INSTANCE.adjustPlaybackVolume(volume);
        }
        //禁用返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key is consumed on ACTION_DOWN, so the call can only be left through the
            // close or hang-up buttons or through a hangup path.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Reads the current volume of the given stream from the system AudioManager.
     */
    private int getStreamVolume(Activity activity, int streamType) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(streamType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the recharge screen that the countdown held back while the report screen was open,
        // then clears both flags so it shows only once.
        if (isClickReport) {
            if (isShowRecharge) {
                ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type", 2));
                overridePendingTransition(0, 0);
                isClickReport = false;
                isShowRecharge = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the same resources as cleanAll when the screen closes by any route.
        super.onDestroy();
        if (mRtmClient != null) {
            RTMUtils.RTMLoginOut(mRtmClient);
        }
        if (timer != null) {
            timer.cancel();
        }
        if (timerUtil != null) {
            timerUtil.timeStop();
        }
        AgoraManager.INSTANCE.stopPreview();
        AgoraManager.INSTANCE.leaveChannel("Destroy");
        if (agEventHandler != null) {
            AgoraManager.INSTANCE.removeListener(agEventHandler);
        }
        // After this, the handler checks in the TimerTasks skip sending, so a timer that fires
        // late does not touch the destroyed views.
        if (handler != null) {
            handler = null;
        }
    }

    /**
     * Copies the match data into a CallContentBean, turning the ids, incomer and payer into
     * strings, stores it in this.data and sends it as JSON with a "1000" call-up to otherSideId,
     * which must already be set.
     */
    public void setData(CallBean.DataBean data) {
        CallContentBean callContentBean = new CallContentBean();
        CallContentBean.SenderBean senderData = new CallContentBean.SenderBean();
        CallContentBean.TargetUserBean targetData = new CallContentBean.TargetUserBean();
        callContentBean.call_type = data.call_type;
        callContentBean.channel = data.channel;
        callContentBean.confirm = data.confirm;
        callContentBean.id = data.id;
        callContentBean.incomer = data.incomer + "";
        callContentBean.is_flutter = data.is_flutter;
        callContentBean.is_friend = data.is_friend;
        callContentBean.is_match = data.is_match;
        callContentBean.is_new_version = data.is_new_version;
        callContentBean.payer = data.payer + "";
        callContentBean.price_tips = data.price_tips;
        callContentBean.review_value = data.review_value;
        callContentBean.type = data.type;
        callContentBean.uprice = data.uprice;
        callContentBean.uprice_mode = data.uprice_mode;
        senderData.age = data.sender.age;
        senderData.avatar = data.sender.avatar;
        senderData.country = data.sender.country;
        senderData.device = data.sender.device;
        senderData.follow = data.sender.follow;
        senderData.gender = data.sender.gender;
        senderData.id = data.sender.id + "";
        senderData.nickname = data.sender.nickname;
        senderData.rtc_token = data.sender.rtc_token;
        senderData.txt = data.sender.txt;
        senderData.user_no = data.sender.user_no;
        senderData.vip = data.sender.vip;
        callContentBean.sender = senderData;
        targetData.age = data.target_user.age;
        targetData.avatar = data.target_user.avatar;
        targetData.country = data.target_user.country;
        targetData.device = data.target_user.device;
        targetData.follow = data.target_user.follow;
        targetData.gender = data.target_user.gender;
        targetData.id = data.target_user.id + "";
        targetData.nickname = data.target_user.nickname;
        targetData.rtc_token = data.target_user.rtc_token;
        targetData.txt = data.target_user.txt;
        targetData.user_no = data.target_user.user_no;
        targetData.vip = data.target_user.vip;
        callContentBean.target_user = targetData;
        // The full JSON is only sent in the call-up message; the log records just the channel.
        Gson gson = new Gson();
        String json = gson.toJson(callContentBean);
        // 消息内容含有通话token，只记录频道
        Log.e("拨打电话消息", "success: " + callContentBean.channel);
        // Set before the send so every later method that reads data sees this object.
        this.data = callContentBean;
        sendCallUpMsg(otherSideId, "1000", json);
    }

    /**
     * 开启声网
     */
    private void initializeAndJoinChannel() {
        // The listener is registered with this channel name before joining so the join callbacks
        // reach agEventHandler; onDestroy, cleanAll and hangup remove it.
        agEventHandler.setRoomChannel(channelName);
        AgoraManager.INSTANCE.addListener(agEventHandler);
        AgoraManager.INSTANCE.switchCameraIfNeeded();
        AgoraManager.INSTANCE.setVideoEnabled(true);
        AgoraManager.INSTANCE.setRole(1);
        // Joins with the local user's RTC token and the numeric form of myUserId as uid;
        // setRole(1) comes first because the role is set before the join.
        AgoraManager.INSTANCE.joinChannel(token, channelName, Integer.parseInt(myUserId));
    }

    /**
     * Agora callbacks arrive off the main thread, so every view change in them is posted with
     * runOnUiThread.
     */
    private AgoraEventHandler agEventHandler = new AgoraEventHandler() {

        @Override
        public void onError(int err) {
            super.onError(err);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);


        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The remote loading view hides only once the first remote frame has arrived.
                    binding.remoteLoadingView.setVisibility(View.GONE);
                }
            });

        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Log.e("声网", "onUserJoined: " + elapsed);

            // The peer joining starts the call: remote and local surfaces are attached, the
            // matching layout gives way to video and controls, and the greeting becomes the first
            // chat row.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    binding.remoteLoadingView.setVisibility(View.VISIBLE);
                    // Call setupRemoteVideo once a remote user is successfully joined the room
                    setRemoteVideoView(uid);
                    setupLocalVideo(Integer.parseInt(myUserId));
                    binding.videoLayout.setVisibility(View.VISIBLE);
                    binding.matchingLayout.setVisibility(View.GONE);
                    //            设置心
                    binding.heartView.startAnimation();
                    binding.functionLayout.setVisibility(View.VISIBLE);
                    // isCalling starts billing checks and control toggling in the ticker, and the
                    // allTime reset below makes the timer count call seconds from this point.
                    isCalling = true;
                    isShowFunctionView = true;
                    //UI
                    setCallingUi(data);
                    //            数据置空
                    allTime = 0;
                    //  展示招呼语，发送第一条消息
                    if (!TextUtils.isEmpty(data.sender.txt)) {
                        hintText = data.sender.txt;
                    } else {
                        hintText = data.target_user.txt;
                    }
                    // Type 99 has no user and exists only in the local list; it is never sent over
                    // RTM.
                    rtmChatBean = new RtmChatBean(99, data.channel, null, hintText);
                    chatList.add(rtmChatBean);
//                    返回全部绘制
                    rtmChatAdapter.notifyDataSetChanged();
                    if (chatList.size() - 1 != 0) {
                        binding.rvChat.scrollToPosition(chatList.size() - 1);
                    }
                    // touchLayout becomes visible here, so taps to toggle the controls only work
                    // once the call has begun.
                    binding.touchLayout.setVisibility(View.VISIBLE);
                }
            });

        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The peer leaving posts MessageEvent 20 and ends the call with type 3, which
                    // closes the screen.
                    EventBus.getDefault().post(new MessageEvent(20));
                    Log.e("声网", "onUserOffline: " + uid);
                    hangup(data.channel, "onUserOffline用户离开", 3);
                }
            });
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            super.onRtcStats(stats);
            // Only logs the channel statistics.
            Log.e("声网", "onRtcStats: " + stats.totalDuration);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
        }
    };

    /**
     * 匹配是否成功
     */
    public void match(String language) {
        // Code 0 starts the call with the returned data, code 3 opens recharge with type 2, code 7
        // retries after 3000 ms through handler message 4, and any other code shows the server
        // message; a request failure only shows a toast.
        RxUtils.loading(CommonModel.match(language)).subscribe(new newErrorHandleSubscriber<CallBean>(mErrorHandler) {
            @Override
            public void success(String t, CallBean callBean) {
                if (callBean.code == 0) {
                    getMatchData(callBean.data);
                    // Only a successful match resets the retry count, so the limit counts code-7
                    // replies in a row.
                    allMatchNumber = 0;
                } else if (callBean.code == 3) {
                    //余额不足跳转充值
                    ArmsUtils.startActivity(new Intent(StartMatchActivity.this.mContext, RechargeDialogActivity.class).putExtra("type", 2));
                } else if (callBean.code == 7) {
                    // Compared before the increment below; the retry uses giftTimer, so the field
                    // holds this task until the next scheduling replaces it.
                    if (allMatchNumber >= 40) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.try_again_later));
                        finish();
                    } else {
                        giftTimer = new Timer();
                        giftTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Message msg = new Message();
                                msg.what = 4;
                                if (handler != null) {
                                    handler.sendMessage(msg);
                                }
                            }
                        }, 3000);
                    }
                    allMatchNumber += 1;
                } else {
                    ToastUtil.showToast(mContext, callBean.msg);
                }
            }

            @Override
            public void fail(int code, String message, String detail) {
                ToastUtil.showToast(StartMatchActivity.this.mContext, message);
            }
        });
    }

    /**
     * 挂断接口
     *
     * @param channel
     * @param reason
     */
    public void hangup(String channel, String reason, int type) {
        //        隐藏键盘
        BaseArmActivity.hideKeyboard(binding.etMessage);
        // Hides the keyboard and closes any recharge or VIP dialog first, so none of them stays
        // above the next screen.
        ActivityManager.getInstance().finishActivity(RechargeDialogActivity.class);
        ActivityManager.getInstance().finishActivity(VipPopularDetailsDialogActivity.class);
        // Type 2, the countdown reaching 0, leaves the channel and finishes at once and opens
        // AutomaticHangUpActivity with data; the server request below still runs.
        if (type == 2) {
            ArmsUtils.startActivity(new Intent(mContext, AutomaticHangUpActivity.class).putExtra("type", 2).putExtra("data", data));
            AgoraManager.INSTANCE.stopPreview();
            AgoraManager.INSTANCE.leaveChannel("挂断接口");
            if (agEventHandler != null) {
                AgoraManager.INSTANCE.removeListener(agEventHandler);
            }
            finish();
        }
        // Reports the hang-up for the channel with a reason text; the rest of the teardown waits
        // for the server's answer.
        RxUtils.loading(CommonModel.hangup(channel, reason)).subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
            @Override
            public void success(String t, PublicBean publicBean) {
                // Only louisianian 0 continues the teardown; any other value, or a failed request,
                // shows a toast and the call state stays as it was.
                if (publicBean.louisianian == 0) {
                    // Type 2 already left the channel above, so it is not left twice.
                    if (type != 2) {
                        AgoraManager.INSTANCE.stopPreview();
                        AgoraManager.INSTANCE.leaveChannel("挂断");
                        if (agEventHandler != null) {
                            AgoraManager.INSTANCE.removeListener(agEventHandler);
                        }
                    }
                    if (mRtmClient != null) {
                        RTMUtils.RTMLoginOut(mRtmClient);
                    }
                    // Type 3 closes the screen and posts MessageEvent 29; type 1, from a reject or
                    // the waiting timeout, clears state and requests a new match.
                    if (type == 3) {
                        // The review check uses allTime, so it runs before cleanAll resets it.
                        setReviewValue();
                        cleanAll();
                        EventBus.getDefault().post(new MessageEvent(29));
                        finish();
                    } else if (type == 1) {
                        cleanAll();
                        match(null);
                    }
                } else {
                    ToastUtil.showToast(StartMatchActivity.this.mContext, publicBean.unworthily);
                }
            }

            @Override
            public void fail(int code, String message, String detail) {
                ToastUtil.showToast(StartMatchActivity.this.mContext, message);
            }
        });
    }

    /**
     * 关注接口
     *
     * @param targetUserId
     */
    public void follow(String targetUserId, final String type) {
        // Type "0" unfollows and "1" follows; on louisianian 0 the icon, the toast and isFollow
        // change together, otherwise only a toast shows.
        RxUtils.loading(commonModel.follow(targetUserId, type)).subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
            @Override
            public void success(String t, PublicBean publicBean) {
                if (publicBean.louisianian == 0) {
                    if (type.equals("0")) {
                        binding.btnFollow.setBackgroundResource(R.mipmap.icon_call_follow_un);
                        ToastUtil.showToast(mContext, mContext.getString(R.string.cancel_success));
                        isFollow = false;
                    } else if (type.equals("1")) {
                        binding.btnFollow.setBackgroundResource(R.mipmap.icon_call_follow);
                        ToastUtil.showToast(mContext, mContext.getString(R.string.follow_success));
                        isFollow = true;
                    }
                } else {
                    ToastUtil.showToast(mContext, publicBean.unworthily);
                }

            }

            @Override
            public void fail(int code, String message, String detail) {
                ToastUtil.showToast(mContext, message);
            }
        });
    }

    /**
     * 获取礼物列表
     */
    public void getGifts(String type) {
        // Stores the counting block as giftBean; btnGift and sendGift read it later.
        RxUtils.loading(CommonModel.getGifts(type)).subscribe(new newErrorHandleSubscriber<GiftsBean>(mErrorHandler) {
            @Override
            public void success(String t, GiftsBean giftsBean) {
                if (giftsBean.louisianian == 0) {
                    //初始玫瑰花数量
                    giftBean = giftsBean.counting;
                } else {
                    ToastUtil.showToast(mContext, giftsBean.unworthily);
                }
            }

            @Override
            public void fail(int code, String message, String detail) {
                ToastUtil.showToast(mContext, message);
            }
        });
    }

    /**
     * 赠送礼物
     *
     * @param giftId
     * @param type
     */
    public void sendGift(String targetUserId, String giftId, int type) {
        // Type 1 sends the gift picked in the dialog and type 2 the one the peer asked for; on
        // louisianian 0 the send is shared over EventBus and RTM and shown locally, and
        // louisianian 3 opens recharge with type 2.
        RxUtils.loading(commonModel.sendGift(targetUserId, giftId)).subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
            @Override
            public void success(String t, PublicBean publicBean) {
                if (publicBean.louisianian == 0) {
                    // Stamps this send so the combo check below can compare it with the previous
                    // one.
                    time = System.currentTimeMillis();
                    // 更新钻石数量
                    giftBean.computation = publicBean.counting.computation;
                    //           发送消息
                    EventBus.getDefault().post(new MessageEvent(16, publicBean.counting.computation + ""));
                    // Stays empty if its source is null, and is then sent that way.
                    RtmChatBean.GiftBean giftdata = new RtmChatBean.GiftBean();
                    // Cancels a pending banner or ask-gift hide so the banner stays for 3000 ms
                    // after this send.
                    if (giftTimer != null) {
                        giftTimer.cancel();
                    }
                    // Copies the dialog gift's fields into the message's id, name, icon, price and
                    // anim, with the names as they stand.
                    if (type == 1) {
                        if (gift != null) {
                            giftdata.id = gift.astragali;
                            giftdata.name = gift.pelasgian;
                            giftdata.icon = gift.bowfin;
                            giftdata.price = gift.bumrap;
                            giftdata.anim = gift.kalifate;
                        }
                    } else if (type == 2) {
                        if (askForGiftData != null) {
                            giftdata.id = askForGiftData.id;
                            giftdata.name = askForGiftData.name;
                            giftdata.icon = askForGiftData.icon;
                            giftdata.price = askForGiftData.price;
                            giftdata.anim = askForGiftData.anim;
                        }
                    }
                    // Sending a gift answers any open request, so the ask-gift card hides and its
                    // ring resets.
                    binding.askGiftLayout.setVisibility(View.GONE);
                    askGiftIsShow = false;
                    askGiftShowTime = 0;
                    setCirclePercent(10, 0f, binding.askGiftProgress);
                    giftIsShow = true;
                    Gson gson = new Gson();
                    // A type-4 message with the local chatUser goes to the peer over RTM; the
                    // peer's processRtmMsg shows it as a received gift.
                    rtmChatBean = new RtmChatBean(4, data.channel, chatUser, giftdata);
                    String toJson = gson.toJson(rtmChatBean);
                    RTMUtils.sendRTMMessage(otherSideId, toJson, mRtmClient);
                    chatList.add(rtmChatBean);
                    rtmChatAdapter.notifyDataSetChanged();
                    if (chatList.size() - 1 != 0) {
                        binding.rvChat.scrollToPosition(chatList.size() - 1);
                    }
                    // Example: lastTime 10 000 and time 12 500 differ by 2500 ≤ 3000, so
                    // giftNumber goes from 1 to 2 and the banner shows X2; after a 3000 ms pause,
                    // handler message 1 sets it back to 1.
                    if (time - lastTime <= 3000) {
                        giftNumber += 1;
                    }
                    binding.giftBannerLayout.setVisibility(View.VISIBLE);
                    binding.tvGiftNickname.setText(rtmChatBean.user.nickname);
                    binding.tvGiftCount.setText("X" + giftNumber);
                    Glide.with(mContext).load(rtmChatBean.user.avatar).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.ivGiftUserAvatar);
                    Glide.with(mContext).load(rtmChatBean.gift.icon).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.ivGiftIcon);
                    // Stored after the check so the next send is compared with this one.
                    lastTime = time;
                    giftTimer = new Timer();
                    giftTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 1;
                            if (handler != null) {
                                handler.sendMessage(message);
                            }
                        }
                    }, 3000);
                    // Refreshes billing right away because the gift changed the computation value.
                    getPing(data.channel);
                } else if (publicBean.louisianian == 3) {
                    ArmsUtils.startActivity(new Intent(StartMatchActivity.this.mContext, RechargeDialogActivity.class).putExtra("type", 2));
                } else {
                    ToastUtil.showToast(mContext, publicBean.unworthily);
                }
            }

            @Override
            public void fail(int code, String message, String detail) {
                ToastUtil.showToast(mContext, message);
            }
        });
    }

    /**
     * ping接口
     */
    public void getPing(String channel) {
        // On louisianian 0 the computation value and pingData are updated; only in uprice_mode 0
        // is the remaining time checked, and louisianian 2 ends the call with type 3.
        RxUtils.loading(CommonModel.getPing(channel)).subscribe(new newErrorHandleSubscriber<GetPingBean>(mErrorHandler) {
            @Override
            public void success(String t, GetPingBean getPingBean) {
                if (getPingBean.louisianian == 0) {
                    // giftBean may still be null if getGifts has not succeeded, in which case only
                    // pingData is updated.
                    if (giftBean != null) giftBean.computation = getPingBean.counting.computation;
                    pingData = getPingBean.counting;
                    if (StartMatchActivity.this.data.uprice_mode == 0) {
                        max_duration = pingData.pooka;
                        Log.e("计时", "success: " + max_duration + "      " + allTime);
                        // Example: pooka 200, allTime 150 and fils 60 leave 50 ≤ 60 seconds, so
                        // with pejoration true the recharge layout shows and the countdown starts
                        // at 50. While more than fils seconds remain, nothing here changes.
                        if (max_duration - allTime <= pingData.fils) {
                            // The countdown is stopped and rebuilt on every check that lands in
                            // this range, so each ping resets it to the server's current figure.
                            if (pingData.pejoration) {
                                if (timerUtil != null) {
                                    timerUtil.timeStop();
                                }
                                binding.rechargeLayout.setVisibility(View.VISIBLE);
                                COUNT_TIME = max_duration - allTime;
                                currConnTimes = COUNT_TIME;
                                initTimerUtil(binding.tvCountdown);
                                timerUtil.timeStart();
                            } else {
                                // With pejoration false the recharge layout hides and the
                                // countdown is not started.
                                binding.rechargeLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (getPingBean.louisianian == 2) {
                    // louisianian 2 ends the call and closes the screen through hangup type 3.
                    hangup(data.channel, "保持通话已结束", 3);
                } else {
                    ToastUtil.showToast(mContext, getPingBean.unworthily);
                }
            }

            @Override
            public void fail(int code, String message, String detail) {
                ToastUtil.showToast(mContext, message);
            }
        });
    }

    /**
     * RTM获取翻译
     */
    public void getTranslate(String target_lan, String text, int position) {
        // Translates one row into target_lan; on success the row's flags and translateText =
        // counting.pean are set and only that row is redrawn.
        RxUtils.loading(CommonModel.getTranslate(target_lan, text)).subscribe(new newErrorHandleSubscriber<TranslateBean>(mErrorHandler) {
            @Override
            public void success(String t, TranslateBean translateBean) {
                if (translateBean.louisianian == 0) {
                    chatList.get(position).isTranslateing = false;
                    chatList.get(position).isTranslate = true;
                    chatList.get(position).translateText = translateBean.counting.pean;
                    rtmChatAdapter.notifyItemChanged(position);
                    // Scrolls only when the translated row is the last one, so its longer content
                    // stays in view without moving the list for older rows.
                    if (chatList.size() - 1 == position) {
                        binding.rvChat.scrollToPosition(chatList.size() - 1);
                    }
                } else {
                    ToastUtil.showToast(mContext, translateBean.unworthily);
                }
            }

            @Override
            public void fail(int code, String message, String detail) {
                ToastUtil.showToast(mContext, message);
            }
        });
    }

    /**
     * 刷新RTMToken
     *
     * @param peekIp
     */
    public void refreshRtmToken(String peekIp) {
        // Fetches a new RTM token and logs in again on the same client as myUserId; it is
        // triggered by EventBus code 13.
        RxUtils.loading(CommonModel.refreshRtmToken(peekIp)).subscribe(new newErrorHandleSubscriber<RefreshRtmTokenBean>(mErrorHandler) {
            @Override
            public void success(String t, RefreshRtmTokenBean refreshRtmTokenBean) {
                if (refreshRtmTokenBean.louisianian == 0) {
                    RTMUtils.RTMLogin(mRtmClient, refreshRtmTokenBean.counting.undefinable, myUserId);
                } else {
                    ToastUtil.showToast(mContext, refreshRtmTokenBean.unworthily);
                }
            }

            @Override
            public void fail(int code, String message, String detail) {
                ToastUtil.showToast(mContext, message);
            }
        });
    }

    /**
     * 设置行为接口
     */
    public void setAction(String action, String value) {
        // Reports an action; the result is read but no branch does anything with it, and a failure
        // is silent.
        RxUtils.loading(CommonModel.setAction(action, value)).subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
            @Override
            public void success(String t, PublicBean publicBean) {
                if (publicBean.louisianian == 0) {
                } else {
                }
            }

            @Override
            public void fail(int code, String message, String detail) {
            }
        });
    }

    /**
     * 设置好评
     */
    private void setReviewValue() {
        // The review prompt is requested only when review_value is positive and the call lasted
        // longer than it; for example, review_value 60 and allTime 61 qualify. hangup calls this
        // before cleanAll resets allTime.
        if (data.review_value > 0) {
            if (allTime > data.review_value) {
                setAction("ReviewShow", null);
                // Uses the Play in-app review flow: requestReviewFlow yields a ReviewInfo, and
                // launchReviewFlow then lets the Play library decide whether a dialog appears.
                ReviewManager manager = ReviewManagerFactory.create(StartMatchActivity.this);
                Task<ReviewInfo> task = manager.requestReviewFlow();
                task.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                    @Override
                    public void onComplete(@NonNull Task<ReviewInfo> task) {
                        // Only a successful request launches the flow; the flow's completion is
                        // ignored.
                        if (task.isSuccessful()) {
                            // We can get the ReviewInfo object
                            ReviewInfo reviewInfo = task.getResult();
                            Task<Void> flow = manager.launchReviewFlow(StartMatchActivity.this, reviewInfo);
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent msg) {
        // Code 10, a rejection, rematches through hangup type 1; 11 sends the chosen gift; 12
        // opens recharge with type 1; 13 refreshes the RTM token. Other codes are ignored.
        switch (msg.getCode()) {
            //拒接
            case 10:
                hangup(data.channel, "拒接", 1);
                break;
            //发送礼物
            case 11:
                // The event carries the chosen gift; it is kept in gift so that sendGift's type-1
                // branch can build the message.
                gift = msg.getData();
                sendGift(otherSideId, gift.astragali + "", 1);
                break;
            case 12:
                ArmsUtils.startActivity(new Intent(mContext, RechargeDialogActivity.class).putExtra("type", 1));
                break;
            //            刷新RTMtoken
            case 13:
                refreshRtmToken(null);
                break;
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects commonModel, which follow and sendGift call on.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(BusEvent t) {
        // Reads the event type and does nothing with it.
        t.getType();
    }
}
