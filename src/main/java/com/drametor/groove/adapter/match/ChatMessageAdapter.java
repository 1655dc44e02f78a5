/*
 * Binds match chat messages, where each RtmChatBean row is shown either as a plain price notice or
 * as a chat bubble with avatar, name-prefixed text and an optional translate strip. Rows whose
 * user matches UserDataManager.getAstragaliCount() get a different bubble background and never
 * show the translate strip. Taps on the translate strip go to the adapter's child-click listener.
 * The strip's text follows the bean's isTranslate and isTranslateing flags, so the host changes
 * those and rebinds the row to update it.
 */
package com.drametor.groove.adapter.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.drametor.groove.R;
import com.drametor.groove.base.UserDataManager;
import com.drametor.groove.bean.RtmChatBean;

import java.util.List;

public class ChatMessageAdapter extends BaseQuickAdapter<RtmChatBean, BaseViewHolder> {

    public ChatMessageAdapter(int layoutResId, @Nullable List<RtmChatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RtmChatBean item) {
        RoundedImageView mAvatarImage = helper.getView(R.id.img_avatar);
        LinearLayout mTranslateLayout = helper.getView(R.id.lr_translate);
        ImageView mTapIconImage = helper.getView(R.id.img_tap);
        LinearLayout mChatLayout = helper.getView(R.id.lr_chat);
        TextView mPriceTipsText = helper.getView(R.id.tv_price_tips);
        LinearLayout mChatBgLayout = helper.getView(R.id.lr_chat_bg);

        // Type 99 rows show only the tips text, and their user, avatar and gift fields are not
        // read here.
        if (item.type == 99) {
            mChatLayout.setVisibility(View.GONE);
            mPriceTipsText.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price_tips, item.text);
        } else {
            //用户头像
            if (item.user.avatar != null) {
                Glide.with(mContext).load(item.user.avatar)
                        .placeholder(R.mipmap.icon_default_img)
                        .error(R.mipmap.icon_default_img)
                        .into(mAvatarImage);
            } else {
                // Clearing first cancels any load still pending on this reused view, so an earlier
                // row's avatar cannot arrive after the default image is set.
                Glide.with(mContext).clear(mAvatarImage);
                mAvatarImage.setImageResource(R.mipmap.icon_default_img);
            }
            // Both visibilities are set on every bind because row views are reused, and a type 99
            // row may have hidden the chat layout.
            mChatLayout.setVisibility(View.VISIBLE);
            mPriceTipsText.setVisibility(View.GONE);
            //用户名字
            if (item.user.nickname != null) {
                if (item.type == 4) {
                    // Gift rows read as nickname, a colon, the localized sent-gift text, a space
                    // and the gift name. Other rows join nickname and text, so "Ann" and "hi" give
                    // "Ann:hi".
                    helper.setText(R.id.tv_name_content, item.user.nickname + ":" + mContext.getString(R.string.Sent_a_gift) + " " + item.gift.name);
                } else {
                    helper.setText(R.id.tv_name_content, item.user.nickname + ":" + item.text);
                }
            }
            // userId is compared as a string, so the count is turned into text by prefixing an
            // empty string.
            if (item.user.userId.equals("" + UserDataManager.getAstragaliCount())) {
                mTranslateLayout.setVisibility(View.GONE);
                mChatBgLayout.setBackgroundResource(R.drawable.bg_r32_000_40);
            } else {
                mChatBgLayout.setBackgroundResource(R.drawable.bg_r16_036474_40);

                if (item.type == 1) {
                    //显示翻译
                    mTranslateLayout.setVisibility(View.VISIBLE);

                    // isTranslate is checked before isTranslateing, so a finished translation is
                    // shown even if the in-progress flag is still set.
                    if (item.isTranslate) {
                        mTapIconImage.setVisibility(View.GONE);
                        helper.setText(R.id.tv_tap, item.translateText);
                    } else if (item.isTranslateing) {
                        mTapIconImage.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_tap, mContext.getString(R.string.in_translate));
                    } else {
                        mTapIconImage.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_tap, mContext.getString(R.string.Tap_to_translate));
                    }
                } else {
                    mTranslateLayout.setVisibility(View.GONE);
                }
            }

        }
        // Registered for every row, including type 99 rows and own messages where the strip is
        // hidden.
        helper.addOnClickListener(R.id.lr_translate);
    }
}
