/*
 * Shows a paged, pull-to-refresh list of past video matches, where each row has an avatar button
 * and a video-call button. The activity is itself the refresh and load-more listener: onRefresh
 * resets page to 1, onLoadMore increments it, and both call getVideoMatchHistory. Its callbacks
 * merge rows into the shared list, end the refresh and load-more states, and dismiss the loading
 * dialog. The page field is the only paging state, and a failed later page steps it back so that
 * the next load-more asks for the same page again.
 */
package com.drametor.groove.activity.match;

import android.Manifest;
import android.content.Intent;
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
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.adapter.match.MatchHistoryAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.VideoMatchHistoryBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.service.CommonService;
import com.drametor.groove.utils.CallUtils;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import app.refresh.LoadMoreListener;
import app.refresh.RefreshListener;

import app.ui.binding.MatchingHistoryActivityBinding;

import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MatchingHistoryActivity extends BaseArmActivity implements RefreshListener, LoadMoreListener {

    private static final int PERMISSION_REQ_ID = 22;
    /**
     * Both permissions are requested together before the video button places a call.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    private MatchingHistoryActivityBinding binding;
    /**
     * Each view is inflated once with no parent and reused as the adapter's empty view, depending
     * on the kind of failure.
     */
    private View emptyView, networkView;
    private Loading loading;
    private MatchHistoryAdapter matchingHistoryAdapter;

    /**
     * Pages are 1-based, and number is the page size of 20 rows sent with every request.
     */
    private int page = 1;
    private int number = 20;
    /**
     * The adapter holds this same instance, so every change to the list must be followed by a
     * notify call on the adapter.
     */
    private List<VideoMatchHistoryBean.CountingBean.RodsterBean> list = new ArrayList<>();

    @Override
    public View initView() {
        binding = MatchingHistoryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_matching_history;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setOnLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        matchingHistoryAdapter = new MatchHistoryAdapter(R.layout.item_matching_history_details, list);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null, false);
        networkView = LayoutInflater.from(mContext).inflate(R.layout.network_view, null, false);
        binding.recyclerView.setAdapter(matchingHistoryAdapter);

        matchingHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }

                if (view.getId() == R.id.img_avatar) {
                    // Opens the profile of the matched user, passing overzeal.astragali from the
                    // tapped row as "userId".
                    ArmsUtils.startActivity(new Intent(mContext, NewPopularDetailsActivity.class)
                            .putExtra("userId", list.get(position).overzeal.astragali));
                } else if (view.getId() == R.id.img_video) {

                    // Camera and microphone are needed before starting a video call
                    PermissionHelper.INSTANCE.requestPermissions(mContext, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void showPermissionGranted(@Nullable String permissionName) {
                            // The call is placed only from the granted callback, and the id is
                            // turned into a String by concatenating it with an empty string.
                            CallUtils.call(list.get(position).overzeal.astragali + "", "1", "true", "call_chat", mContext, mErrorHandler);
                        }
                    }, REQUESTED_PERMISSIONS);
                }
            }
        });

        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });

        // The dialog is created after the first request has been issued, and each callback
        // dismisses it only when the field is non-null.
        getVideoMatchHistory(page + "", number);

        if (loading == null) {
            loading = new Loading(mContext, R.style.CustomDialog);
            loading.show();
        }
    }

    @Inject
    CommonModel commonModel;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    /**
     * The String parameter page shadows the int field; it is compared with "1" to tell a
     * first-page load from an appended one.
     */
    public void getVideoMatchHistory(String page, int number) {
        RxUtils.loading(CommonModel.getVideoMatchHistory(page, number + "")).subscribe(new newErrorHandleSubscriber<VideoMatchHistoryBean>(mErrorHandler) {
            @Override
            public void fail(int code, String msg, String errorBody) {
                ToastUtil.showToast(mContext, msg);
                // When page 1 fails, the current list stays as it is, and the network view is set
                // only for NET_ERROR. When a later page fails, the field steps back: if page 3
                // fails, the field returns to 2, so the next load-more requests 3 again.
                if (page.equals(1 + "")) {

                    if (code == CommonService.NET_RESPONSE.NET_ERROR) {
                        matchingHistoryAdapter.setEmptyView(networkView);
                    }
                } else {
                    MatchingHistoryActivity.this.page--;
                }

                // Both states are ended whichever gesture started the request, since this callback
                // cannot tell refresh from load-more.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();

                if (loading != null) {
                    loading.dismiss();
                    loading = null;
                }
            }

            @Override
            public void success(String msg, VideoMatchHistoryBean bean) {
                if (bean.louisianian == 0) {

                    // A first-page response replaces the list, and later pages append to it;
                    // refresh is finished only in the first-page case.
                    if (page.equals(1 + "")) {
                        list.clear();
                        binding.smartRefresh.finishRefresh();
                    }

                    list.addAll(bean.counting.rodster);

                    // The empty view is set only when the combined list has no rows, for example
                    // when page 1 returns zero rows.
                    if (list.size() == 0) {
                        matchingHistoryAdapter.setEmptyView(emptyView);
                    }

                    // A short page means there is nothing more to load
                    if (bean.counting.rodster.size() < number) {
                        // With number 20, a page of 7 rows stops further loading, while a full
                        // page of 20 keeps load-more enabled even if the next page turns out to be
                        // empty.
                        binding.smartRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.smartRefresh.finishLoadMore();
                    }

                    matchingHistoryAdapter.notifyDataSetChanged();
                } else {
                    // The list and page stay as they are here; unlike fail, this branch does not
                    // step page back.
                    ToastUtil.showToast(mContext, bean.unworthily);
                    binding.smartRefresh.finishRefresh();
                    binding.smartRefresh.finishLoadMore();
                }

                if (loading != null) {
                    loading.dismiss();
                    loading = null;
                }
            }
        });
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before the request is made; fail undoes this if the request errors.
        page++;
        getVideoMatchHistory(page + "", number);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page; the list is cleared only when the response arrives, so the old
        // rows stay visible until then.
        page = 1;
        getVideoMatchHistory(page + "", number);
    }
}
