/*
 * Wraps a native VPN library behind static methods and static state, which include the load flag,
 * app and customer identifiers, the current listener and one worker thread. initJni loads the
 * library once and must succeed before start does anything; start then runs the blocking
 * startNative call on a new thread, after stopping any previous one. The private callback methods
 * are for native code to call back into Java, and they forward to whatever JniListener is current,
 * returning fixed fallback values when there is none. Most calls into native configuration are
 * serialized on JNI_LOCK, while socket protection uses its own lock.
 */
package com.dallenia.safepath.family.vpn.api;

import android.content.Context;

import com.dallenia.safepath.family.vpn.api.util.Utils;

import timber.log.Timber;

public class LocalVpnJni {
    private static final String TAG = LocalVpnJni.class.getSimpleName();
    /**
     * Guards listener and thread replacement and serializes the native configuration calls.
     */
    private static final Object JNI_LOCK = new Object();
    private static final Object PROTECT_SOCKET_LOCK = new Object();

    /**
     * Set to true only after System.loadLibrary succeeds; start checks it, but the other native
     * wrappers do not.
     */
    private static boolean loadLibrary = false;
    private static String appId;
    /**
     * Read by the worker thread and unboxed to int when passed to startNative, so it must be
     * non-null by then.
     */
    private static Integer customerId;
    
    private static Thread vpnThread;
    private static JniListener jniListener;
    
    public static boolean isLibraryLoaded() {
        return loadLibrary;
    }

    /**
     * Initializes JNI for the given {@code Context}
     * @param context is the Android app context.
     */
    public static void initJni(Context context, JniListener jniListener) {
        // Later calls skip loading, but still reapply the log and pcap flags and replace the
        // listener.
        if (!loadLibrary) {
            String libraryName = Utils.getVpnLibraryName(context);
            appId = context.getPackageName();
            customerId = Utils.getCustomerIdentifier(context);
            try {
                Timber.Forest log = Timber.Forest;
                log.tag(TAG);
                log.i("Attempting to load: %s", libraryName);
                // Android resolves the name to the platform's lib<name>.so file.
                System.loadLibrary(libraryName);
                loadLibrary = true;
            } catch (UnsatisfiedLinkError e) {
                Timber.Forest log = Timber.Forest;
                log.tag(TAG);
                log.e(e);
                loadLibrary = false;
                return;
            }
        }
        enableLogs(Utils.isNativeLogsEnabled(context));
        enablePcap(Utils.isPcapEnabled(context));
        synchronized (JNI_LOCK) {
            LocalVpnJni.jniListener = jniListener;
        }
    }

    public static void start(JniListener listener, final int tun) {
        if (!isLibraryLoaded()) return;

        Timber.Forest log = Timber.Forest;
        log.tag(TAG);
        log.i("start tun=%s", tun);
        synchronized (JNI_LOCK) {
            // Only one worker runs at a time: the old one is interrupted and joined while JNI_LOCK
            // is held, so other locked calls wait until it exits.
            if (vpnThread != null && vpnThread.isAlive()) {
                vpnThread.interrupt();
                try {
                    log.tag(TAG);
                    log.d("start: joining previous thread");
                    vpnThread.join();
                } catch (InterruptedException e) {
                    Timber.Forest errorLog = Timber.Forest;
                    errorLog.tag(TAG);
                    errorLog.e(e);
                    return;
                }
            }
            // run reads the static jniListener when the thread starts, which by then is the
            // listener assigned below, so init is called on the new listener.
            vpnThread = new Thread() {
                @Override
                public void run() {
                    jniListener.init();
                    Timber.Forest threadLog = Timber.Forest;
                    threadLog.tag(TAG);
                    threadLog.d("Running startNative in new thread. tun=%s", tun);
                    // Blocks this worker until the native side returns, which the native code can
                    // decide by polling isInterrupted.
                    startNative(tun, customerId, appId);
                    threadLog.tag(TAG);
                    threadLog.d("Running startNative returned. tun=%s", tun);
                }
            };
            jniListener = listener;
            vpnThread.start();
        }
    }

    public static void enableLogs(boolean enable) {
        synchronized (JNI_LOCK) {
            enableLogsNative(enable);
        }
    }

    public static void enablePcap(boolean enable) {
        synchronized (JNI_LOCK) {
            enablePcapNative(enable);
        }
    }

    public static void forceNdkCrash() {
        forceNdkCrashNative();
    }

    public static void runTests() {
        synchronized (JNI_LOCK) {
            runTestsNative(0);
        }
    }

    public static void startPcapReplay(boolean start) {
        synchronized (JNI_LOCK) {
            startPcapReplayNative(start);
        }
    }

