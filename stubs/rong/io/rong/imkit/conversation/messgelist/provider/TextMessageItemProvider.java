// Stand-in for RongCloud IMKit's TextMessageItemProvider: a text bubble, with its translation under it.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.State;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 10);
        bubble.setPadding(pad, pad / 2, pad, pad / 2);
        TextView text = new TextView(context);
        TextView translation = new TextView(context);
        translation.setTextColor(Color.DKGRAY);
        bubble.addView(text);
        bubble.addView(translation);
        return new TextViewHolder(context, bubble, text, translation);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage message, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextViewHolder h = (TextViewHolder) holder;
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(holder.getContext(), 8));
        boolean send = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
        background.setColor(send ? 0xFFB3E5FC : 0xFFEEEEEE);
        h.itemView.setBackground(background);
        h.text.setText(message.getContent());
        if (uiMessage.getTranslateStatus() == State.SUCCESS) {
            h.translation.setText(uiMessage.getTranslatedContent());
            h.translation.setVisibility(View.VISIBLE);
        } else if (uiMessage.getTranslateStatus() == State.PROGRESS) {
            h.translation.setText("…");
            h.translation.setVisibility(View.VISIBLE);
        } else {
            h.translation.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, TextMessage message, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof TextMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage message) {
        return new SpannableString(message.getContent() == null ? "" : message.getContent());
    }

    private static class TextViewHolder extends ViewHolder {
        final TextView text;
        final TextView translation;

        TextViewHolder(Context context, View itemView, TextView text, TextView translation) {
            super(context, itemView);
            this.text = text;
            this.translation = translation;
        }
    }
}
