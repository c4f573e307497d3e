/*
 * Part of the backend stand-in (see Backend): announcements and the activity feed from the
 * catalogue and those to one user, with what each user has read or deleted, the unread counts, and
 * feedback.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.error;
import static backend.Backend.ok;
import static backend.Backend.page;

public class Messages {
    /** Ids a user has read or deleted, per kind: "notice", "dynamic", "deleted". */
    private final Map<Accounts.User, Map<String, Set<String>>> marks = new HashMap<>();
    private final Map<JsonObject, Accounts.User> personal = new LinkedHashMap<>();
    private final JsonObject catalogue;
    private final Accounts accounts;

    Messages(Backend backend) {
        catalogue = backend.catalogue;
        accounts = backend.accounts;
        backend.route("Home/getUnReadNum", backend.signedIn(f -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("notice", unread(f, "notices", "notice", "content"));
            data.put("dynamic", unread(f, "dynamics", "dynamic", "summary"));
            return ok("获取成功", data);
        }));
        backend.route("Home/system_notice", backend.signedIn(f -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject notice : visible(f, "notices")) {
                rows.add(row(notice, "ifread", marks(f, "notice").contains(notice.get("id").getAsString())));
            }
            return ok("获取成功", list("list", page(rows, f)));
        }));
        backend.route("Home/system_notice_read", backend.signedIn(f -> mark(f, "notices", "notice", f.get("noticeid"), "已读")));
        backend.route("me/deleteDynamic", backend.signedIn(f -> mark(f, "notices", "deleted", f.get("userdynamicid"), "删除成功")));
        backend.route("Home/dynamic", backend.signedIn(f -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject dynamic : visible(f, "dynamics")) {
                rows.add(row(dynamic, "isread", marks(f, "dynamic").contains(dynamic.get("id").getAsString())));
            }
            return ok("获取成功", list("dylist", page(rows, f)));
        }));
        backend.route("Home/setDynamic", backend.signedIn(f -> mark(f, "dynamics", "dynamic", f.get("dyid"), "已读")));
        backend.route("Personal/feedback", backend.signedIn(f -> {
            if (f.get("content") == null || f.get("content").trim().isEmpty()) {
                return error("请填写反馈内容");
            }
            feedback.add((f.get("content") + " " + f.get("image_url")).trim());
            return ok("感谢您的反馈", null);
        }));
        backend.route("Home/setReadAll", backend.signedIn(f -> {
            for (JsonObject notice : visible(f, "notices")) {
                marks(f, "notice").add(notice.get("id").getAsString());
            }
            for (JsonObject dynamic : visible(f, "dynamics")) {
                marks(f, "dynamic").add(dynamic.get("id").getAsString());
            }
            return ok("已全部阅读", null);
        }));
    }

    /** Feedback the users sent, as the backend's staff would read it. */
    public final List<String> feedback = new ArrayList<>();


    private Set<String> marks(Map<String, String> form, String kind) {
        Map<String, Set<String>> user = marks.get(accounts.user(form));
        if (user == null) {
            user = new HashMap<>();
            marks.put(accounts.user(form), user);
        }
        if (!user.containsKey(kind)) {
            user.put(kind, new HashSet<String>());
        }
        return user.get(kind);
    }

    /** An announcement to one user, such as an answered question (isjump 2, jumpurl the order). */
    void notify(Accounts.User user, String content, String isjump, String jumpurl) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", String.valueOf(1000 + personal.size() + 1));
        notice.addProperty("title", "服务通知");
        notice.addProperty("content", content);
        notice.addProperty("isjump", isjump);
        notice.addProperty("jumpurl", jumpurl);
        notice.addProperty("pictureurl", "");
        notice.addProperty("inptime", String.valueOf(System.currentTimeMillis() / 1000));
        personal.put(notice, user);
    }

    /** The table's rows that this user has not deleted (with the announcements to this user), newest first. */
    private List<JsonObject> visible(Map<String, String> form, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray(table)) {
            rows.add(0, e.getAsJsonObject());
        }
        if (table.equals("notices")) {
            for (Map.Entry<JsonObject, Accounts.User> notice : personal.entrySet()) {
                if (notice.getValue() == accounts.user(form)) {
                    rows.add(0, notice.getKey());
                }
            }
            rows.removeIf(notice -> marks(form, "deleted").contains(notice.get("id").getAsString()));
        }
        return rows;
    }

    private Map<String, Object> mark(Map<String, String> form, String table, String kind, String id, String done) {
        for (JsonObject row : visible(form, table)) {
            if (row.get("id").getAsString().equals(id)) {
                marks(form, kind).add(id);
                return ok(done, null);
            }
        }
        return error("消息不存在");
    }

    /** Unread count of a kind, with the newest unread one. */
    private Map<String, Object> unread(Map<String, String> form, String table, String kind, String text) {
        int count = 0;
        Map<String, Object> newest = new LinkedHashMap<>();
        for (JsonObject row : visible(form, table)) {
            if (!marks(form, kind).contains(row.get("id").getAsString())) {
                if (count++ == 0) {
                    newest.put(text, row.get(text).getAsString());
                    newest.put("inptime", row.get("inptime").getAsString());
                }
            }
        }
        Map<String, Object> unread = new LinkedHashMap<>();
        unread.put("unreadNum", count);
        unread.put("new", newest);
        return unread;
    }

    private static Map<String, Object> row(JsonObject source, String readKey, boolean read) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : source.entrySet()) {
            row.put(field.getKey(), field.getValue().getAsString());
        }
        row.put(readKey, read ? "1" : "0");
        return row;
    }


    private static Map<String, Object> list(String key, List<?> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, rows);
        return data;
    }
}
