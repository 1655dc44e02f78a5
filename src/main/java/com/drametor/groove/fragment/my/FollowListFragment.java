/*
 * Shows one paged list of follow entries, fetched through either getFollowList or getFollowerList
 * depending on the type argument. After injection and view creation, initView wires the refresh
 * layout, builds the adapter over the shared follows list and requests page 1. Pull-to-refresh
 * resets page to 1, and load-more increments it before asking for the next page. Each response
 * callback edits follows, closes the refresh and load-more indicators and notifies the adapter. A
 * failed later page rolls the page counter back, so the same page is asked for again.
 */
package com.drametor.groove.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.drametor.groove.R;
import com.drametor.groove.adapter.my.FollowListAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmFragment2;
import com.drametor.groove.bean.FollowBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.service.CommonService;
import com.drametor.groove.utils.ToastUtil;

import app.refresh.LoadMoreListener;
import app.refresh.RefreshListener;

import app.ui.binding.FollowFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FollowListFragment extends BaseArmFragment2 implements RefreshListener, LoadMoreListener {

    /**
     * Filled by the Dagger component in setupFragmentComponent; both loaders call it, so injection
     * has to happen before the first request in initView.
     */
    @Inject
    CommonModel commonModel;

    /**
     * Read from the "type" argument in initView; 1 selects the follow list and any other value the
     * follower list, in initView, onLoadMore and onRefresh alike.
     */
    private int type;

    private FollowFragmentBinding binding;

    /**
     * One-based index of the page last requested, sent as a string. Inside the callbacks the
     * String parameter named page shadows this field, which is why the rollback writes
     * FollowListFragment.this.page.
     */
    private int page = 1;
    private int pageSize = 20;

    private FollowListAdapter adapter;
    /**
     * Inflated once in initView and swapped into the adapter as its empty view: emptyView when a
     * success leaves no rows, networkView when the first follower page fails with a network error.
     */
    private View emptyView, networkView;

    private List<FollowBean.CountingBean.RodsterBean> follows = new ArrayList<>();


    /**
     * Stores type in the fragment arguments under "type", the key initView reads, so the choice is
     * kept when the system recreates the fragment.
     */
    public static FollowListFragment newInstance(int type) {
        FollowListFragment fragment = new FollowListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Requests one page of the follow list and merges it into follows. page is compared with "1"
     * to tell a first page from a later one; limit is both the size sent to the server and the
     * end-of-list threshold.
     */
    public void loadFollowList(String page, int limit) {
        RxUtils.loading(commonModel.getFollowList(page, "" + limit))
                .subscribe(new newErrorHandleSubscriber<FollowBean>(rxErrorHandler) {
                    @Override
                    public void success(String msg, FollowBean data) {
                        // A non-zero louisianian leaves the list untouched, toasts
                        // unworthily and ends both indicators.
                        if (data.louisianian == 0) {
                            // A first page replaces the list instead of extending it, which is how
                            // a refresh drops stale rows; only this branch ends the refresh
                            // indicator on success.
                            if (page.equals("1")) {
                                follows.clear();
                                binding.smartRefresh.finishRefresh();

                            }
                            follows.addAll(data.counting.rodster);
                            if (follows.size() == 0) adapter.setEmptyView(emptyView);
                            // With limit 20, a page of 7 rows switches the footer to no-more-data.
                            // A full page of 20 leaves load-more open, and an empty next page
                            // closes it then.
                            if (data.counting.rodster.size() < limit) {
                                binding.smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.smartRefresh.finishLoadMore();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(context, data.unworthily);
                            binding.smartRefresh.finishRefresh();
                            binding.smartRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void fail(int errorCode, String msg, String errorMsg) {
                        ToastUtil.showToast(context, msg);
                        // Only a later page rolls back: if page 3 fails, page returns to 2 and the
                        // next load-more asks for 3 again.
                        if (!page.equals("1")) FollowListFragment.this.page--;
                        binding.smartRefresh.finishRefresh();
                        binding.smartRefresh.finishLoadMore();
                    }
                });
    }


    public void loadFollowerList(String page, int limit) {
        RxUtils.loading(commonModel.getFollowerList(page, "" + limit))
                .subscribe(new newErrorHandleSubscriber<FollowBean>(rxErrorHandler) {
                    @Override
                    public void success(String msg, FollowBean data) {
                        if (data.louisianian == 0) {
                            if (page.equals("1")) {
                                follows.clear();
                                binding.smartRefresh.finishRefresh();
                            }
                            follows.addAll(data.counting.rodster);
                            if (follows.size() == 0) adapter.setEmptyView(emptyView);
                            if (data.counting.rodster.size() < limit) {
                                binding.smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.smartRefresh.finishLoadMore();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(context, data.unworthily);
                            binding.smartRefresh.finishRefresh();
                            binding.smartRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void fail(int errorCode, String msg, String errorMsg) {
                        ToastUtil.showToast(context, msg);
                        // Only a first-page network error replaces the empty view; a failed later
                        // page keeps the rows already shown.
                        if (page.equals("1") && errorCode == CommonService.NET_RESPONSE.NET_ERROR) adapter.setEmptyView(networkView);
                        if (!page.equals("1")) FollowListFragment.this.page--;
                        binding.smartRefresh.finishRefresh();
                        binding.smartRefresh.finishLoadMore();

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initObservers() {

    }

    @Override
    protected void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setOnLoadMoreListener(this);
        type = getArguments().getInt("type");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        // The adapter and both empty views are created before the first request below, because the
        // response callbacks use adapter, emptyView and networkView.
        adapter = new FollowListAdapter(R.layout.item_follow_details, follows);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null, false);
        networkView = LayoutInflater.from(context).inflate(R.layout.network_view, null, false);
        binding.recycler.setAdapter(adapter);
        if (type == 1) {
            loadFollowList(page + "", pageSize);
        } else {
            loadFollowerList(page + "", pageSize);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so the next page is sent; the fail callbacks undo this
        // when the request fails.
        page++;
        if (type == 1) {
            loadFollowList(page + "", pageSize);
        } else {
            loadFollowerList(page + "", pageSize);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (type == 1) {
            loadFollowList(page + "", pageSize);
        } else {
            loadFollowerList(page + "", pageSize);
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    protected View createRootView() {
        // initView and both loaders use this binding, which is null until this runs.
        binding = FollowFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
