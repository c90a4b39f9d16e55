package com.talvario.sdk.cms;

/**
 * Neither Google Play services nor Huawei Mobile Services is there to serve location and activity
 * requests.
 */
public class CmsServiceNotAvailableException extends Exception {

    public CmsServiceNotAvailableException(String message) {
        super(message);
    }
}
