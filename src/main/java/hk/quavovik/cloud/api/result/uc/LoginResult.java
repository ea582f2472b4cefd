package hk.quavovik.cloud.api.result.uc;

/**
 * What /login answers: the API token, the IM token and the user's id.
 */
public class LoginResult {

    private String token;
    private String rongCloudToken;
    private String userId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
