/*
 * Runs a timed, card-by-card video matching screen: each card shows one candidate from a fetched
 * list, plays its muted looping clip (or shows the avatar) and counts ten one-second ticks before
 * moving on. Background Timer tasks post messages to a main-thread Handler that advances the tick
 * count, marks the other side's like at a per-card tick, and switches to a success panel once both
 * sides have liked. Skip, timeout, call and message actions all report to the server through
 * actVideoMatch, reset the shared per-card flags, increment position and call setUi. setUi also
 * fetches more items when two or fewer remain. onPause and onResume stop and restart the countdown
 * and the camera preview around other screens.
 */
package com.drametor.groove.activity.match;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.drametor.groove.R;
import com.drametor.groove.activity.ReportActivity;
import com.drametor.groove.agora.AgoraManager;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseApplication;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.bean.VideoMatchListBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.CallUtils;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.SharedPreferencesUtils;
import com.drametor.groove.utils.ToastUtil;

import io.agora.rtc2.video.VideoCanvas;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import app.ui.binding.MatchingActivityBinding;

import event.MessageEvent;
import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.BaseVideoView;

public class MatchingActivity extends BaseArmActivity {

    public static final int REQUEST_CODE_REPORT = 1001;
    public static final int REQUEST_CODE_SUCCESS = 1002;
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Passed to PermissionHelper on every onResume; once granted, the local camera preview is
     * attached.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    Timer timer = new Timer();
    private MatchingActivityBinding binding;
    /**
     * Items are only ever appended by getVideoMatchList and never removed, so position keeps
     * pointing at the same card across fetches.
     */
    private List<VideoMatchListBean.CountingBean.RodsterBean> list = new ArrayList<>();
    private String myUserId;
    /**
     * Index of the card on screen; it only grows, by one on each timeout, skip or call/message
     * return.
     */
    private int position = 0;
    private Timer mutualLikeTimer;
    private Timer matchingTimer = new Timer();
    /**
     * Seconds elapsed on the current card, counted by handler message 2; the card times out when
     * it reaches 10 and is reset to 0 on every advance.
     */
    private int matchingTimerNumber = 0;
    private boolean userIsOnClickLike = false;
    /**
     * Set when the tick count equals the card's ringneck value, not by any user input; for
     * example, ringneck 4 flips it on the fourth tick.
     */
    private boolean anchorIsOnClickLike = false;
    /**
     * Shrinking progress bar for the current card; onPause and the report button pause it so that
     * onResume can resume it where it stopped.
     */
    private ObjectAnimator animator;
    private AnimatorSet animSetImg;
    private Animation animation;
    /**
     * Set by the call and message buttons so that onPause leaves the video alone and onResume
     * skips to the next card; onResume clears it again.
     */
    private boolean isClickMsgCall = false;
    /**
     * True when onPause or the report button paused the countdown or playback. onResume uses it to restart the
     * countdown, and the STATE_PLAYING callback uses it to avoid starting a second countdown.
     */
    private boolean videoIsPause = false;
    /**
     * Created only if none is showing, so repeated call taps reuse one dialog; receiveMsg code 26
     * dismisses it and sets it back to null.
     */
    private Loading loading;
    /**
     * Set and cleared by receiveMsg codes 27 and 30; while true, returning from a call tap does
     * not advance to the next card.
     */
    private boolean CALL_COIN_NOT_ENOUGH = false;
    /**
     * Mirrors the "isFirstMatch" preference and decides whether the guide overlay shows; the first
     * like writes false to both.
     */
    private boolean isFirstMatching = true;

