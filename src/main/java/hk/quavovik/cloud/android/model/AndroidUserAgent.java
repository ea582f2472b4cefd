/*
 * Builds a user-agent string from the package name, app version, device brand and model, Android
 * release and AndroidUtils.getUniquePsuedoID, and caches it after the first call.
 */
package hk.quavovik.cloud.android.model;

import android.content.Context;
import android.os.Build;

import hk.quavovik.cloud.android.common.AndroidUtils;

public class AndroidUserAgent implements UserAgent {

    private String userAgent;
    private Context context;

    public AndroidUserAgent(Context context) {
        this.context = context;
    }

    @Override
    public final String getUserAgent() {
        // A value given to setUserAgent is returned as is, and setting null makes the next call
        // rebuild. Example: package p, version 1.2, brand B, model M1 and release 10 give "p/1.2
        // (BM1) android/10 (id)", with brand and model joined without a space.
        if (userAgent == null) {
            userAgent = "";
            String brand = Build.BRAND == null ? "" : Build.BRAND;
            String model = Build.MODEL == null ? "" : Build.MODEL;
            userAgent += getAppName() + "/" + getAppVersionName();
            userAgent += " (" + brand + model + ") ";
            userAgent += "android" + "/" + Build.VERSION.RELEASE;
            userAgent += " (" + AndroidUtils.getUniquePsuedoID() + ")";
        }

        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    protected String getAppName() {
        return context.getPackageName();
    }

    protected String getAppVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
