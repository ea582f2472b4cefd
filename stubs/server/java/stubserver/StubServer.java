// Stand-in for the app's backend: an in-memory server on 127.0.0.1 that answers the app's API
// ({"code":200,"msg":...,"data":...}), seeded from stub-server-seed.json on the class path.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final String UC = "/api/android/appUser";
    static final String SU = "/api/android/appUserCar";
    static final String DCO = "/api/android/appDCarOrder";
    static final String ACA = "/api/android/appCar";
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern PART_FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** A failure answer: its code and msg go to the app. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One API call: the JSON body (or the form fields), the logged-in user, an uploaded file. */
    static class Call {
        JSONObject body = new JSONObject();
        JSONObject user;
        String fileName;
        byte[] file;
        String tokenOut;

        String str(String key) {
            return body.getString(key);
        }

        String need(String key, String msg) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(400, msg);
            }
            return v.trim();
        }
    }

    interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    final JSONObject seed;
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JSONObject> comments = new ArrayList<>();
    final List<JSONObject> advice = new ArrayList<>();
    final SecureRandom random = new SecureRandom();

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final byte[] secret = new byte[32];
    private HttpServer server;

    StubServer(JSONObject seed) {
        this.seed = seed;
        random.nextBytes(secret);
        for (Object u : seed.getJSONArray("users")) {
            JSONObject user = (JSONObject) u;
            users.put(user.getString("uId"), user);
        }
        for (Object o : seed.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            orders.put(order.getString("orderId"), order);
        }
        new Accounts(this).register();
        new Orders(this).register();
    }

    public static StubServer start() throws IOException {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stub-server-seed.json");
        if (in == null) {
            throw new IOException("stub-server-seed.json is not on the class path");
        }
        String text = new String(readAll(in), StandardCharsets.UTF_8);
        StubServer s = new StubServer((JSONObject) relativeDates(JSON.parseObject(text, Feature.OrderedField)));
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start();
        System.out.println(s.baseUrl());
        System.out.println(s.urlsJson());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String urlsJson() {
        JSONObject urls = new JSONObject(true);
        urls.put("uc", new String[]{baseUrl() + UC});
        urls.put("su", new String[]{baseUrl() + SU});
        urls.put("dco", new String[]{baseUrl() + DCO});
        urls.put("aca", new String[]{baseUrl() + ACA});
        urls.put("oss", new String[]{baseUrl()});
        return urls.toJSONString();
    }

    public synchronized String lastCode(String phone, String sendType) {
        return codes.get(phone + "|" + sendType);
    }

    public synchronized List<RecordedRequest> requests() {
        return new ArrayList<>(requests);
    }

    /** The latest request whose path ends with pathSuffix, or null. */
    public synchronized RecordedRequest lastRequest(String pathSuffix) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.endsWith(pathSuffix)) {
                return requests.get(i);
            }
        }
        return null;
    }

    void post(String path, boolean needsLogin, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        if (!needsLogin) {
            open.add(path);
        }
    }

    /** Signs in: the JWT (userId, loginId, iat, exp) and an IM token for the user. */
    JSONObject login(JSONObject user, Call call) throws Exception {
        // Instant, not System.currentTimeMillis: Robolectric fakes the latter in instrumented code.
        Instant now = Instant.now();
        JWTClaimsSet claims = new JWTClaimsSet.Builder()
                .claim("userId", user.getString("uId"))
                .claim("loginId", user.getString("uLoginid"))
                .issueTime(Date.from(now))
                .expirationTime(Date.from(now.plus(30, ChronoUnit.DAYS)))
                .build();
        SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.HS256), claims);
        jwt.sign(new MACSigner(secret));
        String imToken = "im-" + user.getString("uId");
        call.tokenOut = jwt.serialize();
        JSONObject result = new JSONObject(true);
        result.put("token", call.tokenOut);
        result.put("rongCloudToken", imToken);
        result.put("userId", user.getString("uId"));
        return result;
    }

    private JSONObject userForToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        try {
            SignedJWT jwt = SignedJWT.parse(token);
            Date exp = jwt.getJWTClaimsSet().getExpirationTime();
            if (!jwt.verify(new MACVerifier(secret)) || exp == null || exp.toInstant().isBefore(Instant.now())) {
                return null;
            }
            return users.get(jwt.getJWTClaimsSet().getStringClaim("userId"));
        } catch (Exception e) {
            return null;
        }
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) {
            if (u.getString("uLoginid").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    void checkCode(String phone, String sendType, String given) {
        String code = lastCode(phone, sendType);
        if (given == null || code == null || !code.equals(given.trim())) {
            throw new Fail(400, "Wrong or missing verification code");
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            byte[] raw = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), String.join(",", h.getValue()));
            }
            requests.add(new RecordedRequest(ex.getRequestMethod(), path, headers,
                    new String(raw, StandardCharsets.UTF_8)));
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            JSONObject answer = new JSONObject(true);
            if (endpoint == null) {
                answer.put("code", 404);
                answer.put("msg", "Not found");
                send(ex, 404, "application/json; charset=utf-8", answer.toJSONString());
                return;
            }
            Call call = new Call();
            try {
                call.user = userForToken(headers.get("token"));
                if (call.user == null && !open.contains(path)) {
                    throw new Fail(401, "Please log in");
                }
                readBody(call, headers.get("content-type"), raw);
                Object data = endpoint.handle(call);
                answer.put("code", 200);
                answer.put("msg", "success");
                answer.put("data", data);
            } catch (Fail f) {
                answer.put("code", f.code);
                answer.put("msg", f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                answer.put("code", 500);
                answer.put("msg", "Server error");
            }
            System.out.println("[stub-server] POST " + path + " -> " + answer.get("code"));
            if (call.tokenOut != null) {
                ex.getResponseHeaders().add("token", call.tokenOut);
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toJSONString());
        } finally {
            ex.close();
        }
    }

    /** Agreement pages, the pay page and stored files. */
    private void serveGet(HttpExchange ex, String path) throws IOException {
        JSONObject page = seed.getJSONObject("pages").getJSONObject(path.substring(1));
        String query = ex.getRequestURI().getQuery();
        JSONObject order = query == null ? null : orders.get(query.replace("orderId=", ""));
        if (page != null) {
            send(ex, 200, "text/html; charset=utf-8", html(page.getString("title"), page.getString("body")));
        } else if (path.equals("/pay/union") && order != null) {
            send(ex, 200, "text/html; charset=utf-8", html("銀聯在線支付", "訂單 " + order.getString("orderId")
                    + "，金額 MOP" + order.getString("price") + "。銀聯支付網關暫不可用，訂單仍為待付款。"));
        } else if (files.containsKey(path)) {
            if (query != null && query.contains("download")) {
                ex.getResponseHeaders().add("Content-Disposition",
                        "attachment; filename=\"" + path.substring(path.lastIndexOf('/') + 1) + "\"");
            }
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, 200, type == null ? "application/octet-stream" : type, files.get(path));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "Not found");
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h2>" + title + "</h2><p>" + body + "</p></body></html>";
    }

    /** A JSON body, or a multipart form (fields into body, the one file into file). */
    private static void readBody(Call call, String contentType, byte[] raw) {
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(part);
                if (sep < 0 || !name.find() || name.start() > sep) {
                    continue;
                }
                byte[] content = part.substring(sep + 4, Math.max(sep + 4, part.length() - 2))
                        .getBytes(StandardCharsets.ISO_8859_1);
                Matcher fileName = PART_FILE_NAME.matcher(part.substring(0, sep));
                if (fileName.find()) {
                    call.fileName = fileName.group(1);
                    call.file = content;
                } else {
                    call.body.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
        } else if (raw.length > 0) {
            call.body = JSON.parseObject(new String(raw, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Seed strings like "+2 10:30" become that many days from today: "2025-06-03 10:30". */
    private static Object relativeDates(Object value) {
        if (value instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) value).entrySet()) {
                e.setValue(relativeDates(e.getValue()));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.size(); i++) {
                array.set(i, relativeDates(array.get(i)));
            }
        } else if (value instanceof String && ((String) value).matches("[+-]\\d+ \\d\\d:\\d\\d(:\\d\\d)?")) {
            String s = (String) value;
            int space = s.indexOf(' ');
            return LocalDate.now().plusDays(Integer.parseInt(s.substring(0, space).replace("+", "")))
                    + s.substring(space);
        }
        return value;
    }
}
