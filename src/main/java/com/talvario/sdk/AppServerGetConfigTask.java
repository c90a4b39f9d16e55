/*
 * Fetches a configuration map of string keys and values from /mobile/v3/get_config. The query
 * string sends the stored config_version, defaulting to "1", together with the URL-encoded device
 * model and Android release. handleResult ignores the map and returns SUCCESS, and a network error
 * is only logged.
 */
package com.talvario.sdk;

import android.content.Context;
import android.os.Build;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.util.Sp;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Retrieves the SDK configuration from the server.
 */
class AppServerGetConfigTask extends AppServerTask<Void, HashMap<String, String>> {

	public AppServerGetConfigTask(Context context) {
		// passing in null for payload
		super(context, null, null, new TypeToken<HashMap<String, String>>(){}.getType(), "AppServerGetConfigTask");
	}

	@Override
	public String getPath() {
		return "/mobile/v3/get_config";
	}

	@Override
	public NetworkResultStatus handleResult(HashMap<String, String> map) {
		CLog.v("AppServerGetConfigTask", "handleResult");
		return NetworkResultStatus.SUCCESS;
	}

	@Override
	public void handleNetworkError(NetworkException e) {
		CLog.v("AppServerGetConfigTask", "handleNetworkError");
	}

	@Override
	public String getTag() {
		return "AppServerGetConfigTask";
	}

	@Override
	public String getParameterString() {
		// Builds "?config_version=1&hardware_model=...&os_version=...". URLEncoder turns spaces
		// into '+', so a model "AB 12" is sent as "AB+12". If encoding throws, the parameters
		// appended so far are still returned.
		String result = "?config_version=" + Sp.get().getString("config_version", "1");
		try {
			result += "&hardware_model=" + URLEncoder.encode(Build.MODEL, "utf-8");
			result += "&os_version=" + URLEncoder.encode(Build.VERSION.RELEASE, "utf-8");
		} catch (UnsupportedEncodingException ex) {
			CLog.e("AppServerGetConfigTask", ex.getMessage());
		}
		return result;
	}
}
