package event;

import com.drametor.groove.bean.CallContentBean;
import com.drametor.groove.bean.GiftsBean;

/**
 * EventBus message: a code saying what happened and an optional payload (an int, a boolean, a
 * String, a gift or a call). Each getter reads the payload as the type its codes carry.
 */
public class MessageEvent {

    private final int code;
    private final Object data;

    public MessageEvent(int code) {
        this(code, null);
    }

    public MessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /** Same as getCode(). */
    public int getType() {
        return code;
    }

    /** int payload: the dialog type of codes 1 and 2, the unread count of code 7. */
    public int getCount() {
        return (Integer) data;
    }

    /** String payload of codes 3 and 4 (label id, nickname). */
    public String getMessage() {
        return (String) data;
    }

    /** String payload of codes 16 and 24 (coin balance, time text). */
    public String getValue() {
        return (String) data;
    }

    /** The payload as whatever type the receiver expects. */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    /** Gift chosen in the gift dialog (codes 5 and 11). */
    public GiftsBean.CountingBean.RodsterBean getGift() {
        return (GiftsBean.CountingBean.RodsterBean) data;
    }

    /** The ended call to offer again (code 21). */
    public CallContentBean getCallContent() {
        return (CallContentBean) data;
    }

    /** Whether a match is pending (code 28). */
    public boolean isPendingMatch() {
        return (Boolean) data;
    }
}
