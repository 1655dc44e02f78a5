// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2), not available here.
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
