/*
 * Each request to /mapi/ goes through one synchronized handler, so requests are served one at a
 * time: it reads the form fields and uploads into a Req, picks the answer by the last path
 * segment, and sends it as JSON with status "1" or "0" and a message. An unknown endpoint gets a
 * 404 with no body, and a runtime error becomes a status "0" answer. New rows take string ids from
 * per-table counters that start at the largest id among the seed rows. Lists come newest first and
 * ten to a page. An empty list is answered as a failure. This server only imitates the app's
 * backend, so its rules say nothing certain about how the real service behaves.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A stand-in for the app's REST server, which can't be had here. It serves the endpoints of
 * network/ApiClient on 127.0.0.1 under /mapi/user/ (JDK HttpServer + Gson), keeps users,
 * fundraisers, uploaded files, donations, comments, replies, updates, requests for updates,
 * beneficiaries, settlements, visits and notifications in memory, and computes every answer from
 * them. What the app only reads (fundraiser types, categories, needs, the campaign manager, fees,
 * and seed rows such as another user's approved fundraisers) comes from stubs/data.json, or the
 * file named by the system property stub.data.
 */
public class StubServer {
    private static final String[] TABLES = {"users", "fundraisers", "files", "donations", "comments", "replies",
            "updates", "update_requests", "beneficiaries", "settlements", "visits", "notifications"};
    private static final String[] IDS = {"userId", "fundraiserId", "file_id", "transaction_id", "comment_id", "reply_id",
            "update_id", "ask_id", "ben_id", "settlement_id", "visit_id", "notify_id"};
    private static final int PAGE = 10;

    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    private final JsonObject data;
    private final Path uploads;
    private final HttpServer http;

    public static StubServer start() throws IOException {
        return new StubServer(Paths.get(System.getProperty("stub.data", "stubs/data.json")));
    }

