package com.drametor.groove.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.groove.R;
import com.drametor.groove.bean.LabelListBean;

import java.util.List;

/**
 * Label chips of the filter dialog. The dialog keeps one isSelect flag set and redraws the list.
 */
public class LabelAdapter extends BaseQuickAdapter<LabelListBean.CountingBean, BaseViewHolder> {

    public LabelAdapter(int layoutResId, @Nullable List<LabelListBean.CountingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LabelListBean.CountingBean item) {
        TextView mText = helper.getView(R.id.tv_text);
        //标签名称
        helper.setText(R.id.tv_text, item.pelasgian);
        //热门标签
        helper.getView(R.id.img_hot).setVisibility(Boolean.TRUE.equals(item.crore) ? View.VISIBLE : View.GONE);
        // Both branches set background and color, so a recycled chip never keeps an old state.
        if (item.isSelect) {
            helper.itemView.setBackgroundResource(R.drawable.bg_r24_f5f0ff);
            mText.setTextColor(mContext.getResources().getColor(R.color.color_9875F8));
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_r24_eee);
            mText.setTextColor(mContext.getResources().getColor(R.color.color_686868));
        }
    }
}
