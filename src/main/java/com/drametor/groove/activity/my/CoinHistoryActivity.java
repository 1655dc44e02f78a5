/*
 * Shows the user's coin history as a paged list with pull-to-refresh and load-more. Every request
 * goes through getRecord with dynamicType 0 and adds the reply's rodster entries to the shared
 * list that the RecordAdapter shows. A refresh resets page to 1 and load-more moves it forward by
 * one. A Loading dialog covers only the first load and is dismissed by whichever handler answers
 * first.
 */
package com.drametor.groove.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.drametor.groove.R;
import com.drametor.groove.adapter.my.RecordAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.RecordBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.service.CommonService;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import app.refresh.LoadMoreListener;
import app.refresh.RefreshListener;

import app.ui.binding.CoinHistoryBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CoinHistoryActivity extends BaseArmActivity implements RefreshListener, LoadMoreListener {
    private CoinHistoryBinding binding;
    private RecordAdapter coinHistoryAdapter;
    private View emptyView;
    private Loading loading;
    private View networkView;
    /**
     * Page to request; starts at 1 and moves forward before each load-more.
     */
    private int page = 1;
    /**
     * Page size, sent as a string; a reply with fewer rows than this ends paging.
     */
    private int number = 20;
    private List<RecordBean.CountingBean.RodsterBean> list = new ArrayList<>();

    @Inject
    CommonModel commonModel;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public View initView() {
        binding = CoinHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_coin_history;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        coinHistoryAdapter = new RecordAdapter(R.layout.item_coin_history_details, list);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null, false);
        networkView = LayoutInflater.from(mContext).inflate(R.layout.network_view, null, false);
        binding.recycler.setAdapter(coinHistoryAdapter);
        coinHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        binding.breakImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });
        // The first page is requested before the dialog is created. The dialog is created only
        // when none exists, and the first response of either kind dismisses it and sets it to
        // null.
        getRecord("0", page + "", number);
        if (loading == null) {
            loading = new Loading(mContext, R.style.CustomDialog);
            loading.show();
        }
    }

    /**
     * Passes dynamicType to commonModel.getRecord unchanged. A reply for page 1 replaces the list;
     * later pages are added to the end.
     */
    public void getRecord(String dynamicType, String pageNumber, int pageSize) {
        RxUtils.loading(commonModel.getRecord(dynamicType, pageNumber, pageSize + ""))
                .subscribe(new newErrorHandleSubscriber<RecordBean>(mErrorHandler) {

                    @Override
                    public void success(String result, RecordBean object) {
                        if (object.louisianian == 0) {
                            if (pageNumber.equals("1")) {
                                list.clear();
                                binding.refreshLayout.finishRefresh();
                            }
                            list.addAll(object.counting.rodster);
                            if (list.size() == 0) {
                                coinHistoryAdapter.setEmptyView(emptyView);
                            }
                            // With pageSize 20, a reply of 12 rows ends paging; 20 rows leaves
                            // load-more on.
                            if (object.counting.rodster.size() < pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.finishLoadMore();
                            }
                            coinHistoryAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(mContext, object.unworthily);
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                        }
                        // Runs after both success branches, so the dialog closes whether the
                        // server accepted the request or not.
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                    }

                    @Override
                    public void fail(int code, String msg, String errorMessage) {
                        ToastUtil.showToast(mContext, msg);
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                        // A network error on the first page swaps in networkView; other failures
                        // leave the current empty view.
                        if (pageNumber.equals("1") && code == CommonService.NET_RESPONSE.NET_ERROR) {
                            coinHistoryAdapter.setEmptyView(networkView);
                        }
                        // Any failed later page lowers page by one while it is above 1. A failed
                        // page 4 sets it to 3, so the next load-more asks for page 4 again.
                        if (!pageNumber.equals("1") && page > 1) {
                            page--;
                        }
                        // Both indicators stop, because the failed request may have come from a
                        // refresh or from a load-more.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves page forward before the request; the fail handler moves it back if the load fails.
        page++;
        getRecord("0", page + "", number);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getRecord("0", page + "", number);
    }
}
