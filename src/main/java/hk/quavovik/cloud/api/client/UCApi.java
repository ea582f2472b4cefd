/*
 * Describes user-account endpoints as annotated methods extending CloudApi: profile lookup and
 * update, registration, login, logout, passwords, phone change, verification codes, addresses and
 * notices. Every method is a POST whose @Url supplies the path and whose return value is a
 * CloudRequestContext around a RestfulResult, raw for setDefaultAddress and logout and wrapping a
 * List for viewSysNotice. Arguments carry @JsonPayload either with a field name such as uId or
 * with no name on a whole object such as RegisterPayload, VCodePayload or a fastjson JSONObject.
 * setDefaultAddress combines three kinds: a @PathVariable id for the {id} placeholder, a named
 * is_default boolean and an unnamed AddressPayload. register, forgetupdatePassWord, updateMobil,
 * updatePassword, verificationCode and login are all typed to LoginResult. isAccountExists is
 * marked @Deprecated.
 */
package hk.quavovik.cloud.api.client;

import com.alibaba.fastjson.JSONObject;

import hk.quavovik.cloud.api.CloudRequestContext;
import hk.quavovik.cloud.api.annotation.Header;
import hk.quavovik.cloud.api.annotation.Headers;
import hk.quavovik.cloud.api.annotation.JsonPayload;
import hk.quavovik.cloud.api.annotation.PathVariable;
import hk.quavovik.cloud.api.annotation.RequestMethod;
import hk.quavovik.cloud.api.annotation.Url;
import hk.quavovik.cloud.api.payload.uc.AddressPayload;
import hk.quavovik.cloud.api.payload.uc.RegisterPayload;
import hk.quavovik.cloud.api.payload.uc.VCodePayload;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.uc.LoginResult;
import hk.quavovik.cloud.api.result.uc.UserInfo;
import hk.quavovik.cloud.api.result.uc.ViewSysNoticeResult;

import java.util.List;

/**
 * Type-level header declaration placed over every method of this interface, the same declaration
 * each of the other API interfaces carries.
 */
@Headers({
        @Header(name = "Content-Type", value = "application/json")
})
public interface UCApi extends CloudApi {

    // Implicitly public static final as an interface field; the value "uc" is one of the short
    // NAME strings that each API interface defines.
    String NAME = "uc";

    /**
     * 根据uId获取用户信息
     *
     * @param uId
     * @return
     */
    @Url(value = "/getYhUserById", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<UserInfo>> getYhUserById(@JsonPayload("uId") String uId
    );

    /**
     * 更改密码
     * @param uId
     * @param newUPassword
     * @param uLoginid
     * @param verificationCode
     */
    @Url(value = "updatePassword", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<JSONObject>> updateYhUserPassWordById(@JsonPayload("uId") String uId,
                                                                        @JsonPayload("newUPassword") String newUPassword,
                                                                        @JsonPayload("uLoginid") String uLoginid,
                                                                        @JsonPayload("verificationCode") String verificationCode
    );

    /**
     * 更新用户数据。
     *
     * @param payload
     */
    @Url(value = "/updateYhUserById", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<UserInfo>> updateYhUserById(@JsonPayload JSONObject payload
    );


    /**
     * 获取用户是否存在。
     *
     * @param account
     * @return
     */
    @Url(value = "/app/account/exists", method = RequestMethod.POST)
    @Deprecated
    CloudRequestContext<RestfulResult<Boolean>> isAccountExists(@JsonPayload("account") String account
    );

    /**
     * 设置默认地址。
     *
     * @param id
     * @param isDefault
     * @return
     */
    @Url(value = "/my/address/{id}/default", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult> setDefaultAddress(@PathVariable("id") String id
            , @JsonPayload("is_default") boolean isDefault
            , @JsonPayload AddressPayload addressPayload
    );

    /**
     * 用户注册登录
     *
     * @param payload
     */
    @Url(value = "/register", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<LoginResult>> register(@JsonPayload RegisterPayload payload
    );

    /**
     * 忘记密码
     *
     * @param payload
     * @return
     */
    @Url(value = "/forgetupdatePassWord", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<LoginResult>> forgetupdatePassWord(@JsonPayload RegisterPayload payload
    );

    /**
     * 更换手机号码
     *
     * @param uId
     * @param uLoginid
     * @param verificationCode
     * @param uLoginCode
     * @return
     */
    @Url(value = "/updateMobil", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<LoginResult>> updateMobil(@JsonPayload("uId") String uId,
                                                                @JsonPayload("uLoginid") String uLoginid,
                                                                @JsonPayload("verificationCode") String verificationCode,
                                                                @JsonPayload("uLoginCode") String uLoginCode
    );

    /**
     * 更新密码
     *
     * @param uPassword
     * @param newUPassword
     * @return
     */
    @Url(value = "/updatePassword", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<LoginResult>> updatePassword(@JsonPayload("uPassword") String uPassword,
                                                                   @JsonPayload("newUPassword") String newUPassword
    );

    /**
     * 验证码
     *
     * @param payload
     */
    @Url(value = "/getVCode", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<LoginResult>> verificationCode(@JsonPayload VCodePayload payload
    );

    /**
     * 查询平台公告
     *
     * @param uId
     * @return
     */
    @Url(value = "/viewSysNotice", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<List<ViewSysNoticeResult>>> viewSysNotice(@JsonPayload("uId") String uId
    );

    /**
     *  用户登录
     *
     * @param uLoginid
     * @param uPassword
     * @return
     */
    @Url(value = "/login", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<LoginResult>> login(@JsonPayload("uLoginid") String uLoginid,
                                                          @JsonPayload("uPassword") String uPassword
    );

    /**
     *  用户退出
     *
     */
    @Url(value = "/logout", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult> logout();
}
