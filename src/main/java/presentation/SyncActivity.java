/*
 * Base activity that syncs device data at start-up and then moves on to the next screen. On
 * creation it injects its services, builds a setup dialog, requests legal documents and registers
 * for EventBus events. startSync then picks a path by login state, drive mode and a stored ring
 * token. Results arrive as EventBus events named SYNC_DONE: a MessageEvent closes the sync dialog
 * and runs startSync again, while a KeyedValue carries an error type to show. The sync dialog, the
 * syncState flags and navigationHandler carry state across onStop, onResume and onDestroy, where
 * pending navigation and subscriptions are dropped.
 */
package presentation;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.user.UploadListenerHub;

import app.bootstrap.AppInitializer;
import app.bootstrap.PinLockStore;
import app.bootstrap.RingTokenStore;

import app.callback.DispatchRunnable;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.dallenia.safepath.family.core.data.model.LegalDocument;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.LegalDocumentService;
import com.dallenia.safepath.family.core.services.foreground.ring.RingSyncForegroundService;

import app.common2.PostLoginSync;
import common.SourceRepository;
import common.SourceRepositoryImpl;

import androidx.core.content.ContextCompat;

import app.deeplink.ContextDeepLinkResolver;
import app.deeplink.DeepLinkResolver;
import app.deeplink.IntentActionResolver;

import app.device.AppUtils;
import app.device.SchedulerProvider;

import app.di.ActivityComponentImpl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import api.error.ErrorMapper;
import api.error.ErrorType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events.KeyedValue;
import app.events.MessageEvent;

import timber.log.Timber;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import app.resources4.IntegerResources;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import app.ring.sync.RingSyncApi;

import session.SessionManager;

