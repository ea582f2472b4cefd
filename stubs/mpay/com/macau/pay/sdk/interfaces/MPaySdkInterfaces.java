// Stand-in for the MPay SDK: the result callbacks, one per payment channel.
package com.macau.pay.sdk.interfaces;

import com.macau.pay.sdk.base.PayResult;

public interface MPaySdkInterfaces {
    void AliPayInterfaces(PayResult result);

    void WeChatPayInterfaces(PayResult result);

    void MPayInterfaces(PayResult result);
}
