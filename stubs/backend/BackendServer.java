/*
 * Stand-in for the app's back end, which can't be had here: the SafePath server that the Retrofit
 * interfaces in api/service, api/auth and the data layer call. One small HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1. It keeps in memory what the app sends (accounts made on
 * sign-up, the tokens it issues on sign-in, profiles, devices, contacts, safe zones, alerts,
 * invites, files ...) and returns it by id; it computes nothing that belongs to the app and holds no
 * canned answers: a list is empty until the app (or a test, through the app) has put something in.
 * It also answers the map provider's geocoding (Mapbox Geocoding v5 places) from the places it keeps.
 *
 * In-process: String base = BackendServer.start(); ... BackendServer.stop();
 * Standalone:  java -cp <classes>:<gson.jar> backend.BackendServer [port]   (default port 8080)
 */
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final long TOKEN_LIFETIME_SECONDS = 24 * 60 * 60;

    private static BackendServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    /** collection name -> id -> document. Collections of one account are prefixed "uaid:". */
    private final Map<String, LinkedHashMap<String, JsonElement>> store = new HashMap<>();
    /** issued token -> who holds it */
    private final Map<String, Session> tokens = new HashMap<>();
    /** uploaded files: id -> content type and bytes */
    private final Map<String, Object[]> files = new HashMap<>();
    /** messages the real server would send by SMS or e-mail (confirmation codes, password resets) */
    private final List<String> outbox = new ArrayList<>();
    private final AtomicLong sequence = new AtomicLong(1);
    /** ids of the account holders' own profiles, apart from the small ids tests give the profiles they seed */
    private final AtomicLong ownProfileIds = new AtomicLong(1001);
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    /** The operators' plain client configuration (clientconfiguration.json beside this class), "{base}" for the base URL a call came by. */
    private final String clientConfiguration;

    // ------------------------------------------------------------------------------------------
    // start / stop

    /** Starts one server in-process on a free port of 127.0.0.1; returns its base URL ("http://127.0.0.1:PORT/"). */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new BackendServer(0);
        }
        return running.baseUrl();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** Base URL of the running in-process server, or null. */
    public static synchronized String url() {
        return running == null ? null : running.baseUrl();
    }

    /** What the server "sent" by SMS or e-mail so far (confirmation codes, password resets). */
    public static synchronized List<String> sentMessages() {
        if (running == null) return new ArrayList<>();
        synchronized (running) {
            return new ArrayList<>(running.outbox);
        }
    }

    /**
     * Puts a document the app itself never sends (what the real server's operators or other
     * machines would have made: "config" documents such as "clientconfiguration" or "avatars",
     * "priceplan", "legaldocument", "deviceprovision", "blockable" lists) into a collection of the
     * running server. With forUsername set, the collection is that account's (e.g. "familyevent").
     */
    public static synchronized void seed(String forUsername, String collection, String id, String json) {
        if (running == null) throw new IllegalStateException("not started");
        synchronized (running) {
            String name = collection;
            if (forUsername != null) {
                JsonElement credential = running.global("credential").get(forUsername.toLowerCase(Locale.ROOT));
                if (credential == null) throw new IllegalArgumentException("no account " + forUsername);
                name = str(credential, "uaid") + ":" + collection;
            }
            JsonElement doc = JsonParser.parseString(json);
            if (collection.equals("profile")) stampCreated(doc);
            if (collection.equals("profile")) profileDefaults(doc);
            running.global(name).put(id, doc);
        }
    }

    /** The documents the app sent into one of the account's collections (e.g. "priceplanupgrade"), as JSON. */
    public static synchronized List<String> stored(String forUsername, String collection) {
        if (running == null) throw new IllegalStateException("not started");
        synchronized (running) {
            JsonElement credential = running.global("credential").get(forUsername.toLowerCase(Locale.ROOT));
            if (credential == null) throw new IllegalArgumentException("no account " + forUsername);
            List<String> docs = new ArrayList<>();
            for (JsonElement doc : running.global(str(credential, "uaid") + ":" + collection).values()) docs.add(doc.toString());
            return docs;
        }
    }

    /** Puts a file (e.g. the firmware image the operators publish) on the running server; returns its id. */
    public static synchronized String seedFile(String contentType, byte[] content) {
        if (running == null) throw new IllegalStateException("not started");
        String id = UUID.randomUUID().toString();
        synchronized (running) {
            running.files.put(id, new Object[]{contentType, content});
        }
        return id;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(port);
        System.out.println("Back-end stand-in listening on " + server.baseUrl());
    }

    private BackendServer(int port) throws IOException {
        random.nextBytes(signingKey);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        defineRoutes();
        // the plans the operators offer (GET api/priceplan); new accounts start on the first
        for (JsonElement plan : resource("priceplan.json").getAsJsonArray()) global("priceplan").put(str(plan, "id"), plan);
        try (java.util.Scanner config = new java.util.Scanner(BackendServer.class.getResourceAsStream("clientconfiguration.json"), "UTF-8")) {
            clientConfiguration = config.useDelimiter("\\A").next();
        }
        operatorData();
        http.start();
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ------------------------------------------------------------------------------------------
    // the route table: (method, path) -> operation on the store. Paths are the app's interface
    // paths without a leading slash; a base path in front of them (API_PATH) is tolerated.

    private void defineRoutes() {
        // sign-up, sign-in, tokens
        open("POST", "api/account", this::createOrUpdateAccount);
        open("POST", "api/auth/login", this::login);
        open("POST", "api/auth/refresh/{refreshToken}", c -> refresh(c, c.p(0)));
        open("POST", "v1/refreshTokens", c -> refresh(c, c.header("refreshToken")));
        open("POST", "v1/circle/refreshTokens", c -> refresh(c, bearer(c.header("Authorization"))));
        open("POST", "api/account/sync", c -> refresh(c, bearer(c.header("Authorization"))));
        open("POST", "api/auth/password/reset", this::resetPassword);
        route("GET", "api/auth/logout", this::logout);
        route("PUT", "api/auth/password/set", this::setPassword);
        route("POST", "api/device/invite", this::inviteDevice);

        // the account
        route("GET", "api/account", c -> ok(accountView(c)));
        route("GET", "api/account/export", this::exportAccount);
        route("GET", "api/account/linked/{id}", c -> get(c, "linkedaccount", c.p(0)));
        route("POST", "api/account/linked", c -> linkAccount(c));
        route("DELETE", "api/account/linked/{id}", c -> delete(c, "linkedaccount", c.p(0)));
        route("GET", "api/account/{id}", c -> own(c) ? ok(accountView(c)) : forbidden());
        route("PATCH", "api/account/{id}", c -> own(c) ? ok(patchAccount(c)) : forbidden());
        route("DELETE", "api/account", this::deleteAccount);
        route("DELETE", "api/account/data", c -> { clearLocationData(c); return ok(null); });
        route("DELETE", "api/account/subscription", c -> { col(c, "inappsubscription").clear(); return ok(null); });
        route("POST", "api/account/confirmationcode", c -> sendCode(c, "msisdn"));
        route("POST", "api/account/confirmationcode/{code}", c -> confirmCode(c, "msisdn", c.p(0)));
        route("POST", "api/account/legaldocument/accept", c -> record(c, "legalacceptance", "account", "accepted"));
        route("POST", "api/account/legaldocument/decline", c -> record(c, "legalacceptance", "account", "declined"));
        route("POST", "api/device/legaldocument/accept", c -> record(c, "legalacceptance", "device", "accepted"));
        route("POST", "api/profile/{id}/legaldocument/accept", c -> record(c, "legalacceptance", "profile/" + c.p(0), "accepted"));
        open("GET", "api/legaldocument", c -> ok(list(global("legaldocument"))));

        // profiles
        route("GET", "api/profile", c -> ok(list(col(c, "profile"))));
        route("POST", "api/profile", c -> created(c, "profile", "id", c.body(), true, false));
        route("GET", "api/profile/{id}", c -> get(c, "profile", c.p(0)));
        route("PATCH", "api/profile/{id}", c -> patch(c, "profile", c.p(0)));
        route("DELETE", "api/profile/{id}", c -> {
            // the profile's devices go with it (a Home profile takes its router along)
            col(c, "device").values().removeIf(d -> c.p(0).equals(str(d, "profile")));
            return delete(c, "profile", c.p(0));
        });
        route("GET", "api/profile/{id}/device", c -> ok(where(col(c, "device"), "profile", c.p(0))));
        route("GET", "api/profile/{id}/history/{type}", c -> ok(list(col(c, "history/" + c.p(0) + "/" + c.p(1)))));
        route("GET", "api/profile/{id}/usage", c -> ok(usageReport(inRange(c, list(col(c, "usage/" + c.p(0)))))));

        // devices
        route("GET", "api/device", c -> ok(list(col(c, "device"))));
        // a device the app adds (an invited phone, a feature phone) waits for its registration, as on the real server
        route("POST", "api/device", c -> created(c, "device", "udid", pendingRegistration(c.body()), false, false));
        route("POST", "api/device/login", c -> ok(null));
        route("GET", "api/device/{udid}", this::getDevice);
        route("PATCH", "api/device/{udid}", c -> patch(c, "device", c.p(0)));
        route("DELETE", "api/device/{udid}", c -> { global("deleteddevice").put(c.p(0), JsonNull.INSTANCE); return delete(c, "device", c.p(0)); });
        route("POST", "api/device/{udid}/command", c -> { requireDevice(c); return created(c, "command/" + c.p(0), "id", c.body(), false, false); });
        route("POST", "api/device/{udid}/sync", c -> { requireDevice(c); return ok(issue(c, c.uaid, c.p(0))); });
        route("POST", "api/device/{udid}/confirm", c -> { requireDevice(c); return merge(c, "device", c.p(0), c.body()); });
        route("POST", "api/device/{udid}/code/send", c -> { requireDevice(c); return sendCode(c, "device/" + c.p(0)); });
        route("POST", "api/device/{udid}/code/confirm", c -> confirmCode(c, "device/" + c.p(0), str(c.body(), "code")));
        route("POST", "api/device/{id}/linked", c -> linkSubDevice(c));

        // safe zones (geofences) and their events
        route("POST", "api/safezone", c -> { created(c, "safezone", "id", c.body(), false, false); return ok(list(col(c, "safezone"))); });
        // PUT saves a zone (GeofenceService.saveGeofence): a new one (no or unknown id) is created and returned.
        route("PUT", "api/safezone", c -> {
            String id = str(c.body(), "id");
            return id == null || id.isEmpty() || !col(c, "safezone").containsKey(id)
                    ? created(c, "safezone", "id", c.body(), false, false) : replace(c, "safezone", "id", id, c.body());
        });
        route("POST", "api/safezone/delete/{id}", c -> { remove(c, "safezone", c.p(0)); return ok(list(col(c, "safezone"))); });
        route("GET", "api/safezone", c -> ok(list(col(c, "safezone"))));
        route("POST", "api/geofencing/{udid}/event/create", this::geofenceEvents);

        // scheduled alerts
        route("POST", "api/scheduledalert", c -> created(c, "scheduledalert", "id", c.body(), false, false));
        route("GET", "api/scheduledalert/profile/{id}", c -> ok(alertsOfProfile(c, c.p(0))));
        route("GET", "api/scheduledalert/{id}", c -> get(c, "scheduledalert", c.p(0)));
        route("PUT", "api/scheduledalert/{id}", c -> { replace(c, "scheduledalert", "id", c.p(0), c.body()); return ok(null); });
        route("PUT", "api/scheduledalert/{id}/alarm/enabled/{enabled}", this::setAlarmEnabled);
        route("DELETE", "api/scheduledalert/{id}", c -> delete(c, "scheduledalert", c.p(0)));

        // family events (the account's notifications)
        route("GET", "api/familyevent/{id}", c -> get(c, "familyevent", c.p(0)));
        route("PATCH", "api/familyevent/{id}", c -> patch(c, "familyevent", c.p(0)));
        route("GET", "api/familyevent/profile/{id}", c -> familyEvents(c, new String[]{"profileId", "profile"}, c.p(0)));
        route("GET", "api/familyevent/account/{uaid}", c -> familyEvents(c, null, null));
        route("GET", "api/familyevent/device/{udid}", c -> familyEvents(c, new String[]{"udid", "deviceId", "device"}, c.p(0)));

        // contacts and usage controls of a phone (by udid)
        route("GET", "api/carrier/contact/{udid}", c -> ok(list(col(c, "contact/" + c.p(0)))));
        route("PUT", "api/carrier/contact/{udid}/{contactId}", c -> merge(c, "contact/" + c.p(0), c.p(1), c.body()));
        route("GET", "api/carrier/activity/{udid}", this::carrierActivity);
        route("GET", "api/carrier/activity/{udid}/histogram", c -> ok(carrierCounts(c)));
        route("GET", "api/carrier/{udid}/usage", c -> ok(list(col(c, "carrierusage/" + c.p(0)))));
        route("GET", "api/carrier/usagecontrol/contact/{udid}", c -> ok(list(col(c, "usagecontrol/" + c.p(0)))));
        route("POST", "api/carrier/usagecontrol/contact/{udid}", this::blockContact);
        route("PATCH", "api/carrier/usagecontrol/contact/{udid}", this::modifyContact);
        route("DELETE", "api/carrier/usagecontrol/contact/{udid}", c -> {
            col(c, "usagecontrol/" + c.p(0)).remove(phoneKey(c.body()));
            return ok(null);
        });
        route("GET", "api/carrier/usagecontrol/callblockpreference/{udid}", c -> ok(single(col(c, "callblockpreference"), c.p(0))));
        route("PUT", "api/carrier/usagecontrol/callblockpreference/{udid}", c -> { col(c, "callblockpreference").put(c.p(0), c.body()); return ok(null); });

        // invitations, feedback, subscriptions, plans, drive
        route("POST", "api/invite/send", this::sendInvitation);
        route("POST", "api/feedback", c -> created(c, "feedback", "id", c.body(), false, false));
        route("POST", "api/inappsubscription", c -> created(c, "inappsubscription", "id", c.body(), false, false));
        route("GET", "api/inappsubscription", c -> ok(list(col(c, "inappsubscription"))));
        open("GET", "api/priceplan", c -> ok(list(global("priceplan"))));
        open("GET", "api/priceplan/localization/{language}", c -> ok(single(global("localization"), c.p(0))));
        route("POST", "api/priceplan/upgrade", c -> created(c, "priceplanupgrade", "id", c.body(), false, false));
        route("GET", "api/pickmeup", c -> ok(list(col(c, "pickmeup"))));
        route("PUT", "api/pickmeup/{id}/status/{status}", c -> {
            JsonElement request = col(c, "pickmeup").get(c.p(0));
            if (request == null) return notFound();
            request.getAsJsonObject().addProperty("status", c.p(1));
            return ok(null);
        });
        route("GET", "api/deviceprovision", c -> ok(withImageUrls(list(global("deviceprovision")))));
        route("POST", "api/drive/{driveAccountId}/authenticate", c -> {
            JsonObject code = new JsonObject();
            code.addProperty("code", secret(16));
            col(c, "driveauthentication").put(c.p(0), code);
            return ok(code);
        });

        // parental control, routers
        route("GET", "api/parentalcontrol/account", c -> ok(single(col(c, "parentalcontrol"), "account")));
        route("GET", "api/parentalcontrol/blockable", c -> ok(list(global("blockable"))));
        route("GET", "api/parentalcontrol/overall", c -> ok(single(col(c, "parentalcontrol"), "overall")));
        route("PUT", "api/parentalcontrol/device/{id}/mode/{mode}", c -> {
            JsonObject mode = new JsonObject();
            mode.addProperty("id", c.p(0));
            mode.addProperty("mode", c.p(1));
            col(c, "internetmode").put(c.p(0), mode);
            return ok(null);
        });
        route("GET", "api/router/{cuuid}/isOnline", c -> {
            JsonElement router = col(c, "router").get(c.p(0));
            return ok(new JsonPrimitive(router != null && router.isJsonObject() && bool(router.getAsJsonObject(), "online")));
        });
        route("GET", "api/router/{cuuid}/device", c -> ok(list(col(c, "routerdevice/" + c.p(0)))));
        route("POST", "api/router/{cuuid}/authorize", c -> {
            JsonObject issued = issue(c, c.uaid, null);
            JsonObject bundle = new JsonObject();
            bundle.add("accessToken", issued.get("accessToken"));
            bundle.add("refreshToken", issued.get("refreshToken"));
            bundle.addProperty("localToken", secret(24));
            return ok(bundle);
        });

        // configuration the app reads at start: the plain one of clientconfiguration.json until a test stores another
        open("GET", "api/clientconfiguration", c -> global("config").containsKey("clientconfiguration")
                ? ok(single(global("config"), "clientconfiguration"))
                : ok(JsonParser.parseString(clientConfiguration.replace("{base}", baseUrlOf(c)))));
        open("GET", "avatars.json", c -> {
            JsonElement avatars = global("config").get("avatars");
            if (avatars != null) return ok(avatars);
            JsonObject none = new JsonObject();
            none.add("groups", new JsonArray());
            return ok(none);
        });
        open("GET", "service/version", c -> ok(single(global("config"), "serviceversion")));
        open("GET", "api/v1.0/firmware/getfirmware", c -> {
            JsonElement firmware = global("config").get("firmware");
            return firmware == null ? new Reply(204, null) : file(firmware.getAsString());
        });
        open("GET", "api/v1.0/app/getwhitelist", c -> ok(listOr(global("config").get("whitelist"))));
        open("GET", "api/v1.0/app/getplatforms", c -> ok(listOr(global("config").get("platforms"))));
        open("GET", "circle/v1/category", c -> ok(single(global("circlecategory"), String.valueOf(c.q("d")))));

        // the parental-control device monitor (no token: the circleid query value names the account, as the
        // tokens' circleid claim does; its logs and pings are kept with that account, by deviceid)
        open("POST", "api/v0.1/a/logs", c -> {
            String id = upload(c);
            JsonObject log = new JsonObject();
            log.addProperty("id", id);
            log.addProperty("circleid", c.q("circleid"));
            log.addProperty("deviceid", c.q("deviceid"));
            global(c.q("circleid") + ":devicelogs").put(id, log);
            return ok(null);
        });
        open("GET", "api/v0.1/a/ping", c -> {
            JsonObject ping = new JsonObject();
            for (String key : new String[]{"circleid", "deviceid", "devname", "vpnstate"}) ping.addProperty(key, c.q(key));
            global(c.q("circleid") + ":deviceping").put(c.q("deviceid"), ping);
            return ok(new JsonObject());
        });
        open("GET", "api/v0.1/a/notify/timeZoneChange", c -> ok(null));
        open("GET", "api/v0.1/a/settings", c -> ok(single(global("devicesettings"), c.q("circleid") + "/" + c.q("deviceid"))));

        // the drive vendor's server (the client configuration's drive provider "environment" names it):
        // its own sign-in by the code this back end issued (api/drive/{id}/authenticate), then its
        // session header (X-Cmt-Session-id) and the drive provider's key (X-Cmt-Api-Key) on every call
        open("POST", "mobile/v3/auth_pin", this::authPin);
        open("POST", "mobile/v3/deauthorize_device", c -> { cmtUser(c); global("cmtsession").remove(c.header("X-Cmt-Session-id")); return ok(new JsonObject()); });
        open("GET", "mobile/v3/get_config", c -> { cmtUser(c); return ok(single(global("config"), "cmtconfig")); });
        open("GET", "mobile/v3/get_drive_list", c -> {
            JsonObject list = new JsonObject();
            JsonArray drives = list(global("cmtuser:" + cmtUser(c) + ":drive"));
            list.addProperty("processing_sequence", drives.size());
            list.add("drives", drives);
            return ok(list);
        });
        open("GET", "mobile/v3/get_aws_tokens", c -> {
            JsonObject tokens = new JsonObject();
            tokens.addProperty("access_key", secret(12));
            tokens.addProperty("secret_key", secret(24));
            tokens.addProperty("session_token", secret(32));
            tokens.addProperty("expiration", System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000);
            global("cmtuser:" + cmtUser(c) + ":awstokens").put(str(tokens, "access_key"), tokens);
            return ok(tokens);
        });
        open("GET", "mobile/v3/get_drive_recording_schedule", c -> {
            JsonObject schedule = new JsonObject();
            schedule.add("standby_time", list(global("cmtuser:" + cmtUser(c) + ":standbytime")));
            return ok(schedule);
        });
        open("POST", "mobile/v3/stolen_vehicle_alert", c -> cmtKeep(c, "svr"));
        open("POST", "mobile/v3/register_tag_connection", c -> cmtKeep(c, "tagconnection"));
        // its device-log upload (the SDK's CLogUploader, at the SDK setting "remote_logging_base_url"): the
        // compressed log file as sent, kept per device (X-Cmt-Deviceid) with the prefix and time it names
        open("POST", "VTrack/log", c -> {
            cmtKey(c);
            String id = upload(c);
            JsonObject log = new JsonObject();
            log.addProperty("id", id);
            log.addProperty("prefix", c.q("prefix"));
            log.addProperty("timestamp", c.q("timestamp"));
            log.addProperty("encoding", c.header("Content-Encoding"));
            global("cmtdevicelog:" + c.header("X-Cmt-Deviceid")).put(id, log);
            return ok(null);
        });

        // files: upload returns the file's URL (body "url" and Location header); download by that URL
        route("POST", "api/file", this::uploadReply);
        route("POST", "api/file/image", this::uploadReply);
        open("GET", "files/{id}", c -> file(c.p(0)));

        // the map provider's geocoding (Mapbox Geocoding v5, where MapboxGeocoding.setBaseUrl points the app),
        // answered from the places kept in "place" (a test seeds {"name": ..., "latitude": ..., "longitude": ...})
        open("GET", "geocoding/v5/{mode}/{query}.json", this::geocode);

        // the tenant's resources (tenantResourcesBaseUrl + the API host + "/assets/", as the app builds avatar and marker URLs)
        open("GET", "assets/{name}", c -> placeholder(c.p(0), 1, 1));
        open("GET", "assets/{dir}/{name}", c -> placeholder(c.p(1), 1, 1));
        // the map provider's static maps (Mapbox Static Images v1, where MapboxStaticMapUrlBuilder.setBaseUrl points the app)
        open("GET", "styles/v1/{user}/{style}/static/{overlay}/{camera}/{size}", c -> staticMap(c, c.p(4)));
        open("GET", "styles/v1/{user}/{style}/static/{camera}/{size}", c -> staticMap(c, c.p(3)));
    }

    /**
     * The operators' plain data beside this class: the places geocoding searches, the provision groups (by identifier), the
     * avatars, the blockable categories the filter screens list (by id), the texts of each language (by language).
     */
    private void operatorData() throws IOException {
        for (JsonElement category : resource("blockable.json").getAsJsonArray()) global("blockable").put(str(category, "id"), category);
        JsonArray places = resource("places.json").getAsJsonArray();
        for (int i = 0; i < places.size(); i++) global("place").put("kept-" + i, places.get(i));
        for (JsonElement group : resource("deviceprovision.json").getAsJsonArray()) global("deviceprovision").put(str(group, "identifier"), group);
        global("config").put("avatars", resource("avatars.json"));
        for (Map.Entry<String, JsonElement> language : resource("localization.json").getAsJsonObject().entrySet()) global("localization").put(language.getKey(), language.getValue());
    }

    private static JsonElement resource(String name) throws IOException {
        try (java.io.Reader in = new java.io.InputStreamReader(BackendServer.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    /** A tenant asset: a plain one-colour PNG placeholder for an image name, else unknown. */
    private static Reply placeholder(String name, int width, int height) throws IOException {
        if (!name.toLowerCase(Locale.ROOT).endsWith(".png")) return notFound();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.util.Arrays.fill(((java.awt.image.DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0xD3D3D3);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        Reply reply = new Reply(200, png.toByteArray());
        reply.contentType = "image/png";
        return reply;
    }

    /** A static map ("{width}x{height}" or "...@2x", with the provider's access_token): a plain picture of that size. */
    private static Reply staticMap(Call c, String size) throws IOException {
        if (c.q("access_token") == null || c.q("access_token").isEmpty()) {
            return new Reply(401, "{\"message\":\"Not Authorized - No Token\"}".getBytes(StandardCharsets.UTF_8));
        }
        Matcher m = Pattern.compile("(\\d+)x(\\d+)(@2x)?").matcher(size);
        if (!m.matches()) return notFound();
        int scale = m.group(3) == null ? 1 : 2;
        return placeholder("map.png", Integer.parseInt(m.group(1)) * scale, Integer.parseInt(m.group(2)) * scale);
    }

    /** The records whose "timestamp" lies within the call's after/before query values (either may be absent). */
    private static JsonArray inRange(Call c, JsonArray records) {
        java.time.Instant after = instant(c.q("after")), before = instant(c.q("before"));
        JsonArray out = new JsonArray();
        for (JsonElement r : records) {
            java.time.Instant at = instant(str(r, "timestamp"));
            if (at == null || ((after == null || !at.isBefore(after)) && (before == null || at.isBefore(before)))) out.add(r);
        }
        return out;
    }

    /** An ISO-8601 instant, offset date-time or local date-time (taken as UTC), or null. */
    private static java.time.Instant instant(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return java.time.OffsetDateTime.parse(text.replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2")).toInstant();
        } catch (java.time.format.DateTimeParseException e) {
            return java.time.LocalDateTime.parse(text).toInstant(java.time.ZoneOffset.UTC);
        }
    }

    /**
     * A phone's call and text counts within the asked range (PhoneActivityAggregatesContainer), counted from the
     * carrier's records the stand-in keeps for it: totals, those in school and night hours, and one bucket per hour.
     */
    private synchronized JsonObject carrierCounts(Call c) {
        JsonArray records = inRange(c, list(col(c, "carrieractivity/" + c.p(0))));
        JsonObject counts = new JsonObject();
        counts.add("callAggregates", aggregates(records, "CallEvent"));
        counts.add("messageAggregates", aggregates(records, "SmsEvent", "MmsEvent"));
        return counts;
    }

    private static JsonObject aggregates(JsonArray records, String... types) {
        int total = 0, school = 0, night = 0;
        int[] byHour = new int[24];
        for (JsonElement r : records) {
            if (!java.util.Arrays.asList(types).contains(str(r, "type"))) continue;
            total++;
            JsonElement flags = r.getAsJsonObject().get("carrierActivityFlags");
            if (flags != null && flags.isJsonObject() && bool(flags.getAsJsonObject(), "schoolHours")) school++;
            if (flags != null && flags.isJsonObject() && bool(flags.getAsJsonObject(), "nightHours")) night++;
            java.time.Instant at = instant(str(r, "timestamp"));
            if (at != null) byHour[at.atOffset(java.time.ZoneOffset.UTC).getHour()]++;
        }
        JsonArray histogram = new JsonArray();
        for (int hour = 0; hour < 24; hour++) {
            if (byHour[hour] == 0) continue;
            JsonObject bucket = new JsonObject();
            bucket.addProperty("hourOfDay", hour);
            bucket.addProperty("value", byHour[hour]);
            histogram.add(bucket);
        }
        JsonObject aggregates = new JsonObject();
        aggregates.add("activityHistogram", histogram);
        aggregates.addProperty("activityType", types[0]);
        aggregates.addProperty("schoolHours", school);
        aggregates.addProperty("nightHours", night);
        aggregates.addProperty("total", total);
        return aggregates;
    }

    /**
     * A query "lng,lat" is a reverse lookup: the kept places nearest that point first. Any other query is a
     * forward one: the kept places whose name holds each of its words, nearest the "proximity" point first
     * when one is given. At most "limit" features (Mapbox's GeocodingResponse: FeatureCollection of CarmenFeatures).
     */
    private synchronized Reply geocode(Call c) {
        if (c.q("access_token") == null || c.q("access_token").isEmpty()) {
            return new Reply(401, "{\"message\":\"Not Authorized - No Token\"}".getBytes(StandardCharsets.UTF_8));
        }
        String query = c.p(1).trim();
        Matcher reverse = Pattern.compile("(-?[0-9.]+)\\s*,\\s*(-?[0-9.]+)").matcher(query);
        String near = reverse.matches() ? query : c.q("proximity");
        String[] words = reverse.matches() ? new String[0] : query.toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : global("place").values()) {
            String name = str(e, "name");
            boolean match = name != null && e.getAsJsonObject().has("latitude") && e.getAsJsonObject().has("longitude");
            for (String word : words) match &= name != null && name.toLowerCase(Locale.ROOT).contains(word);
            if (match) hits.add(e.getAsJsonObject());
        }
        if (near != null && near.contains(",")) {
            double lng = Double.parseDouble(near.split(",")[0].trim()), lat = Double.parseDouble(near.split(",")[1].trim());
            double scale = Math.cos(Math.toRadians(lat));
            hits.sort(java.util.Comparator.comparingDouble(p -> Math.pow(p.get("latitude").getAsDouble() - lat, 2)
                    + Math.pow((p.get("longitude").getAsDouble() - lng) * scale, 2)));
        }
        int limit = c.q("limit") == null ? 5 : Integer.parseInt(c.q("limit"));
        JsonArray features = new JsonArray();
        for (JsonObject place : hits.subList(0, Math.min(limit, hits.size()))) {
            JsonArray center = new JsonArray();
            center.add(place.get("longitude"));
            center.add(place.get("latitude"));
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "Point");
            geometry.add("coordinates", center);
            JsonObject feature = new JsonObject();
            feature.addProperty("id", "address." + str(place, "name").hashCode());
            feature.addProperty("type", "Feature");
            feature.add("place_type", JsonParser.parseString("[\"address\"]"));
            feature.addProperty("relevance", 1);
            feature.add("properties", new JsonObject());
            feature.addProperty("text", str(place, "name").split(",")[0]);
            feature.addProperty("place_name", str(place, "name"));
            feature.add("center", center);
            feature.add("geometry", geometry);
            features.add(feature);
        }
        JsonObject response = new JsonObject();
        response.addProperty("type", "FeatureCollection");
        JsonArray queried = new JsonArray();
        for (String part : reverse.matches() ? query.split("\\s*,\\s*") : words) queried.add(part);
        response.add("query", queried);
        response.add("features", features);
        response.addProperty("attribution", "places kept by the back-end stand-in");
        return ok(response);
    }

    // ------------------------------------------------------------------------------------------
    // accounts and tokens

    private Reply createOrUpdateAccount(Call c) throws Exception {
        JsonObject body = c.body().isJsonObject() ? c.body().getAsJsonObject() : new JsonObject();
        Session session = session(c);
        if (session != null && !session.refresh) {
            // an account already signed in sends its account again: that is an update
            JsonObject account = account(c.uaid = session.uaid);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getKey().equals("credential") && !e.getKey().equals("uaid") && !e.getValue().isJsonNull()) {
                    account.add(e.getKey(), e.getValue());
                }
            }
            Reply updated = ok(null);
            updated.headers.put("X-Resource-Id", session.uaid);
            return updated;
        }
        JsonObject credential = body.has("credential") && body.get("credential").isJsonObject()
                ? body.getAsJsonObject("credential") : new JsonObject();
        String username = firstOf(str(credential, "username"), str(body, "username"), str(body, "email"));
        String password = str(credential, "password");
        if (username == null || password == null || password.isEmpty()) {
            return error(400, 4005, "Not Allowed");
        }
        String uaid = UUID.randomUUID().toString();
        synchronized (this) {
            LinkedHashMap<String, JsonElement> credentials = global("credential");
            String key = username.toLowerCase(Locale.ROOT);
            if (credentials.containsKey(key)) {
                return error(409, 4009, "Conflict");
            }
            JsonObject account = body.deepCopy();
            account.remove("credential");
            account.addProperty("uaid", uaid);
            if (!account.has("username") || account.get("username").isJsonNull()) account.addProperty("username", username);
            // a new account starts on the first plan the operators offer (priceplan.json)
            if (!account.has("pricePlanCurrent") && !global("priceplan").isEmpty()) {
                account.add("pricePlanCurrent", global("priceplan").values().iterator().next().deepCopy());
            }
            // a new account is active (AccountStatus), as the app's account refresh reads it, with its
            // settings (AccountData: internet mode, push notification choices) at their defaults
            if (!account.has("status")) account.addProperty("status", "Active");
            if (!account.has("data")) account.add("data", JsonParser.parseString("{\"mode\":\"None\",\"notifications\":[]}"));
            global("account").put(uaid, account);
            // and the account holder's own profile (Admin), which the first phone to contact the account joins
            long adminId = ownProfileIds.getAndIncrement();
            JsonObject admin = new JsonObject();
            admin.addProperty("id", adminId);
            admin.addProperty("name", str(account, "name") != null ? str(account, "name") : username);
            admin.addProperty("type", "Admin");
            admin.addProperty("visible", true);
            admin.add("data", JsonParser.parseString("{\"notificationConfiguration\":{}}"));
            stampCreated(admin);
            profileDefaults(admin);
            global(uaid + ":profile").put(String.valueOf(adminId), admin);
            JsonObject stored = new JsonObject();
            String salt = secret(8);
            stored.addProperty("uaid", uaid);
            stored.addProperty("salt", salt);
            stored.addProperty("hash", hash(salt, password));
            credentials.put(key, stored);
        }
        // the app reads the new account's id from this header (ResultMapper: X-Resource-Id)
        Reply created = new Reply(201, null);
        created.headers.put("X-Resource-Id", uaid);
        return created;
    }

    private Reply login(Call c) throws Exception {
        JsonObject credential = c.body().isJsonObject() ? c.body().getAsJsonObject() : new JsonObject();
        String type = str(credential, "type");
        if ("OtpCredential".equals(type) || (type == null && credential.has("code") && !credential.has("password"))) {
            JsonElement invite;
            synchronized (this) {
                invite = global("otp").remove(String.valueOf(str(credential, "code")));
            }
            if (invite == null) return unauthorized();
            JsonObject otp = invite.getAsJsonObject();
            return ok(issue(c, str(otp, "uaid"), str(otp, "udid")));
        }
        String username = firstOf(str(credential, "username"), str(credential, "email"));
        String password = str(credential, "password");
        String uaid = username == null || password == null ? null : checkPassword(username, password);
        return uaid == null ? unauthorized() : ok(issue(c, uaid, null));
    }

    /** Returns the account's uaid when the password is right, else null. */
    private synchronized String checkPassword(String username, String password) throws Exception {
        JsonElement stored = global("credential").get(username.toLowerCase(Locale.ROOT));
        if (stored == null) return null;
        JsonObject s = stored.getAsJsonObject();
        return hash(str(s, "salt"), password).equals(str(s, "hash")) ? str(s, "uaid") : null;
    }

    private Reply refresh(Call c, String refreshToken) throws Exception {
        Session old;
        synchronized (this) {
            old = refreshToken == null ? null : tokens.get(refreshToken);
            if (old == null || expired(old)) return unauthorized();
            // the old pair stays valid until it expires: calls already on their way still pass
        }
        return ok(issue(c, old.uaid, old.deviceId));
    }

    private Reply logout(Call c) {
        synchronized (this) {
            revoke(session(c));
        }
        return ok(null);
    }

    private Reply setPassword(Call c) throws Exception {
        JsonObject body = c.body().getAsJsonObject();
        String newPassword = str(body, "newPassword");
        synchronized (this) {
            for (Map.Entry<String, JsonElement> e : global("credential").entrySet()) {
                JsonObject s = e.getValue().getAsJsonObject();
                if (c.uaid.equals(str(s, "uaid"))) {
                    if (!hash(str(s, "salt"), String.valueOf(str(body, "oldPassword"))).equals(str(s, "hash"))) {
                        return error(403, 4003, "Forbidden");
                    }
                    if (newPassword == null || newPassword.isEmpty()) return error(400, 4005, "Not Allowed");
                    s.addProperty("hash", hash(str(s, "salt"), newPassword));
                    return ok(null);
                }
            }
        }
        return error(403, 4003, "Forbidden");
    }

    private Reply resetPassword(Call c) {
        JsonObject body = c.body().isJsonObject() ? c.body().getAsJsonObject() : new JsonObject();
        String who = firstOf(str(body, "email"), str(body, "username"));
        synchronized (this) {
            // whether the address is known is not told to the caller
            if (who != null && global("credential").containsKey(who.toLowerCase(Locale.ROOT))) {
                outbox.add("password reset requested for " + who);
            }
        }
        return ok(null);
    }

    private Reply inviteDevice(Call c) {
        JsonObject otp = new JsonObject();
        // the join screen (JoinInviteActivity) reads the invited type from the code's last letter
        JsonElement type = c.body().isJsonObject() ? c.body().getAsJsonObject().get("type") : null;
        String letters = type != null && type.isJsonPrimitive() && "Child".equals(type.getAsString()) ? "JKLMNPRS" : "ABCDEFGH";
        String code = digits(5) + letters.charAt(random.nextInt(letters.length()));
        otp.addProperty("uaid", c.uaid);
        // the invited phone's device is saved under the code (the app's ProfileDeviceCreator), so the code's session is that device's
        otp.addProperty("udid", code);
        otp.add("type", c.body().isJsonObject() ? c.body().getAsJsonObject().get("type") : JsonNull.INSTANCE);
        synchronized (this) {
            global("otp").put(code, otp);
        }
        JsonObject credential = new JsonObject();
        credential.addProperty("type", "OtpCredential");
        credential.addProperty("code", code);
        return ok(credential);
    }

    /** Issues an access token (a JWT carrying the claims the app reads) and a refresh token. */
    private JsonObject issue(Call c, String uaid, String deviceId) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("uaid", uaid);
        claims.addProperty("sub", uaid);
        claims.addProperty("host", c.header("Host"));
        // the circle (family) the session belongs to: the account; the device monitor is called by it
        claims.addProperty("circleid", uaid);
        if (deviceId != null) claims.addProperty("deviceid", deviceId);
        claims.addProperty("jti", secret(8));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + TOKEN_LIFETIME_SECONDS);
        String access = jwt(claims);
        String refresh = secret(32);
        synchronized (this) {
            Session a = new Session(uaid, deviceId, false, now + TOKEN_LIFETIME_SECONDS);
            Session r = new Session(uaid, deviceId, true, now + 30 * TOKEN_LIFETIME_SECONDS);
            a.pair = refresh;
            r.pair = access;
            tokens.put(access, a);
            tokens.put(refresh, r);
        }
        JsonObject result = new JsonObject();
        result.addProperty("accessToken", access);
        result.addProperty("refreshToken", refresh);
        result.addProperty("tokenType", "Bearer");
        result.addProperty("accountId", uaid);
        return result;
    }

    private String jwt(JsonObject claims) throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
        byte[] sig = mac.doFinal((head + "." + body).getBytes(StandardCharsets.US_ASCII));
        return head + "." + body + "." + b64.encodeToString(sig);
    }

    private void revoke(Session s) {
        if (s == null) return;
        tokens.values().remove(s);
        if (s.pair != null) tokens.remove(s.pair);
    }

    private static boolean expired(Session s) {
        return System.currentTimeMillis() / 1000 > s.expires;
    }

    private synchronized Session session(Call c) {
        String token = bearer(firstOf(c.header("Authorization"), c.header("X-phonenear-token")));
        Session s = token == null ? null : tokens.get(token);
        return s == null || expired(s) ? null : s;
    }

    private static String bearer(String header) {
        if (header == null) return null;
        String h = header.trim();
        int space = h.indexOf(' ');
        return space > 0 && h.substring(0, space).equalsIgnoreCase("Bearer") ? h.substring(space + 1).trim() : h;
    }

    private synchronized JsonObject account(Call c) {
        return account(c.uaid);
    }

    private synchronized JsonObject account(String uaid) {
        JsonElement account = global("account").get(uaid);
        if (account == null) {
            JsonObject created = new JsonObject();
            created.addProperty("uaid", uaid);
            global("account").put(uaid, created);
            return created;
        }
        return account.getAsJsonObject();
    }

    /** The account as stored, with the safe zones (Account.geofences, by id) and linked accounts it holds. */
    private synchronized JsonObject accountView(Call c) {
        JsonObject view = account(c).deepCopy();
        JsonObject geofences = new JsonObject();
        for (Map.Entry<String, JsonElement> e : col(c, "safezone").entrySet()) geofences.add(e.getKey(), e.getValue().deepCopy());
        view.add("geofences", geofences);
        view.add("linkedAccounts", list(col(c, "linkedaccount")));
        return view;
    }

    private static boolean own(Call c) {
        return c.uaid.equals(c.p(0));
    }

    private synchronized JsonObject patchAccount(Call c) {
        JsonObject account = account(c);
        JsonElement patched = applyPatch(account, c.body());
        global("account").put(c.uaid, patched);
        return accountView(c);
    }

    private Reply deleteAccount(Call c) {
        synchronized (this) {
            clearAccountData(c.uaid);
            global("account").remove(c.uaid);
            global("credential").values().removeIf(s -> c.uaid.equals(str(s.getAsJsonObject(), "uaid")));
            tokens.values().removeIf(s -> c.uaid.equals(s.uaid));
        }
        return ok(null);
    }

    private synchronized void clearAccountData(String uaid) {
        store.keySet().removeIf(name -> name.startsWith(uaid + ":"));
    }

    /** The account's location data: its phones' last locations, the location history and the safe-zone events. */
    private synchronized void clearLocationData(Call c) {
        store.keySet().removeIf(name -> name.startsWith(c.uaid + ":history/") || name.equals(c.uaid + ":geofenceevent"));
        for (JsonElement device : col(c, "device").values()) {
            JsonElement data = device.getAsJsonObject().get("data");
            if (data != null && data.isJsonObject()) data.getAsJsonObject().remove("location");
        }
    }

    private synchronized Reply exportAccount(Call c) {
        JsonObject export = new JsonObject();
        export.add("account", account(c));
        for (Map.Entry<String, LinkedHashMap<String, JsonElement>> e : store.entrySet()) {
            if (e.getKey().startsWith(c.uaid + ":")) {
                export.add(e.getKey().substring(c.uaid.length() + 1), list(e.getValue()));
            }
        }
        return ok(export);
    }

    private Reply sendCode(Call c, String what) {
        String code = digits(6);
        synchronized (this) {
            JsonObject sent = new JsonObject();
            sent.addProperty("code", code);
            col(c, "confirmationcode").put(what, sent);
            outbox.add("confirmation code for " + what + ": " + code);
        }
        return ok(null);
    }

    private synchronized Reply confirmCode(Call c, String what, String code) {
        JsonElement sent = col(c, "confirmationcode").get(what);
        if (sent == null || code == null || !code.equals(str(sent.getAsJsonObject(), "code"))) {
            return error(403, 4003, "Forbidden");
        }
        col(c, "confirmationcode").remove(what);
        JsonObject confirmed = c.body().isJsonObject() ? c.body().getAsJsonObject().deepCopy() : new JsonObject();
        confirmed.addProperty("id", what);
        col(c, "confirmed").put(what, confirmed);
        // the code sent to a device's phone registers that device (the feature phone's invitation)
        JsonElement device = what.startsWith("device/") ? col(c, "device").get(what.substring(7)) : null;
        if (device != null) device.getAsJsonObject().addProperty("status", "CONFIRMED");
        return ok(null);
    }

    // ------------------------------------------------------------------------------------------
    // the drive vendor's server

    /** The code this back end issued for the drive account ("pin", "account_id") signs a vendor user in. */
    private Reply authPin(Call c) {
        cmtKey(c);
        String account = str(c.body(), "account_id");
        String pin = str(c.body(), "pin");
        JsonElement issued = null;
        for (Map.Entry<String, LinkedHashMap<String, JsonElement>> e : store.entrySet()) {
            if (e.getKey().endsWith(":driveauthentication") && e.getValue().containsKey(account)) issued = e.getValue().get(account);
        }
        if (pin == null || issued == null || !pin.equals(str(issued, "code"))) return cmtRefused();
        // a code signs in once
        for (Map.Entry<String, LinkedHashMap<String, JsonElement>> e : store.entrySet()) {
            if (e.getKey().endsWith(":driveauthentication")) e.getValue().remove(account);
        }
        JsonElement user = global("cmtuser").get(account);
        if (user == null) {
            JsonObject created = new JsonObject();
            created.addProperty("user_id", UUID.randomUUID().toString());
            created.addProperty("short_user_id", sequence.getAndIncrement());
            global("cmtuser").put(account, user = created);
        }
        String sessionId = secret(24);
        JsonObject session = new JsonObject();
        session.addProperty("account_id", account);
        session.addProperty("device_id", c.header("X-Cmt-Deviceid"));
        global("cmtsession").put(sessionId, session);
        JsonObject profile = new JsonObject();
        profile.add("short_user_id", user.getAsJsonObject().get("short_user_id"));
        JsonObject answer = new JsonObject();
        answer.add("user_id", user.getAsJsonObject().get("user_id"));
        answer.addProperty("session_id", sessionId);
        answer.add("profile", profile);
        return ok(answer);
    }

    /** The drive account signed in by the call's vendor session; refused (401 NOT_AUTHORIZED) without one. */
    private String cmtUser(Call c) {
        cmtKey(c);
        String sessionId = c.header("X-Cmt-Session-id");
        JsonElement session = sessionId == null ? null : global("cmtsession").get(sessionId);
        if (session == null) throw new Refused(cmtRefused());
        return str(session, "account_id");
    }

    /** The vendor answers only calls carrying the drive provider's key the client configuration gives the app. */
    private void cmtKey(Call c) {
        JsonElement provider = pointer(servedConfiguration(c), "/general/driveConfiguration/provider");
        String key = str(provider, "key");
        if (key == null || !key.equals(c.header("X-Cmt-Api-Key"))) throw new Refused(cmtRefused());
    }

    /** The client configuration as the call would be served it: a stored one, else the operators' plain one. */
    private JsonElement servedConfiguration(Call c) {
        return global("config").containsKey("clientconfiguration") ? global("config").get("clientconfiguration")
                : JsonParser.parseString(clientConfiguration.replace("{base}", baseUrlOf(c)));
    }

    /** Keeps what the signed-in vendor user posted (in "cmtuser:<account>:<collection>") and answers its id. */
    private Reply cmtKeep(Call c, String collection) {
        String id = String.valueOf(sequence.getAndIncrement());
        global("cmtuser:" + cmtUser(c) + ":" + collection).put(id, c.body());
        JsonObject kept = new JsonObject();
        kept.addProperty("id", id);
        return ok(kept);
    }

    private static Reply cmtRefused() {
        JsonObject body = new JsonObject();
        body.addProperty("error_code", "NOT_AUTHORIZED");
        return new Reply(401, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** What the vendor's server keeps for a drive account (a test reads "svr", "tagconnection" ...), as JSON. */
    public static synchronized List<String> vendorStored(String driveAccountId, String collection) {
        if (running == null) throw new IllegalStateException("not started");
        synchronized (running) {
            List<String> docs = new ArrayList<>();
            for (JsonElement doc : running.global("cmtuser:" + driveAccountId + ":" + collection).values()) docs.add(doc.toString());
            return docs;
        }
    }

    /** The device logs the vendor's server received from a device (its X-Cmt-Deviceid), each as the bytes sent. */
    public static synchronized List<byte[]> vendorLogs(String deviceId) {
        if (running == null) throw new IllegalStateException("not started");
        synchronized (running) {
            List<byte[]> logs = new ArrayList<>();
            for (JsonElement log : running.global("cmtdevicelog:" + deviceId).values()) logs.add((byte[]) running.files.get(str(log, "id"))[1]);
            return logs;
        }
    }

    // ------------------------------------------------------------------------------------------
    // collection operations the routes map onto

    private synchronized LinkedHashMap<String, JsonElement> global(String name) {
        return store.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** A collection of the signed-in account. */
    private synchronized LinkedHashMap<String, JsonElement> col(Call c, String name) {
        return global(c.uaid + ":" + name);
    }

    private static JsonArray list(Map<String, JsonElement> col) {
        JsonArray out = new JsonArray();
        synchronized (col) {
            for (JsonElement e : col.values()) out.add(e.deepCopy());
        }
        return out;
    }

    private static JsonElement single(Map<String, JsonElement> col, String id) {
        JsonElement e = col.get(id);
        return e == null ? new JsonObject() : e.deepCopy();
    }

    /**
     * A profile's usage report in the shape the app reads (RenleTraItem: id, duration in seconds, usages of the
     * same shape): the usage records held, merged by id, and the total of them all under the id "all".
     */
    private static JsonArray usageReport(JsonArray records) {
        JsonArray report = mergedUsage(records);
        long total = 0;
        for (JsonElement e : report) total += e.getAsJsonObject().get("duration").getAsLong();
        JsonObject all = new JsonObject();
        all.addProperty("id", "all");
        all.addProperty("duration", total);
        all.add("usages", new JsonArray());
        report.add(all);
        return report;
    }

    /** Usage records merged by id: each id once, its durations summed and its usages merged the same way. */
    private static JsonArray mergedUsage(JsonArray records) {
        LinkedHashMap<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement r : records) {
            if (!r.isJsonObject() || str(r, "id") == null || "all".equals(str(r, "id"))) continue;
            JsonObject record = r.getAsJsonObject();
            JsonObject entry = byId.computeIfAbsent(str(record, "id"), id -> {
                JsonObject e = new JsonObject();
                e.addProperty("id", id);
                e.addProperty("duration", 0L);
                e.add("usages", new JsonArray());
                return e;
            });
            if (record.has("duration")) entry.addProperty("duration", entry.get("duration").getAsLong() + record.get("duration").getAsLong());
            if (record.has("usages") && record.get("usages").isJsonArray()) entry.getAsJsonArray("usages").addAll(record.getAsJsonArray("usages"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject entry : byId.values()) {
            entry.add("usages", mergedUsage(entry.getAsJsonArray("usages")));
            out.add(entry);
        }
        return out;
    }

    private static JsonElement listOr(JsonElement e) {
        return e == null ? new JsonArray() : e;
    }

    private static JsonArray where(Map<String, JsonElement> col, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(col)) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) out.add(e);
        }
        return out;
    }

    private synchronized Reply get(Call c, String name, String id) {
        JsonElement e = col(c, name).get(id);
        return e == null ? notFound() : ok(e);
    }

    /**
     * A phone asks for its own record by its udid once signed in (DeviceService.refresh). A udid no
     * account has had yet is that phone's first contact: it becomes a smartphone of the account,
     * waiting for registration. So does a phone signed in to another account before (its udid
     * outlives a sign-out). A deleted udid stays unknown (404).
     */
    private synchronized Reply getDevice(Call c) {
        String udid = c.p(0);
        if (!col(c, "device").containsKey(udid) && !global("deleteddevice").containsKey(udid)) {
            JsonObject phone = new JsonObject();
            phone.addProperty("udid", udid);
            phone.addProperty("type", "SmartPhone");
            phone.addProperty("status", "PENDING_REGISTRATION");
            // a phone signed in with an invite code joins the profile the invited device was made for
            Session session = session(c);
            JsonElement invited = session == null || session.deviceId == null ? null : col(c, "device").get(session.deviceId);
            Long admin = adminWithoutPhone(c);
            if (invited != null && invited.getAsJsonObject().has("profile")) {
                // and takes the place of the device the invite made
                phone.add("profile", invited.getAsJsonObject().get("profile"));
                col(c, "device").remove(session.deviceId);
            } else if (admin != null) {
                phone.addProperty("profile", admin);
            }
            col(c, "device").put(udid, phone);
        }
        return get(c, "device", udid);
    }

    private static JsonElement pendingRegistration(JsonElement device) {
        if (device.isJsonObject() && !device.getAsJsonObject().has("status")) {
            device.getAsJsonObject().addProperty("status", "PENDING_REGISTRATION");
        }
        // A feature phone is posted with its E.164 number as its udid (FeaturePhoneInviteActivity); its data
        // (SmartPhoneData, as DeviceType.FeaturePhone reads it) carries that number as its phoneNumber.
        if ("FeaturePhone".equals(str(device, "type")) && str(device, "udid") != null) {
            JsonObject d = device.getAsJsonObject();
            if (!d.has("data") || !d.get("data").isJsonObject()) d.add("data", new JsonObject());
            if (str(d.get("data"), "phoneNumber") == null) d.getAsJsonObject("data").addProperty("phoneNumber", str(device, "udid"));
        }
        return device;
    }

    /** The id of the account holder's own (Admin) profile while no device is in it yet, else null. */
    private synchronized Long adminWithoutPhone(Call c) {
        for (JsonElement p : col(c, "profile").values()) {
            JsonObject profile = p.getAsJsonObject();
            if ("Admin".equals(str(profile, "type")) && where(col(c, "device"), "profile", str(profile, "id")).size() == 0) {
                return profile.get("id").getAsLong();
            }
        }
        return null;
    }

    /** A profile as the server keeps it carries the time it was made (createdAt, an ISO-8601 instant). */
    private static void stampCreated(JsonElement doc) {
        if (doc.isJsonObject() && !doc.getAsJsonObject().has("createdAt")) {
            doc.getAsJsonObject().addProperty("createdAt", java.time.Instant.now().toString());
        }
    }

    /**
     * A profile as the server keeps it carries its notification and e-mail report choices and a (disabled) limit per usage
     * type (ProfileData.notificationConfiguration, limitConfigurations), as a new profile starts.
     */
    private static void profileDefaults(JsonElement doc) {
        if (!doc.isJsonObject()) return;
        JsonObject profile = doc.getAsJsonObject();
        if (!profile.has("data") || !profile.get("data").isJsonObject()) profile.add("data", new JsonObject());
        JsonObject data = profile.getAsJsonObject("data");
        if (!data.has("notificationConfiguration") || data.get("notificationConfiguration").isJsonNull()) data.add("notificationConfiguration", new JsonObject());
        if (!data.has("emailConfiguration") || data.get("emailConfiguration").isJsonNull()) {
            data.add("emailConfiguration", JsonParser.parseString("{\"dailyEnabled\":false,\"weeklyEnabled\":false}"));
        }
        if (!data.has("limitConfigurations") || data.get("limitConfigurations").isJsonNull()) {
            data.add("limitConfigurations", JsonParser.parseString("[{\"type\":\"Call\"},{\"type\":\"Text\"},{\"type\":\"Data\"}]"));
        }
    }

    /** A registered phone (a confirmed SmartPhone) carries the location permission its app reports; Always until it reports another. */
    private static void registeredPhone(JsonElement doc) {
        if (!doc.isJsonObject() || !"SmartPhone".equals(str(doc, "type")) || !"CONFIRMED".equals(str(doc, "status"))) return;
        JsonObject device = doc.getAsJsonObject();
        if (!device.has("data") || !device.get("data").isJsonObject()) device.add("data", new JsonObject());
        if (str(device.get("data"), "locationPermission") == null) device.getAsJsonObject("data").addProperty("locationPermission", "Always");
    }

    /**
     * The operators' provision groups as served: each device group's properties carry their image URLs
     * (DeviceProvisionImageResources), "" (no image) for those the operators gave none.
     */
    private static JsonArray withImageUrls(JsonArray groups) {
        for (JsonElement group : groups) {
            if (!group.isJsonObject()) continue;
            JsonObject g = group.getAsJsonObject();
            if ("device".equals(str(g, "type"))) {
                if (!g.has("properties") || !g.get("properties").isJsonObject()) g.add("properties", new JsonObject());
                JsonObject properties = g.getAsJsonObject("properties");
                if (!properties.has("imageUrls") || !properties.get("imageUrls").isJsonObject()) properties.add("imageUrls", new JsonObject());
                // and their instructions page (InviteDevicesActivity loads it when valid), "" for none
                if (str(properties, "instructionsUrl") == null) properties.addProperty("instructionsUrl", "");
                for (String url : new String[]{"descriptiveImageUrl", "shopImageUrl", "resultImageUrl"}) {
                    if (str(properties.get("imageUrls"), url) == null) properties.getAsJsonObject("imageUrls").addProperty(url, "");
                }
            }
            if (g.has("children") && g.get("children").isJsonArray()) withImageUrls(g.getAsJsonArray("children"));
        }
        return groups;
    }

    /** Stores a new document; assigns the id field when the app sent none (a number or a text). */
    private synchronized Reply created(Call c, String name, String idField, JsonElement body, boolean numericId, boolean returnId) {
        JsonObject doc = body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
        String id = str(doc, idField);
        if (id == null || id.isEmpty() || id.equals("0")) {
            id = numericId ? String.valueOf(sequence.getAndIncrement()) : UUID.randomUUID().toString();
            if (numericId) doc.addProperty(idField, Long.parseLong(id));
            else doc.addProperty(idField, id);
        }
        if (name.equals("profile")) stampCreated(doc);
        if (name.equals("profile")) profileDefaults(doc);
        col(c, name).put(id, doc);
        if (returnId) {
            Reply made = ok(new JsonPrimitive(id));
            made.headers.put("X-Resource-Id", id);
            return made;
        }
        // the app reads the new resource's id from this header (ResultMapper: X-Resource-Id)
        Reply made = numericId ? new Reply(201, null) : ok(doc);
        made.headers.put("X-Resource-Id", id);
        return made;
    }

    private synchronized Reply replace(Call c, String name, String idField, String id, JsonElement body) {
        if (id == null || !col(c, name).containsKey(id)) return notFound();
        JsonObject doc = body.getAsJsonObject().deepCopy();
        JsonElement idValue = col(c, name).get(id).getAsJsonObject().get(idField);
        doc.add(idField, idValue == null ? new JsonPrimitive(id) : idValue);
        col(c, name).put(id, doc);
        return ok(doc);
    }

    private synchronized Reply merge(Call c, String name, String id, JsonElement body) {
        JsonElement old = col(c, name).get(id);
        JsonObject doc = old == null ? new JsonObject() : old.getAsJsonObject();
        if (old == null) doc.addProperty("id", id);
        if (body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) doc.add(e.getKey(), e.getValue());
        }
        // a JSON Patch body (the rename's confirm) is applied as PATCH applies it
        if (body.isJsonArray()) doc = applyPatch(doc, body).getAsJsonObject();
        col(c, name).put(id, doc);
        return ok(doc);
    }

    /** PATCH with a JSON Patch (application/json-patch+json) or, for an object body, a merge. */
    private synchronized Reply patch(Call c, String name, String id) {
        JsonElement old = col(c, name).get(id);
        if (old == null) return notFound();
        JsonElement patched = applyPatch(old, c.body());
        if (name.equals("profile")) nameNewOffTimes(patched);
        if (name.equals("profile")) ownListedDevices(c, id, patched);
        if (name.equals("device")) registeredPhone(patched);
        // a device made its profile's default is the only one: the profile's other devices lose the flag
        if (name.equals("device") && "true".equals(str(patched, "default"))) {
            for (Map.Entry<String, JsonElement> other : col(c, "device").entrySet()) {
                if (!other.getKey().equals(id) && String.valueOf(str(other.getValue(), "profile")).equals(str(patched, "profile"))) {
                    other.getValue().getAsJsonObject().addProperty("default", false);
                }
            }
        }
        col(c, name).put(id, patched);
        return ok(patched);
    }

    /**
     * A profile PATCHed with a device in its data.devices owns that device (DeviceAssigner moves a found device so):
     * the device's record names this profile, and the device leaves the other profiles' data.devices.
     */
    private synchronized void ownListedDevices(Call c, String id, JsonElement profile) {
        JsonElement data = profile.getAsJsonObject().get("data");
        JsonElement listed = data != null && data.isJsonObject() ? data.getAsJsonObject().get("devices") : null;
        if (listed == null || !listed.isJsonArray()) return;
        for (JsonElement entry : listed.getAsJsonArray()) {
            String udid = str(entry, "id");
            JsonElement device = udid == null ? null : col(c, "device").get(udid);
            if (device != null && device.isJsonObject()) device.getAsJsonObject().add("profile", profile.getAsJsonObject().get("id"));
            for (Map.Entry<String, JsonElement> other : col(c, "profile").entrySet()) {
                JsonElement otherData = other.getKey().equals(id) ? null : other.getValue().getAsJsonObject().get("data");
                JsonElement devices = otherData != null && otherData.isJsonObject() ? otherData.getAsJsonObject().get("devices") : null;
                if (udid == null || devices == null || !devices.isJsonArray()) continue;
                for (Iterator<JsonElement> it = devices.getAsJsonArray().iterator(); it.hasNext(); ) if (udid.equals(str(it.next(), "id"))) it.remove();
            }
        }
    }

    /** The server gives each new off time of a profile its id (the app sends a new one without and finds it by id later). */
    private static void nameNewOffTimes(JsonElement profile) {
        JsonElement data = profile.getAsJsonObject().get("data");
        JsonElement offTimes = data != null && data.isJsonObject() ? data.getAsJsonObject().get("offTimes") : null;
        if (offTimes == null || !offTimes.isJsonArray()) return;
        for (JsonElement offTime : offTimes.getAsJsonArray()) {
            JsonObject o = offTime.getAsJsonObject();
            if (!o.has("id") || o.get("id").isJsonNull()) o.addProperty("id", UUID.randomUUID().toString());
        }
    }

    private synchronized Reply delete(Call c, String name, String id) {
        return remove(c, name, id) ? ok(null) : notFound();
    }

    private synchronized boolean remove(Call c, String name, String id) {
        return col(c, name).remove(id) != null;
    }

    private synchronized Reply record(Call c, String name, String id, String state) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("state", state);
        col(c, name).put(id, r);
        return ok(null);
    }

    /** Keeps the posted provision; a shared secret the vendor's cloud knows (seeded under "vendordevices") lists that cloud's devices. */
    private synchronized Reply linkAccount(Call c) {
        JsonElement body = c.body();
        JsonElement known = str(body, "secret") == null ? null : global("vendordevices").get(str(body, "secret"));
        if (str(body, "secret") != null && known == null) return notFound();
        if (known != null) {
            body = body.deepCopy();
            body.getAsJsonObject().add("devices", known.getAsJsonObject().get("devices"));
        }
        return created(c, "linkedaccount", "id", body, false, true);
    }

    /** A sub-device of one of the account's linked accounts becomes a device of the family under the sub-device's id as
     *  its udid (the app's LinkedAccountApi.linkDevice names the path's id "udid" and looks the device up by it); answers that udid. */
    private synchronized Reply linkSubDevice(Call c) {
        for (JsonElement linked : col(c, "linkedaccount").values()) {
            JsonElement devices = linked.isJsonObject() ? linked.getAsJsonObject().get("devices") : null;
            if (devices == null || !devices.isJsonArray()) continue;
            for (JsonElement sub : devices.getAsJsonArray()) {
                if (!c.p(0).equals(str(sub, "id"))) continue;
                String udid = c.p(0);
                JsonObject device = new JsonObject();
                device.addProperty("udid", udid);
                device.addProperty("name", str(sub, "name"));
                device.addProperty("type", str(sub, "type"));
                device.addProperty("status", "CONFIRMED");
                device.add("data", new JsonObject());
                col(c, "device").put(udid, device);
                Reply made = ok(new JsonPrimitive(udid));
                made.headers.put("X-Resource-Id", udid);
                return made;
            }
        }
        return notFound();
    }

    private synchronized void requireDevice(Call c) {
        if (!col(c, "device").containsKey(c.p(0))) throw new Refused(notFound());
    }

    private synchronized Reply geofenceEvents(Call c) {
        JsonArray events = c.body().isJsonArray() ? c.body().getAsJsonArray() : new JsonArray();
        for (JsonElement e : events) {
            JsonObject doc = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
            doc.addProperty("udid", c.p(0));
            col(c, "geofenceevent").put(UUID.randomUUID().toString(), doc);
        }
        return ok(null);
    }

    private synchronized JsonArray alertsOfProfile(Call c, String profileId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(col(c, "scheduledalert"))) {
            JsonObject alert = e.getAsJsonObject();
            boolean match = alert.has("profile") && alert.get("profile").isJsonObject()
                    && profileId.equals(str(alert.getAsJsonObject("profile"), "id"));
            if (alert.has("profiles") && alert.get("profiles").isJsonArray()) {
                for (JsonElement p : alert.getAsJsonArray("profiles")) {
                    match |= p.isJsonObject() && profileId.equals(str(p.getAsJsonObject(), "id"));
                }
            }
            if (match) out.add(alert);
        }
        return out;
    }

    private synchronized Reply setAlarmEnabled(Call c) {
        JsonElement alert = col(c, "scheduledalert").get(c.p(0));
        if (alert == null) return notFound();
        JsonObject a = alert.getAsJsonObject();
        JsonObject alarm = a.has("alarm") && a.get("alarm").isJsonObject() ? a.getAsJsonObject("alarm") : new JsonObject();
        alarm.addProperty("enabled", Boolean.parseBoolean(c.p(1)));
        a.add("alarm", alarm);
        return ok(null);
    }

    /**
     * Lists the account's family events, optionally those of one profile or device, by type, dated within the asked
     * window (after, before; either may be absent), newest first as stored, at most size.
     */
    private synchronized Reply familyEvents(Call c, String[] keyFields, String key) {
        List<String> types = c.qs("type");
        java.time.Instant after = instant(c.q("after")), before = instant(c.q("before"));
        String size = c.q("size");
        int limit = size == null ? Integer.MAX_VALUE : Integer.parseInt(size);
        JsonArray out = new JsonArray();
        for (JsonElement e : list(col(c, "familyevent"))) {
            JsonObject event = e.getAsJsonObject();
            boolean match = keyFields == null;
            if (!match) for (String f : keyFields) match |= key.equals(str(event, f));
            if (match && !types.isEmpty()) match = types.contains(str(event, "type"));
            java.time.Instant at = match ? instant(str(event, "date")) : null;
            if (at != null) match = (after == null || !at.isBefore(after)) && (before == null || !at.isAfter(before));
            if (match && out.size() < limit) out.add(event);
        }
        return ok(out);
    }

    private synchronized Reply carrierActivity(Call c) {
        String contactId = c.q("contactId");
        JsonArray all = inRange(c, list(col(c, "carrieractivity/" + c.p(0))));
        if (contactId == null) return ok(all);
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (e.isJsonObject() && GSON.toJson(e.getAsJsonObject().get("contacts")).contains("\"" + contactId + "\"")) out.add(e);
        }
        return ok(out);
    }

    private static String phoneKey(JsonElement body) {
        JsonElement phone = body.isJsonObject() ? body.getAsJsonObject().get("phoneNumber") : null;
        return phone == null ? "" : GSON.toJson(phone);
    }

    private synchronized Reply blockContact(Call c) {
        JsonObject doc = c.body().getAsJsonObject().deepCopy();
        doc.addProperty("deviceId", c.p(0));
        col(c, "usagecontrol/" + c.p(0)).put(phoneKey(doc), doc);
        return ok(null);
    }

    private synchronized Reply modifyContact(Call c) {
        JsonObject change = c.body().getAsJsonObject();
        LinkedHashMap<String, JsonElement> contacts = col(c, "usagecontrol/" + c.p(0));
        JsonElement old = contacts.get(phoneKey(change));
        if (old == null) return notFound();
        JsonObject contact = old.getAsJsonObject();
        if (change.has("name")) contact.add("name", change.get("name"));
        if (change.has("newState")) contact.add("state", change.get("newState"));
        return ok(contact);
    }

    private synchronized Reply sendInvitation(Call c) {
        JsonObject request = c.body().getAsJsonObject().deepCopy();
        String code = digits(8);
        request.addProperty("invitationCode", code);
        col(c, "invite").put(code, request);
        JsonObject response = new JsonObject();
        response.add("udid", request.get("udid"));
        response.addProperty("invitationCode", code);
        response.addProperty("emailEnabled", str(request, "email") != null);
        response.addProperty("smsEnabled", request.has("phoneNumber") && !request.get("phoneNumber").isJsonNull());
        outbox.add("invitation " + code + " for " + GSON.toJson(request));
        return ok(response);
    }

    // ------------------------------------------------------------------------------------------
    // files

    private Reply uploadReply(Call c) {
        String url = baseUrlOf(c) + "files/" + upload(c);
        JsonObject body = new JsonObject();
        body.addProperty("url", url);
        Reply reply = ok(body);
        reply.headers.put("Location", url);
        return reply;
    }

    /** Keeps the first part of a multipart body (or the whole body) and returns its id. */
    private String upload(Call c) {
        String type = c.header("Content-Type");
        byte[] content = c.raw;
        String contentType = type;
        Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (m != null && type.startsWith("multipart/") && m.find()) {
            Object[] part = firstPart(c.raw, m.group(1));
            if (part != null) {
                contentType = (String) part[0];
                content = (byte[]) part[1];
            }
        }
        String id = UUID.randomUUID().toString();
        synchronized (this) {
            files.put(id, new Object[]{contentType == null ? "application/octet-stream" : contentType, content});
        }
        return id;
    }

    private static Object[] firstPart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        if (start < 0) return null;
        int headersStart = text.indexOf("\r\n", start) + 2;
        int headersEnd = text.indexOf("\r\n\r\n", headersStart);
        int end = text.indexOf("\r\n" + delimiter, headersEnd);
        if (headersStart < 2 || headersEnd < 0 || end < 0) return null;
        String contentType = null;
        for (String line : text.substring(headersStart, headersEnd).split("\r\n")) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) contentType = line.substring(13).trim();
        }
        return new Object[]{contentType, text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1)};
    }

    private synchronized Reply file(String id) {
        Object[] f = files.get(id);
        if (f == null) return notFound();
        Reply reply = new Reply(200, (byte[]) f[1]);
        reply.contentType = (String) f[0];
        return reply;
    }

    // ------------------------------------------------------------------------------------------
    // JSON Patch (RFC 6902), as the app's PatchUtils/JsonDiffer produce it

    private static JsonElement applyPatch(JsonElement target, JsonElement patch) {
        JsonElement doc = target.deepCopy();
        if (patch.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : patch.getAsJsonObject().entrySet()) doc.getAsJsonObject().add(e.getKey(), e.getValue());
            return doc;
        }
        if (!patch.isJsonArray()) return doc;
        for (JsonElement opElement : patch.getAsJsonArray()) {
            JsonObject op = opElement.getAsJsonObject();
            String kind = str(op, "op");
            String path = str(op, "path");
            switch (String.valueOf(kind)) {
                case "add": doc = put(doc, path, op.get("value"), true); break;
                case "replace": doc = put(doc, path, op.get("value"), false); break;
                case "remove": take(doc, path); break;
                case "move": doc = put(doc, path, take(doc, str(op, "from")), true); break;
                case "copy": doc = put(doc, path, pointer(doc, str(op, "from")).deepCopy(), true); break;
                case "test":
                    if (!String.valueOf(op.get("value")).equals(String.valueOf(pointer(doc, path)))) throw new Refused(error(409, 4009, "Conflict"));
                    break;
                default: throw new Refused(error(400, 4005, "Not Allowed"));
            }
        }
        return doc;
    }

    private static List<String> tokensOf(String path) {
        List<String> out = new ArrayList<>();
        if (path == null || path.isEmpty()) return out;
        for (String t : path.substring(1).split("/", -1)) out.add(t.replace("~1", "/").replace("~0", "~"));
        return out;
    }

    private static JsonElement pointer(JsonElement doc, String path) {
        JsonElement at = doc;
        for (String t : tokensOf(path)) {
            if (at == null) break;
            at = at.isJsonArray() ? at.getAsJsonArray().get(Integer.parseInt(t)) : at.isJsonObject() ? at.getAsJsonObject().get(t) : null;
        }
        return at == null ? JsonNull.INSTANCE : at;
    }

    private static JsonElement put(JsonElement doc, String path, JsonElement value, boolean insert) {
        List<String> t = tokensOf(path);
        if (t.isEmpty()) return value;
        JsonElement parent = pointer(doc, path.substring(0, path.lastIndexOf('/')));
        String last = t.get(t.size() - 1);
        if (parent.isJsonArray()) {
            JsonArray array = parent.getAsJsonArray();
            if (last.equals("-")) {
                array.add(value);
            } else if (insert) {
                List<JsonElement> items = new ArrayList<>();
                array.forEach(items::add);
                items.add(Integer.parseInt(last), value);
                while (array.size() > 0) array.remove(0);
                items.forEach(array::add);
            } else {
                array.set(Integer.parseInt(last), value);
            }
        } else if (parent.isJsonObject()) {
            parent.getAsJsonObject().add(last, value);
        }
        return doc;
    }

    private static JsonElement take(JsonElement doc, String path) {
        List<String> t = tokensOf(path);
        if (t.isEmpty()) return doc;
        JsonElement parent = pointer(doc, path.substring(0, path.lastIndexOf('/')));
        String last = t.get(t.size() - 1);
        if (parent.isJsonArray()) return parent.getAsJsonArray().remove(Integer.parseInt(last));
        if (parent.isJsonObject()) return parent.getAsJsonObject().remove(last);
        return JsonNull.INSTANCE;
    }

    // ------------------------------------------------------------------------------------------
    // HTTP plumbing

    private interface Handler {
        Reply handle(Call c) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String template, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile("^" + template.replace(".", "\\.").replaceAll("\\{[^}]+}", "([^/]+)") + "$");
            this.open = open;
            this.handler = handler;
        }
    }

    private static final class Session {
        final String uaid;
        final String deviceId;
        final boolean refresh;
        final long expires;
        String pair;

        Session(String uaid, String deviceId, boolean refresh, long expires) {
            this.uaid = uaid;
            this.deviceId = deviceId;
            this.refresh = refresh;
            this.expires = expires;
        }
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        String contentType = "application/json; charset=utf-8";
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Thrown to answer at once with a given reply. */
    private static final class Refused extends RuntimeException {
        final Reply reply;

        Refused(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    private static final class Call {
        final HttpExchange exchange;
        final byte[] raw;
        final Map<String, List<String>> query = new HashMap<>();
        final List<String> params = new ArrayList<>();
        String uaid;
        private JsonElement json;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.raw = exchange.getRequestBody().readAllBytes();
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        String p(int i) {
            return params.get(i);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, new ArrayList<>())) {
                for (String part : v.split(",")) if (!part.isEmpty()) out.add(part);
            }
            return out;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonElement body() {
            if (json == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                try {
                    json = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new Refused(error(400, 4005, "Not Allowed"));
                }
            }
            return json;
        }
    }

    private void open(String method, String template, Handler h) {
        routes.add(new Route(method, template, true, h));
    }

    private void route(String method, String template, Handler h) {
        routes.add(new Route(method, template, false, h));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call c = new Call(exchange);
            // one request at a time: the store is small and every operation is quick
            synchronized (this) {
                reply = dispatch(c, exchange.getRequestMethod().toUpperCase(Locale.ROOT),
                        exchange.getRequestURI().getRawPath());
            }
        } catch (Refused r) {
            reply = r.reply;
        } catch (IllegalStateException | ClassCastException | NumberFormatException | IndexOutOfBoundsException e) {
            // a body or path value of the wrong shape
            reply = error(400, 4005, "Not Allowed");
        } catch (Exception | Error e) {
            System.err.println("[backend] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + ": " + e);
            reply = error(500, 5000, "Internal Error");
        }
        try {
            for (Map.Entry<String, String> h : reply.headers.entrySet()) exchange.getResponseHeaders().add(h.getKey(), h.getValue());
            if (reply.body == null) {
                exchange.sendResponseHeaders(reply.status, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
                exchange.sendResponseHeaders(reply.status, reply.body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(Call c, String method, String rawPath) throws Exception {
        String path = rawPath.replaceAll("^/+", "");
        // a base path in front of the interface paths (the app's API_PATH) is skipped over
        while (true) {
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(method)) continue;
                // a path keeps a "+" as it is (an E.164 udid such as +14155550123); only %-escapes are decoded
                for (int i = 1; i <= m.groupCount(); i++) c.params.add(URLDecoder.decode(m.group(i).replace("+", "%2B"), StandardCharsets.UTF_8));
                if (!r.open) {
                    Session s = session(c);
                    if (s == null || s.refresh) return unauthorized();
                    c.uaid = s.uaid;
                }
                return r.handler.handle(c);
            }
            if (pathKnown) return error(405, 4005, "Not Allowed");
            int slash = path.indexOf('/');
            if (slash < 0) break;
            path = path.substring(slash + 1);
        }
        return generic(c, method, rawPath.replaceAll("^/+", ""));
    }

    /**
     * A path no interface above declares is kept as a plain collection of the account: POST adds
     * (and returns the stored document), GET lists or fetches by id, PUT/PATCH changes, DELETE removes.
     */
    private synchronized Reply generic(Call c, String method, String path) {
        Session s = session(c);
        if (s == null || s.refresh) return unauthorized();
        c.uaid = s.uaid;
        int slash = path.lastIndexOf('/');
        String parent = slash < 0 ? "" : path.substring(0, slash);
        String last = URLDecoder.decode(path.substring(slash + 1), StandardCharsets.UTF_8);
        switch (method) {
            case "POST":
                return created(c, path, "id", c.body(), false, false);
            case "GET":
                JsonElement one = col(c, parent).get(last);
                return one != null ? ok(one) : ok(list(col(c, path)));
            case "PUT":
                return col(c, parent).containsKey(last) ? replace(c, parent, "id", last, c.body()) : merge(c, parent, last, c.body());
            case "PATCH":
                return patch(c, parent, last);
            case "DELETE":
                return delete(c, parent, last);
            default:
                return error(405, 4005, "Not Allowed");
        }
    }

    // ------------------------------------------------------------------------------------------
    // replies and small helpers

    private static Reply ok(JsonElement body) {
        return new Reply(200, body == null ? null : GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Errors carry the numeric "code" the app's RequestErrorDeserializer / ApiErrorCode read. */
    private static Reply error(int status, int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return new Reply(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply unauthorized() {
        return error(401, 4001, "Unauthorized");
    }

    private static Reply forbidden() {
        return error(403, 4003, "Forbidden");
    }

    /**
     * An unknown id. Not a 404: the app's ErrorMapper reads a bare 404 as FORCE_LOGOUT, so the
     * error goes as a 400 carrying NOT_FOUND (4004), which the app reads as a request error.
     */
    private static Reply notFound() {
        return error(400, 4004, "Not Found");
    }

    private static String baseUrlOf(Call c) {
        String host = c.header("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + c.exchange.getLocalAddress().getPort()) + "/";
    }

    private static String str(JsonElement doc, String field) {
        if (doc == null || !doc.isJsonObject()) return null;
        JsonElement e = doc.getAsJsonObject().get(field);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf(p.getAsLong()) : p.getAsString();
            }
            return p.getAsString();
        }
        return e.isJsonObject() && e.getAsJsonObject().has("id") ? str(e, "id") : GSON.toJson(e);
    }

    private static boolean bool(JsonObject doc, String field) {
        JsonElement e = doc.get(field);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    private static String firstOf(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }

    private static String hash(String salt, String password) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(digest);
    }

    private String secret(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }
}
