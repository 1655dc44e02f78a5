/*
 * Shows a popular-data screen for one UserIfoBean.CountingBean handed in through the fragment
 * arguments. newInstance stores the bean under the key "data", and initView reads it back into
 * countingBean. The root view comes from a PopularDataBinding inflated in createRootView, while
 * getLayoutId names the matching layout resource. setupFragmentComponent fills the injected
 * commonModel through the common Dagger component.
 */
package com.drametor.groove.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.drametor.groove.R;
import com.drametor.groove.base.BaseArmFragment2;
import com.drametor.groove.bean.UserIfoBean;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;

import app.ui.binding.PopularDataBinding;

import javax.inject.Inject;

public class PopularDataFragment extends BaseArmFragment2 {
    private UserIfoBean.CountingBean countingBean;

    @Inject
    CommonModel commonModel;
    private PopularDataBinding binding;

    /**
     * Use this factory rather than the bare constructor. The bean must be Serializable to go into
     * the Bundle, and it is stored under "data", the same key initView reads.
     */
    public static PopularDataFragment newInstance(UserIfoBean.CountingBean data) {
        PopularDataFragment fragment = new PopularDataFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds a fresh component on each call and injects this fragment. commonModel stays null
        // until this has run.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    protected View createRootView() {
        // The binding is kept in a field so later code can reach the inflated views.
        binding = PopularDataBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_popular_data;
    }

    @Override
    protected void initView() {
        // Precondition: the fragment was made through newInstance. Otherwise getArguments()
        // returns null and this line throws NullPointerException.
        countingBean = (UserIfoBean.CountingBean) getArguments().getSerializable("data");
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initObservers() {

    }
}
