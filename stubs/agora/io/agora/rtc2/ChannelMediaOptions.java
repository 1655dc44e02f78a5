// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2), not available here.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer clientRoleType;
    public Integer channelProfile;
}
