/*
 * An RxJava error consumer bound to a SyncActivity, where kind picks the recovery step that
 * follows logging the failure. Kind 0 retries through syncWithSafePath, and kind 1 refreshes the
 * sync data as if no legal documents were loaded. Kind 2 shows the set-up dialog, kind 3 shows an
 * error mapped from the throwable, and any other kind moves on with navigateAfterSync. The
 * argument is cast to Throwable.
 */
package presentation;

import java.util.Objects;

import api.error.ErrorMapper;

public final class ErrorHandler implements io.reactivex.rxjava3.functions.Consumer {

    public final SyncActivity owner;
    public final int kind;

    public ErrorHandler(final SyncActivity owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(final Object throwable) {
        switch(kind) {
            case 0: {
                final SyncActivity syncActivity = owner;
                final Throwable throwable2 = (Throwable) throwable;
                final String logTag2 = syncActivity.logTag;
                final timber.log.Timber.Forest logger8 = timber.log.Timber.Forest;
                // Timber's tag applies only to the next log call, so it is set right before e;
                // kinds 1 to 3 log without the screen's tag.
                logger8.tag(logTag2);
                logger8.e(throwable2);
                syncActivity.syncWithSafePath();
                return;
            }
            case 1: {
                final SyncActivity syncActivity2 = owner;
                final Throwable throwable3 = (Throwable) throwable;
                Objects.requireNonNull(syncActivity2);
                timber.log.Timber.e(throwable3);
                // false as the first argument marks the documents as not loaded, unlike
                // ResultHandler kind 1, which passes true once documents arrive.
                syncActivity2.refreshSyncData(false, syncActivity2.deviceService.isProvisioned());
                return;
            }
            case 2: {
                final SyncActivity syncActivity3 = owner;
                final Throwable throwable4 = (Throwable) throwable;
                Objects.requireNonNull(syncActivity3);
                timber.log.Timber.e(throwable4);
                syncActivity3.setupDialog.show();
                return;
            }
            case 3: {
                final SyncActivity syncActivity4 = owner;
                final Throwable throwable5 = (Throwable) throwable;
                Objects.requireNonNull(syncActivity4);
                timber.log.Timber.e(throwable5);
                // The throwable is classified by ErrorMapper, and only that type reaches the
                // screen.
                syncActivity4.showSyncError(ErrorMapper.errorTypeOf(throwable5));
                return;
            }
            default: {
                final SyncActivity syncActivity5 = owner;
                final Throwable throwable6 = (Throwable) throwable;
                final String logTag = syncActivity5.logTag;
                final timber.log.Timber.Forest logger2 = timber.log.Timber.Forest;
                logger2.tag(logTag);
                logger2.e(throwable6);
                syncActivity5.navigateAfterSync();
            }
        }
    }
}
