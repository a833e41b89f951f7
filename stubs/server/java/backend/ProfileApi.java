/*
 * Part of the backend stand-in (see Backend): company profile, business types, image upload,
 * contacts, feedback.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

class ProfileApi {
    static final String[] CONTACT_FIELDS = {"nvc_contact", "nvc_department", "nvc_post", "nvc_mobile", "nvc_phone",
            "nvc_fax", "nvc_mail", "nvc_qq"};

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

        b.route("/Home/GetExtendedUser", r -> {
            JSONObject user = s.find("users", "UserId", r.intOr("userid", 0));
            if (user == null) {
                return fail("用户不存在");
            }
            JSONObject info = (JSONObject) user.clone();
            info.remove("PasswordValue");
            return ok(info);
        });
        b.route("/Home/SaveExtendedUser", r -> {
            JSONObject user = s.find("users", "UserId", r.intOr("i_ui_identifier", 0));
            if (user == null) {
                return fail("用户不存在");
            }
            if (!r.has("nvc_company")) {
                return fail("请输入企业名称");
            }
            JSONObject first = s.find("business_types1", "id", r.intOr("i_btfl_identifier", 0));
            JSONObject second = s.find("business_types2", "id", r.intOr("i_btsl_identifier", 0));
            if (r.has("i_btfl_identifier") && (first == null || second == null
                    || second.getIntValue("i_btfl_identifier") != first.getIntValue("id"))) {
                return fail("企业类型不存在");
            }
            JSONObject province = s.find("provinces", "id", r.intOr("i_p_identifier", 0));
            JSONObject city = s.find("cities", "id", r.intOr("i_c_identifier", 0));
            JSONObject county = s.find("counties", "id", r.intOr("i_co_identifier", 0));
            if (r.has("i_p_identifier") && (province == null || city == null || county == null)) {
                return fail("地区不存在");
            }
            user.put("CompanyName", r.str("nvc_company").trim());
            if (r.has("nvc_business_logo")) {
                user.put("CompanyLogo", r.str("nvc_business_logo"));
            }
            if (first != null) {
                user.put("i_btfl_identifier", first.get("id"));
                user.put("BusinessTypeFirstName", first.get("name"));
                user.put("i_btsl_identifier", second.get("id"));
                user.put("BusinessTypeSecondName", second.get("name"));
            }
            if (province != null) {
                user.put("i_p_identifier", province.get("id"));
                user.put("ProName", province.get("name"));
                user.put("i_c_identifier", city.get("id"));
                user.put("CityName", city.get("name"));
                user.put("i_co_identifier", county.get("id"));
                user.put("DistrictName", county.get("name"));
                user.put("nvc_address", "" + province.get("name") + city.get("name") + county.get("name"));
            }
            if (r.has("nvc_baidu_map_x")) {
                user.put("nvc_baidu_map_x", r.doubleOr("nvc_baidu_map_x", 0));
                user.put("nvc_baidu_map_y", r.doubleOr("nvc_baidu_map_y", 0));
            }
            user.put("PostCode", r.str("nvc_post_code"));
            user.put("WebSite", r.str("nvc_pc_address"));
            user.put("DetailAddress", r.str("nvc_detailed_address"));
            return ok("保存成功", user);
        });

        b.route("/Home/GetBusinessTypeFirstLevel", r -> ok(s.rows("business_types1")));
        b.route("/Home/GetBusinessTypeSecondLevelByID", r -> ok(Store.where(s.rows("business_types2"), r, "i_btfl_identifier")));

        b.route("/Trade/UploadImg", r -> {
            List<Request.Upload> files = r.files.get("createimg");
            return files == null || files.isEmpty() ? fail("请选择图片") : ok("上传成功", s.keep(r.host, files.get(0)));
        });

        b.route("/Home/GetContactInformation", r -> {
            int userId = r.intOr("UserId", 0);
            List<JSONObject> rows = s.rows("contacts").stream().filter(c -> c.getIntValue("i_ui_identifier") == userId)
                    .sorted(Comparator.comparing((JSONObject c) -> !c.getBooleanValue("is_first_contact"))
                            .thenComparing(c -> c.getIntValue("i_ct_identifier")))
                    .collect(Collectors.toList());
            return page(rows, r);
        });
        b.route("/Home/SaveContactType", r -> {
            JSONObject user = s.find("users", "UserId", r.intOr("i_ui_identifier", 0));
            if (user == null) {
                return fail("用户不存在");
            }
            JSONObject contact;
            if (r.has("i_ct_identifier")) {
                contact = s.find("contacts", "i_ct_identifier", r.intOr("i_ct_identifier", 0));
                if (contact == null || contact.getIntValue("i_ui_identifier") != user.getIntValue("UserId")) {
                    return fail("联系人不存在");
                }
            } else {
                contact = new JSONObject(true);
                synchronized (s.table("contacts")) {
                    contact.put("i_ct_identifier", s.nextId("contacts", "i_ct_identifier"));
                    contact.put("i_ui_identifier", user.get("UserId"));
                    s.table("contacts").add(contact);
                }
            }
            for (String field : CONTACT_FIELDS) {
                contact.put(field, r.str(field) == null ? "" : r.str(field).trim());
            }
            contact.put("is_show", "true".equals(r.str("is_show")));
            // the user always has one first contact: it gives up the role only to another contact
            if ("true".equals(r.str("is_first_contact"))) {
                for (JSONObject other : s.rows("contacts")) {
                    if (other.getIntValue("i_ui_identifier") == user.getIntValue("UserId")) {
                        other.put("is_first_contact", other == contact);
                    }
                }
            }
            if (contact.getBooleanValue("is_first_contact")) {
                user.put("ContactID", contact.get("i_ct_identifier"));
                user.put("nvc_contact", contact.get("nvc_contact"));
                user.put("nvc_contact_phone", contact.get("nvc_mobile"));
            }
            return ok("保存成功", null);
        });
        b.route("/Home/DelContact_type", r -> {
            List<JSONObject> doomed = new ArrayList<>();
            for (String id : String.valueOf(r.str("ids")).split(",")) {
                JSONObject contact = s.find("contacts", "i_ct_identifier", TradeApi.parse(id));
                if (contact == null) {
                    return fail("联系人不存在");
                }
                if (contact.getBooleanValue("is_first_contact")) {
                    return ok("第一联系人不能删除", null);
                }
                doomed.add(contact);
            }
            s.table("contacts").removeAll(doomed);
            return ok("删除成功", null);
        });

        b.route("/Resources/SaveFeedback_problem", r -> {
            if (!r.has("nvc_demand_content")) {
                return fail("请输入问题描述");
            }
            JSONObject feedback = new JSONObject(true);
            feedback.putAll(r.params);
            feedback.remove("token");
            s.table("feedback").add(feedback);
            return ok("提交成功，感谢您的反馈", null);
        });
    }
}
