// Stand-in for RongCloud's Sight module (short video recording in chat). Recording needs the
// camera and the vendor's native code, so this module only takes its place in the kit's module list.
package io.rong.sight;

import android.content.Context;

import io.rong.imkit.conversation.extension.IExtensionModule;

public class SightExtensionModule implements IExtensionModule {

    @Override
    public void onInit(Context context, String appKey) {
    }
}
