// Stand-in for the app's backend: a small in-memory HTTP server answering the app's api/* calls from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Every answer is {"code":..,"msg":..,"data":..} with HTTP 200 (refusals carry code 400/401/404 in
 * the body); only unknown paths get HTTP 404. All content comes from data.json or from state stored
 * by earlier calls of this instance. Requests are handled one at a time on the server's thread.
 */
public class StubServer {
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    /** A login session: user is null while an unknown sns id waits to be bound. */
    private static final class Session {
        final long id;
        final String token = UUID.randomUUID().toString();
        JsonObject user;

        Session(long id, JsonObject user) {
            this.id = id;
            this.user = user;
        }
    }

    /** A refusal answered as {"code":code,"msg":messages[key],"data":null}. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String key;

        Refusal(int code, String key) {
            super(key);
            this.code = code;
            this.key = key;
        }
    }

    private final HttpServer http;
    private final JsonObject data;
    private final JsonArray users;
    private final Map<String, Session> byToken = new HashMap<>();
    private final Map<Long, Session> sessions = new HashMap<>();
    private final Map<String, JsonArray> sortOrders = new HashMap<>();   // user id, "" without a login -> [{id, sort}]
    private final Map<String, Set<String>> favourites = new HashMap<>(); // user id -> news ids
    private final Map<String, JsonArray> comments = new HashMap<>();     // news id -> comments, newest first
    private final Map<String, Integer> addedComments = new HashMap<>();  // news id -> comments added here
    private final List<String[]> points = new ArrayList<>();             // {user id or "", behavior, id}
    private JsonArray reports;
    private long nextSession = 1000;
    private int nextId = 1000;

    private StubServer(int port, String dataPath) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        users = data.getAsJsonArray("users");
        reports = data.getAsJsonArray("reports");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) {
        return start(port, DEFAULT_DATA);
    }

    public static StubServer start(int port, String dataPath) {
        try {
            return new StubServer(port, dataPath);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer server = start(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("stub server on http://127.0.0.1:" + server.port() + "/");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> p = params(ex);
            if (path.startsWith("static/")) {
                if (!path.endsWith(".png")) {
                    send(ex, 404, "text/plain; charset=utf-8", new byte[0]);
                } else {
                    send(ex, 200, "image/png", png(path.substring(7, path.length() - 4)));
                }
                return;
            }
            Session s = byToken.get(ex.getRequestHeaders().getFirst("token"));
            JsonObject reply;
            try {
                reply = route(path, p, s == null ? null : s.user);
            } catch (Refusal r) {
                reply = reply(r.code, r.key, JsonNull.INSTANCE);
            }
            int status = reply == null ? 404 : 200;
            if (reply == null) reply = reply(404, "notFound", JsonNull.INSTANCE);
            send(ex, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        decodeInto(m, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.size() > 0 && (type == null || type.contains("x-www-form-urlencoded"))) {
            decodeInto(m, new String(body.toByteArray(), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void decodeInto(Map<String, String> m, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 16x16 PNG of one colour derived from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7F7F7F) | 0x404040;
        for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private JsonObject reply(int code, String msgKey, JsonElement d) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        JsonElement m = data.getAsJsonObject("messages").get(msgKey);
        r.addProperty("msg", m == null ? msgKey : m.getAsString());
        r.add("data", d == null ? JsonNull.INSTANCE : d);
        return r;
    }

    private JsonObject ok(JsonElement d) {
        return reply(200, "ok", d);
    }

    // ---------------------------------------------------------------- endpoints

    /** Returns the whole reply, or null for an unknown path. */
    private JsonObject route(String path, Map<String, String> p, JsonObject user) {
        switch (path) {
            case "api/menu": return ok(menu(user));
            case "api/menu/sort": return sort(user, p.get("json"));
            case "api/advert/top": return ok(data.get("advert"));
            case "api/weather": return ok(data.get("weather"));
            case "api/news/list": return ok(newsList(p.get("id"), p.get("page")));
            case "api/news/detail": return ok(detail(p.get("id"), user));
            case "api/comment/list": return ok(commentsOf(p.get("id")));
            case "api/comment/add": return addComment(need(user), p.get("id"), p.get("content"));
            case "api/favourite": return favourite(need(user), p.get("id"));
            case "api/point/track": return track(user, p.get("behavior"), p.get("id"));
            case "api/activity/list": return ok(data.get("activities"));
            case "api/report/list": return ok(reports);
            case "api/report/submit": return submitReport(p.get("content"), p.get("contact"));
            case "api/article": return ok(found(lookup("articles", p.get("type"))));
            case "api/invitation/check": return invitation(need(user), p.get("invitationCode"));
            case "api/login": return login(p.get("mobile"), p.get("passwd"));
            case "api/register": return register(p.get("mobile"), p.get("passwd"));
            case "api/password/reset": return resetPassword(p.get("mobile"), p.get("passwd"));
            case "api/oauth/login": return oauthLogin(p);
            case "api/oauth/bind": return oauthBind(p);
            case "api/token":
            case "api/token2": return token(p.get("session_id"));
            default: return null;
        }
    }

