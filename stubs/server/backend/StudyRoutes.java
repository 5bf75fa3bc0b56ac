package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

/**
 * Stands in for the app backend's study side: course tests (attempts, scoring, analysis), the Q&A
 * threads under recorded courses, orders for paid lives and watch-time top-ups (unpaid until marked
 * paid) and the watch-time account.
 */
class StudyRoutes {

    static final int GRACE = 30;

    static void register(Map<String, Route> m, Store s) {
        m.put("getTestForm", r -> {
            JsonObject t = s.find("tests", "vid", r.i("vid"));
            if (t == null) {
                return fail(1, "该课程暂无考核");
            }
            int choose = 0, chooseScore = 0, judge = 0, judgeScore = 0, used = 0, total = 0;
            for (JsonElement e : t.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                total += q.get("score").getAsInt();
                if (q.get("type").getAsInt() == 1) {
                    choose++;
                    chooseScore = q.get("score").getAsInt();
                } else {
                    judge++;
                    judgeScore = q.get("score").getAsInt();
                }
            }
            List<JsonObject> right = new ArrayList<>(), left = new ArrayList<>();
            for (Store.Attempt a : s.attempts) {
                if (a.mid == r.user.mid && a.sid == t.get("sid").getAsInt()) {
                    used++;
                    (a.valid == 1 ? right : left).add(o("id", a.siid, "score", a.score, "addtime", s.time(a.started)));
                }
            }
            return ok(o("info", o("sid", t.get("sid").getAsInt(), "testtime", t.get("testtime").getAsInt(), "num", used,
                    "testnum", t.get("num").getAsInt(), "testtitelnum", choose + judge, "testtitelscore", total,
                    "testchoosenum", choose, "testchoosescore", chooseScore, "testjudgenum", judge, "testjudgescore", judgeScore),
                    "rightsocore", right, "leftsocore", left));
        });
        m.put("getTestAdd", r -> {
            JsonObject t = s.find("tests", "sid", r.i("sid"));
            if (t == null || CourseRoutes.closed(s.course(t.get("vid").getAsInt()))) {
                return o("code", -101, "msg", "该课程已下架", "data", o("siid", ""));
            }
            Store.Attempt a = new Store.Attempt();
            a.siid = s.id();
            a.sid = t.get("sid").getAsInt();
            a.mid = r.user.mid;
            a.started = s.now();
            a.valid = valid(s, r.user, t) < t.get("num").getAsInt() ? 1 : 0;
            s.attempts.add(a);
            return ok(o("siid", a.siid + "", "list", questions(t, null)));
        });
        m.put("getTestEnd", r -> {
            Store.Attempt a = attempt(s, r);
            if (a == null) {
                return fail(1, "测试不存在");
            }
            JsonObject t = s.find("tests", "sid", a.sid);
            boolean late = r.i("type") == 3 || s.now() > a.started + t.get("testtime").getAsInt() + GRACE;
            JsonArray answers;
            try {
                answers = new JsonParser().parse(r.s("answer").isEmpty() ? "[]" : r.s("answer")).getAsJsonArray();
            } catch (RuntimeException e) {
                return fail(1, "答案格式错误");
            }
            for (JsonElement e : answers) {
                int titleid = Store.parseInt(e.getAsJsonObject().get("titleid").getAsString());
                if (!a.answers.containsKey(titleid)) {
                    a.answers.put(titleid, Store.parseInt(e.getAsJsonObject().get("key").getAsString()));
                    if (late) {
                        a.late.add(titleid);
                    }
                }
            }
            a.type = late || r.i("type") == 2 || a.type > 1 ? Math.max(2, r.i("type")) : 1;
            a.time = s.now();
            a.score = 0;
            for (JsonElement e : t.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                if (resulttype(a, q) == 1) {
                    a.score += q.get("score").getAsInt();
                }
            }
            return fail(0, "交卷成功");
        });
        m.put("getTestScore", r -> score(s, r));
        m.put("getCenterScore", r -> score(s, r));
        m.put("getTestTitle", r -> {
            Store.Attempt a = attempt(s, r);
            return a == null ? fail(1, "测试不存在") : ok(o("siid", a.siid + "", "list", questions(s.find("tests", "sid", a.sid), a)));
        });
        m.put("getTestList", r -> {
            List<Store.Attempt> mine = new ArrayList<>();
            for (int i = s.attempts.size() - 1; i >= 0; i--) {
                if (s.attempts.get(i).mid == r.user.mid) {
                    mine.add(s.attempts.get(i));
                }
            }
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (Store.Attempt a : page(mine, r.page())) {
                JsonObject t = s.find("tests", "sid", a.sid);
                JsonObject c = s.course(t.get("vid").getAsInt());
                int best = 0, count = 0;
                for (Store.Attempt b : s.attempts) {
                    if (b.mid == a.mid && b.sid == a.sid) {
                        count++;
                        best = Math.max(best, b.valid == 1 ? b.score : 0);
                    }
                }
                days.computeIfAbsent(s.day(a.started), k -> new ArrayList<>()).add(o("siid", a.siid, "vid", c.get("vid").getAsInt(),
                        "name", c.get("name").getAsString(), "addtime", s.time(a.started), "imgcover", img("cover" + c.get("vid").getAsInt()),
                        "maxscore", best, "num", count, "testnum", t.get("num").getAsInt(), "type", s.type(c, 0)));
            }
            List<JsonObject> rows = new ArrayList<>();
            days.forEach((day, info) -> rows.add(o("time", day, "info", info)));
            return list(rows);
        });

        m.put("getDynamicListDian", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.comments.size() - 1; i >= 0; i--) {
                Store.Comment c = s.comments.get(i);
                if (c.vid == r.i("vid") && c.parent == 0 && (c.enable == 1 || c.mid == r.user.mid)) {
                    rows.add(question(s, c));
                }
            }
            return list(page(rows, r.page()));
        });
        m.put("getDynamicDian", r -> {
            JsonObject c = s.course(r.i("vid"));
            if (c == null || c.get("live").getAsBoolean()) {
                return fail(1, "课程不存在");
            }
            Store.Watch w = s.watch(r.user, c.get("vid").getAsInt(), 0, false);
            String check = check(w, r.s("text"));
            if (check != null) {
                return fail(1, check);
            }
            s.comment(c.get("vid").getAsInt(), r.user.mid, 0, 0, r.s("text").trim());
            return fail(0, "提问成功！提问内容经平台审核后显示");
        });
        m.put("getDynamicForm", r -> {
            Store.Comment q = s.commentById(r.i("did"));
            if (q == null || q.parent != 0) {
                return fail(1, "该提问已删除");
            }
            Store.User owner = s.users.get(q.mid);
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Comment c : s.comments) {
                if (c.parent == q.did) {
                    rows.add(reply(s, c));
                }
            }
            return ok(o("info", o("nickname", owner.nickname, "mid", q.mid, "enable", q.enable, "count", rows.size(),
                    "addtime", s.time(q.time), "text", q.text, "img", owner.img), "list", page(rows, r.page())));
        });
        m.put("getDynamicComment", r -> {
            Store.Comment to = s.commentById(r.i("did"));
            if (to == null) {
                return fail(1, "该提问已删除");
            }
            Store.Comment q = to.parent == 0 ? to : s.commentById(to.parent);
            String check = check(s.watch(r.user, q.vid, 0, false), r.s("text"));
            if (check != null) {
                return fail(1, check);
            }
            Store.Comment c = s.comment(q.vid, r.user.mid, q.did, to == q ? 0 : to.mid, r.s("text").trim());
            c.enable = 1;
            if (to.mid != r.user.mid) {
                Store.Message msg = s.message(to.mid, 5, "互动消息", r.user.nickname + "回复了您");
                msg.vid = q.vid;
                msg.qid = q.did;
                msg.hid = c.did;
                msg.nickname = r.user.nickname;
                msg.img = r.user.img;
                msg.text = c.text;
                msg.nnickname = s.users.get(to.mid).nickname;
                msg.ntext = to.text;
            }
            return ok("回复成功", o("info", reply(s, c)));
        });
        m.put("getCommonOne", r -> {
            Store.Comment c = s.commentById(r.i("did"));
            return c == null || c.parent == 0 ? fail(1, "该回复已删除") : list(reply(s, c));
        });
        m.put("getDynamicOne", r -> {
            Store.Comment c = s.commentById(r.i("did"));
            return c == null || c.parent != 0 ? fail(1, "该提问已删除") : list(question(s, c));
        });
        m.put("getDynamicDel", r -> {
            Store.Comment c = s.commentById(r.i("did"));
            if (c == null || c.mid != r.user.mid) {
                return fail(1, "只能删除自己的内容");
            }
            s.comments.removeIf(x -> x == c || x.parent == c.did);
            return fail(0, "删除成功");
        });

        m.put("getBaomingOrder", r -> {
            JsonObject c = s.course(r.i("vid"));
            if (c == null || !c.get("live").getAsBoolean() || c.get("category").getAsInt() == 0 || CourseRoutes.closed(c)) {
                return fail(1, "该直播无需付费");
            }
            if (r.user.joined.contains(c.get("vid").getAsInt())) {
                return fail(1, "您已报名该直播");
            }
            Store.Order o = order(s, r.user, c.get("price").getAsString());
            o.vid = c.get("vid").getAsInt();
            o.name = c.get("name").getAsString();
            return ok(o("oid", o.oid));
        });
        m.put("getPayOrder", r -> {
            JsonObject p = s.find("packages", "cpid", r.i("cpid"));
            if (p == null) {
                return fail(1, "充值套餐不存在");
            }
            Store.Order o = order(s, r.user, p.get("money").getAsString());
            o.cpid = p.get("cpid").getAsInt();
            o.time = p.get("time").getAsInt();
            return ok(o("oid", o.oid));
        });
        m.put("getWaypayForm", r -> {
            Store.Order o = unpaid(s, r);
            if (o == null) {
                return fail(1, "订单不存在或已支付");
            }
            // The sign is the fixed text UNSIGNED, appid and partnerid are fixed values, and
            // prepayid is only built from the order id and time, so no WeChat Pay prepay order
            // stands behind it. The WeChat Pay app SDK needs a prepayid issued by WeChat and a
            // merchant-computed sign, so this form cannot complete a payment, and the order stays
            // unpaid until paid() marks it.
            return ok(o("success", 0, "order_arr", o("appid", "YOUR_WX_APP_ID", "partnerid", "0000000000",
                    "prepayid", "wx" + o.oid + o.addtime, "noncestr", CourseRoutes.randomKey(), "timestamp", o.addtime + "", "sign", "UNSIGNED")));
        });
        m.put("getAlipayForm", r -> {
            Store.Order o = unpaid(s, r);
            if (o == null) {
                return fail(1, "订单不存在或已支付");
            }
            // The order string uses a fixed app_id and ends in sign=UNSIGNED. Alipay's app payment
            // only accepts an order string signed with the merchant's key, so Alipay would reject
            // this one, and the order stays unpaid until paid() marks it.
            return ok("app_id=0000000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.oid
                    + "&total_amount=" + o.money + "&subject=" + (o.vid != 0 ? o.name : "充值") + "&sign=UNSIGNED");
        });
        m.put("getAccountForm", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.arr("packages")) {
                JsonObject p = e.getAsJsonObject();
                rows.add(o("cpid", p.get("cpid").getAsInt(), "money", p.get("money").getAsString(), "time", p.get("time").getAsInt()));
            }
            return ok(o("info", o("watchtime_total", r.user.balance), "list", rows));
        });
        m.put("getAccountList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Store.Order o = s.orders.get(i);
                if (o.mid == r.user.mid && o.paid) {
                    rows.add(o("oid", o.oid, "addtime", s.time(o.addtime), "enable", o.vid != 0 ? 1 : 0, "money", o.money,
                            "videoname", o.vid != 0 ? o.name : "", "watchtime", o.time));
                }
            }
            return list(page(rows, r.page()));
        });
    }

    /** Valid (counted) attempts the user has made at a test. */
    static int valid(Store s, Store.User u, JsonObject t) {
        int n = 0;
        for (Store.Attempt a : s.attempts) {
            n += a.mid == u.mid && a.sid == t.get("sid").getAsInt() && a.valid == 1 ? 1 : 0;
        }
        return n;
    }

    static Store.Attempt attempt(Store s, Req r) {
        for (Store.Attempt a : s.attempts) {
            if (a.siid == r.i("siid") && a.mid == r.user.mid) {
                return a;
            }
        }
        return null;
    }

    /** 1 right, -1 wrong, 0 unanswered, -2 answered after the time was up. */
    static int resulttype(Store.Attempt a, JsonObject q) {
        Integer key = a.answers.get(q.get("titleid").getAsInt());
        if (key == null) {
            return 0;
        }
        if (a.late.contains(q.get("titleid").getAsInt())) {
            return -2;
        }
        return key == q.get("answer").getAsInt() ? 1 : -1;
    }

    /** The questions as TestAddBean items; with an attempt, the key and the result for the analysis. */
    static List<JsonObject> questions(JsonObject t, Store.Attempt a) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray qs = t.getAsJsonArray("questions");
        String marks = "ABCDEFGH";
        for (int i = 0; i < qs.size(); i++) {
            JsonObject q = qs.get(i).getAsJsonObject();
            List<JsonObject> options = new ArrayList<>();
            JsonArray opts = q.getAsJsonArray("options");
            for (int k = 0; k < opts.size(); k++) {
                options.add(o("key", k + 1, "concent", opts.get(k).getAsString(), "mark", marks.charAt(k) + ""));
            }
            Integer chosen = a == null ? null : a.answers.get(q.get("titleid").getAsInt());
            rows.add(o("titleid", q.get("titleid").getAsInt(), "type", q.get("type").getAsInt(), "question", q.get("question").getAsString(),
                    "testscore", q.get("score").getAsInt(), "number", i + 1, "conut", qs.size(), "upper", (i + 1) + "",
                    "answered", chosen != null, "answerlist", options,
                    "answerkey", a == null ? 0 : q.get("answer").getAsInt(), "result", chosen == null ? 0 : chosen,
                    "resulttype", a == null ? 0 : resulttype(a, q)));
        }
        return rows;
    }

    static JsonObject score(Store s, Req r) {
        Store.Attempt a = attempt(s, r);
        if (a == null) {
            return fail(1, "测试不存在");
        }
        JsonObject t = s.find("tests", "sid", a.sid);
        int right = 0, wrong = 0, total = 0;
        for (JsonElement e : t.getAsJsonArray("questions")) {
            int rt = resulttype(a, e.getAsJsonObject());
            right += rt == 1 ? 1 : 0;
            wrong += rt == -1 ? 1 : 0;
            total += e.getAsJsonObject().get("score").getAsInt();
        }
        return ok(o("info", o("sid", a.sid, "siid", a.siid, "vid", t.get("vid").getAsInt(), "score", a.score,
                "addtime", s.time(a.time == 0 ? a.started : a.time), "type", a.type == 0 ? 1 : a.type,
                "num", Math.max(0, t.get("num").getAsInt() - valid(s, r.user, t)), "testtitelnum", t.getAsJsonArray("questions").size(),
                "testrightnum", right, "testleftnum", wrong, "testtitelscore", total)));
    }

    /** The posting rules for questions and replies: watched over 180 s, 4 to 60 characters. */
    static String check(Store.Watch w, String text) {
        if (w == null || w.watched <= 180) {
            return "请观看一会视频后再提问哦~";
        }
        String t = text.trim();
        return t.length() < 4 ? "不足字数限制" : t.length() > 60 ? "超出字数限制" : null;
    }

    /** A question as a PingjiaListBean2 item, with its latest reply. */
    static JsonObject question(Store s, Store.Comment q) {
        Store.User u = s.users.get(q.mid);
        Store.Comment last = null;
        int count = 0;
        for (Store.Comment c : s.comments) {
            if (c.parent == q.did) {
                last = c;
                count++;
            }
        }
        return o("did", q.did, "nickname", u.nickname, "img", u.img, "text", q.text, "addtime", s.time(q.time), "count", count,
                "enable", q.enable, "cnickanme", last == null ? "" : s.users.get(last.mid).nickname, "ctext", last == null ? "" : last.text,
                "tonickanme", last == null || last.tomid == 0 ? "" : s.users.get(last.tomid).nickname);
    }

    /** A reply as the AskDeatilBean/AnswerOneBean/CommonOneBean item. */
    static JsonObject reply(Store s, Store.Comment c) {
        Store.User u = s.users.get(c.mid);
        return o("did", c.did, "mid", c.mid, "tomid", c.tomid, "enable", c.enable, "text", c.text, "addtime", s.time(c.time),
                "img", u.img, "nickname", u.nickname, "cnickname", c.tomid == 0 ? "" : s.users.get(c.tomid).nickname, "type", 1);
    }

    static Store.Order order(Store s, Store.User u, String money) {
        Store.Order o = new Store.Order();
        o.oid = s.id();
        o.mid = u.mid;
        o.money = money;
        o.addtime = s.now();
        s.orders.add(o);
        return o;
    }

    static Store.Order unpaid(Store s, Req r) {
        for (Store.Order o : s.orders) {
            if (o.oid == r.i("oid") && o.mid == r.user.mid && !o.paid) {
                return o;
            }
        }
        return null;
    }

    /** Applies a payment: a top-up adds watch time, a live order signs the user up. */
    static boolean paid(Store s, int oid) {
        for (Store.Order o : s.orders) {
            if (o.oid == oid && !o.paid) {
                o.paid = true;
                Store.User u = s.users.get(o.mid);
                if (o.vid != 0) {
                    u.joined.add(o.vid);
                    s.message(u.mid, 4, "报名成功", "您已成功购买《" + o.name + "》。").vid = o.vid;
                } else {
                    u.balance += o.time;
                    s.message(u.mid, 2, "充值成功", "已支付" + o.money + "元，到账" + o.time / 3600 + "小时。");
                }
                return true;
            }
        }
        return false;
    }
}
