// Stand-in for the broadcaster's mobile API, which cannot be reached here.
// It serves the app's requests from a JSON data file over HTTPS, using the
// certificate the app trusts (assets/rbaco.crt; its key is in stubs/api/localhost.p12).
// Every answer is computed from the data file; "{base}" in the data becomes url().
package broadcaster;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiServer {
    private static final String[] ARTICLE = {"article_ID", "title", "briefing", "body", "photo",
            "photo_resized", "bitmap", "tags", "lang", "views", "added_date", "updated_date",
            "iframe_source", "img_sources", "img_titles"};
    private static final String[] RADIO = {"radio_ID", "name", "url", "description", "frequency",
            "color", "photo", "added_date"};
    private static final String[] PODCAST = {"radio_ID", "podcast_ID", "category_ID", "title", "url", "added_date"};
    private static final String[] STAFF = {"radio_ID", "staff_ID", "fullname", "title", "photo", "added_date"};
    private static final String[] VIDEO = {"video_ID", "category_ID", "title", "url", "photo", "added_date"};
    private static final Set<String> ENDPOINTS = Set.of("/mobile-api-news.php", "/mobile-api-radios.php",
            "/mobile-api-tv.php", "/mobile-api-notifs.php");
    private static final Path IMAGES = Path.of("stubs/api/img");

    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<String> tokens = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final JSONObject data;

    private ApiServer(String dataFile) throws Exception {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        data = new JSONObject(Files.readString(Path.of(dataFile)).replace("{base}", url()));
    }

    /** Starts the stand-in on a free port of localhost, serving the given data file. */
    public static ApiServer start(String dataFile) throws Exception {
        ApiServer api = new ApiServer(dataFile);
        api.server.start();
        return api;
    }

    /** The base address, "https://localhost:PORT", without a trailing slash. */
    public String url() {
        return "https://localhost:" + server.getAddress().getPort();
    }

    /** The tokens sent with request=logToken, in order. */
    public List<String> loggedTokens() {
        return List.copyOf(tokens);
    }

    /** The path and query of every request received, in order. */
    public List<String> requests() {
        return List.copyOf(requests);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        Path keyStore = Path.of(System.getProperty("api.keystore", "stubs/api/localhost.p12"));
        try (InputStream in = Files.newInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(managers.getKeyManagers(), null, null);
        return ssl;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            requests.add(exchange.getRequestURI().toString());
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                Path file = IMAGES.resolve(path.substring(5)).normalize();
                boolean found = IMAGES.equals(file.getParent()) && Files.isRegularFile(file);
                send(exchange, found ? 200 : 404, "image/png", found ? Files.readAllBytes(file) : new byte[0]);
                return;
            }
            if (!ENDPOINTS.contains(path)) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            JSONObject answer = answer(path, query(exchange.getRequestURI().getRawQuery()));
            String body = answer == null ? "[]" : answer.toString();
            send(exchange, 200, "application/json; charset=utf-8", body.getBytes(UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The answer to one API request, or null for a request the API does not know (sent as "[]"). */
    private JSONObject answer(String path, Map<String, String> query) throws JSONException {
        String request = query.getOrDefault("request", "");
        JSONObject tv = data.has("tv") ? data.getJSONObject("tv") : new JSONObject();
        if (path.equals("/mobile-api-news.php") && !request.isEmpty()) {
            long newerThan = date(query.get("loadNewFrom"), Long.MIN_VALUE);
            long olderThan = date(query.get("loadOldFrom"), Long.MAX_VALUE);
            return new JSONObject().put(request, rows("articles", ARTICLE, true, row -> contains(
                    row.optJSONArray("categories"), request) && added(row) > newerThan && added(row) < olderThan));
        }
        switch (path + "?" + request) {
            case "/mobile-api-radios.php?Radios":
                return new JSONObject().put(request, rows("radios", RADIO, false, row -> true));
            case "/mobile-api-radios.php?Podcasts":
                String radio = query.get("radio_id");
                return new JSONObject().put(request, rows("podcasts", PODCAST, false,
                        row -> row.optString("radio_ID").equals(radio)));
            case "/mobile-api-radios.php?RadioStaff":
                return new JSONObject().put(request, rows("staff", STAFF, false, row -> true));
            case "/mobile-api-tv.php?getTVLinks":
                return new JSONObject().put("tv_rtv", tv.optString("tv_rtv")).put("tv_kc2", tv.optString("tv_kc2"));
            case "/mobile-api-tv.php?Videos":
                JSONArray videos = rows("videos", VIDEO, true, row -> true);
                for (int i = 0; i < videos.length(); i++) {
                    videos.getJSONObject(i).put("rtv_link", tv.optString("tv_rtv"))
                            .put("kc2_link", tv.optString("tv_kc2"))
                            .put("kc2_description", tv.optString("kc2_description"));
                }
                return new JSONObject().put(request, videos);
            case "/mobile-api-notifs.php?logToken":
                String token = query.get("token");
                if (token == null) {
                    return null;
                }
                tokens.add(token);
                return new JSONObject().put(request, new JSONArray().put(new JSONObject().put("string", token)));
            default:
                return null;
        }
    }

    /** The rows of one data section that pass the filter, with just the given fields, as strings. */
    private JSONArray rows(String section, String[] fields, boolean newestFirst, Predicate<JSONObject> filter)
            throws JSONException {
        List<JSONObject> kept = new ArrayList<>();
        JSONArray all = data.has(section) ? data.getJSONArray(section) : new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (filter.test(all.getJSONObject(i))) {
                kept.add(all.getJSONObject(i));
            }
        }
        if (newestFirst) {
            kept.sort(Comparator.comparingLong(ApiServer::added).reversed());
        }
        JSONArray answer = new JSONArray();
        for (JSONObject row : kept) {
            JSONObject out = new JSONObject();
            for (String field : fields) {
                out.put(field, row.optString(field, ""));
            }
            answer.put(out);
        }
        return answer;
    }

    private static long added(JSONObject row) {
        return date(row.optString("added_date"), 0);
    }

    private static boolean contains(JSONArray list, String value) {
        for (int i = 0; list != null && i < list.length(); i++) {
            if (list.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static long date(String value, long absent) {
        return value == null || value.isBlank() || value.equals("null") ? absent : Long.parseLong(value.trim());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }
}
