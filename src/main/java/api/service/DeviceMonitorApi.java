package api.service;

import mt.e0_2;

/**
 * Paths start with /api/v0.1/a, and every call passes circleid and deviceid as query values.
 */
public interface DeviceMonitorApi {

	@uu.o_2("/api/v0.1/a/logs")
	@uu.l_2
	dr.u_2<ru.w_2<Void>> uploadLogs(@uu.t_2("circleid") String circleId, @uu.t_2("deviceid") String deviceId, @uu.q_2 mt.x_2.c_2 file);

	@uu.f_2("/api/v0.1/a/ping")
	dr.u_2<ru.w_2<e0_2>> sendPing(
			@uu.t_2("circleid") String circleId,
			@uu.t_2("deviceid") String deviceId,
			@uu.t_2("devname") String deviceName,
			@uu.t_2("vpnstate") String vpnState
	);

	@uu.f_2("/api/v0.1/a/notify/timeZoneChange")
	dr.u_2<ru.w_2<Void>> notifyTimeZoneChange(
			@uu.t_2("circleid") String circleId,
			@uu.t_2("deviceid") String deviceId);

	@uu.f_2("/api/v0.1/a/settings")
	dr.u_2<ru.w_2<e0_2>> getDeviceSettings(@uu.t_2("circleid") String circleId, @uu.t_2("deviceid") String deviceId);

}
