package app.sdk.internal.jobs;

import android.content.Context;

import shared.sdk.core.service.SdkSettings;

/**
 * The SDK's job scheduler as the worker sees it: the job types its worker tags name
 * ("gallevo_" or "gallevo_required_" followed by the type), and the settings the last run of each
 * type is written to.
 */
public final class JobTag {

    /** The job types, in the order the worker's timestamp bookkeeping relies on. */
    public enum JobType {
        UPLOAD,
        CLEANUP,
        LAME_DUCK_WATERMARK,
        KILL_SWITCH_POLLER,
        RESET_CONNECTIONS,
        SDK_HEALTH
    }

    private static JobTag instance;

    public final Context context;
    public final SdkSettings preferences;

    private JobTag(Context context) {
        this.context = context;
        SdkSettings.init(context);
        this.preferences = SdkSettings.instance;
    }

    public static synchronized JobTag getInstance(Context context) {
        if (instance == null) {
            instance = new JobTag(context.getApplicationContext());
        }
        return instance;
    }
}
