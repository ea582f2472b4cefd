// Stand-in for RongCloud IMLib: the callback types and the typing-status listener.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.typingmessage.TypingStatus;

import java.util.Collection;

public class RongIMClient {

    // The stand-in has no remote user whose typing it could report.
    public static void setTypingStatusListener(TypingStatusListener listener) {
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
        UNKNOWN(-1);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }
}
