// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2.video), not available here.
package io.agora.rtc2.video;

public class ContentInspectConfig {
    public int moduleCount;
    /** Room for the one module the app sets. */
    public ContentInspectModule[] modules = new ContentInspectModule[1];

    public static class ContentInspectModule {
        public int type;
        public int interval;
    }
}
