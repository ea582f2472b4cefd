/*
 * Holds one process-wide UserInfo result. getInstance lazily creates the shared holder on its
 * first call, and callers store and read the result through it; the value is null until set.
 */
package com.torletia.driverclient.utils;

import hk.quavovik.cloud.api.result.uc.UserInfo;

public class UserInfoHelper {

    private static UserInfoHelper userInfoHelper;
    private UserInfo mUserInfoResult;

    public static UserInfoHelper getInstance() {
        if (userInfoHelper == null) {
            userInfoHelper = new UserInfoHelper();
        }

        return userInfoHelper;
    }


    public UserInfo getUserInfoResult() {
        return mUserInfoResult;
    }

    public void setUserInfoResult(UserInfo mUserInfoResult) {
        this.mUserInfoResult = mUserInfoResult;
    }
}
