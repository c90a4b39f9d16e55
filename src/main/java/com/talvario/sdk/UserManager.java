/*
 * Holds the SDK's sign-in state in SharedPreferences and mirrors the short user id in a
 * BehaviorSubject given to SdkSecretsProvider. Authentication posts the code through
 * PassThruRequester. A response carrying both a user id and a profile is stored before it is
 * forwarded. deauthorize and onNotAuthorizedResponse both end in reset. setUserID and reset each
 * push the new id to the subject and broadcast ACTION_AUTH_STATE_CHANGED locally.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.reflect.TypeToken;
import com.talvario.sdk.security.KeystoreCipher;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.AuthPinRequest;
import com.talvario.sdk.types.AuthPinResponse;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.DeauthorizeDeviceResponse;
import com.talvario.sdk.util.GsonHelper;
import com.talvario.sdk.util.Sp;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The SDK's signed-in user: authenticates with a code from the app's back end, keeps the user id,
 * session id and profile in the SDK preferences, and signs the device out again.
 */
public class UserManager {

    private static final String TAG = "UserManager";
    /**
     * Preference key under which the profile is stored as Gson JSON; reset removes it.
     */
    static final String PROFILE_JSON = "com.talvario.drivewell.PROFILE_JSON";
    static final String ACTION_AUTH_STATE_CHANGED = "com.talvario.action.AUTH_STATE_CHANGED";

    /**
     * Created lazily by get and shared from then on; the constructor is package-visible.
     */
    private static UserManager instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final BehaviorSubject<Long> userIdSubject;
    private final SdkSecretsProvider secretsProvider;

    UserManager(Context context, SharedPreferences prefs) {
        // Keeping the application context rather than the caller's stops a short-lived context
        // from being retained by the singleton.
        this.context = context.getApplicationContext();
        this.prefs = prefs;
        // Seeded with the stored short user id, or 0 when none is stored, so subscribers receive
        // the current value at once.
        this.userIdSubject = BehaviorSubject.createDefault(prefs.getLong("short_user_id", 0));
        this.secretsProvider = new SdkSecretsProvider(prefs, null, userIdSubject);
    }

