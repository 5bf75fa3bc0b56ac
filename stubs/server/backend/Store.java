/*
 * Builds an in-memory catalog and user table from the seed JSON, then acts as shared mutable
 * state: its methods work out balances, streaks and watch permissions by scanning plain lists,
 * take times from the wall clock plus shift, and hand out ids from one counter that starts at
 * 1001.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the app's backend database: an in-memory store seeded from stubs/server/data.json
 * (catalog: grades, teachers, live and recorded courses, banners, tests, exchange codes, recharge
 * packages) and changed by what the HTTP and socket calls write. Callers hold the store's lock.
 */
public class Store {

    public static class User {
        public int mid;
        public String tel, token, nickname, realname = "", img = "", birthday = "", school = "", address = "", city = "";
        /** The push registration id the app sent at its last login. */
        public String registrationid = "";
        public int sex = -1, grade, personaltype, balance, inviter;
        public boolean partAwarded, allAwarded;
        public List<String> signDays = new ArrayList<>();
        public Set<Integer> exchanged = new HashSet<>(), joined = new HashSet<>(), passcodes = new HashSet<>();
        public Map<String, Integer> studyByDay = new HashMap<>();
        public Map<String, Boolean> tasksDone = new HashMap<>();
    }

    public static class Watch {
        public int wid, mid, vid, cishu, position, watched, exchangeUsed, trialUsed;
        public long last;
        public boolean hidden, paidAsked;
    }

    public static class Ledger {
        public int miid, mid, iid, set, num;
        public String name;
        public long time;
    }

    public static class Message {
        public int xxid, mid, type, vid, qid, hid;
        public String title, concent, nickname = "", text = "", nnickname = "", ntext = "", img = "";
        public long time;
        public boolean read;
    }

    public static class Comment {
        public int did, vid, mid, parent, tomid, enable;
        public String text;
        public long time;
    }

    public static class Attempt {
        public int siid, sid, mid, type, score, valid;
        public long started, time;
        public Map<Integer, Integer> answers = new HashMap<>();
        public Set<Integer> late = new HashSet<>();
    }

    public static class Order {
        public int oid, mid, vid, cpid, time;
        public String money, name;
        public boolean paid;
        public long addtime;
    }

    public final JsonObject seed;
    /** Seconds added to the clock, so tests can move to another day. */
    public long shift;
    public final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<Watch> watches = new ArrayList<>();
    public final List<Ledger> ledger = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Attempt> attempts = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<int[]> collects = new ArrayList<>();
    public final List<String[]> feedback = new ArrayList<>();
    public final List<Object[]> redeemed = new ArrayList<>();
    public final Map<String, Integer> downloads = new HashMap<>();
    public final Map<String, Long> kicked = new HashMap<>();
    public final Map<String, Long> muted = new HashMap<>();
    public final Set<String> blacklist = new HashSet<>();
    public final Set<Integer> allMuted = new HashSet<>();
    public final Map<Integer, Integer> exchangeCount = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** When the store was made; seeded times ("start", "days") count from here. */
    public final long t0;
    private final Random random = new Random();
    private int nextId = 1000;

    public Store(JsonObject seed) {
        this.seed = seed;
        t0 = now();
        for (JsonElement e : seed.getAsJsonArray("zhibo")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("live", true);
            courses.put(c.get("vid").getAsInt(), c);
        }
        for (JsonElement e : seed.getAsJsonArray("dianbo")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("live", false);
            courses.put(c.get("vid").getAsInt(), c);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User();
            user.mid = u.get("mid").getAsInt();
            user.tel = u.get("tel").getAsString();
            user.nickname = u.get("nickname").getAsString();
            users.put(user.mid, user);
        }
        for (JsonElement e : seed.getAsJsonArray("qa")) {
            JsonObject q = e.getAsJsonObject();
            Comment c = comment(q.get("vid").getAsInt(), q.get("mid").getAsInt(), 0, 0, q.get("text").getAsString());
            c.enable = 1;
            for (JsonElement r : q.getAsJsonArray("replies")) {
                JsonObject ro = r.getAsJsonObject();
                comment(c.vid, ro.get("mid").getAsInt(), c.did, 0, ro.get("text").getAsString()).enable = 1;
            }
        }
    }

