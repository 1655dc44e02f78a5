/*
 * Shows a paged, pull-to-refresh list of notifications fetched through the injected CommonModel.
 * setupActivityComponent fills commonModel, initView() inflates the binding, and initData wires
 * the refresh layout and adapter and then requests page 1. The refresh and load-more callbacks set
 * the page counter and call getNotifyList, whose callbacks reset or extend the list shared with
 * the adapter, close the spinners and roll the counter back when a page fails.
 */
package com.drametor.groove.activity.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.drametor.groove.R;
import com.drametor.groove.adapter.msg.NotifyListAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.NotifyListBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.service.CommonService;
import com.drametor.groove.utils.ToastUtil;

import app.ui.binding.NotifyActivityBinding;

import app.refresh.LoadMoreListener;
import app.refresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotifyActivity extends BaseArmActivity implements RefreshListener, LoadMoreListener {

    @Inject
    CommonModel commonModel;
    private NotifyActivityBinding binding;

    /**
     * Page last requested: onRefresh resets it to 1, onLoadMore increments it, and a failed
     * current page steps it back.
     */
    private int page = 1;
    private int number = 20;
    /**
     * Becomes the adapter's empty view when page 1 succeeds with no rows; networkView takes that
     * place when page 1 fails with NET_ERROR.
     */
    private View emptyView;
    private View networkView;
    private NotifyListAdapter notifyAdapter;


    /**
     * pageIndex arrives as a string and is compared with "1" and with page to decide whether to
     * reset the list or roll back the counter.
     */
    public void getNotifyList(String pageIndex, int pageSize){
        RxUtils.loading(commonModel.getNotifyList(pageIndex, pageSize + ""))
                .subscribe(new newErrorHandleSubscriber<NotifyListBean>(mErrorHandler) {
                    @Override
                    public void fail(int code, String message, String errorBody) {
                        ToastUtil.showToast(mContext, message);
                        // Only a first-page network failure shows the network view, since later
                        // pages already have rows on screen.
                        if (pageIndex.equals("1") && code == CommonService.NET_RESPONSE.NET_ERROR){
                            notifyAdapter.setEmptyView(networkView);
                        }
                        // Rolls back only if this is still the newest page asked for: with page at
                        // 4, a failed "4" sets page to 3 so the next load-more retries 4, while a
                        // late failure for "3" leaves page alone.
                        if (!pageIndex.equals("1") && pageIndex.equals(page + "")){
                            page -= 1;
                        }
                        binding.smartRefresh.finishRefresh();
                        binding.smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void success(String msg, NotifyListBean bean) {
                        // Only a louisianian of 0 counts as success; any other value shows
                        // unworthily and takes the rollback path below.
                        if (bean.louisianian == 0){
                            // A first-page result replaces the list instead of extending it, so
                            // refreshing does not duplicate rows.
                            if (pageIndex.equals("1")){
                                list.clear();
                                binding.smartRefresh.finishRefresh();
                            }
                            list.addAll(bean.counting.rodster);
                            if (list.size() == 0){
                                notifyAdapter.setEmptyView(emptyView);
                            }
                            // With number 20, a page of 12 items stops further load-more; a full
                            // page of 20 leaves it on, so a later request may come back empty.
                            if (bean.counting.rodster.size() < pageSize){
                                binding.smartRefresh.finishLoadMoreWithNoMoreData();
                            }else{
                                binding.smartRefresh.finishLoadMore();
                            }
                            // The adapter holds this same list object, so this call is what makes
                            // the clear and addAll appear.
                            notifyAdapter.notifyDataSetChanged();

                        }else{
                            ToastUtil.showToast(mContext, bean.unworthily);
                            if (!pageIndex.equals("1") && pageIndex.equals(page + "")){
                                page -= 1;
                            }
                            binding.smartRefresh.finishRefresh();
                            binding.smartRefresh.finishLoadMore();
                        }

                    }
                });

    }

    private List<NotifyListBean.CountingBean.RodsterBean> list = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every step dereferences binding, so initView() must have run first; registering this
        // activity as both listeners makes those callbacks drive all later fetches.
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        notifyAdapter = new NotifyListAdapter(R.layout.item_notify_details, list);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null, false);
        networkView = LayoutInflater.from(mContext).inflate(R.layout.network_view, null, false);
        binding.recycler.setAdapter(notifyAdapter);
        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });
        getNotifyList(page + "", number);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_notify;
    }

    /**
     * Injection fills commonModel, which getNotifyList needs before the first request in initData.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public View initView() {
        binding = NotifyActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so a failure can compare its pageIndex with page.
        page +=1;
        getNotifyList(page + "", number);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success path clear the list before adding the new first page.
        page = 1;
        getNotifyList(page + "", number);
    }

}
