/*
 * Binds a notification row by putting banger into the content view and hadst into the time view.
 * Rows have no images and register no click targets.
 */
package com.drametor.groove.adapter.msg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.groove.R;
import com.drametor.groove.bean.NotifyListBean;

import java.util.List;

public class NotifyListAdapter extends BaseQuickAdapter<NotifyListBean.CountingBean.RodsterBean, BaseViewHolder> {

    public NotifyListAdapter(int layoutResId, @Nullable List<NotifyListBean.CountingBean.RodsterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NotifyListBean.CountingBean.RodsterBean item) {
        //内容
        helper.setText(R.id.tv_content, item.banger);
        //时间
        helper.setText(R.id.tv_time, item.hadst);
    }
}