    /** Reads stubs/server/data.json (from the working directory, else from the class path). */
    public static Store load() {
        try {
            Path p = Paths.get("stubs/server/data.json");
            Reader r = Files.exists(p) ? Files.newBufferedReader(p, StandardCharsets.UTF_8)
                    : new InputStreamReader(Store.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8);
            try (Reader in = r) {
                return new Store(new JsonParser().parse(in).getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stubs/server/data.json", e);
        }
    }

    public long now() {
        return System.currentTimeMillis() / 1000 + shift;
    }

    public String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t * 1000));
    }

    public String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t * 1000));
    }

    public int id() {
        return ++nextId;
    }

    public JsonArray arr(String name) {
        return seed.getAsJsonArray(name);
    }

    public int rule(String name) {
        return seed.getAsJsonObject("rules").get(name).getAsInt();
    }

    public JsonObject find(String list, String key, int value) {
        for (JsonElement e : arr(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- users, codes, tokens

    public String sendCode(String tel) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        System.out.println("SMS code for " + tel + ": " + code);
        return code;
    }

    public User byTel(String tel) {
        for (User u : users.values()) {
            if (tel.equals(u.tel)) {
                return u;
            }
        }
        return null;
    }

    public User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    /** Checks the SMS code; a first login creates the user. Returns null on a wrong code. */
    public User login(String tel, String code, String sharemsg) {
        if (code == null || !code.equals(smsCodes.get(tel))) {
            return null;
        }
        smsCodes.remove(tel);
        User u = byTel(tel);
        if (u == null) {
            u = new User();
            u.mid = id();
            u.tel = tel;
            u.nickname = "用户" + tel.substring(Math.max(0, tel.length() - 4));
            users.put(u.mid, u);
            earn(u, 2, rule("register"), "");
            message(u.mid, 2, "欢迎加入", "注册成功，赠送" + rule("register") + "积分，快去学习吧！");
            User from = sharemsg != null && sharemsg.startsWith("u") ? users.get(parseInt(sharemsg.substring(1))) : null;
            if (from != null && from != u) {
                u.inviter = from.mid;
                earn(from, 8, rule("invite"), u.nickname);
                from.tasksDone.put(day(now()) + ":5", true);
            }
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u;
    }

    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    // ---- points

    public void earn(User u, int iid, int num, String name) {
        entry(u, iid, 1, num, name);
    }

    public void entry(User u, int iid, int set, int num, String name) {
        Ledger l = new Ledger();
        l.miid = id();
        l.mid = u.mid;
        l.iid = iid;
        l.set = set;
        l.num = num;
        l.name = name;
        l.time = now();
        ledger.add(l);
    }

    public int points(User u, int set) {
        int sum = 0;
        for (Ledger l : ledger) {
            if (l.mid == u.mid && l.set == set) {
                sum += l.num;
            }
        }
        return sum;
    }

    public int balance(User u) {
        return points(u, 1) - points(u, 0);
    }

    public int earnedToday(User u, int iid) {
        int sum = 0;
        for (Ledger l : ledger) {
            if (l.mid == u.mid && l.iid == iid && l.set == 1 && day(l.time).equals(day(now()))) {
                sum += l.num;
            }
        }
        return sum;
    }

    public int streak(User u) {
        int n = 0;
        long t = now();
        if (!u.signDays.contains(day(t))) {
            t -= 86400;
        }
        while (u.signDays.contains(day(t))) {
            n++;
            t -= 86400;
        }
        return n;
    }

    // ---- messages

    public Message message(int mid, int type, String title, String concent) {
        Message m = new Message();
        m.xxid = id();
        m.mid = mid;
        m.type = type;
        m.title = title;
        m.concent = concent;
        m.time = now();
        messages.add(m);
        return m;
    }

    public int unread(User u) {
        int n = 0;
        for (Message m : messages) {
            if (m.mid == u.mid && !m.read) {
                n++;
            }
        }
        return n;
    }

    // ---- courses and entitlement

    public JsonObject course(int vid) {
        return courses.get(vid);
    }

    public JsonObject teacher(JsonObject c) {
        return find("teachers", "teacherid", c.get("teacherid").getAsInt());
    }

    public JsonObject session(JsonObject live, int cishu) {
        JsonObject last = null;
        for (JsonElement e : live.getAsJsonArray("cishu")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("cishu").getAsInt() == cishu) {
                return s;
            }
            if (last == null || s.get("state").getAsInt() == 1) {
                last = s;
            }
        }
        return last;
    }

    /** Live: -1 closed, else the session's state (0 upcoming, 1 live, 2 ended). Recorded: -1 removed, else 1. */
    public int type(JsonObject c, int cishu) {
        if (c.get("closed").getAsBoolean()) {
            return -1;
        }
        return c.get("live").getAsBoolean() ? session(c, cishu).get("state").getAsInt() : 1;
    }

    public Watch watch(User u, int vid, int cishu, boolean create) {
        for (Watch w : watches) {
            if (w.mid == u.mid && w.vid == vid && w.cishu == cishu) {
                return w;
            }
        }
        if (!create) {
            return null;
        }
        Watch w = new Watch();
        w.wid = id();
        w.mid = u.mid;
        w.vid = vid;
        w.cishu = cishu;
        w.last = now();
        w.hidden = true;
        watches.add(w);
        return w;
    }

    /** The recorded-course watch type: 0 free, 101 needs exchange, 102 exchanged time used, 301 needs
     *  watch time, 401 on exchanged time, 402 neither, 403 exchanged time used but paid time left (asked once,
     *  then 404), 404 on paid time. */
    public int watchType(User u, JsonObject c) {
        int cat = c.get("category").getAsInt();
        if (cat == 0) {
            return 0;
        }
        if (u == null) {
            return cat == 3 ? 301 : cat == 4 ? 402 : 101;
        }
        int vid = c.get("vid").getAsInt();
        boolean exchanged = u.exchanged.contains(vid);
        Watch w = watch(u, vid, 0, false);
        boolean left = exchanged && (w == null || w.exchangeUsed < c.get("length").getAsInt());
        if (cat == 1) {
            return !exchanged ? 101 : left ? 401 : 102;
        }
        if (cat == 3) {
            return u.balance > 0 ? 404 : 301;
        }
        if (left) {
            return 401;
        }
        if (exchanged) {
            return u.balance > 0 ? (w.paidAsked ? 404 : 403) : 102;
        }
        return u.balance > 0 ? 404 : 402;
    }

    /** Live: 1 when the user may watch all of it (free, signed up, paid or redeemed). */
    public int unlock(User u, JsonObject c) {
        if (!c.get("live").getAsBoolean()) {
            int cat = c.get("category").getAsInt();
            return cat == 0 || cat == 3 || (u != null && u.exchanged.contains(c.get("vid").getAsInt())) ? 1 : 0;
        }
        return u != null && u.joined.contains(c.get("vid").getAsInt()) ? 1 : 0;
    }

    /** 0 may enter, -1 kicked out for good, else the seconds left. */
    public int kickouttime(User u, int vid) {
        Long until = u == null ? null : kicked.get(u.mid + ":" + vid);
        if (until == null) {
            return 0;
        }
        if (until < 0) {
            return -1;
        }
        return (int) Math.max(0, until - now());
    }

    public int mutedFor(User u, int vid) {
        Long until = u == null ? null : muted.get(u.mid + ":" + vid);
        if (until == null) {
            return 0;
        }
        return until < 0 ? -1 : (int) Math.max(0, until - now());
    }

    public boolean black(User u, int vid) {
        return u != null && blacklist.contains(u.mid + ":" + vid);
    }

    public int collectId(User u, int vid, int cishu) {
        for (int[] c : collects) {
            if (u != null && c[1] == u.mid && c[2] == vid && c[3] == cishu) {
                return c[0];
            }
        }
        return 0;
    }

    public int collectCount(int vid) {
        int n = 0;
        for (int[] c : collects) {
            if (c[2] == vid) {
                n++;
            }
        }
        return n;
    }

    public int people(JsonObject c) {
        int vid = c.get("vid").getAsInt();
        Set<Integer> mids = new HashSet<>();
        for (Watch w : watches) {
            if (w.vid == vid) {
                mids.add(w.mid);
            }
        }
        for (User u : users.values()) {
            if (u.joined.contains(vid)) {
                mids.add(u.mid);
            }
        }
        return c.get("people").getAsInt() + mids.size();
    }

    public Comment comment(int vid, int mid, int parent, int tomid, String text) {
        Comment c = new Comment();
        c.did = id();
        c.vid = vid;
        c.mid = mid;
        c.parent = parent;
        c.tomid = tomid;
        c.text = text;
        c.time = now();
        comments.add(c);
        return c;
    }

    public Comment commentById(int did) {
        for (Comment c : comments) {
            if (c.did == did) {
                return c;
            }
        }
        return null;
    }

    /** Adds watched seconds to the user's record and study time, charging exchanged or paid time. */
    public void watched(User u, JsonObject c, int cishu, int seconds, int position) {
        Watch w = watch(u, c.get("vid").getAsInt(), cishu, true);
        if (!c.get("live").getAsBoolean()) {
            int wt = watchType(u, c);
            if (wt == 401) {
                w.exchangeUsed += seconds;
            } else if (wt == 404) {
                u.balance = Math.max(0, u.balance - seconds);
            }
            w.position = position;
        }
        w.watched += seconds;
        w.last = now();
        w.hidden = false;
        String today = day(now());
        int studied = u.studyByDay.getOrDefault(today, 0) + seconds;
        u.studyByDay.put(today, studied);
        if (studied >= rule("watch_minutes") * 60 && u.tasksDone.put(today + ":6", true) == null) {
            earn(u, 6, rule("watch_points"), "");
        }
    }
}
