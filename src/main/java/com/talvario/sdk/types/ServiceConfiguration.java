package com.talvario.sdk.types;

import android.content.ComponentName;

import java.util.Set;

/**
 * To customize how connections and permissions are handled, the external service configuration
 * must be implemented.
 *
 * The interface is queried for information that is needed by the recording and connection service
 */
public abstract class ServiceConfiguration {

    /**
     * Global static flag, false by default, shared by every configuration instance.
     */
    public static boolean LOG_RAW_HTTP = false;

    /**
     *
     * @return true if the client is running in release mode
     */
    public boolean isReleaseMode() {
        // Defaults to true; subclasses override it for non-release builds.
        return true;
    }

    /**
     *
     * @return the CMT api key for authorization
     */
    public abstract String getCmtApiKey();


    /**
     * @return the set of countries in which this app is allowed to run, or null
     */
    public Set<String> getValidCountries() {
        return null;
    }

    /**
     * Default server; subclasses override it to target another host.
     */
    public String getEndpoint() {
        return "https://mobile.talvario.com";
    }

    /**
     * Component of the app that is called when an anomaly has been detected.
     */
    public abstract ComponentName getAnomalyReceiver();



    public abstract ComponentName getTripRecordingService();



    /**
     * Calls the overridable getters, so subclass values appear in the log line.
     */
    @Override
    public String toString() {
        return "ServiceConfiguration " +
                " endpoint=" + getEndpoint() +
                " isRelease=" + isReleaseMode() +
                " countries=" + getValidCountries();
    }
}
