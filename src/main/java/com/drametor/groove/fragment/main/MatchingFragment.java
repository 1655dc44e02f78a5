/*
 * Matching tab that shows the coin balance and the avatar from the latest match history, and opens
 * live matching, match history and recharge. Data is reloaded whenever setUserVisibleHint(true)
 * runs: loadProfile fills the coin count, and loadMatchHistory requests page "1" with one entry.
 * Event 28 feeds that hint, and event 16 writes a coin value straight into the text. The live-meet
 * button reports a V2 action, then asks for microphone and camera permission before
 * MatchingActivity opens.
 */
package com.drametor.groove.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.RechargeDialogActivity;
import com.drametor.groove.activity.match.MatchingActivity;
import com.drametor.groove.activity.match.MatchingHistoryActivity;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmFragment2;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.ProfileBean;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.bean.V2ActionBean;
import com.drametor.groove.bean.VideoMatchHistoryBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.ToastUtil;

import app.ui.binding.FragmentMatchingBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

import app.permission.PermissionHelper;
import event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchingFragment extends BaseArmFragment2 {
    private FragmentMatchingBinding binding;
    Timer timer = new Timer();
    private boolean isRechargeRequested = false;
    private boolean isLoaded = false;
    @Inject
    CommonModel commonModel;
    /**
     * Set once in initView from UserDataManager.getAstragaliCount(), turned into a String by
     * appending "".
     */
    private String userId;
    /**
     * The last flag carried by event 28. It is also passed on as the visibility hint.
     */
    private boolean hasPendingMatch = false;
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    @Override
    protected void initView() {
        userId = UserDataManager.getAstragaliCount() + "";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    protected View createRootView() {
        binding = FragmentMatchingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListeners() {
        binding.rlHistory.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                ArmsUtils.startActivity(MatchingHistoryActivity.class);
            }
        });
        // Registering even an empty listener makes rlView clickable, so it takes taps and does
        // nothing with them.
        binding.rlView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
            }
        });
        binding.rlStartLiveMeet.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // The same one-element JSON report as the home start-match button, sent before the
                // permission prompt and so sent whether or not permission is granted.
                Gson gson = new Gson();
                V2ActionBean item = new V2ActionBean("", "", 3001, 111,
                        System.currentTimeMillis(), 0, 13, 0, null);
                List<V2ActionBean> actionList = new ArrayList<>();
                actionList.add(item);
                String actionListStr = gson.toJson(actionList);
                reportV2Action(actionListStr);
                PermissionHelper.INSTANCE.requestPermission(context, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void showPermissionGranted(@Nullable String permission) {
                        // Opens only from the granted callback.
                        ArmsUtils.startActivity(MatchingActivity.class);
                    }
                }, PERMISSIONS);
                // Runs as soon as requestPermission returns, whether or not the granted callback
                // has fired yet.
                getActivity().overridePendingTransition(0, 0);
            }
        });
        binding.lrRecharge.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                isRechargeRequested = true;
                ArmsUtils.startActivity(new Intent(context, RechargeDialogActivity.class).putExtra("type", 1));
            }
        });
    }

    @Override
    protected void initObservers() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent event) {
        switch (event.getType()) {
            case 16:
                // Event 16 carries the coin text already formatted, so it is set without parsing.
                binding.tvCoinNumber.setText(event.getValue());
                break;
            case 28:
                // A false flag also reaches setUserVisibleHint, which then only records the hint
                // and skips the reload.
                hasPendingMatch = event.isPendingMatch();
                // The tabs are shown and hidden, not paged, so event 28 tells the tab it is shown.
                setUserVisibleHint(hasPendingMatch);
                break;
        }
    }

    /**
     * Copy of the latest history page. It is cleared and refilled on each successful response with
     * result 0.
     */
    private List<VideoMatchHistoryBean.CountingBean.RodsterBean> rodsterList = new ArrayList<>();

    /**
     * pageSize is sent as a string, for example 1 becomes "1". When louisianian is 0, the avatar comes
     * from the first entry of rodster, or the history placeholder if the list is empty. Any other
     * value shows unworthily and the default image.
     */
    public void loadMatchHistory(String page, int pageSize) {
        // Calls the static CommonModel method, while loadProfile uses the injected instance.
        RxUtils.loading(CommonModel.getVideoMatchHistory(page, pageSize + ""))
                .subscribe(new newErrorHandleSubscriber<VideoMatchHistoryBean>(rxErrorHandler) {
                    @Override
                    public void success(String msg, VideoMatchHistoryBean bean) {
                        switch (bean.louisianian) {
                            case 0:
                                rodsterList.clear();
                                // Precondition: bean.counting.rodster is not null, because
                                // ArrayList.addAll throws NullPointerException on a null
                                // collection.
                                rodsterList.addAll(bean.counting.rodster);
                                if (rodsterList.size() == 0) {
                                    Glide.with(context).load(R.mipmap.icon_history_placeholder)
                                            .placeholder(R.mipmap.icon_history_placeholder)
                                            .error(R.mipmap.icon_history_placeholder)
                                            .into(binding.imgAvatar);
                                } else {
                                    // Only entry 0 is shown. setUserVisibleHint asks for one entry
                                    // per page, so that is the only one fetched.
                                    Glide.with(context).load(rodsterList.get(0).overzeal.plotty)
                                            .placeholder(R.mipmap.icon_history_placeholder)
                                            .error(R.mipmap.icon_history_placeholder)
                                            .into(binding.imgAvatar);
                                }
                                break;
                            default:
                                ToastUtil.showToast(context, bean.unworthily);
                                Glide.with(context).load(R.mipmap.icon_default_img)
                                        .placeholder(R.mipmap.icon_default_img)
                                        .error(R.mipmap.icon_default_img)
                                        .into(binding.imgAvatar);
                                break;
                        }
                    }

                    @Override
                    public void fail(int code, String msg, String errorBody) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    public void loadProfile() {
        // Result 0 writes bean.counting.computation as text; for example 120 shows as "120". Any
        // other result toasts bean.unworthily, and a request failure toasts the failure text.
        RxUtils.loading(commonModel.getProfile())
                .subscribe(new newErrorHandleSubscriber<ProfileBean>(rxErrorHandler) {
                    @Override
                    public void success(String msg, ProfileBean bean) {
                        switch (bean.louisianian) {
                            case 0:
                                binding.tvCoinNumber.setText(bean.counting.computation + "");
                                break;
                            default:
                                ToastUtil.showToast(context, bean.unworthily);
                                break;
                        }
                    }

                    @Override
                    public void fail(int code, String msg, String errorBody) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * Sends the JSON action list and ignores the outcome. Both callbacks are empty, so failures
     * stay silent.
     */
    public void reportV2Action(String msg) {
        RxUtils.loading(CommonModel.setV2Action(msg))
                .subscribe(new newErrorHandleSubscriber<PublicBean>(rxErrorHandler) {
                    @Override
                    public void success(String msg, PublicBean publicBean) {
                    }

                    @Override
                    public void fail(int code, String msg, String errorBody) {
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadProfile();
            loadMatchHistory("1", 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matching;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
