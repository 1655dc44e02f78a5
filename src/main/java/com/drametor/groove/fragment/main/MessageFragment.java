/*
 * Messages tab that pages between three child lists (messages, calls and matched) and opens a
 * search screen from its search button. Any BusEvent delivered to receiveMsg runs its own handle()
 * on the main thread, so each event carries the change it makes. binding is set in createRootView
 * and read in initView, which builds the pager and tabs.
 */
package com.drametor.groove.fragment.main;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.drametor.groove.R;
import com.drametor.groove.activity.msg.SearchActivity;
import com.drametor.groove.adapter.TabFragmentAdapter;
import com.drametor.groove.base.BaseArmFragment2;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.fragment.msg.CallsFragment;
import com.drametor.groove.fragment.msg.MatchedFragment;
import com.drametor.groove.fragment.msg.MessagesFragment;
import com.drametor.groove.service.CommonModel;

import app.ui.binding.FragmentMessageBinding;

import javax.inject.Inject;

import event.BusEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseArmFragment2 {

    private FragmentMessageBinding binding;

    @Inject
    CommonModel commonModel;

    /*Tab适配器*/
    private TabFragmentAdapter pagerAdapter;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(BusEvent busEvent) {
        busEvent.handle();
    }

    @Override
    protected void initView() {
        // The child fragment manager ties the three pages to this fragment's lifecycle.
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new MessagesFragment(), getString(R.string.Messages));
        pagerAdapter.addFragment(new CallsFragment(), getString(R.string.Calls));
        pagerAdapter.addFragment(new MatchedFragment(), getString(R.string.Matched));
        binding.viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive once it has been created.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setViewPager(binding.viewPager);
        // Run after the tabs are attached, so the adapter reports the three pages added above.
        pagerAdapter.notifyDataSetChanged();
        binding.lrSearch.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                ArmsUtils.startActivity(SearchActivity.class);
            }
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    protected View createRootView() {
        binding = FragmentMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void initObservers() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }
}
