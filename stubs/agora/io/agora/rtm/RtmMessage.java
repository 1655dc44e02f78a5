// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm), not available here: a text message.
package io.agora.rtm;

public class RtmMessage {
    private String text;

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
