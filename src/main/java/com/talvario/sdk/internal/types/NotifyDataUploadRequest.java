package com.talvario.sdk.internal.types;

/**
 * Tells the server that new data has been uploaded; the request carries no fields.
 */
public class NotifyDataUploadRequest {
}
