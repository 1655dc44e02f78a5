/*
 * Shows one two-column grid of user entries for the type given to newInstance, loading pages from
 * commonModel.getPopularList. initListeners reads the type argument, starts the first load and
 * wires scroll paging and click handlers. Refresh, resume, becoming visible and EventBus events
 * reload page 1. loadPopularList and the scroll listener share page, loadingMore and noMoreData,
 * and rollBackPage undoes the page step of a failed later request. A call button asks for
 * microphone and camera permission, then shows a loading dialog and starts a call; event 26
 * dismisses the dialog and reloads.
 */
package com.drametor.groove.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.adapter.home.UserStatusAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmFragment2;
import com.drametor.groove.bean.PopularListBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.service.CommonService;
import com.drametor.groove.utils.CallUtils;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import app.ui.binding.FragmentHomePopularOtherBinding;
import event.MessageEvent;
import app.permission.PermissionHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopularOtherFragment extends BaseArmFragment2 implements SwipeRefreshLayout.OnRefreshListener {
    @Inject
    CommonModel commonModel;


    private UserStatusAdapter adapter;
    private View emptyView;
    private View networkView;
    private Loading loading;


    private FragmentHomePopularOtherBinding binding;

    private ArrayList<PopularListBean.CountingBean.RodsterBean> popularList = new ArrayList<>();
    /**
     * 4 is used only when no "type" argument was set; initListeners overwrites it before the first
     * request.
     */
    private int type = 4;
    private int page = 1, pageSize = 20;
    private String keyword = "";
    /**
     * Copied from haemophilioid of the first loaded item; onResume and setUserVisibleHint reload
     * page 1 only when it is true.
     */
    private boolean needRefresh = false;
    private boolean loadingMore = false;
    private boolean noMoreData = false;

    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * Stores type under the "type" argument key, which initListeners reads back.
     */
    public static PopularOtherFragment newInstance(int type) {
        PopularOtherFragment fragment = new PopularOtherFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page "1" replaces the adapter data, clears noMoreData and stops the spinner; other pages
     * append. The requested page string is kept so rollBackPage can compare it with the current
     * page field.
     */
    public void loadPopularList(String type, String page, int pageSize, String keyword) {
        RxUtils.loading(commonModel.getPopularList(type, page, pageSize + "", keyword)).subscribe(new newErrorHandleSubscriber<PopularListBean>(rxErrorHandler) {
            @Override
            public void success(String message, PopularListBean data) {
                if (data.louisianian == 0) {
                    if (page.equals("1")) {
                        binding.refreshLayout.setRefreshing(false);
                        noMoreData = false;
                        adapter.setNewData(data.counting.rodster);
                    } else {
                        adapter.addData(data.counting.rodster);

                    }
                    if (adapter.getData().size() > 0) {
                        needRefresh = adapter.getData().get(0).haemophilioid;
                    }
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(emptyView);
                    }
                    // Example: with flimsiness 30 and pages of 20 and 10, the count hits 30 after
                    // page 2 and paging stops.
                    if (adapter.getData().size() == data.counting.flimsiness) {
                        noMoreData = true;
                    }
                } else {
                    ToastUtil.showToast(context, data.unworthily);
                    binding.refreshLayout.setRefreshing(false);
                    // A rejected later page is rolled back the same way as a failed one, so the
                    // next scroll asks for it again.
                    rollBackPage(page);
                }
                loadingMore = false;
            }

            @Override
            public void fail(int errorCode, String msg, String error) {
                ToastUtil.showToast(context, msg);
                loadingMore = false;
                rollBackPage(page);
                // Only a failed first page with a network error shows the network view; later-page
                // failures keep the current items.
                if (page.equals("1") && errorCode == CommonService.NET_RESPONSE.NET_ERROR) {
                    adapter.setEmptyView(networkView);
                }
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Lowers page only when requested is above page 1 and page still equals it. Example: page 3
     * failed with page still 3, so page becomes 2. If a reload has meanwhile reset page to 1, a
     * late failure for "3" changes nothing.
     */
    private void rollBackPage(String requested) {
        if (!requested.equals("1") && (page + "").equals(requested)) {
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // Keeps the keyword, which nothing in this class changes from its empty value.
        page = 1;
        loadPopularList(type + "", page + "", pageSize, keyword);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            page = 1;
            loadPopularList(type + "", page + "", pageSize, keyword);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 34:
                // Event 34 shows the spinner before reloading page 1.
                binding.refreshLayout.setRefreshing(true);
                page = 1;
                loadPopularList(type + "", page + "", pageSize, keyword);
                break;
            case 26:
                if (loading != null) {
                    loading.dismiss();
                    loading = null;
                }
                // fall through: reload the list as well
            case 33:
                page = 1;
                loadPopularList(type + "", page + "", pageSize, keyword);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (needRefresh) {
                page = 1;
                loadPopularList(type + "", page + "", pageSize, keyword);
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_popular_other;
    }

    @Override
    protected View createRootView() {
        binding = FragmentHomePopularOtherBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initListeners() {
        //setup adapter with event handling here

        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new UserStatusAdapter(R.layout.item_home_popular_details);
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        networkView = LayoutInflater.from(context).inflate(R.layout.network_view, null, false);
        binding.recyclerView.setAdapter(adapter);
        // The type must be read before the first request, or the default 4 would be requested
        // instead of the argument.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        loadPopularList(type + "", page + "", pageSize, keyword);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int childCount = layoutManager.getChildCount();//获取正在展示的item数量
                    // Halving the count starts the next page early. Example: with 20 items, first
                    // visible position 4 and 6 items on screen, 4 + 6 >= 10, so page 2 is
                    // requested.
                    int itemCount = layoutManager.getItemCount() / 2;
                    int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();//代表的是你初始的时候展示出来的item所对应的position;
                    if (!loadingMore && !noMoreData) {
                        if ((childCount + pastVisibleItem) >= itemCount) {
                            loadingMore = true;
                            // Raised before the request; rollBackPage lowers it again if the
                            // request fails.
                            page++;
                            loadPopularList(type + "",page + "", pageSize, keyword);

                        }
                    }

                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                try {
                    Intent intent = new Intent(context, NewPopularDetailsActivity.class);
                    intent.putExtra("userId",adapter.getItem(position).astragali);
                    ArmsUtils.startActivity(intent);
                } catch (Exception e) {

                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Rapid repeated taps are dropped before any permission prompt.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (view.getId() == R.id.img_call || view.getId() == R.id.svg_free_call) {
                    PermissionHelper.INSTANCE.requestPermissions(context, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void showPermissionGranted(@Nullable String permission) {
                            // The dialog stays up until event 26 dismisses it, and that event also
                            // reloads page 1.
                            if (loading == null) {
                                loading = new Loading(context, R.style.CustomDialog);
                                loading.show();
                            }
                            CallUtils.call(adapter.getItem(position).astragali + "", "1", "true", "call_anchor_list", context, rxErrorHandler);
                        }
                    }, PERMISSIONS);

                }
            }
        });

    }

    @Override
    protected void initObservers() {

    }

}
