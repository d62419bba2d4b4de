package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the news backend that BackendApi calls: an HTTP server on 127.0.0.1, port from the
 * system property "news.backend.port", answering the POST endpoints under api/v1/ with JSON shaped
 * as the app's response classes. Its answers come from what it was given (each country's source
 * lists and headlines) and from the request: user-initiate issues a user id and auth code to a
 * client with the right client auth code, every other call must carry credentials it issued (else
 * 401), and headlines are filtered by country, source ids, content type and content age.
 */
public final class NewsBackendServer {
    public static final String PORT = "news.backend.port";
    private static final String[] LISTS = {"localSources", "nonAdSenseLocalSources", "internationalSources", "publishers", "weather", "events"};

    private final Gson gson = new Gson();
    private final String clientAuthCode;
    private final HttpServer server;
    private final Map<String, JsonObject> countries = new HashMap<>();
    private final Map<String, List<JsonObject>> headlines = new HashMap<>();
    private final Map<String, String> users = new HashMap<>();
    private int requests;

    /**
     * Starts listening; user-initiate is granted to clients that send this client auth code.
     */
    public NewsBackendServer(String clientAuthCode) throws IOException {
        this.clientAuthCode = clientAuthCode;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(System.getProperty(PORT))), 0);
        this.server.createContext("/api/v1/", this::handle);
        this.server.start();
    }

    public void stop() {
        this.server.stop(0);
    }

    /**
     * Adds an item to one of the country's lists in the sources answer: localSources,
     * nonAdSenseLocalSources (source ids), internationalSources, publishers, weather or events.
     */
    public synchronized void add(String countryId, String list, Object item) {
        country(countryId).getAsJsonArray(list).add(this.gson.toJsonTree(item));
    }

    /**
     * Sets a single field of the country's answers: contact or databaseVersion.
     */
    public synchronized void set(String countryId, String field, Object value) {
        country(countryId).add(field, this.gson.toJsonTree(value));
    }

    /**
     * Adds a headline of the country; its sourceId, contentType and localDate (publication time in
     * milliseconds) decide which requests it answers.
     */
    public synchronized void addHeadline(String countryId, Object headline) {
        this.headlines.computeIfAbsent(countryId, id -> new ArrayList<>()).add(this.gson.toJsonTree(headline).getAsJsonObject());
    }

    /**
     * The number of requests received so far.
     */
    public synchronized int requestCount() {
        return this.requests;
    }

    private JsonObject country(String countryId) {
        return this.countries.computeIfAbsent(countryId, id -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("databaseVersion", 0);
            for (String list : LISTS) {
                answer.add(list, new JsonArray());
            }
            answer.addProperty("contact", "");
            return answer;
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        JsonObject body = this.gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String[] path = exchange.getRequestURI().getPath().substring("/api/v1/".length()).split("/");
        String json;
        synchronized (this) {
            this.requests++;
            JsonObject answer = answer(path.length > 1 ? path[0] : null, path[path.length - 1], query(exchange.getRequestURI().getRawQuery()), body);
            json = answer == null ? null : this.gson.toJson(answer);
        }
        if (json == null) {
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
            return;
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The answer to one call, or null to refuse it: bad credentials or an unknown endpoint.
     */
    private JsonObject answer(String countryId, String endpoint, Map<String, List<String>> query, JsonObject body) {
        JsonObject answer = new JsonObject();
        if (endpoint.equals("user-initiate")) {
            if (!this.clientAuthCode.equals(text(body, "clientAuthCode"))) {
                return null;
            }
            String userId = UUID.randomUUID().toString();
            String userAuthCode = UUID.randomUUID().toString();
            this.users.put(userId, userAuthCode);
            answer.addProperty("userId", userId);
            answer.addProperty("userAuthCode", userAuthCode);
            return answer;
        }
        String userAuthCode = this.users.get(text(body, "userId"));
        if (!this.clientAuthCode.equals(text(body, "clientAuthCode")) || userAuthCode == null || !userAuthCode.equals(text(body, "userAuthCode"))) {
            return null;
        }
        switch (endpoint) {
            case "user-delete":
                answer.addProperty("deleted", this.users.remove(text(body, "userId")) != null);
                return answer;
            case "sources":
                return country(countryId);
            case "sources-non-adsense":
                answer.add("nonAdSenseLocalSources", country(countryId).get("nonAdSenseLocalSources"));
                return answer;
            case "source-headlines":
                return headlines(countryId, query, "source_id", null, "localSources");
            case "local-headlines":
                return headlines(countryId, query, "sources_ids", query.get("content_type").get(0), "localSources");
            case "inter-headlines":
                return headlines(countryId, query, "sources_ids", query.get("content_type").get(0), "internationalSources");
            case "mixed-headlines":
                return headlines(countryId, query, "sources_ids", query.get("content_type").get(0), "localSources", "internationalSources");
            default:
                return null;
        }
    }

    /**
     * The headlines of the requested sources among the country's lists, of the content type when
     * one is given, published within the content age.
     */
    private JsonObject headlines(String countryId, Map<String, List<String>> query, String sourcesParameter, String contentType, String... lists) {
        Set<String> sourceIds = new HashSet<>();
        for (String list : lists) {
            for (JsonElement source : country(countryId).getAsJsonArray(list)) {
                sourceIds.add(text(source.getAsJsonObject(), "id"));
            }
        }
        sourceIds.retainAll(query.getOrDefault(sourcesParameter, List.of()));
        long since = System.currentTimeMillis() - Long.parseLong(query.get("content_age").get(0));
        JsonArray found = new JsonArray();
        for (JsonObject headline : this.headlines.getOrDefault(countryId, List.of())) {
            if (sourceIds.contains(text(headline, "sourceId"))
                    && (contentType == null || contentType.equals(text(headline, "contentType")))
                    && headline.get("localDate").getAsLong() >= since) {
                found.add(headline);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("databaseVersion", country(countryId).get("databaseVersion"));
        answer.add("headlines", found);
        return answer;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                values.computeIfAbsent(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), name -> new ArrayList<>())
                        .add(parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }
}