import androidx.viewbinding.ViewBindings;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class SyncActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds every Rx subscription of this activity; onDestroy disposes them all together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by startSync's ring-token path; while non-null, onResume shows it again.
     */
    public AlertDialog syncDialog;
    public EventBus eventBus;
    public SessionManager syncPolicy;
    public IntentActionResolver ringDataSync;
    public UploadListenerHub analytics;
    public PostLoginSync syncState;
    public SourceRepository sourceRepository;
    public PinLockStore syncTracker;
    public DeepLinkResolver syncPromptView;
    public RingTokenStore tokenStore;
    public List<LegalDocument> legalDocuments;
    public RingSyncApi onboardingState;
    public LegalDocumentService syncService;
    public SchedulerProvider schedulers;
    public AppSettings deviceService;
    public MaterialDialog setupDialog;
    public AppInitializer userSession;
    /**
     * Created while the activity is constructed on the main thread, so its delayed navigation runs
     * on the main thread.
     */
    private final Handler navigationHandler = new Handler();

    /**
     * Runs on a successful SYNC_DONE MessageEvent. It clears the loggedIn flag, resets the
     * background timestamp, drops the sync dialog and runs startSync again, which chooses its path
     * afresh.
     */
    public final void dismissSyncDialog() {
        syncState.loggedIn = false;
        syncTracker.resetBackgroundTimestamp();
        if (syncDialog != null) {
            syncDialog.dismiss();
            syncDialog = null;
        }
        startSync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Services are injected from the activity component before super.onCreate.
        ActivityComponentImpl component = (ActivityComponentImpl) getActivityComponent();
        notificationHelper = component.appComponent.providePinLockStore();
        analyticsEventLogger = component.appComponent.provideAnalytics();
        deviceService = (AppSettings) component.appComponent.appSettingsProvider.get();
        syncService = component.appComponent.provideLegalDocumentService();
        schedulers = component.appComponent.schedulerProvider.get();
        sourceRepository = component.createSessionManager();
        userSession = component.appComponent.provideAppInitializer();
        syncTracker = component.appComponent.providePinLockStore();
        eventBus = component.appComponent.eventBusProvider.get();
        syncPolicy = (SessionManager) component.appComponent.sessionManagerProvider.get();
        tokenStore = component.appComponent.ringTokenStoreProvider.get();
        ringDataSync = component.appComponent.intentActionResolverProvider.get();
        analytics = component.appComponent.provideAnalytics();
        syncPromptView = new ContextDeepLinkResolver(component.activity);
        onboardingState = component.appComponent.provideRingSyncApi();
        syncState = component.appComponent.postLoginSyncProvider.get();

        super.onCreate(savedInstanceState);
        // The setup dialog cannot be cancelled, so one of its buttons must close it: Retry, Later,
        // or Debug when AppUtils.isDebugEnabled.
        MaterialDialog dialogBuilder = new MaterialDialog(this, ModalDialog.INSTANCE);
        dialogBuilder.cornerRadius(6.0F, null);
        dialogBuilder.cancelable(false);
        dialogBuilder.title(StringIds.setup_settings_title, null);
        dialogBuilder.message(StringIds.setup_settings_description, null, null);
        dialogBuilder.positiveButton(StringIds.retry, null, new KotlinFunctionAdapterSimple(this, 0));
        dialogBuilder.negativeButton(StringIds.later, null, new KotlinFunctionAdapter(this, 0));
        setupDialog = dialogBuilder;
        if (AppUtils.isDebugEnabled(this)) {
            setupDialog.neutralButton(null, "Debug", new KotlinFunctionAdapterSimple(this, 1));
        }
        // The subscription goes into disposables, so it ends with the activity.
        Single legalDocumentsRequest = syncService.getLegalDocuments()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler());
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ResultHandler(this, 1),
                new ErrorHandler(this, 1));
        legalDocumentsRequest.subscribe(observer);
        disposables.add(observer);
        syncTracker.resetBackgroundTimestamp();
        eventBus.register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops a delayed navigateAfterSync from firing on a destroyed
        // activity.
        navigationHandler.removeCallbacksAndMessages(null);
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        disposables.dispose();
    }

    public final void showSyncError(ErrorType errorType) {
        // AUTH_ERROR first drops any open sync dialog, then shows an error with only an OK button.
        // LEGAL_DOCUMENTS_ACCEPTANCE shows nothing here. Every other type shows Retry and Later in
        // a dialog that cannot be cancelled.
        if (errorType == ErrorType.AUTH_ERROR) {
            if (syncDialog != null) {
                syncDialog.dismiss();
                syncDialog = null;
            }
        }
        if (errorType != ErrorType.LEGAL_DOCUMENTS_ACCEPTANCE) {
            boolean illegalAccessError = errorType.equals(ErrorType.AUTH_ERROR);
            int positiveButtonLabel = illegalAccessError ? StringIds.ok : StringIds.retry;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(StringIds.pop_up_title_error_on_sync_process)
                    .setMessage(ErrorMapper.getErrorMessage(this, errorType))
                    .setPositiveButton(positiveButtonLabel, new com.mapbox.maps.plugin.attribution.SyncErrorRetryListener(this, 2));
            if (!illegalAccessError) {
                dialogBuilder.setNegativeButton(StringIds.later, new com.mapbox.maps.plugin.attribution.SyncErrorLaterListener(this, 2));
            }
            dialogBuilder.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KeyedValue event) {
        // A KeyedValue keyed SYNC_DONE carries an ErrorType, while a MessageEvent with the same
        // text is the success signal. ThreadMode.MAIN delivers both on the main thread, where the
        // dialogs are built.
        if ("SYNC_DONE".equals(event.key)) {
            showSyncError(event.value);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onStop dismissed the dialog without dropping it, so it is shown again here before the
        // flags pick what follows.
        if (syncDialog != null) {
            syncDialog.show();
            if (syncState.loggedIn) {
                // Earlier callbacks are removed first, so repeated resumes keep only one pending
                // navigation. The delay is the seconds_to_dismiss_sync_popup integer times 1000;
                // for example, 3 gives 3000 ms.
                navigationHandler.removeCallbacksAndMessages(null);
                navigationHandler.postDelayed(() -> navigateAfterSync(), getResources().getInteger(IntegerResources.seconds_to_dismiss_sync_popup) * 1000L);
            } else if (syncState.syncInProgress && !syncState.loggedIn) {
                // A sync still in progress refreshes the device list instead of navigating.
                disposables.add(onboardingState.refreshDevices()
                        .subscribeOn(schedulers.ioScheduler())
                        .observeOn(schedulers.mainThreadScheduler())
                        .subscribe(new OwnerTask(this, 2),
                                new ErrorHandler(this, 3)));
            } else if (syncState.syncRequested) {
                // The flag is cleared first, so this branch runs once per request.
                syncState.syncRequested = false;
                syncState.clearRingPreferences();
                syncState.sessionManager.invalidateSession();
                finish();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The dialog is dismissed but not set to null, so onResume can show the same dialog again.
        if (syncDialog != null) {
            syncDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if ("SYNC_DONE".equals(event.message)) {
            dismissSyncDialog();
        }
    }

    public final void refreshSyncData(boolean refreshRequired, boolean userVisible) {
        // When both flags are true, the full startSync runs instead. Otherwise device settings and
        // legal documents refresh in parallel through mergeArray, which finishes when both
        // complete or on the first error. ResultHandler type 2 runs at subscribe, and
        // DispatchRunnable type 4 runs after either outcome.
        if (userVisible && refreshRequired) {
            startSync();

            return;
        }
        disposables.add(Completable.mergeArray(deviceService.refresh(), syncService.refresh())
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .doOnSubscribe(new ResultHandler(this, 2))
                .doFinally(new DispatchRunnable(this, 4))
                .subscribe(new OwnerTask(this, 1),
                        new ErrorHandler(this, 2)));
    }

    public final void syncWithSafePath() {
        // Only the delivery thread is set here; where syncData does its work is left to that call.
        // The three handlers take a value, an error, or completion without a value.
        disposables.add(((SourceRepositoryImpl) sourceRepository).syncData()
                .observeOn(schedulers.mainThreadScheduler())
                .subscribe(new ResultHandler(this, 3),
                        new ErrorHandler(this, 4), new OwnerTask(this, 3)));
    }

    public final void startSync() {
        // Logged-in users sync through resolveAction on the launch intent when drive mode is on,
        // otherwise through syncWithSafePath. Logged-out users with a stored ring token start
        // RingSyncForegroundService and wait behind a sync dialog that cannot be cancelled.
        // Without a token they navigate on at once.
        if (syncPolicy.isLoggedIn()) {
            if (deviceService.isDriveModeEnabled()) {
                disposables.add(ringDataSync.resolveAction(getIntent())
                        .observeOn(schedulers.mainThreadScheduler())
                        .subscribe(new ResultHandler(this, 0),
                                new ErrorHandler(this, 0),
                                new OwnerTask(this, 0)));
            } else {
                syncWithSafePath();
            }
        } else {
            if (tokenStore.getRingToken() != null) {
                Timber.d("SharedPreferences has tokens from Ring", new Object[0]);
                Intent intent = new Intent(this, RingSyncForegroundService.class);
                ContextCompat.startForegroundService(this, intent);

                // The dialog layout is checked by hand: id tracks the last lookup, so the
                // exception below names the missing view.
                View root = getLayoutInflater().inflate(LayoutIds.dialog_sync_circle_data_base_to_safepath, null, false);
                int id = ViewIds.sync_pop_up_icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
                if (icon != null) {
                    id = ViewIds.sync_pop_up_loading;
                    CircularProgressIndicator loading = (CircularProgressIndicator) ViewBindings.findChildViewById(root, id);
                    if (loading != null) {
                        id = ViewIds.sync_pop_up_title;
                        MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                        if (title != null) {
                            ConstraintLayout container = (ConstraintLayout) root;
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                            dialogBuilder.setView(container);
                            // A failure to create or show the dialog is only logged; the analytics
                            // event is still sent and the method returns.
                            try {
                                syncDialog = dialogBuilder.create();
                                syncDialog.setCancelable(false);
                                syncDialog.show();
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                            analytics.notifyEvent("AppUpdatePendingPgView", null);
                            return;
                        }
                    }
                }
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // With no login and no ring token there is nothing to sync here, so the activity moves
            // on straight away.
            navigateAfterSync();
        }
    }

    public final void navigateAfterSync() {
        // finish follows either start, so back navigation from the next screen does not return
        // here.
        if (onboardingState.isAdditionalInfoShown()) {
            startActivityByType(StringIds.AdditionalInfoFlow);
        } else {
            startActivityByType(StringIds.PresentationActivity);
        }
        finish();
    }
}
