// Stand-in for RongCloud IMLib: a user as shown in a conversation.
package io.rong.imlib.model;

public class UserInfo {

    private final String userId;
    private final String name;

    public UserInfo(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
