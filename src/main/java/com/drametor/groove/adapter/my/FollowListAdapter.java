/*
 * Binds a followed-user row with the name, an ID line built from the id string plus among, and the
 * plotty avatar. Tapping the avatar starts NewPopularDetailsActivity directly from the adapter,
 * passing the row's astragali value as the "userId" extra. This bypasses the child-click listener.
 */
package com.drametor.groove.adapter.my;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;
import com.drametor.groove.activity.home.NewPopularDetailsActivity;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.FollowBean;

import java.util.List;

public class FollowListAdapter extends BaseQuickAdapter<FollowBean.CountingBean.RodsterBean, BaseViewHolder> {

    public FollowListAdapter(int layoutResId, @Nullable List<FollowBean.CountingBean.RodsterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowBean.CountingBean.RodsterBean bean) {
        RoundedImageView mAvatarImg = helper.getView(R.id.img_avatar);

        helper.setText(R.id.tv_name, bean.bosie);
        helper.setText(R.id.tv_id, mContext.getString(R.string.id) + bean.among);

        Glide.with(mContext).load(bean.plotty)
                .placeholder(R.mipmap.icon_default_img)
                .error(R.mipmap.icon_default_img)
                .into(mAvatarImg);

        // A new listener that captures this row's bean is set on each bind, so a reused avatar
        // view opens the user of the row it now shows.
        mAvatarImg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ArmsUtils.startActivity(new Intent(mContext,
                        NewPopularDetailsActivity.class)
                        .putExtra("userId", bean.astragali));
            }
        });
    }
}
