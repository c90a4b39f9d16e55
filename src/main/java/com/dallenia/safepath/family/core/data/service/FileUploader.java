/*
 * Declares how to obtain an upload URL for content identified by its MD5 digest, with upload() as
 * a default alias that delegates to requestUploadUrl.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.FileUrl;

public interface FileUploader {
    io.reactivex.rxjava3.core.Single<FileUrl> requestUploadUrl(byte[] md5sum);

    /** The provisioning code's name for {@link #requestUploadUrl(byte[])}. */
    default io.reactivex.rxjava3.core.Single<FileUrl> upload(byte[] md5sum) {
        return requestUploadUrl(md5sum);
    }
}
