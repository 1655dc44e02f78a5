// Stand-in for RongCloud IMKit's RongExtensionManager: holds the extension config and the feature modules.
package io.rong.imkit.conversation.extension;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager instance = new RongExtensionManager();

    private IExtensionConfig extensionConfig = new DefaultExtensionConfig();
    private final List<IExtensionModule> modules = new ArrayList<>();
    private Context context;
    private String appKey;

    public static RongExtensionManager getInstance() {
        return instance;
    }

    public void setExtensionConfig(IExtensionConfig config) {
        extensionConfig = config;
    }

    public IExtensionConfig getExtensionConfig() {
        return extensionConfig;
    }

    /** A module registered after init is set up at once. */
    public void registerExtensionModule(IExtensionModule module) {
        modules.add(module);
        if (context != null) {
            module.onInit(context, appKey);
        }
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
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
