package com.talvario.sdk.types;

/**
 * Body of a profile photo upload: the image, Base64-encoded. Sent with serializeNulls and
 * underscore field names (see AppServerAsyncTask).
 */
public class ProfilePhotoRequest {
    public final String photo;

    public ProfilePhotoRequest(String photo) {
        this.photo = photo;
    }

    @Override
    public String toString() {
        return "ProfilePhotoRequest{photo=" + (photo == null ? "null" : photo.length() + " chars") + '}';
    }
}
