/*
 * An RxJava Consumer bound to a SyncActivity whose kind fixes how the emitted value is read. Kind
 * 0 reads a deep link action, kind 1 the loaded legal documents, and kind 2 the subscription's
 * Disposable. Any other kind reads an activity class to open. Values are cast unchecked, so the
 * kind must match what the stream emits.
 */
package presentation;

import app.navigation.NavigationAction;

import java.util.List;

public final class ResultHandler implements io.reactivex.rxjava3.functions.Consumer {

    public final SyncActivity owner;
    public final int kind;

    public ResultHandler(final SyncActivity owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(final Object action) {
        switch(kind) {
            case 0: {
                final SyncActivity syncActivity = owner;
                final NavigationAction deepLinkAction = (NavigationAction) action;
                // A null throwable means the deep link was handled: it is logged and the screen
                // finishes. Otherwise the error is logged and the normal sync path runs instead.
                final Throwable throwable = androidx.compose.ui.platform.RxHelpers.g(syncActivity.syncPromptView.resolveDeepLink(deepLinkAction));
                if (throwable == null) {
                    final String logTag = syncActivity.logTag;
                    final timber.log.Timber.Forest logger8 = timber.log.Timber.Forest;
                    logger8.tag(logTag);
                    logger8.i("Deep link action completed: %s", deepLinkAction.toString());
                    syncActivity.finish();
                } else {
                    final String logTag2 = syncActivity.logTag;
                    final timber.log.Timber.Forest logger9 = timber.log.Timber.Forest;
                    logger9.tag(logTag2);
                    logger9.e(throwable);
                    syncActivity.syncWithSafePath();
                }
                return;
            }
            case 1: {
                final SyncActivity syncActivity3 = owner;
                // This list is what KotlinFunctionAdapter kind 0 and KotlinFunctionAdapterSimple
                // kind 0 read later; true marks the documents as loaded.
                syncActivity3.legalDocuments = (List) action;
                syncActivity3.refreshSyncData(true, syncActivity3.deviceService.isProvisioned());
                return;
            }
            case 2: {
                final BaseActivity baseActivity = (BaseActivity)owner;
                final io.reactivex.rxjava3.disposables.Disposable disposable = (io.reactivex.rxjava3.disposables.Disposable)action;
                // The Disposable is not used; receiving it only shows the loading indicator.
                baseActivity.setLoadingVisible(true, null);
                return;
            }
            default: {
                final SyncActivity syncActivity4 = owner;
                final Class clazz = (Class)action;
                // The emitted class is started and this screen finishes, so it leaves the back
                // stack.
                syncActivity4.startActivityWithFlags(clazz, null, -1);
                syncActivity4.finish();
                return;
            }
        }
    }
}
