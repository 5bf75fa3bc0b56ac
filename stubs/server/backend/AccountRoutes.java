package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

/**
 * Stands in for the app backend's account side: login by SMS code, profile, grades, version, sign-in,
 * points, invites and shares, messages and feedback.
 */
class AccountRoutes {

    static void register(Map<String, Route> m, Store s) {
        m.put("sendMobileCode", r -> {
            if (!r.s("tel").matches("1\\d{10}")) {
                return fail(1, "请输入正确的手机号");
            }
            s.sendCode(r.s("tel"));
            return fail(0, "验证码已发送");
        });
        m.put("getLoginData", r -> {
            Store.User u = s.login(r.s("tel"), r.s("code"), r.s("sharemsg"));
            if (u == null) {
                return fail(1, "验证码错误");
            }
            u.registrationid = r.s("registrationid");
            List<String> vids = new ArrayList<>();
            for (Object[] x : s.redeemed) {
                if ((int) x[0] == u.mid) {
                    vids.add(x[2] + "");
                }
            }
            return ok("登录成功", o("token", u.token, "mid", u.mid, "grade", u.grade, "gradename", gradename(s, u.grade),
                    "personaltype", u.personaltype, "list", vids));
        });
        m.put("getMemberForm", r -> {
            Store.User u = r.user;
            return ok(o("info", o("mid", u.mid, "nickname", u.nickname, "img", u.img, "integral", s.balance(u),
                    "gradename", gradename(s, u.grade), "city", u.city, "watchtime", u.balance,
                    "signintype", u.signDays.contains(s.day(s.now())) ? 1 : 0, "signinnownum", s.streak(u),
                    "msgcount", s.unread(u))));
        });
        m.put("getGrzlData", r -> ok(o("personaltype", r.user.personaltype, "grade", r.user.grade,
                "gradename", gradename(s, r.user.grade), "msgcount", s.unread(r.user))));
        m.put("getCenterForm", r -> {
            Store.User u = r.user;
            return ok(o("list", o("img", u.img, "personaltype", u.personaltype, "nickname", u.nickname, "realname", u.realname,
                    "sex", u.sex, "birthday", u.birthday, "tel", u.tel, "gradename", gradename(s, u.grade),
                    "school", u.school, "address", u.address)));
        });
        m.put("getUpimgDan", r -> {
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(r.s("img"));
            } catch (IllegalArgumentException e) {
                return fail(1, "图片格式错误");
            }
            String name = "up" + s.id();
            s.uploads.put(name, img);
            return ok(o("imgj", img(name)));
        });
        m.put("getCenterEdit", r -> {
            Store.User u = r.user;
            JsonObject b = r.body;
            if (b.has("nickname") && (r.s("nickname").trim().isEmpty() || r.s("nickname").length() > 9)) {
                return fail(1, "请输入1~9个字符");
            }
            if (b.has("realname") && (r.s("realname").length() < 2 || r.s("realname").length() > 9)) {
                return fail(1, "请输入2~9个字符");
            }
            if (b.has("img")) u.img = r.s("img");
            if (b.has("nickname")) u.nickname = r.s("nickname");
            if (b.has("realname")) u.realname = r.s("realname");
            if (b.has("school")) u.school = r.s("school");
            if (b.has("address")) u.address = r.s("address");
            if (b.has("birthday")) u.birthday = r.s("birthday");
            if (b.has("sex")) u.sex = r.i("sex");
            if (b.has("grade")) u.grade = r.i("grade");
            int parts = (u.realname.isEmpty() ? 0 : 1) + (u.sex < 0 ? 0 : 1) + (u.birthday.isEmpty() ? 0 : 1)
                    + (u.grade == 0 ? 0 : 1) + (u.school.isEmpty() ? 0 : 1);
            u.personaltype = parts == 5 ? 2 : parts > 0 ? 1 : 0;
            int num = 0;
            if (u.personaltype >= 1 && !u.partAwarded) {
                u.partAwarded = true;
                num += s.rule("profile_part");
            }
            if (u.personaltype == 2 && !u.allAwarded) {
                u.allAwarded = true;
                num += s.rule("profile_all");
            }
            if (num > 0) {
                s.earn(u, 3, num, "");
            }
            return ok("修改成功", o("list", o("num", num, "personaltype", u.personaltype)));
        });
        m.put("getGradeData", r -> list(s.arr("grades")));
        m.put("getVersionData", r -> {
            JsonObject v = s.seed.getAsJsonObject("version");
            boolean newer = compare(v.get("version").getAsString(), r.s("version")) > 0;
            return ok(o("version", newer ? v.get("version").getAsString() : r.s("version"), "content", v.get("content").getAsString(),
                    "link", base + "apk/app.apk", "type", newer ? v.get("type").getAsInt() : -1));
        });

