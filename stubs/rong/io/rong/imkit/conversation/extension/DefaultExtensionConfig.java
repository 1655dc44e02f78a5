// Stand-in for RongCloud IMKit's DefaultExtensionConfig: the kit's own extension setup.
package io.rong.imkit.conversation.extension;

public class DefaultExtensionConfig implements IExtensionConfig {
}