    /**
     * Timer tasks run on a Timer thread, so they post here; the no-argument Handler binds to the
     * main looper because the activity builds it on the main thread, and the views can then be
     * touched safely. Message 2 is a countdown tick and 3 opens the success panel.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    matchingTimerNumber++;
                    // ringneck values above 10 or below 1 never match, because the count runs 1 to
                    // 10 and the card moves on at 10.
                    if (list.get(position).ringneck == matchingTimerNumber) {
                        anchorIsOnClickLike = true;
                        if (userIsOnClickLike) {
                            binding.imgMatchingType.setImageResource(R.mipmap.icon_matching_finish_click);
                            binding.imgMatchingType.setVisibility(View.VISIBLE);
                            binding.imgSvgaNotTapHeart.setVisibility(View.GONE);
                        } else {
                            binding.imgMatchingType.setImageResource(R.mipmap.icon_matching_other_side_click);
                            binding.imgMatchingType.setVisibility(View.VISIBLE);
                            binding.imgSvgaNotTapHeart.setVisibility(View.GONE);
                        }
                    }
                    // Both sides have liked: the countdown stops, and the success panel opens one
                    // second later through message 3.
                    if (userIsOnClickLike && anchorIsOnClickLike) {
                        if (matchingTimer != null) {
                            matchingTimer.cancel();
                            matchingTimer = null;
                        }
                        binding.lrSkip.setVisibility(View.INVISIBLE);
                        mutualLikeTimer = new Timer();
                        // 定时器进行到第 1 秒的时候触发 timertask 里面的操作。
                        mutualLikeTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 3;
                                if (handler != null) {
                                    handler.sendMessage(message);
                                }
                            }
                        }, 1000);
                    }
                    // Timeout after ten ticks: the card is reported with type "1", stage "0", all
                    // per-card flags and views are reset, and setUi shows the next card.
                    if (matchingTimerNumber >= 10) {
                        if (matchingTimer != null) {
                            matchingTimer.cancel();
                            matchingTimer = null;
                        }
                        actVideoMatch(list.get(position).decouple + "", "1", "0", list.get(position).overzeal.astragali + "");
                        matchingTimerNumber = 0;
                        videoIsPause = false;
                        CALL_COIN_NOT_ENOUGH = false;
                        userIsOnClickLike = false;
                        anchorIsOnClickLike = false;
                        // setUi itself does nothing visible if this index is past the list end; it
                        // only starts a background fetch with type 2, which appends items without
                        // redrawing.
                        position++;
                        binding.lrMatchingGuide.setVisibility(View.GONE);
                        binding.rlDataView.setVisibility(View.VISIBLE);
                        binding.rlHintView.setVisibility(View.VISIBLE);
                        binding.imgMatchingType.setVisibility(View.GONE);
                        binding.imgSvgaNotTapHeart.setVisibility(View.VISIBLE);
                        binding.rlMatching.setVisibility(View.VISIBLE);
                        binding.rlMatchingSuccess.setVisibility(View.GONE);
                        binding.rlLike.setVisibility(View.INVISIBLE);
                        binding.lrSkip.setVisibility(View.INVISIBLE);
                        if (binding.videoView != null) binding.videoView.release();
                        setUi();
                    }
                    break;
                // Pauses the clip but keeps it loaded, and clears videoIsPause so that a later
                // STATE_PLAYING callback is not blocked; both avatars load with the default image
                // as placeholder and error image.
                case 3:
                    try {
                        binding.rlMatching.setVisibility(View.GONE);
                        binding.rlMatchingSuccess.setVisibility(View.VISIBLE);
                        binding.animView.setVisibility(View.GONE);
                        binding.lrSkip.setVisibility(View.INVISIBLE);
                        if (binding.videoView != null) {
                            binding.videoView.pause();
                        }
                        videoIsPause = false;
                        Glide.with(mContext).load(list.get(position).overzeal.plotty).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.imgMatchingSuccessAvatarBg);
                        Glide.with(mContext).load(UserDataManager.getUserData().plotty).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.imgMatchingSuccessMyAvatar);
                    } catch (Exception e) {
                        Log.e("====sgm", "handleMessage: " + e.toString());
                    }

                    break;

            }
        }
    };

    /**
     * Leaves the current card from either the matching view or the success panel. It cancels both
     * timers, reports the outcome, resets the shared flags and views, then shows the next card or
     * fetches more.
     */
    private void next() {
        if (mutualLikeTimer != null) {
            mutualLikeTimer.cancel();
            mutualLikeTimer = null;
        }
        // A mutual match is reported as type "0", stage "1"; any other skip is reported like a
        // timeout, with type "1", stage "0".
        if (userIsOnClickLike && anchorIsOnClickLike) {
            actVideoMatch(list.get(position).decouple + "", "0", "1", list.get(position).overzeal.astragali + "");
        } else {
            actVideoMatch(list.get(position).decouple + "", "1", "0", list.get(position).overzeal.astragali + "");
        }
        if (matchingTimer != null) {
            matchingTimer.cancel();
            matchingTimer = null;
        }
        binding.animView.setVisibility(View.GONE);
        binding.lrMatchingGuide.setVisibility(View.GONE);
        matchingTimerNumber = 0;
        videoIsPause = false;
        CALL_COIN_NOT_ENOUGH = false;
        userIsOnClickLike = false;
        anchorIsOnClickLike = false;
        position++;
        binding.rlHintView.setVisibility(View.VISIBLE);
        binding.rlDataView.setVisibility(View.VISIBLE);
        binding.rlHintView.setVisibility(View.VISIBLE);
        binding.imgMatchingType.setVisibility(View.GONE);
        binding.imgSvgaNotTapHeart.setVisibility(View.VISIBLE);
        binding.rlMatching.setVisibility(View.VISIBLE);
        binding.rlMatchingSuccess.setVisibility(View.GONE);
        binding.rlLike.setVisibility(View.INVISIBLE);
        binding.lrSkip.setVisibility(View.INVISIBLE);
        if (binding.videoView != null) binding.videoView.release();
        // Example: with 5 items and position now 5, nothing is left, so the list is fetched and
        // getVideoMatchList(1) calls setUi once the new items are appended. Otherwise setUi runs
        // at once and prefetches itself.
        if (list.size() <= position) {
            getVideoMatchList(1);
        } else {
            setUi();
        }
    }

