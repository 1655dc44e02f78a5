package extension;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;

/**
 * The app's chat input extension setup, given to RongExtensionManager in
 * BaseApplication.initRongIM. Nothing in the app asks more of it than the kit's default.
 */
public class CustomExtensionConfig extends DefaultExtensionConfig {
}
