package com.talvario.sdk.types;

/**
 * Answer to signing this device out of the drive account.
 */
public class DeauthorizeDeviceResponse extends AppServerResponse {
}
