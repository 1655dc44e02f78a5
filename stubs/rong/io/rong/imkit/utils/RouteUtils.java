// Stand-in for RongCloud IMKit's RouteUtils: opens the kit's screens, or the activities the app put in their place.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class RouteUtils {
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_TYPE = "ConversationType";

    public enum RongActivityType { ConversationActivity }

    private static final Map<RongActivityType, Class<? extends Activity>> activities = new HashMap<>();

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        activities.put(type, activity);
    }

    /** Extras: "targetId" and "ConversationType" (the type's name(), e.g. "PRIVATE"); the chat has no emoji panel to disable. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, boolean disableSystemEmoji) {
        Class<? extends Activity> activity = activities.get(RongActivityType.ConversationActivity);
        if (activity == null) {
            throw new IllegalStateException("no ConversationActivity registered");
        }
        Intent intent = new Intent(context, activity)
                .putExtra(TARGET_ID, targetId)
                .putExtra(CONVERSATION_TYPE, type.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
