/*
 * Binds a matched-user row in the same style as a connected call in the call log. It shows the
 * avatar, name and time, the success icon, and the enlargement value formatted by TimeUtil in the
 * connected-call color. Avatar and call-button taps are delivered through the adapter's
 * child-click listener.
 */
package com.drametor.groove.adapter.msg;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;
import com.drametor.groove.bean.MatchedListBean;
import com.drametor.groove.utils.TimeUtil;

import java.util.List;

public class MatchedListAdapter extends BaseQuickAdapter<MatchedListBean.CountingBean.RodsterBean, BaseViewHolder> {

    public MatchedListAdapter(int layoutResId, @Nullable List<MatchedListBean.CountingBean.RodsterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MatchedListBean.CountingBean.RodsterBean item) {
        RoundedImageView mAvatarImage = helper.getView(R.id.img_avatar);
        ImageView mStatusIconImage = helper.getView(R.id.img_status_icon);
        TextView mStatusText = helper.getView(R.id.tv_status_text);

        //用户头像
        Glide.with(mContext).load(item.overzeal.plotty)
                .placeholder(R.mipmap.icon_default_img)
                .error(R.mipmap.icon_default_img)
                .into(mAvatarImage);
        //用户名字
        helper.setText(R.id.tv_name, item.overzeal.bosie);
        //时间
        helper.setText(R.id.tv_time, item.hadst);

        mStatusIconImage.setBackgroundResource(R.mipmap.icon_call_success);
        // As in the call log, enlargement is narrowed with intValue() and then boxed as Long for
        // the formatter.
        mStatusText.setText(TimeUtil.secondConvertHourMinSecond(Long.valueOf(item.enlargement.intValue())));
        mStatusText.setTextColor(mContext.getResources().getColor(R.color.color_1CC9FF));

        helper.addOnClickListener(R.id.img_avatar);
        helper.addOnClickListener(R.id.img_call);
    }
}
