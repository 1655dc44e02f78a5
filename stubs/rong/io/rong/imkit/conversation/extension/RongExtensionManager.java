// Stand-in for RongCloud IMKit's RongExtensionManager: sets up the feature modules. The extension
// config is asked nothing (see IExtensionConfig).
package io.rong.imkit.conversation.extension;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager instance = new RongExtensionManager();

    private final List<IExtensionModule> modules = new ArrayList<>();
    private Context context;
    private String appKey;

    public static RongExtensionManager getInstance() {
        return instance;
    }

    public void setExtensionConfig(IExtensionConfig config) {
    }

    /** A module registered after init is set up at once. */
    public void registerExtensionModule(IExtensionModule module) {
        modules.add(module);
        if (context != null) {
            module.onInit(context, appKey);
        }
    }

    /** Called by the kit's init. */
    public void onInit(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
        for (IExtensionModule module : modules) {
            module.onInit(context, appKey);
        }
    }
}
