// Stand-in for RongCloud Push's PushType: the channel a push came through.
package io.rong.push;

public enum PushType {
    RONG("RONG"),
    GOOGLE_FCM("FCM");

    private final String name;

    PushType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static PushType getType(String name) {
        for (PushType type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return RONG;
    }
}
