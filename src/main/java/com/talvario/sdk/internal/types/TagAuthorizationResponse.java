package com.talvario.sdk.internal.types;

import com.talvario.sdk.types.AppServerResponse;

/**
 * Server reply to a TagAuthorizationRequest; only its success is used.
 */
public class TagAuthorizationResponse extends AppServerResponse {
}
