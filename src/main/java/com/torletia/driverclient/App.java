/*
 * Restores a stored session into CloudService at startup and may replace the default API addresses
 * with stored ones. It also holds the user profile, through UserInfoHelper, and one current order
 * in memory. App code and app name both return the package name. The order sits in a static field,
 * so it is lost when the process ends.
 */
package com.torletia.driverclient;

import com.david.core.base.BaseApplication;
import com.david.core.utils.SPHelper;
import com.torletia.driverclient.ui.entity.OrderInfoEntity;
import com.torletia.driverclient.utils.UserInfoHelper;

import hk.quavovik.cloud.android.CloudService;
import hk.quavovik.cloud.android.model.Token;
import hk.quavovik.cloud.api.result.uc.UserInfo;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class App extends BaseApplication {

    /**
     * The order shared between screens. It is null until setOrderInfoEntity is called.
     */
    private static OrderInfoEntity orderInfoEntity;

    @Override
    public void afterInitialize() {
        // A session stored by an earlier start is handed to CloudService, as LoginActivity does
        // after a login.
        if (!StringUtils.isEmpty(SPHelper.getToken()) && !StringUtils.isEmpty(SPHelper.getUserId())) {
            CloudService.getDefault().setUserID(SPHelper.getUserId());
            CloudService.getDefault().setToken(new Token() {
                @Override
                public String getToken() {
                    // Reads SPHelper on each request, so a later saveToken takes effect without
                    // setting the token again. setToken is left empty, so tokens only come in
                    // through SPHelper.
                    return SPHelper.getToken();
                }

                @Override
                public void setToken(String token) {
                }
            });
        }
    }

    /**
     * The server addresses stored under "<type>_urls" take the place of the built-in ones.
     */
    @Override
    protected Map<String, List<String>> getDefaultApiAddress() {
        Map<String, List<String>> localUrls = getLocalCloudApiUrls();
        // A null map means no addresses are stored, so the built-in ones apply.
        return localUrls != null ? localUrls : super.getDefaultApiAddress();
    }

    @Override
    public String getAppCode() {
        return getPackageName();
    }

    @Override
    public String getAppName() {
        return getPackageName();
    }

    public static UserInfo getUserInfo() {
        return UserInfoHelper.getInstance().getUserInfoResult();
    }

    public static void setUserInfo(UserInfo userInfo) {
        UserInfoHelper.getInstance().setUserInfoResult(userInfo);
    }

    public static OrderInfoEntity getOrderInfoEntity() {
        return orderInfoEntity;
    }

    public static void setOrderInfoEntity(OrderInfoEntity entity) {
        orderInfoEntity = entity;
    }
}
