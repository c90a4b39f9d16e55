package com.talvario.sdk.types;

/**
 * Answer to AuthPinRequest: the user and session the code was exchanged for.
 */
public class AuthPinResponse extends RegisterResponse<CoreProfile> {
}
