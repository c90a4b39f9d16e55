/*
 * Turns OkHttp requests and responses into JSON descriptions for logging: method or status code,
 * URL, headers and body. Header values and top-level body fields whose names are listed as
 * sensitive are passed through StringUtils.getShortenedString before they are recorded. Bodies go
 * through addSafeBodyToJson, which parses them with GsonHelper's Gson, redacts them, and caps the
 * logged text at MAX_HTTP_BODY_LENGTH characters with a truncated flag. The prettyPrint overloads
 * serialize a description and prefix it with a request or response label.
 */
package com.talvario.sdk.util;

import com.talvario.sdk.CLog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Headers;

public class HttpUtils {
    public static final String CONTENT_ENCODING_HEADER_KEY = "Content-Encoding";
    public static final String CONTENT_TYPE_HEADER_KEY = "Content-Type";
    public static final String CMT_DEVICE_ID_HEADER_KEY = "X-Cmt-Deviceid";
    public static final String CMT_LOCALE_HEADER_KEY = "X-Cmt-Locale";
    public static final String CMT_TIMESTAMP_HEADER_KEY = "X-Cmt-Timestamp";
    public static final String CMT_VERSION_HEADER_KEY = "X-Cmt-Version";

    public static final String CONTENT_RANGE_HEADER_KEY = "Content-Range";
    public static final String CONTENT_SIZE_HEADER_KEY = "Content-Size";

    public static final String CMT_API_HEADER_KEY = "X-Cmt-Api-Key";
    public static final String CMT_SESSION_ID_HEADER_KEY = "X-Cmt-Session-id";
    public static final String CMT_USER_ID_HEADER_KEY = "X-Cmt-Userid";
    public static final String CMT_AWS_ACCESS_KEY_HEADER_KEY = "X-Cmt-Aws-Access-Key";
    public static final String CMT_AWS_SECRET_KEY_HEADER_KEY = "X-Cmt-Aws-Secret-Key";
    public static final String CMT_AWS_SESSION_TOKEN_HEADER_KEY = "X-Cmt-Aws-Session-Token";

    private static final String CMT_PRETTY_PRINT_URL_KEY = "url";
    private static final String CMT_PRETTY_PRINT_HEADERS_KEY = "headers";
    private static final String CMT_PRETTY_PRINT_BODY_KEY = "body";
    private static final String CMT_PRETTY_PRINT_CODE_KEY = "code";
    private static final String CMT_PRETTY_PRINT_METHOD_KEY = "method";
    private static final String CMT_PRETTY_PRINT_TRUNCATED_KEY = "truncated";

    private static final String TAG = "HttpUtils";

    /**
     * Character cap on a logged body, applied either to the raw text or to the serialized redacted
     * JSON.
     */
    public static final Integer MAX_HTTP_BODY_LENGTH = 2500;

