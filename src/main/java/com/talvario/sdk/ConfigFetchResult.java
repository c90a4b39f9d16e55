package com.talvario.sdk;

/**
 * Outcome of ConfigFetcher.fetchConfig: whether the fetch should be tried again (a failure that is
 * not a 4xx rejection), and on success whether the configuration changed (null when it failed).
 */
public class ConfigFetchResult {
    public final boolean shouldRetry;
    public final Boolean hasChanged;

    public ConfigFetchResult(boolean shouldRetry, Boolean hasChanged) {
        this.shouldRetry = shouldRetry;
        this.hasChanged = hasChanged;
    }

    /** True when the server answered (hasChanged is set only then). */
    public boolean isSuccess() {
        return hasChanged != null;
    }

    @Override
    public String toString() {
        return "ConfigFetchResult{retry=" + shouldRetry + ", changed=" + hasChanged + "}";
    }
}
