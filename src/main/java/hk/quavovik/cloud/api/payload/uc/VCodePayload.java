/*
 * Carries five text fields with no checks or defaults, so a sender sets only the fields its
 * request needs and the rest stay null.
 */
package hk.quavovik.cloud.api.payload.uc;

/**
 * Asks the server to send a verification code to a phone.
 */
public class VCodePayload {

    private String phone;
    /**
     * An unchecked string; the test setup posts "A0" to /getVCode before registering a user.
     */
    private String sendType;
    private String code;
    private String appTime;
    private String userId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
