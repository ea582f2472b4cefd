/*
 * Declares two POST endpoints for order data as annotated methods extending CloudApi, each
 * returning a CloudRequestContext around a RestfulResult. GetYhCarUserorders sends an orderId and
 * is typed to OrderResult, while getcreatePDF sends an orderId with an Integer pdfType and is
 * typed to CreatePDfResult.
 */
package hk.quavovik.cloud.api.client;

import hk.quavovik.cloud.api.CloudRequestContext;
import hk.quavovik.cloud.api.annotation.Header;
import hk.quavovik.cloud.api.annotation.Headers;
import hk.quavovik.cloud.api.annotation.JsonPayload;
import hk.quavovik.cloud.api.annotation.RequestMethod;
import hk.quavovik.cloud.api.annotation.Url;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.order.OrderResult;
import hk.quavovik.cloud.api.result.uc.CreatePDfResult;

/**
 * 定车service
 */
@Headers({
        // Declared once at type level, so it sits over both methods.
        @Header(name = "Content-Type", value = "application/json")
})
public interface AppDCarOrder extends CloudApi {

    // Implicitly public static final as an interface field, so it is readable without any
    // instance.
    String NAME = "dco";

    /**
     * 分享订单信息
     *
     * @param orderId                     orderId
     * @return
     */
    @Url(value = "/GetYhCarUserorders", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<OrderResult>> GetYhCarUserorders(@JsonPayload("orderId") String orderId);

    /**
     * 获取订单合约
     *
     * @param orderId                     orderId 订单号
     * @param pdfType                     pdfType 合约类型（根据此字段获取不同类型合约）
     * @return
     */
    @Url(value = "/createPDf", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<CreatePDfResult>> getcreatePDF(@JsonPayload("orderId") String orderId,
                                                                     @JsonPayload(value = "pdfType") Integer pdfType);
}
