/*
 * Shows another user's profile, loaded by id through commonModel.getUserIfo. The loaded
 * CountingBean, kept in data, fills a photo banner ViewPager, a row of page-marker icons, a
 * horizontal photo strip, text fields and an optional muted, looping video. A Timer posts message
 * 1 every 3 s to a main-thread Handler. The Handler moves the shared positions index forward
 * through setBanner. Swipes and icon taps also set positions and restart that Timer. The follow,
 * block, message and call buttons act on data, which stays null until the first successful load,
 * so those taps do nothing before then.
 */
package com.drametor.groove.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.PopularDetailsBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.FullImgActivity;
import com.drametor.groove.activity.ReportActivity;
import com.drametor.groove.activity.VipPopularDetailsDialogActivity;
import com.drametor.groove.adapter.BannerPagerAdapter;
import com.drametor.groove.adapter.TabFragmentAdapterAlt;
import com.drametor.groove.adapter.home.UrlImageAdapter;
import com.drametor.groove.adapter.home.VipIconAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.bean.UserIfoBean;
import com.drametor.groove.bean.VipDialogIconBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.CallUtils;
import com.drametor.groove.utils.DialogUitl;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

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

/**
 * 热门用户详情
 */
public class PopularDetailsActivity extends BaseArmActivity {
    /**
     * Injected in setupActivityComponent, so it is available to block, follow and getUserIfo only
     * after that injection has run.
     */
    @Inject
    CommonModel commonModel;
    private TabFragmentAdapterAlt pageAdapter;
    /**
     * Source for the banner pager: a copy of the loaded photo URLs, cleared and refilled on every
     * getUserIfo success.
     */
    private List<String> imgUrls = new ArrayList<>();
    private UrlImageAdapter homePhotoAdapter;
    /**
     * Backs homePhotoAdapter and is handed to FullImgActivity. It holds either every loaded photo,
     * added in setUi, or only the plotty image when there are no photos.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Read from the "userId" extra, default 0. It is sent as a decimal string to every server call
     * and to CallUtils.
     */
    private int userId = 0;
    /**
     * Read from the "type" extra. A value of 1 makes the message button close this screen instead
     * of opening a chat.
     */
    private int type = 0;
    private static final String[] REQUESTED_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    private PopularDetailsBinding binding;
    private VipIconAdapter vipDialogIconAdapter;
    /**
     * One VipDialogIconBean per banner photo. isSelect is true only on the current page. The list
     * is shared by reference with vipDialogIconAdapter.
     */
    private List<VipDialogIconBean> list = new ArrayList<>();
    /**
     * Current banner index, written by the timer Handler, the page listener and icon taps, and
     * read by each of them.
     */
    private int positions = 0;
    /**
     * Non-null while the call-progress dialog is up. The call button creates it only when null,
     * and receiveMsg dismisses it and sets it back to null.
     */
    private Loading loading;
    private BannerPagerAdapter bannerVPAdapter;
    private UserIfoBean.CountingBean data;
    /**
     * Auto-advance timer. It is cancelled before each replacement and in onDestroy, so that a
     * stale timer stops posting messages.
     */
    private Timer timer;

