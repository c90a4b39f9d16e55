/*
 * Registers the device user with the app server without user input and reports the HTTP outcome
 * through a SelfAuthCallback. Each authenticate call wraps the profile and callback in a message
 * and sends it to a handler on a lazily started background thread, so requests run one at a time
 * in arrival order. The worker skips the network when the user manager already reports the user as
 * authenticated. Otherwise it runs the self-authenticate task synchronously and passes the task's
 * status code to postResult, which moves delivery to the main thread when configured to.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.RegisterResponse;
import com.talvario.sdk.types.SelfAuthCallback;
import com.talvario.sdk.util.ConcurrentUtils;

import java.net.HttpURLConnection;

public class SelfAuthenticator {

    private static SelfAuthenticator instance;

    private final CoreEnv env;

    private final boolean mainThreadCallbacks;

    private AuthHandler handler = null;

    public SelfAuthenticator(CoreEnv env, boolean mainThreadCallbacks) {
        this.env = env;
        this.mainThreadCallbacks = mainThreadCallbacks;
    }

    public synchronized static SelfAuthenticator get(Context context) {
        if (instance == null) {

            // The shared instance always relays callbacks to the main thread.
            instance = new SelfAuthenticator(new DefaultCoreEnv(context), true);
        }
        return instance;
    }

    public synchronized void authenticate(final SelfAuthCallback callback) {
        authenticate(null, callback);
    }

    private void ensureHandlerThread() {
        // Both authenticate overloads are synchronized, which keeps two callers from starting
        // separate handler threads here.
        if (handler == null) {
            ConcurrentUtils.MonitoredHandlerThread hthread = new ConcurrentUtils.MonitoredHandlerThread("SelfAuthenticator",
                    true);
            hthread.start();
            handler = new AuthHandler(hthread.getLooper());
        }
    }

    public synchronized void authenticate(String firstName, SelfAuthCallback callback) {
        ensureHandlerThread();
        CoreProfile profile = new CoreProfile();
        profile.firstName = firstName;
        Message msg = Message.obtain();
        msg.what = 1000;
        msg.obj = new AuthRequest(profile, callback);
        handler.sendMessage(msg);
    }

    private void runAuthentication(AuthRequest request) {
        CLog.i("SelfAuthenticator", "start");
        if (env.getUserManager().isAuthenticated()) {
            // Being already authenticated counts as success, so the callback still gets onSuccess
            // and the configuration broadcast is still sent.
            postResult(request.callback, HttpURLConnection.HTTP_OK);
            return;
        }
        final AppServerTask<CoreProfile, RegisterResponse<CoreProfile>> task = new AppServerSelfAuthenticateTask(env, request.profile);
        task.makeRequest();
        final long shortUserId = env.getUserManager().getUserID();
        // The code comes from the finished task; any status other than 200 reaches the callback as
        // a failure carrying that code.
        postResult(request.callback, task.getCode());
        CLog.i("SelfAuthenticator", "end, shortUserId=" + shortUserId);
    }

    private void postResult(final SelfAuthCallback callback, final int status) {
        // Example: with mainThreadCallbacks true and a call coming from the handler thread, the
        // result is posted to the main looper. A call from the main thread runs inline.
        if (mainThreadCallbacks && Looper.myLooper() != Looper.getMainLooper()) { // relay to main thread
            new Handler(env.getContext().getMainLooper())
                    .post(() -> onResult(callback, status));
        } else {
            onResult(callback, status);
        }
    }

    private void onResult(SelfAuthCallback callback, int code) {
        if (code == HttpURLConnection.HTTP_OK) {
            Intent restartConfig = new Intent("com.talvario.action.CONFIGURATION_CHANGED");
            // The configuration-changed broadcast is sent before onSuccess is called.
            env.getLocalBroadcastManager().sendBroadcast(restartConfig);
            callback.onSuccess();
        } else {
            callback.onFailure(code);
        }
    }

    public static class AuthRequest {

        public final CoreProfile profile;

        public final SelfAuthCallback callback;

        public AuthRequest(CoreProfile profile, SelfAuthCallback callback) {
            this.profile = profile;
            this.callback = callback;
        }
    }

    public class AuthHandler extends Handler {

        public AuthHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1000:
                    runAuthentication((AuthRequest) msg.obj);
                    break;
            }

        }
    }


}
