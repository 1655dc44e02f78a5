/*
 * Binds a blocked-user row with the plotty avatar, the bosie name and a remove button. The remove
 * tap goes through the adapter's child-click listener, so the host handles it by view id and
 * position. The avatar gets its own listener set directly on the view.
 */
package com.drametor.groove.adapter.my;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.groove.R;
import com.drametor.groove.base.SafeClickListener;
import com.drametor.groove.bean.BlockListBean;

import java.util.List;

public class BlockListAdapter extends BaseQuickAdapter<BlockListBean.CountingBean.RodsterBean, BaseViewHolder> {

    public BlockListAdapter(int layoutResId, @Nullable List<BlockListBean.CountingBean.RodsterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BlockListBean.CountingBean.RodsterBean item) {
        ImageView mAvatarImg = helper.getView(R.id.img_avatar);
        ImageView mRemoveImg = helper.getView(R.id.img_remove);

        Glide.with(mContext).load(item.plotty)
                .placeholder(R.mipmap.icon_default_img)
                .error(R.mipmap.icon_default_img)
                .into(mAvatarImg);

        //用户名称
        helper.setText(R.id.tv_name, item.bosie);
        //移除
        helper.addOnClickListener(R.id.img_remove);
        mAvatarImg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                //点击用户头像
            }
        });
    }
}