    /**
     * Joins the worker without holding JNI_LOCK, then installs the given listener. Passing null
     * makes every callback fall back to its no-listener result.
     */
    public static void stop(JniListener listener) {
        if (vpnThread != null && vpnThread.isAlive()) {
            vpnThread.interrupt();

            try {
                Timber.Forest log = Timber.Forest;
                log.tag(TAG);
                log.d("stop: joining previous thread");
                vpnThread.join();
            } catch (InterruptedException e) {
                Timber.Forest log = Timber.Forest;
                log.tag(TAG);
                log.e(e);
                // If this thread is interrupted while joining, the listener is left in place.
                return;
            }
        }

        Timber.Forest log;
        synchronized (JNI_LOCK) {
            log = Timber.Forest;
            log.tag(TAG);
            log.d("stop: calling stopNative");
            LocalVpnJni.jniListener = listener;
        }

        log.tag(TAG);
        log.d("stop complete");
    }

    //---- Callback methods used by JNI -----------------------------------------------------------

    /**
     * Reports whether the device is interactive.
     * @return Returns an int but it's a boolean. 1 == interactive; 0 == not interactive or no listener
     */
    private static int checkDeviceLock() {
        // Copies the field to a local so the null check and the call use the same listener.
        JniListener listener = jniListener;
        return (listener != null && listener.isDeviceInteractive()) ? 1 : 0;
    }

    public static int getFeatureIsEnabled(final int featureFlag) {
        return 0;
    }

    /**
     * The native query runs under JNI_LOCK like the other configuration calls, so it waits while
     * start is replacing the worker.
     */
    public static int getRedirectMode() {
        synchronized (JNI_LOCK) {
            return getRedirectModeNative();
        }
    }

    public static String getRedirectDomain() {
        return "redirect.dev.test.example:8083";
    }

    /**
     * Only called by JNI.
     * This reports if the underlying Thread is interrupted.
     * @return Returns an {@code Int} but it's a boolean. 1 == interrupted; 0 == !interrupted
     */
    private static int isInterrupted() {
        // Reports only the current worker's interrupt flag, which start and stop set before
        // joining.
        Thread thread = vpnThread;
        return (thread != null && thread.isInterrupted()) ? 1 : 0;
    }

    /**
     * @param host is the domain to categorize.
     * @return The category reported by the listener or -4 when jniListener is null
     */
    private static int querySiteCategory(final String host) {
        // Returns the sentinel -4 when no listener is set; any other value comes straight from the
        // listener.
        JniListener listener = jniListener;
        return listener != null ? listener.onQueryDomainCategory(host) : -4;
    }

    /**
     * Protects the socket provided through the listener.
     * @param socket is the int representing the socket to protect.
     * @return Returns true if the socket was successfully protected.
     */
    private static boolean protectSocket(final int socket) {
        Timber.Forest log = Timber.Forest;
        log.tag(TAG);
        log.v("protectSocket %s", socket);
        if (jniListener == null) return false;
        // Uses a lock separate from JNI_LOCK, so socket protection is not blocked while start
        // holds JNI_LOCK during a join.
        synchronized(PROTECT_SOCKET_LOCK) {
            try {
                return jniListener.onProtectSocket(socket);
            } catch (Exception e) {
                Timber.Forest errorLog = Timber.Forest;
                errorLog.tag(TAG);
                errorLog.e(e);
                return false;
            }
        }
    }

    private static void sendLocalNotification(String title, String msg) {
        Timber.Forest log = Timber.Forest;
        log.tag(TAG);
        // Logs the full title and message at debug level before forwarding them.
        log.d("sendLocalNotification w/title: " + title + " msg: " + msg);
        JniListener listener = jniListener;
        if (listener != null)
            listener.onShowLocalNotification(title, msg);
    }

    /**
     * Unlike the other callbacks this one is public, and it does nothing when no listener is set.
     */
    public static void onPanicEvent() {
        JniListener listener = jniListener;
        if (listener != null)
            listener.onPanicEvent();
    }

    //---- Native methods -------------------------------------------------------------------------

    private static native void startNative(int tun, int customerId, String appId);
    /**
     * These bind to the library loaded in initJni; because only start checks isLibraryLoaded, the
     * other wrappers depend on initJni having succeeded first.
     */
    private static native void enableLogsNative(boolean enable);
    private static native void enablePcapNative(boolean enable);
    private static native void forceNdkCrashNative();
    private static native void runTestsNative(int testId);
    private static native void startPcapReplayNative(boolean start);
    private static native int  getRedirectModeNative();

    //---- Listener interface ---------------------------------------------------------------------

    public interface JniListener {
        /**
         * Called on the worker thread just before startNative, not on the thread that called
         * start.
         */
        void init();
        boolean isDeviceInteractive();
        /**
         * The return value goes back to native code unchanged, and protectSocket turns any
         * exception thrown here into false.
         */
        boolean onProtectSocket(final int socket);
        int onQueryDomainCategory(final String host);
        void onShowLocalNotification(String title, String msg);
        void onPanicEvent();
    }
}
