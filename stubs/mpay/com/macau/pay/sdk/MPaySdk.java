// Billing stand-in for the MPay SDK: no payment is made; every call answers its callback with an
// unpaid result ("6001") on the main thread.
package com.macau.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.macau.pay.sdk.base.PayResult;
import com.macau.pay.sdk.interfaces.MPaySdkInterfaces;

/**
 * The activity and payData arguments are ignored here, while the MPay SDK uses them to start a
 * payment on the chosen channel.
 */
public class MPaySdk {

    private static final String NOT_PAID = "6001";

    public static void aliPay(Activity activity, String payData, final MPaySdkInterfaces callback) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.AliPayInterfaces(unpaid());
            }
        });
    }

    public static void weChatPay(Activity activity, String payData, final MPaySdkInterfaces callback) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.WeChatPayInterfaces(unpaid());
            }
        });
    }

    public static void mPay(Activity activity, String payData, final MPaySdkInterfaces callback) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.MPayInterfaces(unpaid());
            }
        });
    }

    private static PayResult unpaid() {
        return new PayResult(NOT_PAID, "not paid");
    }

    private static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
