/*
 * Part of the backend stand-in (see Backend): industry information: directory, index, reports, standards, majors, jobs.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.page;

class InfoApi {
    /** What the directory shows of a company (a user), with the region ids it filters by. */
    private static final String[] COMPANY = {"UserId", "CompanyName", "CompanyLogo", "nvc_address", "DetailAddress", "PhoneNumber",
            "i_p_identifier", "i_c_identifier", "i_co_identifier"};

    static void register(Backend b) {
        Store s = b.store;
        // The directory spans the province (its filter picks any region), so it is not narrowed to the platform.
        b.route("/Home/GetUserInfo", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject user : s.rows("users")) {
                JSONObject company = new JSONObject(true);
                for (String f : COMPANY) {
                    company.put(f, user.get(f));
                }
                company.put("types", user.get("i_btfl_identifier"));
                company.put("BusinessTypeSecond", user.get("i_btsl_identifier"));
                rows.add(company);
            }
            rows = Store.where(rows, r, "types", "BusinessTypeSecond", "i_p_identifier", "i_c_identifier", "i_co_identifier");
            return page(Store.search(rows, r.str("key"), "CompanyName"), r);
        });
        b.route("/Resources/GetLogisticsIndexList", r -> {
            List<JSONObject> rows = Store.where(s.rows("logistics_index"), r, "resourcePlatform", "GoodType", "TransportType",
                    "VehicleType", "VehicleLength");
            rows = Store.where(rows, r, TradeApi.REGIONS);
            return page(Store.search(rows, r.str("KeyWords"), "originating_province", "originating_city", "originating_district",
                    "destination_province", "destination_city", "destination_district"), r);
        });
        b.route("/Resources/GetInformationsList", r -> page(Store.search(
                Store.where(s.rows("informations"), r, "resourcePlatform", "i_news_type"), r.str("nvc_keyword"), "nvc_title"), r));
        kind(b, "LogisticsStandard", "standards", null, "nvc_name", "nvc_number");
        kind(b, "LogisticsMajor", "majors", "i_lp_identifier", "nvc_profession_name");
        kind(b, "PersonalJobWanted", "job_wanted", "i_pa_dientifier", "nvc_expect_job", "nvc_major", "nvc_name");
        kind(b, "CompanyRecruit", "recruits", "i_cr_identifier", "nvc_recruit_position", "CompanyName");
    }

    /** /Resources/Get<name>List of the platform by keyword and, with an id field, Get<name>View by resourceid. */
    private static void kind(Backend b, String name, String table, String idField, String... searched) {
        b.route("/Resources/Get" + name + "List", r -> page(Store.search(
                Store.where(b.store.rows(table), r, "resourcePlatform"), r.str("nvc_keyword"), searched), r));
        if (idField != null) {
            b.route("/Resources/Get" + name + "View", r -> {
                JSONObject row = b.store.find(table, idField, r.intOr("resourceid", 0));
                return row == null ? fail("该信息不存在") : ok(row);
            });
        }
    }
}
