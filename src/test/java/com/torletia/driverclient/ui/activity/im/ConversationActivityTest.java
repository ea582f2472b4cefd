/*
 * Checks the order chat from the driver's side. The test opens the orders tab and picks an order
 * that has a driver id. It then opens that order's details and starts the chat twice from the same
 * details screen. On each opening it waits for the order header and sends a text through the
 * conversation fragment's own input and button. It reads the private conversation with that driver
 * id back from the chat library and checks that each sent message carries the order id in its
 * extra field.
 */
package com.torletia.driverclient.ui.activity.im;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.torletia.driverclient.DriverManager;
import com.torletia.driverclient.OrdersTestBase;
import com.torletia.driverclient.R;
import com.torletia.driverclient.ui.HomeActivity;
import com.torletia.driverclient.ui.activity.edit.OrderInfoActivity;

import hk.quavovik.cloud.api.result.order.OrderResult;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import org.junit.Test;

public class ConversationActivityTest extends OrdersTestBase {

    @Test
    public void messagesToTheDriverCarryTheOrderAndItShowsWhenReopened() {
        HomeActivity home = openOrders();
        clickAndLoad(home, R.id.ll_play_order);
        OrderResult order = null;
        // Every order with a non-null driver id replaces the previous one, so the loop keeps the
        // last such row in list order.
        for (OrderResult o : orders(home, R.id.rv_order)) {
            if (o.getDid() != null) {
                order = o;
            }
        }
        row(home, R.id.rv_order, order.getOrderId()).performClick();
        OrderInfoActivity info = next(OrderInfoActivity.class);
        waitLoaded();

        click(info, R.id.order_chat);
        ConversationActivity chat = next(ConversationActivity.class);
        // The toolbar title is expected to read as the driver label.
        assertEquals("司机", text(chat, R.id.toolbar_title));
        // A first chat, with no messages yet, shows the order and stamps it on what is sent.
        waitUntil("the order header", () -> text(chat, R.id.conversation_type_name).length() > 0);
        send(chat, "你好");
        // The conversation is looked up by the driver id, the same key the chat screen uses for a
        // private chat, and the last element is taken as the message just sent.
        List<Message> first = RongIM.getInstance().getMessages(Conversation.ConversationType.PRIVATE, order.getDid());
        assertEquals(order.getOrderId(), ((TextMessage) first.get(first.size() - 1).getContent()).getExtra());

        // The details screen is still in the back stack, so tapping its chat entry again opens a
        // second chat screen for the same order.
        click(info, R.id.order_chat);
        ConversationActivity again = next(ConversationActivity.class);
        waitUntil("the order header", () -> text(again, R.id.conversation_type_name).length() > 0);
        // The header title must match what the driver helper builds for this order, and the next
        // line checks the start address against the same order.
        assertEquals(DriverManager.createTitle(again, order), text(again, R.id.conversation_type_name));
        assertEquals(order.getStartAddress(), text(again, R.id.conversation_starting_point));
        send(again, "我在酒店门口");

        List<Message> sent = RongIM.getInstance().getMessages(Conversation.ConversationType.PRIVATE, order.getDid());
        Message last = sent.get(sent.size() - 1);
        assertEquals("我在酒店门口", ((TextMessage) last.getContent()).getContent());
        assertEquals(order.getOrderId(), ((TextMessage) last.getContent()).getExtra());
    }

    /** Types into the conversation view's input and presses its send button. */
    private static void send(ConversationActivity chat, String text) {
        // The conversation fragment's root view is searched, because its input and button have no
        // ids known to this test.
        View view = chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        EditText input = find(view, EditText.class);
        input.setText(text);
        find(view, Button.class).performClick();
    }

    /**
     * Searches depth-first in child order and returns the first view of the given type, or null if
     * no view in the tree matches; the view itself counts before its children.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
