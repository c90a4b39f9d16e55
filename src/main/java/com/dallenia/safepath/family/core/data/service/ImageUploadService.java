package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.FileUrl;
import api.service.FileUploadApi;
import io.reactivex.rxjava3.core.Single;
import mt.MediaType;
import mt.RequestBody;

public final class ImageUploadService implements FileUploader {
    public FileUploadApi api;

    public ImageUploadService(FileUploadApi fileUploadApi) {
        this.api = fileUploadApi;
    }

    @Override
    public Single<FileUrl> requestUploadUrl(byte[] bytes) {
        return api.uploadImage(RequestBody.create(bytes, MediaType.d.b("image/png")))
                .l(f0_2.c)
                .u(e0_2.e);
    }
}
