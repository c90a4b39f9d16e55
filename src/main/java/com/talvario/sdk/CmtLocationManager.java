package com.talvario.sdk;

/**
 * The SDK's location manager, made once for the app's CoreEnv at init.
 */
public final class CmtLocationManager {

    private static CmtLocationManager instance;

    private final CoreEnv env;

    private CmtLocationManager(CoreEnv env) {
        this.env = env;
    }

    public static synchronized CmtLocationManager get(CoreEnv env) {
        if (instance == null) {
            instance = new CmtLocationManager(env);
        }
        return instance;
    }

    public CoreEnv getEnv() {
        return env;
    }
}
