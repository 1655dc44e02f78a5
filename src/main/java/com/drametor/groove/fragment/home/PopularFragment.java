/*
 * Shows a two-column grid of user entries loaded page by page from commonModel.getPopularList,
 * with a banner header loaded from getBanner. initListeners builds the adapter, scroll listener
 * and click handlers once, then starts the first list load and the banner load. Pull-to-refresh,
 * EventBus messages and scrolling near the end all call loadPopularList. That method shares the
 * page, loadingMore, noMoreData and needRefresh fields with the scroll listener and the event
 * handler: page 1 replaces the list, a later page appends, and a failed later page steps page
 * back. A call button asks for microphone and camera permission, then shows a loading dialog and
 * starts a call; event 26 dismisses the dialog.
 */
package com.drametor.groove.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.logger.Logger;
import com.drametor.groove.R;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.adapter.home.UserStatusAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmFragment2;
import com.drametor.groove.base.BaseWebActivity;
import com.drametor.groove.bean.GetBannerBean;
import com.drametor.groove.bean.LabelListBean;
import com.drametor.groove.bean.PopularListBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.service.CommonService;
import com.drametor.groove.utils.CallUtils;
import com.drametor.groove.utils.FastClickUtil;
import com.drametor.groove.utils.JumpBrowserUtils;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;
import com.drametor.groove.view.GlideImageLoader;
import com.youth.banner.Banner;

