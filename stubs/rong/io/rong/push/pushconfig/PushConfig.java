// Stand-in for RongCloud Push's PushConfig: which third-party push channels to use.
package io.rong.push.pushconfig;

public class PushConfig {
    private final boolean enableFCM;

    private PushConfig(Builder builder) {
        enableFCM = builder.enableFCM;
    }

    public boolean isEnableFCM() {
        return enableFCM;
    }

    public static class Builder {
        private boolean enableFCM;

        public Builder enableFCM(boolean enable) {
            enableFCM = enable;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
