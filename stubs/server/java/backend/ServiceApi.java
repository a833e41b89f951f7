/*
 * Part of the backend stand-in (see Backend): oil, gas and charging, repair, finance, equipment, truck dealers, parking.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

class ServiceApi {
    /** Region names as the entities of each kind read them. */
    private static final String[] NVC = {"nvc_province", "nvc_city_name", "nvc_county_name"};
    private static final String[] PRO = {"ProName", "CityName", "DistrictName"};

    static void register(Backend b) {
        Store s = b.store;
        kind(b, "Oil_gas_charging", "oil_gas", "i_ogc_identifier", NVC, "nvc_company", null, "i_gg_identifier", "i_bs_identifier");
        kind(b, "Auto_repair", "auto_repair", "i_ar_identifier", PRO, "CompanyName", null, "ServiceType=ServiceTypeId");
        kind(b, "Financial_resource", "financial", "i_fr_identifier", NVC, "nvc_company", null, "i_ptt_identifier");
        kind(b, "EquipmentResource", "equipment", "i_er_identifier", PRO, "CompanyName",
                new String[]{"d_equipment_price", "HopeRentBegin", "HopeRentEnd"}, "EquipmentTypeFirst", "EquipmentTypeSecond");
        kind(b, "Van_carsell", "van_carsell", "i_vc_identifier", NVC, "nvc_company",
                new String[]{"d_vehicle_price", "total_area_begin", "total_area_end"}, "i_st_identifier", "i_bs_identifier", "i_gg_identifier");
        kind(b, "PackingService", "parking", "i_ps_identifier", PRO, "CompanyName",
                new String[]{"d_charge_standard", "HopeRentBegin", "HopeRentEnd"}, "SupportService");

        b.route("/Home/GetEquipmentTypet", r -> ok(types(s, 0)));
        b.route("/Home/GetEquipmentTypeSecond", r -> ok(types(s, r.has("equipmentTypeId") ? r.intOr("equipmentTypeId", -1) : -1)));
    }

    /**
     * /Resources/Get{name}List: the platform's rows filtered by region, by each filter ("param" or "param=field"),
     * by the Title keyword and the price range (field, min param, max param); /Resources/Get{name}View: one row by
     * resourceid. Rows carry region ids and the publisher's user id; names, company and contact are joined in.
     */
    private static void kind(Backend b, String name, String table, String idField, String[] regionNames, String companyField,
                             String[] range, String... filters) {
        Store s = b.store;
        b.route("/Resources/Get" + name + "List", r -> {
            List<JSONObject> rows = Store.where(s.rows(table), r, "resourcePlatform", "i_p_identifier", "i_c_identifier", "i_co_identifier");
            rows = Store.where(rows, r, filters);
            rows = Store.search(rows, r.str("Title"), "nvc_title");
            if (range != null) {
                rows = Store.between(rows, r, range[0], range[1], range[2]);
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject row : rows) {
                out.add(joined(s, row, regionNames, companyField));
            }
            return page(out, r);
        });
        b.route("/Resources/Get" + name + "View", r -> {
            JSONObject row = s.find(table, idField, r.intOr("resourceid", 0));
            return row == null ? fail("该信息不存在或已删除") : ok(joined(s, row, regionNames, companyField));
        });
    }

    private static JSONObject joined(Store s, JSONObject row, String[] regionNames, String companyField) {
        JSONObject out = new JSONObject(true);
        out.putAll(row);
        out.put(regionNames[0], nameOf(s.find("provinces", "id", row.getIntValue("i_p_identifier"))));
        out.put(regionNames[1], nameOf(s.find("cities", "id", row.getIntValue("i_c_identifier"))));
        out.put(regionNames[2], nameOf(s.find("counties", "id", row.getIntValue("i_co_identifier"))));
        JSONObject user = s.find("users", "UserId", row.getIntValue("i_ui_identifier"));
        if (user != null) {
            out.put(companyField, user.getString("CompanyName"));
            out.put("nvc_contact", user.getString("nvc_contact"));
            out.put("nvc_contact_phone", user.getString("nvc_contact_phone"));
        }
        return out;
    }

    private static String nameOf(JSONObject region) {
        return region == null ? "" : region.getString("name");
    }

    private static List<JSONObject> types(Store s, int parent) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject type : s.rows("equipment_types")) {
            if (type.getIntValue("parentid") == parent) {
                out.add(type);
            }
        }
        return out;
    }
}
