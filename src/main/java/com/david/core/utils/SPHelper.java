/*
 * Keeps session values as strings in the shared settings file through SharedPreferencesUtils.
 * Every getter except getChatRongUserId returns "" for a missing key, so callers should test for
 * emptiness, not null. Writes use apply, so a value can be read back at once, though it reaches
 * the disk later.
 */
package com.david.core.utils;

/**
 * The signed-in user's session: tokens, ids and the chosen country code.
 */
public class SPHelper {
    private static final String TOKEN = "token";
    private static final String RONG_TOKEN = "rong_token";
    private static final String USER_ID = "user_id";
    private static final String RONG_USER_ID = "rong_user_id";
    private static final String VCODE = "vcode";
    /**
     * Prefix for the per-chat keys. For example, target "d42" is stored under "chat_order_d42".
     */
    private static final String CHAT_ORDER = "chat_order_";

    private static String get(String key) {
        // A missing key gives "", never null.
        return SharedPreferencesUtils.getInstance().getString(key, "");
    }

    private static void save(String key, String value) {
        SharedPreferencesUtils.getInstance().putString(key, value);
    }

    public static String getToken() {
        return get(TOKEN);
    }

    public static void saveToken(String token) {
        save(TOKEN, token);
    }

    public static void clearToken() {
        SharedPreferencesUtils.getInstance().remove(TOKEN);
    }

    public static String getRongToken() {
        return get(RONG_TOKEN);
    }

    public static void saveRongToken(String token) {
        save(RONG_TOKEN, token);
    }

    public static void clearRongToken() {
        SharedPreferencesUtils.getInstance().remove(RONG_TOKEN);
    }

    public static String getUserId() {
        return get(USER_ID);
    }

    public static void saveUserId(String userId) {
        save(USER_ID, userId);
    }

    public static void clearUserId() {
        SharedPreferencesUtils.getInstance().remove(USER_ID);
    }

    public static void saveRongUserId(String userId) {
        save(RONG_USER_ID, userId);
    }

    public static String getVcode() {
        return get(VCODE);
    }

    public static void saveVcode(String vcode) {
        save(VCODE, vcode);
    }

    /**
     * Remembers which order a chat with this driver is about.
     */
    public static void saveChatRongUserId(String targetId, String orderId) {
        save(CHAT_ORDER + targetId, orderId);
    }

    /**
     * The order of the chat with this driver, or null when none was saved.
     */
    public static String getChatRongUserId(String targetId) {
        // Passes null as the default, unlike get, so a missing key gives null here.
        return SharedPreferencesUtils.getInstance().getString(CHAT_ORDER + targetId, null);
    }

    /**
     * Logging out forgets the session; the country code stays.
     */
    public static void clearUserInfoAfterLoginOut() {
        // Removes the four keys in one edit. VCODE and the per-chat order keys are not among them,
        // so they outlast a logout.
        SharedPreferencesUtils.getInstance().remove(TOKEN, RONG_TOKEN, USER_ID, RONG_USER_ID);
    }
}
