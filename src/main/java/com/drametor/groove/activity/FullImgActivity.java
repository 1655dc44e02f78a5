/*
 * Full-screen image viewer. It reads a list of image addresses and a start index from the
 * launching intent, pages through them in a ViewPager, and shows a one-based "current/total"
 * counter. Dagger injects commonModel in setupActivityComponent. initData relies on the binding
 * that initView() inflates. Tapping any image or pressing back closes the screen.
 */
package com.drametor.groove.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.ActivityFullImgBinding;

import com.jess.arms.di.component.AppComponent;
import com.drametor.groove.R;
import com.drametor.groove.adapter.ImagePagerAdapter;
import com.drametor.groove.base.BaseArmActivity;
import com.drametor.groove.di.CommonModule;
import com.drametor.groove.di.DaggerCommonComponent;
import com.drametor.groove.service.CommonModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class FullImgActivity extends BaseArmActivity {
    private ArrayList<String> imgList = new ArrayList<>();
    private int pos;

    private ImagePagerAdapter vpAdapter;
    private ActivityFullImgBinding binding;

    @Inject
    CommonModel commonModel;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_full_img;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // A missing extra gives null, which is replaced by an empty list so the size() calls
            // below don't fail. pos defaults to 0.
            imgList = getIntent().getStringArrayListExtra("imgList");
            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            pos = getIntent().getIntExtra("pos",0);
        }

        vpAdapter = new ImagePagerAdapter(mContext, imgList);
        binding.pager.setAdapter(vpAdapter);
        binding.pager.setCurrentItem(pos);
        // The counter is one-based. Start index 2 in a list of 5 shows "3/5", and an empty list
        // with the default index shows "1/0".
        binding.imgNumIv.setText((pos + 1) + "/" + imgList.size());

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refreshed on each page selection so the counter follows swipes.
                binding.imgNumIv.setText((position + 1) + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A tap on any page closes the viewer, and the tapped position is ignored.
        vpAdapter.setClickListener(new ImagePagerAdapter.OnImageClickListener() {
            @Override
            public void allclick(int position) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed and closes the screen. Every other key event
        // goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public View initView() {
        // Inflates the view binding and makes its root the content view. The pager and counter
        // used in initData come from this binding.
        binding = ActivityFullImgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.getRoot();
    }
}
