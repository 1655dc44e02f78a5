/*
 * Shows two FollowListFragment pages in a ViewPager under a tab strip. It starts on the second
 * page when the launching intent's "type" extra is 2. initView inflates the binding and
 * setupActivityComponent injects commonModel. initData builds the page adapter, links the tabs and
 * wires the back arrow.
 */
package com.drametor.groove.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ActivityFollowBinding;

import com.jess.arms.di.component.AppComponent;
import com.drametor.groove.R;
import com.drametor.groove.adapter.TabFragmentAdapterAlt;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.fragment.my.FollowListFragment;
import com.drametor.groove.service.CommonModel;

import javax.inject.Inject;

/**
 * 我的关注和粉丝
 */
public class FollowActivity extends BaseArmActivity {

    @Inject
    CommonModel commonModel;


    private TabFragmentAdapterAlt pageAdapter;
    /**
     * Stays 0 only when getIntent() returns null; a missing extra reads as 1. Only the value 2
     * changes the starting page.
     */
    private int type = 0;
    private ActivityFollowBinding binding;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }

        pageAdapter = new TabFragmentAdapterAlt(getSupportFragmentManager());
        // Page order follows the addFragment calls. Index 0 is newInstance(2), titled Followersx;
        // index 1 is newInstance(1), titled Followingx.
        pageAdapter.addFragment(FollowListFragment.newInstance(2), getString(R.string.Followersx));
        pageAdapter.addFragment(FollowListFragment.newInstance(1), getString(R.string.Followingx));
        binding.viewPager.setAdapter(pageAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        binding.viewPager.setOffscreenPageLimit(2);//缓存fragment
        // The tab strip takes its titles from the adapter, so the fragments are added before this
        // call.
        binding.tabLayout.setViewPager(binding.viewPager);
        pageAdapter.notifyDataSetChanged();
        if (type == 2) {
            // Example: type 2 selects index 1, the Followingx page. Any other value leaves index 0
            // selected.
            binding.viewPager.setCurrentItem(1);
        }


        binding.imgBreak.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_follow;
    }

    @Override
    public void setupActivityComponent(
            @NonNull AppComponent appComponent) {
        DaggerCommonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build().inject(this);
    }

    @Override
    public View initView() {
        binding = ActivityFollowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }
}
