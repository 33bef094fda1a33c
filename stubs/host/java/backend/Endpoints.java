/*
 * The endpoints of the backend stand-in (see Backend): each takes the request and returns
 * {code, msg, data} from the stand-in's own state.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Endpoints {
    private Endpoints() {
    }

    static Object[] ok(String msg, Object data) {
        return new Object[]{Backend.OK, msg, data};
    }

    static Object[] fail(int code, String msg) {
        return new Object[]{code, msg, null};
    }

    static Object[] dispatch(Backend b, Backend.Request r) {
        switch (r.endpoint) {
            case "sms/send": return sendCode(b, r);
            case "login/code": return loginByCode(b, r);
            case "login/password": return loginByPassword(b, r);
            case "login/onekey": return loginByOneKey(b, r);
            case "login/wechat": return loginByWechat(b, r);
            case "user/resetPassword": return resetPassword(b, r);
            case "app/version": return appVersion(b, r);
            case "shop/page": return shopPage(b);
            case "firmware/list": return firmwareList(b, r);
            case "device/info":
            case "device/detail": return deviceInfo(b, r);
            case "device/headUrl": return headUrl(b);
            default: break;
        }
        Backend.User user = r.user();
        if (user == null) {
            return fail(Backend.SESSION_ENDED, "登录已失效，您的账号可能已在其他设备登录");
        }
        switch (r.endpoint) {
            case "user/changePhone": return changePhone(b, r, user);
            case "user/update": return updateUser(r, user);
            case "user/cancel": return cancelAccount(b, r, user);
            case "user/bindWechat": return bindWechat(b, r, user);
            case "upload": return upload(b, r);
            case "feedback/config": return ok("成功", feedbackTypes());
            case "feedback/submit": return submitFeedback(b, r, user);
            case "device/bind": return bindDevice(b, r, user);
            case "brush/submit": return submitRecords(b, r, user);
            case "brush/list": return listRecords(b, r, user);
            case "custom/update": return updateCustom(b, r, user);
            case "custom/list": return listCustoms(b, r, user);
            case "custom/delete": return deleteCustom(b, r, user);
            case "custom/feedback": return customFeedback(b, r, user);
            default: return fail(404, "接口不存在：" + r.endpoint);
        }
    }

    // ---------------- account ----------------

    static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Checks and uses up the last code sent to the phone. */
    static String checkCode(Backend b, String phone, String code) {
        Backend.SmsCode sent = b.smsCodes.get(phone == null ? "" : phone);
        if (sent == null || System.currentTimeMillis() > sent.expiresAt) {
            return "验证码已失效，请重新获取";
        }
        if (!sent.code.equals(code)) {
            return "验证码错误";
        }
        b.smsCodes.remove(phone);
        return null;
    }

    static Object[] sendCode(Backend b, Backend.Request r) {
        String phone = r.str("phone");
        int type = r.num("type", 1);
        if (!validPhone(phone)) {
            return fail(10001, "手机号格式不正确");
        }
        if ((type == 2 || type == 3) && !b.usersByPhone.containsKey(phone)) {
            return fail(10002, "该手机号未注册");
        }
        Backend.SmsCode code = new Backend.SmsCode();
        code.code = b.newCode();
        code.type = type;
        code.expiresAt = System.currentTimeMillis() + Backend.CODE_LIFETIME_MS;
        b.smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code.code);
        return ok("验证码已发送", "");
    }

    static Map<String, Object> loginInfo(Backend b, Backend.User user, boolean isNew) {
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("token", b.issueToken(user));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("urltype", b.shopUrlType);
        info.put("pointurl", b.pointUrl);
        info.put("auth", auth);
        info.put("behearturl", b.behearUrl);
        info.put("accessoryurl", b.accessoryUrl);
        info.put("isNewUser", isNew);
        info.put("isWXAuthed", user.openid != null);
        info.put("user", userInfo(user));
        return info;
    }

    static Map<String, Object> userInfo(Backend.User user) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", user.id);
        u.put("userName", user.phone);
        u.put("nickName", user.nickName);
        u.put("mobile", user.phone);
        u.put("avatarImage", user.avatar);
        u.put("sex", user.sex);
        u.put("birthday", user.birthday);
        u.put("userWx", user.openid);
        return u;
    }

    static Object[] loginByCode(Backend b, Backend.Request r) {
        String phone = r.str("phone");
        String error = checkCode(b, phone, r.str("code"));
        if (error != null) {
            return fail(10003, error);
        }
        Backend.User user = b.usersByPhone.get(phone);
        boolean isNew = user == null;
        if (isNew) {
            user = b.addUser(phone, null);
        }
        return ok("登录成功", loginInfo(b, user, isNew));
    }

    static Object[] loginByPassword(Backend b, Backend.Request r) {
        Backend.User user = b.usersByPhone.get(String.valueOf(r.str("phone")));
        String password = r.str("password");
        if (user == null || user.passwordMd5 == null
                || !(user.passwordMd5.equals(password) || user.passwordMd5.equals(Backend.md5(String.valueOf(password))))) {
            return fail(10004, "手机号或密码错误");
        }
        return ok("登录成功", loginInfo(b, user, false));
    }

    static Object[] loginByOneKey(Backend b, Backend.Request r) {
        String phone = b.oneKeyTokens.remove(String.valueOf(r.str("token")));
        if (phone == null) {
            return fail(10005, "一键登录失败，请使用其他方式登录");
        }
        Backend.User user = b.usersByPhone.get(phone);
        boolean isNew = user == null;
        if (isNew) {
            user = b.addUser(phone, null);
        }
        return ok("登录成功", loginInfo(b, user, isNew));
    }

    static Object[] loginByWechat(Backend b, Backend.Request r) {
        String openid = r.str("openid");
        if (openid == null || !openid.equals(b.wechatTokens.get(String.valueOf(r.str("accessToken"))))) {
            return fail(10006, "微信授权失败");
        }
        for (Backend.User user : b.usersByPhone.values()) {
            if (openid.equals(user.openid)) {
                return ok("登录成功", loginInfo(b, user, false));
            }
        }
        // a WeChat user with no phone yet: signed in, with no phone to show
        Backend.User user = b.addUser("wx" + openid, null);
        user.openid = openid;
        user.nickName = "微信用户";
        Map<String, Object> info = loginInfo(b, user, true);
        ((Map<String, Object>) info.get("user")).put("mobile", null);
        ((Map<String, Object>) info.get("user")).put("userName", null);
        return ok("登录成功", info);
    }

    static Object[] resetPassword(Backend b, Backend.Request r) {
        String phone = r.str("phone");
        Backend.User user = b.usersByPhone.get(String.valueOf(phone));
        if (user == null) {
            return fail(10002, "该手机号未注册");
        }
        String error = checkCode(b, phone, r.str("code"));
        if (error != null) {
            return fail(10003, error);
        }
        user.passwordMd5 = r.str("newPassword");
        return ok("密码已修改", "");
    }

    static Object[] changePhone(Backend b, Backend.Request r, Backend.User user) {
        String phone = r.str("phone");
        if (!validPhone(phone)) {
            return fail(10001, "手机号格式不正确");
        }
        String error = checkCode(b, phone, r.str("code"));
        if (error != null) {
            return fail(10003, error);
        }
        if (b.usersByPhone.containsKey(phone)) {
            return fail(10007, "该手机号已被使用");
        }
        b.usersByPhone.remove(user.phone);
        user.phone = phone;
        b.usersByPhone.put(phone, user);
        return ok("手机号已更换", "");
    }

    static Object[] updateUser(Backend.Request r, Backend.User user) {
        if (r.str("portrait") != null) {
            user.avatar = r.str("portrait");
        }
        if (r.str("nickName") != null) {
            user.nickName = r.str("nickName");
        }
        if (r.str("birthDay") != null) {
            user.birthday = r.str("birthDay");
        }
        user.sex = r.num("sex", user.sex);
        return ok("保存成功", userInfo(user));
    }

    static Object[] cancelAccount(Backend b, Backend.Request r, Backend.User user) {
        String error = checkCode(b, user.phone, r.str("code"));
        if (error != null) {
            return fail(10003, error);
        }
        b.usersByPhone.remove(user.phone);
        b.tokens.values().removeIf(id -> id.equals(user.id));
        return ok("账号已注销", "");
    }

    static Object[] bindWechat(Backend b, Backend.Request r, Backend.User user) {
        String openid = r.str("openid");
        if (openid == null || !openid.equals(b.wechatTokens.get(String.valueOf(r.str("accessToken"))))) {
            return fail(10006, "微信授权失败");
        }
        user.openid = openid;
        return ok("绑定成功", "");
    }

    static Object[] upload(Backend b, Backend.Request r) {
        byte[] content = Multipart.filePart(r.contentType, r.body, "file");
        if (content == null) {
            return fail(10008, "没有收到文件");
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        String name = id + ".jpg";
        b.putFile(name, content);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fileUrl", b.fileUrl(name));
        data.put("src", "/files/" + name);
        data.put("imageId", id);
        return ok("上传成功", data);
    }

    // ---------------- app ----------------

    static Object[] appVersion(Backend b, Backend.Request r) {
        String current = r.str("currentVerCode") != null ? r.str("currentVerCode") : r.str("CurrentVerCode");
        Map<String, Object> latest = b.appVersion;
        if (latest != null && current != null
                && Integer.parseInt((String) latest.get("verCode")) > Integer.parseInt(current)) {
            return ok("发现新版本", latest);
        }
        return ok("已是最新版本", null);
    }

    static Object[] shopPage(Backend b) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("duration", 3000);
        page.put("height", 180);
        page.put("list", b.banners);
        page.put("urltype", b.shopUrlType);
        return ok("成功", page);
    }

    static List<Map<String, Object>> feedbackTypes() {
        List<Map<String, Object>> types = new ArrayList<>();
        String[] names = {"功能异常", "体验问题", "新功能建议", "设备问题", "其他"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("fbtype", String.valueOf(i + 1));
            t.put("comment", names[i]);
            types.add(t);
        }
        return types;
    }

    static Object[] submitFeedback(Backend b, Backend.Request r, Backend.User user) {
        String comment = r.str("comment");
        if (r.str("fbtype") == null || comment == null || comment.isEmpty() || comment.length() > 300) {
            return fail(10009, "请选择反馈类型并填写不超过300字的内容");
        }
        Map<String, Object> fb = new LinkedHashMap<>();
        fb.put("id", String.valueOf(b.feedbacks.size() + 1));
        fb.put("uid", user.id);
        fb.put("fbtype", r.str("fbtype"));
        fb.put("comment", comment);
        fb.put("picture", r.str("picture"));
        fb.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
        b.feedbacks.add(fb);
        return ok("感谢您的反馈", fb);
    }

    // ---------------- devices ----------------

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** The newest firmware of the device's platform, when it is newer than the running one. */
    static Object[] firmwareList(Backend b, Backend.Request r) {
        String platform = r.str("hardPlatform");
        String running = r.str("verPackage");
        Map<String, Object> newest = null;
        for (Map<String, Object> f : b.firmware) {
            if (f.get("hardPlatform").equals(platform)
                    && (newest == null || compareVersions((String) f.get("verPackage"), (String) newest.get("verPackage")) > 0)) {
                newest = f;
            }
        }
        List<Map<String, Object>> result = new ArrayList<>();
        if (newest != null && (running == null || compareVersions((String) newest.get("verPackage"), running) > 0)) {
            Map<String, Object> copy = new LinkedHashMap<>(newest);
            copy.put("mac", r.str("mac"));
            result.add(copy);
        }
        return ok("成功", result);
    }

    static Object[] deviceInfo(Backend b, Backend.Request r) {
        Backend.Device device = b.devices.get(String.valueOf(r.str("mac")));
        if (device == null) {
            return fail(10010, "未找到该设备");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("mac", device.mac);
        d.put("nickName", device.nickName);
        d.put("sn", device.sn);
        d.put("model", device.model);
        d.put("hardPlatform", device.hardPlatform);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("device", d);
        entity.put("devicepagebig", Backend.BASE + "/files/" + device.model + "-big.png");
        entity.put("devicepagesmall", Backend.BASE + "/files/" + device.model + "-small.png");
        entity.put("deviceinstructionpage", Backend.BASE + "/files/" + device.model + "-manual.html");
        entity.put("deviceinstructionpdf", Backend.BASE + "/files/" + device.model + "-manual.pdf");
        Map<String, Object> last = null;
        Backend.User user = r.user();
        if (user != null) {
            for (Map<String, Object> rec : b.recordsOf(user.id)) {
                if (device.mac.equals(rec.get("deviceMac"))
                        && (last == null || ((Number) rec.get("brushTime")).longValue() > ((Number) last.get("brushTime")).longValue())) {
                    last = rec;
                }
            }
        }
        entity.put("record", last);
        return ok("成功", entity);
    }

    static Object[] headUrl(Backend b) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("urltype", b.shopUrlType);
        data.put("accessoryurl", b.accessoryUrl);
        return ok("成功", data);
    }

    static Object[] bindDevice(Backend b, Backend.Request r, Backend.User user) {
        Backend.Device device = b.devices.get(String.valueOf(r.str("mac")));
        if (device == null) {
            return fail(10010, "未找到该设备");
        }
        device.owner = user.id;
        if (r.str("nickName") != null) {
            device.nickName = r.str("nickName");
        }
        return ok("保存成功", "");
    }

    // ---------------- brushing records ----------------

    static Object[] submitRecords(Backend b, Backend.Request r, Backend.User user) {
        List<Map<String, Object>> answers = new ArrayList<>();
        JsonElement list = r.json.get("userBrushRecordList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> record = b.gson.fromJson(o, Map.class);
                String gid = o.has("appLocalId") && !o.get("appLocalId").isJsonNull() ? o.get("appLocalId").getAsString() : null;
                boolean accepted = gid != null && o.has("deviceMac") && o.has("brushTime");
                if (accepted) {
                    record.put("userId", user.id);
                    record.put("id", UUID.randomUUID().toString().substring(0, 8));
                    record.put("brushTime", o.get("brushTime").getAsLong());
                    synchronized (b.records) {
                        b.records.removeIf(x -> gid.equals(x.get("appLocalId")) && user.id.equals(x.get("userId")));
                        b.records.add(record);
                    }
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("isSuccess", accepted);
                answer.put("gid", gid);
                answers.add(answer);
            }
        }
        return ok("上传成功", answers);
    }

    static Object[] listRecords(Backend b, Backend.Request r, Backend.User user) {
        String mac = r.str("mac");
        long start = Long.parseLong(String.valueOf(r.str("startTime")));
        long end = Long.parseLong(String.valueOf(r.str("endTime")));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> rec : b.recordsOf(user.id)) {
            long t = ((Number) rec.get("brushTime")).longValue();
            if (mac != null && mac.equals(rec.get("deviceMac")) && t >= start && t < end) {
                result.add(rec);
            }
        }
        result.sort((x, y) -> Long.compare(((Number) x.get("brushTime")).longValue(), ((Number) y.get("brushTime")).longValue()));
        return ok("成功", result);
    }

    // ---------------- custom programs ----------------

    /** A program made from the answers: four areas, longer where the mouth needs more care. */
    static Map<String, Object> program(String id, String type, String habit, String whitening) {
        Map<String, Object> p = new LinkedHashMap<>();
        int base = 30 + 5 * (Math.abs((String.valueOf(type) + habit).hashCode()) % 3);
        int gear = "1".equals(whitening) ? 3 : 2;
        List<Map<String, Object>> steps = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", id + "-" + i);
            s.put("programId", "P" + id);
            s.put("num", i);
            s.put("time", base);
            s.put("gears", gear);
            steps.add(s);
        }
        p.put("id", "P" + id);
        p.put("deviceType", "custom");
        p.put("num", 6);
        p.put("title", "定制方案");
        p.put("summary", "按口腔状况生成的刷牙程序");
        p.put("details", "四个区域各刷 " + base + " 秒");
        p.put("tip", "每天早晚各一次");
        p.put("times", base * 4);
        p.put("suggest", "中等力度");
        p.put("inverterGear", gear);
        p.put("inverterCycle", 260);
        p.put("steps", steps);
        return p;
    }

    static Map<String, Object> findCustom(Backend b, String id, Backend.User user) {
        for (Map<String, Object> c : b.customs) {
            if (c.get("id").equals(id) && user.id.equals(c.get("uid"))) {
                return c;
            }
        }
        return null;
    }

    static Object[] updateCustom(Backend b, Backend.Request r, Backend.User user) {
        String id = r.str("id");
        if (id == null || "0".equals(id)) {
            Map<String, Object> c = new LinkedHashMap<>();
            String newId = String.valueOf(b.customs.size() + 1 + b.random.nextInt(1000) * 100);
            Map<String, Object> program = program(newId, r.str("mouthtype"), r.str("mouthhabbit"), r.str("meibai"));
            c.put("id", newId);
            c.put("uid", user.id);
            c.put("mac", r.str("mac"));
            c.put("title", r.str("title"));
            c.put("mouthtype", r.str("mouthtype"));
            c.put("mouthhabbit", r.str("mouthhabbit"));
            c.put("meibai", r.str("meibai"));
            c.put("period", r.num("period", 21));
            c.put("status", 0);
            c.put("finish", 0);
            c.put("programId", program.get("id"));
            c.put("programstepmodel", program.remove("steps"));
            c.put("programmodel", program);
            c.put("baseCreateTime", String.valueOf(System.currentTimeMillis() / 1000));
            b.customs.add(c);
            return ok("创建成功", c);
        }
        Map<String, Object> c = findCustom(b, id, user);
        if (c == null) {
            return fail(10011, "方案不存在");
        }
        if (r.str("title") != null) {
            c.put("title", r.str("title"));
        }
        if (r.json.has("status")) {
            int status = r.num("status", 0);
            if (status == 1) {
                for (Map<String, Object> other : b.customs) {
                    if (other.get("mac") != null && other.get("mac").equals(c.get("mac"))) {
                        other.put("status", 0);
                    }
                }
                c.put("startTime", r.str("startTime"));
            }
            c.put("status", status);
        }
        return ok("保存成功", c);
    }

    static Object[] listCustoms(Backend b, Backend.Request r, Backend.User user) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> c : b.customs) {
            if (user.id.equals(c.get("uid")) && String.valueOf(r.str("mac")).equals(c.get("mac"))) {
                result.add(c);
            }
        }
        return ok("成功", result);
    }

    static Object[] deleteCustom(Backend b, Backend.Request r, Backend.User user) {
        Map<String, Object> c = findCustom(b, String.valueOf(r.str("id")), user);
        if (c == null) {
            return fail(10011, "方案不存在");
        }
        b.customs.remove(c);
        return ok("删除成功", "");
    }

    static Object[] customFeedback(Backend b, Backend.Request r, Backend.User user) {
        String customId = r.str("customProgramId") != null ? r.str("customProgramId") : r.str("id");
        Map<String, Object> c = findCustom(b, String.valueOf(customId), user);
        if (c == null) {
            return fail(10011, "方案不存在");
        }
        Map<String, Object> fb = new LinkedHashMap<>();
        fb.put("uid", user.id);
        fb.put("id", r.str("id"));
        fb.put("comment", r.str("comment"));
        fb.put("score", r.num("score", 0));
        fb.put("customProgramId", customId);
        fb.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
        c.put("feedBack", fb);
        return ok("评价成功", fb);
    }
}
