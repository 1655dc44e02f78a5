// Stand-in for RongCloud IMKit's MessageItemProviderConfig: what a message item shows besides its content.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showReadState = true;
    public boolean showPortrait = true;
}
