/*
 * Binds a search result row with the plotty avatar, which shows a default image while loading or
 * on error, and the bosie name. The ID line appends among directly to the localized id prefix, so
 * any separator must come from that string resource.
 */
package com.drametor.groove.adapter.msg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;
import com.drametor.groove.bean.SearchListBean;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchListBean.CountingBean.RodsterBean, BaseViewHolder> {

    public SearchListAdapter(int layoutResId, @Nullable List<SearchListBean.CountingBean.RodsterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchListBean.CountingBean.RodsterBean item) {
        RoundedImageView mAvatarImg = helper.getView(R.id.img_avatar);

        Glide.with(mContext).load(item.plotty)
                .placeholder(R.mipmap.icon_default_img)
                .error(R.mipmap.icon_default_img)
                .into(mAvatarImg);

        //用户名
        helper.setText(R.id.tv_name, item.bosie);
        //用户ID
        helper.setText(R.id.tv_id, mContext.getString(R.string.id) + item.among);
    }
}
