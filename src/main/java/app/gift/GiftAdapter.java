/*
 * Binds one gift entry to a HorizontalGridView cell. onBindItemLayout names the cell layout, and
 * onBindViewHolder fills that cell's background, picture and amount from a
 * GiftsBean.CountingBean.RodsterBean. The highlight follows only the bean's isSelect flag, so a
 * selection change appears only after that flag is updated and the item is bound again.
 */
package app.gift;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.drametor.groove.R;
import com.drametor.groove.bean.GiftsBean;
import com.drametor.groove.utils.HorizontalGridView;

import java.util.List;

public class GiftAdapter extends HorizontalGridView.Adapter<GiftsBean.CountingBean.RodsterBean> {

    private Context context;

    public GiftAdapter(List<GiftsBean.CountingBean.RodsterBean> list, Context context) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalGridView.ViewHolder holder, @NonNull GiftsBean.CountingBean.RodsterBean countingBean, int position, int cellWidth) {
        // The views are found by id on every bind, so the layout named by onBindItemLayout must
        // contain all three ids.
        RelativeLayout rlGiftBg = holder.itemView.findViewById(R.id.rl_gift_bg);
        ImageView giftImg = holder.itemView.findViewById(R.id.img_gift);
        TextView tvMoney = holder.itemView.findViewById(R.id.tv_money);

        if (countingBean.isSelect) {
            rlGiftBg.setBackgroundResource(R.drawable.bg_frame_r16_2ecdef);
        } else {
            rlGiftBg.setBackgroundResource(R.drawable.bg_frame_transparent);
        }
        // The default icon shows while bowfin loads, and it stays if the load fails.
        Glide.with(context).load(countingBean.bowfin).placeholder(R.mipmap.icon_default_img).error(R.mipmap.icon_default_img).into(giftImg);
        tvMoney.setText(countingBean.bumrap + "");
    }

    @Override
    public int onBindItemLayout() {
        return R.layout.item_gift_details;
    }
}
