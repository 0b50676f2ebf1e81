// Stand-in for the app's backend (www.app-backend.example, www.vocab-sync.example, www.service.example), its geo-IP
// lookup (api.ipdata.co) and profile pictures (graph.facebook.com): HTTPS on 127.0.0.1:443, state kept in memory.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    private static final Set<String> KEYS = new HashSet<>(Arrays.asList("email_id", "password", "source", "first_name",
            "last_name", "full_name", "mobile_number", "photo_url", "payment_ask", "payment_source", "country_code",
            "app_version", "app_name", "event_type", "event_value", "is_email_verified", "otp", "new_password",
            "current_password", "sender_email_id", "sender_full_name", "subject", "message", "type",
            "payment_method_nonce", "is_coupon_validated", "coupon_code", "bookmark", "bookmarks", "progress",
            "progresses", "word_edit", "word_id"));
    private static final Pattern MARKS = Pattern.compile(
            "www\\.app-backend\\.example/api/mobile/app_(bookmark)s/(\\w+)|www\\.vocab-sync\\.example/api/mobile/app_(progress)es/(\\w+)");
    private static final DateTimeFormatter TRIAL_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("America/New_York"));
    private static final int TRIAL_DAYS = 7;
    private static final String TERMS = "<html><body><h1>Terms of use</h1><p>GRE Cloud is offered as is, for personal"
            + " study. Your account data is used only to run the app.</p></body></html>";

    /** Whether a card transaction or Paytm charge (its request params) is paid: never, unless a test sets it. */
    public static volatile Predicate<Map<String, String>> billingPaid = params -> false;
    /** The server's clock for trials and update times; a test may move it. */
    public static volatile Clock clock = Clock.systemUTC();

    private static BackendServer instance;

    private final Properties appParams = load("app_params.properties");
    private final Properties coupons = load("coupons.properties");
    private final Properties countries = load("countries.properties");
    private final byte[] picture;
    private final Random random = new Random();
    private final Map<String, Map<String, String>> accounts = new HashMap<>();
    private final Map<String, Map<Integer, Map<String, Object>>> bookmarks = new HashMap<>();
    private final Map<String, Map<Integer, Map<String, Object>>> progresses = new HashMap<>();
    private final Map<String, Map<Integer, JsonObject>> wordEdits = new HashMap<>();
    /** Payment orders and attempts so far, numbering the next one. */
    private int payments;

    private BackendServer() throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 32 * 32; i++) image.setRGB(i % 32, i / 32, 0x3F51B5);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        picture = png.toByteArray();
    }

    /** Serves on 127.0.0.1:443 once per JVM; null if the port is taken (e.g. by another class loader's copy). */
    public static synchronized BackendServer start() {
        if (instance != null) return instance;
        try {
            BackendServer backend = new BackendServer();
            char[] pass = System.getProperty("stub.pass", "changeit").toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-keystore.p12"))) {
                keyStore.load(in, pass);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
            keys.init(keyStore, pass);
            // the first provider's TLS: under Robolectric that is Conscrypt, with which the JDK's own TLS cannot start
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", backend::handle);
            server.start();
            return instance = backend;
        } catch (BindException e) {
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start() != null ? "Backend stand-in serving on 127.0.0.1:443" : "Port 443 is already taken");
    }

    private static Properties load(String name) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.data", "stubs/data"), name))) {
            properties.load(reader);
        }
        return properties;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "")
                .toLowerCase(Locale.ROOT);
        String path = exchange.getRequestURI().getPath();
        String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
        Object reply;
        try (InputStream in = exchange.getRequestBody()) {
            // Every picture path gets the same 32x32 PNG with status 200, whereas the Graph API
            // picture edge by default redirects to that user's own photo.
            if (host.equals("graph.facebook.com") && path.endsWith("/picture")
                    || host.matches("www\\.(app-backend|vocab-sync|service)\\.example") && path.startsWith("/photo/")) {
                send(exchange, 200, "image/png", picture);
                return;
            }
            if ((host + path).equals("www.app-backend.example/terms")) {
                send(exchange, 200, "text/html; charset=utf-8", TERMS.getBytes(StandardCharsets.UTF_8));
                return;
            }
            reply = answer(host + path, parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)), caller);
        } catch (Exception e) {
            reply = fail("Server error: " + e);
        }
        send(exchange, reply != null ? 200 : 404, "application/json; charset=utf-8",
                new Gson().toJson(reply != null ? reply : fail("Unknown endpoint " + host + path))
                        .getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The app sends key=value&... unencoded: a piece starts a new param only if its key is one the app sends. */
    private static Map<String, String> parse(String body) {
        Map<String, String> params = new HashMap<>();
        String key = null;
        for (String piece : body.split("&", -1)) {
            int eq = piece.indexOf('=');
            String name = eq < 0 ? null : piece.substring(0, eq);
            if (name != null && (key == null || KEYS.contains(name) || name.matches("[A-Z_]+"))) {
                params.put(key = name, piece.substring(eq + 1));
            } else if (key != null) {
                params.put(key, params.get(key) + "&" + piece);
            }
        }
        params.values().removeIf("null"::equals);
        for (String name : new String[] {"password", "new_password", "current_password"}) {
            params.computeIfPresent(name, (k, v) -> v.replaceAll("[\r\n]", ""));
        }
        return params;
    }

    private Object answer(String route, Map<String, String> p, String caller) {
        String email = p.get("email_id");
        Map<String, String> account = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        Matcher marks = MARKS.matcher(route);
        if (marks.matches()) {
            return marks.group(1) != null
                    ? marks(bookmarks, "bookmark", "bookmarks", marks.group(2), email, p)
                    : marks(progresses, "progress", "progresses", marks.group(4), email, p);
        }
        switch (route) {
            case "api.ipdata.co/":
                // Only country_code comes back, looked up by caller address in
                // countries.properties, and no api-key is checked, whereas ipdata geolocates the
                // address, returns many more fields and requires a key.
                String country = countries.getProperty(caller);
                return country != null ? reply("country_code", country) : fail("Unknown address " + caller);
            case "www.app-backend.example/api/mobile/app_params":
                Map<String, Object> params = reply("status", "success");
                for (String name : appParams.stringPropertyNames()) {
                    if (!name.contains(".")) params.put(name, param(p.get("country_code"), name));
                }
                params.put("is_trial_started", String.valueOf(account != null));
                params.put("is_trial_ended", String.valueOf(account != null && trialEnded(account)));
                return params;
            case "www.app-backend.example/stats":
                Set<Integer> words = new HashSet<>();
                int active = 0;
                for (Map<Integer, Map<String, Object>> mine : bookmarks.values()) {
                    words.addAll(mine.keySet());
                    for (Map<String, Object> row : mine.values()) if ((Boolean) row.get("active")) active++;
                }
                progresses.values().forEach(mine -> words.addAll(mine.keySet()));
                wordEdits.values().forEach(mine -> words.addAll(mine.keySet()));
                return reply("userTotal", accounts.size(), "wordsTotal", words.size(), "bookmarksTotal", active);
            case "www.app-backend.example/api/mobile/app_events":
                System.out.println("[backend] app event " + p.get("event_type") + " " + p.get("event_value")
                        + " from " + email);
                return reply("status", "success");
            case "www.app-backend.example/api/mobile/android/get_login_user":
                if (account == null || "ANDROID_NATIVE".equals(p.get("source"))
                        && !Objects.equals(account.get("password"), p.get("password"))) {
                    return fail("Invalid email or password.");
                }
                Map<String, Object> user = new HashMap<>(account);
                user.remove("password");
                user.remove("coupon_amount");
                user.remove("email_verification_code");
                user.put("ap_currency_symbol", param(account.get("country_code_from_api"), "ap_currency_symbol"));
                user.put("ap_amount", param(account.get("country_code_from_api"), "ap_amount"));
                user.put("is_trial_ended", String.valueOf(trialEnded(account)));
                user.put("status", "success");
                user.put("message", "Signed in.");
                return user;
            case "www.app-backend.example/api/mobile/android/create_user":
                if (email == null) return fail("Please enter a valid email address.");
                if (account != null) return fail("An account with this email already exists.");
                account = new HashMap<>();
                for (String name : new String[] {"email_id", "first_name", "last_name", "full_name", "mobile_number",
                        "password", "photo_url", "source"}) {
                    if (p.containsKey(name)) account.put(name, p.get(name));
                }
                account.put("country_code_from_api", p.getOrDefault("country_code", countries.getProperty(caller)));
                Instant now = clock.instant();
                account.put("trial_start_date", TRIAL_FORMAT.format(now));
                account.put("trial_end_date", TRIAL_FORMAT.format(now.plus(TRIAL_DAYS, ChronoUnit.DAYS)));
                account.put("trial_type", TRIAL_DAYS + "_DAYS");
                account.put("is_email_verified", String.valueOf(!"ANDROID_NATIVE".equals(p.get("source"))));
                account.put("charge_id", "");
                accounts.put(email.toLowerCase(Locale.ROOT), account);
                mailOtp(account);
                return reply("status", "success", "message", "Account created.");
            case "www.app-backend.example/api/mobile/android/resend_verification_email":
                if (account == null) return fail("No account found for this email.");
                mailOtp(account);
                return reply("status", "success", "message", "OTP sent.");
            case "www.app-backend.example/api/mobile/android/update_email_verification":
                if (account == null) return fail("No account found for this email.");
                if (!Objects.equals(account.get("email_verification_code"), p.get("otp"))) {
                    return fail("Incorrect OTP. Please try again.");
                }
                account.remove("email_verification_code");
                account.put("is_email_verified", String.valueOf(Boolean.parseBoolean(p.get("is_email_verified"))));
                return reply("status", "success");
            case "www.service.example/api/mobile/forgot_password":
                if (account == null) return fail("No account found for this email.");
                if (!Objects.equals(account.get("email_verification_code"), p.get("otp"))) return fail("Invalid OTP.");
                account.remove("email_verification_code");
                account.put("password", p.get("new_password"));
                return reply("status", "success", "message", "Password reset.");
            case "www.service.example/api/mobile/change_password":
                if (account == null || !Objects.equals(account.get("password"), p.get("current_password"))) {
                    return fail("Current password is incorrect.");
                }
                account.put("password", p.get("new_password"));
                return reply("status", "success", "message", "Password changed.");
            case "www.service.example/api/mobile/message/send":
                System.out.println("[backend] feedback from " + p.get("sender_email_id") + ": "
                        + String.valueOf(p.get("message")).replaceAll("\\s*[\r\n]+\\s*", " "));
                return reply("status", "success", "message", "Message received.");
            case "www.service.example/api/charge/braintree/token":
                if (account == null) return fail("No account found for this email.");
                return reply("status", "success", "client_token", "stub-client-token");
            case "www.service.example/api/charge/braintree/transaction":
                return charge(account, "braintree", p);
            case "www.service.example/api/charge/token":
                if (account == null) return fail("No account found for this email.");
                String cc = account.get("country_code_from_api");
                String amount = "true".equals(p.get("is_coupon_validated")) && account.containsKey("coupon_amount")
                        ? account.get("coupon_amount")
                        : param(cc, "true".equals(param(cc, "ap_on_sale")) ? "ap_sale_amount" : "ap_amount");
                return reply("MID", "STUBMERCHANT", "ORDER_ID", "ORDER" + ++payments, "CUST_ID", email,
                        "CHANNEL_ID", "WAP", "TXN_AMOUNT", amount, "EMAIL", email,
                        "MOBILE_NO", p.get("mobile_number"));
            case "www.service.example/api/mobile/charge/paytm":
                return charge(account, "paytm", p);
            case "www.vocab-sync.example/api/coupon/validate":
                String where = account != null ? account.get("country_code_from_api") : countries.getProperty(caller);
                String code = String.valueOf(p.get("coupon_code"));
                String sale = coupons.getProperty(where + "." + code, coupons.getProperty(code));
                if (sale == null) return fail("Invalid coupon code.");
                if (account != null) account.put("coupon_amount", sale);
                return reply("status", "success", "message", "Coupon applied.", "ap_sale_amount", sale,
                        "ap_currency_symbol", param(where, "ap_currency_symbol"));
            case "www.vocab-sync.example/api/mobile/word_edit/save":
                if (email == null) return fail("No email given.");
                JsonObject edit = JsonParser.parseString(p.get("word_edit")).getAsJsonObject();
                wordEdits.computeIfAbsent(email, k -> new TreeMap<>()).put(edit.get("id").getAsInt(), edit);
                return reply("status", "success");
            case "www.vocab-sync.example/api/mobile/word_edit/revert":
                if (email == null) return fail("No email given.");
                wordEdits.computeIfAbsent(email, k -> new TreeMap<>()).remove(Integer.valueOf(p.get("word_id")));
                return reply("status", "success");
            default:
                return null;
        }
    }

    /** Bookmarks or progress of one user: rows in the sync shape, kept inactive once removed. */
    private Object marks(Map<String, Map<Integer, Map<String, Object>>> store, String one, String all, String action,
            String email, Map<String, String> p) {
        if (email == null) return fail("No email given.");
        Map<Integer, Map<String, Object>> mine = store.computeIfAbsent(email, k -> new TreeMap<>());
        switch (action) {
            case "add":
            case "remove":
                mark(mine, email, JsonParser.parseString(p.get(one)).getAsJsonObject(), action.equals("add"));
                return reply("status", "success");
            case "add_all":
                for (JsonElement item : JsonParser.parseString(p.get(all)).getAsJsonArray()) {
                    mark(mine, email, item.getAsJsonObject(), true);
                }
                return reply("status", "success");
            case "remove_all":
                for (Map<String, Object> row : mine.values()) {
                    row.put("active", false);
                    row.put("updateDt", now());
                }
                return reply("status", "success");
            case "sync":
                Map<String, Object> sync = reply("status", "success");
                sync.put(all, new ArrayList<>(mine.values()));
                return sync;
            default:
                return null;
        }
    }

    private static void mark(Map<Integer, Map<String, Object>> mine, String email, JsonObject item, boolean active) {
        int wordId = item.get("wordId").getAsInt();
        Map<String, Object> row = mine.computeIfAbsent(wordId, id -> reply("id", reply("emailId", email, "wordId", id)));
        row.put("active", active);
        row.put("updateDt", now());
    }

    private Object charge(Map<String, String> account, String kind, Map<String, String> p) {
        boolean paid = account != null && billingPaid.test(p);
        payments++;
        if (!paid) return fail("Payment was not completed.");
        account.put("charge_id", kind + "_" + payments);
        return reply("status", "success", "charge_id", account.get("charge_id"));
    }

    private String param(String country, String name) {
        return appParams.getProperty(country + "." + name, appParams.getProperty(name));
    }

    private static boolean trialEnded(Map<String, String> account) {
        return clock.instant().isAfter(ZonedDateTime.parse(account.get("trial_end_date"), TRIAL_FORMAT).toInstant());
    }

    /** "Emails" the account's pending OTP (a new one if none is pending): prints it; the app never gets it. */
    private void mailOtp(Map<String, String> account) {
        String otp = account.computeIfAbsent("email_verification_code",
                k -> String.format(Locale.US, "%04d", random.nextInt(10000)));
        System.out.println("[backend] OTP for " + account.get("email_id") + ": " + otp);
    }

    private static String now() {
        return clock.instant().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static Map<String, Object> fail(String message) {
        return reply("status", "fail", "message", message);
    }

    private static Map<String, Object> reply(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
