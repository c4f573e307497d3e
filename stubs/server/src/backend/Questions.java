/*
 * Part of the backend stand-in (see Backend): photo uploads, question orders (submit, pay with
 * coins, cancel and restore, my questions by status, details, edits and their photos, follow-ups,
 * rating, the experts who answered), the custom-video notice, Q&A and expert-class videos by body
 * part, the questionnaire's topics and experts by disease.
 */
package backend;

import com.google.gson.Gson;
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
    /**
     * One question order: "Z.." asked through the wizard, "T.." a follow-up of one (parentid). Status 1
     * waits for payment, 2 is under review once paid, 7 answered (a test's own call), 8 cancelled.
     */
    public static class Order {
        final Accounts.User user;
        final String id;
        public final String orderno;
        final String parentid;
        public String status = "1";
        final int amount;
        public String tiwendesc;
        public String iscomment = "0";
        String asknum = "0";
        String expertid = "";
        String videoid = "";
        public final Map<String, String> form;
        /** Photo paths by accessory id. */
        public final Map<String, String> accessory = new LinkedHashMap<>();
        final String inputtime = String.valueOf(System.currentTimeMillis() / 1000);

        Order(Accounts.User user, String id, String prefix, String parentid, int amount, Map<String, String> form) {
            this.user = user;
            this.id = id;
            this.orderno = prefix + (System.currentTimeMillis() * 10 + Integer.parseInt(id));
            this.parentid = parentid;
            this.amount = amount;
            this.form = form;
        }

        void attach(String path) {
            accessory.put(id + "-" + (accessory.size() + 1), path);
        }
    }

    public final List<Order> orders = new ArrayList<>();
    private final JsonObject catalogue;
    private final Accounts accounts;
    private final Home home;
    private final Messages messages;

    Questions(Backend backend) {
        catalogue = backend.catalogue;
        accounts = backend.accounts;
        home = backend.home;
        messages = backend.messages;
        backend.route("bsmy-manager-web/upload", backend.signedIn(f -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("path", f.get("file"));
            return f.get("file") == null ? error("请选择文件") : ok("上传成功", data);
        }));
        backend.route("order/submitQuestionnaire", backend.signedIn(f -> {
            if (f.get("zddisease") == null || f.get("zddisease").trim().isEmpty()) {
                return error("请填写疾病");
            }
            // the question price of the user's member level
            int price = accounts.user(f).level.get("questionprice").getAsInt();
            Order order = add(f, "Z", "", price);
            JsonObject data = new Gson().fromJson(f.get("questionnairedata"), JsonObject.class);
            order.tiwendesc = data.get("questiondesc").getAsString();
            if (data.get("filepath") != null && data.get("filepath").isJsonArray()) {
                for (JsonElement path : data.getAsJsonArray("filepath")) {
                    order.attach(path.getAsString());
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("amount", String.valueOf(price));
            reply.put("shijiamount", String.valueOf(price));
            reply.put("orderno", order.orderno);
            return ok("提交成功", reply);
        }));
        backend.route("order/submitExtraQuestionnaire", backend.signedIn(f -> {
            Order base = order(f);
            if (base == null || !"7".equals(base.status) || !"0".equals(base.asknum)) {
                return error("该订单不能追加定制");
            }
            Order extra = add(f, "T", base.id, Integer.parseInt(f.get("amount")));
            extra.tiwendesc = f.get("tiwendesc");
            for (String path : f.get("fujianurl").split(",")) {
                if (!path.isEmpty()) {
                    extra.attach(path);
                }
            }
            base.asknum = "1";
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("amount", String.valueOf(extra.amount));
            reply.put("orderno", extra.orderno);
            return ok("提交成功", reply);
        }));
        backend.route("order/updateTiWenOrderPayStatus", backend.signedIn(f -> {
            Order order = order(f);
            if (order == null || !"1".equals(order.status)) {
                return error("订单不存在或已支付");
            }
            if (!home.pay(accounts.user(f), order.amount)) {
                return error("暖币不足");
            }
            order.status = "2";
            return ok("支付成功", null);
        }));
        backend.route("order/cancelQuestionnaire", backend.signedIn(f -> move(f, "1,2,3", "8", "已取消")));
        backend.route("me/questionnaireregain", backend.signedIn(f -> move(f, "8,9", "1", "已恢复定制")));
        backend.route("me/questionnaireList", backend.signedIn(f -> {
            String status = f.get("orderstatus");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order order = orders.get(i);
                boolean shown = "0".equals(status) || order.status.equals(status)
                        || "4".equals(status) && "4,5,6".contains(order.status);
                if (order.user == accounts.user(f) && shown) {
                    rows.add(row(order));
                }
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("total", String.valueOf(rows.size()));
            list.put("rows", page(rows, f));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("questionnairedata", list);
            return ok("获取成功", data);
        }));
        backend.route("me/questionnaireDetail", backend.signedIn(f -> {
            Order order = order(f);
            if (order == null) {
                return error("订单不存在");
            }
            Order base = order.parentid.isEmpty() ? order : byId(order.parentid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("endtime", "1".equals(order.status) ? "1800" : "");
            data.put("orderdata", row(base));
            data.put("accessory", accessory(base));
            if (base != order) {
                data.put("tiwenorderdata", row(order));
                data.put("tiwenaccessory", accessory(order));
                data.put("tiwenvideo", video(order.videoid));
            }
            data.put("video", video(base.videoid));
            JsonObject expert = home.find("experts", "id", base.expertid);
            if (expert != null) {
                data.put("expert", home.expertRow(expert));
            }
            return ok("获取成功", data);
        }));
        backend.route("me/questionnaireupdate", backend.signedIn(f -> {
            Order order = order(f);
            if (order == null || !"1,2,3".contains(order.status)) {
                return error("该订单不能修改");
            }
            order.tiwendesc = f.get("tiwendesc");
            order.status = "3".equals(order.status) ? "2" : order.status;
            return ok("修改成功", null);
        }));
        backend.route("me/uploadTiwenZhuiWenOrderAccessory", backend.signedIn(f -> {
            Order order = order(f);
            if (order == null || f.get("file") == null) {
                return error("上传失败");
            }
            order.attach(f.get("file"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("path", f.get("file"));
            return ok("上传成功", data);
        }));
        backend.route("me/delTiwenZhuiWenOrderAccessory", backend.signedIn(f -> {
            Order order = order(f);
            return order == null || order.accessory.remove(f.get("orderaccessoryid")) == null
                    ? error("图片不存在") : ok("删除成功", null);
        }));
        backend.route("me/assessOrder", backend.signedIn(f -> {
            Order order = order(f);
            if (order == null || !"7".equals(order.status) || "1".equals(order.iscomment)) {
                return error("该订单不能评价");
            }
            order.iscomment = "1";
            return ok("评价成功", null);
        }));
        backend.route("me/expertAnsweredMe", backend.signedIn(f -> {
            List<Map<String, Object>> experts = new ArrayList<>();
            for (JsonElement expert : catalogue.getAsJsonArray("experts")) {
                for (Order order : orders) {
                    if (order.user == accounts.user(f) && "7".equals(order.status)
                            && order.expertid.equals(expert.getAsJsonObject().get("id").getAsString())) {
                        experts.add(home.expertRow(expert.getAsJsonObject()));
                        break;
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("videoList", experts);
            return ok("获取成功", data);
        }));
        backend.route("common/topicAndAnswer", backend.signedIn(f -> {
            Map<String, Object> data = new LinkedHashMap<>();
            JsonElement topics = catalogue.getAsJsonObject("topics").get(f.get("diseaseid"));
            data.put("topicdata", topics == null ? new ArrayList<>() : topics);
            return ok("获取成功", data);
        }));
        backend.route("common/findExpertByDisease", backend.signedIn(f -> {
            List<Map<String, Object>> experts = new ArrayList<>();
            for (JsonElement expert : catalogue.getAsJsonArray("experts")) {
                if (expert.getAsJsonObject().get("bodypartid").getAsString().equals(f.get("bodypartid"))) {
                    experts.add(home.expertRow(expert.getAsJsonObject()));
                }
            }
            return ok("获取成功", experts);
        }));
        backend.route("common/huluexuzhi", backend.signedIn(f -> ok("设置成功", null)));
        backend.route("common/wendaVideoByPage", backend.signedIn(f -> videos(f, "wendaData")));
        backend.route("common/expertClassroomByPage", backend.signedIn(f -> videos(f, "expertClass")));
    }

    /** A test's own call: the expert answers the order with a video. */
    public void answer(String orderno, String expertId, String videoId) {
        for (Order order : orders) {
            if (order.orderno.equals(orderno)) {
                order.status = "7";
                order.expertid = expertId;
                order.videoid = videoId;
                messages.notify(order.user, "您的定制视频已由专家回答", "2", order.orderno);
            }
        }
    }

    private Order add(Map<String, String> form, String prefix, String parentid, int amount) {
        Order order = new Order(accounts.user(form), String.valueOf(orders.size() + 1), prefix, parentid, amount, form);
        orders.add(order);
        return order;
    }

    private Order order(Map<String, String> form) {
        for (Order order : orders) {
            if (order.orderno.equals(form.get("orderid")) && order.user == accounts.user(form)) {
                return order;
            }
        }
        return null;
    }

    private Order byId(String id) {
        return orders.get(Integer.parseInt(id) - 1);
    }

    /** Moves the form's order from one of the statuses to another. */
    private Map<String, Object> move(Map<String, String> form, String from, String to, String msg) {
        Order order = order(form);
        if (order == null || !from.contains(order.status)) {
            return error("订单状态已变更");
        }
        order.status = to;
        return ok(msg, null);
    }

    private static Map<String, Object> row(Order order) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", order.id);
        row.put("parentid", order.parentid);
        row.put("orderid", order.orderno);
        row.put("amount", order.amount);
        row.put("shijiamount", order.amount + ".0");
        row.put("orderstatus", order.status);
        row.put("tiwendesc", order.tiwendesc);
        row.put("zddisease", order.form.getOrDefault("zddisease", ""));
        row.put("bingling", order.form.getOrDefault("diseaseduration", ""));
        row.put("sex", order.form.getOrDefault("sex", ""));
        row.put("age", order.form.getOrDefault("age", ""));
        row.put("iscomment", order.iscomment);
        row.put("asknum", order.asknum);
        row.put("expertid", order.expertid);
        row.put("videoid", order.videoid);
        row.put("inputtime", order.inputtime);
        return row;
    }

    private static List<Map<String, Object>> accessory(Order order) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, String> photo : order.accessory.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", photo.getKey());
            row.put("orderid", order.orderno);
            row.put("fujianurl", photo.getValue());
            rows.add(row);
        }
        return rows;
    }

    private Map<String, Object> video(String id) {
        JsonObject video = home.find("videos", "v_id", id);
        if (video == null) {
            return null;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("headline", video.get("v_title").getAsString());
        row.put("videoplayurl", "video/" + id + ".mp4");
        return row;
    }

    /** A page of the videos whose expert treats the body part "partnum" (0: all parts). */
    private Map<String, Object> videos(Map<String, String> form, String key) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject();
            String part = home.find("experts", "id", video.get("exp_id").getAsString()).get("bodypartid").getAsString();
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
