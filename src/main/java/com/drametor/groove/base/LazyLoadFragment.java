/*
 * Fragment base that defers loading until its view exists and it is marked visible to the user,
 * whichever happens last. onViewCreated and setUserVisibleHint each record their half of the
 * condition and call tryLoadData. tryLoadData runs lazyLoadData once both halves are true, then
 * clears both flags. The root view is built once and reused across view recreation.
 */
package com.drametor.groove.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;

public abstract class LazyLoadFragment extends BaseFragment {
    /**
     * Fragment is visible to user
     */
    protected boolean userVisible;
    /** View is created

     */
    private boolean viewCreated;
    View rootView;

    /**
     * if view is created and fragment is visible, load data
     */
    private void tryLoadData() {
        if (userVisible && viewCreated) {
            lazyLoadData();
            // Clearing both flags means another load needs both a new visible hint and a new
            // onViewCreated. For example, a hint of true followed by view creation loads once, and
            // a later hint of true alone does not load.
            userVisible = false;
            viewCreated = false;
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the same root, so state held in its views survives.
        if (rootView == null) {
            rootView = createContentView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Covers a root that did not come from initView.
        if(rootView==null){
            rootView=view;
        }
        super.onViewCreated(view,savedInstanceState);
        viewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //noinspection deprecation
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            tryLoadData();
        } else {
            userVisible = false;
            // Becoming hidden clears userVisible but not viewCreated.
            onUserInvisible();
        }
    }

    protected void onUserInvisible() {
        //empty method
    }

    public abstract View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);



    /**
     * when view is created and user can view it, load data
     */
    protected abstract void lazyLoadData();

}
