// Stand-in for RongCloud IMKit's BaseUiConversation: a conversation as the list shows it.
package io.rong.imkit.conversationlist.model;

import android.content.Context;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Context context, Conversation conversation) {
        mCore = conversation;
    }
}
