package dispatch;

import com.dallenia.safepath.family.core.activity.provision.SharedSecretProvisionSuccessActivity;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion action of the success screen's unlink call (kind 4): the device with udid is no
 * longer linked; the screen itself stays as it is, so only the outcome is logged.
 */
public final class UdidAction implements Action {
    public final SharedSecretProvisionSuccessActivity activity;
    public final String udid;
    public final int kind;

    public UdidAction(SharedSecretProvisionSuccessActivity activity, String udid, int kind) {
        this.activity = activity;
        this.udid = udid;
        this.kind = kind;
    }

    @Override
    public final void run() {
        timber.log.Timber.i("Unlinked device %s", udid);
    }
}