    private JsonObject menu(JsonObject user) {
        JsonObject menu = data.getAsJsonObject("menu").deepCopy();
        JsonArray order = sortOrders.get(who(user));
        if (order == null) return menu;
        Map<String, JsonObject> rest = new LinkedHashMap<>();
        for (String part : new String[]{"sub", "other"}) {
            for (JsonElement e : menu.getAsJsonArray(part)) rest.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        JsonArray sub = new JsonArray();
        for (JsonElement e : order) {
            JsonObject channel = rest.remove(str(e.getAsJsonObject(), "id"));
            if (channel == null) continue;
            channel.add("sort", e.getAsJsonObject().get("sort"));
            sub.add(channel);
        }
        JsonArray other = new JsonArray();
        for (JsonObject channel : rest.values()) other.add(channel);
        menu.add("sub", sub);
        menu.add("other", other);
        return menu;
    }

    private JsonObject sort(JsonObject user, String json) {
        JsonArray order;
        try {
            order = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement e : order) {
                e.getAsJsonObject().get("id").getAsString();
                e.getAsJsonObject().get("sort").getAsInt();
            }
        } catch (RuntimeException e) {
            throw new Refusal(400, "badParam");
        }
        sortOrders.put(who(user), order);
        return ok(null);
    }

    private JsonObject newsList(String id, String page) {
        JsonObject entry = found(lookup("news", id));
        JsonObject r = new JsonObject();
        r.add("block", entry.has("block") ? entry.get("block") : new JsonArray());
        boolean first;
        try {
            first = blank(page) || Integer.parseInt(page.trim()) <= 1;
        } catch (NumberFormatException e) {
            throw new Refusal(400, "badParam");
        }
        r.add("list", first && entry.has("list") ? entry.get("list") : new JsonArray());
        return r;
    }

