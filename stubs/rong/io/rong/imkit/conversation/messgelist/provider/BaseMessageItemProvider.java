// Stand-in for RongCloud IMKit's BaseMessageItemProvider: a chat row (sender portrait plus the
// content view its subclass makes), laid out by message direction; taps go to the list's listener.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /** true when the provider handled the tap on its content. */
    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    @Override
    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getMessage().getContent());
    }

    @Override
    public boolean isSummaryType(MessageContent content) {
        return isMessageViewType(content);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(context, 8);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        ImageView portrait = new ImageView(context);
        LinearLayout.LayoutParams portraitParams = new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40));
        portraitParams.setMargins(pad / 2, 0, pad / 2, 0);
        portrait.setLayoutParams(portraitParams);
        portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout content = new FrameLayout(context);
        content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder contentHolder = onCreateMessageContentViewHolder(content, viewType);
        content.addView(contentHolder.itemView);
        return new MessageViewHolder(context, row, portrait, content, contentHolder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, final UiMessage uiMessage, final int position, final List<UiMessage> list,
                               final IViewProviderListener<UiMessage> listener) {
        final MessageViewHolder h = (MessageViewHolder) holder;
        final Message message = uiMessage.getMessage();
        final T content = (T) message.getContent();
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;
        LinearLayout row = (LinearLayout) h.itemView;
        row.removeAllViews();
        row.setGravity(send ? Gravity.END : Gravity.START);
        if (send) {
            row.addView(h.content);
            row.addView(h.portrait);
        } else {
            row.addView(h.portrait);
            row.addView(h.content);
        }
        h.portrait.setVisibility(mConfig.showPortrait ? View.VISIBLE : View.GONE);
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(Color.LTGRAY);
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        Glide.with(h.portrait).load(user == null ? null : user.getPortraitUri()).placeholder(placeholder).error(placeholder).into(h.portrait);
        h.portrait.setOnClickListener(v -> listener.onViewClick(IViewProviderListener.PORTRAIT_CLICK, uiMessage));
        h.content.setOnClickListener(v -> {
            if (!onItemClick(h.contentHolder, content, uiMessage, position, list, listener)) {
                listener.onViewClick(IViewProviderListener.CONTENT_CLICK, uiMessage);
            }
        });
        h.content.setOnLongClickListener(v -> listener.onViewLongClick(IViewProviderListener.CONTENT_CLICK, uiMessage));
        bindMessageContentViewHolder(h.contentHolder, h, content, uiMessage, position, list, listener);
    }

    static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static class MessageViewHolder extends ViewHolder {
        final ImageView portrait;
        final FrameLayout content;
        final ViewHolder contentHolder;

        MessageViewHolder(Context context, View row, ImageView portrait, FrameLayout content, ViewHolder contentHolder) {
            super(context, row);
            this.portrait = portrait;
            this.content = content;
            this.contentHolder = contentHolder;
        }
    }
}