    /**
     * Shrinks the view horizontally from full width to zero over 10000 ms, matching the ten
     * one-second ticks; each call replaces the stored animator.
     */
    private void setAnimation(View view) {
        animator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f, 0f);
        animator.setDuration(10000);
        animator.start();
    }

    private void setOnClick() {
        // Both close buttons stop the countdown before finishing, so that no more tick messages
        // are scheduled.
        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (matchingTimer != null) {
                    matchingTimer.cancel();
                    matchingTimer = null;
                }
                finish();
            }
        });
        binding.imgMatchingSuccessBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (matchingTimer != null) {
                    matchingTimer.cancel();
                    matchingTimer = null;
                }
                finish();
            }
        });
        // Stops the countdown without resetting matchingTimerNumber, so after ReportActivity
        // returns, onResume continues from the same tick; for example, a report at tick 4 times
        // out after six more ticks.
        binding.imgReport.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (matchingTimer != null) {
                    matchingTimer.cancel();
                    matchingTimer = null;
                    videoIsPause = true;
                }
                if (binding.videoView.isPlaying()) {
                    if (binding.videoView != null) {
                        binding.videoView.pause();
                        videoIsPause = true;
                    }
                }
                if (animator != null) {
                    animator.pause();
                }
                Intent intent = new Intent(MatchingActivity.this, ReportActivity.class);
                startActivityForResult(intent, REQUEST_CODE_REPORT);
            }
        });

        binding.lrSkip.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                next();
            }
        });

        binding.lrSkipSuccess.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                next();
            }
        });

        // Reports type "0", stage "3", then starts the call; isClickMsgCall makes onResume move to
        // the next card afterwards unless a coins-short event arrived first.
        binding.lrPrivateVideoChat.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                actVideoMatch(list.get(position).decouple + "", "0", "3", list.get(position).overzeal.astragali + "");
                isClickMsgCall = true;
                if (loading == null) {
                    loading = new Loading(mContext, R.style.CustomDialog);
                    loading.show();
                }
                CallUtils.call(list.get(position).overzeal.astragali + "", "1", "true", "call_love_match", mContext, mErrorHandler);
            }
        });
        // Reports type "0", stage "4" and opens a private conversation with the candidate's
        // astragali id; onResume advances to the next card on return.
        binding.lrSayHello.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                isClickMsgCall = true;
                actVideoMatch(list.get(position).decouple + "", "0", "4", list.get(position).overzeal.astragali + "");
                RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.PRIVATE, list.get(position).overzeal.astragali + "", false);
            }
        });

        binding.rlLike.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Ignores repeat taps so that the like is reported only once per card.
                if (userIsOnClickLike) return;
                userIsOnClickLike = true;
                // The first like ever turns off the guide overlay for every later card and for
                // later visits.
                if (isFirstMatching) {
                    SharedPreferencesUtils.setParam(mContext, "isFirstMatch", false);
                    isFirstMatching = false;
                }
                if (anchorIsOnClickLike) {
                    binding.imgMatchingType.setImageResource(R.mipmap.icon_matching_finish_click);
                    binding.imgMatchingType.setVisibility(View.VISIBLE);
                    binding.imgSvgaNotTapHeart.setVisibility(View.GONE);
                } else {
                    binding.imgMatchingType.setImageResource(R.mipmap.icon_matching_my_click);
                    binding.imgMatchingType.setVisibility(View.VISIBLE);
                    binding.imgSvgaNotTapHeart.setVisibility(View.GONE);

                }
                actVideoMatch(list.get(position).decouple + "", "2", "0", list.get(position).overzeal.astragali + "");
                // Same mutual-like handling as handler message 2, because either side may be the
                // second to like.
                if (userIsOnClickLike && anchorIsOnClickLike) {
                    if (matchingTimer != null) {
                        matchingTimer.cancel();
                        matchingTimer = null;
                    }
                    binding.lrSkip.setVisibility(View.INVISIBLE);
                    mutualLikeTimer = new Timer();
                    // 定时器进行到第 1 秒的时候触发 timertask 里面的操作。
                    mutualLikeTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 3;
                            if (handler != null) {
                                handler.sendMessage(message);
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Shows the card at position and starts its countdown. With a clip, the countdown starts on
     * the STATE_PLAYING callback; without one, it starts at once. Any exception here is caught and
     * ignored, which leaves the screen as it was.
     */
    private void setUi() {
        matchingTimerNumber = 0;
        videoIsPause = false;
        // Prefetch: with 5 items and position 3, two remain, so getVideoMatchList(2) appends more
        // without redrawing; this can run again on later cards while a fetch is still pending.
        if (list.size() - position <= 2) {
            getVideoMatchList(2);
        }
        try {
            if (list.size() > position) {
                Glide.with(mContext)
                        .load(list.get(position).overzeal.plotty)
                        .placeholder(R.mipmap.icon_default_img)
                        .error(R.mipmap.icon_default_img)
                        .into(binding.imgAvatar);
                binding.lrHerd.setVisibility(View.VISIBLE);
                binding.imgReport.setVisibility(View.VISIBLE);
                binding.tvName.setText(list.get(position).overzeal.bosie);
                binding.tvAddress.setText(list.get(position).overzeal.stateside);
                binding.rlHintView.setVisibility(View.VISIBLE);
                binding.rlDataView.setVisibility(View.VISIBLE);
                // A non-empty oyes is played as a muted, looping clip; the hint view stays up
                // until playback actually starts.
                if (!TextUtils.isEmpty(list.get(position).oyes)) {
                    binding.imgAvatarNoVideo.setVisibility(View.GONE);
                    binding.rlVideo.setVisibility(View.VISIBLE);
                    binding.videoView.setUrl(list.get(position).oyes);
                    binding.videoView.setMute(true);
                    binding.videoView.setLooping(true);
                    binding.videoView.setScreenScaleType(5);
                    binding.videoView.start();
                    // The listener only logs every state except 3 (STATE_PLAYING), which reveals
                    // the like and skip controls, reports the view and starts the countdown.
                    binding.videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                        @Override
                        public void onPlayStateChanged(int playState) {
                            Log.e("视频播放", "onPlayStateChanged: " + playState);
                            switch (playState) {
                                case 0:
                                    Log.e("视频播放", "onPlayStateChanged: STATE_IDLE");
                                    break;
                                case 3:
                                    Log.e("视频播放", "onPlayStateChanged: STATE_PLAYING");
                                    // Skipped after a pause, because onResume restarts the
                                    // countdown itself; without this check the resumed clip would
                                    // start a second timer and a fresh bar animation.
                                    if (!videoIsPause) {
                                        binding.rlHintView.setVisibility(View.GONE);
                                        binding.rlLike.setVisibility(View.VISIBLE);
                                        binding.lrSkip.setVisibility(View.VISIBLE);
                                        if (isFirstMatching) {
                                            binding.lrMatchingGuide.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.lrMatchingGuide.setVisibility(View.GONE);
                                        }
                                        actVideoMatch(list.get(position).decouple + "", "0", "0", list.get(position).overzeal.astragali + "");
                                        setAnimation(binding.animView);
                                        binding.animView.setVisibility(View.VISIBLE);
                                        matchingTimer = new Timer();
                                        // 定时器进行到第 1 秒的时候触发 timertask 里面的操作。
                                        matchingTimer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                Message message = new Message();
                                                message.what = 2;
                                                if (handler != null) {
                                                    handler.sendMessage(message);
                                                }
                                                Log.e("计时", "run: " + matchingTimerNumber);
                                            }
                                            // 每次延迟1秒
                                        }, 1000, 1000);
                                    }
                                    break;
                                case 4:
                                    Log.e("视频播放", "onPlayStateChanged: STATE_PAUSED");
                                    break;
                                case 6:
                                    Log.e("视频播放", "onPlayStateChanged: STATE_BUFFERING");
                                    break;
                                case 7:
                                    Log.e("视频播放", "onPlayStateChanged: STATE_BUFFERED");
                                    break;
                                case -1:
                                    Log.e("视频播放", "onPlayStateChanged: STATE_ERROR");
                                    break;
                                case 5:
                                    Log.e("视频播放", "onPlayStateChanged: STATE_PLAYBACK_COMPLETED");
                                    break;
                                case 1:
                                    Log.e("视频播放", "onPlayStateChanged: STATE_PREPARING");
                                    break;
                                case 2:
                                    Log.e("视频播放", "onPlayStateChanged: STATE_PREPARED");
                                    break;
                            }
                        }

                        @Override
                        public void onPlayerStateChanged(int playerState) {
                            Log.e("视频播放", "onPlayerStateChanged: " + playerState);
                        }
                    });
                } else {
                    // No clip: the static avatar is shown and the controls, bar animation and
                    // countdown start at once.
                    binding.imgAvatarNoVideo.setVisibility(View.VISIBLE);
                    binding.rlVideo.setVisibility(View.GONE);
                    binding.rlHintView.setVisibility(View.GONE);
                    binding.rlLike.setVisibility(View.VISIBLE);
                    binding.lrSkip.setVisibility(View.VISIBLE);
                    if (isFirstMatching) {
                        binding.lrMatchingGuide.setVisibility(View.VISIBLE);
                    } else {
                        binding.lrMatchingGuide.setVisibility(View.GONE);
                    }
                    setAnimation(binding.animView);
                    binding.animView.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(list.get(position).overzeal.plotty)
                            .placeholder(R.mipmap.icon_default_img)
                            .error(R.mipmap.icon_default_img)
                            .into(binding.imgAvatarNoVideo);
                    actVideoMatch(list.get(position).decouple + "", "0", "0", list.get(position).overzeal.astragali + "");
                    matchingTimer = new Timer();
                    // 定时器进行到第 1 秒的时候触发 timertask 里面的操作。
                    matchingTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 2;
                            if (handler != null) {
                                handler.sendMessage(message);
                            }
                            Log.e("计时", "run: " + matchingTimerNumber);
                        }
                        // 每次延迟1秒
                    }, 1000, 1000);
                }
            }

        } catch (Exception e) {

        }
    }

    // 上报当前匹配对象的操作状态
    public void actVideoMatch(String matchId, String matchType, String matchStage, String anchorId) {
        // Callers pass these type/stage pairs: "0"/"0" when a card starts, "2"/"0" for a like,
        // "1"/"0" for a skip or timeout, "0"/"1" for a skip after a match, "0"/"3" for a call and
        // "0"/"4" for a message. A non-zero louisianian or a failure only shows a toast, and
        // nothing is retried.
        RxUtils.loading(CommonModel.actVideoMatch(matchId, matchType, matchStage, anchorId))
                .subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
                    @Override
                    public void success(String msg, PublicBean publicBean) {
                        if (publicBean.louisianian != 0) {
                            ToastUtil.showToast(mContext, publicBean.unworthily);
                        }
                    }

                    @Override
                    public void fail(int status, String message, String errorBody) {
                        ToastUtil.showToast(mContext, message);
                    }
                });
    }

    // 获取匹配列表，type 为 1 时获取后刷新界面
    public void getVideoMatchList(int type) {
        // Calls for type 1 come from initData, next and onResume when the list has run out; calls
        // for type 2 are the prefetch in setUi.
        RxUtils.loading(CommonModel.getVideoMatchList())
                .subscribe(new newErrorHandleSubscriber<VideoMatchListBean>(mErrorHandler) {
                    @Override
                    public void success(String msg, VideoMatchListBean getVideoMatchList) {
                        if (getVideoMatchList.louisianian == 0) {
                            // Appends rather than replaces, so the items the user has already seen
                            // stay at their indexes.
                            list.addAll(getVideoMatchList.counting.rodster);
                            if (type == 1) {
                                setUi();
                            }
                        } else {
                            ToastUtil.showToast(mContext, getVideoMatchList.unworthily);
                        }
                    }

                    @Override
                    public void fail(int status, String message, String errorBody) {
                        ToastUtil.showToast(mContext, message);
                    }
                });
    }

    @Override
    protected int statusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean isDarkFont() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps the screen awake for the whole session, since the cards advance on their own.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The stored value is read with true as the default, so the guide shows until the user
        // first likes a card.
        isFirstMatching = (boolean) SharedPreferencesUtils.getParam(mContext, "isFirstMatch", true);
        myUserId = UserDataManager.getAstragaliCount() + "";
        binding.localVideoViewContainer.setRadius(36);
        setOnClick();
        // The first fetch uses type 1, so the first card is drawn by setUi once the items arrive.
        getVideoMatchList(1);
        animation = AnimationUtils.loadAnimation(this, R.anim.matching_anim);
    }

    @Override
    public View initView() {
        // The binding is created here, before initData uses it.
        binding = MatchingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_matching;
    }

    /**
     * 判断应用是否在前台显示
     */
    public boolean isAppOnForeground(Context context) {
        // Returns true only when the process named BaseApplication.packageName has foreground or
        // visible importance.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        boolean isForeground = false;
        // Only the first process with that name is checked, because of the break; if none matches,
        // the result stays false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (!appProcess.processName.equals(BaseApplication.packageName)) {
                continue;
            }
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                Log.e("运行", "前台显示");
                isForeground = true;
            } else {
                Log.e("运行", "后台显示");
            }
            break;
        }
        if (activityManager.getRunningTasks(1).size() > 0) {
            String topActivityClassName = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
        }
        return isForeground;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and frees the player so that no tick reaches views that are being
        // destroyed.
        if (matchingTimer != null) {
            matchingTimer.cancel();
            matchingTimer = null;
        }
        if (binding.videoView != null) binding.videoView.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera preview is stopped on every pause; onResume starts it again after the
        // permission check.
        AgoraManager.INSTANCE.stopPreview();
        // videoIsPause is set only if a countdown was running and the pause did not come from a
        // call or message tap, so onResume restarts exactly the countdowns it stopped.
        if (matchingTimer != null) {
            matchingTimer.cancel();
            matchingTimer = null;
            if (!isClickMsgCall) videoIsPause = true;
        }
        // After a call or message tap the clip keeps running, because onResume will release it and
        // move to the next card.
        if (!isClickMsgCall) {
            if (binding.videoView.isPlaying()) {
                if (binding.videoView != null) {
                    binding.videoView.pause();
                    videoIsPause = true;
                }
            }
            if (animator != null) {
                animator.pause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; on grant, a fresh SurfaceView replaces any old one in the
        // container before the local video is bound to it.
        PermissionHelper.INSTANCE.requestPermissions(mContext, new PermissionHelper.PermissionCallback() {
            @Override
            public void showPermissionGranted(@Nullable String permission) {
                AgoraManager.INSTANCE.startPreview();
                ViewGroup group = (FrameLayout) findViewById(R.id.local_video_view_container);
                SurfaceView videoView = new SurfaceView(mContext);
                group.removeAllViews();
                group.addView(videoView);
                // parseInt requires myUserId to be a decimal int value; otherwise it throws
                // NumberFormatException.
                AgoraManager.INSTANCE.setupLocalVideo(new VideoCanvas(videoView, VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(myUserId)));
            }
        }, REQUESTED_PERMISSIONS);
        // Returning from a call or message tap: the card is dropped the same way as in next,
        // without another report, and the next card is shown or more items are fetched.
        if (isClickMsgCall && !CALL_COIN_NOT_ENOUGH) {
            if (matchingTimer != null) {
                matchingTimer.cancel();
                matchingTimer = null;
            }
            matchingTimerNumber = 0;
            userIsOnClickLike = false;
            anchorIsOnClickLike = false;
            position++;
            binding.rlHintView.setVisibility(View.VISIBLE);
            binding.rlDataView.setVisibility(View.VISIBLE);
            binding.rlHintView.setVisibility(View.VISIBLE);
            binding.imgMatchingType.setVisibility(View.GONE);
            binding.imgSvgaNotTapHeart.setVisibility(View.VISIBLE);
            binding.rlMatching.setVisibility(View.VISIBLE);
            binding.rlMatchingSuccess.setVisibility(View.GONE);
            binding.rlLike.setVisibility(View.INVISIBLE);
            binding.lrSkip.setVisibility(View.INVISIBLE);
            if (binding.videoView != null) binding.videoView.release();
            if (list.size() <= position) {
                getVideoMatchList(1);
            } else {
                setUi();
            }
        } else {
            // The first resume after initData lands here with videoIsPause false, so nothing
            // restarts; after a pause, the clip and bar resume and the count continues from
            // matchingTimerNumber.
            if (videoIsPause) {
                if (binding.videoView != null && !binding.videoView.isPlaying()) {
                    binding.videoView.resume();
                }
                if (animator != null && animator.isPaused()) {
                    animator.resume();
                }
                matchingTimer = new Timer();
                // 定时器进行到第 1 秒的时候触发 timertask 里面的操作。
                matchingTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 2;
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                        Log.e("计时", "run: " + matchingTimerNumber);
                    }
                    // 每次延迟1秒
                }, 1000, 1000);
            }
        }
        // Cleared here so that only the first resume after a call or message tap advances the
        // card.
        isClickMsgCall = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent event) {
        // Runs on the main thread. Code 26 closes the call loading dialog, while codes 27 and 30
        // set and clear the coins-short flag that onResume checks.
        switch (event.getCode()) {
            case 26:
                if (loading != null) {
                    loading.dismiss();
                    loading = null;
                }
                break;
            case 27:
                CALL_COIN_NOT_ENOUGH = true;
                break;
            case 30:
                CALL_COIN_NOT_ENOUGH = false;
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and injects the @Inject fields of
        // this activity, such as commonModel.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Inject
    CommonModel commonModel;

}
