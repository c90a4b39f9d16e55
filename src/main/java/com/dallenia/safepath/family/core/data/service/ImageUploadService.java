package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.FileUrl;
import api.service.FileUploadApi;
import io.reactivex.rxjava3.core.Single;
import api.error.ErrorMapper;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ImageUploadService implements FileUrlUploader {
    public FileUploadApi api;

    public ImageUploadService(FileUploadApi fileUploadApi) {
        this.api = fileUploadApi;
    }

    @Override
    public Single<FileUrl> requestUploadUrl(byte[] bytes) {
        // A failed or empty response fails with its error type; a thrown error with the type
        // ErrorMapper derives from it.
        return api.uploadImage(RequestBody.create(bytes, MediaType.parse("image/png")))
                .flatMap(response -> response.isSuccessful() && response.body() != null
                        ? Single.just(response.body()) : ErrorMapper.<FileUrl>responseToMaybeError(response))
                .onErrorResumeNext(ErrorMapper::toMaybeError);
    }
}
