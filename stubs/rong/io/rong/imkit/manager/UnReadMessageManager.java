// Stand-in for RongCloud IMKit's UnReadMessageManager: tells observers the unread total of their conversation types.
package io.rong.imkit.manager;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.LinkedHashMap;
import java.util.Map;

public class UnReadMessageManager {
    private static final UnReadMessageManager instance = new UnReadMessageManager();

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> counts = new LinkedHashMap<>();

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private UnReadMessageManager() {
        IMCenter.getInstance().addDataChangeListener(this::refresh);
    }

    public static UnReadMessageManager getInstance() {
        return instance;
    }

    /** The observer hears the current total at once, then each change. */
    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        int count = RongIMClient.getInstance().unreadCount(types);
        observers.put(observer, types);
        counts.put(observer, count);
        observer.onCountChanged(count);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
        counts.remove(observer);
    }

    private void refresh() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : new LinkedHashMap<>(observers).entrySet()) {
            int count = RongIMClient.getInstance().unreadCount(entry.getValue());
            Integer last = counts.put(entry.getKey(), count);
            if (last == null || last != count) {
                entry.getKey().onCountChanged(count);
            }
        }
    }
}
