package com.talvario.sdk;

import android.content.Context;
import android.content.Intent;

import com.talvario.sdk.tuple.DeviceEvent;
import com.talvario.sdk.util.Sp;
import com.talvario.sdk.util.StringUtils;

/**
 * Public interface to SDK initialization.
 * Starts a few essential subsystem objects and allows the client app to initialize us.
 */
public class Sdk {

    private static boolean initialized;

    private static final Object lock = new Object(); // for synchronizing init test

    /**
     * Every public init overload funnels through here. The work inside the lock happens at most
     * once per process.
     */
    private static void initOnce(Context context, String calledFrom) {
        // Normalizes to the application context, so every subsystem gets the same long-lived
        // context whatever the caller passed.
        context = context.getApplicationContext();
        boolean firstInstall;
        synchronized (lock) {
            if (initialized) {
                return;
            }
            // Set before the subsystems start. A same-thread re-entrant call returns early instead
            // of recursing, and if a step below throws, later init calls still return without
            // retrying.
            initialized = true;
            CLog.init(context);
            // the SDK's HTTP clients take their socket factory from TrustKitManager.get()
            TrustKitManager.get(context, false);
            final CoreEnv env = new DefaultCoreEnv(context);

            RemoteActionDispatcher.get(env);
            SdkComponentImpl.initialize(context);
            CLog.i(calledFrom, "init pid=" + android.os.Process.myPid());
            Fe.get(context);
            PassiveManager.init(context);
            ContextInitializer.init(context);
            CmtLocationManager.get(env);
            CountryValidator.init(env);
            // An absent key counts as a first install; the flag is then written false so this
            // branch runs only once per installation.
            firstInstall = Sp.getPersisted(context).getBoolean("SDK_FIRST_INSTALL", true);
            if (firstInstall) {
                CLog.v("Sdk", "SDK_FIRST_INSTALL");
                env.getPersistedSp().edit()
                        .putBoolean("SDK_FIRST_INSTALL", false)
                        .apply();
                env.getEventsManager().record(DeviceEvent.APP_INSTALLED);
            }
            env.getEventsManager().record(DeviceEvent.LIBRARY_INITIALIZED);
        }
        // do this only once and after environment is set up (including persisted properties)
        if (firstInstall) {
            ServiceUtils.startServices("Sdk", context);
        }
    }

    private static boolean debugLogging = false;

    /**
     * Initializes the SDK.
     * It's ok to make this call multiple times, but only the first time has any effect.
     *
     * @param context       typically the Application instance
     * @param calledFrom    a descriptive string, for debugging and logging
     */
    public static void init(Context context, String calledFrom) {

        initOnce(context, calledFrom);
        if (debugLogging) {
            CLog.i(calledFrom + "-INIT", "null trigger");
        }

    }

    public static void init(Context context, String calledFrom, String trigger) {

        initOnce(context, calledFrom);
        if (debugLogging) {
            CLog.i(calledFrom + "-INIT", trigger == null ? "null trigger" : trigger);
        }

    }

    /**
     * For unit tests of internal pieces. Only trivial config necessary so Android logging
     * actually appears in Logcat.
     */
    public static void initTestEnv(Context context, String tag) {
        // Shares the flag with initOnce, so after this a real init call does nothing.
        synchronized (lock) {
            if (initialized) {
                return;
            }
            initialized = true;
        }
        CLog.enableVerboseLogcat(true);
        CLog.i(tag, "initTestEnv");
    }

    /**
     * Determine whether or not the SDK has been initialized.
     *
     * @return true, if the SDK has been initialized
     */
    public static boolean isInitialized() {
        synchronized (lock) {
            return initialized;
        }
    }

    /**
     * Throws RuntimeException when neither init nor initTestEnv has run in this process.
     */
    public static void throwIfNotInitialized() {
        if (!isInitialized()) {
            throw new RuntimeException("Missing call to Sdk.init()");
        }
    }


    public static void init(Context context, String calledFrom, Intent intent) {

        initOnce(context, calledFrom);
        if (debugLogging) {
            CLog.i(calledFrom + "-INIT", intent != null ? StringUtils.getString(intent) : "null intent");
        }

    }

    public static void shutdown() {
        CLog.c();
    }

}
