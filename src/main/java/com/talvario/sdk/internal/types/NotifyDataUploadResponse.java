package com.talvario.sdk.internal.types;

import com.talvario.sdk.types.AppServerResponse;

/**
 * Server reply to a NotifyDataUploadRequest; only its success is used.
 */
public class NotifyDataUploadResponse extends AppServerResponse {
}