        m.put("getSignAdd", r -> {
            Store.User u = r.user;
            String today = s.day(s.now());
            if (u.signDays.contains(today)) {
                return fail(-100, "今日已打卡");
            }
            u.signDays.add(today);
            u.tasksDone.put(today + ":4", true);
            s.earn(u, 4, s.rule("sign"), "");
            int streak = s.streak(u);
            if (s.rule("reward_cycle") == 1 && rewardDays(s).contains(streak + "")) {
                s.earn(u, 7, s.rule("reward_points"), "");
            }
            return fail(0, "打卡成功~");
        });
        m.put("getSignForm", r -> {
            int streak = s.streak(r.user);
            List<JsonObject> days = new ArrayList<>();
            int first = streak == 0 ? 1 : (streak - 1) / 7 * 7 + 1;
            for (int d = first; d < first + 7; d++) {
                int num = s.rule("sign") + (rewardDays(s).contains(d + "") ? s.rule("reward_points") : 0);
                days.add(o("name", d + "", "num", num, "type", d <= streak ? 1 : 0));
            }
            return ok(o("signinnum", streak, "info", days, "reward", reward(s)));
        });
        m.put("getMyIntegral", r -> {
            Store.User u = r.user;
            String today = s.day(s.now());
            List<JsonObject> tasks = new ArrayList<>();
            tasks.add(o("enable", 4, "type", done(u, today, 4), "num", s.rule("sign"), "cishu", 0));
            tasks.add(o("enable", 5, "type", done(u, today, 5), "num", s.rule("invite"), "cishu", 0));
            tasks.add(o("enable", 6, "type", done(u, today, 6), "num", s.rule("watch_points"), "cishu", s.rule("watch_minutes")));
            return ok(o("list", tasks, "member", o("integral_total", s.balance(u), "signinnum", s.streak(u)), "reward", reward(s)));
        });
        m.put("getIntegrlList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            int set = r.i("type") == 0 ? 1 : 0;
            for (int i = s.ledger.size() - 1; i >= 0; i--) {
                Store.Ledger l = s.ledger.get(i);
                if (l.mid == r.user.mid && l.set == set && s.day(l.time).startsWith(r.s("time"))) {
                    rows.add(o("miid", l.miid, "iid", l.iid, "set", l.set, "num", l.num, "name", l.name, "addtime", s.time(l.time)));
                }
            }
            return ok(o("list", page(rows, r.page()), "member", o("integral_total", s.balance(r.user), "integral_used", s.points(r.user, 0))));
        });
        m.put("getInvitrList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.ledger.size() - 1; i >= 0; i--) {
                Store.Ledger l = s.ledger.get(i);
                if (l.mid == r.user.mid && l.iid == 8) {
                    rows.add(o("inid", l.miid, "nickname", l.name, "addtime", s.time(l.time)));
                }
            }
            return ok(o("count", rows.size(), "list", page(rows, r.page()), "info", o("share_integral", s.rule("share"),
                    "share_num", s.rule("share_max") / s.rule("share"), "invite_integral", s.rule("invite"), "invite_num", -1)));
        });
        m.put("getShareForm", r -> {
            Store.User u = r.user;
            JsonObject c = s.course(r.i("vid"));
            String title = c == null ? "邀请你一起来学习" : c.get("name").getAsString();
            return ok(o("list", o("share_integral", s.rule("share"), "share_num", s.rule("share_max") / s.rule("share"),
                    "invite_integral", s.rule("invite"), "invite_num", -1,
                    "share_num_today", s.earnedToday(u, 5) / s.rule("share"), "invite_num_today", s.earnedToday(u, 8) / s.rule("invite"),
                    "sharetitle", title, "sharecontent", c == null ? "好课程，一起学" : c.get("content").getAsString(),
                    "share", "u" + u.mid, "shareimg", img(c == null ? "share" : "cover" + c.get("vid").getAsInt()),
                    "urlwx", base + "page/share", "urlqq", base + "page/share")));
        });
        m.put("getShareSuccess", r -> {
            if (s.earnedToday(r.user, 5) + s.rule("share") <= s.rule("share_max")) {
                s.earn(r.user, 5, s.rule("share"), "");
            }
            return fail(0, "分享成功");
        });
        m.put("getShareTeacher", r -> {
            JsonObject t = s.find("teachers", "teacherid", r.i("teacherid"));
            if (t == null) {
                return fail(1, "老师不存在");
            }
            return ok(o("list", o("sharetitle", t.get("nickname").getAsString(), "sharecontent", t.get("content").getAsString(),
                    "shareimg", img(t.get("avatar").getAsString()), "urlwx", base + "page/share", "urlqq", base + "page/share")));
        });
        m.put("getFeedAdd", r -> {
            if (r.s("content").trim().isEmpty()) {
                return fail(1, "请输入反馈内容");
            }
            s.feedback.add(new String[]{r.user.mid + "", r.s("content"), s.time(s.now())});
            return fail(0, "感谢您的反馈");
        });

        m.put("getMsgType", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int type : new int[]{2, 4, 5}) {
                Store.Message last = null;
                int count = 0;
                for (Store.Message x : s.messages) {
                    if (x.mid == r.user.mid && x.type == type) {
                        last = x;
                        count += x.read ? 0 : 1;
                    }
                }
                rows.add(o("title", last == null ? "" : last.title, "addtime", last == null ? "" : s.time(last.time), "count", count));
            }
            return list(rows);
        });
        m.put("getMsgRead", r -> {
            for (Store.Message x : s.messages) {
                if (x.mid == r.user.mid) {
                    x.read = true;
                }
            }
            return fail(0, "已全部标记为已读");
        });
        m.put("getSystemMsg", r -> list(messages(s, r, 2)));
        m.put("getVideoMsg", r -> list(messages(s, r, 4)));
        m.put("getDynamicMsg", r -> list(messages(s, r, 5)));
        m.put("getMsgDel", r -> {
            s.messages.removeIf(x -> x.mid == r.user.mid && x.type == r.i("type"));
            return fail(0, "清空成功");
        });
    }

    static String gradename(Store s, int gid) {
        JsonObject g = s.find("grades", "gid", gid);
        return g == null ? "" : g.get("gradename").getAsString();
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Store.parseInt(x[i]) : 0) - (i < y.length ? Store.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static List<String> rewardDays(Store s) {
        List<String> days = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonObject("rules").getAsJsonArray("reward_days")) {
            days.add(e.getAsString());
        }
        return days;
    }

    static JsonObject reward(Store s) {
        return o("cycle", s.rule("reward_cycle"), "riqi", rewardDays(s));
    }

    static int done(Store.User u, String today, int task) {
        return u.tasksDone.containsKey(today + ":" + task) ? 1 : 0;
    }

    /** One page of the user's messages of a type, newest first; the page is marked read. */
    static List<JsonObject> messages(Store s, Req r, int type) {
        List<Store.Message> mine = new ArrayList<>();
        for (int i = s.messages.size() - 1; i >= 0; i--) {
            if (s.messages.get(i).mid == r.user.mid && s.messages.get(i).type == type) {
                mine.add(s.messages.get(i));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Message x : page(mine, r.page())) {
            x.read = true;
            rows.add(o("xxid", x.xxid, "title", x.title, "concent", x.concent, "addtime", s.time(x.time),
                    "imgcover", img(x.vid == 0 ? "" : "cover" + x.vid), "vid", x.vid, "qid", x.qid, "hid", x.hid,
                    "nickname", x.nickname, "text", x.text, "nnickname", x.nnickname, "ntext", x.ntext, "img", x.img));
        }
        return rows;
    }
}
