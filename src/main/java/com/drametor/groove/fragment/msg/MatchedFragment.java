/*
 * Shows the user's matches as a paged, pull-to-refresh list and lets the user open a match's
 * profile or start a call with them. Pages come from commonModel.getMatchedList and are appended
 * to rodsterList, the same list object the adapter displays, so each load changes that list and
 * then calls notifyDataSetChanged. The page counter is shared by refresh, load-more and the
 * failure rollback. The loadingDialog field is shared by three openers (becoming visible, a
 * granted call, and the load result) and by the closers, including the type-26 event. binding is
 * assigned only in createRootView, and commonModel only in setupFragmentComponent, so both must
 * run before initView or any load.
 */
package com.drametor.groove.fragment.msg;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentMatchedBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.adapter.msg.MatchedListAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmFragment2;
import com.drametor.groove.bean.MatchedListBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.service.CommonService;
import com.drametor.groove.utils.CallUtils;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import event.MessageEvent;

import app.permission.PermissionHelper;

import app.refresh.LoadMoreListener;
import app.refresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchedFragment extends BaseArmFragment2 implements RefreshListener, LoadMoreListener {

    /**
     * Filled by MatchedFragmentMembersInjector when setupFragmentComponent runs; it is null until
     * then.
     */
    @Inject
    CommonModel commonModel;
    private FragmentMatchedBinding binding;
    private MatchedListAdapter adapter;
    /**
     * One-based page index: load-more raises it before requesting, refresh and becoming visible
     * reset it to 1, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used as the threshold: a page shorter than this means no more
     * data.
     */
    private int pageSize = 20;
    /**
     * The adapter keeps this same instance, so it is cleared and appended in place, never
     * replaced.
     */
    private List<MatchedListBean.CountingBean.RodsterBean> rodsterList = new ArrayList<>();
    private View emptyView;
    private View networkView;
    /**
     * Null whenever no dialog is showing; each opener creates one only if this is null, so at most
     * one is shown, and each closer dismisses it and sets it back to null.
     */
    private Loading loadingDialog;
    /**
     * Both permissions are requested together before a call is placed.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,

    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matched;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {
        // The fragment itself is the refresh and load-more listener, so the gestures lead to
        // onRefresh and onLoadMore.
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);

        // Passing rodsterList itself links the adapter to the list that loadMatchedList edits.
        adapter = new MatchedListAdapter(R.layout.item_calls_details, rodsterList);
        // Both placeholders are inflated once and reused: emptyView for an empty successful
        // result, networkView for a first-page network error.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        networkView = LayoutInflater.from(context).inflate(R.layout.network_view, null, false);
        binding.recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps in quick succession are dropped so one profile screen or one call
                // starts per tap.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (view.getId() == R.id.img_avatar) {
                    // position indexes rodsterList directly, which matches the rows because the
                    // adapter shows that list.
                    ArmsUtils.startActivity(new Intent(context, NewPopularDetailsActivity.class)
                            .putExtra("userId", rodsterList.get(position).overzeal.astragali));
                } else if (view.getId() == R.id.img_call) {
                    //验证权限
                    PermissionHelper.INSTANCE.requestPermissions(context, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void showPermissionGranted(@Nullable String permissionName) {
                            // Shown only if no dialog is already open; it is closed by the type-26
                            // event or by the next list load.
                            if (loadingDialog == null) {
                                loadingDialog = new Loading(context, R.style.CustomDialog);
                                loadingDialog.show();
                            }
                            //发起通话
                            CallUtils.call(rodsterList.get(position).overzeal.astragali + "",
                                    "1", "true", "call_chat",
                                    context, rxErrorHandler);
                        }
                    }, PERMISSIONS);
                }
            }
        });
    }


    /**
     * page is the page number as text ("1" marks the first page) and pageNum is the page size. For
     * example, a first-page load with 12 items and pageNum 20 clears the list, adds 12 items and,
     * since 12 < 20, turns off further load-more.
     */
    public void loadMatchedList(final String page, final int pageNum) {
        RxUtils.loading(commonModel.getMatchedList(page, pageNum + ""))
                .subscribe(new newErrorHandleSubscriber<MatchedListBean>(rxErrorHandler) {
                    @Override
                    public void success(String message, MatchedListBean matchedListBean) {
                        // A non-zero louisianian sends the server's unworthily text to a toast and
                        // stops both refresh and load-more without touching the list.
                        if (matchedListBean.louisianian == 0) {
                            //请求成功
                            if (page.equals("1")) {
                                // Clearing only on the first page makes a refresh replace the
                                // list, while later pages append.
                                rodsterList.clear();
                                binding.smartRefresh.finishRefresh();
                            }
                            rodsterList.addAll(matchedListBean.counting.rodster);
                            // The empty view is set only when nothing is held after the append, so
                            // a first page with no rows shows emptyView.
                            if (rodsterList.size() == 0) {
                                adapter.setEmptyView(emptyView);
                            }
                            // A page of exactly pageNum items keeps load-more on, even if the next
                            // page turns out to be empty.
                            if (matchedListBean.counting.rodster.size() < pageNum) {
                                binding.smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.smartRefresh.finishLoadMore();
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(context, matchedListBean.unworthily);
                            binding.smartRefresh.finishRefresh();
                            binding.smartRefresh.finishLoadMore();
                        }
                        // The dialog is closed after either result branch, so a server-side error
                        // also stops the spinner.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }

                    @Override
                    public void fail(int errorCode, String message, String errorBody) {
                        ToastUtil.showToast(context, message);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        // On the first page a network error swaps in networkView as the empty
                        // view; later pages keep the rows already shown.
                        if (page.equals("1") && errorCode == CommonService.NET_RESPONSE.NET_ERROR) {
                            adapter.setEmptyView(networkView);
                        }
                        // Rolls back only when the failed page equals the current counter: if
                        // loading page 3 fails while page is 3, page drops to 2, so the next
                        // load-more asks for 3 again. A failure arriving after a refresh has reset
                        // page to 1 leaves it alone.
                        if (!page.equals("1") && (MatchedFragment.this.page + "").equals(page)) {
                            MatchedFragment.this.page--;
                        }
                        // Both finish calls run because the failing request may have come from
                        // either gesture.
                        binding.smartRefresh.finishRefresh();
                        binding.smartRefresh.finishLoadMore();
                    }
                });
    }


    @Override
    protected void initObservers() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Raised before the request, so a failed request relies on the rollback in fail.
        page++;
        loadMatchedList(page + "", pageSize);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh always restarts at page 1, which makes the success path clear the old rows.
        page = 1;
        loadMatchedList(page + "", pageSize);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//固定代码在主线程执行
    public void receiveMsg(MessageEvent msgEvent) {
        // event type 26 closes the loading dialog
        if (msgEvent.getType() == 26) {
            // Setting the field to null lets the next opener create a new dialog.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, it shows the loading dialog and reloads from
        // page 1, discarding any pages loaded before.
        if (isVisibleToUser) {
            if (loadingDialog == null) {
                loadingDialog = new Loading(context, R.style.CustomDialog);
                loadingDialog.show();
            }
            page = 1;
            loadMatchedList(page + "", pageSize);
        }
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects commonModel; this must happen before any call to
        // loadMatchedList.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    protected View createRootView() {
        // The binding is kept in a field because initView and the load callbacks reach the views
        // through it.
        binding = FragmentMatchedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
