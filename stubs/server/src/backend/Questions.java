/*
 * Part of the backend stand-in (see Backend): photo uploads, question orders (submit, pay with
 * coins, cancel), the custom-video notice, Q&A and expert-class videos by body part, topics and
 * experts by disease.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.error;
import static backend.Backend.ok;
import static backend.Backend.page;

public class Questions {
    /** The price of a custom-video question, in coins. */
    static final int PRICE = 100;

    /** One question order; status 1 waits for payment, 4 waits for the answer, 8 is cancelled. */
    public static class Order {
        final Accounts.User user;
        public final String orderno;
        public String status = "1";
        public final Map<String, String> form;

        Order(Accounts.User user, String orderno, Map<String, String> form) {
            this.user = user;
            this.orderno = orderno;
            this.form = form;
        }
    }

    public final List<Order> orders = new ArrayList<>();
    private final JsonObject catalogue;
    private final Accounts accounts;
    private final Home home;

    Questions(Backend backend) {
        catalogue = backend.catalogue;
        accounts = backend.accounts;
        home = backend.home;
        backend.route("bsmy-manager-web/upload", backend.signedIn(f -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("path", f.get("file"));
            return f.get("file") == null ? error("请选择文件") : ok("上传成功", data);
        }));
        backend.route("order/submitQuestionnaire", backend.signedIn(f -> {
            if (f.get("zddisease") == null || f.get("zddisease").trim().isEmpty()) {
                return error("请填写疾病");
            }
            Order order = new Order(accounts.user(f), "T" + (System.currentTimeMillis() + orders.size()), f);
            orders.add(order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("amount", String.valueOf(PRICE));
            data.put("shijiamount", String.valueOf(PRICE));
            data.put("orderno", order.orderno);
            return ok("提交成功", data);
        }));
        backend.route("order/updateTiWenOrderPayStatus", backend.signedIn(f -> {
            Order order = order(f);
            if (order == null || !"1".equals(order.status)) {
                return error("订单不存在或已支付");
            }
            if (!home.pay(accounts.user(f), PRICE)) {
                return error("暖币不足");
            }
            order.status = "4";
            return ok("支付成功", null);
        }));
        backend.route("order/cancelQuestionnaire", backend.signedIn(f -> {
            Order order = order(f);
            if (order == null) {
                return error("订单不存在");
            }
            order.status = "8";
            return ok("已取消", null);
        }));
        backend.route("common/huluexuzhi", backend.signedIn(f -> ok("设置成功", null)));
        backend.route("common/wendaVideoByPage", backend.signedIn(f -> videos(f, "wendaData")));
        backend.route("common/expertClassroomByPage", backend.signedIn(f -> videos(f, "expertClass")));
    }

    private Order order(Map<String, String> form) {
        for (Order order : orders) {
            if (order.orderno.equals(form.get("orderid")) && order.user == accounts.user(form)) {
                return order;
            }
        }
        return null;
    }

    /** A page of the videos whose expert treats the body part "partnum" (0: all parts). */
    private Map<String, Object> videos(Map<String, String> form, String key) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject();
            String part = "";
            for (JsonElement expert : catalogue.getAsJsonArray("experts")) {
                if (expert.getAsJsonObject().get("id").getAsString().equals(video.get("exp_id").getAsString())) {
                    part = expert.getAsJsonObject().get("bodypartid").getAsString();
                }
            }
            if ("0".equals(form.get("partnum")) || part.equals(form.get("partnum"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", video.get("v_id").getAsString());
                row.put("headline", video.get("v_title").getAsString());
                row.put("videohburl", video.get("image_url").getAsString());
                row.put("videoduration", video.get("duration").getAsString());
                row.put("playcount", "0");
                rows.add(row);
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("total", String.valueOf(rows.size()));
        list.put("rows", page(rows, form));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, list);
        return ok("获取成功", data);
    }
}
