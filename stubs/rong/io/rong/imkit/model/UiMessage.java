// Stand-in for RongCloud IMKit's UiMessage: a message as the chat screen shows it, with its translate state.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UiMessage {
    private final Message message;
    private int translateStatus = State.NORMAL;
    private String translatedContent;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    /** State.NORMAL, State.PROGRESS or State.SUCCESS. */
    public int getTranslateStatus() {
        return translateStatus;
    }

    public void setTranslateStatus(int translateStatus) {
        this.translateStatus = translateStatus;
    }

    public String getTranslatedContent() {
        return translatedContent;
    }

    public void setTranslatedContent(String translatedContent) {
        this.translatedContent = translatedContent;
    }
}
