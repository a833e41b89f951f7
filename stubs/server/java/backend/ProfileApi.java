/*
 * Part of the backend stand-in (see Backend): company profile, contacts, feedback.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import static backend.Backend.fail;
import static backend.Backend.ok;

class ProfileApi {
    static void register(Backend b) {
        Store s = b.store;
        b.route("/Home/GetCompanyabstract", r -> {
            JSONObject user = s.find("users", "UserId", r.intOr("userid", 0));
            return user == null ? fail("用户不存在") : ok(user.getString("nvc_company_abstract"));
        });
        b.route("/Home/SaveCompanyabstract", r -> {
            JSONObject user = s.find("users", "UserId", r.intOr("i_ui_identifier", 0));
            if (user == null) {
                return fail("用户不存在");
            }
            user.put("nvc_company_abstract", r.str("nvc_company_abstract"));
            return ok("保存成功", null);
        });
    }
}
