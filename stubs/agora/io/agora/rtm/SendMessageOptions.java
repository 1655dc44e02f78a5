// Stand-in for the Agora RTM SDK 1.x (io.agora.rtm), not available here.
package io.agora.rtm;

public class SendMessageOptions {
}
