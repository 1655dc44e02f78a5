package com.drametor.groove.adapter.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;
import com.drametor.groove.bean.PopularListBean;

/**
 * One cell of the two-column Popular grid: avatar, name, age and sex, online dot, country, and the
 * call button. A user with free call time (vesica seconds) gets the free-call animation instead of
 * the plain call button; both report child clicks.
 */
public class UserStatusAdapter extends BaseQuickAdapter<PopularListBean.CountingBean.RodsterBean, BaseViewHolder> {

    public UserStatusAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PopularListBean.CountingBean.RodsterBean item) {
        RoundedImageView mAvatarImage = helper.getView(R.id.img_avatar);

        //用户头像
        Glide.with(mContext).load(item.plotty)
                .placeholder(R.mipmap.icon_default_img)
                .error(R.mipmap.icon_default_img)
                .into(mAvatarImage);
        //昵称
        helper.setText(R.id.tv_name, item.bosie);
        //年龄
        helper.setText(R.id.tv_age, item.fantasia + "");
        //国家
        helper.setText(R.id.tv_address, item.stateside);

        //性别: only 1 and 2 change the icon and background, as on the profile page; any other value
        // gets the layout's own back, so a recycled cell never keeps an earlier user's
        if (item.trichogen == 1) {
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_sex_man);
            helper.setBackgroundRes(R.id.lr_sex, R.drawable.bg_r16_4b6fff);
        } else if (item.trichogen == 2) {
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_sex_girl);
            helper.setBackgroundRes(R.id.lr_sex, R.drawable.bg_r16_ff82d1);
        } else {
            helper.setImageResource(R.id.img_sex, R.mipmap.icon_sex_man);
            helper.setBackgroundRes(R.id.lr_sex, R.drawable.bg_r16_4b6fff);
        }

        // depose is the online flag, as in the chat header and match history
        if (item.depose) {
            //在线
            helper.setImageResource(R.id.img_status, R.drawable.bg_circle_online);
        } else {
            //离线
            helper.setImageResource(R.id.img_status, R.drawable.bg_circle_offline);
        }

        // Free call time left with this user shows the free-call animation in place of the button.
        boolean freeCall = item.vesica != null && item.vesica > 0;
        helper.getView(R.id.svg_free_call).setVisibility(freeCall ? View.VISIBLE : View.GONE);
        helper.getView(R.id.img_call).setVisibility(freeCall ? View.GONE : View.VISIBLE);

        helper.addOnClickListener(R.id.img_call);
        helper.addOnClickListener(R.id.svg_free_call);
    }
}
