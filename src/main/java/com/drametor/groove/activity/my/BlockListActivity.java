/*
 * Lists the blocked users one page at a time. Each row's img_remove button sends that row's
 * astragali value to commonModel.block. getBlockList puts pages into the shared list, which the
 * adapter shows directly, so every change is followed by notifyDataSetChanged. The page field
 * holds the last requested page: onRefresh resets it to 1, onLoadMore adds one, and a failed later
 * page rolls it back. The optional Loading dialog appears after a remove request is sent and is
 * dismissed by whichever of block or getBlockList ends that chain.
 */
package com.drametor.groove.activity.my;

import android.os.Bundle;
import android.util.Log;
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
import com.drametor.groove.adapter.my.BlockListAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.BlockListBean;
import com.drametor.groove.bean.PublicBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.service.CommonService;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import app.refresh.LoadMoreListener;
import app.refresh.RefreshListener;

import app.ui.binding.ActivityBlockListBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BlockListActivity extends BaseArmActivity implements RefreshListener, LoadMoreListener {
    private ActivityBlockListBinding binding;
    private BlockListAdapter blockListAdapter;
    /**
     * Inflated once in initData and set as the adapter's empty view when a successful load leaves
     * the list empty.
     */
    private View emptyView;
    /**
     * Set as the empty view only when the first page fails with a network error.
     */
    private View networkView;
    /**
     * Non-null only while a dialog is showing. Every dismissal sets it back to null, so a later
     * remove can show a new one.
     */
    private Loading loading;
    /**
     * One-based number of the page last requested; a successful load of page n leaves it at n.
     */
    private int page = 1;
    /**
     * Page size; a reply with fewer rows than this marks the end of the list.
     */
    private int number = 20;
    /**
     * Backs the adapter directly, so clearing or adding here changes what is shown once the
     * adapter is notified.
     */
    private List<BlockListBean.CountingBean.RodsterBean> list = new ArrayList<>();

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
        binding = ActivityBlockListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_block_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        blockListAdapter = new BlockListAdapter(R.layout.item_block_list_details, list);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null, false);
        networkView = LayoutInflater.from(mContext).inflate(R.layout.network_view, null, false);
        binding.recycler.setAdapter(blockListAdapter);
        blockListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        blockListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // A remove tap sends the row's astragali value, then shows the Loading dialog
                // unless one is already up. The dialog stays until the reload or a failure handler
                // dismisses it.
                if (view.getId() == R.id.img_remove) {
                    block(list.get(position).astragali + "");
                    if (loading == null) {
                        loading = new Loading(mContext, R.style.CustomDialog);
                        loading.show();
                    }
                }
            }
        });
        // Loads the first page without the Loading dialog.
        getBlockList(page + "", number);
        binding.breakImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });
    }

    /**
     * On a louisianian of 0 the list reloads from page 1, and that reload dismisses the Loading
     * dialog. On any other code, or on failure, the dialog is dismissed here.
     */
    public void block(String beAstragali) {
        RxUtils.loading(commonModel.block(beAstragali))
                .subscribe(new newErrorHandleSubscriber<PublicBean>(mErrorHandler) {
                    @Override
                    public void success(String result, PublicBean object) {
                        if (object.louisianian == 0) {
                            ToastUtil.showToast(mContext, object.unworthily);
                            page = 1;
                            getBlockList(page + "", number);
                        } else {
                            ToastUtil.showToast(mContext, object.unworthily);
                            if (loading != null) {
                                loading.dismiss();
                                loading = null;
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg, String errorMessage) {
                        ToastUtil.showToast(mContext, msg);
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                    }
                });
    }

    public void getBlockList(String pageNumber, int pageSize) {
        RxUtils.loading(commonModel.getBlockList(pageNumber, pageSize + ""))
                .subscribe(new newErrorHandleSubscriber<BlockListBean>(mErrorHandler) {

                    @Override
                    public void success(String result, BlockListBean object) {
                        if (object.louisianian == 0) {
                            // Page 1 replaces the list and ends a pull-to-refresh; later pages are
                            // added to the end.
                            if (pageNumber.equals("1")) {
                                list.clear();
                                binding.smartRefresh.finishRefresh();
                            }
                            list.addAll(object.counting.rodster);
                            if (list.size() == 0) {
                                blockListAdapter.setEmptyView(emptyView);
                            }
                            // A short page ends paging. With pageSize 20, a reply of 7 rows turns
                            // off further load-more, while exactly 20 rows allows another request,
                            // even if that one comes back empty.
                            if (object.counting.rodster.size() < pageSize) {
                                binding.smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.smartRefresh.finishLoadMore();
                            }
                            blockListAdapter.notifyDataSetChanged();
                            if (loading != null) {
                                loading.dismiss();
                                loading = null;
                            }
                        } else {
                            ToastUtil.showToast(mContext, object.unworthily);
                            binding.smartRefresh.finishRefresh();
                            binding.smartRefresh.finishLoadMore();
                            if (loading != null) {
                                loading.dismiss();
                                loading = null;
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg, String errorMessage) {
                        ToastUtil.showToast(mContext, msg);
                        Log.e("11111", "fail: " + code);
                        if (loading != null) {
                            loading.dismiss();
                            loading = null;
                        }
                        // Rolls back only a later page that is still the current one, so the next
                        // load-more asks for the same page again. If page 3 fails, page returns to
                        // 2 and the next scroll requests 3.
                        if (!pageNumber.equals("1") && page == Integer.parseInt(pageNumber)) {
                            page--;
                        }
                        // A network error on the first page swaps in networkView; other failures
                        // leave the current empty view.
                        if (pageNumber.equals("1") && code == CommonService.NET_RESPONSE.NET_ERROR) {
                            blockListAdapter.setEmptyView(networkView);
                        }
                        // Both indicators stop, because the failed request may have come from a
                        // refresh or from a load-more.
                        binding.smartRefresh.finishRefresh();
                        binding.smartRefresh.finishLoadMore();
                    }
                });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves page forward before the request; getBlockList's fail handler undoes this if the
        // page cannot load.
        page++;
        getBlockList(page + "", number);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getBlockList(page + "", number);
    }
}
