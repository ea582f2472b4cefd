// Stand-in for the app's backend: order endpoints (create and price, lists, payment, refunds,
// comments, receipts), the version and the suspension dates.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.StubServer.DCO;
import static stubserver.StubServer.SU;

class Orders {
    /** Keys of the app's order payload that the order keeps as they are. */
    private static final List<String> ORDER_KEYS = Arrays.asList("startAddress", "endAddress", "messages",
            "tel", "useDateSum", "flight", "sendStartAddress", "sendEndAddress", "airport", "contacts",
            "mailbox", "adultTravelSum", "childrenTravelSum", "startlnglat", "endlnglat", "sendStartlnglat",
            "sendEndlnglat", "couponId", "sendStartSxid");
    private static final List<String> TIME_KEYS = Arrays.asList("useStartTime", "useEndTime", "sendTime");
    private static final List<String> REFUND_STATUSES = Arrays.asList("25", "26", "27", "28", "30");

    private final StubServer s;
    private int nextOrder;

    Orders(StubServer s) {
        this.s = s;
        nextOrder = 100001 + s.orders.size();
    }

    void register() {
        s.post(SU + "/AddYhCarUserorders", true, c -> {
            String type = c.need("types", "Unknown order type");
            JSONObject prices = s.seed.getJSONObject("prices");
            if (!prices.containsKey(type)) {
                throw new StubServer.Fail(400, "Unknown order type");
            }
            c.need("useStartTime", "Please choose the time of use");
            c.need("contacts", "Please enter the contact name");
            c.need("tel", "Please enter the contact phone");
            int hours = c.body.getIntValue("useDateSum");
            JSONObject order = new JSONObject(true);
            String id = "YH" + nextOrder++;
            order.put("orderId", id);
            order.put("userId", c.user.getString("uId"));
            order.put("types", Integer.parseInt(type));
            order.put("price", prices.getIntValue(type) + hours * s.seed.getIntValue("pricePerHour"));
            for (String key : ORDER_KEYS) {
                if (c.body.get(key) != null) {
                    order.put(key, c.body.get(key));
                }
            }
            for (String key : TIME_KEYS) {
                if (c.str(key) != null) {
                    order.put(key, localTime(c.str(key)));
                }
            }
            order.put("addtime", StubServer.now());
            setStatus(order, "0");
            s.orders.put(id, order);
            JSONObject result = new JSONObject(true);
            result.put("price", order.getString("price"));
            result.put("orderId", id);
            return result.toJSONString();
        });
        s.post(SU + "/YhCarUserordersViewList", true, c -> {
            String status = c.need("orderstatus", "Unknown order status");
            return list(c, o -> status.equals(o.getString("orderstatus")));
        });
        s.post(SU + "/refundList", true, c -> list(c,
                o -> c.body.getBooleanValue("isRefund") == REFUND_STATUSES.contains(o.getString("status"))));
        s.post(SU + "/SubmitYhCarUserorders", true, c -> {
            JSONObject order = own(c, c.str("orderId"));
            if (!"0".equals(order.getString("orderstatus"))) {
                throw new StubServer.Fail(400, "This order cannot be paid");
            }
            String channel = c.str("channel") == null ? "" : c.str("channel");
            JSONObject pay = new JSONObject(true);
            switch (channel) {
                case "":    // pay at service
                    setStatus(order, "10");
                    break;
                case "ICBCOnlinePosOrder":
                    pay.put("payUrl", s.baseUrl() + "/pay/union?orderId=" + order.getString("orderId"));
                    break;
                case "aliPay":
                case "weChat":
                case "mPay":
                    // The order text that the payment SDK gets; the order stays unpaid until it pays.
                    JSONObject text = new JSONObject(true);
                    text.put("orderId", order.getString("orderId"));
                    text.put("amount", order.getString("price"));
                    text.put("currency", "MOP");
                    text.put("channel", channel);
                    pay.put("payUrl", text.toJSONString());
                    pay.put("payPackage", channel);
                    break;
                default:
                    throw new StubServer.Fail(400, "Unknown payment method");
            }
            return pay;
        });
        s.post(SU + "/refundOrder", true, c -> {
            JSONObject order = own(c, c.str("orderId"));
            if (!Arrays.asList("10", "5").contains(order.getString("status"))) {
                throw new StubServer.Fail(400, "This order cannot be refunded");
            }
            order.put("status", "25");
            order.put("refundMessage", c.str("refundMessage"));
            order.put("sendStartSxid", c.str("refundMessage"));
            order.put("refundAmount", order.getString("price"));
            order.put("applyTime", String.valueOf(Instant.now().toEpochMilli()));
            return null;
        });
        s.post(SU + "/userComment", true, c -> {
            JSONObject order = own(c, c.str("orderid"));
            if (!"4".equals(order.getString("orderstatus"))) {
                throw new StubServer.Fail(400, "Only completed orders can be rated");
            }
            int star = c.body.getIntValue("star");
            if (star < 1 || star > 5) {
                throw new StubServer.Fail(400, "Please give 1 to 5 stars");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("orderid", order.getString("orderId"));
            comment.put("userid", c.user.getString("uId"));
            comment.put("star", star);
            comment.put("comment", c.str("comment"));
            comment.put("time", StubServer.now());
            s.comments.add(comment);
            return null;
        });
        s.post(SU + "/getVersion", false, c -> {
            JSONObject version = s.seed.getJSONObject("version");
            JSONObject result = new JSONObject(true);
            result.put("version", version.getString("version"));
            result.put("downloadUrl", s.baseUrl() + version.getString("downloadPath"));
            return result;
        });
        s.post(SU + "/GetSuspensionDate", false, c -> {
            JSONArray dates = new JSONArray();
            for (Object days : s.seed.getJSONArray("suspensionDays")) {
                LocalDate d = LocalDate.now().plusDays(((Number) days).longValue());
                dates.add(d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth());
            }
            return dates;
        });
        s.post(DCO + "/GetYhCarUserorders", true, c -> out(own(c, c.str("orderId"))));
        s.post(DCO + "/createPDf", true, c -> {
            JSONObject order = own(c, c.str("orderId"));
            if ("0".equals(order.getString("orderstatus"))) {
                throw new StubServer.Fail(400, "This order is not paid");
            }
            String path = "/files/receipt-" + order.getString("orderId") + ".pdf";
            s.files.put(path, ReceiptPdf.of(
                    "Receipt",
                    "Order: " + order.getString("orderId"),
                    "Service type: " + order.getString("types"),
                    "Time of use: " + order.getString("useStartTime"),
                    "Amount: MOP " + order.getString("price"),
                    "Issued: " + StubServer.now()));
            JSONObject result = new JSONObject(true);
            result.put("url", s.baseUrl() + path);
            result.put("downloadUrl", s.baseUrl() + path + "?download=1");
            return result;
        });
    }

    private JSONObject own(StubServer.Call c, String orderId) {
        JSONObject order = orderId == null ? null : s.orders.get(orderId);
        if (order == null || !order.getString("userId").equals(c.user.getString("uId"))) {
            throw new StubServer.Fail(404, "Order not found");
        }
        return order;
    }

    /** The user's orders that match, newest first, one page: limit per page, offset = page (from 1). */
    private JSONObject list(StubServer.Call c, Predicate<JSONObject> filter) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject o : s.orders.values()) {
            if (o.getString("userId").equals(c.user.getString("uId")) && filter.test(o)) {
                all.add(0, out(o));
            }
        }
        int limit = Math.max(1, c.body.getIntValue("limit"));
        int from = Math.min(all.size(), (Math.max(1, c.body.getIntValue("offset")) - 1) * limit);
        JSONObject result = new JSONObject(true);
        result.put("count", all.size());
        result.put("yhCarUserordersList", all.subList(from, Math.min(all.size(), from + limit)));
        return result;
    }

    private void setStatus(JSONObject order, String status) {
        order.put("orderstatus", status);
        order.put("status", status);
        order.put("orderstatuscopy", s.seed.getJSONObject("statusText").getString(status));
    }

    private static JSONObject out(JSONObject order) {
        JSONObject copy = (JSONObject) order.clone();
        copy.remove("userId");
        return copy;
    }

    /** "2025-06-03T10:30:00+08:00" (what the app sends) becomes "2025-06-03 10:30" in Macau time. */
    private static String localTime(String time) {
        try {
            return OffsetDateTime.parse(time).atZoneSameInstant(ZoneOffset.ofHours(8))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            return time;
        }
    }
}
