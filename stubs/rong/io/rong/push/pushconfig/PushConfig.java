// Stand-in for RongCloud Push's PushConfig: which third-party push channels to use (none runs here).
package io.rong.push.pushconfig;

public class PushConfig {

    private PushConfig() {
    }

    public static class Builder {

        public Builder enableFCM(boolean enable) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
