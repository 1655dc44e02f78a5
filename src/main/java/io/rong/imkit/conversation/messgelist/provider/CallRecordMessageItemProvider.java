/*
 * Shows CallRecordMessageContent items in the conversation list and gives their summary text.
 * isMessageViewType accepts only call-record content. onCreateMessageContentViewHolder inflates
 * the call-record layout, and bindMessageContentViewHolder fills it for each row. Binding picks a
 * left or right icon by message direction. For call type "1" it then writes either a cancel label
 * or the call duration formatted by secondConvertHourMinSecond.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * className：CallRecordMessageItemProvider
 */
public class CallRecordMessageItemProvider  extends BaseMessageItemProvider<CallRecordMessageContent> {
    public CallRecordMessageItemProvider() {
        // Clears the read-state flag in the inherited config for these rows.
        mConfig.showReadState = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_record_message_details, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CallRecordMessageContent data, final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // No click handling here, and false is returned for every click.
        return false;
    }

    /**
     * Formats a second count as hh:mm:ss, or as mm:ss when under an hour. For example, 3725 gives
     * h=1, 125/60=2 minutes and 5 seconds, so "01:02:05". 59 gives "00:59". 36000 gives
     * "10:00:00", because only hours below 10 get a leading zero.
     */
    public String secondConvertHourMinSecond(Long l) {
        // Null or negative input yields the fixed "00:00:00".
        if (l == null || l < 0) {
            return "00:00:00";
        }
        long h = l / 3600;
        String stringBuffer = (h > 0 ? (h > 0 ? (h < 10 ? "0" + h : h) + ":" : "00:") : "") +
                ((l % 3600 / 60) < 10 ? "0" + (l % 3600 / 60) : (l % 3600 / 60)) + ":" +
                ((l % 60) < 10 ? "0" + (l % 60) : (l % 60));
        return stringBuffer;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, final CallRecordMessageContent videoMessageContent, final UiMessage videoMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Direction SEND selects the right-side icon, and any other direction selects the
        // left-side one.
        boolean isSend = videoMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND); // my send is true
        holder.setBackgroundRes(R.id.img_video, isSend ? R.drawable.icon_call_record_right : R.drawable.icon_call_record_left);
        TextView contentText = holder.getView(R.id.tv_content);
        // Text is cleared, then set only for call type "1". State "1" shows Cancelled, and state "2" shows
        // callTime as a duration in seconds.
        contentText.setText("");
        // String.valueOf turns a null type or state into "null", so missing values match no branch
        // and the text stays empty.
        if ("1".equals(String.valueOf(videoMessageContent.getCallType()))) {
            if ("1".equals(String.valueOf(videoMessageContent.getCallState()))) {
                contentText.setText(R.string.Cancelled);
            } else if ("2".equals(String.valueOf(videoMessageContent.getCallState()))) {
                try {
                    // Long.valueOf throws NumberFormatException for non-numeric text and for a
                    // null callTime, so either case shows "00:00:00".
                    contentText.setText(secondConvertHourMinSecond(Long.valueOf(videoMessageContent.getCallTime())));
                } catch (NumberFormatException e) {
                    contentText.setText(secondConvertHourMinSecond(null));
                }
            }
        }
    }
    @Override
    public Spannable getSummarySpannable(Context context, CallRecordMessageContent data) {
        // The summary is a fixed string resource that does not depend on the call fields.
        return new SpannableString(context.getString(R.string.rc_conversation_summary_content_call_record));
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof CallRecordMessageContent;
    }


}
