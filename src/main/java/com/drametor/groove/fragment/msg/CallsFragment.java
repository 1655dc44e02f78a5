/*
 * Shows a paged list of call records with pull-to-refresh and load-more, and lets the user open a
 * user's details or start a call from a row. The page field holds the last requested page:
 * onRefresh and turning visible reset it to 1, onLoadMore increments it, and a failed later page
 * steps it back. Results build up in calls, which the adapter shows, and a page 1 result clears
 * the list first. A single Loading dialog covers visibility loads and call starts, and a load
 * result or a type 26 MessageEvent closes it.
 */
package com.drametor.groove.fragment.msg;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.adapter.msg.CallsListAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmFragment2;
import com.drametor.groove.bean.CallsListBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.service.CommonService;
import com.drametor.groove.utils.CallUtils;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import app.ui.binding.CallsFragmentBinding;
import event.MessageEvent;
import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * page: 通话
 */
public class CallsFragment extends BaseArmFragment2 implements com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    /**
     * Both permissions are requested before a call; the call only starts from the granted
     * callback.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    @Inject
    CommonModel commonModel;
    /**
     * Inflated in initView and set as the adapter's empty view when the list stays empty after a
     * successful load.
     */
    private View emptyView;
    /**
     * Set as the empty view only when the page 1 request fails with NET_ERROR.
     */
    private View networkErrorView;

    private CallsFragmentBinding binding;
    private CallsListAdapter adapter;
    /**
     * Kept to at most one dialog: each creator checks for null first, and each dismiss sets the
     * field back to null.
     */
    private Loading loading;
    /**
     * page starts at 1, and pageSize, 20, is both the requested size and the threshold for the
     * last page.
     */
    private int page = 1, pageSize = 20;
    private List<CallsListBean.CountingBean.RodsterBean> calls = new ArrayList<>();

    @Override
    protected void initObservers() {
    }

    /**
     * The String parameter page shadows the int field. The field is only changed here through
     * CallsFragment.this.page when a request fails.
     */
    public void loadCallList(String page, int pageSize) {
        RxUtils.loading(commonModel.getCallList(page, "" + pageSize))
                .subscribe(new newErrorHandleSubscriber<CallsListBean>(rxErrorHandler) {
                    @Override
                    public void success(String key, CallsListBean result) {
                        if (result.louisianian.intValue() == 0) {
                            // A page 1 result replaces the list and ends the refresh animation;
                            // later pages only append.
                            if (page.equals("1")) {
                                calls.clear();
                                binding.smartRefresh.finishRefresh();
                            }
                            calls.addAll(result.counting.rodster);

                            // The empty view is attached only when the total list, not just this
                            // page, is empty.
                            if (calls.size() == 0) {
                                adapter.setEmptyView(emptyView);
                            }

                            // A short page ends paging. With pageSize 20, a page of 7 calls
                            // finishLoadMoreWithNoMoreData, while a page of 20 allows another
                            // load.
                            if (result.counting.rodster.size() < pageSize) {
                                binding.smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.smartRefresh.finishLoadMore();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(context, result.unworthily);
                            // Both finish calls run, because it is not known here whether a
                            // refresh or a load-more started the request.
                            binding.smartRefresh.finishRefresh();
                            binding.smartRefresh.finishLoadMore();
                        }
                        // The dialog is closed whichever branch ran.
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg, String errorBody) {
                        ToastUtil.showToast(context, errorMsg);
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                        // Other failures, or failures on later pages, leave the current empty view
                        // in place.
                        if (page.equals("1") && errorCode == CommonService.NET_RESPONSE.NET_ERROR) {
                            adapter.setEmptyView(networkErrorView);
                        }
                        binding.smartRefresh.finishRefresh();
                        binding.smartRefresh.finishLoadMore();
                        if (!page.equals("1")) {
                            // This undoes onLoadMore's increment. For example, page moves from 2
                            // to 3, the request for "3" fails, page goes back to 2, and the next
                            // load-more asks for 3 again.
                            CallsFragment.this.page = Integer.parseInt(page) - 1;
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calls;
    }

    @Override
    protected void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setEnableLoadMore(true);
        // The fragment itself serves as both the refresh and the load-more listener.
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setOnLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);

        // The adapter is given calls, the same list that the load results fill and the click
        // handlers index by position.
        adapter = new CallsListAdapter(R.layout.item_calls_details, calls);

        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        networkErrorView = LayoutInflater.from(context).inflate(R.layout.network_view, null, false);

        binding.recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too quickly after the last one are dropped before any action.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.img_avatar) {
                    // The avatar opens the details screen with overzeal.astragali of the tapped
                    // row as "userId".
                    ArmsUtils.startActivity(new Intent(context, NewPopularDetailsActivity.class)
                            .putExtra("userId", calls.get(position).overzeal.astragali));
                } else if (id == R.id.img_call) {
                    // The call button asks for REQUIRED_PERMISSIONS. Only the granted path is
                    // handled: it shows the loading dialog and passes the row's astragali, as a
                    // string, to CallUtils.call.
                    PermissionHelper.INSTANCE.requestPermissions(context, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void showPermissionGranted(@Nullable String permission) {
                            // The dialog stays up until a type 26 event or a later list result
                            // dismisses it.
                            if (loading == null) {
                                loading = new Loading(context, R.style.CustomDialog);
                                loading.show();
                            }
                            CallUtils.call("" + calls.get(position).overzeal.astragali, "1", "true", "call_chat", context, rxErrorHandler);
                        }
                    }, REQUIRED_PERMISSIONS);
                }
            }
        });
    }

    @Override
    protected View createRootView() {
        binding = CallsFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // page moves forward before the request; fail steps it back if that page does not load.
        page++;
        loadCallList("" + page, pageSize);
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Resetting to 1 makes the success path clear calls before adding the new rows.
        page = 1;
        loadCallList("" + page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent msg) {
        // Only type 26 is handled, and it only closes a dialog that is showing.
        if (msg.getType() == 26) {
            if (loading != null) {
                loading.dismiss();
                loading = null;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment turns visible it shows the dialog and reloads from page 1.
        if (isVisibleToUser) {
            if (loading == null) {
                loading = new Loading(context, R.style.CustomDialog);
                loading.show();
            }
            page = 1;
            loadCallList("" + page, pageSize);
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
