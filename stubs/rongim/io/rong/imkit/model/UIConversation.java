// Stand-in for RongCloud IMKit: one row of the conversation list.
package io.rong.imkit.model;

import android.text.Spannable;

/**
 * Unlike IMKit's class, keeps no target id, type or unread count.
 */
public class UIConversation {

    private final String title;
    private Spannable conversationContent;

    public UIConversation(String title, Spannable conversationContent) {
        this.title = title;
        this.conversationContent = conversationContent;
    }

    public String getTitle() {
        return title;
    }

    public Spannable getConversationContent() {
        return conversationContent;
    }

    public void setConversationContent(Spannable conversationContent) {
        this.conversationContent = conversationContent;
    }
}
