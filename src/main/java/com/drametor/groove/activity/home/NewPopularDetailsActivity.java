/*
 * Shows another user's profile screen and the actions on it. initData reads userId and type from
 * the intent, wires the buttons and asks the server for the profile. The success callback stores
 * the profile in data and fills the banner pager with its dot row, the horizontal photo strip, an
 * optional muted looping video and the text fields. The shared field data stays null until that
 * callback, which is why every button handler checks it first. Banner auto-rotation runs on a
 * Timer thread that sends message 1 to the main-thread handler; onDestroy cancels the timer and
 * releases the video player.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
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

import app.ui.binding.ActivityNewPopularDetailsBinding;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import event.MessageEvent;

import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class NewPopularDetailsActivity extends BaseArmActivity {
    /**
     * Asked for together before a call; the call starts only in the grant callback.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
    };
    private ActivityNewPopularDetailsBinding binding;
    /**
     * Source list for the banner pager; filled only from the profile's effervescencible images.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Backs the photo strip and is handed whole to the full-image screen, so its order must match
     * the strip's positions.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    private TabFragmentAdapterAlt pageAdapter;
    private UrlImageAdapter homePhotoAdapter;
    private VipIconAdapter vipDialogIconAdapter;

    private BannerPagerAdapter bannerVPAdapter;

    /**
     * Stays 0 when the intent carries no userId, and the profile request then sends "0".
     */
    private int userId = 0;

    private int type = 0;//0进入该页面正常，1点击私信会话密聊已退出
    /**
     * Each place that starts a timer cancels the current one first, so at most one rotation timer
     * runs.
     */
    private Timer timer;
    /**
     * Latest profile from getUserIfo; null until the first successful response.
     */
    private UserIfoBean.CountingBean data;

    /**
     * Holds one entry per banner image; setBanner and onPageSelected keep exactly one entry with
     * isSelect true.
     */
    private List<VipDialogIconBean> list = new ArrayList<>(); //轮播切换圆点icon列表

    /**
     * Shared by the handler, the dot taps and the page listener, so a manual change also moves the
     * auto-rotation's starting point.
     */
    private int positions = 0;//当前展示的页面下标
    /**
     * Non-null only from the call tap until event 26 arrives; the null check keeps repeated taps
     * from stacking dialogs.
     */
    private Loading loading;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Wraps at the end: with 3 images positions goes 0, 1, 2, then back to 0.
                if (positions < data.effervescencible.size() - 1) { //轮播展示的图片总数
                    positions++;
                    setBanner(positions);
                } else {
                    positions = 0;
                    setBanner(positions);
                }
            }
        }
    };

    @Inject
    CommonModel commonModel;

    @Override
    public View initView() {
        binding = ActivityNewPopularDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            userId = getIntent().getIntExtra("userId", 0);
            type = getIntent().getIntExtra("type", 0);
        }

        //图片列表
        GridLayoutManager managerPhoto = new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false);
        binding.recycler.setLayoutManager(managerPhoto);
        homePhotoAdapter = new UrlImageAdapter(R.layout.item_my_home_photo_details, imgList);
        binding.recycler.setAdapter(homePhotoAdapter);
        homePhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The full-image screen gets the whole list plus the tapped index so it can open on
            // that picture.
            ArmsUtils.startActivity(new Intent(mContext, FullImgActivity.class).putStringArrayListExtra("imgList", imgList).putExtra("pos", position));
        });

        //轮播圆点icon
        GridLayoutManager manager = new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false);
        binding.recyclerIcon.setLayoutManager(manager);
        vipDialogIconAdapter = new VipIconAdapter(R.layout.item_vip_dialog_icon_details, list);
        binding.recyclerIcon.setAdapter(vipDialogIconAdapter);
        vipDialogIconAdapter.setOnItemClickListener((adapter, view, position) -> {
            // ViewPager calls onPageSelected when setCurrentItem changes the page, so a dot tap
            // also restarts the 3-second timer.
            positions = position;
            setBanner(positions);
        });

        // Only starts the request; every view is filled later in its success callback.
        getUserIfo(userId + "");

        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });

        binding.imgMore.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (data != null) {
                    // The dialog's second item follows data.fashioner: true offers removed_block,
                    // false offers block.
                    if (data.fashioner) {
                        dialogShow(R.string.removed_block);
                    } else {
                        dialogShow(R.string.block);
                    }
                }
            }
        });

        binding.imgFollow.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (data != null) {
                    // Sends the opposite of the current state: antibiotic true sends "0", false
                    // sends "1"; follow() flips the flag on success.
                    if (data.antibiotic) {
                        follow(userId + "", "0");
                    } else {
                        follow(userId + "", "1");
                    }
                }
            }
        });

        binding.tvVipPrice.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Opens the price dialog only when the local user's newfound is 0 or less;
                // otherwise the tap does nothing.
                if (UserDataManager.getUserData().newfound <= 0) {
                    ArmsUtils.startActivity(new Intent(mContext, VipPopularDetailsDialogActivity.class)); //交友价格弹窗
                }
            }
        });

        binding.imgMsg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (data != null) {
                    // With type 1 the button closes this screen instead of opening a new
                    // conversation.
                    if (type == 1) {
                        finish();
                    } else {
                        //进文字私信
                        RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.PRIVATE, data.astragali + "", false);
                    }
                }
            }
        });

        binding.lrCall.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Only the grant path is handled; a denial leaves the screen unchanged.
                PermissionHelper.INSTANCE.requestPermissions(mContext, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void showPermissionGranted(@Nullable String permission) {
                        //权限申请成功
                        if (loading == null) {
                            loading = new Loading(mContext, R.style.CustomDialog);
                            loading.show();
                        }
                        // Nothing here dismisses the loading dialog; that happens when event 26
                        // arrives.
                        CallUtils.call(userId + "", "1", "true", "call_chat", mContext, mErrorHandler);
                    }
                }, REQUESTED_PERMISSIONS);
            }
        });
    }

    /**
     * 接收eventbus发过来的消息
     *
     * @param event 接收的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent event) {
        if (event.getCode() == 26) {
            // Clearing the field lets the next call tap create and show a fresh dialog.
            if(loading!=null){
                loading.dismiss();
                loading = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so no rotation messages reach the handler after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Frees the player started in setUi, whether or not a video was shown.
        binding.videoView.release();
    }

    //更多操作
    private void dialogShow(Integer id) {
        // The first item is always report; the second is the block or unblock text chosen by the
        // caller.
        DialogUitl.showIosStringArrayDialog(this, new Integer[]{R.string.report, id}, new DialogUitl.StringArrayDialogCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(String msg, int pos) {
                // pos is compared with the string resource ids passed in the array, so the
                // callback must deliver the chosen item's id, not its index.
                if (pos == R.string.report) { //举报
                    Intent intent = new Intent(mContext, ReportActivity.class);
                    ArmsUtils.startActivity(intent);
                } else if (pos == R.string.block || pos == R.string.removed_block) { //拉黑，移除黑名单
                    // Both items send the same block request; block() picks the follow-up from
                    // data.fashioner.
                    block(userId + "");
                }
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout id, while initView() above inflates the view binding instead.
        return R.layout.activity_new_popular_details;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects commonModel, which every request method in this class calls.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    //轮播跳转到指定页并更新圆点
    private void setBanner(int position) {
        // list.get throws when position is past the dot list, e.g. before any banner exists; the
        // exception is caught and logged.
        try {
            binding.viewPager.setCurrentItem(position);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelect = false;
            }
            // Exactly one dot ends up selected before the adapter redraws.
            list.get(position).isSelect = true;
            vipDialogIconAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("====sgm", "setBanner: " + e.toString());
        }
    }

    //viewPager轮播
    private void setBannerVp(List<String> urls) {
        // A refetch calls this again, so the old timer is stopped before a new one starts.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        bannerVPAdapter = new BannerPagerAdapter(mContext, urls);
        binding.viewPager.setAdapter(bannerVPAdapter);
        binding.viewPager.setCurrentItem(0);
        list.clear();
        // One dot per image, with only index 0 selected: 4 images give dots 0..3, matching
        // setCurrentItem(0) above.
        for (int i = 0; i < data.effervescencible.size(); i++) { //轮播展示的图片总数
            if (i == 0) {
                list.add(new VipDialogIconBean(i,true));
            } else {
                list.add(new VipDialogIconBean(i,false));
            }
        }
        vipDialogIconAdapter.notifyDataSetChanged();

        //轮播滑动监听
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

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
                // A fresh Timer is needed because a cancelled Timer cannot schedule tasks again.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    }
                }, 3000, 3000); // 延时3秒，每隔3000毫秒执行一次
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // First rotation timer; its first advance comes 3 seconds after the banner is built.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        }, 3000, 3000); // 延时3秒，每隔3000毫秒执行一次
    }

    /**
     * Fills every field from the given profile; getUserIfo calls it after setting data, inside its
     * try block, so a failure here is only logged.
     */
    private void setUi(UserIfoBean.CountingBean datas) {
        //年龄
        binding.tvAge.setText(datas.fantasia + "");
        //昵称
        binding.tvName.setText(datas.bosie);
        //账户id
        binding.tvId.setText("ID:" + datas.among);
        //地址
        binding.tvAddress.setText(datas.stateside);
        //签名
        binding.tvInfo.setText(datas.coeliac);
        //密聊价格
        binding.tvOrdinaryPrice.setText(datas.pantie + mContext.getString(R.string.Min));
        //交友价格
        binding.tvVipPrice.setText(datas.sphygmophone + mContext.getString(R.string.Min));

        //性别
        if (datas.trichogen == 1) {
            binding.imgSex.setBackgroundResource(R.mipmap.icon_sex_man);
            binding.lrSexBg.setBackgroundResource(R.drawable.bg_r16_4b6fff);
        } else if (datas.trichogen == 2) {
            binding.imgSex.setBackgroundResource(R.mipmap.icon_sex_girl);
            binding.lrSexBg.setBackgroundResource(R.drawable.bg_r16_ff82d1);
        }

        // haemophilioid chooses between the two button texts.
        if (datas.haemophilioid) {
            binding.tvBtnText.setText(mContext.getString(R.string.my_home_btn_text_01));
        } else {
            binding.tvBtnText.setText(mContext.getString(R.string.my_home_btn_text_02));
        }

        if (datas.antibiotic) { //关注
            binding.imgFollow.setBackgroundResource(R.mipmap.icon_my_home_follow);
        } else { //未关注
            binding.imgFollow.setBackgroundResource(R.mipmap.icon_my_home_follow_un);
        }

        // Appends the banner images to the photo strip; getUserIfo cleared imgList first, or left
        // only plotty in it when there are no images.
        if (datas.effervescencible.size() > 0) {
            imgList.addAll(datas.effervescencible);
        }
        homePhotoAdapter.notifyDataSetChanged();

        //视频
        if (!TextUtils.isEmpty(datas.pupiform)) {
            // 设置视频地址
            binding.rlVideo.setVisibility(View.VISIBLE);
            binding.pbLoad.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(datas.pupiform);

            binding.videoView.setUrl(datas.pupiform);

            // Muted, looping and center-cropped, and it starts before the state listener is
            // attached.
            binding.videoView.setMute(true);
            binding.videoView.setLooping(true);
            binding.videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);

            binding.videoView.start();

            // The progress bar hides on playing or buffered and shows again while buffering; every
            // other state is only logged.
            binding.videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    Log.e("视频播放", "onPlayerStateChanged: " + playerState);
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    Log.e("视频播放", "onPlayStateChanged: " + playState);
                    switch (playState) {
                        case VideoView.STATE_ERROR: //出错
                            Log.e("视频播放", "onPlayStateChanged: " + "STATE_ERROR");

                            break;
                        case VideoView.STATE_IDLE: //初始化
                            Log.e("视频播放", "onPlayStateChanged: " + "STATE_IDLE");

                            break;
                        case VideoView.STATE_PREPARING: //视频准备
                            Log.e("视频播放", "onPlayStateChanged: " + "STATE_PREPARING");

                            break;
                        case VideoView.STATE_PLAYING: //开始播放
                            Log.e("视频播放", "onPlayStateChanged: " + "STATE_PLAYING");

                            binding.pbLoad.setVisibility(View.GONE);
                            break;
                        case VideoView.STATE_PAUSED: //播放暂停
                            Log.e("视频播放", "onPlayStateChanged: " + "STATE_PAUSED");

                            break;
                        case VideoView.STATE_BUFFERED: //缓冲结束
                            Log.e("视频播放", "onPlayStateChanged: " + "STATE_BUFFERED");

                            binding.pbLoad.setVisibility(View.GONE);
                            break;
                        case VideoView.STATE_PLAYBACK_COMPLETED: //播放完毕
                            Log.e("视频播放", "onPlayStateChanged: " + "STATE_PLAYBACK_COMPLETED");

                            break;
                        case VideoView.STATE_PREPARED: //准备完成
                            Log.e("视频播放", "onPlayStateChanged: " + "STATE_PREPARED");

                            break;
                        case VideoView.STATE_BUFFERING: //缓冲中
                            Log.e("视频播放", "onPlayStateChanged: " + "STATE_BUFFERING");

                            binding.pbLoad.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
        } else {
            binding.rlVideo.setVisibility(View.GONE);
        }
    }

    // 拉黑与取消拉黑
    public void block(String toId) {
        // RxUtils.loading wraps the request; network errors reach fail() and mErrorHandler.
        RxUtils.loading(commonModel.block(toId)) //网络请求
                .subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) { //请求处理
                    @Override
                    public void success(String msg, PublicBean bean) {
                        // louisianian 0 counts as success; any other value shows the server's
                        // unworthily message.
                        if (bean.louisianian == 0) {
                            ToastUtil.showToast(mContext, getString(R.string.Success));
                            // When data.fashioner is true the profile is reloaded to refresh the
                            // screen; otherwise event 34 is posted and the screen closes.
                            if (data.fashioner) {
                                getUserIfo(userId + "");
                            } else {
                                EventBus.getDefault().post(new MessageEvent(34));
                                finish();
                            }
                        } else {
                            ToastUtil.showToast(mContext, bean.unworthily);
                        }
                    }

                    @Override
                    public void fail(int code, String msg, String errorBody) {
                        ToastUtil.showToast(mContext, msg);
                    }
                });
    }

    //关注与取消关注
    public void follow(String toId, String flag) {
        // flag is "1" to follow and "0" to unfollow, as set by the follow button.
        RxUtils.loading(commonModel.follow(toId, flag)) //网络请求
                .subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) { //请求处理
                    @Override
                    public void success(String msg, PublicBean bean) {
                        if (bean.louisianian == 0) {
                            // The icon and data.antibiotic are updated locally without a refetch,
                            // so the next tap sends the opposite flag.
                            if (flag.equals("0")) {//取消
                                binding.imgFollow.setBackgroundResource(R.mipmap.icon_my_home_follow_un);
                                ToastUtil.showToast(mContext, mContext.getString(R.string.cancel_success));
                                data.antibiotic = false;
                            } else if (flag.equals("1")) {//关注
                                binding.imgFollow.setBackgroundResource(R.mipmap.icon_my_home_follow);
                                ToastUtil.showToast(mContext, mContext.getString(R.string.follow_success));
                                data.antibiotic = true;
                            }
                        } else {
                            ToastUtil.showToast(mContext, bean.unworthily);
                        }
                    }

                    @Override
                    public void fail(int code, String msg, String errorBody) {
                        ToastUtil.showToast(mContext, msg);
                    }
                });
    }

    //获取用户信息
    public void getUserIfo(String toId) {
        // Called on open and again from block(); each success rebuilds the lists, the banner and
        // the text fields.
        RxUtils.loading(commonModel.getUserIfo(toId)) //网络请求
                .subscribe(new newErrorHandleSubscriber<UserIfoBean>(mErrorHandler) { //请求处理
                    @Override
                    public void success(String msg, UserIfoBean bean) {
                        if (bean.louisianian == 0) {
                            try {
                                // Both lists are cleared so a reload does not duplicate images.
                                imgUrls.clear();
                                imgList.clear();
                                // Banner images take priority; plotty is used as the single strip
                                // photo only when there are none.
                                if (bean.counting.effervescencible.size() > 0) {
                                    imgUrls.addAll(bean.counting.effervescencible);
                                } else if (!TextUtils.isEmpty(bean.counting.plotty)) {
                                    imgList.add(bean.counting.plotty);
                                }

                                // The fallback image shows only when there are no banner images;
                                // Glide then loads plotty into it, with the placeholder used on
                                // failure.
                                if (imgUrls.size() == 0) {
                                    binding.imgDefault.setVisibility(View.VISIBLE);
                                } else {
                                    binding.imgDefault.setVisibility(View.GONE);
                                }
                                // data must be set before setBannerVp, which reads
                                // data.effervescencible to build the dots.
                                data = bean.counting;
                                if (data.effervescencible.size() > 0) {
                                    setBannerVp(imgUrls);
                                } else {
                                    Glide.with(mContext).load(data.plotty).placeholder(R.mipmap.icon_placeholder_avatar).error(R.mipmap.icon_placeholder_avatar).into(binding.imgDefault);
                                }
                                setUi(data);
                            } catch (Exception e) {
                                // Any failure while filling the screen is logged, leaving the
                                // views as far as they got.
                                Log.e("====sgm", "getUserIfo: " + e.toString());
                            }
                        } else {
                            ToastUtil.showToast(mContext, bean.unworthily);
                        }
                    }

                    @Override
                    public void fail(int code, String msg, String errorBody) {
                        // Transport errors show the message text only; data keeps its previous
                        // value.
                        ToastUtil.showToast(mContext, msg);
                    }
                });
    }
}
