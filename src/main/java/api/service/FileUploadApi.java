package api.service;

import com.dallenia.safepath.family.core.data.model.FileUrl;

import okhttp3.RequestBody;

/**
 * The body goes in a part named file; retrofit2.http.Multipart also marks DeviceMonitorApi.uploadLogs.
 */
public interface FileUploadApi {

	@retrofit2.http.Multipart
	@retrofit2.http.POST("api/file/image")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<FileUrl>> uploadImage(@retrofit2.http.Part("file") RequestBody body);

}
