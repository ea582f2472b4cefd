/*
 * Extends the RongCloud IM conversation list adapter; newView and bindView pass straight to the
 * base class, so rows look as the library draws them.
 */
package com.torletia.driverclient.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * 会话列表适配器
 */
public class ConversationListAdapterEx extends ConversationListAdapter {

    private String new_group;
    private String change_group_for_new;
    private String change_group_to;
    private String change_group_add;
    private String change_group_you;
    private String change_group_remove;
    private String change_group_for_group;
    private String quit_group_chat;
    private String scan_group_chat;
    private String change_group_name;


    public ConversationListAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context,position,group);
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        super.bindView(v,position,data);
    }

    /**
     * Replaces the conversation's preview text with plain content, wrapped in a
     * SpannableStringBuilder to match the conversation's content setter.
     */
    private void updateMessage(UIConversation uiConversation, String content) {
        uiConversation.setConversationContent(new SpannableStringBuilder(content));
    }

}
