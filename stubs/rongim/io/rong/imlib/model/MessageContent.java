// Stand-in for RongCloud IMLib: base of all message contents.
package io.rong.imlib.model;

public abstract class MessageContent {
}
