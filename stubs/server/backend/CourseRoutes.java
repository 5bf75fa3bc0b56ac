package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static backend.Backend.*;

/**
 * Stands in for the app backend's course side: catalog lists, the pre-open check, course forms (plain
 * and AES/RSA-wrapped), collections, watch records, points redemption, exchange codes and downloads.
 */
class CourseRoutes {

    /** The server's RSA private key (PKCS#8) and the app's public key (X.509), Base64; they pair with the app's EncryptUtils. */
    static final String SERVER_PRIVATE = "MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQDZSqewITaOK9pb4V6V7XrYTmE1Xhv0YTjeRPp0ONaFdGq7tDclwNTrK12l9TqrFc2a/jBF8MMEXcl1ScfCeA/rRCOlThJZyYZ4qSeJRnkKarkzVqvp9+EwwwA2P1U9XP04336ZNS7khXDK4Cc3R4yaQO0wF/I2GZybmlWJlloTd8HXP8K6Fze8LluJ1amodIV4gAT6ZrlafijFHGOhMyI5/SbWUL+oY9NWkCFlrLGqorSoUUWarUYe0/5axO5FT0/K8uYUipq5mzCjkMefNvv3Ez1Px5x+Sd8o1ZWzejRt590yYpdua5PxVUwZwfVg4ILh/SzD4W19mYF77o5WdUNLAgMBAAECggEACM08Bae9bKeHbM6wOiUoeLfpZXQDxd5k+KaVTpKO01ESkbqMZqcXo38E3W1q4aCRzNlxsyORgrfEf/prxmDT+ZUFAfPWTR9wpv/obhMWDBSj89nAP6Ce1Tl7j2GkCPGfVZJtWl9hIDiXh7WUtmnbiX61HOGbb2g82RYN/kjCKqT4GfjbkHhGhXH/e8nIYuR1j6+TyUFpHl+shOKsRk0oEoG/cQP4Dfjvesfbc+CyaVxy9O7L/tdHdJ0IgH+o+QcaoXVaDMyTWqPZ71fMZkE2B16xNrbMBb7gUPGP828bqRAcVD5NACxm0BF5rjMezbiiERTV9w/7mMw4KIRWHykWQQKBgQDwo7WZx0nHPb/gqhmM7Uri/DNkSRhS6+4llIp0slW6KiBKu3p2pblnqpAFP9c4RdEugl6LCQvBXfFR7tJzmAYdzauPt4sWM817KCtdTbUAHlWa7P1gfqm2Fy6o/CzPf7OLyKGc+dJvlbRJFQ654OdEAlUYn7fuGawM0rOuLue40wKBgQDnKWsGO5frYK4JbIjrzl4t+rX8CBwncvyC0HievBEfk3rzwQR4ZbRPSItnAY9vbGLJhMxzkGpD9dAM9w25fEpBwBOyN9fFqLmYX1PTK0sNqb1zD9sSSWhJfPZttn42f0NbJqOryK6VdjeJivzPq3zNTU+1Y335dvmUF4CyTOrAqQKBgAKAIP31FS4t1RWXjuZo/NM4/au4GrmZ3AKl9X5a8AscLvO32QDsne2W1yJG1IywJQlPr33QXT/oIv7P9X3gAYhDv9mhdZ+IcEUsWK8ChLP4nLkcZ1GeX1MWEJUO8cRCNnJoZk2ERwyDyLjNsDZ8QMrzH0E/P6EIwUHs2pMfx6ajAoGAe1FbKP4Ns6Hl9l0SRknXcEv5XbSt4FW1Y8v3LSdDM0coJnVn/xqysEERLShl7pkxsjPIJjZ6mjq+fMwnZDZsHttrJn4n++hg6mqge1zzMxzEVme1BPJoUhv6EtlyR3xo4G2ijvgGOvHP+u5MpDTl5VhDF482GylfR6OqInRqH9ECgYAQCsjGInGB++CfujCBCXf5xxwMxjgHlAoP7f6pVgizMiO65VuDWgqdTgL4SnPgkVG5NR0/JujadiWAUoPZ4g1Y+BUJGQAQs90uX+e7CHDQFRMXN0bU2Leu15UyIGp9hksk5garn9KsHW1/0hynhj3q0146ZiqgoUxF/vNmJmo8cw==";
    static final String CLIENT_PUBLIC = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAg7gQIVX5SZL8oqQwFhWaoQpvkdP/b6Bl4iUes92MYUid0WQDMnd8ynM/h0kEP7r1u77Lj2CTkRUVrGZvfCS9/c7CwVO9bVg/NiI9ayM/KwghzKpb7bOZyC1qtR8yCSPOcvDnpVuqdSohWJu/BLvtnfYpDVmHnbxSmJ+DFVcgKx3o00swAWR7vTjHRFZa3OujyaIes8UbCxj3h+z7KxqmT5ikeEcpmPpXj/YuTOZPeN5n8O0kmF+R6yPZOpHLSnYKRJIx/aH0krERJNKqGAJAiCYAaag4gfdJVUrwrMXFnUNpT+XmEcWN1FajGWo8BfgNPSZralsXQ9F/2XwQRevdQQIDAQAB";

