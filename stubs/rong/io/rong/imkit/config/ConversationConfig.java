// Stand-in for RongCloud IMKit's ConversationConfig: the message item providers, and chat settings
// that change nothing here (the input bar has no "more" button; history lives in one store only).
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.UnknownMessageItemProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationConfig {
    private final List<IMessageProvider<?>> messageProviders = new ArrayList<>();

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
    }

    public void setNeedDeleteRemoteMessage(boolean need) {
    }
}
