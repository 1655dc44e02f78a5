// Stand-in for RongCloud IMKit's ConversationClickListener: the app's hooks for taps in a chat.
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/** Each method returns true when the app handled the tap, false to let the kit go on. */
public interface ConversationClickListener {

    boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

    boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

    boolean onMessageClick(Context context, View view, Message message);

    boolean onMessageLongClick(Context context, View view, Message message);

    boolean onMessageLinkClick(Context context, String link, Message message);

    default boolean onReadReceiptStateClick(Context context, Message message) {
        return false;
    }

    default boolean onQuickReplyClick(Context context) {
        return false;
    }

    /** The "translate" action of a text message's long-press menu; the app sets the UiMessage translate state. */
    default boolean onMessageTranslateClick(Context context, TextMessage content, UiMessage uiMessage) {
        return false;
    }
}
