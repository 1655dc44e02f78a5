/*
 * Binds each URL string to the RoundedImageView with id img in the given cell layout, loading it
 * with Glide.
 */
package com.drametor.groove.adapter.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;

import java.util.List;

/**
 * Photo strip of a profile: one image URL per cell.
 */
public class UrlImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UrlImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        RoundedImageView mImage = helper.getView(R.id.img);
        // A failed load ends in the default image, which also shows while the load is running. A
        // recycled cell therefore never keeps the previous photo.
        Glide.with(mContext).load(item)
                .placeholder(R.mipmap.icon_default_img)
                .error(R.mipmap.icon_default_img)
                .into(mImage);
    }
}
