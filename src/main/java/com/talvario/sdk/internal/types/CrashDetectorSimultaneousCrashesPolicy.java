package com.talvario.sdk.internal.types;

/**
 * What the SDK does with a phone-detected impact while a tag reports impacts too. Only the policy
 * the code names is listed; InternalConfiguration falls back to it for any other stored value.
 */
public enum CrashDetectorSimultaneousCrashesPolicy {
    suppress_phone_impacts
}
