/*
 * Part of the backend stand-in (see Backend): accounts: login, register, driver login, passwords.
 * SMS codes go through Backend.sendCode/useCode (printed to the log as the SMS gateway's stand-in).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static backend.Backend.fail;
import static backend.Backend.ok;

class AccountApi {
    static void register(Backend b) {
        Store s = b.store;
        // user id -> the phone its password-reset code went to
        Map<Integer, String> resetPhones = new ConcurrentHashMap<>();

        b.route("/TrackBrokerApp/SendCode", r -> {
            if (r.str("mobile") == null || !r.str("mobile").matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            b.sendCode(r.str("mobile"));
            return ok("验证码已发送", null);
        });
        b.route("/TrackBrokerApp/Login", r -> {
            JSONObject user = first(s, "users", "UserName", r.str("name"));
            if (user == null) {
                return fail("用户不存在");
            }
            if (!user.getString("PasswordValue").equalsIgnoreCase(String.valueOf(r.str("pwd")))) {
                return fail("密码错误");
            }
            if (!ownsPhone(user, r.str("mobile"))) {
                return fail("手机号与用户不符");
            }
            if (!b.useCode(r.str("mobile"), r.str("code"))) {
                return fail("验证码错误");
            }
            return ok("登录成功", user);
        });
        b.route("/Home/Regisiter", r -> {
            String phone = r.str("mobilePhone");
            if (first(s, "users", "PhoneNumber", phone) != null) {
                return fail("手机号已被注册！");
            }
            if (first(s, "users", "UserName", r.str("username")) != null) {
                return fail("用户名已被注册！");
            }
            if (!b.useCode(phone, r.str("code"))) {
                return fail("验证码错误");
            }
            JSONObject user = new JSONObject(true);
            synchronized (s.table("users")) {
                user.put("UserId", s.nextId("users", "UserId"));
                user.put("UserName", r.str("username"));
                user.put("CompanyName", r.str("companyname"));
                user.put("CooperationType", r.intOr("applyType", 1));
                user.put("IsContractTrade", false);
                user.put("PhoneNumber", phone);
                user.put("nvc_contact", r.str("realName"));
                user.put("nvc_contact_phone", phone);
                user.put("CompanyLogo", "");
                user.put("PasswordValue", md5(r.str("passwordValue")));
                s.table("users").add(user);
            }
            return ok("注册成功", null);
        });
        b.route("/TrackBrokerApp/LoginDriver", r -> {
            JSONObject driver = first(s, "drivers", "nvc_mobile", r.str("mobile"));
            if (driver == null) {
                return fail("该手机号不是司机");
            }
            if (!b.useCode(r.str("mobile"), r.str("code"))) {
                return fail("验证码错误");
            }
            return ok("登录成功", driver);
        });

        // the forgotten password finds the user by name (userid "0"), the change of password by id
        b.route("/Home/ResetPwdSendCode", r -> {
            JSONObject user = r.has("userid") ? s.find("users", "UserId", r.intOr("userid", 0))
                    : first(s, "users", "UserName", r.str("username"));
            if (user == null || !ownsPhone(user, r.str("mobile"))) {
                return fail("用户名或手机号不正确");
            }
            resetPhones.put(user.getIntValue("UserId"), r.str("mobile"));
            b.sendCode(r.str("mobile"));
            JSONObject data = new JSONObject();
            data.put("returnuserid", user.getIntValue("UserId"));
            return ok("验证码已发送", data);
        });
        b.route("/Home/ResetPassword", r -> {
            JSONObject user = s.find("users", "UserId", r.intOr("userid", 0));
            if (user == null) {
                return fail("请先获取验证码");
            }
            if (!b.useCode(resetPhones.get(user.getIntValue("UserId")), r.str("code"))) {
                return fail("验证码错误");
            }
            user.put("PasswordValue", md5(r.str("passwordValue")));
            return ok("密码已重置", null);
        });
        b.route("/Home/SavePassWord", r -> {
            JSONObject user = s.find("users", "UserId", r.intOr("userid", 0));
            if (user == null) {
                return fail("用户不存在");
            }
            if (!ownsPhone(user, r.str("mobilePhone")) || !b.useCode(r.str("mobilePhone"), r.str("code"))) {
                return fail("验证码错误");
            }
            user.put("PasswordValue", md5(r.str("newPasswordValue")));
            return ok("密码已修改", null);
        });
    }

    private static JSONObject first(Store s, String table, String field, String value) {
        for (JSONObject row : s.rows(table)) {
            if (value != null && value.trim().equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** The user's bound phone or first contact's phone. */
    private static boolean ownsPhone(JSONObject user, String phone) {
        return phone != null && (phone.equals(user.getString("PhoneNumber")) || phone.equals(user.getString("nvc_contact_phone")));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
