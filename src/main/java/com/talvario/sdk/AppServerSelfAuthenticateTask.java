/*
 * Registers the current profile with the app server and applies the reply in order. The user ID,
 * short ID and session go to the user manager; the profile JSON and first name go to shared
 * preferences; and the tagUser flag picks the active drive detector. All of handleResult runs in
 * one try block. An exception at any step returns LOCAL_FAILURE, leaving earlier steps already
 * applied. debugText gathers the accepted short user ID and the chosen detector for
 * DebugUtils.toast at the end.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.types.RegisterResponse;
import com.talvario.sdk.util.DebugUtils;
import com.talvario.sdk.util.GsonHelper;
import com.talvario.sdk.util.Sp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

class AppServerSelfAuthenticateTask extends AppServerTask<CoreProfile, RegisterResponse<CoreProfile>> {
    private static final String TAG = "AppServerSelfAuthenticateTask";

    public AppServerSelfAuthenticateTask(CoreEnv env, CoreProfile request) {
        super(env, request,
                new TypeToken<CoreProfile>() {}.getType(),
                new TypeToken<RegisterResponse<CoreProfile>>() {}.getType(),
                TAG);
    }

    @Override
    public NetworkResultStatus handleResult(RegisterResponse<CoreProfile> response) {
        try {
            CLog.v(TAG,"handleResult");
            String debugText = "self-auth";

            Type profileType = new TypeToken<CoreProfile>() {}.getType();

            // A null response throws on this dereference, and the catch below turns that into
            // LOCAL_FAILURE.
            String userId = response.userID;
            // Both a non-empty user ID and a profile are required, because the short user ID is
            // read from the profile. An empty ID or a missing profile is only logged, together
            // with the raw body.
            if (userId != null && !userId.isEmpty() && response.profile != null) {
                long shortUserId = response.profile.shortUserId;
                env.getUserManager().setUserID(response.userID, shortUserId, response.sessionId);
                CLog.i(TAG,"self-auth user=" + shortUserId);
                debugText += " userid=" + shortUserId;
            } else {
                CLog.w(TAG,"Received garbage user from server: " + response.rawBody);
            }
            // Profile JSON, when a profile came back, is stored whether or not the user ID was accepted.
            String json = GsonHelper.getGson().toJson(response.profile, profileType);
            SharedPreferences.Editor editor = Sp.get().edit();
            if (response.profile != null) {
                editor.putString("com.talvario.drivewell.PROFILE_JSON", json);
            }
            // The first name is written only when it is non-null, so a missing name leaves any
            // earlier stored name in place.
            String firstName = response.profile != null ? response.profile.firstName : null;
            if (firstName != null) {
                editor.putString("com.talvario.drivewell.PROFILE_FIRST_NAME", firstName);
            }
            // One apply commits both preference keys from the same editor.
            editor.apply();

            // if we have some user preference over TAG vs non-TAG, reflect this user's setting
            // in configuration.getActiveDriveDetector()
            CLog.i(TAG,"tagUser=" + (response.profile != null ? response.profile.tagUser : null));
            // tagUser is a nullable Boolean, and null keeps the current detector. Example: true
            // selects TAG and false selects PHONE_ONLY, and either choice is added to debugText.
            if (response.profile != null && response.profile.tagUser != null) {
                env.getConfiguration().setActiveDriveDetector(
                        response.profile.tagUser ? DriveDetectorType.TAG : DriveDetectorType.PHONE_ONLY);
                debugText += " detector=" + (response.profile.tagUser ? DriveDetectorType.TAG : DriveDetectorType.PHONE_ONLY);
            }

            Context context = env.getContext();
            DebugUtils.toast(context, TAG, debugText, false);
            return NetworkResultStatus.SUCCESS;
        } catch (Exception ex) {
            // Serialization, preference and configuration failures all end here, so this method
            // reports them as a status rather than throwing.
            CLog.e(TAG,"Exception", ex);
            return NetworkResultStatus.LOCAL_FAILURE;
        }
    }

    @Override
    public void handleNetworkError(NetworkException ne) {
        CLog.w(TAG, "handleNetworkError code=" + httpCode);
    }

    @Override
    public String getPath() {
        return "/mobile/v3/register";
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
