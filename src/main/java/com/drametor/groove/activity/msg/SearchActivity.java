/*
 * Searches users by name through the injected CommonModel and lists the results, opening a detail
 * screen for a tapped row. The search button trims the typed text and calls getSearchUser, which
 * shows a Loading dialog while the request runs and, on success, replaces the shared list
 * wholesale and swaps the recycler for an empty panel when nothing matched. Several taps only hide
 * the keyboard, and focus is put on the search field at the end of initData.
 */
package com.drametor.groove.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.adapter.msg.SearchListAdapter;
import com.drametor.groove.app.utils.RxUtils;
import com.drametor.groove.app.utils.newErrorHandleSubscriber;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.SearchListBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;
import com.drametor.groove.utils.Loading;
import com.drametor.groove.utils.ToastUtil;

import app.ui.binding.ActivitySearchBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseArmActivity {

    @Inject
    CommonModel commonModel;
    private View emptyView;
    /**
     * Non-null only while a request is pending; both outcomes dismiss it and set it back to null.
     */
    private Loading loading;
    private SearchListAdapter searchAdapter;
    private ActivitySearchBinding binding;

    /**
     * Unlike the notification list there is no paging: each call fetches one full result set for
     * the given name.
     */
    public void getSearchUser(String userName){
        // A dialog is created only when none is showing, so a second search started before the
        // first answers reuses the open one, and whichever response arrives first closes it.
        if(loading == null){
            loading = new Loading(mContext, R.style.CustomDialog);
            loading.show();
        }
        RxUtils.loading(commonModel.getSearchUser(userName))
                .subscribe(new newErrorHandleSubscriber<SearchListBean>(mErrorHandler) {
                    @Override
                    public void fail(int code, String message, String errorBody) {
                        // The list is left untouched on failure, so earlier results stay on
                        // screen.
                        ToastUtil.showToast(mContext, message);
                        if(loading != null){
                            loading.dismiss();
                            loading = null;
                        }
                    }

                    @Override
                    public void success(String msg, SearchListBean bean) {
                        if(loading != null){
                            loading.dismiss();
                            loading = null;
                        }
                        // Only a louisianian of 0 updates the list; otherwise unworthily is shown
                        // and the old results remain.
                        if (bean.louisianian == 0){
                            // Each successful search replaces every row rather than appending.
                            list.clear();
                            list.addAll(bean.counting.rodster);
                            // Both views are toggled so that after a successful search exactly one
                            // of the empty panel and the recycler is visible.
                            if (list.size() == 0){
                                binding.rlEmptyView.setVisibility(View.VISIBLE);
                                binding.recycler.setVisibility(View.GONE);
                            }else{
                                binding.rlEmptyView.setVisibility(View.GONE);
                                binding.recycler.setVisibility(View.VISIBLE);
                            }
                            // searchAdapter wraps this same list object, so this call is what
                            // makes the new rows appear.
                            searchAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtil.showToast(mContext, bean.unworthily);
                        }

                    }
                });

    }


    /**
     * Same object handed to searchAdapter in initData; the item click handler also reads it by
     * position.
     */
    private List<SearchListBean.CountingBean.RodsterBean> list = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The empty panel starts hidden and appears only after a search returns no rows.
        binding.rlEmptyView.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        searchAdapter = new SearchListAdapter(R.layout.item_search_details, list);
        binding.recycler.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which lines up because the adapter shows this
                // same list; the row's astragali value travels as the userId extra.
                ArmsUtils.startActivity(new Intent(mContext, NewPopularDetailsActivity.class)
                        .putExtra("userId", list.get(position).astragali));
            }
        });
        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                hideKeyboard(binding.editSearch);
                finish();
            }
        });
        binding.imgSearch.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Blank or whitespace-only input shows the search hint instead of sending a
                // request; otherwise the trimmed text is searched and the keyboard hidden.
                if (TextUtils.isEmpty(binding.editSearch.getText().toString().trim())){
                    ToastUtil.showToast(mContext, mContext.getString(R.string.search_hint));
                }else{
                    getSearchUser(binding.editSearch.getText().toString().trim());
                    hideKeyboard(binding.editSearch);
                }
            }
        });

        // Taps on the search area and on the empty panel do nothing but hide the keyboard.
        binding.rlSearchView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                hideKeyboard(binding.editSearch);
            }
        });

        binding.rlEmptyView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                hideKeyboard(binding.editSearch);
            }
        });

        // Focus goes to the search field when the screen opens so typing can start at once.
        binding.editSearch.setFocusable(true);
        binding.editSearch.setFocusableInTouchMode(true);
        binding.editSearch.requestFocus();


    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills commonModel, which getSearchUser needs before the first search tap.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public View initView() {
        // binding stays null until this runs, and initData dereferences it throughout.
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
