// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2.video), not available here.
package io.agora.rtc2.video;

public class ContentInspectConfig {
    public static final int MAX_CONTENT_INSPECT_MODULE_COUNT = 32;

    public int moduleCount;
    public ContentInspectModule[] modules = new ContentInspectModule[MAX_CONTENT_INSPECT_MODULE_COUNT];

    public static class ContentInspectModule {
        public int type;
        public int interval;
    }
}
