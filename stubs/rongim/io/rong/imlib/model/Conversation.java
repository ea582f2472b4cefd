// Stand-in for RongCloud IMLib: a conversation and its latest message content.
package io.rong.imlib.model;

public class Conversation {

    private final MessageContent latestMessage;

    public Conversation(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public enum ConversationType {
        PRIVATE
    }
}
