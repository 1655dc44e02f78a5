// Stand-in for RongCloud IMKit's IExtensionConfig: the app's setup of the chat input extension.
// The stand-in's input bar has no plugin panel, so no member is asked of it.
package io.rong.imkit.conversation.extension;

public interface IExtensionConfig {
}
