package com.torletia.driverclient.utils;

import hk.quavovik.cloud.api.result.uc.VersionResult;

public class VersionHelper {

    private static VersionHelper userInfoHelper;
    private VersionResult mVersionResult;

    public static VersionHelper getInstance() {
        if (userInfoHelper == null) {
            userInfoHelper = new VersionHelper();
        }

        return userInfoHelper;
    }


    public VersionResult getVersionResult() {
        return mVersionResult;
    }

    public void setVersionResult(VersionResult mVersionResult) {
        this.mVersionResult = mVersionResult;
    }
}
