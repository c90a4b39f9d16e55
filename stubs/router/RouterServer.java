/*
 * Stand-in for the Home Base, the family's router, which can't be had here. It does what the app
 * expects of the device on the local network: it answers the app's UDP discovery ping ("ping") with
 * "pong-<its client name>", and serves the router's local HTTP interface (api/homebase/HomeBaseApi:
 * api/version, api/cuuid, api/wifi, api/wifi/scan, api/reboot, api/setting, api/provision,
 * api/firmware), both on 127.0.0.1, from the state it keeps: the networks it can see (and their
 * passwords, which decide whether it can join one), the Wi-Fi credentials and provisioning it was
 * given, its circle id, firmware version and whether it is online. It holds no canned answers.
 *
 * In-process: RouterServer router = RouterServer.start("client name"); ... RouterServer.stop();
 * Point the app at it: app.discovery.PingBroadcast.setTarget(router.discoveryAddress()) and the
 * app's own "SHARED_PREFERENCES_PORT" preference (HomeBaseSettings.port) = router.httpPort().
 */
package router;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RouterServer {

    private static RouterServer running;

    private final String name;
    private final DatagramSocket udp;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();

    /** The networks the router sees: ssid -> {signal, password}. */
    private final Map<String, Object[]> networks = new LinkedHashMap<>();
    private final Map<String, String> provision = new LinkedHashMap<>();
    private final List<String> settings = new ArrayList<>();
    private final List<byte[]> firmwareUploads = new ArrayList<>();
    private String wifiSsid;
    private String wifiPassword;
    private String wifiStatus = "unpaired";
    private boolean online = true;
    private int reboots;
    private String firmware = "1.0.0";
    /** Its own id, which api/cuuid reports until a provisioning gives it a circle id. */
    private final String id = java.util.UUID.randomUUID().toString();
    /** Its serial number, which it has from the start (api/version reports it; the app provisions it with it). */
    private final String serial = "SN" + Long.toHexString(new java.util.Random().nextLong() >>> 16).toUpperCase();

    private RouterServer(String name) throws IOException {
        this.name = name;
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        udp = new DatagramSocket(new InetSocketAddress(loopback, 0));
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
        executor.execute(this::answerPings);
    }

    /** Starts the router (once; later calls return the running one) under the client name the app looks for. */
    public static synchronized RouterServer start(String name) throws IOException {
        if (running == null) {
            running = new RouterServer(name);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.udp.close();
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The running router, or null. */
    public static synchronized RouterServer current() {
        return running;
    }

    /** Where it listens for the discovery ping. */
    public InetSocketAddress discoveryAddress() {
        return (InetSocketAddress) udp.getLocalSocketAddress();
    }

    /** The port of its HTTP interface. */
    public int httpPort() {
        return http.getAddress().getPort();
    }

    /** A network in the router's reach, and the password that joins it. */
    public synchronized void addNetwork(String ssid, int signal, String password) {
        networks.put(ssid, new Object[] {signal, password});
    }

    /** Unplugged (false): it answers neither the ping nor HTTP. */
    public synchronized void setOnline(boolean online) {
        this.online = online;
    }

    public synchronized void setFirmware(String version) {
        firmware = version;
    }

    /** The Wi-Fi it was told to join: {ssid, password, status}, the ssid null when none. */
    public synchronized String[] wifi() {
        return new String[] {wifiSsid, wifiPassword, wifiStatus};
    }

    public String serial() {
        return serial;
    }

    /** The fields of the last provisioning (serial, tokens, cuuid, ssid, ...). */
    public synchronized Map<String, String> provisioned() {
        return new LinkedHashMap<>(provision);
    }

    public synchronized String circleId() {
        return provision.get("cuuid");
    }

    public synchronized List<String> settings() {
        return new ArrayList<>(settings);
    }

    public synchronized List<byte[]> firmwareUploads() {
        return new ArrayList<>(firmwareUploads);
    }

    /** How many reboots it was asked for (api/reboot). */
    public synchronized int reboots() {
        return reboots;
    }

    private void answerPings() {
        byte[] buffer = new byte[1024];
        while (!udp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                udp.receive(packet);
                String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim();
                boolean answer;
                synchronized (this) {
                    answer = online && message.equals("ping");
                }
                if (answer) {
                    byte[] pong = ("pong-" + name).getBytes(StandardCharsets.UTF_8);
                    udp.send(new DatagramPacket(pong, pong.length, packet.getSocketAddress()));
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            JsonObject answer;
            synchronized (this) {
                if (!online) {
                    send(exchange, 503, new JsonObject());
                    return;
                }
                answer = answer(exchange.getRequestMethod(), path, query, body, exchange.getRequestHeaders().getFirst("Content-Type"));
            }
            send(exchange, answer == null ? 404 : 200, answer == null ? error("unknown call") : answer);
        } catch (RuntimeException e) {
            send(exchange, 500, error(String.valueOf(e)));
        }
    }

    private JsonObject answer(String method, String path, Map<String, String> query, byte[] body, String type) {
        boolean post = "POST".equals(method);
        String token = provision.get("local_token");
        boolean tokenOk = token == null || token.equals(query.get("token"));
        switch (path) {
            case "/api/version": {
                JsonObject hardware = new JsonObject();
                hardware.addProperty("vendor", "stand-in");
                hardware.addProperty("model", "router");
                hardware.addProperty("firmware", firmware);
                hardware.addProperty("serial", serial);
                hardware.addProperty("version", firmware);
                JsonObject version = new JsonObject();
                version.addProperty("firmware", firmware);
                version.addProperty("database", firmware);
                version.addProperty("platforms", "android,ios");
                version.add("hardware", hardware);
                JsonObject result = success();
                result.add("version", version);
                return result;
            }
            case "/api/cuuid": {
                JsonObject result = success();
                result.addProperty("circleUUID", circleId() == null ? id : circleId());
                return result;
            }
            case "/api/wifi/scan": {
                if (!tokenOk) {
                    return error("bad token");
                }
                JsonArray scan = new JsonArray();
                for (Map.Entry<String, Object[]> network : networks.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("signal", (Integer) network.getValue()[0]);
                    item.addProperty("ssid", network.getKey());
                    scan.add(item);
                }
                JsonObject result = success();
                result.add("scan", scan);
                return result;
            }
            case "/api/reboot": {
                if (!post || !tokenOk) {
                    return error("bad call");
                }
                // it restarts and keeps its Wi-Fi and provisioning
                reboots++;
                return success();
            }
            case "/api/wifi": {
                if (!tokenOk) {
                    return error("bad token");
                }
                if (post) {
                    wifiSsid = query.get("ssid");
                    wifiPassword = query.get("password");
                    // it tries to join: the next query tells how that went
                    wifiStatus = "pairing";
                } else if ("pairing".equals(wifiStatus)) {
                    wifiStatus = joinStatus();
                }
                JsonObject wifi = new JsonObject();
                wifi.addProperty("ssid", wifiSsid);
                wifi.addProperty("authentication", wifiPassword == null || wifiPassword.isEmpty() ? "none" : "wpa2");
                wifi.addProperty("key", wifiPassword);
                wifi.addProperty("status", wifiStatus);
                JsonObject result = success();
                result.add("wifi", wifi);
                return result;
            }
            case "/api/setting": {
                if (!post || !tokenOk) {
                    return error("bad call");
                }
                settings.add(query.get("value"));
                return success();
            }
            case "/api/provision": {
                if (!post) {
                    return error("bad call");
                }
                provision.clear();
                provision.putAll(parse(new String(body, StandardCharsets.UTF_8)));
                // without a password it keeps the Wi-Fi it was given (api/wifi)
                if (!provision.getOrDefault("password", "").isEmpty()) {
                    wifiSsid = provision.get("ssid");
                    wifiPassword = provision.get("password");
                    wifiStatus = joinStatus();
                }
                return success();
            }
            case "/api/firmware": {
                if (!post) {
                    return error("bad call");
                }
                byte[] file = filePart(body, type);
                if (file == null) {
                    return error("no uploadedfile");
                }
                firmwareUploads.add(file);
                return success();
            }
            default:
                return null;
        }
    }

    /** How joining the stored Wi-Fi ends: paired when a network of that name has that password. */
    private String joinStatus() {
        Object[] network = networks.get(wifiSsid);
        return network != null && network[1].equals(wifiPassword) ? "paired" : "attach failed";
    }

    /** The content of the multipart body's "uploadedfile" part, or null. */
    private static byte[] filePart(byte[] body, String type) {
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start >= 0 && part.substring(0, start).contains("name=\"uploadedfile\"")) {
                String content = part.substring(start + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static JsonObject success() {
        JsonObject result = new JsonObject();
        result.addProperty("result", "success");
        return result;
    }

    private static JsonObject error(String why) {
        JsonObject result = new JsonObject();
        result.addProperty("result", "error");
        result.addProperty("error", why);
        return result;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> values = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return values;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Standalone: java -cp <classes>:<gson.jar> router.RouterServer name [ssid:password ...]; prints its two ports. */
    public static void main(String[] args) throws IOException {
        RouterServer router = start(args.length > 0 ? args[0] : "homebase");
        for (int i = 1; i < args.length; i++) {
            int colon = args[i].indexOf(':');
            router.addNetwork(colon < 0 ? args[i] : args[i].substring(0, colon), -50, colon < 0 ? "" : args[i].substring(colon + 1));
        }
        System.out.println("router stand-in: ping on udp " + router.discoveryAddress() + ", http on 127.0.0.1:" + router.httpPort());
    }
}
