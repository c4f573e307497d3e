/*
 * Part of the backend stand-in (see Backend): users (with their member level and super-member
 * flag), tokens, SMS codes and third-party bindings, with the routes of the account screens.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static backend.Backend.error;
import static backend.Backend.expired;
import static backend.Backend.ok;
import static backend.Backend.reply;

public class Accounts {
    public static class User {
        final int id;
        String phone;
        String password;
        String nickname;
        String email = "";
        String sex = "0";
        String birthday = "";
        String address = "";
        String headportrait = "";
        /** The catalogue row of the member level; a new user has the first, the base level. */
        JsonObject level;
        final String imToken = UUID.randomUUID().toString();

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        /** "1" for a super member, whose level the catalogue marks super, else "0". */
        String isSuper() {
            return level.has("super") ? level.get("super").getAsString() : "0";
        }
    }

    private static final String[] PLATFORMS = {null, "wx", "qq", "wb"};

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Phones whose SMS code was checked and that may now set a password or nickname. */
    private final Set<String> verified = new HashSet<>();
    /** "type:account" of a third-party platform to the bound phone. */
    private final Map<String, String> bindings = new HashMap<>();
    private final Random random = new Random();
    private final JsonObject catalogue;

    Accounts(Backend backend) {
        catalogue = backend.catalogue;
        backend.route("User/newRedSendSms", f -> users.containsKey(f.get("cellphone"))
                ? error("该手机号已注册") : sendSms(f.get("cellphone")));
        backend.route("User/sendSMS_forget", f -> users.containsKey(f.get("cellphone"))
                ? sendSms(f.get("cellphone")) : error("该手机号未注册"));
        backend.route("User/sendSms", f -> sendSms(f.get("cellphone")));
        backend.route("User/oauth_send_sms", f -> f.get("oauthsk") == null
                ? error("第三方授权已失效") : sendSms(f.get("cellphone")));
        backend.route("User/newRegUsers", this::register);
        backend.route("User/checksms", this::checkSms);
        backend.route("User/getNickName", f -> ok("获取成功", freeNickname()));
        backend.route("User/judge", this::judge);
        backend.route("User/newSetRegin", f -> setRegin(f, false));
        backend.route("User/setregin", f -> setRegin(f, true));
        backend.route("User/login", this::login);
        backend.route("User/resetpwd", f -> {
            if (!verified.remove(f.get("cellphone"))) {
                return error("请先验证手机号");
            }
            users.get(f.get("cellphone")).password = f.get("password");
            return ok("重置密码成功", null);
        });
        backend.route("Personal/resetpwd", f -> {
            User user = user(f);
            if (user == null) {
                return expired();
            }
            user.password = f.get("password");
            return ok("修改密码成功", null);
        });
        backend.route("Personal/update", f -> {
            User user = user(f);
            if (user == null) {
                return expired();
            }
            String value = f.get("fieldvalue");
            switch (f.get("fieldflag")) {
                case "1":
                    User owner = owner(value);
                    if (owner != null && owner != user) {
                        return error("昵称已被占用");
                    }
                    user.nickname = value;
                    break;
                case "2":
                    if (!value.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                        return error("邮箱格式不正确");
                    }
                    user.email = value;
                    break;
                case "3":
                    user.sex = value;
                    break;
                case "4":
                    // saved as yyyy/M/d, answered as epoch seconds
                    try {
                        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy/M/d");
                        user.birthday = String.valueOf(format.parse(value).getTime() / 1000);
                    } catch (java.text.ParseException e) {
                        return error("生日格式不正确");
                    }
                    break;
                case "5":
                    user.address = value;
                    break;
                default:
                    return error("未知的资料项");
            }
            return ok("修改成功", null);
        });
        backend.route("Personal/info", f -> {
            User user = user(f);
            if (user == null) {
                return expired();
            }
            Map<String, Object> tbUser = new LinkedHashMap<>();
            tbUser.put("cellphone", user.phone);
            tbUser.put("nickname", user.nickname);
            tbUser.put("memberleve", user.level.get("id").getAsString());
            tbUser.put("levelname", user.level.get("name").getAsString());
            tbUser.put("headportrait", user.headportrait);
            tbUser.put("sex", user.sex);
            tbUser.put("email", user.email);
            tbUser.put("birthday", user.birthday);
            tbUser.put("address", user.address);
            tbUser.put("invitenum", String.valueOf(100000 + user.id));
            tbUser.put("invite", "1");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tbUser", tbUser);
            return ok("获取成功", data);
        });
        backend.route("Personal/checkpwd", f -> {
            User user = user(f);
            if (user == null) {
                return expired();
            }
            return user.password != null && user.password.equals(f.get("password")) ? ok("验证成功", null) : error("登录密码错误");
        });
        backend.route("Personal/loginout", f -> {
            User user = user(f);
            if (user == null) {
                return expired();
            }
            tokens.remove(f.get("token"));
            return ok("已退出登录", null);
        });
        backend.route("Personal/updphone", f -> {
            User user = user(f);
            if (user == null) {
                return expired();
            }
            String phone = f.get("cellphone");
            if (users.containsKey(phone)) {
                return error("该手机号已被注册");
            }
            if (!code(phone, f.get("code"))) {
                return error("验证码错误");
            }
            users.remove(user.phone);
            user.phone = phone;
            users.put(phone, user);
            return ok("手机号修改成功，请重新登录", null);
        });
        backend.route("Personal/saveUserHeadImg", f -> {
            User user = user(f);
            if (user == null) {
                return expired();
            }
            if (f.get("filedata") == null || f.get("filedata").isEmpty()) {
                return error("请选择头像");
            }
            user.headportrait = "head/" + user.id + "-" + Integer.toHexString(f.get("filedata").hashCode()) + "." + f.get("filetype");
            // kept under the path answered, and served on a GET of it as the other uploads are
            backend.uploads.put(user.headportrait, Base64.getDecoder().decode(f.get("filedata")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("path", user.headportrait);
            return ok("头像已保存", data);
        });
        backend.route("Public/uploadApp", f -> ok("已是最新版本", null));
        backend.route("User/oauth_check_bind", f -> {
            String phone = bindings.get(f.get("type") + ":" + f.get("mark"));
            if (phone == null) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("oauthsk", f.get("mark"));
                Map<String, Object> reply = reply("0", "请绑定手机号");
                reply.put("data", data);
                return reply;
            }
            return ok("登录成功", loginData(users.get(phone)));
        });
        backend.route("User/oauth_checksms", f -> {
            String phone = f.get("cellphone");
            if (f.get("oauthsk") == null || !code(phone, f.get("codesms"))) {
                return error("验证码错误");
            }
            User user = users.containsKey(phone) ? users.get(phone) : newUser(phone);
            if (user.nickname == null) {
                user.nickname = freeNickname();
            }
            bindings.put(f.get("type") + ":" + f.get("oauthsk"), phone);
            return ok("绑定成功", loginData(user));
        });
        backend.route("user/otherLogin", f -> {
            String phone = bindings.get(PLATFORMS[Integer.parseInt(f.get("patnertype"))] + ":" + f.get("patnercode"));
            return phone == null ? reply("3", "请绑定手机号") : ok("登录成功", loginData(users.get(phone)));
        });
    }

    /** The user that the form's token belongs to, or null when the token is unknown. */
    public User user(Map<String, String> form) {
        return tokens.get(form.get("token"));
    }

    User byPhone(String phone) {
        return users.get(phone);
    }

    /** The IM account (accid, token) that NetEase's service would grant the user of this phone. */
    public String[] im(String phone) {
        User user = users.get(phone);
        return new String[] {"u" + user.id, user.imToken};
    }

    /** The last SMS code sent to a phone, as its owner would read it. */
    public String lastSms(String phone) {
        return codes.get(phone);
    }

    private Map<String, Object> sendSms(String phone) {
        String code = String.format("%05d", random.nextInt(100000));
        codes.put(phone, code);
        // No SMS is sent in this stub: the code is only logged and kept for lastSms, where the
        // real service would deliver it to the phone.
        Backend.log("SMS to " + phone + ": your code is " + code);
        return ok("验证码已发送", null);
    }

    private boolean code(String phone, String code) {
        return code != null && code.equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    private User newUser(String phone) {
        User user = new User(users.size() + 1, phone);
        user.level = catalogue.getAsJsonArray("levels").get(0).getAsJsonObject();
        users.put(phone, user);
        return user;
    }

    private Map<String, Object> register(Map<String, String> f) {
        String phone = f.get("cellphone");
        if (users.containsKey(phone)) {
            return error("该手机号已注册");
        }
        if (!code(phone, f.get("codesms"))) {
            return error("验证码错误");
        }
        newUser(phone).password = f.get("password");
        verified.add(phone);
        return ok("注册成功", null);
    }

    /** smstype 1 and 5 check a new phone, 2 a registered one; 4 asks for a password. */
    private Map<String, Object> checkSms(Map<String, String> f) {
        String phone = f.get("cellphone");
        User user = users.get(phone);
        boolean forgot = "2".equals(f.get("smstype"));
        if (forgot && user == null) {
            return error("该手机号未注册");
        }
        if (!forgot && user != null && user.password != null) {
            return error("该手机号已注册");
        }
        if (!code(phone, f.get("codesms"))) {
            return error("验证码错误");
        }
        verified.add(phone);
        if (user == null) {
            user = newUser(phone);
        } else if (user.password == null) {
            return reply("4", "请设置密码");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", newToken(user));
        return ok("验证成功", data);
    }

    /** fieldflag 1 is a phone, 2 a nickname: "1" taken (4 when it has no password yet), "2" free; 5 a new phone: "5" taken, "6" free. */
    private Map<String, Object> judge(Map<String, String> f) {
        String value = f.get("fieldvalue");
        if ("5".equals(f.get("fieldflag"))) {
            return users.containsKey(value) ? reply("5", "该手机号已被注册") : reply("6", "手机号可用");
        }
        if ("1".equals(f.get("fieldflag"))) {
            User user = users.get(value);
            return user == null ? reply("2", "该手机号未注册")
                    : user.password == null ? reply("4", "请设置密码") : reply("1", "该手机号已注册");
        }
        // a nickname is held once its account is complete (has a password)
        User owner = owner(value);
        return owner == null || owner.password == null ? reply("2", "昵称可用") : reply("1", "昵称已被占用");
    }

    private Map<String, Object> setRegin(Map<String, String> f, boolean withPassword) {
        String phone = f.get("cellphone");
        if (!verified.contains(phone)) {
            return error("请先验证手机号");
        }
        User user = users.get(phone);
        String nickname = f.get("nickname");
        if (nickname == null || nickname.trim().isEmpty()) {
            return error("昵称至少一位");
        }
        User owner = owner(nickname);
        if (owner != null && owner != user) {
            return error("昵称已被占用");
        }
        user.nickname = nickname;
        if (withPassword) {
            user.password = f.get("password");
            verified.remove(phone);
        }
        return ok("设置成功", loginData(user));
    }

    private Map<String, Object> login(Map<String, String> f) {
        User user = users.get(f.get("cellphone"));
        if (user == null) {
            return error("该手机号未注册");
        }
        if (user.password == null || !user.password.equals(f.get("password"))) {
            return error("密码错误");
        }
        return ok("登录成功", loginData(user));
    }

    private User owner(String nickname) {
        for (User user : users.values()) {
            if (nickname.equals(user.nickname)) {
                return user;
            }
        }
        return null;
    }

    private String freeNickname() {
        String nickname;
        do {
            nickname = "用户" + (1000 + random.nextInt(9000));
        } while (owner(nickname) != null);
        return nickname;
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** The login reply's data: token, tbUser and the IM account. */
    Map<String, Object> loginData(User user) {
        Map<String, Object> tbUser = new LinkedHashMap<>();
        tbUser.put("id", String.valueOf(user.id));
        tbUser.put("nickname", user.nickname);
        tbUser.put("is_super", user.isSuper());
        Map<String, Object> im = new LinkedHashMap<>();
        String[] account = im(user.phone);
        im.put("accid", account[0]);
        im.put("token", account[1]);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", newToken(user));
        data.put("tbUser", tbUser);
        data.put("im_info", im);
        return data;
    }
}
