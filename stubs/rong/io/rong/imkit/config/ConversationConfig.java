// Stand-in for RongCloud IMKit's ConversationConfig: chat screen settings and the message item providers.
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.UnknownMessageItemProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationConfig {
    private final List<IMessageProvider<?>> messageProviders = new ArrayList<>();
    private boolean showMoreClickAction = true;
    private boolean needDeleteRemoteMessage;

    ConversationConfig() {
        messageProviders.add(new TextMessageItemProvider());
        messageProviders.add(new UnknownMessageItemProvider());
    }

    /** Providers added later are asked first. */
    public void addMessageProvider(IMessageProvider<?> provider) {
        messageProviders.add(0, provider);
    }

    public List<IMessageProvider<?>> getMessageListProvider() {
        return messageProviders;
    }

    public void setShowMoreClickAction(boolean show) {
        showMoreClickAction = show;
    }

    public boolean isShowMoreClickAction() {
        return showMoreClickAction;
    }

    public void setNeedDeleteRemoteMessage(boolean need) {
        needDeleteRemoteMessage = need;
    }

    public boolean isNeedDeleteRemoteMessage() {
        return needDeleteRemoteMessage;
    }
}
