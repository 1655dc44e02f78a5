package event;

import io.rong.imlib.model.Message;

/** EventBus event for an IM message that arrived (code 22). */
public class BusEvent {

    private final int code;
    private final Message message;

    public BusEvent(int code, Message message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /** Same as getCode(). */
    public int getType() {
        return code;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Called by screens that take the event instead of the default pop-up. The message is already
     * stored by the IM client, so nothing is left to do.
     */
    public void handle() {
    }
}
