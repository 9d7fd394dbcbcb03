// Stand-in for the app's backend (every host the app calls): JDK HttpServer + Gson, state in memory seeded from
// stubs/server/data.json. Routes by path; answers in the JSON shapes of the app's response classes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Json.*;

public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Pattern PREFIX = Pattern.compile("^/(?:api|search)/v1/[^/]+/");
    static final long DAY = 86_400_000L;

    /** Base URL this server answers on, e.g. http://127.0.0.1:8099 (no trailing slash). */
    public final String baseUrl;
    /** The whole in-memory state (data.json plus what requests added). Lock on it while reading. */
    public final JsonObject db;
    final Shapes shapes;
    final Map<Long, JsonObject> customers = new HashMap<>(), projects = new HashMap<>(), places = new HashMap<>();
    private final Map<String, long[]> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final long tokenMillis = Long.getLong("backend.tokenSeconds", 3600L) * 1000;
    private final HttpServer http;
    private final ExecutorService pool;

    interface Handler { Object run(Req r) throws Exception; }

    record Route(String method, Pattern path, boolean auth, Handler h) { }

    record Raw(byte[] bytes, String type) { }

    static final class Fail extends RuntimeException {
        final int http, code;
        Fail(int http, int code, String msg) { super(msg); this.http = http; this.code = code; }
    }

    static final class Req {
        String method, auth, type;
        Matcher m;
        byte[] body;
        JsonObject me;
        final Map<String, String> q = new HashMap<>();
        String q(String k) { return q.get(k); }
        long ql(String k) {
            String v = q.get(k);
            try { return v == null || v.isBlank() ? 0 : Long.parseLong(v.trim()); }
            catch (NumberFormatException e) { throw new Fail(400, 400, "Bad " + k); }
        }
        double qd(String k) {
            String v = q.get(k);
            try { return v == null || v.isBlank() ? 0 : Double.parseDouble(v.trim()); }
            catch (NumberFormatException e) { throw new Fail(400, 400, "Bad " + k); }
        }
        long id(int group) { return Long.parseLong(m.group(group)); }
        JsonElement json() {
            String s = new String(body, StandardCharsets.UTF_8);
            return s.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(s);
        }
        JsonObject obj() { JsonElement e = json(); return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
    }

    /** Starts a server on 127.0.0.1 and the given port (0: any free port), seeded from the data file. */
    public static Backend start(int port) throws IOException {
        return new Backend("127.0.0.1", port, dataFile());
    }

    public static void main(String[] args) throws Exception {
        String host = System.getProperty("api.host", System.getenv("API_HOST"));
        URI u = URI.create(host == null || host.isBlank() ? "http://127.0.0.1:8099" : host.trim());
        Backend b = new Backend(u.getHost(), u.getPort() < 0 ? 80 : u.getPort(), dataFile());
        System.out.println("backend listening on " + b.baseUrl);
        new CountDownLatch(1).await();
    }

    public static Path dataFile() { return Path.of(System.getProperty("backend.data", "stubs/server/data.json")); }

    public Backend(String host, int port, Path data) throws IOException {
        db = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        baseUrl = "http://" + host + ":" + http.getAddress().getPort();
        shapes = new Shapes(this);
        index();
        routes();
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The stored shopper with this login e-mail, or null. */
    public JsonObject shopper(String email) {
        synchronized (db) {
            for (JsonElement e : arr(db, "shoppers"))
                if (email != null && email.equalsIgnoreCase(str(e.getAsJsonObject(), "loginEmail"))) return e.getAsJsonObject();
            return null;
        }
    }

    /** Makes every issued access token expired (refresh tokens stay valid). */
    public void expireTokens() {
        synchronized (db) { tokens.values().forEach(v -> v[1] = 0); }
    }

    // ---------------------------------------------------------------- seeding

    private void index() {
        long now = System.currentTimeMillis();
        for (JsonElement e : arr(db, "locations")) places.put(num(e.getAsJsonObject(), "locationLevel5Id"), e.getAsJsonObject());
        String[] kinds = {"retails", "onls", "collectives"};
        for (int k = 0; k < 3; k++)
            for (JsonElement e : arr(db, kinds[k])) {
                e.getAsJsonObject().addProperty("kind", k + 1);
                customers.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
            }
        for (JsonElement e : arr(db, "socialProjects")) projects.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : arr(db, "campaigns")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("from", now + num(c, "daysFrom") * DAY);
            c.addProperty("to", now + num(c, "daysTo") * DAY);
        }
        for (JsonElement e : arr(db, "transactions")) settle(aged(e.getAsJsonObject(), "time", now));
        for (JsonElement s : arr(db, "shoppers"))
            for (JsonElement n : arr(s.getAsJsonObject(), "notifications")) aged(n.getAsJsonObject(), "creationTime", now);
    }

    private static JsonObject aged(JsonObject o, String key, long now) {
        if (o.has("daysAgo")) o.addProperty(key, iso(now - num(o, "daysAgo") * DAY));
        o.remove("daysAgo");
        return o;
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** Fills a transaction's amounts from its purchase amount, rate and donation target. */
    JsonObject settle(JsonObject t) {
        double buy = dbl(t, "buyAmount"), discount = Math.round(buy * dbl(t, "discountRate")) / 100.0;
        boolean donated = num(t, "onlId") > 0;
        t.addProperty("discountAmount", discount);
        t.addProperty("donationAmount", donated ? discount : 0.0);
        t.addProperty("donationPoints", donated ? 1 : 0);
        t.addProperty("amountPaid", donated ? buy : Math.round((buy - discount) * 100) / 100.0);
        return t;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange x) throws IOException {
        try {
            Req r = new Req();
            r.method = x.getRequestMethod();
            r.auth = x.getRequestHeaders().getFirst("Authorization");
            r.type = x.getRequestHeaders().getFirst("Content-Type");
            r.body = x.getRequestBody().readAllBytes();
            String raw = x.getRequestURI().getRawQuery();
            if (raw != null)
                for (String kv : raw.split("&")) {
                    int i = kv.indexOf('=');
                    if (kv.isEmpty()) continue;
                    r.q.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
                }
            Object out;
            synchronized (db) { out = dispatch(x.getRequestURI().getPath(), r); }
            send(x, 200, out);
        } catch (Fail f) {
            send(x, f.http, o("error", o("name", "Error", "status", f.code, "message", f.getMessage(), "errorCode", f.code)));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, o("error", o("name", "Error", "status", 500, "message", String.valueOf(e), "errorCode", 500)));
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private Object dispatch(String path, Req r) throws Exception {
        Matcher p = PREFIX.matcher(path);
        String rest = p.lookingAt() ? path.substring(p.end()) : path.substring(1);
        for (Route route : routes) {
            if (!route.method.equals(r.method) || !(r.m = route.path.matcher(rest)).matches()) continue;
            if (route.auth && (r.me = authed(r.auth)) == null) throw new Fail(401, 401, "Invalid or expired token");
            return route.h.run(r);
        }
        throw new Fail(404, 404, "No endpoint " + r.method + " " + path);
    }

    private static void send(HttpExchange x, int status, Object out) throws IOException {
        byte[] b = out instanceof Raw raw ? raw.bytes : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", out instanceof Raw raw ? raw.type : "application/json; charset=utf-8");
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream os = x.getResponseBody()) { os.write(b); }
        x.close();
    }

    private void on(String methods, String regex, boolean auth, Handler h) {
        for (String m : methods.split("\\|")) routes.add(new Route(m, Pattern.compile(regex), auth, h));
    }

    // ---------------------------------------------------------------- tokens

    private String secret() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String bearer(String header) {
        if (header == null) return null;
        String t = header.trim();
        return t.regionMatches(true, 0, "Bearer ", 0, 7) ? t.substring(7).trim() : t;
    }

    private JsonObject authed(String header) {
        long[] v = tokens.get(String.valueOf(bearer(header)));
        return v == null || v[1] < System.currentTimeMillis() ? null : shopper(v[0]);
    }

    private JsonObject issue(JsonObject s) {
        String token = secret(), refresh = secret();
        tokens.put(token, new long[]{id(s), System.currentTimeMillis() + tokenMillis});
        refreshTokens.put(refresh, new long[]{id(s)});
        return o("token", token, "refresh", refresh);
    }

    // ---------------------------------------------------------------- lookups

    static long id(JsonObject o) { return o.has("shopperId") ? num(o, "shopperId") : num(o, "id"); }

    JsonObject shopper(long id) {
        for (JsonElement e : arr(db, "shoppers")) if (num(e.getAsJsonObject(), "shopperId") == id) return e.getAsJsonObject();
        return null;
    }

    /** Checks the {shopperId} path segment (group 1) against the token's shopper. */
    private JsonObject self(Req r) { return owner(r, r.id(1)); }

    private JsonObject owner(Req r, long shopperId) {
        if (shopperId != id(r.me)) throw new Fail(403, 403, "Not this shopper's data");
        return r.me;
    }

    JsonObject customer(long id, int kind) {
        JsonObject c = customers.get(id);
        if (c == null || (kind > 0 && num(c, "kind") != kind)) throw new Fail(404, 404, "No customer " + id);
        return c;
    }

    JsonObject project(long id) {
        JsonObject p = projects.get(id);
        if (p == null) throw new Fail(404, 404, "No social project " + id);
        return p;
    }

    JsonObject dicItem(String dic, String key, long id) {
        for (JsonElement e : arr(obj(db, "dic"), dic))
            if (num(e.getAsJsonObject(), key) == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject transaction(long id) {
        for (JsonElement e : arr(db, "transactions")) if (num(e.getAsJsonObject(), "transactionId") == id) return e.getAsJsonObject();
        return null;
    }

    List<JsonObject> transactions(JsonObject s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(db, "transactions")) if (num(e.getAsJsonObject(), "shopperId") == id(s)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject notification(JsonObject s, long id) {
        for (JsonElement e : arr(s, "notifications")) if (num(e.getAsJsonObject(), "notificationId") == id) return e.getAsJsonObject();
        throw new Fail(404, 404, "No notification " + id);
    }

    private long nextId(String list, String key) {
        long max = 0;
        for (JsonElement e : arr(db, list)) max = Math.max(max, num(e.getAsJsonObject(), key));
        return max + 1;
    }

    private long nextNotificationId() {
        long max = 0;
        for (JsonElement s : arr(db, "shoppers"))
            for (JsonElement n : arr(s.getAsJsonObject(), "notifications")) max = Math.max(max, num(n.getAsJsonObject(), "notificationId"));
        return max + 1;
    }

    private void mail(JsonObject s, String kind, String token) {
        list(db, "mails").add(o("to", str(s, "loginEmail"), "kind", kind, "token", token,
                "link", "https://www.retail.example/" + kind + "/" + token, "time", iso(System.currentTimeMillis())));
    }

    private static JsonObject ok() { return o("success", true); }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // accounts (shoppers API)
        on("POST", "login", false, this::login);
        on("POST", "loginSocial_v2", false, this::loginSocial);
        on("GET", "exists_login", false, r -> o("exists", shopper(r.q("loginEmail")) != null));
        on("POST", "register", false, this::register);
        on("PUT", "generateVerificationToken", false, this::verificationToken);
        on("PUT", "generateResetToken", false, this::resetToken);
        on("PUT", "reset", false, this::reset);
        on("POST", "refreshToken", false, this::refresh);
        on("GET", "findByToken", true, r -> shapes.findByToken(r.me));
        on("POST", "(\\d+)/addBenefitsList", true, this::addBenefitsList);
        on("POST", "(\\d+)/activate", true, r -> { self(r).addProperty("statusId", 2); return ok(); });
        on("PUT|DELETE", "(\\d+)/device_token", true, this::deviceToken);
        on("POST", "logout", true, this::logout);
        on("GET", "app/(\\d+)/config", false, r -> shapes.config());
        on("POST", "(\\d+)/solidary_week", true, this::campaign);
        on("POST", "setAutoLearningProduct", true, this::autoLearning);
        on("POST", "app/(\\d+)/compliant", true, r -> keep(r, "complaints", "mobileSystemId", r.id(1)));
        on("POST", "feedback/suggestion", true, r -> keep(r, "suggestions", null, 0));
        // links and notifications
        on("POST|DELETE", "links/(customer|socialproject)/(request|delete)", true, this::link);
        on("PUT", "links/(customer|socialproject)/(accept|refuse)", true, this::answerLink);
        on("GET", "(\\d+)/notifications", true, this::notifications);
        on("PUT", "(\\d+)/notifications/read/all", true, r -> {
            for (JsonElement n : arr(self(r), "notifications")) n.getAsJsonObject().addProperty("isRead", true);
            return ok();
        });
        on("PUT", "(\\d+)/notifications/read/?", true, r -> { notification(self(r), r.ql("notificationId")).addProperty("isRead", true); return ok(); });
        on("PUT", "(\\d+)/notifications/done_action", true, r -> {
            notification(self(r), r.ql("notificationId")).addProperty("actionDone", true);
            return ok();
        });
        // profile and preferences
        on("GET", "(\\d+)/profile", true, r -> shapes.profile(self(r)));
        on("PUT", "(\\d+)/update_profile", true, this::updateProfile);
        on("POST", "(\\d+)/update_profile_image", true, this::updateImage);
        on("PUT", "(\\d+)/changePassword", true, this::changePassword);
        on("GET", "(\\d+)/list_segment", true, r -> shapes.segments(self(r)));
        on("PUT|DELETE", "(\\d+)/(add|remove)_segment", true, this::segment);
        on("GET|PUT|DELETE", "(\\d+)/activities/(collectives|onls)", true, this::activities);
        // wallet, purchases
        on("GET", "(\\d+)/wallet/overview", true, r -> shapes.wallet(self(r), r.q("yearMonthDate")));
        on("GET", "(\\d+)/social_points_credit", true, r -> { self(r); return o("socialPoints", num(customer(r.ql("customerId"), 1), "socialPoints")); });
        on("POST", "add", true, this::addTransaction);
        on("GET", "(\\d+)/loyalty_card_v2", true, this::loyaltyCard);
        // dictionaries
        on("GET", "(CollectiveActivityTypes|OnlActivityTypes|RetailTypes|RetailBenefitIntervals)/findVisibles", true, r -> dic(r.m.group(1), null, 0));
        on("GET", "(SocialProjectSituations)", true, r -> dic(r.m.group(1), null, 0));
        on("GET", "RetailProductTypes/FindVisiblesByParentId", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : dic("RetailProductTypes", "levelId", r.ql("levelId")))
                if (num(e.getAsJsonObject(), "parentProductTypeId") == r.ql("parentProductTypeId")) out.add(e);
            return out;
        });
        on("GET", "AccountTypes/FindVisiblesByCustomerType", true, r -> dic("AccountTypes", "customerTypeId", r.ql("customerTypeId")));
        on("GET", "RetailBenefits/FindByType", false, r -> dic("RetailBenefits", "benefitTypeId", r.ql("benefitTypeId")));
        on("GET", "LocationLevel5s/FindVisiblesByParentLevels", false, r -> shapes.cities(r.ql("countryId")));
        // search and detail (search API)
        on("POST", "search/retails", true, r -> shapes.searchRetails(r.me, r.obj(), "suggest".equals(r.q("type"))));
        on("POST", "search/collective", true, r -> shapes.searchCollectives(r.me, r.obj()));
        on("POST", "search/onls", true, r -> shapes.searchOnls(r.me, r.obj()));
        on("POST", "search", true, r -> shapes.products(str(r.obj(), "productName")));
        on("GET", "search", false, r -> shapes.locations(r.q("locationName"), r.ql("locationLevel"), r.ql("countryId")));
        on("GET", "recommendations/(retails|collectives|onls|main)", true, r -> shapes.recommendations(r));
        on("GET", "retail/(\\d+)", true, r -> shapes.retailDetail(customer(r.id(1), 1), r.me));
        on("GET", "retail/(\\d+)/collectives", true, r -> shapes.retailCollectives(customer(r.id(1), 1), r.ql("page"), r.ql("size")));
        on("GET", "retail/(\\d+)/(my-managers|my-contributors)", true, r -> shapes.retailPartners(customer(r.id(1), 1), r.me, r.m.group(2).equals("my-managers"), r.ql("page"), r.ql("size")));
        on("GET", "retail/(\\d+)/relationship", true, r -> shapes.relationship(customer(r.id(1), 1), r.me));
        on("GET", "collective/(\\d+)", true, r -> shapes.detail(customer(r.id(1), 3), r.me));
        on("GET", "collective/(\\d+)/contributors", true, r -> shapes.contributors(customer(r.id(1), 3), r.me, r.ql("page"), r.ql("size")));
        on("GET", "onl/(\\d+)", true, r -> shapes.detail(customer(r.id(1), 2), r.me));
        on("GET", "onl/(\\d+)/ps", true, r -> shapes.onlProjects(customer(r.id(1), 2), r.me, r.ql("page"), r.ql("size")));
        on("GET", "onl/(\\d+)/get-donation", true, this::donationAvailable);
        on("GET", "ps/(\\d+)", true, r -> shapes.project(project(r.id(1)), r.me));
        on("POST", "my_network/(retail|collective|onl)", true, r -> {
            JsonObject b = r.obj(), pg = obj(b, "pagination");
            owner(r, num(b, "shopperId"));
            return shapes.network(r.me, r.m.group(1), num(pg, "page"), num(pg, "size"));
        });
        on("GET", "my_network/donations", true, r -> { owner(r, r.ql("shopperId")); return shapes.donationTargets(r.me, r.ql("page"), r.ql("size")); });
        on("POST", "purchase-intention", true, r -> shapes.purchaseIntention(r.me, r.obj()));
        // help pages and images, on this same server
        on("GET", "help\\.com/help\\.json", false, r -> obj(db, "help"));
        on("GET", "help\\.com/pages/(.+)", false, r -> shapes.page(r.m.group(1)));
        on("GET", "img/(.+)", false, r -> shapes.image(r.m.group(1)));
    }

    private JsonArray dic(String name, String key, long value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(db, "dic"), name)) if (key == null || num(e.getAsJsonObject(), key) == value) out.add(e);
        return out;
    }

    // ---------------------------------------------------------------- account handlers

    private Object login(Req r) {
        JsonObject s = shopper(r.q("loginEmail"));
        if (s == null) throw new Fail(400, 3018, "No account with this e-mail");
        if (str(s, "pwd") == null) throw new Fail(400, 4009, "This account signs in with a social network");
        if (bool(s, "blocked")) throw new Fail(400, 4010, "This account is not valid");
        if (!str(s, "pwd").equals(r.q("pwd"))) throw new Fail(400, 3019, "Wrong password");
        if (!bool(s, "verified")) {
            String token = r.q("verificationToken");
            if (token == null) throw new Fail(400, 3103, "The e-mail address is not verified yet");
            if (!token.equals(str(s, "verificationToken"))) throw new Fail(400, 3102, "Invalid verification token");
            s.addProperty("verified", true);
            s.remove("verificationToken");
        }
        return issue(s);
    }

    private Object loginSocial(Req r) {
        long provider = r.ql("provider");
        String token = r.q("token");
        if ((provider != 1 && provider != 2) || token == null || token.isBlank()) throw new Fail(400, 400, "Bad social login");
        String key = provider + ":" + token;
        JsonObject s = null;
        for (JsonElement e : arr(db, "shoppers")) if (key.equals(str(e.getAsJsonObject(), "socialKey"))) s = e.getAsJsonObject();
        if (s == null && token.contains("@")) s = shopper(token);
        if (s == null) {
            s = newShopper(token.contains("@") ? token : token + (provider == 1 ? "@facebook.example" : "@google.example"), r.ql("invitationCustomerId"));
            s.addProperty("statusId", 1);
            s.addProperty("verified", true);
            s.addProperty("socialProviderId", provider);
        }
        if (bool(s, "blocked")) throw new Fail(400, 4010, "This account is not valid");
        s.addProperty("socialKey", key);
        return issue(s);
    }

    private JsonObject newShopper(String email, long invitedBy) {
        JsonObject s = o("shopperId", nextId("shoppers", "shopperId"), "loginEmail", email, "socialProviderId", 0, "genderTypeId", 0,
                "address", new JsonObject(), "segments", new JsonArray(), "collectiveActivities", new JsonArray(), "onlActivities", new JsonArray(),
                "links", new JsonArray(), "spLinks", new JsonArray(), "deviceTokens", new JsonArray(), "notifications", new JsonArray());
        if (invitedBy > 0 && customers.containsKey(invitedBy)) {
            s.addProperty("invitationCustomerId", invitedBy);
            list(s, "links").add(invitedBy);
        }
        list(db, "shoppers").add(s);
        return s;
    }

    private Object register(Req r) {
        JsonObject b = r.obj();
        String email = str(b, "loginEmail"), pwd = str(b, "pwd");
        if (email == null || !email.contains("@") || pwd == null || pwd.isEmpty()) throw new Fail(400, 400, "E-mail and password are required");
        if (shopper(email) != null) throw new Fail(409, 409, "This e-mail is already registered");
        JsonObject s = newShopper(email, num(b, "invitationCustomerId"));
        s.addProperty("pwd", pwd);
        if (str(b, "firstName") != null) s.addProperty("firstName", str(b, "firstName"));
        if (str(b, "lastName") != null) s.addProperty("lastName", str(b, "lastName"));
        s.addProperty("statusId", 2);
        s.addProperty("verified", false);
        s.add("address", shapes.addressIds(obj(b, "address")));
        for (JsonElement e : arr(b, "segmentList")) if (isSegment(e.getAsLong())) list(s, "segments").add(e.getAsLong());
        String token = secret();
        s.addProperty("verificationToken", token);
        mail(s, "login", token);
        return o("shopperId", id(s));
    }

    private Object verificationToken(Req r) {
        JsonObject s = shopper(r.q("loginEmail"));
        if (s == null) throw new Fail(400, 3018, "No account with this e-mail");
        if (!bool(s, "verified")) {
            String token = secret();
            s.addProperty("verificationToken", token);
            mail(s, "login", token);
        }
        return ok();
    }

    private Object resetToken(Req r) {
        JsonObject s = shopper(r.q("loginEmail"));
        if (s == null) throw new Fail(400, 4008, "No account with this e-mail");
        if (str(s, "pwd") == null) throw new Fail(400, 4009, "This account signs in with a social network");
        if (bool(s, "blocked")) throw new Fail(400, 4010, "This account is not valid");
        String token = secret();
        s.addProperty("resetToken", token);
        mail(s, "recovery-password", token);
        return ok();
    }

    private Object reset(Req r) {
        String token = r.q("resetToken"), pwd = r.q("newPwd");
        for (JsonElement e : arr(db, "shoppers")) {
            JsonObject s = e.getAsJsonObject();
            if (token == null || !token.equals(str(s, "resetToken"))) continue;
            if (pwd == null || pwd.isEmpty()) throw new Fail(400, 400, "The new password is empty");
            s.addProperty("pwd", pwd);
            s.remove("resetToken");
            return ok();
        }
        throw new Fail(400, 400, "Invalid or used reset token");
    }

    private Object refresh(Req r) {
        long[] v = refreshTokens.remove(String.valueOf(r.q("refreshToken")));
        if (v == null) throw new Fail(401, 401, "Invalid refresh token");
        String old = bearer(r.auth);
        long[] previous = old == null ? null : tokens.get(old);
        if (previous != null && previous[0] != v[0]) throw new Fail(401, 401, "Token and refresh token differ");
        if (previous != null) tokens.remove(old);
        JsonObject s = shopper(v[0]);
        if (s == null || bool(s, "blocked")) throw new Fail(401, 401, "Account not valid");
        return issue(s);
    }

    private Object logout(Req r) {
        long me = id(owner(r, r.ql("shopperId")));
        tokens.values().removeIf(v -> v[0] == me);
        refreshTokens.values().removeIf(v -> v[0] == me);
        return "OK";
    }

    private boolean isSegment(long id) {
        JsonObject b = dicItem("RetailBenefits", "retailBenefitId", id);
        return b != null && num(b, "benefitTypeId") == 1;
    }

    private Object addBenefitsList(Req r) {
        JsonArray chosen = new JsonArray();
        JsonElement body = r.json();
        if (body.isJsonArray()) for (JsonElement e : body.getAsJsonArray()) if (isSegment(e.getAsLong()) && !has(chosen, e.getAsLong())) chosen.add(e.getAsLong());
        self(r).add("segments", chosen);
        return ok();
    }

    private Object segment(Req r) {
        long benefit = r.ql("benefitId");
        if (!isSegment(benefit)) throw new Fail(404, 404, "No group discount " + benefit);
        JsonArray list = list(self(r), "segments");
        if (r.m.group(2).equals("add")) { if (!has(list, benefit)) list.add(benefit); }
        else removeId(list, benefit);
        return ok();
    }

    private Object activities(Req r) {
        JsonObject s = self(r);
        boolean collectives = r.m.group(2).equals("collectives");
        String dic = collectives ? "CollectiveActivityTypes" : "OnlActivityTypes", key = collectives ? "collectiveActivities" : "onlActivities";
        if (r.method.equals("GET")) return shapes.activityChoices(s, dic, key);
        long activity = r.ql("activityTypeId");
        if (dicItem(dic, "activityTypeId", activity) == null) throw new Fail(404, 404, "No activity type " + activity);
        if (r.method.equals("PUT")) { if (!has(arr(s, key), activity)) list(s, key).add(activity); }
        else removeId(list(s, key), activity);
        return ok();
    }

    private Object deviceToken(Req r) {
        JsonArray list = list(self(r), "deviceTokens");
        for (String t : new String[]{r.q("oldToken"), r.q("token")}) if (t != null) list.remove(new JsonPrimitive(t));
        if (r.method.equals("PUT") && r.q("token") != null && !r.q("token").isEmpty()) list.add(r.q("token"));
        return ok();
    }

    private Object updateProfile(Req r) {
        JsonObject s = self(r), b = r.obj();
        for (String k : new String[]{"firstName", "lastName", "identificationNumber", "mobilePhone", "birthday"})
            if (b.has(k) && !b.get(k).isJsonNull()) s.addProperty(k, str(b, k)); else s.remove(k);
        s.addProperty("genderTypeId", Math.max(0, Math.min(2, num(b, "genderTypeId"))));
        if (b.has("address") && b.get("address").isJsonObject()) s.add("address", shapes.addressIds(obj(b, "address")));
        return ok();
    }

    private Object updateImage(Req r) {
        JsonObject s = self(r);
        byte[] image = firstPart(r.type, r.body);
        if (image.length == 0) throw new Fail(400, 400, "No image");
        String name = "shopper-" + id(s) + "-" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, image);
        s.addProperty("profileImage", name);
        return ok();
    }

    private Object changePassword(Req r) {
        JsonObject s = self(r);
        if (str(s, "pwd") == null) throw new Fail(400, 4009, "This account signs in with a social network");
        if (!str(s, "pwd").equals(r.q("oldPwd"))) throw new Fail(400, 3019, "Wrong password");
        if (r.q("newPwd") == null || r.q("newPwd").isEmpty()) throw new Fail(400, 400, "The new password is empty");
        s.addProperty("pwd", r.q("newPwd"));
        return ok();
    }

    private Object campaign(Req r) {
        self(r);
        JsonObject b = r.obj();
        long now = System.currentTimeMillis();
        for (JsonObject where : new JsonObject[]{obj(b, "locationSearch"), obj(b, "locationHome")}) {
            long[] key = Shapes.key(where);
            if (Shapes.empty(key)) continue;
            for (JsonElement e : arr(db, "campaigns")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject area = shapes.area(obj(c, "area"));
                if (now < num(c, "from") || now > num(c, "to") || !Shapes.overlap(Shapes.key(area), key)) continue;
                JsonObject place = places.get(key[4]);
                return o("campaignId", num(c, "campaignId"),
                        "locationLevel5Name", place != null ? str(place, "locationLevel5Name") : str(area, "locationLevel" + num(obj(c, "area"), "level") + "Name"),
                        "contentUrl", baseUrl + "/help.com/pages/" + str(c, "content"), "howButtonUrl", baseUrl + "/help.com/pages/" + str(c, "how"),
                        "bannerImageUrl", baseUrl + "/img/campaign-" + num(c, "campaignId") + ".png", "bannerTitle", str(c, "bannerTitle"));
            }
        }
        return new JsonObject();
    }

    private Object autoLearning(Req r) {
        JsonObject b = r.obj();
        owner(r, num(b, "shopperId"));
        String text = str(b, "searchText");
        if (text == null || text.isBlank()) throw new Fail(400, 400, "Empty search text");
        JsonObject learned = null;
        for (JsonElement e : arr(db, "learnedProducts")) if (text.trim().equalsIgnoreCase(str(e.getAsJsonObject(), "name"))) learned = e.getAsJsonObject();
        if (learned == null) {
            learned = o("idx", nextId("learnedProducts", "idx"), "name", text.trim(), "retailTypes", new JsonArray());
            list(db, "learnedProducts").add(learned);
        }
        for (JsonElement t : arr(b, "retailTypeList"))
            if (dicItem("RetailTypes", "retailTypeId", t.getAsLong()) != null && !has(arr(learned, "retailTypes"), t.getAsLong())) list(learned, "retailTypes").add(t.getAsLong());
        return ok();
    }

    private Object keep(Req r, String list, String key, long value) {
        JsonObject b = r.obj();
        owner(r, num(b, "shopperId"));
        if (key != null) b.addProperty(key, value);
        b.addProperty("time", iso(System.currentTimeMillis()));
        list(db, list).add(b);
        return ok();
    }

    // ---------------------------------------------------------------- links and notifications

    private Object link(Req r) {
        boolean project = r.m.group(1).equals("socialproject");
        owner(r, r.ql("shopperId"));
        long target = project ? id(project(r.ql("socialProjectId"))) : id(customer(r.ql("customerId"), 0));
        JsonArray links = list(r.me, project ? "spLinks" : "links");
        if (r.method.equals("DELETE")) removeId(links, target);
        else if (!has(links, target)) links.add(target);
        return ok();
    }

    private Object answerLink(Req r) {
        boolean project = r.m.group(1).equals("socialproject"), accept = r.m.group(2).equals("accept");
        owner(r, r.ql("shopperId"));
        long target = project ? id(project(r.ql("socialProjectId"))) : id(customer(r.ql("customerId"), 0));
        for (JsonElement e : arr(r.me, "notifications")) {
            JsonObject n = e.getAsJsonObject();
            long type = num(n, "notificationTypeId");
            if (project ? type == 15 && num(n, "socialProjectId") == target : type >= 12 && type <= 14 && num(n, "customerId") == target) {
                n.addProperty("actionDone", true);
                n.addProperty("isRead", true);
            }
        }
        JsonArray links = list(r.me, project ? "spLinks" : "links");
        if (accept && !has(links, target)) links.add(target);
        return ok();
    }

    private Object notifications(Req r) {
        JsonObject s = self(r);
        boolean all = !"false".equalsIgnoreCase(r.q("allNotifications"));
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : arr(s, "notifications")) if (all || !bool(e.getAsJsonObject(), "isRead")) list.add(shapes.notification(e.getAsJsonObject()));
        list.sort(Comparator.comparing((JsonElement n) -> str(n.getAsJsonObject(), "creationTime"))
                .thenComparingLong(n -> num(n.getAsJsonObject(), "notificationId")).reversed());
        return Shapes.page(list, r.ql("page"), r.ql("size"));
    }

    // ---------------------------------------------------------------- purchases

    private Object addTransaction(Req r) {
        JsonObject b = r.obj();
        JsonObject s = owner(r, num(b, "shopperId")), retail = customer(num(b, "customerRetailId"), 1);
        long onl = num(b, "customerOnlId"), project = num(b, "socialProjectId");
        if (project > 0 && num(project(project), "onlId") != onl) throw new Fail(400, 400, "The social project is not of this ONL");
        if (onl > 0) {
            if (!bool(customer(onl, 2), "acceptsDonations")) throw new Fail(400, 400, "This ONL does not take donations");
            if (num(retail, "socialPoints") <= 0) throw new Fail(400, 400, "This retail has no social points left");
            retail.addProperty("socialPoints", num(retail, "socialPoints") - 1);
        }
        long id = nextId("transactions", "transactionId");
        JsonObject t = o("transactionId", id, "shopperId", id(s), "retailId", id(retail), "onlId", onl > 0 ? onl : null,
                "socialProjectId", project > 0 ? project : null, "coalitionId", num(b, "customerCoalitionId") > 0 ? num(b, "customerCoalitionId") : null,
                "benefitId", num(b, "benefitId"), "discountRate", dbl(b, "discountRate"), "buyAmount", dbl(retail, "ticket"),
                "searchKey", str(b, "searchKey"), "time", iso(System.currentTimeMillis()));
        list(db, "transactions").add(settle(t));
        list(s, "notifications").add(o("notificationId", nextNotificationId(), "notificationTypeId", 1, "creationTime", str(t, "time"),
                "isRead", false, "transactionId", id));
        return o("transactionId", id);
    }

    private Object loyaltyCard(Req r) {
        JsonObject t = transaction(r.id(1));
        if (t == null || num(t, "shopperId") != id(owner(r, r.ql("shopperId")))) throw new Fail(404, 404, "No transaction " + r.id(1));
        JsonObject retail = customer(num(t, "retailId"), 1);
        int type = "true".equals(r.q("isPreferredClient")) ? 3 : "true".equals(r.q("isRegularClient")) ? 2 : "true".equals(r.q("isLinked")) ? 1 : 0;
        JsonObject benefit = dicItem("RetailBenefits", "retailBenefitId", num(t, "benefitId"));
        JsonObject coalition = customers.get(num(t, "coalitionId"));
        return o("transactionId", num(t, "transactionId"), "shopperId", id(r.me), "discountRate", dbl(t, "discountRate"), "benefitId", num(t, "benefitId"),
                "benefitName", benefit != null ? str(benefit, "retailBenefitName") : coalition != null ? str(coalition, "name") : null,
                "isLoyaltyCardByRetail", retail.has("card"), "customerId", id(retail), "customerName", str(retail, "name"),
                "logos", shapes.logos(retail), "cardType", type, "cardStyle", obj(retail, "card"), "showShopper", true);
    }

    private Object donationAvailable(Req r) {
        owner(r, r.ql("shopperId"));
        JsonObject onl = customer(r.id(1), 2);
        long project = r.ql("socialProjectId");
        boolean available = bool(onl, "acceptsDonations");
        if (project > 0) {
            JsonObject p = project(project);
            available &= num(p, "onlId") == id(onl) && num(p, "situation") != 3;
        }
        return o("available", available);
    }

    static void removeId(JsonArray a, long v) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsLong() == v) a.remove(i);
    }
}
