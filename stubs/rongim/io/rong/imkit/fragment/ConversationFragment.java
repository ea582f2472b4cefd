// Stand-in for RongCloud IMKit: a minimal conversation screen (message list, input, Send) for the
// conversation named by the host activity's data URI rong://PACKAGE/conversation/TYPE?targetId=..
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Locale;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType type;
    private String targetId;
    private LinearLayout messageList;
    private EditText input;

    public ConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        // The stub's ConversationType has only PRIVATE, so a URI ending in any other type (IMKit
        // also has GROUP, SYSTEM and others) makes valueOf throw IllegalArgumentException.
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        messageList = new LinearLayout(getContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(getContext());
        input = new EditText(getContext());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("Send");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                RongIM.getInstance().sendMessage(type, targetId, new TextMessage(text));
                input.setText("");
                showMessages();
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showMessages();
    }

    /**
     * Rows are rebuilt from getMessages only on resume and after a local send, so incoming
     * messages do not appear while the screen stays open, unlike IMKit.
     */
    private void showMessages() {
        messageList.removeAllViews();
        for (final Message message : RongIM.getInstance().getMessages(type, targetId)) {
            TextView row = new TextView(getContext());
            String text = message.getContent() instanceof TextMessage
                    ? ((TextMessage) message.getContent()).getContent() : String.valueOf(message.getContent());
            row.setText(message.getSenderUserId() + ": " + text);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                    if (l != null) {
                        l.onMessageClick(v.getContext(), v, message);
                    }
                }
            });
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
                    return l != null && l.onMessageLongClick(v.getContext(), v, message);
                }
            });
            messageList.addView(row);
        }
    }
}