import app.ui.binding.FragmentHomePopularBinding;
import event.MessageEvent;
import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopularFragment extends BaseArmFragment2 implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Every banner and list request goes through this model, so it stays null until
     * setupFragmentComponent has injected it.
     */
    @Inject
    CommonModel commonModel;


    /**
     * Also serves as the setup flag: initListeners builds views and listeners only while this is
     * still null.
     */
    private UserStatusAdapter adapter;

    private GridLayoutManager layoutManager;
    /**
     * emptyView is shown when a successful load leaves the adapter empty; headerView holds the
     * banner and is added to the adapter only when the banner list is non-empty.
     */
    private View emptyView, headerView;
    /**
     * Replaces the empty view when a page-1 request fails with
     * CommonService.NET_RESPONSE.NET_ERROR.
     */
    private View networkView;
    /**
     * Created when call permission is granted and cleared by event 26; while it is non-null, a
     * second call tap reuses it instead of opening another dialog.
     */
    private Loading loading;

    private FragmentHomePopularBinding binding;
    private Banner banner;
    /**
     * Image urls taken from each banner's rubenesque, in list order, so a click position maps back
     * to the same entry in the banner list.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private List<LabelListBean.CountingBean> labels = new ArrayList<>();
    private ArrayList<PopularListBean.CountingBean.RodsterBean> popularList = new ArrayList<>();
    /**
     * Fixed at 1 and sent as a string with every list request.
     */
    private int type = 1;
    /**
     * page is the last page requested, raised by the scroll listener and reset to 1 by every
     * reload; pageSize goes out as the string "20".
     */
    private int page = 1, pageSize = 20;
    /**
     * Set from the message by event 3; cleared by refresh and by events 19, 33 and 34; kept by
     * event 29 and by scroll paging.
     */
    private String keyword = "";
    /**
     * Copied from haemophilioid of the first loaded item after each successful load; event 29
     * reloads only when it is true.
     */
    private boolean needRefresh = false;
    /**
     * True from the moment the scroll listener asks for a next page until any response arrives, so
     * further scrolling can't send a second request.
     */
    private boolean loadingMore = false;
    /**
     * Set once the loaded count equals the total reported in flimsiness; a page-1 success clears
     * it.
     */
    private boolean noMoreData = false;

    /**
     * Both permissions must be granted before a call starts.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    /**
     * Appends each banner's url, configures the banner's look, timing and clicks, clips it to
     * rounded corners and starts it.
     */
    private void setBannerData(List<GetBannerBean.CountingBean.RodsterBean> banners) {
        for (int i = 0; i < banners.size(); i++) {
            bannerUrls.add(banners.get(i).rubenesque);
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(6);
        // 3000 is the delay between automatic page turns.
        banner.setDelayTime(3000);
        banner.setImages(bannerUrls);
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the same list the urls were built from.
                GetBannerBean.CountingBean.RodsterBean bannerBean = banners.get(position);
                // When baff is "1", the link opens inside the app with url and title extras. Any
                // other value opens it in an external browser.
                if (bannerBean.baff.equals("1")) {
                    Intent intent=new Intent(getContext(), BaseWebActivity.class);
                    intent.putExtra("url",bannerBean.goopher);
                    intent.putExtra("title",bannerBean.noctambulous);
                    ArmsUtils.startActivity(intent);
                }else {
                    JumpBrowserUtils.jumpUrl(bannerBean.goopher,context);
                }

            }
        });

        // 设置圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the corners with a radius of 20 pixels.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
            }
        });
        // Without clipping, the outline only shapes the shadow and the images would keep square
        // corners.
        banner.setClipToOutline(true);
        // Called last so playback begins with every setting above in place.
        banner.start();
    }
    /**
     * Requests the banners for tag; a louisianian of 0 with at least one entry adds the header and
     * fills the banner, any other louisianian shows unworthily as a toast, and a failure shows
     * msg.
     */
    public void loadBanner(String tag) {
        RxUtils.loading(commonModel.getBanner(tag)).subscribe(new newErrorHandleSubscriber<GetBannerBean>(rxErrorHandler) {
            @Override
            public void success(String message, GetBannerBean data) {
                if(data.louisianian==0){
                    if(data.counting.rodster.size()>0) {
                        // The header is added before the banner is filled, and
                        // notifyDataSetChanged redraws the grid with it at the top.
                        adapter.addHeaderView(headerView);
                        setBannerData(data.counting.rodster);
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    ToastUtil.showToast(context,data.unworthily);
                }

            }

            @Override
            public void fail(int errorCode, String msg, String error) {
                ToastUtil.showToast(context,msg);
            }
        });

    }

    /**
     * type, page and pageSize travel as strings. The page argument is kept per request and
     * compared with the current page field, so a late reply can tell whether a newer reload has
     * already reset paging.
     */
    public void loadPopularList(String type, String page, int pageSize, String keyword) {
        RxUtils.loading(commonModel.getPopularList(type, page, pageSize + "", keyword)).subscribe(new newErrorHandleSubscriber<PopularListBean>(rxErrorHandler) {
            @Override
            public void success(String message, PopularListBean data) {
                if (data.louisianian == 0) {
                    // Page "1" replaces the adapter data and stops the refresh spinner; any other
                    // page appends to what is already shown.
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
                    // Example: with flimsiness 45 and pages of 20, 20 and 5 items, the count
                    // reaches 45 after page 3, noMoreData turns true and scrolling stops asking
                    // for more.
                    if (adapter.getData().size() == data.counting.flimsiness) {
                        noMoreData = true;
                    }
                    // After a reload the grid jumps back to the top, so the user doesn't stay at
                    // an old scroll offset.
                    if(page.equals("1")) {
                        binding.recyclerList.scrollToPosition(0);
                    }
                } else {
                    ToastUtil.showToast(context, data.unworthily);
                    binding.refreshLayout.setRefreshing(false);
                    // Example: a scroll raised page to 3 and the request for "3" failed, so page
                    // drops back to 2 and the next scroll asks for 3 again. If a refresh has
                    // already reset page to 1, the strings differ and page is left alone.
                    if (!page.equals("1") && page.equals(PopularFragment.this.page + "")) {
                        PopularFragment.this.page--;
                    }
                }
                // The progress bar shown during setup is hidden after any response, and
                // loadingMore is cleared so scrolling can ask again.
                binding.progressBar.setVisibility(View.GONE);
                loadingMore = false;
            }

            @Override
            public void fail(int errorCode, String msg, String error) {
                ToastUtil.showToast(context,msg);
                binding.progressBar.setVisibility(View.GONE);
                loadingMore = false;
                if (!page.equals("1") && page.equals(PopularFragment.this.page + "")) {
                    PopularFragment.this.page--;
                }
                // Only a failed first page with a network error swaps in the network view;
                // failures on later pages keep the items already shown.
                if(page.equals("1")&&errorCode==CommonService.NET_RESPONSE.NET_ERROR) {
                    adapter.setEmptyView(networkView);
                }
                binding.refreshLayout.setRefreshing(false);
                Logger.d("getPopularList", "5");
            }
        });
    }

    @Override
    public void onRefresh() {
        keyword = "";
        page = 1;
        loadPopularList(type + "", page + "", pageSize, keyword);
        EventBus.getDefault().post(new MessageEvent(23));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 3:
                // Event 3 reloads page 1 filtered by the event's message.
                keyword = messageEvent.getMessage();
                page = 1;
                loadPopularList(type + "", page + "", pageSize, keyword);
                break;
            case 19:
            case 33:
                keyword = "";
                page = 1;
                loadPopularList(type + "", page + "", pageSize, keyword);
                EventBus.getDefault().post(new MessageEvent(23));
                break;
            case 29:
                // Event 29 reloads page 1 with the current keyword, but only when the first item's
                // flag asked for it.
                if (needRefresh) {
                    page = 1;
                    loadPopularList(type + "", page + "", pageSize, keyword);
                }
                break;
            case 26:
                if (loading != null) {
                    loading.dismiss();
                    loading = null;
                }
                break;
            case 34:
                // Event 34 shows the refresh spinner itself before doing the same reset as events
                // 19 and 33.
                binding.refreshLayout.setRefreshing(true);
                keyword = "";
                page = 1;
                loadPopularList(type + "", page + "", pageSize, keyword);
                EventBus.getDefault().post(new MessageEvent(23));
                break;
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
        return R.layout.fragment_home_popular;
    }

    @Override
    protected View createRootView() {
        // The binding is kept because the load callbacks reach the refresh layout, list and
        // progress bar through it.
        binding = FragmentHomePopularBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    protected void initView() {
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initListeners() {
        //setup adapter with event handling here
        if (adapter == null) {

            // Two columns; the scroll listener reads the visible range from this manager.
            layoutManager = new GridLayoutManager(context, 2);
            binding.recyclerList.setLayoutManager(layoutManager);
            adapter = new UserStatusAdapter(R.layout.item_home_popular_details);
            emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
            networkView = LayoutInflater.from(context).inflate(R.layout.network_view, null, false);
            binding.recyclerList.setAdapter(adapter);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.recyclerList.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only downward scrolls can trigger paging.
                    if (dy > 0) {
                        int childCount = layoutManager.getChildCount();//获取正在展示的item数量
                        int itemCount = layoutManager.getItemCount();
                        int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();//代表的是你初始的时候展示出来的item所对应的position;
                        if (!loadingMore && !noMoreData) {
                            // Example: with 20 items, first visible position 12 and 8 items on
                            // screen, 12 + 8 >= 20, so page 2 is requested.
                            if ((childCount + pastVisibleItem) >= itemCount) {
                                loadingMore = true;
                                // page is raised before the request; the failure paths lower it
                                // again.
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

            // First load, with page 1 and the empty keyword.
            loadPopularList(type + "", page + "", pageSize, keyword);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    try {
                        Intent intent = new Intent(context, NewPopularDetailsActivity.class);
                        // Opens the detail screen with the item's astragali as "userId"; an
                        // exception while doing so is caught and nothing opens.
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
                    // Only the two call buttons start a call; other child clicks are ignored.
                    if (view.getId() == R.id.img_call || view.getId() == R.id.svg_free_call) {
                        PermissionHelper.INSTANCE.requestPermissions(context, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void showPermissionGranted(@Nullable String permission) {
                                if (loading == null) {
                                    loading = new Loading(context, R.style.CustomDialog);
                                    loading.show();
                                }
                                // The item's astragali is passed as a string together with fixed
                                // call options and this fragment's error handler.
                                CallUtils.call(adapter.getItem(position).astragali + "", "1", "true", "call_anchor_list", context, rxErrorHandler);
                            }
                        }, PERMISSIONS);

                    }
                }
            });

            // The list doesn't pass its scrolls on to a nested scrolling parent, and it can't take
            // focus.
            binding.recyclerList.setNestedScrollingEnabled(false);
            binding.recyclerList.setFocusable(false);

            // The header is inflated without a parent, and it is added to the list only when
            // loadBanner finds banners.
            headerView = LayoutInflater.from(context).inflate(R.layout.item_popular_header, null);
            banner = headerView.findViewById(R.id.banner);
            loadBanner("1");
        }
    }

    @Override
    protected void initObservers() {

    }
}
