/*
 * A full-screen image viewer that pages through a list of image URLs, starting at a given index.
 * onCreate attaches an ImagePagerAdapter to the pager, jumps to pos, and keeps a "current/total"
 * counter in step with page changes. Tapping any image dismisses the dialog. imgList must be
 * non-null before onCreate, because its size is read there.
 */
package com.drametor.groove.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.drametor.groove.R;
import com.drametor.groove.adapter.ImagePagerAdapter;
import com.drametor.groove.utils.MyViewPager;

import java.util.List;

public class FullImgDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Dialog dialog;
    private OnCloseListener listener;
    private MyViewPager img_vp;
    private List<String> imgList;
    private int pos;
    private TextView img_num_iv;
    private ImagePagerAdapter vpAdapter;
    public FullImgDialog(Context context) {
        super(context);
        mContext = context;
    }


    public FullImgDialog(Context context, int theme, List<String> imgList, int pos, OnCloseListener listener) {
        super(context, theme);
        mContext = context;
        this.listener = listener;
        this.imgList = imgList;
        this.pos = pos;
    }

    protected FullImgDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    int flag = 0;

    private void initView(){
        img_vp =  findViewById(R.id.img_vp);
        img_num_iv =  findViewById(R.id.img_num_iv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialag_full_img);
        setCanceledOnTouchOutside(true);
        dialog=this;
        initView();
        vpAdapter = new ImagePagerAdapter(mContext, imgList);
        img_vp.setAdapter(vpAdapter);
        // setCurrentItem runs before the page listener below is attached, so the counter for the
        // first page is set by hand on the next line.
        img_vp.setCurrentItem(pos);
        // The position is zero-based, so pos 0 of three images reads "1/3".
        img_num_iv.setText((pos + 1) + "/" + imgList.size());
        img_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes, for example moving from the first to the
                // second of three images gives "2/3".
                img_num_iv.setText((position + 1) + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpAdapter.setClickListener(new ImagePagerAdapter.OnImageClickListener() {
            @Override
            public void allclick(int position) {
             // Any image tap closes the viewer, whichever position was tapped.
             dialog.dismiss();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    public interface OnCloseListener {
            void onClick(Dialog dialog, boolean confirm);
    }

}
