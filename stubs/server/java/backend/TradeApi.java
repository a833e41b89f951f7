/*
 * Part of the backend stand-in (see Backend): goods, capacity and contract trades, messages, regions,
 * demands about resources.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

class TradeApi {
    /** The region ids that the trade lists filter by. */
    static final String[] REGIONS = {"i_originating_province_identifier", "i_originating_city_identifier",
            "i_originating_county_identifier", "i_destination_province_identifier", "i_destination_city_identifier",
            "i_destination_county_identifier"};

    static void register(Backend b) {
        Store s = b.store;
        b.route("/Home/GetProvince", r -> ok(s.rows("provinces")));
        b.route("/Home/GetCity", r -> ok(Store.where(s.rows("cities"), r, "i_p_identifier")));
        b.route("/Home/GetCounty", r -> ok(Store.where(s.rows("counties"), r, "i_c_identifier")));

        b.route("/Trade/GetSupplyTradeList", r -> {
            List<JSONObject> rows = trades(s.rows("supply_trades"), r);
            rows = Store.where(rows, r, "i_gc_identifier", "i_gt_identifier", "i_tt_identifier", "i_cl_identifier", "i_cm_identifier");
            rows = Store.search(rows, r.str("key"), "nvc_commodity_name");
            rows = Store.dated(rows, r, "nvc_send_time", "SendStart", "SendEnd");
            rows = Store.between(rows, r, "nvc_weight_volume", "MinWeight", "MaxWeight");
            return page(rows, r);
        });
        b.route("/Trade/GetCapacityTradeList", r -> {
            List<JSONObject> rows = trades(s.rows("capacity_trades"), r);
            rows = Store.where(rows, r, "i_gt_identifier", "i_tt_identifier", "i_cl_identifier", "i_cm_identifier");
            rows = Store.search(rows, r.str("key"), "nvc_originating", "nvc_orginating_detail_address", "nvc_destination",
                    "nvc_destination_detail_address");
            rows = Store.dated(rows, r, "nvc_depart_time", "StartTime", "EndTime");
            rows = Store.between(rows, r, "d_residual_capacity", "Minresidual", "Maxresidual");
            return page(rows, r);
        });
        b.route("/Trade/GetSupplyTradeInfo", r -> detail(s, "supply_trades", "i_st_identifier", r.intOr("sid", 0)));
        b.route("/Trade/GetCapacityTradeInfo", r -> detail(s, "capacity_trades", "i_ct_identifier", r.intOr("cid", 0)));

        b.route("/Trade/SaveCapacityTransaction", r -> {
            JSONObject user = s.find("users", "UserId", r.intOr("i_ui_identifier", 0));
            if (user == null) {
                return fail("请先登录");
            }
            if (!r.has("i_originating_province_identifier") || !r.has("i_destination_province_identifier")
                    || !r.has("dt_depart_time") || !r.has("d_residual_capacity") || !r.has("nvc_contact_phone")) {
                return fail("请填写完整的运力信息");
            }
            int id = r.intOr("i_ct_identifier", 0);
            JSONObject row = id == 0 ? new JSONObject() : s.find("capacity_trades", "i_ct_identifier", id);
            if (row == null || id != 0 && row.getIntValue("i_ui_identifier") != user.getIntValue("UserId")) {
                return fail("运力信息不存在");
            }
            for (Map.Entry<String, String> p : r.params.entrySet()) {
                String k = p.getKey();
                if (!k.equals("token") && !k.equals("nodeType") && !k.equals("i_ct_identifier")) {
                    row.put(k, k.startsWith("i_") || k.startsWith("d_") ? (Object) r.intOr(k, 0) : p.getValue());
                }
            }
            row.put("nvc_depart_time", r.str("dt_depart_time"));
            row.put("nvc_Company", user.getString("CompanyName"));
            row.put("is_delete", false);
            row.put("dt_publish_time", now());
            if (id == 0) {
                synchronized (s.table("capacity_trades")) {
                    row.put("i_ct_identifier", s.nextId("capacity_trades", "i_ct_identifier"));
                    s.table("capacity_trades").add(row);
                }
            }
            return ok(id == 0 ? "发布成功" : "修改成功", row.getIntValue("i_ct_identifier"));
        });
        b.route("/Trade/DelSupplyAll", r -> delete(s, "supply_trades", "i_st_identifier", r.str("ids")));
        b.route("/Trade/DelCapacityAll", r -> delete(s, "capacity_trades", "i_ct_identifier", r.str("ids")));
        b.route("/Trade/ResendGoodsTransaction", r -> resend(s, "supply_trades", "i_st_identifier", r.intOr("sid", 0), r));
        b.route("/Trade/ResendCapacityTransaction", r -> resend(s, "capacity_trades", "i_ct_identifier", r.intOr("cid", 0), r));

        b.route("/TrackBrokerApp/GettSupplyTradeList", r -> {
            List<JSONObject> rows = Store.where(s.rows("contract_trades"), r, "resourcePlatform");
            rows = Store.search(rows, r.str("key"), "nvc_commodity_name");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject row : rows) {
                JSONObject trade = (JSONObject) row.clone();
                // a carrier may view the goods when the shipper has qualified it for this trade
                trade.put("IsViewGoods", r.has("CarrierId") && row.getJSONArray("carrierIds").contains(r.intOr("CarrierId", 0)));
                trade.remove("carrierIds");
                out.add(trade);
            }
            return page(out, r);
        });
        b.route("/TrackBrokerApp/GettSupplyTradeDetail", r -> {
            JSONObject row = s.find("contract_trades", "i_st_identifier", r.intOr("stId", 0));
            if (row == null) {
                return fail("合同交易不存在");
            }
            JSONObject trade = (JSONObject) row.clone();
            trade.remove("carrierIds");
            return ok(trade);
        });
        b.route("/TrackBrokerApp/PieceSupplyTradeDetail", r -> {
            JSONObject t = s.find("contract_trades", "i_st_identifier", r.intOr("stId", 0));
            String body = t == null ? "<p>合同交易不存在</p>" : "<h3>" + t.getString("nvc_commodity_name") + "</h3>"
                    + "<p>" + t.getString("originProvince") + t.getString("originCity") + t.getString("originCounty") + " → "
                    + t.getString("destinationProvince") + t.getString("destinationCity") + t.getString("destinationCounty") + "</p>"
                    + "<p>货量：" + t.getString("nvc_weight_volume") + (t.getIntValue("i_wvu_identifier") == 1 ? "吨" : "方") + "，"
                    + t.getString("nvc_transport_type") + "，" + t.getString("nvc_car_model") + " " + t.getString("nvc_car_long") + "</p>"
                    + "<p>发货：" + t.getString("nvc_send_time") + "　截止：" + t.getString("nvc_end_time") + "</p>"
                    + "<p>" + t.getString("nvc_supply_details") + "</p>";
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>合同交易详情</title></head><body>" + body + "</body></html>";
            return new Backend.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });

        b.route("/TrackBrokerApp/GetMessageList", r -> {
            List<JSONObject> rows = Store.where(s.rows("messages"), r, "userId", "messageType");
            // message: how many messages the user has, against which the app compares the count it has seen
            return Backend.envelope(1, String.valueOf(rows.size()), rows, rows.size());
        });

        b.route("/Resources/SaveSubmitDemand", r -> {
            for (String field : new String[]{"i_source_type", "i_iogistics_identifier", "nvc_demand_content", "nvc_company_name",
                    "nvc_contact", "nvc_phone"}) {
                if (!r.has(field)) {
                    return fail("需求信息不完整");
                }
            }
            JSONObject demand = new JSONObject(true);
            demand.putAll(r.params);
            demand.put("dt_create_time", now());
            synchronized (s.table("demands")) {
                demand.put("i_sd_identifier", s.nextId("demands", "i_sd_identifier"));
                s.table("demands").add(demand);
            }
            return ok("提交成功", null);
        });
    }

    /** Trades of the platform asked for, not deleted, filtered by region ids, last published first; mine only when i_ui_identifier is sent. */
    static List<JSONObject> trades(List<JSONObject> rows, Request r) {
        rows = Store.where(rows, r, "resourcePlatform", "i_ui_identifier");
        rows = Store.where(rows, r, REGIONS);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            if (!row.getBooleanValue("is_delete")) {
                out.add(row);
            }
        }
        out.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.getOrDefault("dt_publish_time", ""))).reversed());
        return out;
    }

    private static Object detail(Store s, String table, String idField, int id) {
        JSONObject row = s.find(table, idField, id);
        return row == null || row.getBooleanValue("is_delete") ? fail("信息不存在或已删除") : ok(row);
    }

    /** ids: one id or several, comma-separated. */
    private static Object delete(Store s, String table, String idField, String ids) {
        int done = 0;
        for (String id : (ids == null ? "" : ids).split(",")) {
            JSONObject row = s.find(table, idField, parse(id));
            if (row != null && !row.getBooleanValue("is_delete")) {
                row.put("is_delete", true);
                done++;
            }
        }
        return done == 0 ? fail("信息不存在或已删除") : ok("删除成功", done);
    }

    /** Publishes the user's trade again: it goes back to the top of the lists. */
    private static Object resend(Store s, String table, String idField, int id, Request r) {
        JSONObject row = s.find(table, idField, id);
        if (row == null || row.getBooleanValue("is_delete") || row.getIntValue("i_ui_identifier") != r.intOr("userid", 0)) {
            return fail("信息不存在或已删除");
        }
        row.put("dt_publish_time", now());
        return ok("重新发布成功", null);
    }

    /** An id as sent (e.g. one of a comma list); 0 when it is not a number. */
    static int parse(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
    }
}
