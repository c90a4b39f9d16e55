/*
 * A Completable source that signs the drive SDK user in with an auth code and a drive account id.
 * On subscribe, it first applies the manager's cmtConfig to the SDK Configuration and sets verbose
 * logcat from the app's debug flag. It then calls authenticatePin with a SetupObserver that holds
 * the manager and this subscription's emitter. The observer, not this class, receives the
 * authentication result.
 */
package app.talvario;

import android.content.Context;

import app.device.AppUtils;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.AuthPinRequest;
import com.talvario.sdk.types.Configuration;

public final class CmtAuthEmitter implements io.reactivex.rxjava3.core.CompletableOnSubscribe {
    public final Context context;
    public final String authCode;
    public final String driveAccountId;
    public final DriveManager manager;

    /**
     * The two strings are the auth code and then the account id. Swapping them builds the wrong
     * AuthPinRequest.
     */
    public CmtAuthEmitter(DriveManager driveManager, Context context2, String str, String str2) {
        this.manager = driveManager;
        this.context = context2;
        this.authCode = str;
        this.driveAccountId = str2;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        DriveManager driveManager = this.manager;
        Context context2 = this.context;
        String str = this.authCode;
        String str2 = this.driveAccountId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(driveManager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$authCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$driveAccountId");
        // Configuration is changed before authentication, so the request runs with the customized
        // service. A null configuration skips this silently.
        Configuration configuration = driveManager.configuration;
        if (configuration != null) {
            configuration.customizeService(driveManager.cmtConfig);
        }
        Configuration configuration2 = driveManager.configuration;
        if (configuration2 != null) {
            configuration2.enableVerboseLogcat(AppUtils.isDebugEnabled(context2));
        }
        UserManager userManager = driveManager.userManager;
        // With a null userManager no request is made, and nothing here signals the emitter.
        if (userManager != null) {
            userManager.authenticatePin(new AuthPinRequest(str).withAccountId(str2), new SetupObserver(driveManager, emitter));
        }
    }
}
