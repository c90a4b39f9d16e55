package com.dallenia.safepath.family.core.data.service;

/**
 * The image upload (requestUploadUrl) under the name the profile and wearable screens use.
 */
public interface FileUrlUploader extends FileUploader {
}
