/*
 * Holds one process-wide array of suspension date strings. getInstance lazily creates the shared
 * holder on its first call, and callers store and read the array through it; it is null until set.
 */
package com.torletia.driverclient.utils;

public class SuspensionDateHelper {

    private static SuspensionDateHelper suspensionDateHelper;
    private String[] mSuspensionDates;

    public static SuspensionDateHelper getInstance() {
        if (suspensionDateHelper == null) {
            suspensionDateHelper = new SuspensionDateHelper();
        }

        return suspensionDateHelper;
    }


    public String[] getSuspensionDates() {
        return mSuspensionDates;
    }

    public void setSuspensionDates(String[] mSuspensionDates) {
        this.mSuspensionDates = mSuspensionDates;
    }
}
