/*
 * Holds the form data of one order as a plain mutable bean: every field is private and reached
 * only through a getter and setter that store and return the value unchanged, with no validation,
 * copying or defaults beyond Java's. The fields fall into groups: an order header (ID, display
 * times, types, price), a start and an end location, each made of id/name pairs plus a detailed
 * address, a combined address and a coordinate string, a usage period with coupon and day count, a
 * flight number, a second start/end location group prefixed send, and contact and traveller
 * counts. Apart from the three int fields, every value is kept as a String, including price,
 * coordinates, times and day count, so callers parse and format these values themselves.
 */
package com.torletia.driverclient.ui.entity;

public class OrderInfoEntity {
    /**
     * Order identifier kept as a String; like every String field here, it is null until its setter
     * runs.
     */
    private String orderID;
    /**
     * editShowTime and the next field are plain Strings; nothing in the class formats or parses
     * them, so their format is whatever the caller stores.
     */
    private String editShowTime;
    private String editShowPlaneTime;
    /**
     * types is a String, not an enum or int, so any value is accepted and callers must compare it
     * as text.
     */
    private String types;
    /**
     * Price is kept as text; the class does no arithmetic or rounding, so callers parse it before
     * computing, and a null or non-numeric value reaches them unchanged.
     */
    private String price;
    /**
     * The start group pairs each id with its name (city, Sx, Jd); the class never checks that an
     * id and its name agree.
     */
    private String startCityid;//出发城市ID
    private String startCity;//出发城市
    private String startSxid;//省
    private String startSx;//省
    private String startJdid;//市
    private String startJd;//市
    private String startAddress;//出发详细地址
    /**
     * startAll is stored separately from startAddress and the id/name parts; nothing builds it
     * from them, so they can drift apart if only some are set.
     */
    private String startAll;//全部地址
    /**
     * The coordinate is kept as one String; the class does not split it into longitude and
     * latitude.
     */
    private String startlnglat;//坐标
    private String endCityid;//终点城市ID
    private String endCity;//终点城市
    private String endSxid;//省
    private String endSx;//省
    private String endJdid;//市
    private String endJd;//市
    private String endAddress;//终点详细地址
    private String endAll;//全部地址
    private String endlnglat;//坐标
    /**
     * elng and elat are independent of endlnglat; setting one never updates the other, so a caller
     * using both must keep them matched.
     */
    private String elng;//经度
    private String elat;//纬度
    private String tel;//联系电话
    private String messages;//消息留言

    /**
     * The use period bounds are plain Strings; the class neither checks that the start comes
     * before the end nor derives useDateSum from them.
     */
    private String useStartTime;//使用开始时间
    private String useEndTime;//使用结束时间
    /**
     * Because couponId is an int, it reads 0 until set, and a reader cannot tell that default from
     * a stored 0.
     */
    private int couponId;//优惠卷ID
    /**
     * Kept as a String, so a day count must be parsed before use.
     */
    private String useDateSum;//使用天数

    private String flight;//航班编号
    /**
     * 送机字段
     */
    private String sendStartCityid;//出发城市ID
    /**
     * The send group repeats the start/end layout of the fields above under a send prefix; the two
     * groups are stored separately and neither is copied into the other.
     */
    private String sendStartCity;//出发城市
    private String sendStartSxid;//省
    private String sendStartSx;//省
    private String sendStartJdid;//市
    private String sendStartJd;//市
    private String sendStartAddress;//出发详细地址
    private String sendStartAll;//全部地址
    private String sendStartlnglat;//坐标
    /**
     * sendTime is the only time field inside the send group and, like the rest, is stored without
     * parsing.
     */
    private String sendTime;
    private String sendEndCityid;//终点城市ID
    private String sendEndCity;//终点城市
    private String sendEndSxid;//省
    private String sendEndSx;//省
    private String sendEndJdid;//市
    private String sendEndJd;//市
    private String sendEndAddress;//终点详细地址
    private String sendEndAll;//全部地址
    private String sendEndlnglat;//坐标
    private String sendEndMessages;//消息留言
    private String airport;//机场信息

    /**
     * The contact name and mailbox are stored without validation; an empty or malformed value is
     * kept as given.
     */
    private String contacts;//联系人
    private String mailbox;//邮箱
    //成人数量
    private int adultTravelSum;
    //儿童数量
    private int childrenTravelSum;

    /**
     * Getters return the stored reference without copying or defaulting, so a String field that
     * was never set comes back as null.
     */
    public String getEditShowPlaneTime() {
        return editShowPlaneTime;
    }

