/*
 * Runs a local netty-socketio server with one room per course; it answers logins, chat and
 * watch-progress heartbeats against the shared Store while holding its lock, keeps the last 50
 * chat lines of each course, and broadcasts viewer counts and moderation events to the room.
 */
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.o;

/**
 * Stands in for the live-room socket.io server (netty-socketio, speaking to the app's socket.io-client
 * 1.0.x). Client to server: "login" {"mid","vid"[,"cishu"]} and "new_message" with code 10001 (chat:
 * "text") or 10005/10004 (watch progress: "time"), each a JSON string. Server to client, each payload a
 * JSON string: "new_num", "new_msg_v122", "watch_video_form", "new_msg_update_v110". One room per course.
 */
class LiveSocket {

    static final int BEAT = 5;

    final int port;
    private final Store store;
    private final SocketIOServer server;
    private final Map<Integer, List<JsonObject>> history = new HashMap<>();

    LiveSocket(Store store, int port) {
        this.store = store;
        this.port = port;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("login", String.class, (client, data, ack) -> login(client, parse(data)));
        server.addEventListener("new_message", String.class, (client, data, ack) -> message(client, parse(data)));
        server.addDisconnectListener(client -> {
            Integer vid = client.get("vid");
            if (vid != null) {
                client.leaveRoom("v" + vid);
                count(vid, client.get("cishu"));
            }
        });
        server.start();
    }

    void stop() {
        server.stop();
    }

    private static JsonObject parse(String data) {
        return new JsonParser().parse(data).getAsJsonObject();
    }

    private static int i(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? Store.parseInt(o.get(key).getAsString()) : 0;
    }

    private void login(SocketIOClient client, JsonObject in) {
        int vid = i(in, "vid"), cishu = i(in, "cishu");
        Integer old = client.get("vid");
        if (old != null) {
            client.leaveRoom("v" + old);
            count(old, client.get("cishu"));
        }
        client.set("mid", i(in, "mid"));
        client.set("vid", vid);
        client.set("cishu", cishu);
        client.joinRoom("v" + vid);
        List<JsonObject> recent;
        synchronized (store) {
            Store.User u = store.users.get(i(in, "mid"));
            JsonObject c = store.course(vid);
            if (u != null && c != null) {
                store.watch(u, vid, cishu, true).hidden = false;
            }
            recent = new ArrayList<>(history.getOrDefault(vid, new ArrayList<>()));
        }
        if (!recent.isEmpty()) {
            client.sendEvent("new_msg_v122", o("data", recent).toString());
        }
        count(vid, cishu);
    }

    private void count(int vid, int cishu) {
        int n = 0;
        for (SocketIOClient c : server.getRoomOperations("v" + vid).getClients()) {
            n += Integer.valueOf(cishu).equals(c.get("cishu")) ? 1 : 0;
        }
        server.getRoomOperations("v" + vid).sendEvent("new_num", o("code", 0, "num", n, "cishu", cishu).toString());
    }

    private void message(SocketIOClient client, JsonObject in) {
        int code = i(in, "code"), mid = i(in, "mid"), vid = i(in, "vid");
        if (code == 10001) {
            JsonObject line;
            synchronized (store) {
                Store.User u = store.users.get(mid);
                JsonObject c = store.course(vid);
                String text = in.has("text") ? in.get("text").getAsString().trim() : "";
                if (u == null || c == null || text.isEmpty() || store.mutedFor(u, vid) != 0 || store.allMuted.contains(vid)
                        || (c.has("commentconfig") && c.get("commentconfig").getAsInt() == 0)) {
                    return;
                }
                line = o("did", store.id(), "mid", mid, "type", 1, "nickname", u.nickname, "text", text,
                        "img", Backend.img(u.img), "cishu", i(in, "cishu"), "addtime", store.time(store.now()));
                List<JsonObject> h = history.computeIfAbsent(vid, k -> new ArrayList<>());
                h.add(line);
                if (h.size() > 50) {
                    h.remove(0);
                }
            }
            List<JsonObject> one = new ArrayList<>();
            one.add(line);
            server.getRoomOperations("v" + vid).sendEvent("new_msg_v122", o("data", one).toString());
        } else if (code == 10005 || code == 10004) {
            JsonObject reply;
            synchronized (store) {
                reply = watch(mid, vid, client.get("cishu") == null ? i(in, "cishu") : client.<Integer>get("cishu"), i(in, "time"));
            }
            if (reply != null) {
                client.sendEvent("watch_video_form", reply.toString());
            }
        }
    }

