package api.service;

import com.dallenia.safepath.family.core.data.model.FileUrl;

import mt.b0_2;

/**
 * The body goes in a part named file; uu.l_2 also marks DeviceMonitorApi.uploadLogs.
 */
public interface FileUploadApi {

	@uu.l_2
	@uu.o_2("api/file/image")
	dr.u_2<ru.w_2<FileUrl>> uploadImage(@uu.q_2("file") b0_2 body);

}
