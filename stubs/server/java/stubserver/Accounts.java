// Stand-in for the app's backend: account endpoints (login, codes, register, passwords, profile,
// notices), feedback and the avatar upload.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static stubserver.StubServer.ACA;
import static stubserver.StubServer.UC;

class Accounts {
    private static final List<String> PROFILE_KEYS =
            Arrays.asList("uNickname", "uSex", "uAge", "uEmail", "uSignature", "uHeadportrait");

    private final StubServer s;

    Accounts(StubServer s) {
        this.s = s;
    }

    void register() {
        s.post(UC + "/login", false, c -> {
            JSONObject user = s.userByPhone(c.need("uLoginid", "Please enter phone number and password"));
            String password = c.need("uPassword", "Please enter phone number and password");
            if (user == null || !password.equals(user.getString("uPassword"))) {
                throw new StubServer.Fail(401, "Wrong phone number or password");
            }
            return s.login(user, c);
        });
        s.post(UC + "/getVCode", false, c -> {
            String phone = c.need("phone", "Please enter the phone number");
            String type = c.need("sendType", "Unknown send type");
            boolean known = s.userByPhone(phone) != null;
            if (!type.matches("A[012]")) {
                throw new StubServer.Fail(400, "Unknown send type");
            } else if (type.equals("A1") && !known) {
                throw new StubServer.Fail(404, "Unknown user");
            } else if (!type.equals("A1") && known) {
                throw new StubServer.Fail(400, "This phone number is already registered");
            }
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.codes.put(phone + "|" + type, code);
            System.out.println("[stub-server] code for " + phone + " (" + type + "): " + code);
            return null;
        });
        s.post(UC + "/register", false, c -> {
            String phone = c.need("uLoginid", "Please enter the phone number");
            String password = password(c.str("uPassword"));
            if (s.userByPhone(phone) != null) {
                throw new StubServer.Fail(400, "This phone number is already registered");
            }
            s.checkCode(phone, "A0", c.str("verificationCode"));
            JSONObject user = new JSONObject(true);
            int id = 10001;
            while (s.users.containsKey(String.valueOf(id))) {
                id++;
            }
            user.put("uId", String.valueOf(id));
            user.put("uLoginid", phone);
            user.put("uLoginCode", countryCode(c.str("uLoginCode")));
            user.put("uPassword", password);
            user.put("uNickname", "用戶" + phone.substring(Math.max(0, phone.length() - 4)));
            s.users.put(user.getString("uId"), user);
            return s.login(user, c);
        });
        s.post(UC + "/forgetupdatePassWord", false, c -> {
            JSONObject user = s.userByPhone(c.need("uLoginid", "Please enter the phone number"));
            if (user == null) {
                throw new StubServer.Fail(404, "Unknown user");
            }
            String password = password(c.str("uPassword"));
            s.checkCode(user.getString("uLoginid"), "A1", c.str("verificationCode"));
            user.put("uPassword", password);
            return null;
        });
        // Two callers: {uPassword, newUPassword} (old password) and
        // {uId, newUPassword, uLoginid, verificationCode} (code of type A1).
        s.post(UC + "/updatePassword", true, c -> {
            String password = password(c.str("newUPassword"));
            if (c.body.containsKey("verificationCode")) {
                s.checkCode(c.user.getString("uLoginid"), "A1", c.str("verificationCode"));
            } else if (!c.user.getString("uPassword").equals(c.str("uPassword"))) {
                throw new StubServer.Fail(400, "Wrong old password");
            }
            c.user.put("uPassword", password);
            return null;
        });
        s.post(UC + "/getYhUserById", true, c -> userInfo(c.user));
        s.post(UC + "/updateYhUserById", true, c -> {
            for (String key : PROFILE_KEYS) {
                if (c.body.containsKey(key)) {
                    c.user.put(key, c.str(key));
                }
            }
            return userInfo(c.user);
        });
        s.post(UC + "/updateMobil", true, c -> {
            String phone = c.need("uLoginid", "Please enter the phone number");
            if (s.userByPhone(phone) != null) {
                throw new StubServer.Fail(400, "This phone number is already registered");
            }
            s.checkCode(phone, "A2", c.str("verificationCode"));
            c.user.put("uLoginid", phone);
            if (c.str("uLoginCode") != null) {
                c.user.put("uLoginCode", countryCode(c.str("uLoginCode")));
            }
            return null;
        });
        s.post(UC + "/viewSysNotice", true, c -> s.seed.getJSONArray("notices"));
        s.post(ACA + "/addAdvicetable", true, c -> {
            JSONObject advice = new JSONObject(true);
            advice.put("userId", c.user.getString("uId"));
            advice.put("content", c.need("content", "Please enter your feedback"));
            advice.put("mode", c.str("mode"));
            advice.put("time", StubServer.now());
            s.advice.add(advice);
            return null;
        });
        // Multipart {uId, type, file}; answers {"url": "/files/..."} under the oss root.
        s.post("/uploaduheadportrait", true, c -> {
            if (c.file == null || c.file.length == 0) {
                throw new StubServer.Fail(400, "Please choose a picture");
            }
            String name = c.fileName == null ? "" : c.fileName.toLowerCase();
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String path = "/files/head-" + c.user.getString("uId") + "-" + UUID.randomUUID() + ext;
            s.files.put(path, c.file);
            JSONObject result = new JSONObject();
            result.put("url", path);
            return result;
        });
    }

    private static String password(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            throw new StubServer.Fail(400, "Password must be 6 to 16 characters");
        }
        return password;
    }

    // Country codes are kept without a leading "+": register sends "853", a phone change "+853".
    private static String countryCode(String code) {
        return code == null ? null : code.replaceFirst("^\\+", "");
    }

    private static JSONObject userInfo(JSONObject user) {
        JSONObject info = (JSONObject) user.clone();
        info.remove("uPassword");
        return info;
    }
}
