// Stand-in for the Adjust SDK v4 (com.adjust.sdk:adjust-android), OnAttributionChangedListener.
package com.adjust.sdk;

public interface OnAttributionChangedListener {

    void onAttributionChanged(AdjustAttribution attribution);
}
