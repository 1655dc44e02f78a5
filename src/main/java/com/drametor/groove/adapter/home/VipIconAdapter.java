/*
 * Draws one dot per bean and picks the drawable from the bean's isSelect flag. The adapter keeps
 * no selection state of its own, so the caller sets the flags and then refreshes the list.
 */
package com.drametor.groove.adapter.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.groove.R;
import com.drametor.groove.bean.VipDialogIconBean;

import java.util.List;

/**
 * Page dots under a carousel: the dot of the shown page is drawn selected.
 */
public class VipIconAdapter extends BaseQuickAdapter<VipDialogIconBean, BaseViewHolder> {

    public VipIconAdapter(int layoutResId, @Nullable List<VipDialogIconBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VipDialogIconBean item) {
        // Both branches set the image, so a recycled dot never keeps the previous page's state.
        if (item.isSelect) {
            helper.setImageResource(R.id.img_icon, R.drawable.bg_dot_select);
        } else {
            helper.setImageResource(R.id.img_icon, R.drawable.bg_dot_unselect);
        }
    }
}
