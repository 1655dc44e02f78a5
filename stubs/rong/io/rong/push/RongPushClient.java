// Stand-in for RongCloud Push's RongPushClient. No push service runs in this process, so the
// push config changes nothing.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {

    public static void setPushConfig(PushConfig config) {
    }
}
