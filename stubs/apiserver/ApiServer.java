// Stand-in for the app's API server (ApiConstants.apiUrl, a placeholder host): serves every endpoint the app calls from api-data.json.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.io.IOUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;

/**
 * Listens on 127.0.0.1. Every "{host}" in the data file becomes this server's own address, so each URL it
 * hands out (images, pages, the update file) points back here.
 * Start: {@code mvn -q compile exec:java -Dexec.mainClass=apiserver.ApiServer} (port 8080; main(args[0]) takes another, 0 = any free).
 */
public final class ApiServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new Gson();

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String text = IOUtils.toString(ApiServer.class.getResourceAsStream("api-data.json"), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{host}", "http://127.0.0.1:" + server.getAddress().getPort())).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    /** The host root, e.g. http://127.0.0.1:8080/ (the app's /users calls resolve here). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The API root the app takes from the system property wool.api.url. */
    public String apiUrl() {
        return baseUrl() + "api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in serving at " + s.apiUrl() + " (run the app with -Dwool.api.url=" + s.apiUrl() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        HttpUrl q = HttpUrl.get(baseUrl()).resolve(ex.getRequestURI().toString());
        try {
            if (path.equals("/api/sort")) {
                page(ex, list("sorts"), q, null);
            } else if (path.equals("/api/activityBanner")) {
                page(ex, list("banners"), q, null);
            } else if (path.equals("/api/activitySquare")) {
                page(ex, list("squares"), q, null);
            } else if (path.equals("/api/activity")) {
                page(ex, list("activities"), q, q.queryParameter("activitySortId"));
            } else if (path.equals("/api/app-update/latest")) {
                JsonObject latest = null;
                for (JsonObject u : list("updates")) {
                    if (u.get("channel").getAsString().equals(q.queryParameter("channel"))
                            && (latest == null || u.get("code").getAsInt() > latest.get("code").getAsInt())) {
                        latest = u;
                    }
                }
                if (latest == null) send(ex, 404, "text/plain", "no update for this channel".getBytes(StandardCharsets.UTF_8));
                else json(ex, latest);
            } else if (path.equals("/users")) {
                int since = Integer.parseInt(orDefault(q.queryParameter("since"), "0"));
                int perPage = Integer.parseInt(orDefault(q.queryParameter("per_page"), "30"));
                JsonArray out = new JsonArray();
                for (JsonObject u : list("users")) {
                    if (u.get("id").getAsInt() > since && out.size() < perPage) out.add(u);
                }
                json(ex, out);
            } else if (path.startsWith("/files/") && path.length() > "/files/".length()) {
                String name = path.substring("/files/".length());
                if (name.endsWith(".png")) send(ex, 200, "image/png", png(name.hashCode()));
                else send(ex, 200, "application/vnd.android.package-archive", fileBytes(name));
            } else if (path.startsWith("/pages/")) {
                String page = "<html><head><title>" + path + "</title></head><body>" + path + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Spring-Data style page: filtered by sort id, ordered by each "field,dir" sort parameter, paged by page/size. */
    private void page(HttpExchange ex, List<JsonObject> items, HttpUrl q, String sortId) throws IOException {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : items) {
            if (sortId == null || (o.has("sort") && o.get("sort").isJsonObject()
                    && o.getAsJsonObject("sort").get("id").getAsString().equals(sortId))) {
                rows.add(o);
            }
        }
        Comparator<JsonObject> order = null;
        for (String s : q.queryParameterValues("sort")) {
            String[] p = s.split(",");
            final String field = p[0];
            // A field that is missing or null in both rows compares equal, so an unknown sort
            // field leaves the order unchanged, whereas Spring Data rejects a property the entity
            // lacks.
            Comparator<JsonObject> c = (a, b) -> compare(a.get(field), b.get(field));
            if (p.length > 1 && p[1].equalsIgnoreCase("desc")) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        if (order != null) rows.sort(order);
        // With no size parameter every row comes back on one page, whereas Spring Data falls back
        // to a default size of 20; the body also carries only content and totalElements, without
        // Spring's totalPages, number, size and other page fields.
        int size = Integer.parseInt(orDefault(q.queryParameter("size"), String.valueOf(Math.max(rows.size(), 1))));
        int pageNo = Integer.parseInt(orDefault(q.queryParameter("page"), "0"));
        JsonArray content = new JsonArray();
        for (int i = pageNo * size; i < Math.min(rows.size(), (pageNo + 1) * size); i++) content.add(rows.get(i));
        JsonObject body = new JsonObject();
        body.add("content", content);
        body.addProperty("totalElements", rows.size());
        json(ex, body);
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null || a.isJsonNull() || b.isJsonNull()) return a == null || a.isJsonNull() ? (b == null || b.isJsonNull() ? 0 : -1) : 1;
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber()) return Double.compare(a.getAsDouble(), b.getAsDouble());
        if (a.isJsonPrimitive()) return a.getAsString().compareTo(b.getAsString());
        return compare(a.getAsJsonObject().get("id"), b.getAsJsonObject().get("id"));
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String orDefault(String v, String def) {
        return v == null || v.isEmpty() ? def : v;
    }

    /** The update file: bytes derived from its name, so each version's file differs. */
    private static byte[] fileBytes(String name) {
        byte[] seed = name.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[32 * 1024];
        for (int i = 0; i < out.length; i++) out[i] = seed[i % seed.length];
        return out;
    }

    /** A 64x64 solid PNG in a colour taken from the file name, so each image shows and differs. */
    private static byte[] png(int colour) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, colour);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
