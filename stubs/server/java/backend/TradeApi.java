/*
 * Part of the backend stand-in (see Backend): goods, capacity and contract trades, messages, regions.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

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

        b.route("/TrackBrokerApp/GetMessageList", r -> {
            List<JSONObject> rows = Store.where(s.rows("messages"), r, "userId", "messageType");
            // message: how many messages the user has, against which the app compares the count it has seen
            return Backend.envelope(1, String.valueOf(rows.size()), rows, rows.size());
        });
    }

    /** Trades of the platform asked for, not deleted, filtered by region ids; mine only when i_ui_identifier is sent. */
    static List<JSONObject> trades(List<JSONObject> rows, Request r) {
        rows = Store.where(rows, r, "resourcePlatform", "i_ui_identifier");
        rows = Store.where(rows, r, REGIONS);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            if (!row.getBooleanValue("is_delete")) {
                out.add(row);
            }
        }
        return out;
    }
}