    private StubServer(Path dataFile) throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile, UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        for (int i = 0; i < TABLES.length; i++) {
            List<JsonObject> rows = new ArrayList<>();
            int max = 0;
            if (data.has(TABLES[i]))
                for (JsonElement e : data.getAsJsonArray(TABLES[i])) {
                    rows.add(e.getAsJsonObject());
                    max = Math.max(max, (int) num(s(e.getAsJsonObject(), IDS[i])));
                }
            db.put(TABLES[i], rows);
            seq.put(TABLES[i], max);
        }
        uploads = Files.createTempDirectory("stub-uploads");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/mapi/", this::handle);
        http.start();
    }

    /** The base the app calls as url() + "user/<endpoint>". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/mapi/";
    }

    /** Stops serving and deletes the uploaded files. */
    public void stop() {
        http.stop(0);
        try (Stream<Path> files = Files.list(uploads)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.delete(f);
            Files.delete(uploads);
        } catch (IOException ignored) {
        }
    }

    /** The live rows of a table, for tests to inspect. */
    public List<JsonObject> rows(String table) {
        return db.get(table);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject out;
        try {
            out = answer(path.substring(path.lastIndexOf('/') + 1), new Req(ex));
        } catch (RuntimeException e) {
            out = fail("Server error: " + e);
        }
        if (out == null) {
            ex.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            ex.close();
            return;
        }
        byte[] b = out.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private JsonObject answer(String ep, Req r) throws IOException {
        switch (ep) {
            case "signup": return signup(r);
            case "login": return login(r);
            case "forgot":
                return user(r.v("forgotEmail")) == null ? fail("This email is unregistered") : ok();
            case "update_password": return updatePassword(r);
            case "get_profile_info": {
                JsonObject u = find("users", "userId", r.v("userId"));
                return u == null ? fail("Invalid user") : userData(u);
            }
            case "update_profile": return updateProfile(r);
            case "categories_type": return catList(data.getAsJsonArray("category_type"));
            case "categories_all": return catList(data.getAsJsonArray("categories"));
            case "needs": return ok("resData", objects(data.getAsJsonArray("needs")));
            case "campaign_manager": {
                JsonObject o = ok();
                o.add("userData", array(data.getAsJsonObject("campaign_manager")));
                return o;
            }
            case "fundraisers": return fundraisers(r);
            case "fundraiser_details": return details(r);
            case "add_visits": {
                if (find("fundraisers", "fundraiserId", r.v("fundraiser_id")) == null) return fail("Invalid fundraiser");
                insert("visits", r.copy("fundraiser_id", "user_id")).addProperty("visit_date", now());
                return ok();
            }
            case "list_counts": {
                String u = r.v("userId");
                JsonObject o = new JsonObject();
                o.addProperty("myDonationCount", where("donations", d -> u.equals(s(d, "transaction_user_id"))).size());
                o.addProperty("myFundraisersCount", where("fundraisers", f -> u.equals(s(f, "fundraiserUserId"))).size());
                return ok("resData", List.of(o));
            }
            case "start_fundraise": return startFundraise(r);
            case "do_payment": return payment(r);
            case "donors_list": {
                String id = r.v("fundraiserId"), st = r.v("status");
                return ok("resData", newest(where("donations", d -> "fundraiser".equals(s(d, "transaction_for"))
                        && id.equals(s(d, "transaction_for_id"))
                        && (st.isEmpty() || st.equalsIgnoreCase(s(d, "transaction_status")))), "transaction_date"));
            }
            case "my_donations": return myDonations(r);
            case "post_comments": return postComment(r);
            case "comments_list": {
                String id = r.v("comment_fundraiser_id"), up = r.v("comment_fundraiser_update_id");
                return ok("resData", page(newest(where("comments", c -> id.equals(s(c, "comment_fundraiser_id"))
                        && up.equals(s(c, "comment_fundraiser_update_id"))), "comment_added"), r.v("page")));
            }
            case "reply_comments": {
                JsonObject c = find("comments", "comment_id", r.v("comment_id"));
                if (c == null) return fail("Invalid comment");
                if (r.v("comment_reply").isEmpty()) return fail("The reply is empty");
                JsonObject rep = insert("replies", r.copy("comment_id", "comment_reply"));
                rep.addProperty("comment_replied_on", now());
                c.addProperty("comment_reply", s(rep, "comment_reply"));
                c.addProperty("comment_replied_on", s(rep, "comment_replied_on"));
                return ok();
            }
            case "my_comments_list": {
                String u = r.v("comment_user_id");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : page(newest(where("comments", c -> u.equals(s(c, "comment_user_id"))), "comment_added"), r.v("page"))) {
                    JsonObject o = c.deepCopy();
                    JsonObject f = find("fundraisers", "fundraiserId", s(c, "comment_fundraiser_id"));
                    if (f != null) copy(f, o, "fundraiserTitle", "fundraiserImage");
                    l.add(o);
                }
                return ok("resData", l);
            }
            case "fundraiser_updates_list": {
                JsonObject f = find("fundraisers", "fundraiserId", r.v("fundraiserId"));
                List<JsonObject> l = new ArrayList<>();
                if (f != null)
                    for (JsonObject u : newest(where("updates", u -> s(f, "fundraiserId").equals(s(u, "update_fundraiser_id"))), "update_added")) {
                        JsonObject o = u.deepCopy();
                        o.addProperty("userName", ownerName(f));
                        l.add(o);
                    }
                return ok("resData", l);
            }
            case "post_updates": return postUpdate(r);
            case "delete_updates": {
                JsonObject f = owned(r.v("fundraiserId"), r.v("fundraiserUserId"));
                JsonObject u = find("updates", "update_id", r.v("update_id"));
                if (f == null || u == null || !s(f, "fundraiserId").equals(s(u, "update_fundraiser_id")))
                    return fail("Invalid update");
                db.get("updates").remove(u);
                return ok();
            }
            case "ask_updates": {
                JsonObject f = find("fundraisers", "fundraiserId", r.v("ask_fundraiser_id"));
                if (f == null) return fail("Invalid fundraiser");
                insert("update_requests", r.copy("ask_user_id", "ask_fundraiser_id", "ask_user_name", "ask_phone", "ask_user_email"))
                        .addProperty("ask_added", now());
                tell(s(f, "fundraiserUserId"), r.v("ask_user_name") + " asked for an update on <b>" + s(f, "fundraiserTitle") + "</b>");
                return ok();
            }
            case "notification_list": {
                String u = r.v("notify_user_id");
                return ok("resData", newest(where("notifications", n -> u.equals(s(n, "notify_user_id"))), "notify_date"));
            }
            case "add_beneficiary": return addBeneficiary(r);
            case "beneficiary_list": {
                String u = r.v("user_id");
                return ok("resData", where("beneficiaries", b -> u.equals(s(b, "ben_user_id"))));
            }
            case "delete_beneficiary": {
                String u = r.v("ben_user_id");
                JsonObject b = find("beneficiaries", "ben_id", r.v("ben_id"));
                if (b == null || !u.equals(s(b, "ben_user_id"))) return fail("Invalid beneficiary");
                db.get("beneficiaries").remove(b);
                return ok();
            }
            case "request_settlement": return requestSettlement(r);
            case "past_withdrawals": {
                String u = r.v("settlement_user_id"), id = r.v("settlement_fundraiser_id");
                return ok("resData", newest(where("settlements", x -> u.equals(s(x, "settlement_user_id"))
                        && id.equals(s(x, "settlement_fundraiser_id"))), "settlement_added"));
            }
            default: return null;
        }
    }

    /* ---------------------------------------------------------------- accounts */

    private JsonObject signup(Req r) {
        String email = r.v("userEmail");
        if (email.isEmpty() || r.v("userPassword").isEmpty()) return fail("Email and password are required");
        if (!r.v("userPassword").equals(r.v("userConfPassword"))) return fail("The two passwords differ");
        if (user(email) != null) return fail("This email is already registered");
        return userData(insert("users", r.copy("userEmail", "userPassword", "userName", "userCountryCode",
                "userPhoneCode", "userPhone", "userGCM", "userAppVersion")));
    }

    private JsonObject login(Req r) {
        String type = r.v("loginType"), email = r.v("userEmail");
        JsonObject u;
        if (type.equals("Password")) {
            u = user(email);
            if (u == null || r.v("userPassword").isEmpty() || !s(u, "userPassword").equals(r.v("userPassword")))
                return fail("Invalid email or password");
        } else {
            String key = type.equals("Google") ? "userGoogleId" : type.equals("Facebook") ? "userFBId" : null;
            if (key == null || r.v(key).isEmpty()) return fail("Invalid login");
            u = find("users", key, r.v(key));
            if (u == null && !email.isEmpty()) u = user(email);
            if (u == null) u = insert("users", r.copy("userEmail", "userName"));
            u.addProperty(key, r.v(key));
            if (s(u, "userName").isEmpty()) u.addProperty("userName", r.v("userName"));
        }
        copy(r.copy("userGCM", "userAppVersion"), u, "userGCM", "userAppVersion");
        return userData(u);
    }

    private JsonObject updatePassword(Req r) {
        JsonObject u = find("users", "userId", r.v("userId"));
        if (u == null) return fail("Invalid user");
        if (!s(u, "userPassword").equals(r.v("oldPassword"))) return fail("The old password is wrong");
        if (r.v("userPassword").isEmpty() || !r.v("userPassword").equals(r.v("userConfPassword")))
            return fail("The two passwords differ");
        u.addProperty("userPassword", r.v("userPassword"));
        return ok();
    }

    private JsonObject updateProfile(Req r) throws IOException {
        JsonObject u = find("users", "userId", r.v("userId"));
        if (u == null) return fail("Invalid user");
        String[] keys = {"userName", "userCountryCode", "userPhoneCode", "userPhone", "userPincode", "userPan",
                "userAddress", "userCity", "userState"};
        copy(r.copy(keys), u, keys);
        JsonObject links = s(u, "userSocialLinks").isEmpty() ? new JsonObject()
                : new Gson().fromJson(s(u, "userSocialLinks"), JsonObject.class);
        String[][] social = {{"facebook", "userFacebookLink"}, {"twitter", "userTwitterLink"}, {"linkedin", "userLinkedinLink"}};
        for (String[] p : social)
            if (r.f.containsKey(p[1])) links.addProperty(p[0], r.v(p[1]));
        u.addProperty("userSocialLinks", links.toString());
        for (Upload up : r.uploads("userImage")) u.addProperty("userImage", save(up, "users/" + s(u, "userId")));
        return userData(u);
    }

    private JsonObject user(String email) {
        for (JsonObject u : db.get("users"))
            if (!email.isEmpty() && email.equalsIgnoreCase(s(u, "userEmail"))) return u;
        return null;
    }

    /** A user as the app reads it, without the password and sign-in ids. */
    private JsonObject userData(JsonObject u) {
        JsonObject c = u.deepCopy();
        for (String k : new String[]{"userPassword", "userFBId", "userGoogleId", "userGCM", "userAppVersion"}) c.remove(k);
        JsonObject o = ok();
        o.add("userData", array(c));
        return o;
    }

    /* ---------------------------------------------------------------- fundraisers */

    private JsonObject fundraisers(Req r) {
        String cat = r.v("fundraiserCategory"), key = r.v("searchKey").toLowerCase(), loc = r.v("fundraiserLocation").toLowerCase(),
                uid = r.v("fundraiserUserId"), show = r.v("fundraiserDisplay"), st = r.v("fundraiserStatus"), act = r.v("fundraiserActive");
        long now = System.currentTimeMillis();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : db.get("fundraisers")) {
            boolean tagged = Arrays.asList(s(f, "fundraiserDisplay").split(",")).contains(show);
            if ((cat.isEmpty() || cat.equals(s(f, "fundraiserCategory")))
                    && (key.isEmpty() || (s(f, "fundraiserTitle") + " " + s(f, "fundraiserAbout")).toLowerCase().contains(key))
                    && (loc.isEmpty() || s(f, "fundraiserLocation").toLowerCase().contains(loc))
                    && (uid.isEmpty() || uid.equals(s(f, "fundraiserUserId")))
                    && (st.isEmpty() || st.equalsIgnoreCase(s(f, "fundraiserStatus")))
                    && (act.isEmpty() || act.equalsIgnoreCase(s(f, "fundraiserActive")))
                    && (show.isEmpty() || show.equals("Top") || tagged
                    || show.equals("Ending_Soon") && num(s(f, "fundraiserEndDate")) >= now))
                l.add(view(f));
        }
        if (show.equals("Top"))
            l.sort(Comparator.comparingDouble((JsonObject f) -> -num(s(f, "supportersCount"))));
        else if (show.equals("Ending_Soon"))
            l.sort(Comparator.comparingDouble((JsonObject f) -> num(s(f, "fundraiserEndDate"))));
        else l = newest(l, "fundraiserUpdated");
        return ok("resData", page(l, r.v("page_no")));
    }

    /** A fundraiser with its owner's name, the amount reached and the supporters. */
    private JsonObject view(JsonObject f) {
        JsonObject o = f.deepCopy();
        List<JsonObject> ds = donations(f, 0);
        o.addProperty("userName", ownerName(f));
        o.addProperty("reachedAmount", fmt(sum(ds, "transaction_amount")));
        o.addProperty("supportersCount", ds.size());
        return o;
    }

    private JsonObject details(Req r) {
        JsonObject f = find("fundraisers", "fundraiserId", r.v("fundraiserId"));
        if (f == null) return fail("Invalid fundraiser");
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        JsonObject o = view(f);
        List<JsonObject> ds = donations(f, today);
        o.addProperty("reachedAmountToday", fmt(sum(ds, "transaction_amount")));
        o.addProperty("supportersTodayCount", ds.size());
        o.addProperty("visitsCountToday", where("visits", v -> s(f, "fundraiserId").equals(s(v, "fundraiser_id"))
                && num(s(v, "visit_date")) >= today).size());
        List<JsonObject> sts = where("settlements", x -> s(f, "fundraiserId").equals(s(x, "settlement_fundraiser_id")));
        o.addProperty("settlement_pending", fmt(sum(where(sts, x -> !s(x, "settlement_status").matches("(?i)completed|rejected")),
                "settlement_amount_request")));
        o.addProperty("total_withdrawn", fmt(sum(where(sts, x -> s(x, "settlement_status").equalsIgnoreCase("completed")),
                "settlement_final_amount")));
        copy(data.getAsJsonObject("fees"), o, "site_fee", "payment_gateway_fee", "gst_fee");
        return ok("resData", List.of(o));
    }

    private List<JsonObject> donations(JsonObject f, long from) {
        return where("donations", d -> "fundraiser".equals(s(d, "transaction_for")) && s(f, "fundraiserId").equals(s(d, "transaction_for_id"))
                && "Completed".equals(s(d, "transaction_status")) && num(s(d, "transaction_date")) >= from);
    }

    private JsonObject startFundraise(Req r) throws IOException {
        String uid = r.v("fundraiserUserId");
        if (find("users", "userId", uid) == null) return fail("Invalid user");
        JsonObject f;
        if (!r.v("fundraiserId").isEmpty()) {
            f = owned(r.v("fundraiserId"), uid);
            if (f == null) return fail("Invalid fundraiser");
        } else {
            if (r.v("fundraiserTitle").isEmpty()) return fail("The title is required");
            f = new JsonObject();
            f.addProperty("fundraiserStatus", "Awaiting");
        }
        String end = millis(r.v("fundraiserEndDate"));
        if (end == null && s(f, "fundraiserEndDate").isEmpty()) return fail("The end date is unreadable");
        if (!f.has("fundraiserId")) {
            insert("fundraisers", f);
            f.addProperty("fundraiserUserId", uid);
            f.addProperty("fundraiserActive", "Active");
            f.addProperty("fundraiserUrl", r.v("fundraiserTitle").toLowerCase().replaceAll("[^a-z0-9]+", "-") + s(f, "fundraiserId"));
        }
        String[] keys = {"fundraiserType", "fundraiserCategory", "fundraiserTitle", "fundraiserCurrency", "fundraiserAmount",
                "fundraiserLocation", "fundraiserYoutubeLink", "fundraiserFor", "fundraiserAbout", "fundraiserStatus"};
        copy(r.copy(keys), f, keys);
        f.addProperty("fundraiserMetaDescription", s(f, "fundraiserAbout"));
        if (end != null) f.addProperty("fundraiserEndDate", end);
        String owner = "fundraisers/" + s(f, "fundraiserId");
        for (Upload up : r.uploads("fundraiserImage")) f.addProperty("fundraiserImage", save(up, owner));
        f.addProperty("fundraiserMoreImage", fileList(s(f, "fundraiserMoreImage"), r, "fundraiserMoreImage[]", "del_img_files", owner));
        f.addProperty("fundraiserDoc", fileList(s(f, "fundraiserDoc"), r, "fundraiserDoc[]", "del_doc_files", owner));
        f.addProperty("fundraiserUpdated", now());
        return ok("resData", List.of(view(f)));
    }

    /** The JSON list of file names, less those named in the del part, plus the new uploads. */
    private String fileList(String json, Req r, String part, String del, String owner) throws IOException {
        Set<String> gone = new HashSet<>();
        for (String n : r.v(del).split(",")) gone.add(n.substring(n.lastIndexOf('/') + 1).trim());
        JsonArray out = new JsonArray();
        if (!json.isEmpty())
            for (JsonElement e : new Gson().fromJson(json, JsonArray.class))
                if (!gone.contains(e.getAsString())) out.add(e);
                else for (JsonObject x : where("files", x -> e.getAsString().equals(s(x, "file_name")))) {
                    db.get("files").remove(x);
                    Files.deleteIfExists(uploads.resolve(s(x, "file_name")));
                }
        for (Upload up : r.uploads(part)) out.add(save(up, owner));
        return out.toString();
    }

    /** End dates arrive as typed (MM/dd/yyyy) or as the app prints them; stored as milliseconds. */
    private static String millis(String d) {
        if (d.matches("\\d+")) return d;
        for (String p : new String[]{"MM/dd/yyyy", "dd MMM yyyy", "dd MMM, yyyy", "MMM dd, yyyy", "dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy"})
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.ENGLISH);
                f.setLenient(false);
                return String.valueOf(f.parse(d).getTime());
            } catch (java.text.ParseException ignored) {
            }
        return null;
    }

    /* ---------------------------------------------------------------- giving */

    private JsonObject payment(Req r) {
        String type = r.v("transaction_for"), id = r.v("transaction_for_id");
        JsonObject f = type.equals("fundraiser") ? find("fundraisers", "fundraiserId", id) : null;
        if (f == null && !(type.equals("needs") && need(id) != null)) return fail("Invalid donation target");
        if (num(r.v("transaction_amount")) <= 0) return fail("Invalid amount");
        JsonObject d = insert("donations", r.copy("transaction_ref_id", "transaction_amount", "transaction_currency",
                "transaction_user_id", "transaction_for", "transaction_for_id", "transaction_pay_gateway", "transaction_user_name",
                "transaction_user_email", "transaction_user_phone", "transaction_payer_name", "transaction_payer_email",
                "transaction_payer_phone", "transaction_payer_comments"));
        String st = r.v("transaction_status");
        d.addProperty("transaction_status", st.matches("(?i)success|approved|completed|captured") ? "Completed"
                : st.equalsIgnoreCase("refunded") ? "Refunded" : st);
        d.addProperty("transaction_date", now());
        if (f != null)
            tell(s(f, "fundraiserUserId"), "You received a donation of " + r.v("transaction_currency") + " "
                    + r.v("transaction_amount") + " for <b>" + s(f, "fundraiserTitle") + "</b>");
        return ok();
    }

    private JsonObject myDonations(Req r) {
        String u = r.v("user_id");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : page(newest(where("donations", d -> u.equals(s(d, "transaction_user_id"))), "transaction_date"), r.v("page"))) {
            JsonObject o = d.deepCopy(), f = find("fundraisers", "fundraiserId", s(d, "transaction_for_id")), n = need(s(d, "transaction_for_id"));
            if ("fundraiser".equals(s(d, "transaction_for")) && f != null) {
                copy(f, o, "fundraiserTitle", "fundraiserImage");
                o.addProperty("userName", ownerName(f));
            } else if ("needs".equals(s(d, "transaction_for")) && n != null) {
                copy(n, o, "needTitle");
                o.addProperty("fundraiserImage", s(n, "needImage"));
            }
            l.add(o);
        }
        return ok("resData", l);
    }

    private JsonObject need(String id) {
        for (JsonObject n : objects(data.getAsJsonArray("needs"))) if (id.equals(s(n, "needId"))) return n;
        return null;
    }

    /* ---------------------------------------------------------------- talk */

    private JsonObject postComment(Req r) {
        JsonObject f = find("fundraisers", "fundraiserId", r.v("comment_fundraiser_id"));
        if (f == null) return fail("Invalid fundraiser");
        if (r.v("comment_content").isEmpty()) return fail("The comment is empty");
        JsonObject c = insert("comments", r.copy("comment_fundraiser_id", "comment_fundraiser_update_id", "comment_user_id",
                "comment_name", "comment_email", "comment_content"));
        c.addProperty("comment_fundraiser_update_id", r.v("comment_fundraiser_update_id"));
        c.addProperty("comment_reply", "");
        c.addProperty("comment_added", now());
        tell(s(f, "fundraiserUserId"), r.v("comment_name") + " commented on <b>" + s(f, "fundraiserTitle") + "</b>");
        return ok();
    }

    private JsonObject postUpdate(Req r) {
        JsonObject f = owned(r.v("fundraiserId"), r.v("fundraiserUserId"));
        if (f == null) return fail("Invalid fundraiser");
        if (r.v("update_title").isEmpty() || r.v("update_content").isEmpty()) return fail("Title and message are required");
        JsonObject u;
        if (r.v("update_id").isEmpty()) {
            u = insert("updates", new JsonObject());
            u.addProperty("update_fundraiser_id", s(f, "fundraiserId"));
            u.addProperty("update_status", "Awaiting");
            u.addProperty("update_added", now());
        } else {
            u = find("updates", "update_id", r.v("update_id"));
            if (u == null || !s(f, "fundraiserId").equals(s(u, "update_fundraiser_id"))) return fail("Invalid update");
        }
        copy(r.copy("update_title", "update_content"), u, "update_title", "update_content");
        return ok();
    }

    private void tell(String userId, String message) {
        JsonObject n = insert("notifications", new JsonObject());
        n.addProperty("notify_user_id", userId);
        n.addProperty("notify_message", message);
        n.addProperty("notify_date", now());
    }

    /* ---------------------------------------------------------------- money out */

    private JsonObject addBeneficiary(Req r) throws IOException {
        if (find("users", "userId", r.v("ben_user_id")) == null) return fail("Invalid user");
        if (r.v("ben_bank_iban_acc").isEmpty() || r.v("ben_bank_acc_holder_name").isEmpty())
            return fail("Account number and holder name are required");
        JsonObject b = insert("beneficiaries", r.copy("ben_user_id", "ben_country_code", "ben_currency", "ben_bank_name",
                "ben_ifsc_swift", "ben_bank_iban_acc", "ben_bank_branch", "ben_bank_acc_holder_name", "ben_email", "ben_phone",
                "ben_city", "ben_state", "ben_doc_type", "ben_doc_no", "ben_doc_name", "ben_is_gst", "ben_gst_name", "ben_gstin",
                "ben_gst_address", "ben_gst_state", "ben_gst_phone"));
        b.addProperty("ben_status", "Awaiting");
        for (String part : new String[]{"ben_doc_file", "ben_cancelled_cheque_file"})
            for (Upload up : r.uploads(part)) b.addProperty(part, save(up, "beneficiaries/" + s(b, "ben_id")));
        return ok();
    }

    private JsonObject requestSettlement(Req r) {
        String u = r.v("settlement_user_id");
        JsonObject b = find("beneficiaries", "ben_id", r.v("settlement_beneficiary_id"));
        if (owned(r.v("settlement_fundraiser_id"), u) == null) return fail("Invalid fundraiser");
        if (b == null || !u.equals(s(b, "ben_user_id"))) return fail("Invalid beneficiary");
        if (num(r.v("settlement_amount_request")) <= 0) return fail("Invalid amount");
        JsonObject x = insert("settlements", r.copy("settlement_user_id", "settlement_fundraiser_id", "settlement_beneficiary_id",
                "settlement_currency", "settlement_amount_request", "settlement_site_fee", "settlement_online_fee",
                "settlement_gst", "settlement_final_amount"));
        x.addProperty("settlement_status", "Awaiting");
        x.addProperty("settlement_added", now());
        return ok();
    }

    /* ---------------------------------------------------------------- store helpers */

    private JsonObject insert(String table, JsonObject row) {
        int id = seq.merge(table, 1, Integer::sum);
        row.addProperty(IDS[Arrays.asList(TABLES).indexOf(table)], String.valueOf(id));
        db.get(table).add(row);
        return row;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject o : db.get(table)) if (!value.isEmpty() && value.equals(s(o, key))) return o;
        return null;
    }

    private JsonObject owned(String fundraiserId, String userId) {
        JsonObject f = find("fundraisers", "fundraiserId", fundraiserId);
        return f != null && userId.equals(s(f, "fundraiserUserId")) ? f : null;
    }

    private String ownerName(JsonObject f) {
        JsonObject u = find("users", "userId", s(f, "fundraiserUserId"));
        return u == null ? "" : s(u, "userName");
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return where(db.get(table), p);
    }

    private static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) out.add(o);
        return out;
    }

    private static List<JsonObject> newest(List<JsonObject> l, String dateKey) {
        l.sort(Comparator.comparingDouble((JsonObject o) -> -num(s(o, dateKey))));
        return l;
    }

    /** Ten rows a page; "", "0" and "1" all mean the first page. */
    private static List<JsonObject> page(List<JsonObject> l, String page) {
        int from = (int) Math.max(0, num(page) - 1) * PAGE;
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + PAGE));
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double sum(List<JsonObject> l, String key) {
        double t = 0;
        for (JsonObject o : l) t += num(s(o, key));
        return t;
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonArray array(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /* ---------------------------------------------------------------- answers */

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        return o;
    }

    /** An empty list is answered as a failure whose message has "No", as the app expects. */
    private static JsonObject ok(String key, List<JsonObject> rows) {
        if (rows.isEmpty()) return fail("No data found");
        JsonObject o = ok();
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(row);
        o.add(key, a);
        return o;
    }

    private static JsonObject catList(JsonArray cats) {
        JsonObject c = new JsonObject();
        c.add("catList", cats);
        return ok("resData", List.of(c));
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("message", message);
        return o;
    }

    /* ---------------------------------------------------------------- requests and files */

    private String save(Upload up, String owner) throws IOException {
        JsonObject x = insert("files", new JsonObject());
        String ext = up.fileName.contains(".") ? up.fileName.substring(up.fileName.lastIndexOf('.')) : "";
        String name = "file" + s(x, "file_id") + ext.replaceAll("[^.A-Za-z0-9]", "");
        Files.write(uploads.resolve(name), up.bytes);
        x.addProperty("file_name", name);
        x.addProperty("file_original", up.fileName);
        x.addProperty("file_type", up.type);
        x.addProperty("file_size", up.bytes.length);
        x.addProperty("file_for", owner);
        x.addProperty("file_path", uploads.resolve(name).toString());
        return name;
    }

    private static final class Upload {
        String field, fileName, type;
        byte[] bytes;
    }

    /** The form fields of a request, urlencoded or multipart, and its uploaded files. */
    private static final class Req {
        private static final Pattern ATTR = Pattern.compile("[; ](name|filename)=\"([^\"]*)\"");
        final Map<String, String> f = new HashMap<>();
        final List<Upload> files = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else for (String kv : new String(body, UTF_8).split("&"))
                if (!kv.isEmpty()) {
                    int i = kv.indexOf('=');
                    f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
                }
        }

        private void multipart(byte[] body, String boundary) {
            String s = new String(body, ISO_8859_1), d = "--" + boundary;
            for (int i = s.indexOf(d); i >= 0 && !s.startsWith("--", i + d.length()); ) {
                int head = i + d.length() + 2, next = s.indexOf("\r\n" + d, head), end = s.indexOf("\r\n\r\n", head);
                if (next < 0 || end < 0) break;
                Map<String, String> attrs = new HashMap<>();
                Matcher m = ATTR.matcher(s.substring(head, end));
                while (m.find()) attrs.put(m.group(1), new String(m.group(2).getBytes(ISO_8859_1), UTF_8));
                byte[] value = Arrays.copyOfRange(body, end + 4, next);
                if (attrs.containsKey("filename")) {
                    Upload up = new Upload();
                    up.field = attrs.get("name");
                    up.fileName = attrs.get("filename");
                    Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(s.substring(head, end));
                    up.type = t.find() ? t.group(1) : "";
                    up.bytes = value;
                    files.add(up);
                } else f.put(attrs.get("name"), new String(value, UTF_8));
                i = next + 2;
            }
        }

        /** The trimmed value of a field, "" when it was not sent. */
        String v(String key) {
            return f.getOrDefault(key, "").trim();
        }

        /** A new row holding the fields sent among keys. */
        JsonObject copy(String... keys) {
            JsonObject o = new JsonObject();
            for (String k : keys) if (f.containsKey(k)) o.addProperty(k, f.get(k));
            return o;
        }

        List<Upload> uploads(String field) {
            List<Upload> l = new ArrayList<>();
            for (Upload up : files) if (field.equals(up.field)) l.add(up);
            return l;
        }
    }
}