    public static final Set<String> WHITELISTED_HEADER_KEYS = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(new String[]{
            CONTENT_ENCODING_HEADER_KEY,
            CONTENT_TYPE_HEADER_KEY,
            CMT_TIMESTAMP_HEADER_KEY,
            CMT_DEVICE_ID_HEADER_KEY,
            CMT_VERSION_HEADER_KEY,
            CMT_LOCALE_HEADER_KEY
    })));

    public static final Set<String> SENSITIVE_HEADER_KEYS = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(new String[]{
            CMT_AWS_ACCESS_KEY_HEADER_KEY,
            CMT_AWS_SECRET_KEY_HEADER_KEY,
            CMT_AWS_SESSION_TOKEN_HEADER_KEY,
            CMT_API_HEADER_KEY,
            CMT_SESSION_ID_HEADER_KEY
    })));

    /**
     * These names are matched case-sensitively and only against top-level keys of a JSON body.
     */
    public static final Set<String> SENSITIVE_BODY_KEYS = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(new String[]{
            "session_id",
            "access_key",
            "secret_key",
            "session_token",
            "facebook_token",
            "push_token"
    })));

    /**
     * Adds "body" and "truncated" in one of three forms. An empty body gives {} and false. Text
     * that is not a JSON object is added as a string. A JSON object is redacted, then added as an
     * object if its serialization fits the cap, or as a cut string if not. For example, a
     * 3000-character plain-text body is logged as its first 2500 characters plus "...", 2503
     * characters in all, with truncated set to true.
     */
    public static void addSafeBodyToJson(JsonObject json, String body) {
        if (body == null || body.isEmpty()) {
            json.add(CMT_PRETTY_PRINT_BODY_KEY, new JsonObject());
            json.addProperty(CMT_PRETTY_PRINT_TRUNCATED_KEY, false);
            return;
        }

        // A body that does not parse as a JSON object is logged as a plain string.
        JsonObject bodyJson;
        try {
            bodyJson = getJsonFromString(body);
        } catch (RuntimeException e) {
            bodyJson = null;
        }
        if (bodyJson == null) {
            boolean truncated = body.length() > MAX_HTTP_BODY_LENGTH;
            json.addProperty(CMT_PRETTY_PRINT_BODY_KEY,
                    truncated ? body.substring(0, MAX_HTTP_BODY_LENGTH) + "..." : body);
            json.addProperty(CMT_PRETTY_PRINT_TRUNCATED_KEY, truncated);
            return;
        }
        JsonObject safeBody = getSafeJsonFromBodyJson(bodyJson);
        String safeBodyString = getStringFromJson(safeBody);
        // The cap is checked against the redacted serialized form rather than the original body,
        // so shortening sensitive values can bring a body under the cap.
        if (safeBodyString.length() <= MAX_HTTP_BODY_LENGTH) {
            json.add(CMT_PRETTY_PRINT_BODY_KEY, safeBody);
            json.addProperty(CMT_PRETTY_PRINT_TRUNCATED_KEY, false);
        } else {
            // Invalid JSON because not closed
            String truncatedSafeBodyString = safeBodyString.substring(0, MAX_HTTP_BODY_LENGTH) + "...}";
            json.addProperty(CMT_PRETTY_PRINT_BODY_KEY, truncatedSafeBodyString);
            json.addProperty(CMT_PRETTY_PRINT_TRUNCATED_KEY, true);
        }
    }

    /**
     * Returns true only when the header is present with a non-empty value; for a repeated header,
     * Headers.get looks at its last value.
     */
    public static boolean checkHttpRequestHasHeader(Request request, String headerName) {
        return request.headers().get(headerName) != null && !request.headers().get(headerName).isEmpty();
    }

    /**
     * Headers are always included, but the body only when logsEnabled is true. A description built
     * with logs disabled has neither a body key nor a truncated key.
     */
    public static JsonObject getJsonForRequest(Request request, String body, boolean logsEnabled) {
        JsonObject description = new JsonObject();

        description.addProperty(CMT_PRETTY_PRINT_METHOD_KEY, request.method());

        String getURL = request.url().toString();
        description.addProperty(CMT_PRETTY_PRINT_URL_KEY, getURL);
        JsonObject safeHeaders = getSafeJsonFromHeaders(request.headers());
        description.add(CMT_PRETTY_PRINT_HEADERS_KEY, safeHeaders);
        if (logsEnabled) {
            addSafeBodyToJson(description, body);
        }

        return description;
    }

    public static String prettyPrint(Request request, String body, boolean logsEnabled) {
        JsonObject description = getJsonForRequest(request, body, logsEnabled);
        return "Request JSON: " + getStringFromJson(description);
    }

    /**
     * Unlike the request description, a response description carries no headers and always
     * includes the body.
     */
    public static JsonObject getJsonForResponse(Response response, String body) {
        JsonObject description = new JsonObject();

        description.addProperty(CMT_PRETTY_PRINT_CODE_KEY, response.code());

        String getURL = response.request().url().toString();
        description.addProperty(CMT_PRETTY_PRINT_URL_KEY, getURL);
        addSafeBodyToJson(description, body);

        return description;
    }

    public static String prettyPrint(Response response, String body) {
        JsonObject description = getJsonForResponse(response, body);
        return "Response JSON: " + getStringFromJson(description);
    }

    private static JsonObject getJsonFromString(String string) {
        return GsonHelper.getGson().fromJson(string, JsonObject.class);
    }

    /**
     * An empty object short-circuits to "{}"; otherwise each call builds a fresh Gson through
     * GsonHelper.
     */
    private static String getStringFromJson(JsonObject jsonObject) {
        if (jsonObject.size() == 0) {
            return "{}";
        }
        return GsonHelper.getGson().toJson(jsonObject);
    }

    /**
     * Copies bodyJson key by key, shortening only top-level primitive values whose key is in
     * SENSITIVE_BODY_KEYS. Nested objects and arrays are copied unchanged even if they contain
     * such keys. For example, in {"session_id":"abc","user":{"session_id":"x"}} only the outer
     * value is shortened. A numeric value under a sensitive key is read with getAsString and
     * stored as a string.
     */
    public static JsonObject getSafeJsonFromBodyJson(JsonObject bodyJson) {
        JsonObject safeBodyJson = new JsonObject();
        for (String key : bodyJson.keySet()) {
            JsonElement value = bodyJson.get(key);

            // Redact sensitive fields in a shallow JSON object
            if (value.isJsonPrimitive()) {
                if (SENSITIVE_BODY_KEYS.contains(key)) {
                    String shortenedValue = StringUtils.getShortenedString(value.getAsString());
                    safeBodyJson.addProperty(key, shortenedValue);
                } else {
                    safeBodyJson.add(key, value);
                }
            } else {
                safeBodyJson.add(key, value);
            }
        }

        return safeBodyJson;
    }

    /**
     * Maps each header name to its value, visiting names in case-insensitive order, so names that
     * differ only by case collapse into one entry. Values of names found in SENSITIVE_HEADER_KEYS
     * are shortened first.
     */
    public static JsonObject getSafeJsonFromHeaders(Headers headers) {
        JsonObject safeHeadersJson = new JsonObject();

        // Collect header names, sorted case-insensitively; the array holds name/value pairs
        Set<String> sortedKeys = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        // size() counts name/value pairs, so six entries hold 3 headers.
        int headerCount = headers.size();
        for (int index = 0; index < headerCount; index++) {
            sortedKeys.add(headers.name(index));
        }
        sortedKeys = Collections.unmodifiableSet(sortedKeys);
        for (String key: sortedKeys) {
            if (SENSITIVE_HEADER_KEYS.contains(key)) {
                if (headers.values(key).size() > 1) {
                    CLog.w(TAG, String.format("Header %s includes more than one value", key));
                }

                // Get values for key
                for (String value : headers.values(key)) {
                    // Redact sensitive header value
                    String shortenedValue = StringUtils.getShortenedString(value);
                    // addProperty replaces an existing key, so for a repeated header only its last
                    // value remains in the output; the same holds in the branch below.
                    safeHeadersJson.addProperty(key, shortenedValue);
                }
            } else {
                // Get values for key
                for (String value : headers.values(key)) {
                    safeHeadersJson.addProperty(key, value);
                }
            }
        }
        return safeHeadersJson;
    }
}
