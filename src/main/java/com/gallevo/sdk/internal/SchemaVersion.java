package com.gallevo.sdk.internal;

/**
 * Names the collision SDK compares its stored settings against: Default is the schema version the
 * SDK writes with its settings (SdkSettings), FallbackNoPowerLocation the feature flag that turns
 * on trip detection from passive ("no power") location updates.
 */
public final class SchemaVersion {
    public static final String Default = "1";
    public static final String FallbackNoPowerLocation = "FallbackNoPowerLocation";

    private SchemaVersion() {
    }
}
