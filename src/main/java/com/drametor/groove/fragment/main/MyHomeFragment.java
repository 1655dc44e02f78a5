/*
 * Shows the signed-in user's profile page. A fetch through commonModel stores result.counting in
 * profile and binds it into the view binding, and the click handlers open other screens using that
 * stored profile. A fetch is started from initListeners, from onResume, from setUserVisibleHint
 * whenever it turns visible, and on a type 4 MessageEvent. A fetch whose louisianian is 0 also
 * updates the first locally stored UserDataBean, refreshes the RongIM user info cache and posts a
 * type 16 event. Handlers that need the profile do nothing until a fetch has succeeded.
 */
package com.drametor.groove.fragment.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.FullImgActivity;
import com.drametor.groove.activity.VipPopularDetailsDialogActivity;
import com.drametor.groove.activity.my.AboutUsActivity;
import com.drametor.groove.activity.my.BlockListActivity;
import com.drametor.groove.activity.my.EditPorfileActivity;
import com.drametor.groove.activity.my.FeedbackActivity;
import com.drametor.groove.activity.my.FollowActivity;
import com.drametor.groove.activity.my.MyVipActivity;
import com.drametor.groove.activity.my.RechargeActivity;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmFragment2;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.PrivilegeListBean;
import com.drametor.groove.bean.ProfileBean;
import com.drametor.groove.bean.UserDataBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.ToastUtil;
import com.drametor.groove.utils.dialog.VIPPopularDetailsDialog;

import app.ui.binding.MyHomeBinding;
import event.MessageEvent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * page: 我的
 */
public class MyHomeFragment extends BaseArmFragment2 {

    /**
     * Filled by setupFragmentComponent; loadProfile and showPrivilegeDialog both dereference it,
     * so injection has to happen before either one runs.
     */
    @Inject
    CommonModel commonModel;

    /**
     * Set in createRootView; every bind step and listener reaches its views through it, so they
     * depend on createRootView having run first.
     */
    private MyHomeBinding binding;

    /**
     * Holds the counting part of the last profile result whose louisianian was 0. It stays null
     * until then, and the modify, VIP and avatar handlers return early while it is null.
     */
    private ProfileBean.CountingBean profile;
    /**
     * Reused list that the avatar handler clears and refills on each click, so it never holds more
     * than one URL.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected void initObservers() {
    }

    /**
     * Copies profile fields into the views and picks the VIP or non-VIP look from bumtang. Any
     * exception, for example from a null profile, is logged, and the remaining steps are skipped,
     * so views already set keep their new values.
     */
    private void bindProfile(ProfileBean.CountingBean profile) {
        try {
            Glide.with(context).load(profile.plotty)
                    .placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img)
                    .into(binding.avatar);

            // Concatenating with "" never throws on null; a null bosie is shown as the text
            // "null".
            binding.userNameText.setText(profile.bosie + "");
            binding.ageText.setText("" + profile.fantasia);
            // The R.string.id text is placed in front of among; for example, with an among of 1024
            // the text is that prefix followed by "1024".
            binding.userIdText.setText(context.getString(R.string.id) + profile.among);
            binding.addressText.setText(profile.stateside);

            binding.followingNumberText.setText(profile.superficially + "");
            binding.followersNumberText.setText(profile.autocoding + "");
            binding.coinNumberText.setText(profile.computation + "");

            // TextUtils.isEmpty treats null and "" alike. Any non-empty bumtang selects the VIP
            // state: the gradient background, the time row with the Deadline prefix, and a visible
            // avatar frame.
            if (!TextUtils.isEmpty(profile.bumtang)) {
                binding.vipLayout.setBackgroundResource(R.drawable.bg_gradual_bd4ef4_46b3ff_r20);
                binding.subscribeVipText.setVisibility(View.GONE);
                binding.vipTimeLayout.setVisibility(View.VISIBLE);
                binding.vipTimeText.setText(context.getString(R.string.Deadline) + profile.bumtang);
                binding.avatarFrame.setVisibility(View.VISIBLE);
            } else {
                binding.vipLayout.setBackgroundResource(R.drawable.bg_gradual_c0b9cf_8d7fb4_r20);
                binding.subscribeVipText.setVisibility(View.VISIBLE);
                binding.vipTimeLayout.setVisibility(View.GONE);
                // INVISIBLE keeps the frame's layout space, while the other hidden views use GONE
                // and give their space up.
                binding.avatarFrame.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            Log.e("MyHomeFragment", "bindProfile failed", e);

        }
    }

