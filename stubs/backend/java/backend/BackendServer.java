// Stand-in for the app's backend server (the HTTP API that InitAPI names): a small working replacement
// on 127.0.0.1 that keeps users, tokens, referrals, task counts, credits, wallet requests and help tickets
// in memory, reads settings, ad unit ids, categories, tasks, targets, rates and notifications from its
// seed file (seed.json), and serves the files of files/ beside that seed. It speaks plain HTTP/1.1 over a
// ServerSocket (one request per connection) because the JDK's HttpServer refuses paths that start with
// "//", which the app requests. Every API answer is HTTP 200 with JSON
// {"flag": "true"|"false", "message", "code", "data"}; amounts are strings with two decimals ("1.50"),
// counts and ids are strings too.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] AD_KEYS = {"g_banner1", "g_banner2", "g_full1", "g_full2", "g_native1",
            "g_native2", "g_video1", "g_video2", "f_banner1", "f_banner2", "f_full1", "f_full2", "f_native1",
            "f_native2", "f_nativebanner1", "f_nativebanner2", "f_video1", "f_video2", "a_banner1", "a_banner2",
            "a_full1", "a_full2", "a_video1", "a_video2", "video_google", "video_facebook", "video_appnext"};
    private static final String[] SETTINGS = {"g_max_click", "f_max_click", "impression_sec", "ad_type",
            "telegram_url", "youtube_url", "google_app_id"};

    /** One signed-in user and everything the server keeps for it. */
    static class User {
        String id, uniqueId, code, token, type, loginId, referredBy, name = "", email = "";
        String mobile; // no sign-in gives one, so it stays null
        BigDecimal income = BigDecimal.ZERO;
        final List<JsonObject> wallets = new ArrayList<>(), tickets = new ArrayList<>();
        final Map<String, Integer> counts = new HashMap<>(); // "dd-MM-yyyy|impression" -> count that day
        final Set<String> rewards = new HashSet<>();         // "dd-MM-yyyy|extra task id"
    }

    /** One HTTP answer. */
    static class Reply {
        final String status, type;
        final byte[] body;

        Reply(String status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final ServerSocket socket;
    private final Thread acceptor;
    private final JsonObject seed;
    private final Path files;
    private final List<User> users = new ArrayList<>();
    private final Random random = new Random();
    private int ticketIds;

    private BackendServer(int port, Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        files = seedFile.toAbsolutePath().getParent().resolve("files").normalize();
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        acceptor = daemon(this::accept);
    }

    /** Starts on the port (0: a free one) with stubs/backend/seed.json from the working directory. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/backend/seed.json"));
    }

    public static BackendServer start(int port, Path seedFile) throws IOException {
        return new BackendServer(port, seedFile);
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.port() + "/");
        backend.acceptor.join();
    }

    private static Thread daemon(Runnable work) {
        Thread thread = new Thread(work, "backend-stand-in");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                final Socket connection = socket.accept();
                daemon(() -> serve(connection));
            } catch (IOException e) {
                // the socket was closed by stop()
            }
        }
    }

    /** Reads one request (request line, headers, Content-Length body), answers it and closes. */
    private void serve(Socket connection) {
        try (Socket c = connection) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String target = line(in).split(" ")[1];
            Map<String, String> headers = new HashMap<>();
            for (String h; !(h = line(in)).isEmpty(); ) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(headers.containsKey("content-length") ? headers.get("content-length") : "0")];
            new DataInputStream(in).readFully(body);
            String name = target.replaceFirst("\\?.*", "").replaceAll("/+", "/").substring(1);
            Reply reply = handle(name, headers.get("authorization"), form(body));
            OutputStream out = c.getOutputStream();
            out.write(("HTTP/1.1 " + reply.status + "\r\nContent-Type: " + reply.type + "\r\nContent-Length: "
                    + reply.body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(reply.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private synchronized Reply handle(String name, String auth, Map<String, String> p) throws IOException {
        JsonObject answer;
        if (name.equals("getAds")) {
            answer = ok("Success", config(null));
        } else if (name.equals("Login")) {
            answer = login(p);
        } else if (!isEndpoint(name)) {
            return file(name);
        } else {
            User u = auth == null ? null : byToken(auth.replaceFirst("^Bearer\\s*", "").trim());
            answer = u == null ? answer(false, "401", "Session expired, please sign in again", null) : call(name, u, p);
        }
        return new Reply("200 OK", "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static boolean isEndpoint(String name) {
        return name.matches("GetBalance|myprofile|getDownLine|gettask|RealClickReport|TaskReport|ExtraTask"
                + "|ExtraTaskReward|EarningReport|WalletCreate|GetAllWallet|Notification|verifyReferral|HelpSend|HelpHistory");
    }

    private JsonObject call(String name, User u, Map<String, String> p) {
        switch (name) {
            case "GetBalance":
                return ok("Success", config(u));
            case "myprofile": {
                JsonObject d = new JsonObject();
                d.addProperty("user_name", u.name);
                d.addProperty("email_id", u.email);
                d.addProperty("mobile_no", u.mobile);
                d.addProperty("refrell_code", u.code);
                return ok("Success", d);
            }
            case "getDownLine":
                return downLine(p.get("status"), p.get("user_id"));
            case "gettask":
                return ok("Success", seed.get("tasks"));
            case "RealClickReport":
                return ok("Success", report(u));
            case "TaskReport":
                return taskReport(u, p.get("task"), p.get("type"));
            case "ExtraTask":
                return ok("Success", seed.get("extra_tasks"));
            case "ExtraTaskReward":
                return extraTaskReward(u, p.get("task"));
            case "EarningReport": {
                JsonObject d = new JsonObject();
                d.addProperty("balance", money(balance(u)));
                d.addProperty("expense", money(expense(u)));
                d.addProperty("income", money(u.income));
                return ok("Success", d);
            }
            case "WalletCreate":
                return walletCreate(u, p.get("wallet_type"), p.get("mobile_no"), p.get("amount"));
            case "GetAllWallet":
                return list(u.wallets, "No wallet requests yet");
            case "Notification":
                return seed.getAsJsonArray("notifications").size() == 0 ? fail("No notifications yet")
                        : ok("Success", seed.get("notifications"));
            case "verifyReferral":
                return verifyReferral(u, p.get("refrell_code"));
            case "HelpSend":
                return helpSend(u, p.get("subject"), p.get("message"));
            default: // HelpHistory
                return list(u.tickets, "No help requests yet");
        }
    }

    /** getAds (user null): version and ad unit ids; GetBalance: also the user's balance and the settings. */
    private JsonObject config(User u) {
        JsonObject d = new JsonObject();
        if (u != null) {
            d.addProperty("balance", money(balance(u)));
            for (String key : SETTINGS) d.add(key, seed.get(key));
            d.add("search_keyword", seed.get("search_keyword"));
            JsonArray categories = seed.getAsJsonArray("category").deepCopy();
            for (JsonElement c : categories) { // images are files this server serves
                JsonObject o = c.getAsJsonObject();
                o.addProperty("image", "http://127.0.0.1:" + port() + "/" + o.get("image").getAsString());
            }
            d.add("category", categories);
        }
        for (String key : new String[]{"version_code", "isHardUpdate", "url"}) d.add(key, seed.get(key));
        for (String key : AD_KEYS) d.add(key, seed.getAsJsonObject("ads").get(key));
        return d;
    }

    private JsonObject login(Map<String, String> p) {
        String type = p.get("type"), loginId = p.get("login_id");
        if (!("google".equals(type) || "facebook".equals(type)) || loginId == null || loginId.trim().isEmpty()) {
            return fail("Sign in with Google or Facebook first");
        }
        User u = null;
        for (User each : users) if (each.type.equals(type) && each.loginId.equals(loginId)) u = each;
        if (u == null) {
            u = new User();
            u.id = String.valueOf(users.size() + 1);
            u.type = type;
            u.loginId = loginId;
            u.token = UUID.randomUUID().toString().replace("-", "");
            do u.uniqueId = "EQ" + (100000 + random.nextInt(900000)); while (find("unique", u.uniqueId) != null);
            do u.code = randomCode(); while (find("code", u.code) != null);
            users.add(u);
        }
        if (p.get("name") != null) u.name = p.get("name");
        if (p.get("email") != null) u.email = p.get("email");
        JsonObject d = new JsonObject();
        d.addProperty("token", u.token);
        d.addProperty("id", u.id);
        d.addProperty("unique_id", u.uniqueId);
        d.addProperty("refrell_code", u.code);
        d.addProperty("user_name", u.name);
        d.addProperty("email_id", u.email);
        return ok("Login successful", d);
    }

    private JsonObject downLine(String status, String userId) {
        User of = "0".equals(status) ? find("id", userId) : "1".equals(status) ? find("unique", userId) : null;
        if (of == null) return fail("User not found");
        JsonArray members = new JsonArray();
        for (User m : users) {
            if (!of.id.equals(m.referredBy)) continue;
            int joining = 0;
            for (User n : users) if (m.id.equals(n.referredBy)) joining++;
            JsonObject o = new JsonObject();
            o.addProperty("unique_id", m.uniqueId);
            o.addProperty("user_name", m.name);
            o.addProperty("mobile_no", m.mobile);
            o.addProperty("total_joining", String.valueOf(joining));
            members.add(o);
        }
        return members.size() == 0 ? fail("No team members yet") : ok("Success", members);
    }

    private JsonObject verifyReferral(User u, String code) {
        User owner = code == null ? null : find("code", code.trim());
        if (owner == null) return fail("Invalid referral code");
        if (owner == u) return fail("You cannot use your own referral code");
        if (u.referredBy != null) return fail("A referral code is already applied");
        u.referredBy = owner.id;
        return ok("Referral code applied", null);
    }

    /** Today's targets and counts of this user; the counts never pass the targets. */
    private JsonObject report(User u) {
        JsonObject targets = seed.getAsJsonObject("targets"), d = new JsonObject();
        d.add("imp_sec", seed.get("impression_sec"));
        d.add("imp", targets.get("imp"));
        d.addProperty("complete_imp", String.valueOf(count(u, "impression")));
        d.add("click", targets.get("click"));
        d.addProperty("complete_click", String.valueOf(count(u, "click")));
        d.add("download", targets.get("download"));
        d.addProperty("complete_download", String.valueOf(count(u, "download")));
        return d;
    }

    private JsonObject taskReport(User u, String task, String type) {
        // Counts are per user and day; the task id (any, "0" from the Start Task card) is not checked.
        String target = "impression".equals(type) ? "imp" : "click".equals(type) || "download".equals(type) ? type : null;
        if (target == null) return fail("Unknown report type");
        if (count(u, type) >= seed.getAsJsonObject("targets").get(target).getAsInt()) {
            return answer(false, "400", "Today's " + type + " target is complete", report(u));
        }
        u.counts.put(today() + "|" + type, count(u, type) + 1);
        u.income = u.income.add(rate(type));
        return ok("The " + type + " is counted", report(u));
    }

    private JsonObject extraTaskReward(User u, String task) {
        if (task == null || !has(seed.getAsJsonArray("extra_tasks"), task)) return fail("Unknown task");
        if (!u.rewards.add(today() + "|" + task)) return fail("You have already done this task today");
        u.income = u.income.add(rate("extra"));
        JsonObject d = new JsonObject();
        d.addProperty("income", money(rate("extra")));
        return ok("You earned " + money(rate("extra")), d);
    }

    private JsonObject walletCreate(User u, String walletType, String mobile, String amount) {
        if (!"2".equals(walletType)) return fail("Unknown wallet type");
        if (mobile == null || mobile.trim().isEmpty()) return fail("Enter a mobile number");
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim());
        } catch (RuntimeException e) {
            return fail("Enter a valid amount");
        }
        if (value.signum() <= 0) return fail("Enter a valid amount");
        if (value.compareTo(balance(u)) > 0) return fail("Insufficient balance");
        JsonObject w = new JsonObject();
        w.addProperty("wallet_name", "Paytm");
        w.addProperty("mobile_no", mobile.trim());
        w.addProperty("amount", money(value));
        w.addProperty("status", "0");
        w.addProperty("date", today());
        u.wallets.add(0, w);
        return ok("Your request has been sent", null);
    }

    private JsonObject helpSend(User u, String subject, String message) {
        if (subject == null || subject.trim().isEmpty()) return fail("Enter a subject");
        if (message == null || message.trim().isEmpty()) return fail("Enter a message");
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(++ticketIds));
        t.addProperty("subject", subject.trim());
        t.addProperty("message", message.trim());
        t.addProperty("date", today());
        t.addProperty("status", "0");
        u.tickets.add(0, t);
        return ok("Your question has been sent", null);
    }

    private Reply file(String name) throws IOException {
        Path file = files.resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(files) || !Files.isRegularFile(file)) {
            return new Reply("404 Not Found", "text/plain", new byte[0]);
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.matches("jpe?g") ? "image/jpeg" : ext.equals("gif") ? "image/gif"
                : ext.equals("mp4") ? "video/mp4" : ext.equals("json") ? "application/json" : "application/octet-stream";
        return new Reply("200 OK", type, Files.readAllBytes(file));
    }

    private User byToken(String token) {
        for (User u : users) if (u.token.equals(token)) return u;
        return null;
    }

    /** The user whose id, unique_id or referral code ("id", "unique", "code") is value. */
    private User find(String what, String value) {
        for (User u : users) {
            String key = what.equals("id") ? u.id : what.equals("unique") ? u.uniqueId : u.code;
            if (key.equals(value)) return u;
        }
        return null;
    }

    private String randomCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(letters.charAt(random.nextInt(letters.length())));
        return code.toString();
    }

    private static boolean has(JsonArray items, String id) {
        for (JsonElement item : items) if (item.getAsJsonObject().get("id").getAsString().equals(id)) return true;
        return false;
    }

    private int count(User u, String type) {
        Integer n = u.counts.get(today() + "|" + type);
        return n == null ? 0 : n;
    }

    private BigDecimal rate(String type) {
        return seed.getAsJsonObject("rates").get(type).getAsBigDecimal();
    }

    private static BigDecimal expense(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject w : u.wallets) sum = sum.add(w.get("amount").getAsBigDecimal());
        return sum;
    }

    private static BigDecimal balance(User u) {
        return u.income.subtract(expense(u));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    private static JsonObject list(List<JsonObject> items, String emptyMessage) {
        JsonArray data = new JsonArray();
        for (JsonObject item : items) data.add(item);
        return items.isEmpty() ? fail(emptyMessage) : ok("Success", data);
    }

    private static JsonObject ok(String message, JsonElement data) {
        return answer(true, "200", message, data);
    }

    private static JsonObject fail(String message) {
        return answer(false, "400", message, null);
    }

    private static JsonObject answer(boolean flag, String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag ? "true" : "false");
        o.addProperty("message", message);
        o.addProperty("code", code);
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    /** One line of the request head, without its line end ("" at the end of the stream). */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0 && b != '\n'; ) if (b != '\r') bytes.write(b);
        return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** Decodes an application/x-www-form-urlencoded UTF-8 body. */
    private static Map<String, String> form(byte[] body) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return params;
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }
}
