/*
 * Part of the backend stand-in (see Backend): contract orders, transport plans, waybills, vehicles and their GPS tracks, the driver's loading and unloading.
 * Tables: orders (sender and carrier are users), transport_plans, send_cars (a driver dispatched on an order's plan, or on
 * the order itself when i_tp_identifier is 0), waybills (i_waybill_state 1 loaded, 2 unloaded), drivers, vehicles, gps_tracks.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

class OrderApi {
    static void register(Backend b) {
        Store s = b.store;
        b.route("/TrackBrokerApp/GetOrderList", r -> {
            boolean shipper = "1".equals(r.str("userType"));
            List<JSONObject> rows = s.rows("orders").stream()
                    .filter(o -> o.getIntValue(shipper ? "i_sender_identifier" : "i_carrier_identifier") == r.intOr("userId", -1))
                    .map(o -> order(s, o)).collect(Collectors.toList());
            rows = Store.where(rows, r, "orderState=i_order_state");
            rows = Store.search(rows, r.str("orderNumber"), "nvc_order_number");
            rows = Store.search(rows, r.str("companyName"), shipper ? "nvc_carrier_name" : "nvc_sender_name");
            return counted(rows, r);
        });
        b.route("/TrackBrokerApp/GetOrderDetail", r -> {
            if (!r.has("orderId") && r.has("driverId")) {
                int driver = r.intOr("driverId", 0);
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject d : dispatched(s, driver)) {
                    JSONObject o = s.find("orders", "i_o_identifier", d.getIntValue("i_o_identifier"));
                    if (d.getIntValue("i_tp_identifier") == 0 && o != null && o.getIntValue("i_order_state") == 1) {
                        rows.add(order(s, o));
                    }
                }
                return loadable(s, driver, rows, r);
            }
            JSONObject o = s.find("orders", "i_o_identifier", r.intOr("orderId", 0));
            return o == null ? Backend.fail("订单不存在") : Backend.ok(order(s, o));
        });
        b.route("/TrackBrokerApp/GetTransportPlanList", r -> Backend.page(Store.where(s.rows("transport_plans"), r, "orderId=i_o_identifier"), r));
        b.route("/TrackBrokerApp/GetTradeWaybillList", r -> {
            List<JSONObject> rows = s.rows("waybills").stream().map(w -> waybill(s, w)).collect(Collectors.toList());
            rows = Store.where(rows, r, "orderId=i_o_identifier", "orderType=i_contract_trade_order", "transportId=i_tp_identifier");
            return Backend.page(Store.search(rows, r.str("keyWords"), "nvc_waybill_number", "nvc_car_plate_number", "nvc_driver_name"), r);
        });
        b.route("/TrackBrokerApp/GetSendCarList", r -> {
            List<JSONObject> rows = Store.where(s.rows("send_cars"), r, "orderId=i_o_identifier", "transportId=i_tp_identifier", "driverId=i_di_identifier");
            return Backend.page(rows.stream().map(c -> withDriver(s, c)).collect(Collectors.toList()), r);
        });
        b.route("/TrackBrokerApp/GetCarCode", r -> {
            JSONObject car = vehicle(s, r.str("plateNumber"));
            if (car == null) {
                return Backend.fail("未找到该车辆");
            }
            JSONObject data = new JSONObject(true);
            s.rows("waybills").stream().map(w -> waybill(s, w)).filter(w -> car.getString("nvc_car_plate_number").equals(w.getString("nvc_car_plate_number")))
                    .max(Comparator.comparing(w -> w.getString("nvc_start_time"))).ifPresent(w -> {
                        for (String f : new String[]{"nvc_waybill_number", "nvc_order_number", "nvc_driver_name", "nvc_phone"}) {
                            data.put(f, w.get(f));
                        }
                    });
            data.put("nvc_car_code", car.getString("nvc_car_code"));
            data.put("nvc_key", car.getString("nvc_key"));
            return Backend.ok(data);
        });
        b.route("/gpsonline/GPSAPI", r -> {
            JSONObject answer = new JSONObject(true);
            boolean history = "loadHistory".equals(r.str("method"));
            boolean known = s.rows("vehicles").stream().anyMatch(c -> c.getString("nvc_car_code").equals(r.str("vid")) && c.getString("nvc_key").equals(r.str("vKey")));
            long from = history ? (long) r.doubleOr("bTime", Long.MIN_VALUE) : Long.MIN_VALUE;
            long to = history ? (long) r.doubleOr("eTime", Long.MAX_VALUE) : Long.MAX_VALUE;
            List<JSONObject> points = new ArrayList<>();
            for (JSONObject p : s.rows("gps_tracks")) {
                long t = millis(p.getString("time"));
                if (known && p.getString("vid").equals(r.str("vid")) && t >= from && t <= to) {
                    JSONObject point = new JSONObject(true);
                    point.put("lat", p.getDoubleValue("lat"));
                    point.put("lng", p.getDoubleValue("lng"));
                    point.put("time", t);
                    points.add(point);
                }
            }
            points.sort(Comparator.comparingLong(p -> p.getLongValue("time")));
            if (!history && !points.isEmpty()) {
                points = points.subList(points.size() - 1, points.size());
            }
            answer.put("success", known && (history || !points.isEmpty()));
            answer.put(history ? "history" : "locs", points);
            return answer;
        });

        b.route("/TrackBrokerApp/LoadVehicleList", r -> {
            int driver = r.intOr("driverId", 0);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : dispatched(s, driver)) {
                JSONObject plan = s.find("transport_plans", "i_tp_identifier", d.getIntValue("i_tp_identifier"));
                if (plan != null && plan.getIntValue("i_transport_plan_state") != 1) {
                    JSONObject row = order(s, s.find("orders", "i_o_identifier", plan.getIntValue("i_o_identifier")));
                    row.putAll(plan);
                    rows.add(row);
                }
            }
            return loadable(s, driver, rows, r);
        });
        b.route("/TrackBrokerApp/LoadVehicle", r -> {
            int driverId = r.intOr("driverId", 0), orderId = r.intOr("orderId", 0), planId = r.intOr("transportId", 0);
            JSONObject driver = s.find("drivers", "i_di_identifier", driverId);
            if (driver == null) {
                return Backend.fail("司机不存在");
            }
            if (loaded(s, driverId) != null) {
                return Backend.fail("您有未卸车的运单");
            }
            if (dispatched(s, driverId).stream().noneMatch(d -> d.getIntValue("i_o_identifier") == orderId && d.getIntValue("i_tp_identifier") == planId)) {
                return Backend.fail("未派车，不能装车");
            }
            JSONObject car = vehicle(s, driver.getString("nvc_plate_number"));
            int net = car.getIntValue("d_load_capacity"), tare = car.getIntValue("d_tare_weight");
            JSONObject plan = s.find("transport_plans", "i_tp_identifier", planId);
            if (plan != null) {
                int remain = plan.getIntValue("d_plan_remain_quantity");
                if (remain <= 0 || plan.getIntValue("i_transport_plan_state") == 1) {
                    return Backend.fail("运输计划已完成");
                }
                net = Math.min(net, remain);
                plan.put("d_plan_remain_quantity", remain - net);
            }
            JSONObject w = new JSONObject(true);
            synchronized (s.table("waybills")) {
                int id = s.nextId("waybills", "i_ctw_identifier");
                w.put("i_ctw_identifier", id);
                w.put("nvc_waybill_number", "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", id));
                w.put("i_o_identifier", orderId);
                w.put("i_tp_identifier", planId);
                w.put("i_di_identifier", driverId);
                w.put("i_waybill_state", 1);
                w.put("d_load_tare_weight", tare);
                w.put("d_load_cross_weight", tare + net);
                w.put("d_load_net_weight", net);
                w.put("nvc_start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                s.table("waybills").add(w);
            }
            return Backend.ok("装车成功", waybill(s, w));
        });
        b.route("/TrackBrokerApp/UnloadVehicleList", r -> {
            JSONObject w = loaded(s, r.intOr("driverId", 0));
            return Backend.ok(w == null ? null : waybill(s, w));
        });
        b.route("/TrackBrokerApp/UnloadVehicle", r -> {
            JSONObject w = s.find("waybills", "i_ctw_identifier", r.intOr("waybillId", 0));
            List<Request.Upload> unload = r.files.get("unloadBill"), load = r.files.get("loadBill");
            if (w == null) {
                return Backend.fail("运单不存在");
            } else if (w.getIntValue("i_waybill_state") != 1) {
                return Backend.fail("该运单已卸车");
            } else if (unload == null) {
                return Backend.fail("请上传卸车单据");
            }
            w.put("nvc_waybillimg_1", s.keep(r.host, unload.get(0)));
            if (load != null) {
                List<String> urls = load.stream().map(u -> s.keep(r.host, u)).collect(Collectors.toList());
                w.put("nvc_waybillimg_2", urls.get(0));
                w.put("loadBills", urls);
            }
            for (String f : new String[]{"tare_weight", "cross_weight", "net_weight"}) {
                w.put("d_unload_" + f, w.get("d_load_" + f));
            }
            w.put("nvc_end_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            w.put("i_waybill_state", 2);
            return Backend.ok("卸车成功", null);
        });
        b.route("/TrackBrokerApp/GetFinishWaybillList", r -> {
            List<JSONObject> rows = s.rows("waybills").stream()
                    .filter(w -> w.getIntValue("i_di_identifier") == r.intOr("driverId", -1) && w.getIntValue("i_waybill_state") == 2)
                    .sorted(Comparator.comparing((JSONObject w) -> w.getString("nvc_end_time")).reversed())
                    .map(w -> waybill(s, w)).collect(Collectors.toList());
            return counted(Store.search(rows, r.str("keyWords"), "nvc_waybill_number", "nvc_transport_plan_number", "nvc_lading_bill_number"), r);
        });
        b.route("/TrackBrokerApp/ViewBill", r -> {
            JSONObject w = s.find("waybills", "i_ctw_identifier", r.intOr("waybillId", 0));
            if (w == null) {
                return Backend.fail("运单不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("nvc_waybillimg_1", w.getString("nvc_waybillimg_1"));
            data.put("nvc_waybillimg_2", w.getString("nvc_waybillimg_2"));
            return Backend.ok(data);
        });
    }

    /** A page whose message is the count of all rows (the count line). */
    private static JSONObject counted(List<JSONObject> rows, Request r) {
        JSONObject page = Backend.page(rows, r);
        page.put("message", String.valueOf(rows.size()));
        return page;
    }

    /** What a driver may load; the message "existWayBill" while a loaded waybill waits to be unloaded. */
    private static JSONObject loadable(Store s, int driver, List<JSONObject> rows, Request r) {
        JSONObject page = Backend.page(rows, r);
        page.put("message", loaded(s, driver) != null ? "existWayBill" : "");
        return page;
    }

    private static List<JSONObject> dispatched(Store s, int driver) {
        return s.rows("send_cars").stream().filter(c -> c.getIntValue("i_di_identifier") == driver).collect(Collectors.toList());
    }

    private static JSONObject loaded(Store s, int driver) {
        return s.rows("waybills").stream().filter(w -> w.getIntValue("i_di_identifier") == driver && w.getIntValue("i_waybill_state") == 1).findFirst().orElse(null);
    }

    private static JSONObject vehicle(Store s, String plate) {
        return s.rows("vehicles").stream().filter(c -> c.getString("nvc_car_plate_number").equals(plate)).findFirst().orElse(null);
    }

    /** An order with its sender's and carrier's names, contacts and addresses. */
    private static JSONObject order(Store s, JSONObject o) {
        JSONObject v = new JSONObject(true);
        v.putAll(o);
        for (String party : new String[]{"sender", "carrier"}) {
            JSONObject u = s.find("users", "UserId", o.getIntValue("i_" + party + "_identifier"));
            if (u != null) {
                v.put("nvc_" + party + "_name", u.getString("CompanyName"));
                v.put("nvc_" + party + "_contact", u.getString("nvc_contact"));
                v.put("nvc_" + party + "_mobile", u.getString("nvc_contact_phone"));
                v.put("nvc_" + party + "_detailAddress", u.getString("nvc_address") + u.getString("DetailAddress"));
            }
        }
        return v;
    }

    private static JSONObject withDriver(Store s, JSONObject row) {
        JSONObject v = new JSONObject(true);
        v.putAll(row);
        JSONObject d = s.find("drivers", "i_di_identifier", row.getIntValue("i_di_identifier"));
        if (d != null) {
            v.put("nvc_driver_name", d.getString("nvc_driver_name"));
            v.put("nvc_car_plate_number", d.getString("nvc_plate_number"));
            v.put("nvc_phone", d.getString("nvc_mobile"));
            v.put("nvc_license_number", d.getString("nvc_license_number"));
        }
        return v;
    }

    /** A waybill with its order's, plan's and driver's fields. */
    private static JSONObject waybill(Store s, JSONObject w) {
        JSONObject v = new JSONObject(true);
        JSONObject o = s.find("orders", "i_o_identifier", w.getIntValue("i_o_identifier"));
        if (o != null) {
            v.putAll(order(s, o));
            v.put("nvc_commodity_name", o.getString("nvc_goods_name"));
        }
        JSONObject plan = s.find("transport_plans", "i_tp_identifier", w.getIntValue("i_tp_identifier"));
        if (plan != null) {
            v.putAll(plan);
        }
        v.putAll(withDriver(s, w));
        return v;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }
}
