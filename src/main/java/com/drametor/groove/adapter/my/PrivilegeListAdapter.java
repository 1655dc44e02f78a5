/*
 * Binds privilege rows: an icon loaded from bowfin and a description from gramarie, in which each
 * keyword in the spectacle list is colored. highlightKeywords builds the colored text. convert
 * calls it only when there is text and at least one keyword, and otherwise shows the plain text.
 */
package com.drametor.groove.adapter.my;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.groove.R;
import com.drametor.groove.bean.PrivilegeListBean;

import java.util.List;

public class PrivilegeListAdapter extends BaseQuickAdapter<PrivilegeListBean.CountingBean.JuncBean, BaseViewHolder> {

    public PrivilegeListAdapter(int layoutResId, @Nullable List<PrivilegeListBean.CountingBean.JuncBean> data) {
        super(layoutResId, data);
    }

    /**
     * Context.getColor needs API 23, which is why both methods carry this annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public SpannableStringBuilder highlightKeywords(String text, List<String> keywords) {
        // Stays null when text is empty or keywords is empty. keywords itself must not be null,
        // because size() is called on it.
        SpannableStringBuilder spannableString = null;

        if (!TextUtils.isEmpty(text) && keywords.size() > 0) {
            spannableString = new SpannableStringBuilder(text);

            for (String keyword : keywords) {
                // Every start position is tried, so overlapping hits each get a span: text "aaa"
                // with keyword "aa" colors 0 to 2 and 1 to 3.
                for (int i = 0; i < text.length(); i++) {
                    // Passing false makes the match case-sensitive, and regionMatches returns
                    // false wherever the keyword would run past the end of text.
                    if (text.regionMatches(false, i, keyword, 0, keyword.length())) {
                        // Each hit needs a new span object, because setting the same span again
                        // only moves it to the new range.
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getColor(R.color.color_77E0FF));
                        spannableString.setSpan(colorSpan, i, i + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }
        return spannableString;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PrivilegeListBean.CountingBean.JuncBean item) {
        ImageView mIconImage = helper.getView(R.id.img_icon);
        TextView mContentText = helper.getView(R.id.tv_content);

        Glide.with(mContext).load(item.bowfin)
                .placeholder(R.mipmap.icon_default_img)
                .error(R.mipmap.icon_default_img)
                .into(mIconImage);

        //内容
        if (!TextUtils.isEmpty(item.gramarie) && item.spectacle.size() > 0) {
            mContentText.setText(highlightKeywords(item.gramarie, item.spectacle));
        } else {
            mContentText.setText(item.gramarie);
        }
    }
}
