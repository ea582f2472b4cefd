/*
 * Describes order and usage endpoints as annotated methods extending CloudApi, where each @Url
 * pairs a path with an HTTP method and each return value is a CloudRequestContext typed to the
 * expected result. Most calls are POSTs whose arguments carry @JsonPayload field names, while
 * addYhCarUserorders passes a single unnamed Object payload. getProducts is the one GET, and it
 * fills its {orderID} path placeholder through @PathVariable("orderID"), with the names matching
 * case for case. getSuspensionDate is typed to SuspensionDateResult directly rather than wrapped
 * in RestfulResult like every other method here. Paging values limit and offset travel as Strings,
 * and refundList sends isRefund as a boolean.
 */
package hk.quavovik.cloud.api.client;

import hk.quavovik.cloud.api.CloudRequestContext;
import hk.quavovik.cloud.api.annotation.Header;
import hk.quavovik.cloud.api.annotation.Headers;
import hk.quavovik.cloud.api.annotation.JsonPayload;
import hk.quavovik.cloud.api.annotation.PathVariable;
import hk.quavovik.cloud.api.annotation.RequestMethod;
import hk.quavovik.cloud.api.annotation.Url;
import hk.quavovik.cloud.api.result.RestfulResult;
import hk.quavovik.cloud.api.result.order.OrderListResult;
import hk.quavovik.cloud.api.result.order.OrderPayResult;
import hk.quavovik.cloud.api.result.uc.SuspensionDateResult;
import hk.quavovik.cloud.api.result.uc.VersionResult;

/**
 * 用车service
 */
@Headers({
        // Declared once at type level instead of per method, so the GET getProducts, which has no
        // @JsonPayload arguments, falls under the same declaration as the POST methods.
        @Header(name = "Content-Type", value = "application/json")
})
public interface AppUserCar extends CloudApi {

    // Implicitly public static final as an interface field, so callers can read it as
    // AppUserCar.NAME without an instance.
    String NAME = "su";

    /**
     * 添加用车。
     *
     * @param payload
     */
    @Url(value = "/AddYhCarUserorders", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<String>> addYhCarUserorders(@JsonPayload Object payload);

    /**
     * 获取用车数据。
     *
     * @param orderstatus
     * @param limit
     * @param offset
     * @return
     */
    @Url(value = "/YhCarUserordersViewList", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<OrderListResult>> yhCarUserordersViewList(@JsonPayload("orderstatus") String orderstatus,
                                                                                @JsonPayload("limit") String limit,
                                                                                @JsonPayload("offset") String offset
    );

    /**
     * 获取支付单。
     *
     * @param orderId
     * @return
     */
    @Url(value = "/SubmitYhCarUserorders", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<OrderPayResult>> submitYhCarUserorders(@JsonPayload("orderId") String orderId,
                                                                             @JsonPayload("channel") String channel);

    /**
     * 取消单子。
     *
     * @param orderId
     */
    @Url(value = "/cancelUserorders", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<String>> cancelUserorders(@JsonPayload("orderId") String orderId);

    /**
     * 查询版本信息
     */
    @Url(value = "/getVersion", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<VersionResult>> getVersion();

    /**
     * 停运规则数据
     */
    @Url(value = "/GetSuspensionDate", method = RequestMethod.POST)
    CloudRequestContext<SuspensionDateResult> getSuspensionDate();

    /**
     * 获取推荐套餐
     *
     * @param orderId
     */
    @Url(value = "/selectPay/{orderID}", method = RequestMethod.GET)
    CloudRequestContext<RestfulResult<String>> getProducts(@PathVariable("orderID") String orderId);

    /**
     * 评价用车信息
     *
     * @param orderid orderid
     * @param userid userid
     * @param star star
     * @param comment comment
     * @return
     */
    @Url(value = "/userComment", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<String>> userComment(@JsonPayload("orderid") String orderid,
                                                           @JsonPayload("userid") String userid,
                                                           @JsonPayload("star") String star,
                                                           @JsonPayload("comment") String comment);


    /**
     * 查看评价信息
     *
     * @param orderid
     * @return
     */
    @Url(value = "/viewUserComment", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<String>> viewUserComment(@JsonPayload("orderid") String orderid);


    /**
     * 订单退款申请
     *
     * @param orderId
     * @param refundMessage
     * @return
     */
    @Url(value = "/refundOrder", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<String>> refundOrder(@JsonPayload("orderId") String orderId,
                                                           @JsonPayload("refundMessage") String refundMessage);


    /**
     * 查询退款列表
     *
     * @param isRefund
     * @param limit
     * @param offset
     * @return
     */
    @Url(value = "/refundList", method = RequestMethod.POST)
    CloudRequestContext<RestfulResult<OrderListResult>> refundList(@JsonPayload("isRefund") boolean isRefund,
                                                                   @JsonPayload("limit") String limit,
                                                                   @JsonPayload("offset") String offset
    );
}
