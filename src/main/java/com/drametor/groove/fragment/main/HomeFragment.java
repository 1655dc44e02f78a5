/*
 * Home tab that pages between two child lists and hosts the filter, recharge and start-match
 * buttons. The filter dialog's confirmed label id is kept in selectedFilter and broadcast on
 * EventBus as a type-3 MessageEvent. Start-match reports a V2 action, asks for microphone and
 * camera permission, then calls startMatch, whose server code decides the next screen. receiveMsg
 * reacts to MessageEvents that switch pages, clear the filter, update the time label, or open and
 * close the call-again dialog. binding is set in createRootView, and initView and receiveMsg both
 * read its views, so neither may run before the view exists.
 */
package com.drametor.groove.fragment.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.RechargeDialogActivity;
import com.drametor.groove.activity.match.StartMatchActivity;
import com.drametor.groove.adapter.TabFragmentAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmFragment2;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.CallBean;
import com.drametor.groove.bean.CallContentBean;
import com.drametor.groove.bean.LabelListBean;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.bean.V2ActionBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.fragment.home.PopularFragment;
import com.drametor.groove.fragment.home.PopularOtherFragment;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.CallUtils;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;
import com.drametor.groove.utils.dialog.CallAgainDialog;
import com.drametor.groove.utils.dialog.FilterLabelDialog;

