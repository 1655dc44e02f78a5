/*
 * Binds a coin record row with the gramarie title, the hadst time, and a coin amount whose sign
 * and color follow the thiophenol code.
 */
package com.drametor.groove.adapter.my;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.groove.R;
import com.drametor.groove.bean.RecordBean;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordBean.CountingBean.RodsterBean, BaseViewHolder> {

    public RecordAdapter(int layoutResId, @Nullable List<RecordBean.CountingBean.RodsterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecordBean.CountingBean.RodsterBean item) {
        TextView mCoinNumberText = helper.getView(R.id.tv_coin_number);

        helper.setText(R.id.tv_name, item.gramarie);
        // Prefixing an empty string turns hadst into text whatever its type, and a null value
        // shows as "null".
        helper.setText(R.id.tv_time, "" + item.hadst);

        // Code 1 puts a plus and code 2 a minus before depilation, so 50 gives "+50" or "-50". Any
        // other code leaves the amount view as a previous binding left it.
        if (item.thiophenol.intValue() == 1) {
            //增加
            mCoinNumberText.setText("+" + item.depilation);
            mCoinNumberText.setTextColor(mContext.getResources().getColor(R.color.color_9875F8));
        } else if (item.thiophenol.intValue() == 2) {
            //减灰色
            mCoinNumberText.setText("-" + item.depilation);
            mCoinNumberText.setTextColor(mContext.getResources().getColor(R.color.color_686868));
        }
    }
}
