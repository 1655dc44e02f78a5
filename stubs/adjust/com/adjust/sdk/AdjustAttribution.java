// Stand-in for the Adjust SDK v4 (com.adjust.sdk:adjust-android), AdjustAttribution.
package com.adjust.sdk;

public class AdjustAttribution {

    public String trackerName;
}
