/*
 * Sends an impact alert, built from either a tag-based or a phone-based request object, to the
 * impact-alert path, and counts any reply that parses as JSON as success. Each constructor gives
 * the base class its own request type and a JSONObject response type. deserializeResponse turns
 * the reply body into an org.json object. postProcessJson takes the serialized request text and
 * the ImpactAlert. When the result carries ticks and ticks-reporting mode is on, it adds a ticks
 * field to that text; otherwise the text is returned unchanged.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.types.ImpactAlert;
import com.talvario.sdk.internal.types.ImpactAlertPhone;
import com.talvario.sdk.internal.types.ImpactAlertTag;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.NetworkException;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

class AppServerImpactAlertTask extends AppServerTask<ImpactAlert, JSONObject> {
    private static final String TAG = "AppServerImpactAlertTask";

    public AppServerImpactAlertTask(Context context, ImpactAlertTag request) {
        super(context, request, new TypeToken<ImpactAlertTag>() {}.getType(), new TypeToken<JSONObject>() {}.getType(), TAG);
    }

    public AppServerImpactAlertTask(Context context, ImpactAlertPhone request) {
        super(context, request, new TypeToken<ImpactAlertPhone>() {}.getType(), JSONObject.class, TAG);
    }

    @Override
    public int getRequestAttempts() {
        // One attempt is reported for this task, so an impact alert is not given extra tries
        // through this setting.
        return 1;
    }

    @Override
    public String getPath() {
        return "/mobile/v3/impact_alert";
    }

    @Override
    public JSONObject deserializeResponse(String response) {
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            // Wrapping the checked JSONException in Gson's unchecked JsonParseException lets a bad
            // body escape a method that declares no checked exceptions.
            throw new JsonParseException(e);
        }
        return json;
    }

    @Override
    public String postProcessJson(String json, ImpactAlert result) {
        if ((result.ticks != null) && InternalConfiguration.get().isImpactAlertReportTicksMode()) {
            // splice the ticks in before the closing brace of the serialized object
            int lastBraceIndex = json.lastIndexOf('}');
            // Example: for json {"a":1}, lastBraceIndex is 6 and start is {"a":1. The output is
            // {"a":1, "ticks": X }, where X is the ticks value's toString. That text must itself
            // be valid JSON.
            String start = json.substring(0, lastBraceIndex);
            StringBuilder sb = new StringBuilder();
            sb.append(start);
            sb.append(", \"ticks\": ");

            sb.append(result.ticks);
            sb.append(" }");
            return sb.toString();
        } else {
            return json;
        }
    }

    @Override
    public NetworkResultStatus handleResult(JSONObject result) {
        CLog.v(TAG, "handleResult");
        return NetworkResultStatus.SUCCESS;
    }

    @Override
    public void handleNetworkError(NetworkException ne) {
        CLog.v(TAG, "handleNetworkError");
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
