/*
 * Shows GiftMessageContent items in the conversation list as a single gift image and gives their
 * summary text. isMessageViewType accepts only gift content. onCreateMessageContentViewHolder
 * inflates the gift layout, and bindMessageContentViewHolder loads the image into it for each row.
 * Clicks get no handling.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * className：GiftMessageItemProvider
 */
public class GiftMessageItemProvider extends BaseMessageItemProvider<GiftMessageContent> {


    public GiftMessageItemProvider() {
        // Clears the read-state flag in the inherited config for gift rows.
        mConfig.showReadState = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_message_details, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, GiftMessageContent data, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // No click handling here, and false is returned for every click.
        return false;
    }


    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, final GiftMessageContent giftMessageContent, final UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        boolean isSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND); // my send is true
        ImageView img_gift = holder.getView(R.id.img_gift);
        // Glide loads the giftImage value into img_gift. It shows the broken-thumbnail drawable
        // while loading and again if loading fails, and ties the request to the view.
        Glide.with(img_gift)
                .load(giftMessageContent.getGiftImage())
                .placeholder(R.drawable.rc_received_thumb_image_broken)
                .error(R.drawable.rc_received_thumb_image_broken)
                .into(img_gift);
    }

    @Override
    public Spannable getSummarySpannable(Context context, GiftMessageContent data) {
        // The summary is a fixed string resource that does not depend on the gift fields.
        return new SpannableString(context.getString(R.string.rc_conversation_summary_content_gift));
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GiftMessageContent;
    }


}
