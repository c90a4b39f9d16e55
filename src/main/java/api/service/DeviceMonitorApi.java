/*
 * Device-side calls for logs, pings, time zone changes and settings, each identified by circleid
 * and deviceid query values; the leading slash on every path drops any path the base URL carries.
 */
package api.service;

import okhttp3.ResponseBody;

public interface DeviceMonitorApi {

	/**
	 * file is a MultipartBody.Part, so the part carries its own name and headers and the
	 * annotation names none.
	 */
	@retrofit2.http.POST("/api/v0.1/a/logs")
	@retrofit2.http.Multipart
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> uploadLogs(@retrofit2.http.Query("circleid") String circleId, @retrofit2.http.Query("deviceid") String deviceId, @retrofit2.http.Part okhttp3.MultipartBody.Part file);

	/**
	 * Answers with a raw ResponseBody, which the caller must read or close.
	 */
	@retrofit2.http.GET("/api/v0.1/a/ping")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<ResponseBody>> sendPing(
			@retrofit2.http.Query("circleid") String circleId,
			@retrofit2.http.Query("deviceid") String deviceId,
			@retrofit2.http.Query("devname") String deviceName,
			@retrofit2.http.Query("vpnstate") String vpnState
	);

	@retrofit2.http.GET("/api/v0.1/a/notify/timeZoneChange")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> notifyTimeZoneChange(
			@retrofit2.http.Query("circleid") String circleId,
			@retrofit2.http.Query("deviceid") String deviceId);

	@retrofit2.http.GET("/api/v0.1/a/settings")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<ResponseBody>> getDeviceSettings(@retrofit2.http.Query("circleid") String circleId, @retrofit2.http.Query("deviceid") String deviceId);

}
