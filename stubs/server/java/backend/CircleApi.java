/*
 * Part of the backend stand-in (see Backend): the logistics circle: posts and replies.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

class CircleApi {
    static void register(Backend b) {
        Store s = b.store;
        b.route("/Resources/GetLogistics_circle", r -> {
            List<JSONObject> rows = Store.where(s.rows("circle_posts"), r, "resourcePlatform=nvc_resource_node", "UserId=i_ui_identifier");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject post : rows) {
                out.add(post(s, post));
            }
            out.sort(Comparator.comparing((JSONObject o) -> o.getString("nvc_publish_time")).reversed());
            return page(out, r);
        });
        b.route("/Resources/GetLogistics_circleInfo", r -> {
            JSONObject post = s.find("circle_posts", "i_lc_identifier", r.intOr("resourceid", 0));
            return post == null ? fail("该信息不存在") : ok(post(s, post));
        });
        b.route("/Resources/GetInformation_reply", r -> {
            List<JSONObject> rows = Store.where(s.rows("circle_replies"), r, "resourcePlatform=nvc_resource_platform",
                    "i_r_identifier=i_information_id", "UserId=i_ui_identifier");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject reply : rows) {
                JSONObject row = (JSONObject) reply.clone();
                JSONObject user = s.find("users", "UserId", row.getIntValue("i_ui_identifier"));
                row.put("nvc_business_logo", user == null ? "" : user.getString("CompanyLogo"));
                out.add(row);
            }
            out.sort(Comparator.comparing((JSONObject o) -> o.getString("nvc_reply_time")).reversed());
            return page(out, r);
        });
        b.route("/Resources/SaveLogistics_circle_reply", r -> {
            JSONObject post = s.find("circle_posts", "i_lc_identifier", r.intOr("i_information_id", 0));
            if (post == null) {
                return fail("该信息不存在");
            }
            if (!r.has("i_ui_identifier") || s.find("users", "UserId", r.intOr("i_ui_identifier", 0)) == null) {
                return fail("请先登录");
            }
            if (!r.has("nvc_reply_description")) {
                return fail("请输入回复内容");
            }
            JSONObject reply = new JSONObject(true);
            synchronized (s.table("circle_replies")) {
                reply.put("i_lcr_identifier", s.nextId("circle_replies", "i_lcr_identifier"));
                reply.put("i_information_id", post.getIntValue("i_lc_identifier"));
                reply.put("i_publish_type", r.intOr("i_publish_type", post.getIntValue("i_publish_type")));
                reply.put("i_ui_identifier", r.intOr("i_ui_identifier", 0));
                reply.put("nvc_phone", r.str("nvc_phone"));
                reply.put("nvc_reply_description", r.str("nvc_reply_description").trim());
                reply.put("nvc_reply_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                reply.put("nvc_resource_platform", r.str("nvc_resource_platform"));
                s.table("circle_replies").add(reply);
            }
            return ok("回复成功", reply.getIntValue("i_lcr_identifier"));
        });
    }

    /** A post as the app reads it: the poster's phone and logo, and its replies counted. */
    private static JSONObject post(Store s, JSONObject post) {
        JSONObject out = (JSONObject) post.clone();
        JSONObject user = s.find("users", "UserId", post.getIntValue("i_ui_identifier"));
        out.put("nvc_mobile", user == null ? "" : user.getString("PhoneNumber"));
        out.put("nvc_business_logo", user == null ? "" : user.getString("CompanyLogo"));
        int count = 0;
        for (JSONObject reply : s.rows("circle_replies")) {
            if (reply.getIntValue("i_information_id") == post.getIntValue("i_lc_identifier")) {
                count++;
            }
        }
        out.put("replycount", count);
        return out;
    }
}
