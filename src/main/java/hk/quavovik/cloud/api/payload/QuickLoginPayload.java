/*
 * Login request body serialized with fastjson, whose @JSONField names map each Java field to a
 * JSON key such as account_type or nick_name. The two static factories set lang, account and
 * accountType, and add vcode for phone login or nickName for WeChat login. info and app_code are
 * never set by the factories and can only be filled through their setters.
 */
package hk.quavovik.cloud.api.payload;

import com.alibaba.fastjson.annotation.JSONField;

public class QuickLoginPayload {

    /**
     * type : {"0":"帐号","1":"手机号","2":"邮箱","3":"微信号"}
     */

    public static final int TYPE_ACCOUNT = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_WECHAT = 3;
    @JSONField(name = "account")
    private String account;
    @JSONField(name = "vcode")
    private String vcode;
    @JSONField(name = "lang")
    private String lang;
    /**
     * Holds one of the TYPE_ constants; as an int it defaults to 0, which equals TYPE_ACCOUNT when
     * nothing sets it.
     */
    @JSONField(name = "account_type")
    private int accountType;
    @JSONField(name = "nick_name")
    private String nickName;
    @JSONField(name = "info")
    private String info;
    /**
     * The Java name and the JSON key are both app_code, which is why the accessors are named
     * getApp_code and setApp_code.
     */
    @JSONField(name = "app_code")
    private String app_code;

    /**
     * Phone login: accountType becomes TYPE_PHONE (1) and vcode is filled, while nickName, info
     * and app_code stay null.
     */
    public static QuickLoginPayload creatQuickLoginByPhone(String account,
                                                           String vcode,
                                                           String lang) {
        QuickLoginPayload payload = new QuickLoginPayload();
        payload.setLang(lang);
        payload.setAccountType(TYPE_PHONE);
        payload.setAccount(account);
        payload.setVcode(vcode);
        return payload;
    }

    /**
     * WeChat login: accountType becomes TYPE_WECHAT (3) and the nick_name argument goes into
     * nickName, while vcode, info and app_code stay null.
     */
    public static QuickLoginPayload creatQuickLoginByWechat(String account,
                                                            String nick_name,
                                                            String lang) {
        QuickLoginPayload payload = new QuickLoginPayload();
        payload.setLang(lang);
        payload.setAccountType(TYPE_WECHAT);
        payload.setAccount(account);
        payload.setNickName(nick_name);
        return payload;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getApp_code() {
        return app_code;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }
}
