// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2.video), not available here.
package io.agora.rtc2.video;

public class VideoEncoderConfiguration {
}
