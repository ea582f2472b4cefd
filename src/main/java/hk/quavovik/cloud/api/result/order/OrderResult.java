/*
 * Order record with thirty-four String fields and three int fields (price, types, couponId),
 * exposed through plain accessors and made Parcelable so it can travel inside an Android Parcel.
 * writeToParcel writes every field in one fixed order. The Parcel constructor reads them back in
 * that same order with matching read calls, and CREATOR calls that constructor when Android
 * unmarshals an instance. Fields start as null or 0 and are filled only by the setters or by
 * unparcelling; no method checks or derives any value.
 */
package hk.quavovik.cloud.api.result.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderResult implements Parcelable {

    private String orderId; //主订单ID
    private String sOrderId;//子订单ID（可能有多个子订单ID）
    /**
     * Price is an int that defaults to 0, unlike other amount-like fields such as orderSum and
     * refundAmount, which are kept as Strings.
     */
    private int price;//价格
    private String startAddress;//开始地址
    private String endAddress;//结束地址
    private String messages;//留言
    /**
     * An int carried with writeInt and readInt; if its type changes here, both parcel methods must
     * change their calls too.
     */
    private int types;//租赁类型
    private String tel;//手机号
    /**
     * Time values such as addtime, useStartTime, begintime and applyTime are raw Strings; nothing
     * here parses or checks their format.
     */
    private String addtime;
    private String orderstatus;//订单状态
    private String status;
    private String useStartTime;
    private String useEndTime;
    private String orderSum;
    private String useDateSum;
    private String flight;

    private String sendStartAddress;
    private String sendEndAddress;
    private String airport;
    private String contacts;
    private String begintime;
    private String lasttime;

    private String mailbox;//邮箱
    private String adultTravelSum;//成人数
    private String childrenTravelSum;//小孩子人数
    private String sendTime;

    /**
     * Each lnglat field is a single String that is passed through unchanged; no code here splits
     * or parses it.
     */
    private String startlnglat;
    private String endlnglat;

    private String did;

    private String sendStartlnglat;

    private String sendEndlnglat;


    private String orderstatuscopy;
    private String refundAmount;//退款金额
    private String applyTime;
    private String refundMessage;//退款信息

    /**
     * Declared before sendStartSxid but written and read after it, as the last parcel entry, so
     * the field order here does not set the parcel order.
     */
    private int couponId;//优惠券id

    private String sendStartSxid;


    public String getSendStartSxid() {
        return sendStartSxid;
    }

    public void setSendStartSxid(String sendStartSxid) {
        this.sendStartSxid = sendStartSxid;
    }

    public String getRefundMessage() {
        return refundMessage;
    }

    public void setRefundMessage(String refundMessage) {
        this.refundMessage = refundMessage;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Returns 0 until set or unparcelled, since int fields default to 0.
     */
    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getOrderstatuscopy() {
        return orderstatuscopy;
    }

    public void setOrderstatuscopy(String orderstatuscopy) {
        this.orderstatuscopy = orderstatuscopy;
    }

    public String getSendEndlnglat() {
        return sendEndlnglat;
    }

    public void setSendEndlnglat(String sendEndlnglat) {
        this.sendEndlnglat = sendEndlnglat;
    }

    public String getSendStartlnglat() {
        return sendStartlnglat;
    }

    public void setSendStartlnglat(String sendStartlnglat) {
        this.sendStartlnglat = sendStartlnglat;
    }

    public String getStartlnglat() {
        return startlnglat;
    }

    public void setStartlnglat(String startlnglat) {
        this.startlnglat = startlnglat;
    }

    public String getEndlnglat() {
        return endlnglat;
    }

    public void setEndlnglat(String endlnglat) {
        this.endlnglat = endlnglat;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getsOrderId() {
        return sOrderId;
    }

    public void setsOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(String orderSum) {
        this.orderSum = orderSum;
    }

    public String getUseDateSum() {
        return useDateSum;
    }

    public void setUseDateSum(String useDateSum) {
        this.useDateSum = useDateSum;
    }

    public String getFlight() {
        return flight;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }

    public String getSendStartAddress() {
        return sendStartAddress;
    }

    public void setSendStartAddress(String sendStartAddress) {
        this.sendStartAddress = sendStartAddress;
    }

    public String getSendEndAddress() {
        return sendEndAddress;
    }

    public void setSendEndAddress(String sendEndAddress) {
        this.sendEndAddress = sendEndAddress;
    }

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public String getAdultTravelSum() {
        return adultTravelSum;
    }

    public void setAdultTravelSum(String adultTravelSum) {
        this.adultTravelSum = adultTravelSum;
    }

    public String getChildrenTravelSum() {
        return childrenTravelSum;
    }

    public void setChildrenTravelSum(String childrenTravelSum) {
        this.childrenTravelSum = childrenTravelSum;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    /**
     * Returns 0 because no field is a file descriptor, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 37 fields with writeString or writeInt in one fixed sequence, and flags is not
     * used. A Parcel stores no field names, so the Parcel constructor must read in exactly this
     * sequence. If one write moves, every later read takes the wrong value: for example, writing
     * couponId before sendStartSxid while still reading it after would mix up those two and
     * misalign the data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null Strings are allowed, since writeString marks a null so that readString returns null
        // on the other side.
        dest.writeString(this.orderId);
        dest.writeString(this.sOrderId);
        // price, types and couponId are the only writeInt calls; their positions (3rd, 7th and
        // 37th) must match the readInt calls in the constructor.
        dest.writeInt(this.price);
        dest.writeString(this.startAddress);
        dest.writeString(this.endAddress);
        dest.writeString(this.messages);
        dest.writeInt(this.types);
        dest.writeString(this.tel);
        dest.writeString(this.addtime);
        dest.writeString(this.orderstatus);
        dest.writeString(this.status);
        dest.writeString(this.useStartTime);
        dest.writeString(this.useEndTime);
        dest.writeString(this.orderSum);
        dest.writeString(this.useDateSum);
        dest.writeString(this.flight);
        dest.writeString(this.sendStartAddress);
        dest.writeString(this.sendEndAddress);
        dest.writeString(this.airport);
        dest.writeString(this.contacts);
        dest.writeString(this.begintime);
        dest.writeString(this.lasttime);
        dest.writeString(this.mailbox);
        dest.writeString(this.adultTravelSum);
        dest.writeString(this.childrenTravelSum);
        dest.writeString(this.sendTime);
        dest.writeString(this.startlnglat);
        dest.writeString(this.endlnglat);
        dest.writeString(this.did);
        dest.writeString(this.sendStartlnglat);
        dest.writeString(this.sendEndlnglat);
        dest.writeString(this.orderstatuscopy);
        dest.writeString(this.refundAmount);
        dest.writeString(this.applyTime);
        dest.writeString(this.refundMessage);
        dest.writeString(this.sendStartSxid);
        // Last entry, after sendStartSxid, mirrored by the final readInt below.
        dest.writeInt(this.couponId);
    }

    /**
     * Builds an empty order to fill through setters; every field stays null or 0.
     */
    public OrderResult() {
    }

    /**
     * Rebuilds an order by reading fields in exactly the order writeToParcel wrote them; a parcel
     * written with a different layout yields shifted values rather than an error naming the field.
     */
    protected OrderResult(Parcel in) {
        this.orderId = in.readString();
        this.sOrderId = in.readString();
        // readInt here matches writeInt for price; a readString in its place would throw off every
        // later read.
        this.price = in.readInt();
        this.startAddress = in.readString();
        this.endAddress = in.readString();
        this.messages = in.readString();
        this.types = in.readInt();
        this.tel = in.readString();
        this.addtime = in.readString();
        this.orderstatus = in.readString();
        this.status = in.readString();
        this.useStartTime = in.readString();
        this.useEndTime = in.readString();
        this.orderSum = in.readString();
        this.useDateSum = in.readString();
        this.flight = in.readString();
        this.sendStartAddress = in.readString();
        this.sendEndAddress = in.readString();
        this.airport = in.readString();
        this.contacts = in.readString();
        this.begintime = in.readString();
        this.lasttime = in.readString();
        this.mailbox = in.readString();
        this.adultTravelSum = in.readString();
        this.childrenTravelSum = in.readString();
        this.sendTime = in.readString();
        this.startlnglat = in.readString();
        this.endlnglat = in.readString();
        this.did = in.readString();
        this.sendStartlnglat = in.readString();
        this.sendEndlnglat = in.readString();
        this.orderstatuscopy = in.readString();
        this.refundAmount = in.readString();
        this.applyTime = in.readString();
        this.refundMessage = in.readString();
        this.sendStartSxid = in.readString();
        // Final read, matching the last writeInt of couponId.
        this.couponId = in.readInt();
    }

    /**
     * Android looks up this public static final CREATOR field to unmarshal an OrderResult from a
     * Parcel, for example when one is passed in an Intent or Bundle.
     */
    public static final Creator<OrderResult> CREATOR = new Creator<OrderResult>() {
        @Override
        public OrderResult createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads 37 values starting at the
            // source's current position.
            return new OrderResult(source);
        }

        @Override
        public OrderResult[] newArray(int size) {
            return new OrderResult[size];
        }
    };
}