    /**
     * Shows a two-item dialog: report, plus the block or unblock label passed in. The position
     * argument is compared against those string resource ids. Report opens ReportActivity; either
     * block label calls block for the current userId.
     */
    private void dialogShow(Integer title) {
        DialogUitl.showIosStringArrayDialog(this, new Integer[]{R.string.report, title},
                new DialogUitl.StringArrayDialogCallback() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onItemClick(String text, int position) {
                        if (position == R.string.report) {
                            ArmsUtils.startActivity(new Intent(mContext, ReportActivity.class));
                        } else if (position == R.string.block || position == R.string.removed_block) {
                            //屏蔽/解除屏蔽该用户
                            block(userId + "");
                        }

                    }
                });
    }

    /**
     * Moves the pager to position and marks only that icon as selected. If position is outside
     * list, list.get throws after the pager has already moved and the flags have been cleared. The
     * exception is only logged, and the icon adapter is not refreshed.
     */
    private void setBanner(int position) {

        try {
            binding.viewPager.setCurrentItem(position);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelect = false;
            }
            list.get(position).isSelect = true;
            vipDialogIconAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("====sgm", "setBanner: " + e.toString());
        }
    }

    /**
     * Cancels any running timer first, so that a reload never leaves two timers posting messages.
     * Requires data to be assigned already, because the icon list is built from
     * data.effervescencible.
     */
    private void setBannerVp(List<String> banner) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        bannerVPAdapter = new BannerPagerAdapter(mContext, banner);
        binding.viewPager.setAdapter(bannerVPAdapter);
        binding.viewPager.setCurrentItem(0);

        //滚动图片iocn
        list.clear();
        // Builds one icon per photo with the first one selected. For 3 photos that is indexes 0, 1
        // and 2, with only 0 selected, which matches the pager reset to page 0 just above.
        for (int i = 0; i < data.effervescencible.size(); i++) {
            if (i == 0) {
                list.add(new VipDialogIconBean(i, true));
            } else {
                list.add(new VipDialogIconBean(i, false));
            }
        }
        vipDialogIconAdapter.notifyDataSetChanged();

        // Runs on a swipe, and also when setBanner's setCurrentItem changes the page. Each such
        // change updates the icons and replaces the timer, so the next automatic advance always
        // comes 3 s after the latest page change.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                positions = position;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelect = false;
                }
                list.get(positions).isSelect = true;
                vipDialogIconAdapter.notifyDataSetChanged();

                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // First tick after 3000 ms, then one every 3000 ms.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {// 定时任务
                        // The TimerTask runs on the timer's own thread. It only posts message 1,
                        // and the pager and icon updates happen in handleMessage.
                        Message message = new Message();
                        message.what = 1;
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                    }
                }, 3000, 3000);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //添加定时器
        timer = new Timer();
        // Starts auto-advance right away, without waiting for a first swipe.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {// 定时任务
                Message message = new Message();
                message.what = 1;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        }, 3000, 3000);

    }

    /**
     * Built with the no-argument constructor while the activity is being constructed, so
     * handleMessage runs on that thread's looper, the main one. Message 1 advances positions and
     * wraps to 0 at the end: with 3 photos the sequence is 0, 1, 2, 0.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The page count is taken from data.effervescencible, the same list the banner was
                // built from.
                if (positions < data.effervescencible.size() - 1) {
                    positions++;
                    setBanner(positions);
                } else {
                    positions = 0;
                    setBanner(positions);
                }
            }

        }
    };

    /**
     * Copies the loaded fields into the views; both price texts get the Min string appended.
     * haemophilioid picks the button label, and antibiotic picks the follow icon, which follow
     * later flips in place.
     */
    @SuppressLint("SetTextI18n")
    private void setUi(UserIfoBean.CountingBean data) {
        binding.tvAge.setText(data.fantasia + "");
        binding.tvName.setText(data.bosie);
        binding.tvId.setText("ID:" + data.among);
        binding.tvAddress.setText(data.stateside);
        binding.tvInfo.setText(data.coeliac);
        binding.tvOrdinaryPrice.setText(data.pantie + mContext.getString(R.string.Min));
        binding.tvVipPrice.setText(data.sphygmophone + mContext.getString(R.string.Min));
        if (data.haemophilioid) {
            //VIP会员
            binding.tvBtnText.setText(mContext.getString(R.string.my_home_btn_text_01));
        } else {
            //普通用户
            binding.tvBtnText.setText(mContext.getString(R.string.my_home_btn_text_02));
        }

        if (data.antibiotic) {
            binding.imgFollow.setBackgroundResource(R.mipmap.icon_my_home_follow);
        } else {
            binding.imgFollow.setBackgroundResource(R.mipmap.icon_my_home_follow_un);
        }

        //照片处理
        if (data.effervescencible.size() > 0) {
            // getUserIfo clears imgList before calling setUi, so repeated loads do not duplicate
            // photos here.
            imgList.addAll(data.effervescencible);
        }
        // Refreshes even when nothing was added, so the strip shows the plotty-only list that
        // getUserIfo may have built.
        homePhotoAdapter.notifyDataSetChanged();

        //视频处理
        if (!TextUtils.isEmpty(data.pupiform)) {
            // The progress bar shows until playback starts. It is hidden on PLAYING or BUFFERED
            // and shown again on BUFFERING.
            binding.rlVideo.setVisibility(View.VISIBLE);
            binding.pbLoad.setVisibility(View.VISIBLE);

            Uri.parse(data.pupiform);
            binding.videoView.setUrl(data.pupiform);
            binding.videoView.setMute(true);
            binding.videoView.setLooping(true);
            binding.videoView.setScreenScaleType(5);
            binding.videoView.start();
            binding.videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    Log.e("视频播放", "onPlayStateChanged: " + playState);
                    // All other states are only logged and leave the views unchanged.
                    switch (playState) {
                        case BaseVideoView.STATE_IDLE:
                            Log.e("视频播放", "onPlayStateChanged: STATE_IDLE");
                            break;
                        case BaseVideoView.STATE_PREPARING:
                            Log.e("视频播放", "onPlayStateChanged: STATE_PREPARING");
                            break;
                        case BaseVideoView.STATE_PREPARED:
                            Log.e("视频播放", "onPlayStateChanged: STATE_PREPARED");
                            break;
                        case BaseVideoView.STATE_PLAYING:
                            Log.e("视频播放", "onPlayStateChanged: STATE_PLAYING");
                            binding.pbLoad.setVisibility(View.GONE);
                            break;
                        case BaseVideoView.STATE_PAUSED:
                            Log.e("视频播放", "onPlayStateChanged: STATE_PAUSED");
                            break;
                        case BaseVideoView.STATE_BUFFERING:
                            Log.e("视频播放", "onPlayStateChanged: STATE_BUFFERING");
                            binding.pbLoad.setVisibility(View.VISIBLE);
                            break;
                        case BaseVideoView.STATE_BUFFERED:
                            Log.e("视频播放", "onPlayStateChanged: STATE_BUFFERED");
                            binding.pbLoad.setVisibility(View.GONE);
                            break;
                        case BaseVideoView.STATE_PLAYBACK_COMPLETED:
                            Log.e("视频播放", "onPlayStateChanged: STATE_PLAYBACK_COMPLETED");
                            break;
                        case BaseVideoView.STATE_ERROR:
                            Log.e("视频播放", "onPlayStateChanged: STATE_ERROR");
                            break;
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                    Log.e("视频播放", "onPlayerStateChanged: " + playerState);
                }
            });
        } else {
            // Without a video URL the whole video area is hidden.
            binding.rlVideo.setVisibility(View.GONE);
        }

    }

    //屏蔽该用户-----解除屏蔽
    public void block(String id) {
        // RxUtils.loading wraps the request. When louisianian is 0 the server message is shown and
        // the profile is reloaded, so fashioner and the next menu label reflect the new state. Any
        // other code only shows the message.
        RxUtils.loading(commonModel.block(id))
                .subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
                    @Override
                    public void success(String code, @NonNull PublicBean publicBean) {
                        if (publicBean.louisianian == 0) {
                            ToastUtil.showToast(mContext, publicBean.unworthily);
                            //刷新页面
                            getUserIfo(userId + "");
                        } else {
                            ToastUtil.showToast(mContext, publicBean.unworthily);
                        }
                    }

                    @Override
                    public void fail(int errorCode, @NonNull String msg, String message) {
                        ToastUtil.showToast(mContext, msg);
                    }
                });
    }

    //关注/取消关注

    /**
     * @param id   用户id
     * @param type 0取消关注 1关注
     */
    public void follow(String id, String type) {
        // On louisianian 0 it updates the icon and data.antibiotic locally instead of reloading,
        // so the next tap sends the opposite type. Only "0" and "1" change anything.
        RxUtils.loading(commonModel.follow(id, type))
                .subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {

                    @Override
                    public void success(String msg, @NonNull PublicBean o) {
                        if (o.louisianian == 0) {
                            if (type.equals("0")) {
                                binding.imgFollow.setBackgroundResource(R.mipmap.icon_my_home_follow_un);

                                ToastUtil.showToast(mContext, mContext.getString(R.string.cancel_success));

                                data.antibiotic = false;
                            } else if (type.equals("1")) {
                                binding.imgFollow.setBackgroundResource(R.mipmap.icon_my_home_follow);

                                ToastUtil.showToast(mContext, mContext.getString(R.string.follow_success));

                                data.antibiotic = true;
                            }
                        } else {
                            ToastUtil.showToast(mContext, o.unworthily);
                        }
                    }


                    @Override
                    public void fail(int errorCode, @NonNull String msg, String message) {
                        ToastUtil.showToast(mContext, msg);
                    }
                });
    }

    public void getUserIfo(String id) {
        // Clears both image lists, then fills the banner from effervescencible. When there are no
        // photos, the strip gets only plotty and the default image is shown and loaded with
        // plotty. data is assigned before setBannerVp and setUi, because both read it.
        RxUtils.loading(commonModel.getUserIfo(id))
                .subscribe(new newErrorHandleSubscriber<UserIfoBean>(mErrorHandler) {
                    @Override
                    public void success(String code, @NonNull UserIfoBean userIfoBean) {
                        if (userIfoBean.louisianian == 0) {
                            // Any exception while applying the response, such as a null counting
                            // or effervescencible, is logged and shown as a toast. The screen then
                            // keeps whatever it showed before.
                            try {
                                imgUrls.clear();
                                imgList.clear();

                                if (userIfoBean.counting.effervescencible.size() > 0) {
                                    imgUrls.addAll(userIfoBean.counting.effervescencible);
                                } else {
                                    if (!TextUtils.isEmpty(userIfoBean.counting.plotty)) {
                                        imgList.add(userIfoBean.counting.plotty);
                                    }
                                }

                                // The default image shows exactly when there are no banner photos.
                                // For example, zero photos plus a plotty URL gives a visible
                                // default image, an empty banner and a one-item strip.
                                if (imgUrls.size() == 0) {
                                    binding.imgDefaultImg.setVisibility(View.VISIBLE);
                                } else {
                                    binding.imgDefaultImg.setVisibility(View.GONE);
                                }

                                data = userIfoBean.counting;
                                if (data.effervescencible.size() > 0) {
                                    setBannerVp(imgUrls);
                                } else {
                                    Glide.with(mContext).load(data.plotty).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(binding.imgDefaultImg);
                                }
                                setUi(data);
                            } catch (Exception e) {
                                Log.e("====sgm", "getUserIfo: " + e.toString());
                                ToastUtil.showToast(mContext, e.toString());
                            }
                        } else {
                            ToastUtil.showToast(mContext, userIfoBean.unworthily);
                        }
                    }

                    @Override
                    public void fail(int errorCode, @NonNull String msg, String message) {
                        ToastUtil.showToast(mContext, msg);
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            userId = getIntent().getIntExtra("userId", 0);
            type = getIntent().getIntExtra("type", 0);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        binding.recycler.setLayoutManager(gridLayoutManager);
        // The adapter holds the imgList reference itself, so the clear and add calls followed by
        // notify are what refresh the strip.
        homePhotoAdapter = new UrlImageAdapter(R.layout.item_my_home_photo_details, imgList);
        binding.recycler.setAdapter(homePhotoAdapter);
        homePhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full-screen viewer with the whole strip list under "imgList" and the
                // tapped index under "pos".
                ArmsUtils.startActivity(new Intent(mContext, FullImgActivity.class)
                        .putStringArrayListExtra("imgList", imgList)
                        .putExtra("pos", position)
                );
            }
        });

        GridLayoutManager gridLayoutManager_Vip = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        binding.recyclerIcon.setLayoutManager(gridLayoutManager_Vip);
        vipDialogIconAdapter = new VipIconAdapter(R.layout.item_vip_dialog_icon_details, list);
        binding.recyclerIcon.setAdapter(vipDialogIconAdapter);
        vipDialogIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An icon tap jumps the banner straight to that page. The page listener then
                // restarts the auto-advance timer.
                positions = position;
                setBanner(positions);
            }
        });
