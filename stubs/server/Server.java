// Stand-in for the app's backend, which cannot be had: a small in-memory HTTP server on a loopback
// port that answers the app's endpoints the way the app reads them, doing the real work (a write
// changes what later reads return). It also takes the Aliyun OSS PutObject and the image uploads,
// and serves the stored files back. Run alone: java -cp <classes and gson> server.Server [port]
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {
    /** One endpoint: takes the call, returns the reply object (turned into JSON). */
    public interface Handler {
        Object handle(Call call);
    }

    /** An app-level answer other than success, sent as HTTP 200 with this code and msg. */
    public static class Reply extends RuntimeException {
        final int code;

        public Reply(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form params (or multipart parts) and the user its token names. */
    public class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<byte[]>> files = new HashMap<>();
        final String token;

        Call(String token) {
            this.token = token;
        }

        /** A form param, or "" when it was not sent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public boolean has(String name) {
            return params.containsKey(name);
        }

        /** The caller, or null for a guest. */
        public Store.User user() {
            Long id = token == null ? null : store.tokens.get(token);
            return id == null ? null : store.users.get(id);
        }

        /** The caller; a missing or unknown token answers 700. */
        public Store.User me() {
            Store.User user = user();
            if (user == null) {
                throw new Reply(700, "登录已过期，请重新登录");
            }
            return user;
        }
    }

    public final Store store = new Store();
    /** The operator's steps that no endpoint does (approvals, campaign rewards, version, notifications). */
    public final Operator operator = new Operator(this);
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;
    private String url;

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server listening at " + server.url());
    }

    /** Starts a server on a loopback port (0 picks a free one). */
    public static Server start(int port) throws IOException {
        Server server = new Server();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "server");
            thread.setDaemon(true);
            return thread;
        }));
        server.http.start();
        server.url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.http.getAddress().getPort() + "/";
        server.seed();
        UserApi.register(server);
        NoteApi.register(server);
        SocialApi.register(server);
        SearchApi.register(server);
        TradeApi.register(server);
        MessageApi.register(server);
        return server;
    }

    /** The seed file's shape: topic titles, and campaigns with the class-path name of their image. */
    private static class Seed {
        List<String> topics = new ArrayList<>();
        List<Campaign> activities = new ArrayList<>();

        static class Campaign {
            String title;
            String image;
        }
    }

    /** Loads the reference data the app cannot create (topics, campaigns) from seed.json beside this class. */
    private void seed() throws IOException {
        Seed seed;
        try (InputStream in = Server.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path beside server.Server");
            }
            seed = gson.fromJson(new String(readAll(in), StandardCharsets.UTF_8), Seed.class);
        }
        synchronized (store) {
            for (String title : seed.topics) {
                Store.Topic topic = new Store.Topic();
                topic.id = store.nextId();
                topic.title = title;
                store.topics.put(topic.id, topic);
            }
            for (Seed.Campaign campaign : seed.activities) {
                Store.Activity activity = new Store.Activity();
                activity.id = store.nextId();
                activity.title = campaign.title;
                try (InputStream in = Server.class.getResourceAsStream(campaign.image)) {
                    if (in == null) {
                        throw new IllegalStateException(campaign.image + " is not on the class path beside server.Server");
                    }
                    activity.activityImg = save("activity/" + activity.id + "/" + campaign.image, readAll(in));
                }
                store.activities.put(activity.id, activity);
            }
        }
    }

    /** The server's base URL, ending in "/". */
    public String url() {
        return url;
    }

    /** Where stored files are served: the URL of a file is this plus its key. */
    public String files() {
        return url + "files/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds an endpoint at a path under the root, e.g. "app/api/code/register". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Stores bytes under a key and returns their URL. */
    public String save(String key, byte[] bytes) {
        store.files.put(key, bytes);
        return files() + key;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().substring(1);
            byte[] body = readAll(exchange.getRequestBody());
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.startsWith("files/")) {
                byte[] bytes = store.files.get(decode(path.substring(6)));
                send(exchange, bytes == null ? 404 : 200, type(path), bytes == null ? new byte[0] : bytes);
            } else if (method.equals("PUT")) {
                putObject(exchange, decode(path), body);
            } else {
                Handler handler = routes.get(path);
                if (handler == null) {
                    send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Call call = new Call(exchange.getRequestHeaders().getFirst("Authorization"));
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    multipart(call, type, body);
                } else {
                    form(call.params, new String(body, StandardCharsets.UTF_8));
                }
                Object reply;
                synchronized (store) {
                    try {
                        reply = handler.handle(call);
                    } catch (Reply e) {
                        reply = Json.map("code", e.code, "msg", e.getMessage());
                    }
                }
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Aliyun OSS PutObject, path style (/bucket/key) as the SDK sends it to an IP endpoint, or virtual-host style (/key). */
    private void putObject(HttpExchange exchange, String path, byte[] body) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String key = host != null && Character.isLetter(host.charAt(0)) && host.contains(".") ? path : path.substring(path.indexOf('/') + 1);
        save(key, body);
        try {
            StringBuilder etag = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                etag.append(String.format("%02X", b));
            }
            exchange.getResponseHeaders().add("ETag", "\"" + etag + "\"");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        exchange.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
        send(exchange, 200, "application/xml", new byte[0]);
    }

    private static void form(Map<String, String> params, String body) {
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    /** Splits a multipart body into its text fields and its files. */
    private static void multipart(Call call, String type, byte[] body) {
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headers.replaceAll("(?s).*?;\\s*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                call.files.computeIfAbsent(name, k -> new ArrayList<>()).add(content);
                call.params.put(name + ".filename", headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                call.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static String type(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".mp4")) {
            return "video/mp4";
        } else if (lower.endsWith(".mp3") || lower.endsWith(".amr") || lower.endsWith(".m4a")) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