    static void register(Map<String, Route> m, Store s) {
        m.put("getListData", r -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonElement e : s.arr("banners")) {
                JsonObject b = e.getAsJsonObject();
                banners.add(o("id", b.get("id").getAsInt(), "img", img(b.get("img").getAsString()), "leixing", b.get("leixing").getAsInt(),
                        "url", b.has("page") ? base + "page/" + b.get("page").getAsString() : ""));
            }
            return ok(o("banner", banners, "zhibo", items(s, r.user, true, c -> !c.get("training").getAsBoolean() && !closed(c) && grade(c, r.i("grade"))),
                    "dianbo", items(s, r.user, false, c -> !closed(c) && grade(c, r.i("grade")))));
        });
        m.put("getBannerData", r -> {
            JsonObject b = s.find("banners", "id", r.i("id"));
            if (b == null || !b.has("imgs")) {
                return fail(1, "内容不存在");
            }
            List<JsonObject> imgs = new ArrayList<>();
            for (JsonElement e : b.getAsJsonArray("imgs")) {
                imgs.add(o("img", img(e.getAsString()), "weight", b.get("width").getAsInt(), "height", b.get("height").getAsInt()));
            }
            return ok(o("banner", o("url", media(262144, "banner" + b.get("id").getAsInt()), "imgdetails", imgs)));
        });
        m.put("getZhiboList", r -> list(page(items(s, r.user, true, c -> !c.get("training").getAsBoolean()), r.page())));
        m.put("getTeacherList", r -> list(page(items(s, r.user, true, c -> c.get("training").getAsBoolean()), r.page())));
        m.put("getDianboList", r -> list(page(items(s, r.user, false, c -> !closed(c) && grade(c, r.i("gid"))), r.page())));
        m.put("getDianboGrade", r -> {
            List<JsonObject> rows = new ArrayList<>();
            rows.add(o("gid", 0, "gradename", "全部", "count", items(s, null, false, c -> !closed(c)).size()));
            for (JsonElement e : s.arr("grades")) {
                int gid = e.getAsJsonObject().get("gid").getAsInt();
                rows.add(o("gid", gid, "gradename", e.getAsJsonObject().get("gradename").getAsString(),
                        "count", items(s, null, false, c -> !closed(c) && c.get("grade").getAsInt() == gid).size()));
            }
            return list(rows);
        });
        m.put("getNewList", r -> {
            List<JsonObject> rows = items(s, r.user, false, c -> !closed(c) && c.get("days").getAsInt() <= 7);
            rows.sort((a, b) -> b.get("livetime").getAsInt() - a.get("livetime").getAsInt());
            return list(rows);
        });
        m.put("getMianfeiList", r -> ok(o(
                "zhibo", page(items(s, r.user, true, c -> !closed(c) && c.get("category").getAsInt() == 0 && !c.get("training").getAsBoolean()), r.page()),
                "dianbo", page(items(s, r.user, false, c -> !closed(c) && c.get("category").getAsInt() == 0), r.page()))));
        m.put("getSearchData", r -> {
            String q = r.s("name").trim();
            List<JsonObject> rows = new ArrayList<>();
            if (!q.isEmpty()) {
                rows.addAll(items(s, r.user, true, c -> match(c, q)));
                rows.addAll(items(s, r.user, false, c -> match(c, q)));
            }
            return list(page(rows, r.page()));
        });
        m.put("getHotData", r -> ok(o("hotsearch", s.arr("hotsearch"))));
        m.put("getClassList", r -> list(items(s, r.user, false, c -> !closed(c) && grade(c, r.i("grade")))));
        m.put("getTeacherClassList", r -> {
            JsonObject t = s.find("teachers", "teacherid", r.i("teacherid"));
            if (t == null) {
                return fail(1, "老师不存在");
            }
            int tid = t.get("teacherid").getAsInt();
            return ok(o("teacher", o("img", img(t.get("avatar").getAsString()), "nickname", t.get("nickname").getAsString(),
                    "levelname", t.get("levelname").getAsString(), "jobtitle", t.get("jobtitle").getAsString(), "content", t.get("content").getAsString()),
                    "zhibo", page(items(s, r.user, true, c -> c.get("teacherid").getAsInt() == tid), r.page()),
                    "dianbo", page(items(s, r.user, false, c -> !closed(c) && c.get("teacherid").getAsInt() == tid), r.page())));
        });

        m.put("getCheckVideo", r -> {
            JsonObject c = s.course(r.i("vid"));
            if (c == null) {
                return fail(1, "课程不存在");
            }
            int vid = c.get("vid").getAsInt();
            boolean live = c.get("live").getAsBoolean();
            return ok(o("info", o("type", s.type(c, r.i("cishu")), "kickouttime", live ? s.kickouttime(r.user, vid) : 0,
                    "blacktype", s.black(r.user, vid) ? 1 : 0, "encrypt", live ? c.get("encrypt").getAsInt() : 0,
                    "encrypttype", r.user.passcodes.contains(vid) ? 1 : 0)));
        });
        m.put("getPsswordData", r -> {
            JsonObject c = s.course(r.i("vid"));
            if (c == null || !c.get("live").getAsBoolean() || !r.s("password").equals(c.get("password").getAsString())) {
                return fail(1, "验证失败");
            }
            r.user.passcodes.add(c.get("vid").getAsInt());
            return fail(0, "验证成功");
        });
        m.put("getVideoForm", r -> form(s, r.user, r.i("vid"), r.i("cishu")));
        m.put("getVideoFormDecrypt", r -> {
            JsonObject in;
            try {
                String key = new String(rsa(Cipher.DECRYPT_MODE, r.s("key")), StandardCharsets.UTF_8);
                in = new JsonParser().parse(new String(aes(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(r.s("data"))),
                        StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                return fail(1, "请求解密失败");
            }
            Req plain = new Req(in, r.user);
            String reply = form(s, r.user, plain.i("vid"), plain.i("cishu")).toString();
            try {
                String key = randomKey();
                return o("encryptkey", Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, key)),
                        "encryptdata", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, reply.getBytes(StandardCharsets.UTF_8))));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        m.put("getCollectForm", r -> {
            JsonObject c = s.course(r.i("vid"));
            if (c == null) {
                return fail(1, "课程不存在");
            }
            int vid = c.get("vid").getAsInt(), cishu = c.get("live").getAsBoolean() ? r.i("cishu") : 0;
            int cid = s.collectId(r.user, vid, cishu);
            if (cid != 0) {
                s.collects.removeIf(x -> x[0] == cid);
                return fail(0, "取消收藏");
            }
            s.collects.add(new int[]{s.id(), r.user.mid, vid, cishu});
            return fail(0, "收藏成功");
        });
        m.put("getCollectDel", r -> s.collects.removeIf(x -> x[0] == r.i("cid") && x[1] == r.user.mid)
                ? fail(0, "取消收藏") : fail(1, "收藏不存在"));
        m.put("getCollectList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.collects.size() - 1; i >= 0; i--) {
                int[] x = s.collects.get(i);
                if (x[1] == r.user.mid) {
                    JsonObject it = item(s, r.user, s.course(x[2]), x[3]);
                    it.addProperty("cid", x[0]);
                    rows.add(it);
                }
            }
            return list(page(rows, r.page()));
        });
        m.put("getJoinForm", r -> {
            JsonObject c = s.course(r.i("vid"));
            if (c == null || !c.get("live").getAsBoolean() || closed(c)) {
                return fail(1, "直播间已关闭");
            }
            if (c.get("category").getAsInt() != 0) {
                return fail(1, "该直播需付费报名");
            }
            if (r.user.joined.add(c.get("vid").getAsInt())) {
                s.message(r.user.mid, 4, "报名成功", "您已成功报名《" + c.get("name").getAsString() + "》，请准时观看。").vid = c.get("vid").getAsInt();
            }
            return fail(0, "报名成功~");
        });

        m.put("getWatchList", r -> {
            List<Store.Watch> mine = new ArrayList<>();
            for (Store.Watch w : s.watches) {
                if (w.mid == r.user.mid && !w.hidden) {
                    mine.add(w);
                }
            }
            mine.sort((a, b) -> Long.compare(b.last, a.last));
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (Store.Watch w : page(mine, r.page())) {
                JsonObject it = item(s, r.user, s.course(w.vid), w.cishu);
                it.addProperty("wid", w.wid);
                it.addProperty("time", s.time(w.last));
                days.computeIfAbsent(s.day(w.last), k -> new ArrayList<>()).add(it);
            }
            List<JsonObject> rows = new ArrayList<>();
            days.forEach((day, info) -> rows.add(o("time", day, "info", info)));
            return list(rows);
        });
        m.put("getWatchDel", r -> {
            for (Store.Watch w : s.watches) {
                if (w.wid == r.i("wid") && w.mid == r.user.mid) {
                    w.hidden = true;
                    return fail(0, "删除成功");
                }
            }
            return fail(1, "记录不存在");
        });
        m.put("getWatchClear", r -> {
            for (Store.Watch w : s.watches) {
                if (w.mid == r.user.mid) {
                    w.hidden = true;
                }
            }
            return fail(0, "清空成功~");
        });
        m.put("getVodType", r -> {
            List<JsonObject> rows = r.i("type") == 1
                    ? items(s, r.user, false, c -> r.user.exchanged.contains(c.get("vid").getAsInt()) || s.watch(r.user, c.get("vid").getAsInt(), 0, false) != null)
                    : sessions(s, r.user, r.i("state"));
            int use = 0, week = 0;
            for (Map.Entry<String, Integer> e : r.user.studyByDay.entrySet()) {
                use += e.getValue();
                week += e.getKey().compareTo(s.day(s.now() - 6 * 86400)) >= 0 ? e.getValue() : 0;
            }
            return ok(o("list", page(rows, r.page()), "member", o("study_use", use, "study_week", week)));
        });
        m.put("getNewVodType", r -> {
            List<JsonObject> packs = new ArrayList<>();
            for (Object[] x : s.redeemed) {
                if ((int) x[0] == r.user.mid) {
                    packs.add(pack(s, x));
                }
            }
            return ok(o("changelist", packs, "list", page(sessions(s, r.user, r.i("state")), r.page())));
        });

        m.put("getExchangeData", r -> list(page(items(s, r.user, false, c -> !closed(c) && c.get("category").getAsInt() % 3 == 1), r.page())));
        m.put("getExchangeForm", r -> {
            JsonObject c = s.course(r.i("exid"));
            if (c == null || c.get("live").getAsBoolean() || closed(c)) {
                return fail(1, "该课程已下架");
            }
            JsonObject it = item(s, r.user, c, 0);
            it.add("imgdetails", details(c));
            int vid = c.get("vid").getAsInt();
            it.addProperty("sfdh", r.user.exchanged.contains(vid) ? 1 : s.balance(r.user) >= c.get("integral").getAsInt() ? 0 : -1);
            return list(it);
        });
        m.put("getExchangeAdd", r -> {
            JsonObject c = s.course(r.i("exid"));
            if (c == null || c.get("live").getAsBoolean() || closed(c) || c.get("category").getAsInt() % 3 != 1) {
                return fail(1, "该课程不可兑换");
            }
            int vid = c.get("vid").getAsInt(), price = c.get("integral").getAsInt();
            if (r.user.exchanged.contains(vid)) {
                return fail(1, "您已兑换过该课程");
            }
            if (s.balance(r.user) < price) {
                return fail(1, "积分不足");
            }
            s.entry(r.user, 1, 0, price, c.get("name").getAsString());
            r.user.exchanged.add(vid);
            s.exchangeCount.merge(vid, 1, Integer::sum);
            return fail(0, "兑换成功");
        });
        m.put("getVideoExchange", r -> {
            for (JsonElement e : s.arr("codes")) {
                JsonObject code = e.getAsJsonObject();
                if (code.get("password").getAsString().equals(r.s("password").trim())) {
                    for (Object[] x : s.redeemed) {
                        if ((int) x[0] == r.user.mid && x[1].equals(code.get("password").getAsString())) {
                            return fail(1, "该兑换码已使用");
                        }
                    }
                    int vid = code.get("vid").getAsInt();
                    s.redeemed.add(new Object[]{r.user.mid, code.get("password").getAsString(), vid, s.now(), code.get("namechange").getAsString()});
                    r.user.joined.add(vid);
                    s.message(r.user.mid, 4, "兑换成功", "您已成功兑换《" + code.get("namechange").getAsString() + "》。").vid = vid;
                    return ok("兑换成功", o("vid", vid));
                }
            }
            return fail(1, "兑换码无效");
        });
        m.put("getExchangeList", r -> {
            for (Object[] x : s.redeemed) {
                if ((int) x[0] == r.user.mid && (int) x[2] == r.i("vid")) {
                    return ok(o("teacher", pack(s, x), "list", sessionsOf(s, r.user, s.course((int) x[2]))));
                }
            }
            return fail(1, "未兑换该课程");
        });
        m.put("getDownloadSel", r -> {
            for (Object[] x : s.redeemed) {
                if ((int) x[0] == r.user.mid && (int) x[2] == r.i("vid")) {
                    List<JsonObject> rows = new ArrayList<>();
                    JsonObject c = s.course((int) x[2]);
                    for (JsonElement e : c.getAsJsonArray("cishu")) {
                        int cishu = e.getAsJsonObject().get("cishu").getAsInt();
                        if (downloadtype(s, r.user, c, cishu) != -1) {
                            JsonObject it = item(s, r.user, c, cishu);
                            int size = s.session(c, cishu).get("filesize").getAsInt();
                            it.addProperty("downloadurl", media(size, "live" + x[2] + "_" + cishu));
                            it.addProperty("downloadfilesize", size);
                            it.addProperty("downloadlengthtime", it.get("lengthtime").getAsInt());
                            rows.add(it);
                        }
                    }
                    return list(rows);
                }
            }
            return fail(1, "未兑换该课程");
        });
        m.put("getExchaneeList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.redeemed.size() - 1; i >= 0; i--) {
                Object[] x = s.redeemed.get(i);
                if ((int) x[0] == r.user.mid) {
                    JsonObject p = pack(s, x);
                    p.addProperty("addtime", s.time((long) x[3]));
                    rows.add(p);
                }
            }
            return list(page(rows, r.page()));
        });
        m.put("getDownloadStart", r -> {
            JsonObject c = s.course(r.i("vid"));
            if (c == null || !c.get("live").getAsBoolean() || downloadtype(s, r.user, c, r.i("cishu")) != 1) {
                return fail(1, "无下载次数");
            }
            s.downloads.merge("start:" + r.user.mid + ":" + r.i("vid") + ":" + r.i("cishu"), 1, Integer::sum);
            return fail(0, "开始下载");
        });
        m.put("getDownloadEnd", r -> {
            s.downloads.merge("end:" + r.user.mid + ":" + r.i("vid") + ":" + r.i("cishu"), 1, Integer::sum);
            return fail(0, "下载完成");
        });
    }

    interface Filter {
        boolean test(JsonObject c);
    }

    static boolean closed(JsonObject c) {
        return c.get("closed").getAsBoolean();
    }

    static boolean grade(JsonObject c, int grade) {
        return grade == 0 || c.get("grade").getAsInt() == grade || c.get("grade").getAsInt() == 0;
    }

    static boolean match(JsonObject c, String q) {
        return c.get("name").getAsString().contains(q) || c.get("content").getAsString().contains(q);
    }

    /** List items of the live (at their current session) or recorded courses the filter keeps. */
    static List<JsonObject> items(Store s, Store.User u, boolean live, Filter f) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.courses.values()) {
            if (c.get("live").getAsBoolean() == live && f.test(c)) {
                rows.add(item(s, u, c, 0));
            }
        }
        return rows;
    }

    /** One course as a list item: the fields every list bean reads (live items at a session). */
    static JsonObject item(Store s, Store.User u, JsonObject c, int cishu) {
        int vid = c.get("vid").getAsInt();
        boolean live = c.get("live").getAsBoolean();
        JsonObject t = s.teacher(c);
        JsonObject it = o("id", vid, "vid", vid, "name", c.get("name").getAsString(), "content", c.get("content").getAsString(),
                "imgcover", img("cover" + vid), "category", c.get("category").getAsInt(), "grade", c.get("grade").getAsInt(),
                "people", s.people(c), "unlock", s.unlock(u, c), "enable", live ? 0 : 1, "collect", s.collectCount(vid),
                "teacher", o("teacherid", t.get("teacherid").getAsInt(), "nickname", t.get("nickname").getAsString(),
                        "avatar", img(t.get("avatar").getAsString()), "jobtitle", t.get("jobtitle").getAsString(),
                        "levelname", t.get("levelname").getAsString()));
        if (live) {
            JsonObject ss = s.session(c, cishu);
            cishu = ss.get("cishu").getAsInt();
            Store.Watch w = u == null ? null : s.watch(u, vid, cishu, false);
            it.addProperty("cishu", cishu);
            it.addProperty("type", s.type(c, cishu));
            it.addProperty("price", c.get("price").getAsString());
            it.addProperty("encrypt", c.get("encrypt").getAsInt());
            it.addProperty("encrypttype", u != null && u.passcodes.contains(vid) ? 1 : 0);
            it.addProperty("livetime", s.t0 + ss.get("start").getAsLong());
            it.addProperty("lengthtime", ss.get("length").getAsInt());
            it.addProperty("watchtime", w == null ? 0 : w.watched);
            it.addProperty("downloadtype", downloadtype(s, u, c, cishu));
        } else {
            Store.Watch w = u == null ? null : s.watch(u, vid, 0, false);
            it.addProperty("cishu", 0);
            it.addProperty("type", s.type(c, 0));
            it.addProperty("exid", vid);
            it.addProperty("price", "");
            it.addProperty("integral", c.get("integral").getAsInt());
            it.addProperty("lengthtime", c.get("length").getAsInt());
            it.addProperty("exchangepeople", s.exchangeCount.getOrDefault(vid, 0));
            it.addProperty("usenum", s.exchangeCount.getOrDefault(vid, 0));
            it.addProperty("livetime", s.t0 - c.get("days").getAsLong() * 86400);
            it.addProperty("watchtime", w == null ? 0 : w.position);
        }
        return it;
    }

    /** -1 no download (not a finished live, or none allowed), 0 none left, 1 may download. */
    static int downloadtype(Store s, Store.User u, JsonObject c, int cishu) {
        int allowed = c.get("downloads").getAsInt();
        if (u == null || allowed == 0 || s.type(c, cishu) != 2) {
            return -1;
        }
        return s.downloads.getOrDefault("start:" + u.mid + ":" + c.get("vid").getAsInt() + ":" + cishu, 0) < allowed ? 1 : 0;
    }

    static com.google.gson.JsonArray details(JsonObject c) {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        for (JsonElement e : c.getAsJsonArray("imgdetails")) {
            a.add(img(e.getAsString()));
        }
        return a;
    }

    /** Sessions of the user's live courses: state 0 all, 1 from exchange codes, 2 signed up or paid. */
    static List<JsonObject> sessions(Store s, Store.User u, int state) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.courses.values()) {
            int vid = c.get("vid").getAsInt();
            boolean coded = false;
            for (Object[] x : s.redeemed) {
                coded |= (int) x[0] == u.mid && (int) x[2] == vid;
            }
            if (c.get("live").getAsBoolean() && u.joined.contains(vid) && (state == 0 || (state == 1) == coded)) {
                rows.addAll(sessionsOf(s, u, c));
            }
        }
        return rows;
    }

    static List<JsonObject> sessionsOf(Store s, Store.User u, JsonObject c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("cishu")) {
            rows.add(item(s, u, c, e.getAsJsonObject().get("cishu").getAsInt()));
        }
        return rows;
    }

    /** An exchange-code package: {mid, password, vid, time, namechange} -> the changelist/teacher shape. */
    static JsonObject pack(Store s, Object[] x) {
        JsonObject c = s.course((int) x[2]);
        int held = 0;
        for (JsonElement e : c.getAsJsonArray("cishu")) {
            held += e.getAsJsonObject().get("state").getAsInt() == 2 ? 1 : 0;
        }
        List<JsonObject> teachers = new ArrayList<>();
        teachers.add(o("avatar", img(s.teacher(c).get("avatar").getAsString())));
        return o("vid", x[2], "namechange", x[4], "totalcishu", c.getAsJsonArray("cishu").size(), "cishu", held,
                "count", 0, "type", c.get("category").getAsInt(), "teacherlist", teachers);
    }

    /** The course form (VideoFormBean): one course at a session with the user's entitlement. */
    static JsonObject form(Store s, Store.User u, int vid, int cishu) {
        JsonObject c = s.course(vid);
        if (c == null) {
            return fail(1, "课程不存在");
        }
        boolean live = c.get("live").getAsBoolean();
        JsonObject it = item(s, u, c, cishu);
        cishu = it.get("cishu").getAsInt();
        Store.Watch w = s.watch(u, vid, cishu, false);
        JsonObject test = s.find("tests", "vid", vid);
        int size = live ? s.session(c, cishu).get("filesize").getAsInt() : 1048576;
        String url = media(size, (live ? "live" : "video") + vid + "_" + cishu);
        int zong = live && c.get("category").getAsInt() != 0 ? c.get("freewatchtime").getAsInt() : 0;
        it.add("imgdetails", details(c));
        it.addProperty("url_rtmp", url);
        it.addProperty("collecttype", s.collectId(u, vid, live ? cishu : 0) != 0 ? 1 : 0);
        it.addProperty("inviter", s.rule("invite"));
        it.addProperty("commentconfig", live ? c.get("commentconfig").getAsInt() : 1);
        it.addProperty("sharetype", live ? c.get("sharetype").getAsInt() : 1);
        it.addProperty("kickouttime", live ? s.kickouttime(u, vid) : 0);
        it.addProperty("blacktype", s.black(u, vid) ? 1 : 0);
        it.addProperty("nospecks", s.mutedFor(u, vid) != 0 ? 1 : 0);
        it.addProperty("nospeckstime", s.mutedFor(u, vid));
        it.addProperty("allnospeaks", s.allMuted.contains(vid) ? 1 : 0);
        it.addProperty("zongfreewatchtime", zong);
        it.addProperty("freewatchtime", Math.max(0, zong - (w == null ? 0 : w.trialUsed)));
        it.addProperty("downloadurl", live ? url : "");
        it.addProperty("downloadfilesize", size);
        it.addProperty("downloadlengthtime", it.get("lengthtime").getAsInt());
        it.addProperty("watch_type", live ? 0 : s.watchType(u, c));
        if (it.get("watch_type").getAsInt() == 403) {
            s.watch(u, vid, 0, true).paidAsked = true;
        }
        it.addProperty("watchtimezong", w == null ? 0 : w.watched);
        it.addProperty("testtype", test == null ? 0 : 1);
        it.addProperty("testnum", test == null ? 0 : Math.max(0, test.get("num").getAsInt() - StudyRoutes.valid(s, u, test)));
        return ok(o("list", it, "member", o("watchtime_total", u.balance)));
    }

    static byte[] rsa(int mode, String text) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        KeyFactory kf = KeyFactory.getInstance("RSA");
        if (mode == Cipher.DECRYPT_MODE) {
            c.init(mode, kf.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(SERVER_PRIVATE))));
            return c.doFinal(Base64.getDecoder().decode(text));
        }
        c.init(mode, kf.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(CLIENT_PUBLIC))));
        return c.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] aes(int mode, String key, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return c.doFinal(data);
    }

    static String randomKey() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom r = new SecureRandom();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            b.append(chars.charAt(r.nextInt(chars.length())));
        }
        return b.toString();
    }
}
