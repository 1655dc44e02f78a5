package com.drametor.groove.adapter.home;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.groove.R;
import com.drametor.groove.bean.ReportBean;

import java.util.List;

/**
 * Report reasons, single choice. The caller moves isSelect and redraws the list.
 */
public class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    public ReportAdapter(int layoutResId, @Nullable List<ReportBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReportBean item) {
        TextView mText = helper.getView(R.id.tv_text);
        helper.setText(R.id.tv_text, item.name);
        // Both branches set background and color, so a recycled row never keeps an old state.
        if (item.isSelect) {
            mText.setBackgroundResource(R.drawable.bg_r24_f5f0ff);
            mText.setTextColor(mContext.getResources().getColor(R.color.color_9875F8));
        } else {
            mText.setBackgroundResource(R.drawable.bg_r24_eee);
            mText.setTextColor(mContext.getResources().getColor(R.color.color_686868));
        }
    }
}
