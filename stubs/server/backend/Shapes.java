// Builds the backend stand-in's answers (shapes of the app's response classes) from its stored state: customer
// views, locations, searches, recommendations, wallet, notifications, config, help pages and images.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Json.*;

/**
 * Turns the backend's stored JSON state (locations, customers, projects, dictionaries,
 * transactions, uploads) into response trees. Locations are compared by their five level ids
 * (country down to level 5), and two keys overlap when they agree on every level both of them
 * give; this drives the area filters of the searches, the recommendations and the purchase
 * intention. view builds the shared customer shape that detail, retailDetail, network and the
 * searches extend, and best picks the shopper's highest discount from matched group benefits,
 * earned loyalty offers and linked collectives. page slices each list into maxPages and results,
 * and returns everything as one page when size is zero or less.
 */
final class Shapes {
    static final String[] CONTACT = {"email", "phone1", "phone2", "web", "facebook", "twitter"};
    static final String[] LEVEL = {"continentId", "countryId", "locationLevel2Id", "locationLevel3Id", "locationLevel4Id", "locationLevel5Id"};
    static final double NEAR_KM = 50, DEFAULT_RADIUS_KM = 10;
    private final Backend b;

    Shapes(Backend b) { this.b = b; }

    // ---------------------------------------------------------------- locations

    static String nameKey(int level) { return LEVEL[level].replace("Id", "Name"); }

    JsonObject entry(int level, long id) {
        for (JsonElement e : arr(b.db, "locations")) if (id > 0 && num(e.getAsJsonObject(), LEVEL[level]) == id) return e.getAsJsonObject();
        return null;
    }

    /** Ids and names of a location entry down to the given level (1 country … 5 town). */
    static JsonObject cut(JsonObject entry, int depth) {
        JsonObject o = new JsonObject();
        if (entry != null)
            for (int l = 0; l <= depth; l++) {
                o.add(LEVEL[l], entry.get(LEVEL[l]));
                o.add(nameKey(l), entry.get(nameKey(l)));
            }
        if (!o.entrySet().isEmpty()) o.addProperty("concatId", concat(o));
        return o;
    }

    static String concat(JsonObject o) {
        StringBuilder sb = new StringBuilder();
        for (String k : LEVEL) sb.append(sb.length() > 0 ? "-" : "").append(Math.max(0, num(o, k)));
        return sb.toString();
    }

    /** Country, level 2..5 ids (0 = not given) of any object with the LocationApiModel/Address keys. */
    static long[] key(JsonObject o) {
        long[] k = new long[5];
        for (int l = 1; l <= 5; l++) k[l - 1] = Math.max(0, num(o, LEVEL[l]));
        return k;
    }

    static boolean empty(long[] k) {
        for (long v : k) if (v > 0) return false;
        return true;
    }

    /** True when the two locations agree on every level both of them name. */
    static boolean overlap(long[] a, long[] c) {
        for (int i = 0; i < 5; i++) if (a[i] > 0 && c[i] > 0 && a[i] != c[i]) return false;
        return true;
    }

    /** The named location of a key (its deepest given level), with names. */
    JsonObject levels(long[] k) {
        for (int l = 5; l >= 1; l--) if (k[l - 1] > 0) return cut(entry(l, k[l - 1]), l);
        return new JsonObject();
    }

    JsonObject area(JsonObject a) {
        int level = (int) num(a, "level");
        return cut(entry(level, num(a, "id")), level);
    }

