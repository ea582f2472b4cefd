// Stand-in for the MPay SDK: a payment result; status "9000" means paid.
package com.macau.pay.sdk.base;

public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(String resultStatus, String result) {
        this.resultStatus = resultStatus;
        this.result = result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "PayResult{resultStatus=" + resultStatus + ", result=" + result + "}";
    }
}
