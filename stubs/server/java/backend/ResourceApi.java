/*
 * Part of the backend stand-in (see Backend): warehouses for rent and wanted, parks, express, fast freight, dedicated lines.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

class ResourceApi {
    private static final String[] REGION = {"i_p_identifier", "i_c_identifier", "i_co_identifier"};
    private static final String[] STORAGE = {"i_st_identifier", "i_bs_identifier", "i_ms_identifier", "i_gg_identifier", "nvc_sc"};

    static void register(Backend b) {
        kind(b, "LeaseWarehouseSource", "lease_warehouses", "i_wr_identifier", "value", new String[]{"nvc_title"},
                cat(cat(REGION, STORAGE), "UserId=i_ui_identifier"), "d_idle_area", "d_idle_area_begin", "d_idle_area_end",
                "d_minimum_area", "d_minimum_area_begin", "d_minimum_area_end", "d_rent", "d_rent_begin", "d_rent_end");
        kind(b, "WantWwarehouse", "want_warehouses", "i_wws_identifier", "Title", new String[]{"nvc_title"},
                cat(REGION, STORAGE), "d_hope_rent", "HopeRentBegin", "HopeRentEnd", "d_need_space", "NeedArea", null);
        kind(b, "Park_resource", "parks", "i_pr_identifier", "Title", new String[]{"nvc_park_name"},
                cat(REGION, "i_sc_identifier"), "d_yard_idle_area", "d_idle_area_begin", "d_idle_area_end",
                "d_minimum_area", "d_minimum_area_begin", "d_minimum_area_end");
        kind(b, "Express_resource", "express", "i_er_identifier", "Title", new String[]{"nvc_title"},
                cat(REGION, "i_st_identifier"));
        kind(b, "GiggitResource", "giggit", "i_gr_identifier", "Title", new String[]{"nvc_title"},
                new String[]{"GiggitBrand=i_gb_identifier", "BusinessScope=i_bsc_identifier"});
        kind(b, "Dedicated_resource", "dedicated_lines", "i_dr_identifier", "Title", new String[]{"nvc_province_o",
                        "nvc_city_name_o", "nvc_county_name_o", "nvc_province_d", "nvc_city_name_d", "nvc_county_name_d"},
                new String[]{"i_p_identifier_o", "i_c_identifier_o", "i_co_identifier_o", "i_p_identifier_d", "i_c_identifier_d",
                        "i_co_identifier_d", "i_co_identifier=i_co_identifier_p", "i_st_identifier", "i_bs_identifier"},
                "d_freight", "d_rent_begin", "d_rent_end");

        Store s = b.store;
        b.route("/Trade/SaveWarehouseSource", r -> {
            int id = r.intOr("i_wr_identifier", 0);
            JSONObject row = id == 0 ? new JSONObject(true) : s.find("lease_warehouses", "i_wr_identifier", id);
            JSONObject user = s.find("users", "UserId", r.intOr("i_ui_identifier", 0));
            if (row == null || user == null || id != 0 && row.getIntValue("i_ui_identifier") != user.getIntValue("UserId")) {
                return fail(user == null ? "请先登录" : "仓源不存在");
            }
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                String k = e.getKey();
                if (!k.equals("token") && !k.equals("nodeType")) {
                    row.put(k, (k.startsWith("i_") || k.startsWith("d_")) ? number(e.getValue()) : e.getValue());
                }
            }
            row.put("nvc_company", user.getString("CompanyName"));
            row.put("nvc_publish_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            if (id == 0) {
                synchronized (s.table("lease_warehouses")) {
                    row.put("i_wr_identifier", s.nextId("lease_warehouses", "i_wr_identifier"));
                    row.put("imgList", new JSONArray());
                    s.table("lease_warehouses").add(row);
                }
            }
            return ok(id == 0 ? "发布成功" : "修改成功", row.getIntValue("i_wr_identifier"));
        });
        b.route("/Trade/DelWarehouse", r -> {
            List<String> ids = Arrays.asList(String.valueOf(r.str("ids")).split(","));
            return s.table("lease_warehouses").removeIf(row -> ids.contains(row.getString("i_wr_identifier")))
                    ? ok("删除成功", null) : fail("仓源不存在");
        });
    }

    /**
     * One kind of resource: /Resources/Get<name>List, newest first, filtered by the keyword parameter (contained in any
     * keyword field), by each filter (see Store.where) and by ranges (field, min param, max param, ...);
     * /Resources/Get<name>View by resourceid.
     */
    private static void kind(Backend b, String name, String table, String id, String keyParam, String[] keyFields,
                             String[] equal, String... ranges) {
        Store s = b.store;
        b.route("/Resources/Get" + name + "List", r -> {
            List<JSONObject> rows = Store.search(s.rows(table), r.str(keyParam), keyFields);
            rows = Store.where(rows, r, cat(equal, "resourcePlatform"));
            for (int i = 0; i < ranges.length; i += 3) {
                rows = Store.between(rows, r, ranges[i], ranges[i + 1], ranges[i + 2]);
            }
            rows.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue(id)).reversed());
            return page(rows, r);
        });
        b.route("/Resources/Get" + name + "View", r -> {
            JSONObject row = s.find(table, id, r.intOr("resourceid", 0));
            return row == null ? fail("该信息不存在或已删除") : ok(row);
        });
    }

    private static String[] cat(String[] a, String... more) {
        String[] out = Arrays.copyOf(a, a.length + more.length);
        System.arraycopy(more, 0, out, a.length, more.length);
        return out;
    }

    private static Object number(String text) {
        try {
            double d = Double.parseDouble(text.trim());
            return d == Math.rint(d) ? (Object) (int) d : d;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