    /**
     * Setters store the argument reference directly, null included; the same holds for every
     * setter in this class.
     */
    public void setEditShowPlaneTime(String editShowPlaneTime) {
        this.editShowPlaneTime = editShowPlaneTime;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getEditShowTime() {
        return editShowTime;
    }

    public void setEditShowTime(String editShowTime) {
        this.editShowTime = editShowTime;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Accepts any text, such as "12.50" or "", without checking that it is a number.
     */
    public void setPrice(String price) {
        this.price = price;
    }
    public String getStartCityid() {
        return startCityid;
    }

    public void setStartCityid(String startCityid) {
        this.startCityid = startCityid;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getStartSxid() {
        return startSxid;
    }

    public void setStartSxid(String startSxid) {
        this.startSxid = startSxid;
    }

    public String getStartSx() {
        return startSx;
    }

    public void setStartSx(String startSx) {
        this.startSx = startSx;
    }

    public String getStartJdid() {
        return startJdid;
    }

    public void setStartJdid(String startJdid) {
        this.startJdid = startJdid;
    }

    public String getStartJd() {
        return startJd;
    }

    public void setStartJd(String startJd) {
        this.startJd = startJd;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartAll() {
        return startAll;
    }

    public void setStartAll(String startAll) {
        this.startAll = startAll;
    }

    public String getStartlnglat() {
        return startlnglat;
    }

    public void setStartlnglat(String startlnglat) {
        this.startlnglat = startlnglat;
    }

    public String getEndCityid() {
        return endCityid;
    }

    public void setEndCityid(String endCityid) {
        this.endCityid = endCityid;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getEndSxid() {
        return endSxid;
    }

    public void setEndSxid(String endSxid) {
        this.endSxid = endSxid;
    }

    public String getEndSx() {
        return endSx;
    }

    public void setEndSx(String endSx) {
        this.endSx = endSx;
    }

    public String getEndJdid() {
        return endJdid;
    }

    public void setEndJdid(String endJdid) {
        this.endJdid = endJdid;
    }

    public String getEndJd() {
        return endJd;
    }

    public void setEndJd(String endJd) {
        this.endJd = endJd;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndAll() {
        return endAll;
    }

    public void setEndAll(String endAll) {
        this.endAll = endAll;
    }

    public String getEndlnglat() {
        return endlnglat;
    }

    public void setEndlnglat(String endlnglat) {
        this.endlnglat = endlnglat;
    }

    public String getElng() {
        return elng;
    }

    public void setElng(String elng) {
        this.elng = elng;
    }

    public String getElat() {
        return elat;
    }

    public void setElat(String elat) {
        this.elat = elat;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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


    public String getSendStartCityid() {
        return sendStartCityid;
    }

    public void setSendStartCityid(String sendStartCityid) {
        this.sendStartCityid = sendStartCityid;
    }

    public String getSendStartCity() {
        return sendStartCity;
    }

    public void setSendStartCity(String sendStartCity) {
        this.sendStartCity = sendStartCity;
    }

    public String getSendStartSxid() {
        return sendStartSxid;
    }

    public void setSendStartSxid(String sendStartSxid) {
        this.sendStartSxid = sendStartSxid;
    }

    public String getSendStartSx() {
        return sendStartSx;
    }

    public void setSendStartSx(String sendStartSx) {
        this.sendStartSx = sendStartSx;
    }

    public String getSendStartJdid() {
        return sendStartJdid;
    }

    public void setSendStartJdid(String sendStartJdid) {
        this.sendStartJdid = sendStartJdid;
    }

    public String getSendStartJd() {
        return sendStartJd;
    }

    public void setSendStartJd(String sendStartJd) {
        this.sendStartJd = sendStartJd;
    }

    public String getSendStartAddress() {
        return sendStartAddress;
    }

    public void setSendStartAddress(String sendStartAddress) {
        this.sendStartAddress = sendStartAddress;
    }

    public String getSendStartAll() {
        return sendStartAll;
    }

    public void setSendStartAll(String sendStartAll) {
        this.sendStartAll = sendStartAll;
    }

    public String getSendStartlnglat() {
        return sendStartlnglat;
    }

    public void setSendStartlnglat(String sendStartlnglat) {
        this.sendStartlnglat = sendStartlnglat;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendEndCityid() {
        return sendEndCityid;
    }

    public void setSendEndCityid(String sendEndCityid) {
        this.sendEndCityid = sendEndCityid;
    }

    public String getSendEndCity() {
        return sendEndCity;
    }

    public void setSendEndCity(String sendEndCity) {
        this.sendEndCity = sendEndCity;
    }

    public String getSendEndSxid() {
        return sendEndSxid;
    }

    public void setSendEndSxid(String sendEndSxid) {
        this.sendEndSxid = sendEndSxid;
    }

    public String getSendEndSx() {
        return sendEndSx;
    }

    public void setSendEndSx(String sendEndSx) {
        this.sendEndSx = sendEndSx;
    }

    public String getSendEndJdid() {
        return sendEndJdid;
    }

    public void setSendEndJdid(String sendEndJdid) {
        this.sendEndJdid = sendEndJdid;
    }

    public String getSendEndJd() {
        return sendEndJd;
    }

    public void setSendEndJd(String sendEndJd) {
        this.sendEndJd = sendEndJd;
    }

    public String getSendEndAddress() {
        return sendEndAddress;
    }

    public void setSendEndAddress(String sendEndAddress) {
        this.sendEndAddress = sendEndAddress;
    }

    public String getSendEndAll() {
        return sendEndAll;
    }

    public void setSendEndAll(String sendEndAll) {
        this.sendEndAll = sendEndAll;
    }

    public String getSendEndlnglat() {
        return sendEndlnglat;
    }

    public void setSendEndlnglat(String sendEndlnglat) {
        this.sendEndlnglat = sendEndlnglat;
    }

    public String getSendEndMessages() {
        return sendEndMessages;
    }

    public void setSendEndMessages(String sendEndMessages) {
        this.sendEndMessages = sendEndMessages;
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

    /**
     * Returns 0 when no count has been set, since the field is a primitive int.
     */
    public int getAdultTravelSum() {
        return adultTravelSum;
    }

    /**
     * Any int is accepted, including 0 or a negative value; no range is enforced.
     */
    public void setAdultTravelSum(int adultTravelSum) {
        this.adultTravelSum = adultTravelSum;
    }

    public int getChildrenTravelSum() {
        return childrenTravelSum;
    }

    /**
     * The same rules as the adult count apply: no range check, and 0 by default.
     */
    public void setChildrenTravelSum(int childrenTravelSum) {
        this.childrenTravelSum = childrenTravelSum;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }
}