    /** Charges one heartbeat of watching and answers what the user may do next. */
    private JsonObject watch(int mid, int vid, int cishu, int time) {
        Store.User u = store.users.get(mid);
        JsonObject c = store.course(vid);
        if (u == null || c == null) {
            return null;
        }
        Store.Watch w = store.watch(u, vid, cishu, true);
        int code;
        if (!c.get("live").getAsBoolean()) {
            code = store.watchType(u, c);
            if (code == 0 || code == 401 || code == 404) {
                store.watched(u, c, 0, BEAT, time);
                code = store.watchType(u, c);
            }
            code = code == 102 ? 101 : code;
            w.paidAsked |= code == 403;
        } else if (store.type(c, cishu) == -1 || store.kickouttime(u, vid) != 0 || store.black(u, vid)) {
            code = -1;
        } else if (store.type(c, cishu) == 0) {
            code = 203;
        } else if (c.get("category").getAsInt() == 0 || store.unlock(u, c) == 1) {
            store.watched(u, c, cishu, BEAT, time);
            code = 0;
        } else if (w.trialUsed < c.get("freewatchtime").getAsInt()) {
            w.trialUsed += BEAT;
            store.watched(u, c, cishu, BEAT, time);
            code = w.trialUsed >= c.get("freewatchtime").getAsInt() ? 201 : 202;
        } else {
            code = 201;
        }
        return o("code", code, "watchtimezong", w.watched, "msg", MSG.getOrDefault(code, "可以观看"));
    }

    static final Map<Integer, String> MSG = new HashMap<>();

    static {
        MSG.put(-1, "无法观看");
        MSG.put(101, "该视频需要兑换后观看");
        MSG.put(301, "您的观看时长已用尽，请您充值后继续观看");
        MSG.put(402, "您的观看时长已用尽，请您充值后继续观看");
        MSG.put(403, "您积分兑换的课程时长已观看结束");
        MSG.put(201, "试看结束，请付费观看完整直播");
        MSG.put(202, "试看中");
        MSG.put(203, "直播尚未开始");
    }

    /** Applies a room event to the store and sends it to everyone in the course's room. */
    void roomEvent(int vid, int cishu, String code, int mid, int time) {
        JsonObject ev;
        synchronized (store) {
            JsonObject c = store.course(vid);
            Store.User u = store.users.get(mid);
            String key = mid + ":" + vid;
            long until = time < 0 ? -1 : store.now() + time;
            switch (code) {
                case "60001":
                    store.session(c, cishu).addProperty("state", 1);
                    break;
                case "60002":
                    store.session(c, cishu).addProperty("state", 2);
                    break;
                case "61001":
                    store.muted.put(key, until);
                    break;
                case "61002":
                    store.muted.remove(key);
                    break;
                case "61003":
                    store.allMuted.add(vid);
                    break;
                case "61004":
                    store.allMuted.remove(vid);
                    break;
                case "62001":
                    store.kicked.put(key, until);
                    break;
                case "63001":
                    store.blacklist.add(key);
                    break;
                default:
                    break;
            }
            ev = o("code", code, "vid", vid, "cishu", cishu, "type", store.type(c, cishu), "mid", mid, "time", time,
                    "nickname", u == null ? "" : u.nickname, "msg", "", "nospecks", store.mutedFor(u, vid) != 0 ? 1 : 0,
                    "allnospeaks", store.allMuted.contains(vid) ? 1 : 0, "kickout", store.kickouttime(u, vid), "black", store.black(u, vid) ? 1 : 0);
        }
        server.getRoomOperations("v" + vid).sendEvent("new_msg_update_v110", ev.toString());
    }
}
