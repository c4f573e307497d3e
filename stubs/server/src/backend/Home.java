/*
 * Part of the backend stand-in (see Backend): the home feed, channels, search, departments,
 * membership levels and the super member's service, video details, the expert pages, gifts and
 * tips, and the wallet's pay password and coins, from the catalogue and from what each user does.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.error;
import static backend.Backend.ok;
import static backend.Backend.page;

public class Home {
    /** What one user has done: channels, follows, bought videos, coins and pay password. */
    static class State {
        List<String> channels;
        List<JsonElement> bodyparts;
        final Set<String> roles = new HashSet<>();
        final Set<String> follows = new HashSet<>();
        final Set<String> bought = new HashSet<>();
        final Set<String> subjects = new HashSet<>();
        final List<String> history = new ArrayList<>();
        int coins;
        String payPassword;
        final List<Map<String, Object>> bill = new ArrayList<>();
        final Map<String, Boolean> orders = new LinkedHashMap<>();
        /** The level each membership order is for, by order id. */
        final Map<String, String> levelOrders = new HashMap<>();
    }

    private final JsonObject catalogue;
    private final Accounts accounts;
    private final Map<Accounts.User, State> states = new HashMap<>();
    private final Map<String, Integer> plays = new HashMap<>();
    private final Map<String, Integer> flowers = new HashMap<>();
    private final Map<String, Integer> followers = new HashMap<>();
    private final Map<String, Integer> gifts = new HashMap<>();
    private final Map<String, Integer> rewards = new HashMap<>();
    /** Photos the app may send in a chat, by their log id, until it confirms them. */
    private final Map<String, Accounts.User> sends = new HashMap<>();
    static final int IMAGE_PRICE = 2;

    Home(Backend backend) {
        catalogue = backend.catalogue;
        accounts = backend.accounts;
        backend.route("Home/getBanner", backend.signedIn(f -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("banner", catalogue.get("banners"));
            return ok("获取成功", data);
        }));
        backend.route("Home/allChannel", backend.signedIn(f -> {
            State state = state(f);
            List<JsonObject> mine = new ArrayList<>();
            List<Map<String, Object>> others = new ArrayList<>();
            for (String id : state.channels) {
                mine.add(find("channels", "id", id));
            }
            for (JsonElement channel : catalogue.getAsJsonArray("channels")) {
                JsonObject c = channel.getAsJsonObject();
                if (!state.channels.contains(c.get("id").getAsString())) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", c.get("id").getAsString());
                    row.put("parametername", c.get("channelname").getAsString());
                    row.put("showEdit", true);
                    others.add(row);
                }
            }
            Map<String, Object> noadd = new LinkedHashMap<>();
            noadd.put("ptype", "channel");
            noadd.put("pdata", others);
            Map<String, Object> reply = ok("获取成功", mine);
            reply.put("noadd", noadd);
            return reply;
        }));
        backend.route("Home/updateUserChannel", backend.signedIn(f -> {
            List<String> ids = new ArrayList<>();
            for (String id : f.get("sort").split(",")) {
                if (find("channels", "id", id) == null) {
                    return error("频道不存在");
                }
                ids.add(id);
            }
            state(f).channels = ids;
            return ok("保存成功", null);
        }));
        backend.route("Home/videoList", backend.signedIn(f -> {
            String channel = f.get("channelid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement v : catalogue.getAsJsonArray("videos")) {
                JsonObject video = v.getAsJsonObject();
                if ("0".equals(channel) ? "1".equals(str(video, "recommend")) : channel.equals(str(video, "channelid"))) {
                    rows.add(videoRow(video));
                }
            }
            return ok("获取成功", list(page(rows, f), null));
        }));
        backend.route("Home/search", backend.signedIn(f -> {
            String keywords = f.get("keywords");
            List<Map<String, Object>> experts = expertsMatching(keywords);
            List<Map<String, Object>> videos = videosMatching(keywords);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("expert", list(experts.subList(0, Math.min(3, experts.size())), String.valueOf(experts.size())));
            data.put("video", list(videos.subList(0, Math.min(3, videos.size())), String.valueOf(videos.size())));
            return ok("搜索成功", data);
        }));
        backend.route("home/searchExpert", backend.signedIn(f -> {
            List<Map<String, Object>> experts = expertsMatching(f.get("keywords"));
            Map<String, Object> data = list(page(experts, f), null);
            data.put("Total", String.valueOf(experts.size()));
            data.put("page", Integer.parseInt(f.get("page")));
            return ok("搜索成功", data);
        }));
        backend.route("Home/searchVideo", backend.signedIn(f -> {
            List<Map<String, Object>> videos = videosMatching(f.get("keywords"));
            return ok("搜索成功", list(page(videos, f), String.valueOf(videos.size())));
        }));
        backend.route("Home/dePartMent", backend.signedIn(f -> ok("获取成功", catalogue.get("departments"))));
        backend.route("home/getDepartExpList", backend.signedIn(f -> {
            List<Map<String, Object>> experts = new ArrayList<>();
            for (JsonElement e : catalogue.getAsJsonArray("experts")) {
                if (f.get("departName").equals(str(e.getAsJsonObject(), "thedepartment"))) {
                    experts.add(expertRow(e.getAsJsonObject()));
                }
            }
            return ok("获取成功", list(experts, null));
        }));
        backend.route("Home/get_member_vip_type", backend.signedIn(f -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_super", accounts.user(f).isSuper());
            return ok("获取成功", data);
        }));
        backend.route("Home/get_super_level", backend.signedIn(f -> {
            Accounts.User user = accounts.user(f);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nickname", user.nickname);
            data.put("headportrait", user.headportrait);
            data.put("level_name", str(user.level, "name"));
            return ok("获取成功", data);
        }));
        backend.route("home/get_super_service", backend.signedIn(f -> {
            // the expert who serves super members, in the chat the screen opens with that IM account
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("exp_accid", str(find("experts", "id", catalogue.get("superServiceExpert").getAsString()), "accid"));
            return ok("获取成功", data);
        }));
        backend.route("Personal/getMyLevel", backend.signedIn(f -> {
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("nickname", accounts.user(f).nickname);
            level.put("levelname", str(accounts.user(f).level, "name"));
            level.put("headportrait", "");
            level.put("dueDate", "");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("level", level);
            data.put("topLevel", catalogue.get("levels"));
            return ok("获取成功", data);
        }));
        backend.route("Home/videoDetail", backend.signedIn(f -> {
            JsonObject video = find("videos", "v_id", f.get("videoid"));
            if (video == null) {
                return error("视频不存在");
            }
            State state = state(f);
            Map<String, Object> data = videoRow(video);
            for (String key : Arrays.asList("player_url", "exp_id", "videotype", "price")) {
                data.put(key, str(video, key));
            }
            data.put("flowercount", String.valueOf(count(flowers, str(video, "v_id"))));
            data.put("isbuy", state.bought.contains(str(video, "v_id")) ? "1" : "0");
            data.put("concernflag", state.follows.contains(str(video, "exp_id")) ? "1" : "0");
            return ok("获取成功", data);
        }));
        backend.route("home/getVideoRev", backend.signedIn(f -> {
            JsonObject video = find("videos", "v_id", f.get("videoid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement v : catalogue.getAsJsonArray("videos")) {
                JsonObject other = v.getAsJsonObject();
                if (video != null && other != video && str(video, "channelid").equals(str(other, "channelid"))) {
                    rows.add(videoRow(other));
                }
            }
            return ok("获取成功", list(rows, null));
        }));
        backend.route("Home/commentOption", backend.signedIn(f -> {
            List<Map<String, Object>> options = new ArrayList<>();
            for (JsonElement o : catalogue.getAsJsonArray("commentOptions")) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("content", o.getAsString());
                options.add(option);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("options", options);
            return ok("获取成功", data);
        }));
        backend.route("home/userCommentAppVideo", backend.signedIn(f -> find("videos", "v_id", f.get("videoid")) == null
                ? error("视频不存在") : ok("评价成功", null)));
        backend.route("home/sendFlower", backend.signedIn(f -> {
            flowers.put(f.get("videoid"), count(flowers, f.get("videoid")) + 1);
            return ok("送花成功", null);
        }));
        backend.route("home/user_follow", backend.signedIn(f -> {
            if (find("experts", "id", f.get("expertid")) == null) {
                return error("专家不存在");
            }
            Set<String> follows = state(f).follows;
            boolean following = follows.add(f.get("expertid")) || !follows.remove(f.get("expertid"));
            followers.put(f.get("expertid"), count(followers, f.get("expertid")) + (following ? 1 : -1));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("concernflag", following ? "1" : "0");
            return ok(following ? "关注成功" : "已取消关注", data);
        }));
        backend.route("Home/videoPlayRecord", backend.signedIn(f -> {
            plays.put(f.get("videoid"), count(plays, f.get("videoid")) + 1);
            List<String> history = state(f).history;
            history.remove(f.get("videoid"));
            history.add(0, f.get("videoid"));
            return ok("记录成功", null);
        }));
        backend.route("home/expertDetail", backend.signedIn(f -> {
            // by the expert's id, or (from a conversation) by the expert's IM account
            JsonObject expert = f.get("expertid").isEmpty() ? find("experts", "accid", f.get("accid")) : find("experts", "id", f.get("expertid"));
            if (expert == null) {
                return error("专家不存在");
            }
            Map<String, Object> row = expertRow(expert);
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("url", "http://www.company.example/web/experts/share.html?expertid=" + str(expert, "id"));
            row.put("share", share);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("videoList", expertVideos(str(expert, "id")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("expert", row);
            data.put("expertInfo", info);
            data.put("concernflag", state(f).follows.contains(str(expert, "id")) ? "1" : "0");
            data.put("giftCount", String.valueOf(count(gifts, str(expert, "id"))));
            data.put("rewardamount", String.valueOf(count(rewards, str(expert, "id"))));
            return ok("获取成功", data);
        }));
        backend.route("home/get_expert_video", backend.signedIn(f -> ok("获取成功", list(page(expertVideos(f.get("exp_id")), f), null))));
        backend.route("Chat/openChat", backend.signedIn(f -> {
            // by the expert's id, or (from a conversation) by the expert's IM account
            JsonObject expert = f.get("expertid").isEmpty() ? find("experts", "accid", f.get("accid")) : find("experts", "id", f.get("expertid"));
            if (expert == null) {
                return error("专家不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", str(expert, "id"));
            data.put("expertname", str(expert, "expertname"));
            data.put("accid", str(expert, "accid"));
            return ok("获取成功", data);
        }));
        backend.route("Home/getGiftList", backend.signedIn(f -> ok("获取成功", catalogue.get("gifts"))));
        backend.route("home/allpart", backend.signedIn(f -> ok("获取成功", state(f).bodyparts)));
        backend.route("home/updateUserPart", backend.signedIn(f -> {
            List<JsonElement> parts = new ArrayList<>();
            for (String id : f.get("sort").split(",")) {
                JsonObject part = find("bodyparts", "id", id);
                if (part == null) {
                    return error("部位不存在");
                }
                parts.add(part);
            }
            state(f).bodyparts = parts;
            return ok("保存成功", null);
        }));
        backend.route("expert/expertShouYe", backend.signedIn(f -> ok("获取成功", null)));
        backend.route("home/expertList", backend.signedIn(f -> {
            List<Map<String, Object>> experts = new ArrayList<>();
            for (JsonElement e : catalogue.getAsJsonArray("experts")) {
                if (f.get("partid").equals(str(e.getAsJsonObject(), "bodypartid"))) {
                    experts.add(expertRow(e.getAsJsonObject()));
                }
            }
            Map<String, Object> data = list(page(experts, f), null);
            data.put("Total", String.valueOf(experts.size()));
            return ok("获取成功", data);
        }));
        backend.route("expert/bodypartDisease", backend.signedIn(f -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement d : catalogue.getAsJsonArray("diseases")) {
                if (f.get("bodypartid").equals(str(d.getAsJsonObject(), "bodypartid"))) {
                    rows.add(d);
                }
            }
            Map<String, Object> diseasedata = new LinkedHashMap<>();
            diseasedata.put("rows", rows);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("diseasedata", diseasedata);
            return ok("获取成功", data);
        }));
        backend.route("Home/giveGift", backend.signedIn(f -> {
            JsonObject gift = find("gifts", "id", f.get("giftid"));
            if (gift == null || find("experts", "id", f.get("expertid")) == null) {
                return error("礼物或专家不存在");
            }
            if (!pay(state(f), Integer.parseInt(str(gift, "giftamount")))) {
                return error("暖币不足，请先充值");
            }
            gifts.put(f.get("expertid"), count(gifts, f.get("expertid")) + 1);
            return ok("赠送成功", null);
        }));
        backend.route("home/getReward", backend.signedIn(f -> {
            // by the expert's id, or (from a conversation) by the expert's IM account
            JsonObject expert = f.get("expertid").isEmpty() ? find("experts", "accid", f.get("accid")) : find("experts", "id", f.get("expertid"));
            if (expert == null) {
                return error("专家不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("warm", String.valueOf(state(f).coins));
            data.put("expert", expertRow(expert));
            return ok("获取成功", data);
        }));
        backend.route("home/setReward", backend.signedIn(f -> {
            int nums = Integer.parseInt(f.get("nums"));
            if (find("experts", "id", f.get("expertid")) == null || nums <= 0) {
                return error("打赏失败");
            }
            if (!pay(state(f), nums)) {
                return error("暖币不足，请先充值");
            }
            rewards.put(f.get("expertid"), count(rewards, f.get("expertid")) + nums);
            return ok("打赏成功", null);
        }));
        backend.route("Personal/checkpaypwd", backend.signedIn(f -> {
            String payPassword = state(f).payPassword;
            if (payPassword == null || !payPassword.equals(f.get("oldpwd"))) {
                return error("支付密码错误");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sign", Integer.toHexString(payPassword.hashCode()));
            return ok("验证成功", data);
        }));
        backend.route("Chat/getrole", backend.signedIn(f -> ok("获取成功", new ArrayList<>(state(f).roles))));
        backend.route("Chat/getisend", backend.signedIn(f -> {
            // a photo to an expert costs IMAGE_PRICE coins, taken when the app confirms it was sent
            if (state(f).coins < IMAGE_PRICE) {
                return Backend.reply("10", "暖币不足，请充值");
            }
            String logid = String.valueOf(sends.size() + 1);
            sends.put(logid, accounts.user(f));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("operlogid", logid);
            return ok("可以发送", data);
        }));
        backend.route("Public/sendCallback", f -> {
            Accounts.User user = sends.remove(f.get("logid"));
            return user == null || !pay(state(user), IMAGE_PRICE) ? error("发送记录不存在") : ok("已扣费", null);
        });
        backend.route("Personal/rolelist", backend.signedIn(f -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("myLevel", str(accounts.user(f).level, "id"));
            data.put("levelist", catalogue.get("levels"));
            return ok("获取成功", data);
        }));
        backend.route("Personal/province", backend.signedIn(f -> {
            List<Map<String, Object>> provinces = new ArrayList<>();
            for (JsonElement r : catalogue.getAsJsonArray("regions")) {
                Map<String, Object> province = new LinkedHashMap<>();
                province.put("region_code", str(r.getAsJsonObject(), "region_code"));
                province.put("region_name", str(r.getAsJsonObject(), "region_name"));
                provinces.add(province);
            }
            return ok("获取成功", provinces);
        }));
        backend.route("Personal/city", backend.signedIn(f -> {
            JsonObject province = find("regions", "region_code", f.get("provincecode"));
            return province == null ? error("省份不存在") : ok("获取成功", province.get("cities"));
        }));
        backend.route("Personal/get_member_bill", backend.signedIn(f -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(state(f).bill, f));
            return ok("获取成功", data);
        }));
        backend.route("Personal/get_user_recharge", backend.signedIn(f -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", catalogue.get("recharges"));
            data.put("virtualnums", String.valueOf(state(f).coins));
            return ok("获取成功", data);
        }));
        backend.route("Personal/setOrder", backend.signedIn(f -> {
            JsonObject level = find("levels", "id", f.get("payid"));
            if (find("recharges", "id", f.get("payid")) == null && level == null) {
                return error("套餐不存在");
            }
            String orderId = "R" + System.nanoTime();
            state(f).orders.put(orderId, false);
            if (level != null) {
                state(f).levelOrders.put(orderId, f.get("payid"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pay_way", String.valueOf(f.get("paytype")));
            data.put("oid", orderId);
            // These WeChat Pay fields are left blank in this stub, where a real order carries the
            // prepay id and the signature issued by WeChat Pay. An order here is paid only through
            // payOrder or payMembership.
            for (String key : Arrays.asList("appid", "partnerid", "prepayid", "noncestr", "timestamp", "sign")) {
                data.put(key, "");
            }
            return ok("下单成功", data);
        }));
        backend.route("order/updateRechargeWx", backend.signedIn(f -> Boolean.TRUE.equals(state(f).orders.get(f.get("orderid")))
                ? ok("支付成功", null) : error("订单未支付")));
        // This stub always answers unpaid, even after payOrder, unlike a real payment check.
        backend.route("order/alipayStatus", backend.signedIn(f -> error("订单未支付")));
        backend.route("Personal/checkloginpwd", backend.signedIn(f -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sign", Integer.toHexString(accounts.user(f).phone.hashCode()));
            return accounts.user(f).password.equals(f.get("loginpwd")) ? ok("验证成功", data) : error("登录密码错误");
        }));
        backend.route("Subscription/lists", backend.signedIn(f -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : catalogue.getAsJsonArray("subjects")) {
                rows.add(subjectRow(e.getAsJsonObject()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("topImage", "subject/top.jpg");
            data.put("list", page(rows, f));
            return ok("获取成功", data);
        }));
        backend.route("Subscription/user_subscription", backend.signedIn(f -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : catalogue.getAsJsonArray("subjects")) {
                if (state(f).subjects.contains(str(e.getAsJsonObject(), "id"))) {
                    rows.add(subjectRow(e.getAsJsonObject()));
                }
            }
            return ok("获取成功", rows);
        }));
        backend.route("Subscription/detail", backend.signedIn(f -> {
            JsonObject subject = find("subjects", "id", f.get("subid"));
            if (subject == null) {
                return error("专题不存在");
            }
            Map<String, Object> detail = subjectRow(subject);
            for (String key : Arrays.asList("jianjie", "bigurl", "pictureurl")) {
                detail.put(key, str(subject, key));
            }
            detail.put("ifpay", state(f).subjects.contains(str(subject, "id")) ? "1" : "0");
            JsonObject first = find("videos", "v_id", subject.getAsJsonArray("videos").get(0).getAsString());
            Map<String, Object> video = videoRow(first);
            video.put("player_url", str(first, "player_url"));
            video.put("duration", str(first, "duration"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("subDetail", detail);
            data.put("video", video);
            return ok("获取成功", data);
        }));
        backend.route("Subscription/setUserSub", backend.signedIn(f -> {
            JsonObject subject = find("subjects", "id", f.get("subid"));
            if (subject == null || state(f).subjects.contains(f.get("subid"))) {
                return error("专题不存在或已购买");
            }
            if (!pay(state(f), Integer.parseInt(str(subject, "appamount")))) {
                return error("暖币不足，请先充值");
            }
            state(f).subjects.add(f.get("subid"));
            return ok("购买成功", null);
        }));
        backend.route("Subscription/sub_video_list", backend.signedIn(f -> {
            JsonObject subject = find("subjects", "id", f.get("subid"));
            if (subject == null || !state(f).subjects.contains(f.get("subid"))) {
                return error("请先购买专题");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement id : subject.getAsJsonArray("videos")) {
                JsonObject v = find("videos", "v_id", id.getAsString());
                Map<String, Object> row = videoRow(v);
                row.put("duration", str(v, "duration"));
                rows.add(row);
            }
            return ok("获取成功", page(rows, f));
        }));
        backend.route("Personal/videoList", backend.signedIn(f -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : state(f).history) {
                JsonObject video = find("videos", "v_id", id);
                Map<String, Object> row = videoRow(video);
                row.put("image_thumb", str(video, "image_url"));
                row.put("flowercount", String.valueOf(count(flowers, id)));
                row.put("channelid", str(video, "channelid"));
                row.put("duration", str(video, "duration"));
                rows.add(row);
            }
            return ok("获取成功", list(page(rows, f), null));
        }));
        backend.route("Personal/del_history_videolist", backend.signedIn(f -> state(f).history.remove(f.get("videoid"))
                ? ok("删除成功", null) : error("记录不存在")));
        backend.route("Personal/expertList", backend.signedIn(f -> {
            List<Map<String, Object>> experts = new ArrayList<>();
            for (JsonElement e : catalogue.getAsJsonArray("experts")) {
                if (state(f).follows.contains(str(e.getAsJsonObject(), "id"))) {
                    experts.add(expertRow(e.getAsJsonObject()));
                }
            }
            return ok("获取成功", list(page(experts, f), null));
        }));
        backend.route("page/userpi", f -> {
            // the share poster of a subject (type 1 gift, 2 share): a blank image stands for it
            String poster = "share/" + f.get("userid") + "_" + f.get("type") + "_" + f.get("subscriptionid") + ".png";
            backend.uploads.put(poster, Backend.blankImage());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("path", poster);
            return ok("获取成功", data);
        });
        backend.route("Personal/invitation", backend.signedIn(f -> {
            Map<String, Object> data = new LinkedHashMap<>();
            String qrcode = "qrcode/" + accounts.user(f).id + ".png";
            backend.uploads.put(qrcode, Backend.blankImage());
            data.put("qrcodeUrl", qrcode);
            return ok("获取成功", data);
        }));
        backend.route("me/pointInfo", backend.signedIn(f -> {
            Map<String, Object> pointdata = new LinkedHashMap<>();
            pointdata.put("rows", new ArrayList<>());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("integral", "0");
            data.put("pointdata", pointdata);
            return ok("获取成功", data);
        }));
        backend.route("order/buyVideo", backend.signedIn(f -> {
            JsonObject video = find("videos", "v_id", f.get("videoid"));
            State state = state(f);
            if (video == null || !"2".equals(str(video, "videotype"))) {
                return error("该视频无需购买");
            }
            int price = Integer.parseInt(str(video, "price"));
            if (state.coins < price) {
                return error("暖币不足，请先充值");
            }
            pay(state, price);
            state.bought.add(str(video, "v_id"));
            return ok("购买成功", null);
        }));
        backend.route("Personal/setpayment", backend.signedIn(f -> {
            String password = f.get("password");
            if (password == null || !password.matches("\\d{6}")) {
                return error("支付密码须为6位数字");
            }
            state(f).payPassword = password;
            return ok("设置成功", null);
        }));
        backend.route("Personal/member_wallet", backend.signedIn(f -> {
            State state = state(f);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("virtualnums", String.valueOf(state.coins));
            data.put("ifsetPayment", state.payPassword == null ? "0" : "1");
            return ok("获取成功", data);
        }));
    }

    /** A test's own call: credits a user's coins as a paid recharge would. */
    public void credit(String phone, int coins) {
        State state = state(accounts.byPhone(phone));
        state.coins += coins;
        bill(state, "充值", "+" + coins);
    }

    /** The user's coins, as the wallet shows them. */
    public int coins(String phone) {
        return state(accounts.byPhone(phone)).coins;
    }

    /** A test's own call: the user becomes a member whose roles allow voice and video calls. */
    public void grantCalls(String phone) {
        state(accounts.byPhone(phone)).roles.addAll(Arrays.asList("voice", "live"));
    }

    /** Takes the user's coins for a purchase; false when there are too few. */
    boolean pay(Accounts.User user, int coins) {
        return pay(state(user), coins);
    }

    private static boolean pay(State state, int coins) {
        if (state.coins < coins) {
            return false;
        }
        state.coins -= coins;
        bill(state, "消费", "-" + coins);
        return true;
    }

    private static void bill(State state, String msg, String nums) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("msg", msg);
        row.put("nums", nums);
        row.put("inptime", String.valueOf(System.currentTimeMillis() / 1000));
        state.bill.add(0, row);
    }

    /** A test's own call: the user's recharge order is paid and its coins credited. */
    public void payOrder(String phone, String orderId, int coins) {
        State state = state(accounts.byPhone(phone));
        state.orders.put(orderId, true);
        credit(phone, coins);
    }

    /**
     * A test's own call: the user's membership order is paid; the user then has the level ordered,
     * and is a super member when that level is marked super.
     */
    public void payMembership(String phone, String orderId) {
        Accounts.User user = accounts.byPhone(phone);
        State state = state(user);
        state.orders.put(orderId, true);
        user.level = find("levels", "id", state.levelOrders.get(orderId));
    }

    /** The user's recharge and membership orders, with whether each is paid. */
    public Map<String, Boolean> orders(String phone) {
        return state(accounts.byPhone(phone)).orders;
    }


    private State state(Map<String, String> form) {
        return state(accounts.user(form));
    }

    private State state(Accounts.User user) {
        State state = states.get(user);
        if (state == null) {
            state = new State();
            state.channels = new ArrayList<>();
            for (JsonElement id : catalogue.getAsJsonArray("defaultChannels")) {
                state.channels.add(id.getAsString());
            }
            state.bodyparts = new ArrayList<>();
            for (JsonElement part : catalogue.getAsJsonArray("bodyparts")) {
                state.bodyparts.add(part);
            }
            states.put(user, state);
        }
        return state;
    }

    /** The catalogue row of the table whose key has this value, or null. */
    JsonObject find(String table, String key, String value) {
        for (JsonElement e : catalogue.getAsJsonArray(table)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static int count(Map<String, Integer> counts, String key) {
        return counts.containsKey(key) ? counts.get(key) : 0;
    }

    private Map<String, Object> videoRow(JsonObject video) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("v_id", str(video, "v_id"));
        row.put("v_title", str(video, "v_title"));
        row.put("image_url", str(video, "image_url"));
        row.put("playcount", String.valueOf(count(plays, str(video, "v_id"))));
        row.put("expertname", str(find("experts", "id", str(video, "exp_id")), "expertname"));
        return row;
    }

    Map<String, Object> expertRow(JsonObject expert) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : expert.entrySet()) {
            row.put(field.getKey(), field.getValue().getAsString());
        }
        int videos = 0;
        for (JsonElement v : catalogue.getAsJsonArray("videos")) {
            videos += str(v.getAsJsonObject(), "exp_id").equals(str(expert, "id")) ? 1 : 0;
        }
        row.put("videocount", String.valueOf(videos));
        row.put("attentioncount", String.valueOf(count(followers, str(expert, "id"))));
        return row;
    }

    private Map<String, Object> subjectRow(JsonObject subject) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : Arrays.asList("id", "title", "suitsthecrowd", "appamount", "beijingyanseurl")) {
            row.put(key, str(subject, key));
        }
        row.put("videocount", String.valueOf(subject.getAsJsonArray("videos").size()));
        return row;
    }

    /** An expert's videos as the expert pages list them. */
    private List<Map<String, Object>> expertVideos(String expertId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement v : catalogue.getAsJsonArray("videos")) {
            JsonObject video = v.getAsJsonObject();
            if (str(video, "exp_id").equals(expertId)) {
                Map<String, Object> row = videoRow(video);
                for (String key : Arrays.asList("channelid", "duration", "recommend", "videotype", "exp_id")) {
                    row.put(key, str(video, key));
                }
                row.put("flowercount", String.valueOf(count(flowers, str(video, "v_id"))));
                rows.add(row);
            }
        }
        return rows;
    }

    private List<Map<String, Object>> expertsMatching(String keywords) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("experts")) {
            JsonObject expert = e.getAsJsonObject();
            if (!keywords.isEmpty() && (str(expert, "expertname") + str(expert, "goodatdisease")
                    + str(expert, "thedepartment") + str(expert, "thehospital")).contains(keywords)) {
                rows.add(expertRow(expert));
            }
        }
        return rows;
    }

    private List<Map<String, Object>> videosMatching(String keywords) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement v : catalogue.getAsJsonArray("videos")) {
            if (!keywords.isEmpty() && str(v.getAsJsonObject(), "v_title").contains(keywords)) {
                rows.add(videoRow(v.getAsJsonObject()));
            }
        }
        return rows;
    }


    private static Map<String, Object> list(List<?> rows, String total) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("videoList", rows);
        if (total != null) {
            data.put("total", total);
        }
        return data;
    }
}
