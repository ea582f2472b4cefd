/*
 * Registration body holding login code, login id, password and verification code strings, filled
 * through the four-argument constructor or the setters.
 */
package hk.quavovik.cloud.api.payload.uc;

public class RegisterPayload {
    private String appTime;
    private String appKey;

    private String uLoginCode;
    private String uLoginid;
    private String uPassword;
    private String verificationCode;

    public RegisterPayload() {
    }

    /**
     * Assigns the arguments in order to uLoginCode, uLoginid, uPassword and verificationCode; all
     * four are Strings, so swapped arguments still compile.
     */
    public RegisterPayload(String uLoginCode, String uLoginid, String uPassword, String verificationCode) {
        this.uLoginCode = uLoginCode;
        this.uLoginid = uLoginid;
        this.uPassword = uPassword;
        this.verificationCode = verificationCode;
    }

    /**
     * Accessors keep a lowercase u after get or set, as in getuLoginCode.
     */
    public String getuLoginCode() {
        return uLoginCode;
    }

    public void setuLoginCode(String uLoginCode) {
        this.uLoginCode = uLoginCode;
    }

    public String getuLoginid() {
        return uLoginid;
    }

    public void setuLoginid(String uLoginid) {
        this.uLoginid = uLoginid;
    }

    public String getuPassword() {
        return uPassword;
    }

    public void setuPassword(String uPassword) {
        this.uPassword = uPassword;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
