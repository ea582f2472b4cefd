/*
 * fastjson fills this bean through the @JSONField names, so the JSON keys uId, uNickname and the
 * rest land in the lowercase fields whatever the accessors are called. All nine fields are
 * strings, age included, and none is checked or defaulted.
 */
package hk.quavovik.cloud.api.result.uc;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user's profile as /getYhUserById gives it.
 */
public class UserInfo {

    /**
     * The name value, not the field name, is the JSON key read and written: renaming the field
     * leaves parsing unchanged, but editing the name breaks it.
     */
    @JSONField(name = "uId")
    private String uid;
    @JSONField(name = "uLoginid")
    private String uloginid;
    /**
     * The test setup's /register call sends this key as "853" beside uLoginid holding the phone.
     */
    @JSONField(name = "uLoginCode")
    private String uloginCode;
    @JSONField(name = "uNickname")
    private String unickname;
    @JSONField(name = "uSex")
    private String usex;
    /**
     * Age arrives as text, so a caller needing a number must parse it and cope with null or a
     * non-number.
     */
    @JSONField(name = "uAge")
    private String uage;
    @JSONField(name = "uEmail")
    private String uemail;
    @JSONField(name = "uSignature")
    private String usignature;
    @JSONField(name = "uHeadportrait")
    private String uheadportrait;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUloginid() {
        return uloginid;
    }

    public void setUloginid(String uloginid) {
        this.uloginid = uloginid;
    }

    public String getUloginCode() {
        return uloginCode;
    }

    public void setUloginCode(String uloginCode) {
        this.uloginCode = uloginCode;
    }

    public String getUnickname() {
        return unickname;
    }

    public void setUnickname(String unickname) {
        this.unickname = unickname;
    }

    public String getUsex() {
        return usex;
    }

    public void setUsex(String usex) {
        this.usex = usex;
    }

    public String getUage() {
        return uage;
    }

    public void setUage(String uage) {
        this.uage = uage;
    }

    public String getUemail() {
        return uemail;
    }

    public void setUemail(String uemail) {
        this.uemail = uemail;
    }

    public String getUsignature() {
        return usignature;
    }

    public void setUsignature(String usignature) {
        this.usignature = usignature;
    }

    public String getUheadportrait() {
        return uheadportrait;
    }

    public void setUheadportrait(String uheadportrait) {
        this.uheadportrait = uheadportrait;
    }
}
