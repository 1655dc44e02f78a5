/*
 * Binds a call-log row with the avatar, name and time, plus a status icon and text chosen by the
 * oxenstjerna code. Code 100 shows the call length from enlargement formatted by TimeUtil. Codes
 * 101 and 102 show fixed localized labels, each with its own icon and text color. Avatar and
 * call-button taps go to the adapter's child-click listener.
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
import com.drametor.groove.bean.CallsListBean;
import com.drametor.groove.utils.TimeUtil;

import java.util.List;

public class CallsListAdapter extends BaseQuickAdapter<CallsListBean.CountingBean.RodsterBean, BaseViewHolder> {

    public CallsListAdapter(int layoutResId, @Nullable List<CallsListBean.CountingBean.RodsterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CallsListBean.CountingBean.RodsterBean item) {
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

        // A code other than 100, 101 or 102 matches no case, so the icon and text stay as a
        // previous binding of this reused row left them.
        switch (item.oxenstjerna) {
            case 100:
                //通话成功
                mStatusIconImage.setBackgroundResource(R.mipmap.icon_call_success);
                // intValue() narrows enlargement to int before it is boxed as Long, so the
                // formatter receives that int value.
                mStatusText.setText(TimeUtil.secondConvertHourMinSecond(Long.valueOf(item.enlargement.intValue())));
                mStatusText.setTextColor(mContext.getResources().getColor(R.color.color_1CC9FF));
                break;
            case 101:
                //取消
                mStatusIconImage.setBackgroundResource(R.mipmap.icon_call_cancelled);
                mStatusText.setText(mContext.getString(R.string.Cancelled));
                mStatusText.setTextColor(mContext.getResources().getColor(R.color.color_8F8F91));
                break;
            case 102:
                //错过
                mStatusIconImage.setBackgroundResource(R.mipmap.icon_call_missed);
                mStatusText.setText(mContext.getString(R.string.Missed));
                mStatusText.setTextColor(mContext.getResources().getColor(R.color.color_FF57D2));
                break;
        }
        helper.addOnClickListener(R.id.img_avatar);
        helper.addOnClickListener(R.id.img_call);
    }
}