import app.ui.binding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.permission.PermissionHelper;
import event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseArmFragment2 {
    private FragmentHomeBinding binding;

    /*Tab适配器*/
    private TabFragmentAdapter pagerAdapter;

    @Inject
    CommonModel commonModel;
    /**
     * Non-null only while a startMatch request is pending. startMatch creates it only when it is
     * null, and both the success and failure paths dismiss it and set it back to null.
     */
    private Loading loadingDialog;
    private static final int REQUEST_CODE = 22;
    /**
     * Set each time event 21 arrives. Event 31 dismisses it and clears it.
     */
    private com.drametor.groove.utils.dialog.CallAgainDialog callAgainDialog;
    /**
     * Microphone and camera are requested before any match or repeat call starts.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};


    @Override
    protected void initView() {
        // The child fragment manager makes the pages owned by this fragment, so they follow its
        // lifecycle.
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new PopularFragment(), getString(R.string.home_tab1));
        pagerAdapter.addFragment(new PopularOtherFragment(), getString(R.string.home_tab2));
        binding.viewPager.setAdapter(pagerAdapter);
        // There are only two pages, so a limit of 2 keeps both alive when the user switches
        // between them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setViewPager(binding.viewPager);
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // GONE rather than INVISIBLE, so the hidden filter button takes no space on the
                // second tab.
                if (position == 0) {
                    binding.imgFilter.setVisibility(View.VISIBLE);
                } else {
                    binding.imgFilter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.imgFilter.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // A new dialog is built on every tap and seeded with selectedFilter, the label id
                // confirmed last time.
                FilterLabelDialog dialog = new FilterLabelDialog(context, R.style.dialog, selectedFilter, rxErrorHandler, new FilterLabelDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, List<LabelListBean.CountingBean> list) {
                        if (confirm) {
                            labels.clear();
                            labels = list;
                            // The id is reset and then rebuilt from the loop. If several labels
                            // are selected, the last one wins; if none is, it stays empty.
                            // Example: selections at indexes 1 and 4 give the astragali of index
                            // 4.
                            selectedLabelId = "";
                            for (int i = 0; i < labels.size(); i++) {
                                if (labels.get(i).isSelect) {
                                    selectedLabelId = labels.get(i).astragali;
                                }
                            }
                            // selectedFilter seeds the next dialog. The type-3 event carries the
                            // id to subscribers even when it is empty.
                            selectedFilter = selectedLabelId;
                            EventBus.getDefault().post(new MessageEvent(3, selectedLabelId));
                        }
                        // Runs for both confirm and cancel, so the dialog always closes.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        binding.imgGetCoin.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Type 1 is the recharge mode used for a voluntary top-up. The low-balance paths
                // below pass 2.
                ArmsUtils.startActivity(new Intent(context, RechargeDialogActivity.class).putExtra("type", 1));
            }
        });

        binding.rlStartMatch.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // A second guard on top of SafeClickListener. A quick repeat tap returns before
                // the report and before the permission request.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                Gson gson = new Gson();
                // One V2ActionBean stamped with the current time in milliseconds is serialised by
                // Gson as a one-element JSON array.
                V2ActionBean item = new V2ActionBean("", "", 3002, 100,
                        System.currentTimeMillis(), 0, 13, 0, null);
                List<V2ActionBean> actionList = new ArrayList<>();
                actionList.add(item);
                String actionListStr = gson.toJson(actionList);
                // The report goes out before the permission prompt, so it is sent even if
                // permission is then refused.
                reportV2Action(actionListStr);

                PermissionHelper.INSTANCE.requestPermission(context, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void showPermissionGranted(@Nullable String permission) {
                        // The match starts only from the granted callback, and with a null member
                        // id.
                        startMatch(null);
                    }
                }, PERMISSIONS);
            }
        });
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initObservers() {

    }

    /**
     * Uses the static CommonModel.call, not the injected instance. Result code 0 passes bean.data
     * to setData, and 3 opens recharge in mode 2. Any other code toasts the server's message, and
     * a request failure toasts the failure text.
     */
    public void startCall(String userId, String type, String flag, String source) {
        RxUtils.loading(CommonModel.call(userId, type, flag, source))
                .subscribe(new newErrorHandleSubscriber<CallBean>(rxErrorHandler) {
                    @Override
                    public void success(String msg, CallBean bean) {
                        switch (bean.code) {
                            case 0:
                                HomeFragment.this.setData(bean.data);
                                break;
                            case 3:
                                // not enough balance: open the recharge dialog
                                ArmsUtils.startActivity(new Intent(context, RechargeDialogActivity.class).putExtra("type", 2));
                                break;
                            default:
                                ToastUtil.showToast(context, bean.msg);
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
     * Sends the JSON action list without acting on the result. Both callbacks are empty, so a
     * failed report shows nothing to the user.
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

    /**
     * The loading dialog is created only when none exists, so repeated calls while one is pending
     * don't stack dialogs. Every response path still dismisses it and clears the field.
     */
    public void startMatch(String member_id) {
        if (loadingDialog == null) {
            loadingDialog = new Loading(context, R.style.CustomDialog);
            loadingDialog.show();
        }
        RxUtils.loading(CommonModel.match(member_id))
                .subscribe(new newErrorHandleSubscriber<CallBean>(rxErrorHandler) {
                    @Override
                    public void success(String msg, CallBean bean) {
                        // The dialog is dismissed before branching, so it is gone whichever screen
                        // opens next.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        // Codes 0 and 7 both open StartMatchActivity, but only code 0 passes
                        // bean.data as "data". Code 3 opens recharge in mode 2, and any other code
                        // toasts bean.msg.
                        switch (bean.code) {
                            case 0:
                                ArmsUtils.startActivity(new Intent(context, StartMatchActivity.class).putExtra("data", bean.data));
                                break;
                            case 3:
                                ArmsUtils.startActivity(new Intent(context, RechargeDialogActivity.class).putExtra("type", 2));
                                break;
                            case 7:
                                ArmsUtils.startActivity(new Intent(context, StartMatchActivity.class));
                                break;
                            default:
                                ToastUtil.showToast(context, bean.msg);
                                break;
                        }
                    }

                    @Override
                    public void fail(int code, String msg, String errorBody) {
                        ToastUtil.showToast(context, msg);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }
                });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects commonModel through a newly built common component. It must run before
        // commonModel is read.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    protected View createRootView() {
        // Stored for initView and receiveMsg, which reach the pager, tabs, buttons and time label
        // through it.
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Filter labels from the last confirmed dialog. The field starts as an empty list and is
     * replaced by the dialog's list on confirm.
     */
    private List<LabelListBean.CountingBean> labels = new ArrayList<>();
    private String selectedLabelId = "";
    /**
     * Label id handed to the next filter dialog. It starts empty and is reset to empty by event
     * 23.
     */
    private String selectedFilter = "";


    /**
     * Delivered on the main thread, so views can be changed directly. Types 19 and 33 return to
     * the first tab, 23 clears the saved filter, 24 sets the time label, 21 opens the call-again
     * dialog, and 31 closes it. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 19:
            case 33:
                binding.viewPager.setCurrentItem(0);
                break;
            case 23:
                selectedFilter = "";
                break;
            case 24:
                // A null value leaves the label unchanged. Otherwise the value is followed by the
                // time string; for example "5" becomes "5" plus that string.
                if (messageEvent.getValue() != null)
                    binding.tvTime.setText(messageEvent.getValue() + context.getString(R.string.time));
                break;
            case 21:
                Log.e("1111", "receiveMsg: 再次拨打");
                // A fast repeat of event 21 returns without building a second dialog.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Each event 21 replaces the field with a new dialog, so event 31 can only dismiss
                // the most recent one.
                callAgainDialog = new CallAgainDialog(context, R.style.dialog, messageEvent.getCallContent(), new CallAgainDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, CallContentBean item) {
                        if (FastClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        if (confirm) {
                            // call the other side of the previous call
                            if (UserDataManager.getAstragaliCount() == Integer.parseInt(item.sender.id)) {
                                PermissionHelper.INSTANCE.requestPermission(context, new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void showPermissionGranted(@Nullable String permission) {
                                        // Appending "" turns the id into a String. The call is
                                        // made only after both permissions are granted.
                                        CallUtils.call(item.target_user.id + "", "1", "true",
                                                "call_anchor_list", context, rxErrorHandler);
                                    }
                                }, PERMISSIONS);
                            } else {
                                PermissionHelper.INSTANCE.requestPermission(context, new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void showPermissionGranted(@Nullable String permission) {
                                        CallUtils.call(item.sender.id + "", "1", "true",
                                                "call_anchor_list", context, rxErrorHandler);
                                    }
                                }, PERMISSIONS);
                            }


                        } else {
                            // Only cancel dismisses here. On confirm the dialog stays open, and
                            // event 31 can close it.
                            dialog.dismiss();
                        }
                    }
                });
                callAgainDialog.show();
                break;
            case 31:
                // The null check covers event 31 arriving when no dialog is open, or after one was
                // already closed.
                if (callAgainDialog != null) {
                    callAgainDialog.dismiss();
                    callAgainDialog = null;
                }
                break;
        }
    }
}
