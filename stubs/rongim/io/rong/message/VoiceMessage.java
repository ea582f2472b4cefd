// Stand-in for RongCloud IMLib: a voice message (type tag only; the stand-in records no voice).
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:VcMsg")
public class VoiceMessage extends MessageContent {
}
