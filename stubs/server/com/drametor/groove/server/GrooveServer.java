// Stand-in for the app's server (api.backend.example and api.service.example), which can't be had:
// a small working replacement on the JDK's HTTP server, with its state in memory, started from
// stubs/server/seed.json. Replies use the app's envelope {louisianian, unworthily, counting}.
// Purchases are verified with the store of this process, the billing stand-in (stubs/billing).
package com.drametor.groove.server;

import com.android.billingclient.api.BillingClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GrooveServer {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** Seed data, then all state: users by id (their fields under the app's JSON keys). */
    public final Map<String, Object> seed;
    public final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Set<String> follows = new HashSet<>();
    public final Set<String> blocks = new HashSet<>();
    public final Map<String, Map<String, Object>> calls = new HashMap<>();
    public final List<Integer> matchQueue = new ArrayList<>();
    /** A session made with a waiting user, handed to that user at its next match. */
    public final Map<Integer, Object> matchFound = new HashMap<>();
    public final Map<Integer, List<Map<String, Object>>> callRecords = new HashMap<>();
    public final Map<Integer, List<Map<String, Object>>> matchRecords = new HashMap<>();
    public final Map<Integer, List<Map<String, Object>>> ledger = new HashMap<>();
    public final Map<Integer, List<Map<String, Object>>> notifications = new HashMap<>();
    public final Set<String> chatUnlocked = new HashSet<>();
    public final Map<Integer, Integer> lastChecked = new HashMap<>();
    public final Set<String> purchaseTokens = new HashSet<>();
    /** Live-meet candidates a user liked or skipped ("user>candidate"), and items it matched ("user>item"). */
    public final Set<String> swipes = new HashSet<>();
    public final Set<String> matched = new HashSet<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Read by tests while the server adds to it, hence a list safe to iterate meanwhile. */
    public final List<Map<String, Object>> actions = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;
    private HttpServer http;

    public GrooveServer() throws IOException {
        seed = GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        for (Object o : list(seed.get("users"))) {
            Map<String, Object> u = new LinkedHashMap<>(map(o));
            users.put(num(u.get("astragali")), u);
        }
    }

    /** Starts on this port (0: a free one) and answers the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new GrooveServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement server on http://127.0.0.1:" + port + " (run the app with -Dgroove.server=http://127.0.0.1:" + port + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        Object reply;
        int status = 200;
        synchronized (this) {
            String path = ex.getRequestURI().getPath();
            String word = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            String auth = ex.getRequestHeaders().getFirst("authorization");
            Integer me = auth == null ? null : tokens.get(auth.replace("Bearer ", ""));
            // Login, the config and the install attribution come before any login.
            if (me == null && !word.equals("agony") && !word.equals("conf") && !word.equals("propose")) {
                status = 401;
                reply = Map.of("code", 401, "message", "Unknown token");
            } else {
                try {
                    reply = route(word, p, me, body, type);
                } catch (RuntimeException e) {
                    status = 500;
                    reply = Map.of("code", 500, "message", String.valueOf(e));
                }
                if (reply == null) {
                    status = 404;
                    reply = Map.of("code", 404, "message", "No such path " + path);
                }
            }
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String word, Map<String, String> p, Integer me, byte[] body, String type) {
        Map<String, Object> u = me == null ? null : users.get(me);
        switch (word) {
            case "agony": return login(p);
            case "conf": return ok(conf());
            case "liberty": return ok(map(u.get("popups")));
            case "suspicion": return ok(seed.get("firstCharge"));
            case "terrific": return ok(page(list(seed.get("banners")), "1", "100"));
            case "oven": return ok(seed.get("labels"));
            case "french": return ok(popular(me, p));
            case "fact": return ok(profile(me, num(p.get("sprechstimme"))));
            case "protect": return ok(profile(me, num(p.get("sprechstimme"))));
            case "profile": return ok(profile(me, me));
            case "complaint": return follow(me, num(p.get("sprechstimme")), "1".equals(p.get("antibiotic")));
            case "pay": return block(me, num(p.get("sprechstimme")));
            case "separation": return ok(page(brief(others(me, id -> blocks.contains(me + ">" + id))), p.get("solarimeter"), p.get("ferrimagnet")));
            case "bridge": return ok(page(brief(others(me, id -> follows.contains(id + ">" + me))), p.get("solarimeter"), p.get("ferrimagnet")));
            case "senior": return ok(page(brief(others(me, id -> follows.contains(me + ">" + id))), p.get("solarimeter"), p.get("ferrimagnet")));
            case "interfere": return ok(page(brief(others(me, id -> p.get("gerardia").equals(users.get(id).get("among"))
                    || String.valueOf(users.get(id).get("bosie")).contains(p.get("gerardia")))), "1", "100"));
            case "immediately": reports.add(entry(me, p)); return ok(null);
            case "agriculture": feedback.add(entry(me, p)); return ok(null);
            case "add": case "largely": case "propose": actions.add(entry(me, p)); return ok(null);
            case "tumble": u.put("nickname".equals(p.get("belibel")) ? "bosie" : "plotty", p.get("gerardia")); return ok(null);
            case "purchase": tokens.values().remove(me); return ok(null);
            case "chess": tokens.values().remove(me); users.remove(me); return ok(null);
            case "upon": return call(me, num(p.get("monorchid")), false);
            case "pale": return match(me);
            case "spectacle": return accept(p.get("bruges"));
            case "bicycle": return ping(p.get("bruges"));
            case "extend": return hangup(p.get("bruges"), p.get("protectorate"));
            case "defence": return ok(Map.of("computation", coins(me), "rodster", seed.get("gifts")));
            case "ditch": return gift(me, num(p.get("frictionize")), num(p.get("meletin")));
            case "exert": return ok(Map.of("pean", "[" + p.get("goopher") + "] " + p.get("pean")));
            case "loose": return ok(Map.of("undefinable", newToken(u, "undefinable")));
            case "conference": return ok(checkChat(me, num(p.get("sprechstimme"))));
            case "cow": return purchaseChat(me);
            case "rob": return ok(page(records(callRecords, me), p.get("solarimeter"), p.get("ferrimagnet")));
            case "capable": case "commercial": return ok(page(records(matchRecords, me), p.get("solarimeter"), p.get("ferrimagnet")));
            case "consist": return ok(page(records(ledger, me), p.get("solarimeter"), p.get("ferrimagnet")));
            case "beneficial": return ok(page(records(notifications, me), p.get("solarimeter"), p.get("ferrimagnet")));
            case "painful": return ok(page(candidates(me), "1", "100"));
            case "reinforce": return videoMatch(me, p);
            case "attribute": case "country": return ok(Map.of("computation", coins(me), "rodster", seed.get("products")));
            case "conductor": return googlePay(me, p);
            case "timber": return ok(map(seed.get("privileges")).get(p.get("tailwagging")));
            case "frighten": return ok(seed.get("customerService"));
            case "dream": return upload(body, type);
            default: return null;
        }
    }

    // ---- envelope and helpers

    static Map<String, Object> ok(Object counting) {
        return reply(0, "Success", counting);
    }

    static Map<String, Object> reply(int code, String msg, Object counting) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("louisianian", code);
        r.put("unworthily", msg);
        r.put("counting", counting);
        return r;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return (List<Object>) o;
    }

    static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o).trim());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private Map<String, Object> entry(Integer me, Map<String, String> p) {
        Map<String, Object> e = new LinkedHashMap<>(p);
        e.put("user", me);
        return e;
    }

    /** A page of items: {flimsiness: total, rodster: items of page (1-based)}. */
    static Map<String, Object> page(List<?> all, String page, String size) {
        int n = Integer.parseInt(size), from = Math.min(all.size(), (Integer.parseInt(page) - 1) * n);
        return Map.of("flimsiness", all.size(), "rodster", new ArrayList<>(all.subList(from, Math.min(all.size(), from + n))));
    }

    interface Filter {
        boolean test(int id);
    }

    private List<Integer> others(Integer me, Filter filter) {
        List<Integer> ids = new ArrayList<>();
        for (int id : users.keySet()) {
            if (id != me && filter.test(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static final String[] BRIEF = {"astragali", "bosie", "plotty", "trichogen", "fantasia", "stateside", "among", "newfound", "depose"};

    private List<Map<String, Object>> brief(List<Integer> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : ids) {
            out.add(pick(users.get(id), BRIEF));
        }
        return out;
    }

    static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            if (from.containsKey(k)) {
                out.put(k, from.get(k));
            }
        }
        return out;
    }

    private List<Map<String, Object>> records(Map<Integer, List<Map<String, Object>>> all, int me) {
        List<Map<String, Object>> list = new ArrayList<>(all.getOrDefault(me, new ArrayList<>()));
        java.util.Collections.reverse(list);
        return list;
    }

    private void record(Map<Integer, List<Map<String, Object>>> all, int user, Map<String, Object> item) {
        all.computeIfAbsent(user, k -> new ArrayList<>()).add(item);
    }

    private String newToken(Map<String, Object> u, String key) {
        String token = key.equals("isocaloric") ? u.get("astragali") + "@" + UUID.randomUUID() : key + "-" + u.get("astragali") + "-" + UUID.randomUUID();
        u.put(key, token);
        return token;
    }

    public int coins(int user) {
        return num(users.get(user).getOrDefault("computation", 0));
    }

    /** Adds (or with a negative amount takes) coins and writes the ledger. */
    public void credit(int user, int amount, String title) {
        users.get(user).put("computation", coins(user) + amount);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("astragali", ledger.getOrDefault(user, List.of()).size() + 1);
        item.put("gramarie", title);
        item.put("hadst", now());
        item.put("thiophenol", amount >= 0 ? 1 : 2);
        item.put("depilation", Math.abs(amount));
        record(ledger, user, item);
    }

    // ---- account

    private Object login(Map<String, String> p) {
        String key = ("4".equals(p.get("thiophenol")) ? "google:" : "device:") + p.get("louisianian");
        Map<String, Object> u = null;
        for (Map<String, Object> x : users.values()) {
            if (key.equals(x.get("credential"))) {
                u = x;
            }
        }
        boolean isNew = u == null;
        if (isNew) {
            int id = nextId++;
            u = new LinkedHashMap<>();
            u.put("credential", key);
            u.put("astragali", id);
            u.put("among", String.valueOf(100000 + id));
            u.put("bosie", p.get("nickname") == null || p.get("nickname").isEmpty() ? "Guest" + id : p.get("nickname"));
            u.put("plotty", "");
            u.put("trichogen", 1);
            u.put("fantasia", 18);
            u.put("stateside", "");
            u.put("newfound", 0);
            u.put("bumtang", "");
            u.put("computation", 0);
            u.put("popups", new LinkedHashMap<>(map(seed.get("appDw"))));
            users.put(id, u);
            for (Object n : list(seed.get("notifications"))) {
                record(notifications, id, map(n));
            }
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, num(u.get("astragali")));
        Map<String, Object> data = pick(u, "astragali", "bosie", "plotty", "trichogen", "among", "newfound");
        data.put("poem", token);
        data.put("isocaloric", newToken(u, "isocaloric"));
        data.put("undefinable", newToken(u, "undefinable"));
        data.put("appulsion", isNew);
        return ok(data);
    }

    /** The config values, each AES-encrypted (ECB, PKCS5, Base64) with the key sent beside them. */
    private Map<String, Object> conf() {
        Map<String, Object> c = map(seed.get("config"));
        String key = (String) c.get("marburg");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("marburg", key);
        for (String k : new String[]{"epural", "fermanagh", "autoff", "katrine", "roadhouse"}) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
                out.put(k, Base64.getEncoder().encodeToString(cipher.doFinal(((String) c.get(k)).getBytes(StandardCharsets.UTF_8))));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    // ---- people

    private Map<String, Object> popular(int me, Map<String, String> p) {
        String type = p.get("thiophenol"), label = p.get("tabi");
        List<Map<String, Object>> items = new ArrayList<>();
        for (int id : others(me, id -> !blocks.contains(me + ">" + id))) {
            Map<String, Object> u = users.get(id);
            if (!list(u.getOrDefault("types", List.of())).contains(type)
                    || (label != null && !label.isEmpty() && !list(u.getOrDefault("labels", List.of())).contains(label))) {
                continue;
            }
            Map<String, Object> item = pick(u, BRIEF);
            item.put("effloresce", u.get("pantie"));
            item.put("antibiotic", follows.contains(me + ">" + id));
            item.put("haemophilioid", false);
            items.add(item);
        }
        return page(items, p.get("solarimeter"), p.get("ferrimagnet"));
    }

    private Map<String, Object> profile(int me, int id) {
        Map<String, Object> out = new LinkedHashMap<>(users.get(id));
        out.keySet().removeAll(List.of("credential", "isocaloric", "undefinable", "popups", "types", "labels"));
        out.put("antibiotic", follows.contains(me + ">" + id));
        out.put("fashioner", blocks.contains(me + ">" + id));
        out.put("haemophilioid", false);
        out.put("autocoding", others(id, x -> follows.contains(x + ">" + id)).size());
        out.put("superficially", others(id, x -> follows.contains(id + ">" + x)).size());
        return out;
    }

    private Object follow(int me, int target, boolean on) {
        if (on) {
            follows.add(me + ">" + target);
        } else {
            follows.remove(me + ">" + target);
        }
        return ok(null);
    }

    private Object block(int me, int target) {
        if (!blocks.remove(me + ">" + target)) {
            blocks.add(me + ">" + target);
        }
        return ok(null);
    }

    // ---- calls and matches

    private int price(int callee) {
        return num(users.get(callee).getOrDefault("pantie", 60));
    }

    private Map<String, Object> side(int id, int viewer, String rtcToken) {
        Map<String, Object> s = pick(users.get(id), "astragali", "plotty", "bosie", "trichogen", "fantasia", "stateside", "among", "newfound");
        s.put("xanthoxylum", rtcToken);
        s.put("antibiotic", follows.contains(viewer + ">" + id));
        s.put("unrough", users.get(id).getOrDefault("coeliac", ""));
        return s;
    }

    private Object call(int me, int callee, boolean isMatch) {
        int price = price(callee);
        if (coins(me) < price) {
            return reply(3, "Not enough coins", null);
        }
        String channel = "channel-" + nextId++;
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("astragali", nextId++);
        c.put("histogeny", 1);
        c.put("bruges", channel);
        c.put("thiophenol", 1);
        c.put("entrap", price);
        c.put("ikan", 0);
        c.put("desultory", me);
        c.put("headstall", side(me, callee, "rtc-" + channel + "-" + me));
        c.put("nonactin", side(callee, me, "rtc-" + channel + "-" + callee));
        c.put("quisling", 60);
        c.put("rigid", me);
        c.put("imprimatur", isMatch);
        c.put("psychoanalyst", price + " coins/min");
        // No screen accepts a match: it is answered, and billed, from the moment the pair is made.
        if (isMatch) {
            c.put("answered", System.currentTimeMillis());
        }
        calls.put(channel, c);
        return ok(c);
    }

    private Object match(int me) {
        if (matchFound.containsKey(me)) {
            return matchFound.remove(me);
        }
        matchQueue.remove((Integer) me);
        for (int other : matchQueue) {
            if (users.containsKey(other)) {
                Map<String, Object> r = map(call(me, other, true));
                if (num(r.get("louisianian")) == 0) {
                    matchQueue.remove((Integer) other);
                    matchFound.put(other, r);
                }
                return r;
            }
        }
        if (coins(me) < num(map(seed.get("config")).get("matchPrice"))) {
            return reply(3, "Not enough coins", null);
        }
        matchQueue.add(me);
        return reply(7, "Nobody yet", null);
    }

    private Object accept(String channel) {
        Map<String, Object> c = calls.get(channel);
        if (c == null || c.containsKey("ended")) {
            return reply(1, "The call is over", null);
        }
        c.put("answered", System.currentTimeMillis());
        return ok(null);
    }

    /** Charges the payer for every started minute since the answer, once. */
    private void charge(Map<String, Object> c) {
        if (!c.containsKey("answered")) {
            return;
        }
        long seconds = (System.currentTimeMillis() - (long) c.get("answered")) / 1000;
        int due = (int) (seconds / 60 + 1) * num(c.get("entrap"));
        int paid = num(c.getOrDefault("paid", 0));
        if (due > paid) {
            credit(num(c.get("desultory")), paid - due, "Video call");
            c.put("paid", due);
        }
    }

    private Object ping(String channel) {
        Map<String, Object> c = calls.get(channel);
        if (c == null || c.containsKey("ended")) {
            return reply(2, "The call is over", null);
        }
        charge(c);
        int payer = num(c.get("desultory")), price = num(c.get("entrap"));
        long talked = c.containsKey("answered") ? (System.currentTimeMillis() - (long) c.get("answered")) / 1000 : 0;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("epicentral", true);
        d.put("computation", coins(payer));
        d.put("pooka", (int) talked + 60 * coins(payer) / Math.max(price, 1) + (int) (60 - talked % 60));
        d.put("fils", 60);
        d.put("pejoration", coins(payer) < price);
        return ok(d);
    }

    private Object hangup(String channel, String reason) {
        Map<String, Object> c = calls.get(channel);
        if (c == null || c.containsKey("ended")) {
            return ok(null);
        }
        charge(c);
        c.put("ended", reason);
        int caller = num(c.get("desultory")), callee = num(map(c.get("nonactin")).get("astragali"));
        int duration = c.containsKey("answered") ? (int) ((System.currentTimeMillis() - (long) c.get("answered")) / 1000) : 0;
        boolean isMatch = (boolean) c.get("imprimatur");
        for (int[] pair : new int[][]{{caller, callee}, {callee, caller}}) {
            if (!users.containsKey(pair[0])) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("astragali", c.get("astragali"));
            item.put("enlargement", duration);
            item.put("thiophenol", pair[0] == caller ? 1 : 2);
            item.put("hadst", now());
            item.put("overzeal", pick(users.get(pair[1]), BRIEF));
            item.put("oxenstjerna", c.containsKey("answered") ? 100 : pair[0] == caller ? 101 : 102);
            record(isMatch ? matchRecords : callRecords, pair[0], item);
        }
        return ok(null);
    }

    private Object gift(int me, int receiver, int giftId) {
        for (Object o : list(seed.get("gifts"))) {
            Map<String, Object> g = map(o);
            if (num(g.get("astragali")) == giftId) {
                int price = num(g.get("bumrap"));
                if (coins(me) < price) {
                    return reply(3, "Not enough coins", null);
                }
                credit(me, -price, "Gift " + g.get("pelasgian"));
                if (users.containsKey(receiver)) {
                    credit(receiver, price, "Gift " + g.get("pelasgian"));
                }
                return ok(Map.of("computation", coins(me)));
            }
        }
        return reply(4, "No such gift", null);
    }

    private Map<String, Object> checkChat(int me, int target) {
        lastChecked.put(me, target);
        boolean open = target == 1 || num(users.get(me).get("newfound")) > 0 || chatUnlocked.contains(me + ">" + target);
        return Map.of("inside", open, "disgraceful", num(map(seed.get("config")).get("chatPrice")));
    }

    private Object purchaseChat(int me) {
        int price = num(map(seed.get("config")).get("chatPrice"));
        if (coins(me) < price) {
            return reply(3, "Not enough coins", null);
        }
        credit(me, -price, "Chat");
        chatUnlocked.add(me + ">" + lastChecked.get(me));
        return ok(null);
    }

    private List<Map<String, Object>> candidates(int me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : others(me, id -> users.get(id).containsKey("pupiform") && !blocks.contains(me + ">" + id)
                && !swipes.contains(me + ">" + id))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("decouple", id);
            item.put("overzeal", pick(users.get(id), BRIEF));
            item.put("oyes", users.get(id).get("pupiform"));
            item.put("ringneck", 1 + id % 10);
            out.add(item);
        }
        return out;
    }

    private Object videoMatch(int me, Map<String, String> p) {
        actions.add(entry(me, p));
        int other = num(p.get("monorchid"));
        // A like (2) or skip (1); else, after a mutual like, "next" (1), video chat (3) or "say hello" (4).
        if (!"0".equals(p.get("crackpot"))) {
            swipes.add(me + ">" + other);
        } else if (List.of("1", "3", "4").contains(p.get("sidewards")) && users.containsKey(other)
                && matched.add(me + ">" + p.get("decouple"))) {
            for (int[] pair : new int[][]{{me, other}, {other, me}}) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("astragali", nextId++);
                item.put("hadst", now());
                item.put("overzeal", pick(users.get(pair[1]), BRIEF));
                item.put("enlargement", 0);
                record(matchRecords, pair[0], item);
            }
        }
        return ok(null);
    }

    // ---- store

    /** Grants a purchase once, if the store issued its token for this product and it is not used yet. */
    private Object googlePay(int me, Map<String, String> p) {
        String sku = p.get("nugmw"), token = p.get("desirous");
        int productId = Integer.parseInt(sku.replaceAll("^.*?(\\d+)$", "$1"));
        Map<String, Object> product = null;
        for (Object o : list(seed.get("products"))) {
            if (num(map(o).get("astragali")) == productId) {
                product = map(o);
            }
        }
        if (product == null || !BillingClient.issuedAndUnused(sku, token) || !purchaseTokens.add(token)) {
            return reply(5, "The store did not confirm this purchase", null);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("bumrap", product.get("bumrap"));
        if (sku.contains(".vip")) {
            users.get(me).put("newfound", 1);
            users.get(me).put("bumtang", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000)));
        } else {
            credit(me, num(product.get("delegation")), "Recharge");
            d.put("papua", num(product.get("delegation")));
        }
        d.put("computation", coins(me));
        return ok(d);
    }

    private Object upload(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf("filename=")) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        String name = UUID.randomUUID() + ".jpg";
        files.put(name, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        return ok(Map.of("centripetalism", "https://api.service.example/groove/file/" + name));
    }

    // ---- transport

    static Map<String, String> params(String raw) {
        Map<String, String> p = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return p;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq >= 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** A user of the server by id, for a run or a test that plays another person. */
    public String tokenFor(int user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }
}