    /**
     * Requests the privilege list for privilegeCode behind RxUtils.loading. A louisianian of 0
     * opens VIPPopularDetailsDialog with result.counting; any other value toasts unworthily.
     */
    public void showPrivilegeDialog(String privilegeCode) {
        RxUtils.loading(commonModel.getPrivilegeList(privilegeCode))
                .subscribe(new newErrorHandleSubscriber<PrivilegeListBean>(rxErrorHandler) {
                    @Override
                    public void success(String key, PrivilegeListBean result) {
                        if (result.louisianian.intValue() == 0) {
                            new VIPPopularDetailsDialog(context, R.style.dialog, result.counting, new VIPPopularDetailsDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // The dialog closes the same way whatever the confirm value
                                    // is.
                                    dialog.dismiss();
                                }
                            }).show();
                        } else {
                            ToastUtil.showToast(context, result.unworthily);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg, String errorBody) {
                        // A request failure reaches the user only as a toast of errorMsg, and no
                        // view state changes.
                        ToastUtil.showToast(context, errorMsg);
                    }
                });
    }

    /**
     * Fetches the profile. On a louisianian of 0 it stores counting, syncs the local row and the
     * IM cache, binds the views and posts the coin event, in that order; otherwise it only toasts
     * unworthily.
     */
    public void loadProfile() {
        RxUtils.loading(commonModel.getProfile())
                .subscribe(new newErrorHandleSubscriber<ProfileBean>(rxErrorHandler) {
                    @Override
                    public void success(String key, ProfileBean result) {
                        if (result.louisianian.intValue() == 0) {
                            profile = result.counting;

                            // Only the first stored UserDataBean row is updated, with newfound,
                            // plotty and bosie. When no row exists, the local save is skipped, but
                            // the IM cache, the views and the event still update.
                            List<UserDataBean> data = LitePal.findAll(UserDataBean.class);
                            if (data != null && data.size() > 0) {
                                data.get(0).setNewfound(result.counting.newfound);
                                data.get(0).setPlotty(result.counting.plotty);
                                data.get(0).setBosie(result.counting.bosie);
                                data.get(0).save();
                            }

                            //刷新用户信息
                            UserInfo mInfo = new UserInfo("" + result.counting.astragali, result.counting.bosie, Uri.parse(result.counting.plotty));
                            // The UserInfo built just above uses astragali as a string id, bosie
                            // as the name and plotty as the portrait Uri. The RongIM cache
                            // therefore matches the profile just fetched.
                            RongIM.getInstance().refreshUserInfoCache(mInfo);

                            // Binding runs before the post, and the type 16 event carries
                            // computation as a string; for example, a computation of 120 is posted
                            // as "120".
                            bindProfile(profile);
                            EventBus.getDefault().post(new MessageEvent(16, "" + profile.computation));
                        } else {
                            ToastUtil.showToast(context, result.unworthily);
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg, String errorBody) {
                        ToastUtil.showToast(context, errorMsg);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_home;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected View createRootView() {
        // Creates the binding here so that getRoot becomes the fragment's view and the binding
        // field is ready for later steps.
        binding = MyHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made in screens opened from here appear when the
        // user returns.
        loadProfile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent msg) {
        // Only type 4 triggers a reload; every other type is ignored.
        if (msg.getType() == 4) {
            loadProfile();
        }
    }

    @Override
    protected void initListeners() {
        // Starts a fetch here as well, so a fetch can already be running when onResume starts
        // another.
        loadProfile();

        binding.viewLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

            }
        });
        binding.modifyIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Without a loaded profile there is nothing to pass to the edit screen.
                if (profile == null) {
                    return;
                }
                // The whole profile object travels as the "data" extra, so CountingBean has to fit
                // one of Intent's putExtra overloads.
                ArmsUtils.startActivity(new Intent(context, EditPorfileActivity.class)
                        .putExtra("data", profile));
            }
        });
        binding.followersLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The followers row passes type 1, and the following row below passes type 2, so
                // FollowActivity can tell which list was picked.
                ArmsUtils.startActivity(new Intent(context, FollowActivity.class)
                        .putExtra("type", 1));
            }
        });
        binding.followingLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ArmsUtils.startActivity(new Intent(context, FollowActivity.class)
                        .putExtra("type", 2));
            }
        });

        binding.getCoinLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ArmsUtils.startActivity(new Intent(context, RechargeActivity.class));
            }
        });

        binding.vipLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (profile == null) {
                    return;
                }
                // The same bumtang test as in bindProfile: a VIP opens MyVipActivity with bumtang
                // as "time", and anyone else opens VipPopularDetailsDialogActivity.
                if (!TextUtils.isEmpty(profile.bumtang)) {
                    ArmsUtils.startActivity(new Intent(context, MyVipActivity.class)
                            .putExtra("time", profile.bumtang));
                } else {
                    ArmsUtils.startActivity(new Intent(context, VipPopularDetailsDialogActivity.class));
                }
            }
        });
        binding.blockListLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ArmsUtils.startActivity(new Intent(context, BlockListActivity.class));
            }
        });
        binding.feedbackLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ArmsUtils.startActivity(FeedbackActivity.class);
            }
        });
        binding.aboutUsLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ArmsUtils.startActivity(AboutUsActivity.class);
            }
        });

        binding.avatar.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (profile == null) {
                    return;
                }

                // The list is rebuilt with only the avatar URL, so a "pos" of 0 always points at
                // it.
                imgList.clear();
                imgList.add(profile.plotty);

                ArmsUtils.startActivity(new Intent(context, FullImgActivity.class)
                        .putStringArrayListExtra("imgList", imgList)
                        .putExtra("pos", 0));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the hint turns true a new fetch starts, and this one can overlap with the
        // fetch from onResume.
        if (isVisibleToUser) {
            loadProfile();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds a component from the app component and a new CommonModule, then injects this
        // fragment, which sets commonModel.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }
}
