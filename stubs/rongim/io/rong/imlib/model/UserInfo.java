// Stand-in for RongCloud IMLib: a user as shown in a conversation (only passed to listeners).
package io.rong.imlib.model;

public class UserInfo {
}