    JsonArray areas(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonElement a : arr(c, "areas")) out.add(area(a.getAsJsonObject()));
        return out;
    }

    /** Full address of a stored place {l5, street, zipCode, otherDetails, latitude, longitude}. */
    JsonObject place(JsonObject p) {
        JsonObject e = b.places.get(num(p, "l5")), o = cut(e, 5);
        o.addProperty("city", str(e, "locationLevel5Name"));
        for (String k : new String[]{"street", "zipCode", "otherDetails"}) if (str(p, k) != null) o.addProperty(k, str(p, k));
        double lat = p.has("latitude") ? dbl(p, "latitude") : dbl(e, "latitude"), lng = p.has("longitude") ? dbl(p, "longitude") : dbl(e, "longitude");
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lng);
        o.add("location", o("latitude", lat, "longitude", lng));
        return o;
    }

    double[] point(JsonObject c) {
        JsonObject p = place(obj(c.has("onlId") ? b.customers.get(num(c, "onlId")) : c, "place"));
        return new double[]{dbl(p, "latitude"), dbl(p, "longitude")};
    }

    static double km(double[] a, double[] c) {
        double dLat = Math.toRadians(c[0] - a[0]), dLng = Math.toRadians(c[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(c[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static double radius(String r) {
        String d = r == null ? "" : r.replaceAll("[^0-9.]", "");
        return d.isEmpty() ? DEFAULT_RADIUS_KM : Double.parseDouble(d);
    }

    /** Where a customer is: its service areas (ONLs, social projects) or its place. */
    List<long[]> keys(JsonObject c) {
        List<long[]> out = new ArrayList<>();
        for (JsonElement a : arr(c, "areas")) out.add(key(area(a.getAsJsonObject())));
        if (out.isEmpty()) out.add(key(place(obj(c, "place"))));
        return out;
    }

    boolean within(JsonObject c, long[] where) {
        if (empty(where)) return true;
        for (long[] k : keys(c)) if (overlap(k, where)) return true;
        return false;
    }

    JsonObject address(JsonObject s) {
        JsonObject a = obj(s, "address"), e = b.places.get(num(a, "locationLevel5Id"));
        if (e != null) return cut(e, 5);
        JsonObject o = a.deepCopy();
        if (!o.entrySet().isEmpty()) o.addProperty("concatId", concat(o));
        return o;
    }

    /** Stored form of an address sent by the app: its positive level ids. */
    JsonObject addressIds(JsonObject req) {
        JsonObject o = new JsonObject();
        for (int l = 1; l <= 5; l++) if (num(req, LEVEL[l]) > 0) o.addProperty(LEVEL[l], num(req, LEVEL[l]));
        return o;
    }

    // ---------------------------------------------------------------- dictionary-backed parts

    String dicName(String dic, String key, long id, String name) { return str(b.dicItem(dic, key, id), name); }

    JsonObject activity(long id, String dic) { return o("activityTypeId", id, "activityTypeName", dicName(dic, "activityTypeId", id, "activityTypeName")); }

    JsonArray activities(JsonObject c, String dic) {
        JsonArray out = new JsonArray();
        for (long id : ids(c, "activities")) out.add(activity(id, dic));
        return out;
    }

    JsonArray retailTypes(JsonObject c) {
        JsonArray out = new JsonArray();
        for (long id : ids(c, "retailTypes"))
            out.add(o("retailTypeId", id, "retailTypeName", dicName("RetailTypes", "retailTypeId", id, "retailTypeName"), "isMain", out.isEmpty()));
        return out;
    }

    JsonArray products(JsonObject c) {
        JsonArray out = new JsonArray();
        for (long id : ids(c, "products")) out.add(o("id", id, "name", dicName("RetailProductTypes", "productTypeId", id, "productTypeName")));
        return out;
    }

    List<Long> productsWithParents(JsonObject c) {
        List<Long> out = new ArrayList<>();
        for (long id : ids(c, "products")) {
            out.add(id);
            out.add(num(b.dicItem("RetailProductTypes", "productTypeId", id), "parentProductTypeId"));
        }
        return out;
    }

    String benefitName(long id) { return dicName("RetailBenefits", "retailBenefitId", id, "retailBenefitName"); }

    static List<Long> offerIds(JsonObject c, String key) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : arr(c, key)) out.add(num(e.getAsJsonObject(), "id"));
        return out;
    }

    String retailText(JsonObject c) {
        StringBuilder sb = new StringBuilder(str(c, "name"));
        for (JsonElement t : retailTypes(c)) sb.append(' ').append(str(t.getAsJsonObject(), "retailTypeName"));
        for (JsonElement p : products(c)) sb.append(' ').append(str(p.getAsJsonObject(), "name"));
        return sb.toString();
    }

    static String norm(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    static boolean matches(String q, String text) { return q == null || q.isBlank() || norm(text).contains(norm(q).trim()); }

    static String highlight(String name, String q) {
        String n = norm(name), k = norm(q).trim();
        int i = n.indexOf(k);
        if (i < 0 || n.length() != name.length()) return name;
        return name.substring(0, i) + "<b>" + name.substring(i, i + k.length()) + "</b>" + name.substring(i + k.length());
    }

    // ---------------------------------------------------------------- customers

    static String kind(JsonObject c) {
        return c.has("onlId") ? "socialProject" : switch ((int) num(c, "kind")) { case 1 -> "retail"; case 2 -> "onl"; default -> "collective"; };
    }

    String logoUrl(JsonObject c) { return b.baseUrl + "/img/" + kind(c) + "-" + Backend.id(c) + ".png"; }

    JsonObject logos(JsonObject c) {
        JsonObject u = o("url", logoUrl(c));
        return o("icon", u, "large", u, "small", u);
    }

    static boolean linked(JsonObject me, JsonObject c) {
        return me != null && has(arr(me, c.has("onlId") ? "spLinks" : "links"), Backend.id(c));
    }

    long shoppersLinked(JsonObject c) {
        long n = 0;
        for (JsonElement s : arr(b.db, "shoppers")) if (linked(s.getAsJsonObject(), c)) n++;
        return n;
    }

    List<JsonObject> ofKind(int kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : b.customers.values()) if (num(c, "kind") == kind) out.add(c);
        out.sort(Comparator.comparingLong(Backend::id));
        return out;
    }

    List<JsonObject> projectsOf(JsonObject onl) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : b.projects.values()) if (onl == null || num(p, "onlId") == Backend.id(onl)) out.add(p);
        out.sort(Comparator.comparingLong(Backend::id));
        return out;
    }

    /** The common view of a retail, ONL, collective or social project, as the list and detail responses share it. */
    JsonObject view(JsonObject c, JsonObject me) {
        JsonObject owner = c.has("onlId") ? b.customers.get(num(c, "onlId")) : c, place = place(obj(owner, "place"));
        JsonObject v = o("id", Backend.id(c), "type", kind(c), "name", str(c, "name"), "longDescription", str(c, "longDescription"),
                "logos", logos(c), "location", place, "isLinked", linked(me, c), "shoppersLinked", shoppersLinked(c));
        for (String k : CONTACT) if (str(owner, k) != null) v.addProperty(k, str(owner, k));
        if (c.has("onlId")) {
            JsonObject act = activity(num(c, "activity"), "OnlActivityTypes");
            JsonArray acts = new JsonArray();
            acts.add(act);
            v.addProperty("customerId", Backend.id(owner));
            v.addProperty("customerName", str(owner, "name"));
            v.add("activity", act);
            v.add("activitys", acts);
            v.add("serviceArea", areas(c));
            v.add("serviceAreaSuggested", areas(c));
            v.addProperty("situationId", num(c, "situation"));
            v.addProperty("situationName", dicName("SocialProjectSituations", "situationId", num(c, "situation"), "situationName"));
            v.addProperty("canGetDonations", bool(owner, "acceptsDonations") && num(c, "situation") != 3);
        } else if (num(c, "kind") == 1) {
            JsonArray types = retailTypes(c);
            v.add("locations", place);
            v.add("retailType", types);
            if (!types.isEmpty()) v.add("mainRetailType", types.get(0));
            v.addProperty("maxDiscount", maxDiscount(c));
            v.addProperty("maxDiscountLoyalty", maxLoyalty(c));
            v.addProperty("serviceLoyaltyInfo", !arr(c, "services").isEmpty());
            v.addProperty("hasSocialPoints", num(c, "socialPoints") > 0);
            v.add("loyaltyCard", obj(c, "card"));
            v.add("productList", products(c));
        } else if (num(c, "kind") == 2) {
            JsonArray acts = activities(c, "OnlActivityTypes");
            v.add("onlType", o("onlTypeId", num(c, "typeId"), "onlTypeName", dicName("AccountTypes", "accountTypeId", num(c, "typeId"), "accountTypeName")));
            v.add("activitys", acts);
            if (!acts.isEmpty()) v.add("activity", acts.get(0));
            v.add("serviceArea", areas(c));
            v.add("serviceAreaSuggested", areas(c));
            v.addProperty("totalSocialProjects", projectsOf(c).size());
            v.addProperty("canGetDonations", bool(c, "acceptsDonations"));
        } else {
            JsonObject type = o("collectiveTypeId", num(c, "typeId"), "collectiveTypeName", dicName("AccountTypes", "accountTypeId", num(c, "typeId"), "accountTypeName"));
            v.add("collectiveType", type);
            v.add("colectiveType", type);
            v.add("activities", activities(c, "CollectiveActivityTypes"));
        }
        return v;
    }

    JsonObject detail(JsonObject c, JsonObject me) {
        JsonObject v = view(c, me);
        JsonArray offices = new JsonArray();
        for (JsonElement e : arr(c, "offices")) {
            JsonObject f = e.getAsJsonObject(), office = o("officeName", str(f, "officeName"), "address", place(obj(f, "place")));
            for (String k : CONTACT) if (str(f, k) != null) office.addProperty(k, str(f, k));
            offices.add(office);
        }
        v.add("offices", offices);
        return v;
    }

    JsonObject project(JsonObject p, JsonObject me) { return view(p, me); }

    // ---------------------------------------------------------------- retail discounts

    double maxDiscount(JsonObject c) {
        double max = 0;
        for (String k : new String[]{"benefits", "loyalty", "coalition"})
            for (JsonElement e : arr(c, k)) max = Math.max(max, dbl(e.getAsJsonObject(), "discount"));
        return max;
    }

    double maxLoyalty(JsonObject c) {
        double max = 0;
        for (JsonElement e : arr(c, "loyalty")) max = Math.max(max, dbl(e.getAsJsonObject(), "discount"));
        return max;
    }

    long purchases(JsonObject me, JsonObject c) {
        if (me == null) return 0;
        return b.transactions(me).stream().filter(t -> num(t, "retailId") == Backend.id(c)).count();
    }

    /**
     * The best discount this shopper gets at a retail: group discount, loyalty (linked, by purchases) or a linked collective's.
     * With none it has no name (0 %), which the retail detail reads as no discount; purchase-intention hits then leave it out.
     */
    JsonObject best(JsonObject c, JsonObject me) {
        JsonObject best = o("id", 0, "discount", 0.0, "link", 0);
        if (me == null) return best;
        for (JsonElement e : arr(c, "benefits")) {
            JsonObject x = e.getAsJsonObject();
            if (has(arr(me, "segments"), num(x, "id")) && dbl(x, "discount") > dbl(best, "discount"))
                best = o("id", num(x, "id"), "name", benefitName(num(x, "id")), "discount", dbl(x, "discount"), "link", 0);
        }
        long bought = purchases(me, c);
        for (JsonElement e : arr(c, "loyalty")) {
            JsonObject x = e.getAsJsonObject();
            if (linked(me, c) && bought >= num(x, "minPurchases") && dbl(x, "discount") > dbl(best, "discount"))
                best = o("id", num(x, "id"), "name", benefitName(num(x, "id")), "discount", dbl(x, "discount"), "link", 0);
        }
        for (JsonElement e : arr(c, "coalition")) {
            JsonObject x = e.getAsJsonObject(), collective = b.customers.get(num(x, "id"));
            if (collective != null && linked(me, collective) && dbl(x, "discount") > dbl(best, "discount"))
                best = o("id", 0, "name", str(collective, "name"), "discount", dbl(x, "discount"), "link", num(x, "id"), "linkedCustomerName", str(collective, "name"));
        }
        return best;
    }

    JsonObject retailDetail(JsonObject c, JsonObject me) {
        JsonObject v = view(c, me);
        JsonArray services = new JsonArray(), benefits = new JsonArray(), loyalty = new JsonArray();
        for (long id : ids(c, "services")) {
            JsonObject d = b.dicItem("RetailBenefits", "retailBenefitId", id);
            services.add(o("id", id, "typeId", num(d, "benefitTypeId"), "name", str(d, "retailBenefitName"), "description", str(d, "description")));
        }
        for (JsonElement e : arr(c, "benefits")) {
            JsonObject x = e.getAsJsonObject();
            benefits.add(o("id", num(x, "id"), "name", benefitName(num(x, "id")), "discount", dbl(x, "discount")));
        }
        for (JsonElement e : arr(c, "loyalty")) {
            JsonObject x = e.getAsJsonObject();
            loyalty.add(o("id", num(x, "id"), "name", benefitName(num(x, "id")), "discount", dbl(x, "discount"), "typeId", 1,
                    "activationCondition", num(x, "minPurchases"), "buysIntervalId", num(x, "buysIntervalId"), "deactivationRule", false,
                    "noBuysIntervalId", 0, "applyAllTranscations", true));
        }
        v.add("maxDiscountForShopper", best(c, me));
        v.add("serviceLoyaltyInfoList", services);
        v.add("discountBenefitList", benefits);
        v.add("discountLoyaltyList", loyalty);
        return v;
    }

    JsonObject relationship(JsonObject c, JsonObject me) {
        long bought = purchases(me, c);
        return o("name", str(c, "name"), "logos", logos(c), "location", place(obj(c, "place")), "isLinked", linked(me, c),
                "isRegularClient", bought >= 3, "isPreferredClient", bought >= 10, "loyaltyCard", obj(c, "card"),
                "maxDiscountForShopper", best(c, me), "maxDiscountLoyalty", maxLoyalty(c));
    }

    JsonObject partner(JsonObject r, JsonObject me, double discount) {
        JsonArray types = retailTypes(r);
        return o("id", Backend.id(r), "name", str(r, "name"), "logos", logos(r), "location", place(obj(r, "place")),
                "mainRetailType", types.isEmpty() ? null : types.get(0), "isLinked", linked(me, r), "discountCoalition", discount);
    }

    JsonObject retailCollectives(JsonObject c, long page, long size) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : arr(c, "coalition")) {
            JsonObject x = e.getAsJsonObject(), col = b.customers.get(num(x, "id"));
            out.add(o("id", Backend.id(col), "name", str(col, "name"), "logos", logos(col), "location", place(obj(col, "place")),
                    "discountCoalition", dbl(x, "discount"), "activities", activities(col, "CollectiveActivityTypes")));
        }
        return page(out, page, size);
    }

    /** my-contributors: the retails of this retail's loyalty group; my-managers: the retails whose group it is in. */
    JsonObject retailPartners(JsonObject c, JsonObject me, boolean managers, long page, long size) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : ofKind(1))
            if (managers ? ids(r, "partners").contains(Backend.id(c)) : ids(c, "partners").contains(Backend.id(r))) out.add(partner(r, me, maxDiscount(r)));
        return page(out, page, size);
    }

    JsonObject contributors(JsonObject col, JsonObject me, long page, long size) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : ofKind(1))
            for (JsonElement e : arr(r, "coalition"))
                if (num(e.getAsJsonObject(), "id") == Backend.id(col)) out.add(partner(r, me, dbl(e.getAsJsonObject(), "discount")));
        return page(out, page, size);
    }

    JsonObject onlProjects(JsonObject onl, JsonObject me, long page, long size) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject p : projectsOf(onl))
            out.add(o("id", Backend.id(p), "name", str(p, "name"), "longDescription", str(p, "longDescription"), "logos", logos(p),
                    "shoppersLinked", shoppersLinked(p), "isLinked", linked(me, p)));
        return page(out, page, size);
    }

    // ---------------------------------------------------------------- paging, my network

    static JsonObject page(List<? extends JsonElement> all, long page, long size) {
        JsonArray results = new JsonArray();
        int n = all.size();
        if (size <= 0) {
            all.forEach(results::add);
            return o("maxPages", n == 0 ? 0 : 1, "results", results);
        }
        long from = Math.min(n, (Math.max(1, page) - 1) * size), to = Math.min(n, from + size);
        all.subList((int) from, (int) to).forEach(results::add);
        return o("maxPages", (n + size - 1) / size, "results", results);
    }

    JsonObject network(JsonObject me, String kind, long page, long size) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : ofKind(kind.equals("retail") ? 1 : kind.equals("onl") ? 2 : 3)) {
            if (!linked(me, c)) continue;
            JsonObject v = view(c, me);
            if (kind.equals("retail")) v.add("maxDiscount", best(c, me));
            out.add(v);
        }
        if (kind.equals("onl")) for (JsonObject p : projectsOf(null)) if (linked(me, p)) out.add(view(p, me));
        return page(out, page, size);
    }

    JsonObject donationTargets(JsonObject me, long page, long size) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject onl : ofKind(2)) {
            if (!bool(onl, "acceptsDonations")) continue;
            if (linked(me, onl))
                out.add(o("id", Backend.id(onl), "name", str(onl, "name"), "type", "onl", "customerId", Backend.id(onl), "customerName", str(onl, "name")));
            for (JsonObject p : projectsOf(onl))
                if (linked(me, p) && num(p, "situation") != 3)
                    out.add(o("id", Backend.id(p), "name", str(p, "name"), "type", "socialProject", "customerId", Backend.id(onl), "customerName", str(onl, "name")));
        }
        return page(out, page, size);
    }

    // ---------------------------------------------------------------- searches

    static boolean disjoint(List<Long> a, List<Long> c) { return Collections.disjoint(a, c); }

    JsonObject searchRetails(JsonObject me, JsonObject q, boolean suggest) {
        String text = str(q, "query");
        long[] where = key(obj(q, "location"));
        double[] at = dbl(q, "latitude") != 0 || dbl(q, "longitude") != 0 ? new double[]{dbl(q, "latitude"), dbl(q, "longitude")} : null;
        double radius = radius(str(q, "radius"));
        List<Long> products = ids(q, "productsList"), types = ids(q, "retailTypeList"), group = ids(q, "benefitsGroupList"), loyal = ids(q, "benefitsloyaltyList");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : ofKind(1)) {
            List<Long> extras = new ArrayList<>(ids(c, "services"));
            extras.addAll(offerIds(c, "loyalty"));
            if (!matches(text, suggest ? str(c, "name") : retailText(c))
                    || (at != null ? km(point(c), at) > radius : !within(c, where))
                    || (!products.isEmpty() && disjoint(products, productsWithParents(c)))
                    || (!types.isEmpty() && disjoint(types, ids(c, "retailTypes")))
                    || (!group.isEmpty() && disjoint(group, offerIds(c, "benefits")))
                    || (!loyal.isEmpty() && disjoint(loyal, extras))) continue;
            JsonObject v = view(c, me), filter = o("id", 0, "discount", 0.0);
            for (String k : new String[]{"benefits", "loyalty"})
                for (JsonElement e : arr(c, k)) {
                    JsonObject x = e.getAsJsonObject();
                    boolean wanted = (group.isEmpty() && loyal.isEmpty()) || group.contains(num(x, "id")) || loyal.contains(num(x, "id"));
                    if (wanted && dbl(x, "discount") > dbl(filter, "discount"))
                        filter = o("id", num(x, "id"), "name", benefitName(num(x, "id")), "discount", dbl(x, "discount"));
                }
            v.add("maxFilterDiscount", filter);
            if (at != null) v.addProperty("distanceKm", km(point(c), at));
            hits.add(v);
        }
        if (at != null) hits.sort(Comparator.comparingDouble(v -> dbl(v, "distanceKm")));
        JsonObject pg = obj(q, "pagination");
        return page(hits, num(pg, "page"), num(pg, "size"));
    }

    JsonObject searchCollectives(JsonObject me, JsonObject q) {
        String text = str(q, "query");
        long[] where = key(obj(q, "location"));
        double[] at = dbl(q, "latitude") != 0 || dbl(q, "longitude") != 0 ? new double[]{dbl(q, "latitude"), dbl(q, "longitude")} : null;
        double radius = radius(str(q, "radius"));
        List<Long> types = ids(q, "collectiveTypeList"), acts = ids(q, "activitiesList");
        List<JsonElement> hits = new ArrayList<>();
        for (JsonObject c : ofKind(3)) {
            if (!matches(text, str(c, "name")) || (!types.isEmpty() && !types.contains(num(c, "typeId")))
                    || (!acts.isEmpty() && disjoint(acts, ids(c, "activities")))) continue;
            int contributors = 0;
            double max = 0;
            for (JsonObject r : ofKind(1))
                for (JsonElement e : arr(r, "coalition"))
                    if (num(e.getAsJsonObject(), "id") == Backend.id(c) && (at != null ? km(point(r), at) <= radius : within(r, where))) {
                        contributors++;
                        max = Math.max(max, dbl(e.getAsJsonObject(), "discount"));
                    }
            boolean here = at != null ? km(point(c), at) <= radius : within(c, where);
            if (!here && contributors == 0) continue;
            JsonObject v = view(c, me);
            v.add("discountLocation", empty(where) ? place(obj(c, "place")) : levels(where));
            v.addProperty("contributorsInLocation", contributors);
            v.addProperty("maxDiscountInLocation", max);
            hits.add(v);
        }
        JsonObject pg = obj(q, "pagination");
        return page(hits, num(pg, "page"), num(pg, "size"));
    }

    JsonObject searchOnls(JsonObject me, JsonObject q) {
        String text = str(q, "query");
        long[] where = key(obj(q, "serviceArea"));
        List<Long> types = ids(q, "onlTypeList"), acts = ids(q, "activityType"), situations = ids(q, "socialProjectSituation");
        List<JsonElement> hits = new ArrayList<>();
        for (JsonObject onl : ofKind(2)) {
            if (situations.isEmpty() && matches(text, str(onl, "name")) && (types.isEmpty() || types.contains(num(onl, "typeId")))
                    && (acts.isEmpty() || !disjoint(acts, ids(onl, "activities"))) && within(onl, where)) hits.add(view(onl, me));
            for (JsonObject p : projectsOf(onl))
                if (matches(text, str(p, "name")) && (types.isEmpty() || types.contains(num(onl, "typeId")))
                        && (acts.isEmpty() || acts.contains(num(p, "activity"))) && (situations.isEmpty() || situations.contains(num(p, "situation")))
                        && within(p, where)) hits.add(view(p, me));
        }
        JsonObject pg = obj(q, "pagination");
        return page(hits, num(pg, "page"), num(pg, "size"));
    }

    /** Product suggestions: retail types, product types and products learnt from shoppers that match the text. */
    JsonObject products(String text) {
        JsonArray out = new JsonArray();
        if (text != null && !text.isBlank()) {
            for (JsonElement e : arr(obj(b.db, "dic"), "RetailTypes")) {
                String name = str(e.getAsJsonObject(), "retailTypeName");
                if (matches(text, name))
                    out.add(o("id", num(e.getAsJsonObject(), "retailTypeId"), "itemName", name, "itemType", "RetailType", "highlight", highlight(name, text), "level", 0));
            }
            for (JsonElement e : arr(obj(b.db, "dic"), "RetailProductTypes")) {
                JsonObject t = e.getAsJsonObject();
                String name = str(t, "productTypeName");
                if (matches(text, name))
                    out.add(o("id", num(t, "productTypeId"), "idx", num(t, "parentProductTypeId"), "itemName", name, "itemType", "Product",
                            "highlight", highlight(name, text), "level", num(t, "levelId"),
                            "parentName", dicName("RetailProductTypes", "productTypeId", num(t, "parentProductTypeId"), "productTypeName")));
            }
            for (JsonElement e : arr(b.db, "learnedProducts")) {
                JsonObject l = e.getAsJsonObject();
                List<Long> types = ids(l, "retailTypes");
                if (matches(text, str(l, "name")))
                    out.add(o("id", num(l, "idx"), "idx", num(l, "idx"), "itemName", str(l, "name"), "itemType", "LearningProduct",
                            "highlight", highlight(str(l, "name"), text), "level", 0,
                            "parentName", types.isEmpty() ? null : dicName("RetailTypes", "retailTypeId", types.get(0), "retailTypeName")));
            }
        }
        return o("results", out);
    }

    JsonArray locations(String name, long level, long country) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        if (name == null || name.isBlank()) return new JsonArray();
        for (JsonElement e : arr(b.db, "locations")) {
            JsonObject entry = e.getAsJsonObject();
            if (country > 0 && num(entry, "countryId") != country) continue;
            for (int l = (int) Math.max(1, Math.min(5, level)); l <= 5; l++) {
                if (!matches(name, str(entry, nameKey(l)))) continue;
                JsonObject c = cut(entry, l), r = o("_id", str(c, "concatId"));
                for (int i = 0; i <= l; i++) r.add(LEVEL[i], entry.get(LEVEL[i]));
                r.addProperty("locationName", str(entry, nameKey(l)));
                out.putIfAbsent(str(c, "concatId"), r);
            }
        }
        JsonArray a = new JsonArray();
        out.values().forEach(a::add);
        return a;
    }

    JsonArray cities(long country) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(b.db, "locations")) {
            JsonObject entry = e.getAsJsonObject(), c = cut(entry, 5);
            if (country > 0 && num(entry, "countryId") != country) continue;
            JsonObject r = o("locationName", str(entry, "locationLevel5Name"), "concatId", str(c, "concatId"));
            for (String k : LEVEL) r.add(k, entry.get(k));
            out.add(r);
        }
        return out;
    }

    // ---------------------------------------------------------------- recommendations, purchase intention

    /** Customers near a location (same province, or a service area over it), nearest first; or within NEAR_KM of a point. */
    List<JsonObject> near(JsonObject me, List<JsonObject> candidates, long[] where, double[] at, boolean byPoint) {
        List<JsonObject> out = new ArrayList<>();
        long[] province = where.clone();
        province[3] = province[4] = 0;
        for (JsonObject c : candidates) {
            if (linked(me, c)) continue;
            if (byPoint ? km(point(c), at) <= NEAR_KM : !empty(where) && (c.has("areas") ? within(c, where) : within(c, province))) out.add(c);
        }
        if (at != null) out.sort(Comparator.comparingDouble(c -> (byPoint || where[4] <= 0 || keys(c).get(0)[4] != where[4] ? 1000 : 0) + km(point(c), at)));
        return out;
    }

    double[] at(long[] where) {
        for (int l = 5; l >= 1; l--) {
            JsonObject e = entry(l, where[l - 1]);
            if (where[l - 1] > 0 && e != null) return new double[]{dbl(e, "latitude"), dbl(e, "longitude")};
        }
        return null;
    }

    JsonObject recommendations(Backend.Req r) {
        JsonObject me = r.me;
        String kind = r.m.group(1);
        boolean byPoint = r.q.containsKey("latitude") && r.q.containsKey("longitude");
        long[] home = key(address(me)), asked = new long[]{r.ql("countryId"), r.ql("locationLevel2Id"), r.ql("locationLevel3Id"), r.ql("locationLevel4Id"), r.ql("locationLevel5Id")};
        for (int i = 0; i < 5; i++) asked[i] = Math.max(0, asked[i]);
        long[] where = kind.equals("main") && !empty(asked) ? asked : home;
        double[] at = byPoint ? new double[]{r.qd("latitude"), r.qd("longitude")} : at(where);
        List<long[]> anchors = new ArrayList<>();
        long[] campaign = new long[]{r.ql("campaignCountryId"), r.ql("campaignLocationLevel2Id"), r.ql("campaignLocationLevel3Id"), r.ql("campaignLocationLevel4Id"), r.ql("campaignLocationLevel5Id")};
        for (int i = 0; i < 5; i++) campaign[i] = Math.max(0, campaign[i]);
        if (!empty(campaign)) anchors.add(campaign);
        anchors.add(where);
        List<JsonElement> retails = new ArrayList<>(), collectives = new ArrayList<>(), onls = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (long[] w : anchors) {
            double[] p = byPoint ? at : at(w);
            for (JsonObject c : near(me, ofKind(1), w, p, byPoint)) {
                if (seen.contains("r" + Backend.id(c))) continue;
                seen.add("r" + Backend.id(c));
                JsonObject v = view(c, me);
                v.add("retailType", v.get("mainRetailType"));
                retails.add(v);
            }
            for (JsonObject c : near(me, ofKind(3), w, p, byPoint)) {
                if (seen.contains("c" + Backend.id(c))) continue;
                seen.add("c" + Backend.id(c));
                int n = 0;
                double max = 0;
                for (JsonObject retail : near(null, ofKind(1), w, p, byPoint))
                    for (JsonElement e : arr(retail, "coalition"))
                        if (num(e.getAsJsonObject(), "id") == Backend.id(c)) { n++; max = Math.max(max, dbl(e.getAsJsonObject(), "discount")); }
                JsonObject v = view(c, me);
                v.add("contributorsLocation", o("retailsLinked", n, "maxDiscount", max, "address", levels(w)));
                collectives.add(v);
            }
            List<JsonObject> candidates = ofKind(2);
            candidates.addAll(projectsOf(null));
            for (JsonObject c : near(me, candidates, w, p, byPoint))
                if (!seen.contains("o" + kind(c) + Backend.id(c))) {
                    seen.add("o" + kind(c) + Backend.id(c));
                    onls.add(view(c, me));
                }
        }
        List<JsonElement> out = switch (kind) {
            case "retails" -> retails;
            case "collectives" -> collectives;
            case "onls" -> onls;
            default -> {
                List<JsonElement> mix = new ArrayList<>();
                for (int i = 0; i < Math.max(retails.size(), Math.max(collectives.size(), onls.size())); i++)
                    for (List<JsonElement> l : List.of(retails, collectives, onls)) if (i < l.size()) mix.add(l.get(i));
                yield mix;
            }
        };
        return page(out, r.ql("page"), r.ql("size"));
    }

    JsonObject purchaseIntention(JsonObject me, JsonObject q) {
        long[] where = key(obj(q, "location"));
        double[] at = dbl(q, "latitude") != 0 || dbl(q, "longitude") != 0 ? new double[]{dbl(q, "latitude"), dbl(q, "longitude")} : null;
        double[] from = dbl(q, "shopperLatitude") != 0 || dbl(q, "shopperLongitude") != 0 ? new double[]{dbl(q, "shopperLatitude"), dbl(q, "shopperLongitude")}
                : at != null ? at : at(empty(where) ? key(address(me)) : where);
        double radius = radius(str(q, "radius"));
        String name = str(q, "productName");
        List<Long> types = ids(q, "retailTypeList"), products = null;
        long product = num(q, "productTypeId"), parent = num(q, "productTypeIdx");
        if (types.isEmpty()) {
            if (product > 0 && b.dicItem("RetailProductTypes", "productTypeId", product) != null) products = List.of(product);
            else
                for (JsonElement e : arr(b.db, "learnedProducts")) {
                    JsonObject l = e.getAsJsonObject();
                    if ((parent > 0 && num(l, "idx") == parent) || (product > 0 && num(l, "idx") == product) || (name != null && name.trim().equalsIgnoreCase(str(l, "name"))))
                        types = ids(l, "retailTypes");
                }
        }
        boolean byText = types.isEmpty() && products == null && name != null && !name.isBlank();
        List<JsonObject> hits = new ArrayList<>();
        double max = 0;
        for (JsonObject c : ofKind(1)) {
            if ((at != null ? km(point(c), at) > radius : !within(c, where))
                    || (products != null && disjoint(products, productsWithParents(c)))
                    || (!types.isEmpty() && disjoint(types, ids(c, "retailTypes")))
                    || (byText && !matches(name, retailText(c)))) continue;
            JsonObject best = best(c, me);
            max = Math.max(max, dbl(best, "discount"));
            hits.add(o("id", Backend.id(c), "name", str(c, "name"), "logos", logos(c), "hasSocialPoints", num(c, "socialPoints") > 0,
                    "location", place(obj(c, "place")), "retailType", retailTypes(c),
                    "distance", o("value", from == null ? null : Math.round(km(point(c), from) * 100) / 100.0),
                    "maxDiscount", dbl(best, "discount") > 0 ? best : null, "productList", products(c), "isLinked", linked(me, c)));
        }
        hits.sort(Comparator.comparingDouble((JsonObject v) -> -dbl(obj(v, "maxDiscount"), "discount")).thenComparingDouble(v -> dbl(obj(v, "distance"), "value")));
        JsonObject pg = obj(q, "pagination");
        return o("data", page(hits, num(pg, "page"), num(pg, "size")).get("results"), "maxDiscount", max, "searchKey", name);
    }

    // ---------------------------------------------------------------- shopper

    JsonObject image(JsonObject s) {
        if (str(s, "profileImage") == null) return null;
        JsonObject u = o("url", b.baseUrl + "/img/" + str(s, "profileImage"));
        return o("original", u, "medium", u);
    }

    JsonObject findByToken(JsonObject s) {
        long unread = 0, requests = 0;
        for (JsonElement e : arr(s, "notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (bool(n, "isRead")) continue;
            unread++;
            if (num(n, "notificationTypeId") >= 12 && num(n, "notificationTypeId") <= 15) requests++;
        }
        return o("loginEmail", str(s, "loginEmail"), "shopperId", Backend.id(s), "firstName", str(s, "firstName"), "lastName", str(s, "lastName"),
                "statusId", num(s, "statusId"), "socialProviderId", num(s, "socialProviderId"), "profileImage", image(s),
                "noReadNotifications", unread, "noReadLinkRequestNotifications", requests, "noReadOtherNotifications", unread - requests,
                "userType", 1, "address", address(s));
    }

    JsonArray segments(JsonObject s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(b.db, "dic"), "RetailBenefits")) {
            JsonObject d = e.getAsJsonObject();
            if (num(d, "benefitTypeId") == 1)
                out.add(o("retailBenefitId", num(d, "retailBenefitId"), "retailBenefitName", str(d, "retailBenefitName"), "description", str(d, "description"),
                        "selected", has(arr(s, "segments"), num(d, "retailBenefitId")) ? 1 : 0));
        }
        return out;
    }

    JsonArray activityChoices(JsonObject s, String dic, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(obj(b.db, "dic"), dic)) {
            long id = num(e.getAsJsonObject(), "activityTypeId");
            out.add(o("activityTypeId", id, "activityTypeName", str(e.getAsJsonObject(), "activityTypeName"), "selected", has(arr(s, key), id)));
        }
        return out;
    }

    JsonObject profile(JsonObject s) {
        return o("shopperId", Backend.id(s), "loginEmail", str(s, "loginEmail"), "firstName", str(s, "firstName"), "lastName", str(s, "lastName"),
                "address", address(s), "birthday", str(s, "birthday"), "mobilePhone", str(s, "mobilePhone"),
                "identificationNumber", str(s, "identificationNumber"), "genderTypeId", num(s, "genderTypeId"),
                "socialProviderId", num(s, "socialProviderId"), "profileImage", image(s), "listSegment", segments(s));
    }

    /**
     * Month totals of the shopper's transactions (yearMonthDate yyyy-MM-dd), by product family of the retail. The month's
     * totalBuy is what was consumed (bought less discount: the app adds the donations to show what was spent); a
     * category's totalBuy is shown as spent as it is, so it is what was paid.
     */
    JsonObject wallet(JsonObject s, String yearMonthDate) {
        String month = yearMonthDate == null || yearMonthDate.length() < 7 ? "" : yearMonthDate.substring(0, 7);
        Map<Long, double[]> families = new LinkedHashMap<>();
        double[] all = new double[3];
        for (JsonObject t : b.transactions(s)) {
            if (!str(t, "time").startsWith(month)) continue;
            List<Long> products = ids(b.customers.get(num(t, "retailId")), "products");
            long family = products.isEmpty() ? 0 : products.get(0);
            long parent = num(b.dicItem("RetailProductTypes", "productTypeId", family), "parentProductTypeId");
            double[] f = families.computeIfAbsent(parent > 0 ? parent : family, k -> new double[3]);
            double[] add = {dbl(t, "buyAmount") - dbl(t, "discountAmount"), dbl(t, "discountAmount"), dbl(t, "donationAmount")};
            for (int i = 0; i < 3; i++) { f[i] += add[i]; all[i] += add[i]; }
        }
        JsonArray categories = new JsonArray();
        families.forEach((id, f) -> categories.add(o("shopperId", Backend.id(s), "categoryProductId", id,
                "categoryProductName", dicName("RetailProductTypes", "productTypeId", id, "productTypeName"),
                "totalBuy", round(f[0] + f[2]), "totalDiscount", round(f[1] - f[2]), "totalDonations", round(f[2]), "percentDonationsToOnl", f[1] > 0 ? round(100 * f[2] / f[1]) : 0.0)));
        return o("shopperId", Backend.id(s), "totalBuy", round(all[0]), "totalDiscount", round(all[1] - all[2]), "totalDonations", round(all[2]),
                "percentDonationsToOnl", all[1] > 0 ? round(100 * all[2] / all[1]) : 0.0, "categoryList", categories);
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    // ---------------------------------------------------------------- notifications

    JsonObject customerPayload(JsonObject c) {
        JsonObject p = o("customerId", Backend.id(c), "customerName", str(c, "name"), "customerTypeId", num(c, "kind"), "urlLogo", logoUrl(c));
        if (num(c, "kind") == 1) {
            JsonArray types = retailTypes(c);
            p.addProperty("locationLevel5Name", str(place(obj(c, "place")), "locationLevel5Name"));
            p.addProperty("maxDiscountLoyalty", maxLoyalty(c));
            p.addProperty("mainRetailTypeName", types.isEmpty() ? "" : str(types.get(0).getAsJsonObject(), "retailTypeName"));
        }
        return p;
    }

    JsonObject projectPayload(JsonObject p) {
        JsonObject onl = b.customers.get(num(p, "onlId"));
        return o("customerId", Backend.id(onl), "customerName", str(onl, "name"), "urlLogo", logoUrl(p),
                "socialProjectId", Backend.id(p), "socialProjectName", str(p, "name"));
    }

    /** A stored notification as the list answers it; its notificationData is built from the current state. */
    JsonObject notification(JsonObject n) {
        long type = num(n, "notificationTypeId");
        JsonObject data;
        if (type == 1) {
            JsonObject t = b.transaction(num(n, "transactionId")), retail = b.customers.get(num(t, "retailId"));
            JsonObject onl = b.customers.get(num(t, "onlId")), project = b.projects.get(num(t, "socialProjectId"));
            JsonObject donation = onl == null ? new JsonObject() : o("customerId", Backend.id(onl), "customerName", str(onl, "name"),
                    "socialProjectId", project == null ? null : Backend.id(project), "socialProjectName", project == null ? null : str(project, "name"),
                    "donationAmount", dbl(t, "donationAmount"), "donationPoints", num(t, "donationPoints"), "urlLogoOnl", logoUrl(onl),
                    "urlLogoSocialProject", project == null ? null : logoUrl(project));
            data = o("transactionId", num(t, "transactionId"), "retail", o("customerId", Backend.id(retail), "customerName", str(retail, "name"), "urlLogo", logoUrl(retail)),
                    "transactionAmount", dbl(t, "buyAmount"), "discountRate", dbl(t, "discountRate"), "buyAmount", dbl(t, "buyAmount"),
                    "discountAmount", dbl(t, "discountAmount"), "amountPaid", dbl(t, "amountPaid"), "transactionTime", str(t, "time"), "donation", donation);
        } else if (type == 15 || type == 23) {
            data = o("socialProject", projectPayload(b.projects.get(num(n, "socialProjectId"))), "actionDone", bool(n, "actionDone"));
        } else if (n.has("customerId")) {
            data = o("customer", customerPayload(b.customers.get(num(n, "customerId"))), "actionDone", bool(n, "actionDone"));
        } else {
            data = obj(n, "payload").deepCopy();
            for (String k : new String[]{"iconUrl", "imageUrl", "targetUrl"})
                if (str(data, k) != null && !str(data, k).contains("://")) data.addProperty(k, b.baseUrl + "/" + str(data, k));
        }
        return o("notificationId", num(n, "notificationId"), "notificationTypeId", type, "creationTime", str(n, "creationTime"),
                "isRead", bool(n, "isRead"), "notificationData", data);
    }

    // ---------------------------------------------------------------- config, help, images

    JsonObject config() {
        JsonObject c = obj(b.db, "config").deepCopy();
        String help = b.baseUrl + "/help.com/";
        c.addProperty("tutorialsSupportUrl", help + "help.json");
        c.addProperty("tutorialsSupportContentUrl", help + "pages/");
        c.addProperty("transactionHelpUrl", help + "pages/transacciones.html");
        c.addProperty("conditionsUse", help + "pages/condiciones.html");
        c.addProperty("legalAdvice", help + "pages/privacidad.html");
        obj(c, "share").addProperty("url", b.baseUrl + "/");
        obj(obj(c, "shareTransaction"), "facebook").addProperty("url", b.baseUrl + "/");
        return c;
    }

    Backend.Raw page(String name) {
        String body = str(obj(b.db, "pages"), name);
        if (body == null) throw new Backend.Fail(404, 404, "No page " + name);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        return new Backend.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** An uploaded image, or a plain square whose colour comes from the name (logos, banners). */
    Backend.Raw image(String name) throws IOException {
        byte[] uploaded = b.uploads.get(name);
        if (uploaded != null) return new Backend.Raw(uploaded, "image/jpeg");
        BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) im.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return new Backend.Raw(out.toByteArray(), "image/png");
    }
}
