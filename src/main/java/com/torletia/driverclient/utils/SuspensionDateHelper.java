package com.torletia.driverclient.utils;

public class SuspensionDateHelper {

    private static SuspensionDateHelper suspensionDateHelper;
    private String[] mStrings;

    public static SuspensionDateHelper getInstance() {
        if (suspensionDateHelper == null) {
            suspensionDateHelper = new SuspensionDateHelper();
        }

        return suspensionDateHelper;
    }


    public String[] getUserInfoResult() {
        return mStrings;
    }

    public void setUserInfoResult(String[] mStrings) {
        this.mStrings = mStrings;
    }
}
