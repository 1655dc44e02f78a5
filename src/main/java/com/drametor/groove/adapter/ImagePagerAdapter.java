/*
 * Gives a ViewPager one page per image URL. Each page is inflated from item_img_pv and shows a
 * spinner while Glide loads the image. Taps on the page are passed to an optional listener,
 * together with the page position. The inflated root is both the view added to the container and
 * the key returned, so destroyItem removes that same view.
 */
package com.drametor.groove.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drametor.groove.R;

import java.util.List;

/**
 * Full-screen image gallery. A tap on any page is reported through OnImageClickListener.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imgList;
    /**
     * Null until setClickListener is called. Taps are ignored while it is null, and because the
     * field is read at tap time, a listener set after the pages exist still receives taps.
     */
    private OnImageClickListener clickListener;

    public ImagePagerAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    public void setClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // An empty list yields no pages, and a null one throws here.
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img_pv, container, false);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        final ProgressBar pbLoad = view.findViewById(R.id.pb_load);
        // The spinner is made visible for each new page, whatever the layout sets.
        pbLoad.setVisibility(View.VISIBLE);
        // The spinner stays until the image is shown or has failed.
        Glide.with(context).load(imgList.get(position))
                .error(R.mipmap.icon_default_img)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pbLoad.setVisibility(View.GONE);
                        // Returning false lets Glide go on and draw the error image into ivImg.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pbLoad.setVisibility(View.GONE);
                        // Returning false lets Glide set the loaded drawable on ivImg itself.
                        return false;
                    }
                })
                .into(ivImg);
        // One listener serves both the image and the page root, so a tap on the image or on the
        // space around it reports the same position. position is captured separately for each
        // page.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.allclick(position);
                }
            }
        };
        ivImg.setOnClickListener(listener);
        view.setOnClickListener(listener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the page root that instantiateItem returned.
        container.removeView((View) object);
    }

    /**
     * position is the index of the tapped page in imgList.
     */
    public interface OnImageClickListener {
        void allclick(int position);
    }
}