//        通过id查询用户信息
        getUserIfo(userId + "");

        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });
        binding.imgMore.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Ignored until a load has set data.
                if (data != null) {
                    // fashioner picks which label the second dialog item shows: unblock when true,
                    // block when false.
                    if (data.fashioner) {
                        //屏蔽---解除屏蔽
                        //已屏蔽 解除屏蔽
                        dialogShow(R.string.removed_block);
                    } else {
                        //屏蔽
                        //                未屏蔽 屏蔽
                        dialogShow(R.string.block);
                    }
                }
            }
        });
        binding.imgFollow.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (data != null) {
                    // antibiotic decides the request: "0" to unfollow when true, "1" to follow
                    // when false.
                    if (data.antibiotic) {
                        //已关注 取消关注
                        follow(userId + "", "0");
                    } else {
                        //未关注 关注
//                        关注/取消关注
                        follow(userId + "", "1");
                    }
                }
            }
        });
        binding.tvVipPrice.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Opens the VIP dialog activity only when the signed-in user's newfound value is
                // zero or below; otherwise the tap does nothing.
                if (UserDataManager.getUserData().newfound <= 0) {
                    ArmsUtils.startActivity(new Intent(mContext, VipPopularDetailsDialogActivity.class));
                }
            }
        });
        binding.imgMsg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {

                //发送消息
                if (data != null) {
                    // With type 1 the screen closes. Otherwise a private conversation opens whose
                    // target id is data.astragali, not userId.
                    if (type == 1) {//type为1时--点击消息图标---直接退出当前页面
                        finish();
                    } else {
                        RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.PRIVATE, data.astragali + "", false);
                    }
                }


            }
        });
        binding.lrCall.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Asks for microphone and camera first. Only on grant does it show the Loading
                // dialog, at most one at a time, and start the call with CallUtils.call.
                PermissionHelper.INSTANCE.requestPermissions(mContext, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void showPermissionGranted(@Nullable String code) {
                        if (loading == null) {
                            loading = new Loading(mContext, R.style.CustomDialog);
                            loading.show();
                        }
                        CallUtils.call(userId + "", "1", "true", "call_chat", mContext, mErrorHandler);
                    }
                }, REQUESTED_PERMISSIONS);
            }
        });

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_popular_details;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and fills the @Inject field commonModel.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public View initView() {
        // Inflates the view binding that every other method uses, and makes its root the content
        // view.
        binding = PopularDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its task no longer posts messages once the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent message) {

        // Code 26 dismisses the Loading dialog shown by the call button; events with any other
        // code are ignored.
        if (message.getCode() == 26) {
            //拨打电话
            if (loading != null) {
                loading.dismiss();
                loading = null;
            }
        }
    }

}
