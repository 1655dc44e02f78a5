// Stand-in for RongCloud IMKit's IExtensionModule: a feature module plugged into the chat input.
package io.rong.imkit.conversation.extension;

import android.content.Context;

public interface IExtensionModule {
    /** Called once the kit is initialised. */
    void onInit(Context context, String appKey);
}
