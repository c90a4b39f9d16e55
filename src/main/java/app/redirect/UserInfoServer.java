/*
 * Runs a small HTTP server on localhost port 4444 that answers two paths: one returns stored
 * settings JSON with the current time, weekday and device name written into its "info" object, and
 * the other returns the profile photo as base64 inside JSON. The info path answers only requests
 * whose remote address is loopback and whose remote host name is "localhost". Unknown paths,
 * rejected requests and missing photos all get the same empty 200 HTML reply. Both successful JSON
 * replies pass through allowBlockPages, which adds a CORS header only for an Origin matching a
 * configured block page. Settings are read with a blocking call on the serving thread.
 */
package app.redirect;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import app.common2.AvatarUtils;
import app.resources4.BaseApplication;
import app.resources4.StringIds;

import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlConfiguration;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.data.service.SettingsStore;

import org.nanohttpd.protocols.http.response.Response;
import org.nanohttpd.protocols.http.response.Status;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.nanohttpd.protocols.http.NanoHTTPD;
import org.nanohttpd.protocols.http.IHTTPSession;

public final class UserInfoServer extends NanoHTTPD {

    public static final int ZERO = 0;
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public Context context;
    public ProfileService profileRepository;
    public SettingsStore userInfoRepository;

    /**
     * Construction only sets the bind host and port; NanoHTTPD starts listening only when its
     * start method is called.
     */
    public UserInfoServer(Context context, ProfileService profileRepository, SettingsStore userInfoRepository) {
        super("localhost", 4444);
        this.context = context;
        this.profileRepository = profileRepository;
        this.userInfoRepository = userInfoRepository;
    }

    @Override
    public final Response serve(IHTTPSession session) {
        String uri = session.getUri();
        Timber.Forest log = Timber.Forest;
        log.i("serve: uri: %s", uri);
        // Switching on a null String would throw anyway; this makes the NullPointerException
        // happen before the switch.
        Objects.requireNonNull(uri);

        // Paths are matched exactly and case-sensitively, so "/api/userinfo" falls to the default
        // branch.
        switch (uri) {
            case "/api/USERINFO":
                log.d("Serve api/USERINFO");
                String remoteAddress = session.getRemoteIpAddress();
                String remoteHostname = session.getRemoteHostName();

                boolean fromLocalhost = "127.0.0.1".equals(remoteAddress) || "::1".equals(remoteAddress);
                boolean isLocalhostRequest = fromLocalhost && "localhost".equals(remoteHostname);

                log.d("RemoteIpAddress: %s RemoteHostname: %s", remoteAddress, remoteHostname);

                if (!isLocalhostRequest) {
                    log.w("External request");
                    // Rejected requests still get status 200 with an empty body, not an error
                    // status.
                    return emptyHtmlResponse();
                }

                // Blocks this request thread until the settings source emits; a null or empty
                // result is answered with 500 and no CORS header.
                String userInfoStringJson = (String) userInfoRepository.loadSettingsJson().blockingGet();

                if (TextUtils.isEmpty(userInfoStringJson)) {
                    log.w("UserInfo data doesn't exist");
                    return Response.newFixedLengthResponse(Status.INTERNAL_ERROR, "application/text", "");
                }

                Status success = Status.OK;
                try {

                    // The profile may be null; the device name is then formatted with an empty
                    // string.
                    Profile itMan = profileRepository.get();

                    JSONObject json = new JSONObject(userInfoStringJson);
                    // Throws JSONException when "info" is missing or not an object, and the catch
                    // below then serves the stored text unchanged.
                    JSONObject infoObject = json.getJSONObject("info");

                    // 24-hour "HH:mm", for example "21:05".
                    infoObject.put("circleTime", formatCurrentTime());
                    // Calendar numbers days 1 (Sunday) to 7 (Saturday), so this sends "0" for
                    // Sunday through "6" for Saturday.
                    infoObject.put("circleDay", String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1));
                    infoObject.put("deviceName", context.getString(StringIds.profile_devices_device_name_value, itMan != null ? itMan.getName() : ""));
                    json.put("info", infoObject);

                    // Reassigned only after every put succeeded, so a failure part way leaves the
                    // original string; toString(2) indents the output by two spaces.
                    userInfoStringJson = json.toString(2);
                } catch (JSONException e) {
                    // Malformed data is served unchanged
                }

                // The status is OK even when the stored text was not valid JSON and was passed
                // through as is.
                Response response = Response.newFixedLengthResponse(success, "application/json", userInfoStringJson);
                allowBlockPages(session, response);
                return response;

            case "/api/USERPHOTO":
                log.d("Serve api/USERPHOTO");
                Profile itMan = profileRepository.get();
                // A null profile or an empty image URL gives the empty HTML reply.
                String photoUrl = itMan != null ? itMan.getImageUrl() : "";
                if (!TextUtils.isEmpty(photoUrl)) {
                    com.dallenia.safepath.family.core.data.model.Avatar bm = AvatarUtils.avatarFromUrl(context, photoUrl);

                    byte[] photo = AvatarUtils.encodePhoto(com.bumptech.glide.Glide.with(context), bm);

                    JSONObject json = new JSONObject();
                    try {
                        // NO_WRAP keeps the base64 on one line and NO_PADDING drops trailing '=',
                        // so 4 bytes encode to 6 characters instead of 8.
                        json.put("photo", Base64.encodeToString(photo, Base64.NO_PADDING | Base64.NO_WRAP));
                        json.put("result", "success");
                        // Reuses the variable declared in the first case: it is in scope for the
                        // whole switch but not assigned on this path, so it must be assigned here
                        // before use.
                        response = Response.newFixedLengthResponse(Status.OK, "application/json", json.toString());
                        allowBlockPages(session, response);
                        return response;
                    } catch (JSONException e) {
                        Timber.e(e);
                        return Response.newFixedLengthResponse(Status.INTERNAL_ERROR, "application/text", "");
                    }
                } else {
                    return emptyHtmlResponse();
                }

            default:
                log.w("Unknown api for userinfo server: %s", uri);
                return emptyHtmlResponse();
        }
    }

    /**
     * Both fields are zero-padded to two digits, so 9 hours and 5 minutes gives "09:05".
     */
    public static String formatCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE));

    }

    /**
     * Lets a browser page read the answer only when it is one of the block pages the redirect
     * servers send the browser to (their origins in the client configuration).
     */
    private static void allowBlockPages(IHTTPSession session, Response response) {
        // NanoHTTPD stores request header names in lower case, hence the lowercase key; a request
        // without Origin gets no CORS header.
        String origin = session.getHeaders().get("origin");
        ParentalControlConfiguration pages = BaseApplication.instance.component.appSettingsProvider.get().getParentalControlConfiguration();
        for (String page : new String[] {pages.getFilterBaseUrl(), pages.getPauseBaseUrl(), pages.getTimeLimitBaseUrl(), pages.getBedTimeBaseUrl(), pages.getOffTimeBaseUrl()}) {
            Uri uri = Uri.parse(String.valueOf(page));
            if (origin != null && origin.equalsIgnoreCase(uri.getScheme() + "://" + uri.getEncodedAuthority())) {
                response.addHeader("Access-Control-Allow-Origin", origin);
            }
        }
    }

    /**
     * Status 200, text/html, empty body, and any origin may read it.
     */
    public final Response emptyHtmlResponse() {
        Response response = Response.newFixedLengthResponse(Status.OK, "text/html", "");
        response.addHeader("Access-Control-Allow-Origin", "*");
        return response;
    }
}
