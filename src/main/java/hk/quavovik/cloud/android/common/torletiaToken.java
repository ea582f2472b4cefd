package hk.quavovik.cloud.android.common;

/**
 * The claims of the token that the server issues at login: who the user is and when the token
 * was issued and expires (seconds since the epoch).
 */
public class torletiaToken {
    private String userId;
    private String loginId;
    private long iat;
    private long exp;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public long getIat() {
        return iat;
    }

    public void setIat(long iat) {
        this.iat = iat;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }
}