    public static synchronized UserManager get(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later calls return the same instance
            // whatever context they pass.
            instance = new UserManager(context, Sp.get(context.getApplicationContext()));
        }
        return instance;
    }

    public SecretsProvider getSecretsProvider() {
        return secretsProvider;
    }

    public long getUserID() {
        // Read through the secrets provider rather than straight from the preferences.
        return secretsProvider.getUserID();
    }

    /**
     * Signed in when a user id and a session id are stored.
     */
    public boolean isAuthenticated() {
        // A positive id alone is not enough; the provider must also return a session id.
        return getUserID() > 0 && secretsProvider.getSessionId() != null;
    }

    public synchronized void setUserID(String userId, long shortUserId, String sessionId) {
        // apply writes to disk asynchronously, but the in-memory preferences see the new values at
        // once, so code reacting to the subject or the broadcast reads them.
        prefs.edit()
                .putString("user_id", userId)
                .putLong("short_user_id", shortUserId)
                .putString("session_id", sessionId)
                .apply();
        CLog.i(TAG, "setUserID shortUserId=" + shortUserId);
        // Pushes the new id to the subject's subscribers before the broadcast goes out.
        userIdSubject.onNext(shortUserId);
        notifyAuthStateChanged();
    }

    /**
     * Keeps the profile the server returned.
     */
    public void set(CoreProfile profile) {
        // Does not broadcast an auth change; only setUserID and reset do.
        prefs.edit().putString(PROFILE_JSON, GsonHelper.getGson().toJson(profile)).apply();
    }

    public CoreProfile getProfile() {
        String json = prefs.getString(PROFILE_JSON, null);
        // The JSON is parsed again on every call; returns null when no profile was stored.
        return json == null ? null : GsonHelper.getGson().fromJson(json, CoreProfile.class);
    }

    public String getUserEmail() {
        CoreProfile profile = getProfile();
        return profile != null ? profile.email : null;
    }

    /**
     * True unless the programme sets a start date that lies in the future.
     */
    public boolean isAfterStartRecordingDate() {
        CoreProfile profile = getProfile();
        // Only a start date strictly after now returns false, so a start date equal to now counts
        // as started.
        return profile == null || profile.startRecordingDate == null
                || !profile.startRecordingDate.after(new Date(Clock.now()));
    }

    /**
     * Whole days left before the programme's expiry date; Integer.MAX_VALUE without one.
     */
    public int getDaysRemainingInTrial() {
        CoreProfile profile = getProfile();
        if (profile == null || profile.expirationDate == null) return Integer.MAX_VALUE;
        long left = profile.expirationDate.getTime() - Clock.now();
        // toDays truncates toward zero: 36 hours left gives 1, and an expiry 36 hours in the past
        // gives -1.
        return (int) TimeUnit.MILLISECONDS.toDays(left);
    }

    /**
     * Observes the short user id; the current one is delivered first.
     */
    public void subscribe(Observer<Long> observer) {
        secretsProvider.subscribe(observer);
    }

    public void authenticate(String deviceCode, String accountId, Observer<AuthPinResponse> observer) {
        // Attaches the account id to the request; the rest is the same exchange as
        // authenticatePin.
        authenticatePin(new AuthPinRequest(deviceCode).withAccountId(accountId), observer);
    }

    /**
     * Exchanges the code for a user and session; on success they are stored before the observer
     * hears the answer.
     */
    public void authenticatePin(AuthPinRequest request, final Observer<AuthPinResponse> observer) {
        PassThruRequester.get(context).post("/mobile/v3/auth_pin", request,
                new TypeToken<AuthPinRequest>() {}.getType(),
                new TypeToken<AuthPinResponse>() {}.getType(),
                new Observer<AuthPinResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(AuthPinResponse response) {
                        // A response missing the user id or the profile changes nothing stored.
                        // setUserID, with its subject update and broadcast, runs before the
                        // profile is written.
                        if (response.userID != null && response.profile != null) {
                            setUserID(response.userID, response.profile.shortUserId, response.sessionId);
                            set(response.profile);
                        }
                        // Forwarded whether or not anything was stored.
                        observer.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    /**
     * Signs this device out on the server; the stored user is forgotten once the server answers.
     */
    public void deauthorize(final Observer<DeauthorizeDeviceResponse> observer) {
        // Sends a bare Object as the request body.
        PassThruRequester.get(context).post("/mobile/v3/deauthorize_device", new Object(),
                new TypeToken<Object>() {}.getType(),
                new TypeToken<DeauthorizeDeviceResponse>() {}.getType(),
                new Observer<DeauthorizeDeviceResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(DeauthorizeDeviceResponse response) {
                        // Local state is cleared only on a server answer; on onError the stored
                        // user stays signed in.
                        reset();
                        observer.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    /**
     * Forgets the stored user, session and profile.
     */
    public synchronized void reset() {
        // Removes both the plain and the encrypted forms of the user and session ids, along with
        // the profile.
        prefs.edit()
                .remove("user_id")
                .remove("encrypted_user_id")
                .remove("short_user_id")
                .remove("session_id")
                .remove("encrypted_session_id")
                .remove(PROFILE_JSON)
                .apply();
        // 0 is the value the subject starts with when nothing is stored, so subscribers see the
        // signed-out id.
        userIdSubject.onNext(0L);
        notifyAuthStateChanged();
    }

    /**
     * The server no longer accepts the session: the user is signed out.
     */
    public void onNotAuthorizedResponse() {
        CLog.w(TAG, "onNotAuthorizedResponse: signing out");
        reset();
    }

    private void notifyAuthStateChanged() {
        // A local broadcast: only receivers registered in this process through
        // LocalBroadcastManager hear it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_AUTH_STATE_CHANGED));
    }
}
