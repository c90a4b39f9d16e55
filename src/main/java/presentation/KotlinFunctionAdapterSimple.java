/*
 * A Kotlin Function1 for SyncActivity dialog buttons. Kind 0 retries by refreshing the sync data;
 * any other kind opens the diagnostics debug screen. The dialog argument is cast but not used, and
 * both branches return null.
 */
package presentation;

import device.DeviceDiagnostics;

public final class KotlinFunctionAdapterSimple implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SyncActivity owner;

    public KotlinFunctionAdapterSimple(final SyncActivity syncActivity, final int i10) {
        kind = i10;
        owner = syncActivity;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (kind) {
            case 0: {
                final SyncActivity syncActivity = owner;
                final com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) obj;
                final SyncActivity syncActivity2 = syncActivity;
                // The first flag is true once legal documents have been stored, even an empty
                // list, since only null counts as not loaded.
                syncActivity2.refreshSyncData(syncActivity2.legalDocuments != null, syncActivity2.deviceService.isProvisioned());
                return null;
            }
            default: {
                final SyncActivity syncActivity3 = owner;
                final com.afollestad.materialdialogs.MaterialDialog dialog2 = (com.afollestad.materialdialogs.MaterialDialog) obj;
                final SyncActivity syncActivity4 = syncActivity3;
                DeviceDiagnostics.INSTANCE.openDebugActivity(syncActivity4);
                return null;
            }
        }
    }
}
