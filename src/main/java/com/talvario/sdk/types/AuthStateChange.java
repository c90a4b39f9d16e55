package com.talvario.sdk.types;

/**
 * How the SDK's sign-in changed: a user was registered (signed in) or deregistered (signed out).
 */
public enum AuthStateChange {
    REGISTERED,
    DEREGISTERED
}
