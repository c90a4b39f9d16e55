package com.talvario.sdk;

/**
 * The SDK-wide dispatcher of actions the server asks for, made once for the app's CoreEnv at init.
 */
public final class RemoteActionDispatcher {

    private static RemoteActionDispatcher instance;

    private final CoreEnv env;

    private RemoteActionDispatcher(CoreEnv env) {
        this.env = env;
    }

    public static synchronized RemoteActionDispatcher get(CoreEnv env) {
        if (instance == null) {
            instance = new RemoteActionDispatcher(env);
        }
        return instance;
    }

    public CoreEnv getEnv() {
        return env;
    }
}