    /** details[id], or a news item of any list completed with detailDefaults; else 404. */
    private JsonObject newsDetail(String id) {
        if (blank(id)) throw new Refusal(404, "notFound");
        JsonObject d = lookup("details", id);
        if (d != null) {
            d = d.deepCopy();
        } else {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("news").entrySet()) {
                JsonArray list = e.getValue().getAsJsonObject().getAsJsonArray("list");
                for (int i = 0; list != null && i < list.size() && d == null; i++) {
                    if (id.equals(str(list.get(i).getAsJsonObject(), "id"))) d = list.get(i).getAsJsonObject().deepCopy();
                }
            }
            if (d == null) throw new Refusal(404, "notFound");
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("detailDefaults").entrySet()) d.add(e.getKey(), e.getValue());
            d.addProperty("wap_url", str(d, "wap_url") + id);
        }
        d.addProperty("id", id);
        d.remove("comment_list");
        return d;
    }

    private JsonObject detail(String id, JsonObject user) {
        JsonObject d = newsDetail(id);
        Integer added = addedComments.get(id);
        d.addProperty("comments", d.get("comments").getAsInt() + (added == null ? 0 : added));
        d.addProperty("is_favourite", user != null && favouritesOf(user).contains(id));
        return d;
    }

    private JsonArray commentsOf(String id) {
        JsonArray list = comments.get(id);
        if (list == null) {
            JsonObject d = lookup("details", id);
            list = d != null && d.has("comment_list") ? d.getAsJsonArray("comment_list").deepCopy() : new JsonArray();
            comments.put(id, list);
        }
        return list;
    }

    private JsonObject addComment(JsonObject user, String id, String content) {
        newsDetail(id);
        if (blank(content)) throw new Refusal(400, "emptyContent");
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextId++));
        c.addProperty("content", content.trim());
        c.addProperty("nickname", str(user, "nickname"));
        c.addProperty("time", now());
        comments.put(id, prepend(c, commentsOf(id)));
        Integer added = addedComments.get(id);
        addedComments.put(id, added == null ? 1 : added + 1);
        return ok(null);
    }

    private JsonObject favourite(JsonObject user, String id) {
        if (blank(id)) throw new Refusal(400, "badParam");
        Set<String> favs = favouritesOf(user);
        boolean now = favs.add(id) || !favs.remove(id);
        JsonObject r = new JsonObject();
        r.addProperty("favourite", now);
        return ok(r);
    }

    private JsonObject track(JsonObject user, String behavior, String id) {
        if (blank(behavior)) throw new Refusal(400, "badParam");
        String who = who(user);
        points.add(new String[]{who, behavior, id == null ? "" : id});
        int count = 0;
        for (String[] point : points) if (point[0].equals(who)) count++;
        JsonObject r = new JsonObject();
        r.addProperty("count", count);
        return ok(r);
    }

    private JsonObject submitReport(String content, String contact) {
        if (blank(content)) throw new Refusal(400, "emptyContent");
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(nextId++));
        r.addProperty("content", content.trim());
        r.addProperty("contact", contact == null ? "" : contact.trim());
        r.addProperty("time", now());
        reports = prepend(r, reports);
        return ok(r);
    }

    private JsonObject invitation(JsonObject user, String code) {
        if (user.get("usedInvitationCode").getAsInt() != 0) throw new Refusal(400, "inviteUsed");
        JsonObject inviter = blank(code) ? null : userBy("invitationCode", code.trim());
        if (inviter == null) throw new Refusal(400, "inviteUnknown");
        if (inviter == user) throw new Refusal(400, "inviteOwn");
        user.addProperty("usedInvitationCode", 1);
        user.add("invitedBy", inviter.get("id"));
        return reply(200, "inviteOk", JsonNull.INSTANCE);
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject login(String mobile, String passwd) {
        JsonObject user = blank(mobile) ? null : userBy("mobile", mobile.trim());
        if (user == null || blank(passwd) || !passwd.equals(str(user, "passwd"))) throw new Refusal(400, "badLogin");
        return ok(personalInfo(newSession(user)));
    }

    private JsonObject register(String mobile, String passwd) {
        if (blank(mobile) || blank(passwd)) throw new Refusal(400, "badParam");
        if (userBy("mobile", mobile.trim()) != null) throw new Refusal(400, "mobileTaken");
        return ok(personalInfo(newSession(createUser(mobile.trim(), passwd))));
    }

    private JsonObject resetPassword(String mobile, String passwd) {
        JsonObject user = blank(mobile) ? null : userBy("mobile", mobile.trim());
        if (user == null) throw new Refusal(400, "mobileUnknown");
        if (blank(passwd)) throw new Refusal(400, "badParam");
        user.addProperty("passwd", passwd);
        return ok(null);
    }

    private JsonObject oauthLogin(Map<String, String> p) {
        String snsId = null;
        for (String key : new String[]{"openid", "uid", "unionid"}) if (snsId == null && !blank(p.get(key))) snsId = p.get(key);
        if (snsId == null) throw new Refusal(400, "badParam");
        return ok(loginBean(newSession(userBySns(snsId))));
    }

    private JsonObject oauthBind(Map<String, String> p) {
        String snsId = p.get("sns_id"), mobile = p.get("mobile");
        if (blank(snsId) || blank(mobile)) throw new Refusal(400, "badParam");
        JsonObject user = userBy("mobile", mobile.trim());
        if (user == null) user = createUser(mobile.trim(), "");
        for (JsonElement u : users) {
            JsonArray sns = u.getAsJsonObject().getAsJsonArray("sns");
            for (int i = sns.size() - 1; i >= 0; i--) if (snsId.equals(str(sns.get(i).getAsJsonObject(), "sns_id"))) sns.remove(i);
        }
        JsonObject bind = new JsonObject();
        bind.addProperty("sns_type", p.get("sns_type") == null ? "" : p.get("sns_type"));
        bind.addProperty("sns_id", snsId);
        user.getAsJsonArray("sns").add(bind);
        // A pending oauth session named by userId (the app sends the sessionId there) becomes this user's.
        Session pending = null;
        try {
            pending = sessions.get(Long.parseLong(p.get("userId").trim()));
        } catch (RuntimeException ignored) {
            // no pending session given
        }
        Session s;
        if (pending != null && pending.user == null) {
            pending.user = user;
            s = pending;
        } else {
            s = newSession(user);
        }
        return ok(loginBean(s));
    }

    private JsonObject token(String sessionId) {
        Session s = null;
        try {
            s = sessions.get(Long.parseLong(sessionId.trim()));
        } catch (RuntimeException ignored) {
            // not a number
        }
        if (s == null) throw new Refusal(404, "notFound");
        JsonObject r = new JsonObject();
        r.addProperty("token", s.token);
        return ok(r);
    }

    private Session newSession(JsonObject user) {
        Session s = new Session(nextSession++, user);
        sessions.put(s.id, s);
        byToken.put(s.token, s);
        return s;
    }

    private JsonObject createUser(String mobile, String passwd) {
        JsonObject template = data.getAsJsonObject("newUser");
        long id = 0;
        for (JsonElement u : users) id = Math.max(id, u.getAsJsonObject().get("id").getAsLong());
        JsonObject user = new JsonObject();
        user.addProperty("id", id + 1);
        user.addProperty("mobile", mobile);
        user.addProperty("passwd", passwd);
        user.addProperty("nickname", str(template, "nickname") + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.add("avatar", template.get("avatar"));
        user.addProperty("invitationCode", UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase());
        user.addProperty("usedInvitationCode", 0);
        user.add("sns", new JsonArray());
        users.add(user);
        return user;
    }

    private static JsonObject personalInfo(Session s) {
        JsonObject u = new JsonObject();
        for (String key : new String[]{"id", "mobile", "nickname", "avatar", "usedInvitationCode"}) u.add(key, s.user.get(key));
        u.add("hudong", new JsonObject());
        JsonObject r = new JsonObject();
        r.addProperty("token", s.token);
        r.addProperty("session_id", s.id);
        r.add("user", u);
        return r;
    }

    private static JsonObject loginBean(Session s) {
        JsonObject u = s.user;
        JsonObject r = new JsonObject();
        r.addProperty("token", s.token);
        r.addProperty("sessionId", s.id);
        r.addProperty("userId", u == null ? 0 : u.get("id").getAsLong());
        r.addProperty("nickName", u == null ? "" : str(u, "nickname"));
        r.addProperty("avatar", u == null ? "" : str(u, "avatar"));
        r.addProperty("usedInvitationCode", u == null ? 0 : u.get("usedInvitationCode").getAsInt());
        r.addProperty("app_avatarType", u == null ? 1 : 0);
        return r;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject need(JsonObject user) {
        if (user == null) throw new Refusal(401, "needLogin");
        return user;
    }

    /** The key of a caller's stored state: the user id, or "" without a login. */
    private static String who(JsonObject user) {
        return user == null ? "" : str(user, "id");
    }

    private static <T> T found(T value) {
        if (value == null) throw new Refusal(404, "notFound");
        return value;
    }

    private JsonObject lookup(String section, String id) {
        JsonElement e = id == null ? null : data.getAsJsonObject(section).get(id);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private JsonObject userBy(String field, String value) {
        for (JsonElement u : users) if (value.equals(str(u.getAsJsonObject(), field))) return u.getAsJsonObject();
        return null;
    }

    private JsonObject userBySns(String snsId) {
        for (JsonElement u : users) {
            for (JsonElement b : u.getAsJsonObject().getAsJsonArray("sns")) {
                if (snsId.equals(str(b.getAsJsonObject(), "sns_id"))) return u.getAsJsonObject();
            }
        }
        return null;
    }

    private Set<String> favouritesOf(JsonObject user) {
        Set<String> favs = favourites.get(str(user, "id"));
        if (favs == null) favourites.put(str(user, "id"), favs = new HashSet<>());
        return favs;
    }

    private static JsonArray prepend(JsonElement first, JsonArray rest) {
        JsonArray a = new JsonArray();
        a.add(first);
        a.addAll(rest);
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
