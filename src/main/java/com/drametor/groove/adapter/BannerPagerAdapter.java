/*
 * Gives a ViewPager one page per image URL. instantiateItem inflates an ImageView, starts the
 * Glide load and adds the view to the container. destroyItem removes it again. The ImageView
 * itself is the key object returned for each page, which is why isViewFromObject compares by
 * identity.
 */
package com.drametor.groove.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.drametor.groove.R;

import java.util.List;

/**
 * Photo carousel of a profile: one page per image URL.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> urls;

    public BannerPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // The list is the caller's own reference. An empty list yields no pages, and a null one
        // throws here.
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The root of item_banner_img_details is the ImageView itself.
        ImageView image = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_banner_img_details, container, false);
        // The default image shows while the load is running and also replaces a failed load.
        Glide.with(context).load(urls.get(position))
                .placeholder(R.mipmap.icon_default_img)
                .error(R.mipmap.icon_default_img)
                .into(image);
        // The adapter has to add the page to the container itself, or the pager shows an empty
        // page.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
