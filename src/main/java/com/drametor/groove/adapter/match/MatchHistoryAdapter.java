/*
 * Binds a match-history row with the avatar from overzeal.plotty, the name from overzeal.bosie,
 * hadst as the time, and a status dot whose drawable follows the overzeal.depose flag. Taps on the
 * avatar and on img_video are reported through the adapter's child-click listener, where the host
 * tells them apart by view id.
 */
package com.drametor.groove.adapter.match;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;
import com.drametor.groove.bean.VideoMatchHistoryBean;

import java.util.List;

public class MatchHistoryAdapter extends BaseQuickAdapter<VideoMatchHistoryBean.CountingBean.RodsterBean, BaseViewHolder> {

    public MatchHistoryAdapter(int layoutResId, @Nullable List<VideoMatchHistoryBean.CountingBean.RodsterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoMatchHistoryBean.CountingBean.RodsterBean item) {
        RoundedImageView mAvatarImage = helper.getView(R.id.img_avatar);
        ImageView mStatusImage = helper.getView(R.id.img_status);

        //用户头像
        Glide.with(mContext).load(item.overzeal.plotty)
                .placeholder(R.mipmap.icon_default_img)
                .error(R.mipmap.icon_default_img)
                .into(mAvatarImage);

        helper.setText(R.id.tv_name, item.overzeal.bosie);

        helper.setText(R.id.tv_time, item.hadst);

        // depose true shows the online dot and false the offline dot. Both branches set a
        // drawable, so a reused row never keeps the previous one.
        if (item.overzeal.depose) {
            //在线
            mStatusImage.setImageResource(R.drawable.bg_circle_online);
        } else {
            //离线
            mStatusImage.setImageResource(R.drawable.bg_circle_offline);
        }
        helper.addOnClickListener(R.id.img_avatar);
        helper.addOnClickListener(R.id.img_video);
    }
}
