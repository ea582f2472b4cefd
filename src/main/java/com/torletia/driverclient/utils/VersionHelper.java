/*
 * Holds one process-wide VersionResult. getInstance lazily creates the shared holder on its first
 * call, and callers store and read the result through it; the value is null until set.
 */
package com.torletia.driverclient.utils;

import hk.quavovik.cloud.api.result.uc.VersionResult;

public class VersionHelper {

    private static VersionHelper versionHelper;
    private VersionResult mVersionResult;

    public static VersionHelper getInstance() {
        if (versionHelper == null) {
            versionHelper = new VersionHelper();
        }

        return versionHelper;
    }


    public VersionResult getVersionResult() {
        return mVersionResult;
    }

    public void setVersionResult(VersionResult mVersionResult) {
        this.mVersionResult = mVersionResult;
    }
}
