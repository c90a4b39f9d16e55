/*
 * Packs twenty small jobs into one Runnable: the constructor captures two objects and an int kind,
 * and run() casts the two objects to the types that kind expects and does that job once. Kinds 0
 * to 19 each have their own case, and every other value, negative ones included, runs the
 * subscription-list job in default. Several cases run a wrapped task and then continue or report:
 * a follow-up call in finally, a logged exception, or a success or failure callback. Others
 * deliver a value to listeners or observers, some under a lock. A kind paired with objects of
 * other types fails with ClassCastException when run.
 */
package app.dispatch2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.fragment.app.strictmode.Violation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.talvario.sdk.bluetooth.CmtBluetoothGattMock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mapbox.common.location.BaseLiveTrackingClient;
import com.mapbox.common.location.LiveTrackingState;
import com.mapbox.maps.MapView;
import com.mapbox.maps.renderer.MapboxRenderer;
import com.mapbox.maps.renderer.RendererError;
import com.mapbox.maps.renderer.egl.EGLCore;
import com.dallenia.safepath.family.core.debug.billing.InAppSubscriptionActivity;

import diagnostics.ErrorLogger;

import persistence.EditSafezoneAction;
import persistence.InvalidationClient;
import persistence.RemoteObserver;
import persistence.SerialTaskExecutor;
import persistence.TableObserverTracker;

import executors.NetworkExecutor;
import executors.MainExecutor;

import app.delta.UtilHelpers;
import app.family.ui.RenleTraAdapter;
import collections.IterableMap;
import completion.ResultSource;
import components.DeferredSet;
import concurrent.PendingFuture;
import constraints.StateListener;
import events.Event;
import events.EventHandler;
import io.reactivex.rxjava3.functions.Action;
import futures.SettableResultFuture;
import inject.ValueProvider;
import logging.LogConfig;
import timber.log.Timber;
import pending.PendingWork;
import strictmode.StrictModeHandler;
import tasks.TaskDispatcher;
import tokens.TokenProvider;
import tracking.StateTracker;
import workresult.FutureResults;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import tasks.CallbackAdapter;

/**
 * Runs one of several bundled tasks, chosen by {@code kind}, on the two captured objects.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Picks the case in run(); it is final, so one instance always does the same job however often
     * it runs.
     */
    public final int kind;
    /**
     * What first and second hold depends on kind; the casts at the top of each case show the
     * expected types.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores arg0 as first and arg1 as second. When the first argument's static type is Runnable,
     * Java picks the other constructor instead, because it is more specific, and that one swaps
     * the order.
     */
    public DispatchRunnable(Object arg0, Object arg1, int kind) {
        this.kind = kind;
        this.first = arg0;
        this.second = arg1;
    }

    @Override
    public final void run() {
        // Every case but the one for kind 2 ends with break; that case leaves run through the
        // return inside its loop, so it never falls into case 3.
        switch (kind) {
            case 0: {
                androidx.appcompat.app.h_2.a_2 serialExecutor = (androidx.appcompat.app.h_2.a_2)this.first;
                Runnable task = (Runnable)this.second;
                Objects.requireNonNull(serialExecutor);
                // The finally block makes serialExecutor.a() run even when the task throws; the
                // exception still leaves run after that call.
                try {
                    task.run();
                } finally {serialExecutor.a();}
                break;
            }
            case 1: {
                StrictModeHandler.Policy policy = (StrictModeHandler.Policy)this.first;
                Violation violation = (Violation)this.second;
                StrictModeHandler handler = StrictModeHandler.INSTANCE;
                UtilHelpers.checkParameterNotNull(policy, "$policy");
                UtilHelpers.checkParameterNotNull(violation, "$violation");
                // Only the policy's listener is notified; the violation is checked for null but is
                // not passed on.
                policy.listener.onViolation();
                break;
            }
            case 2: {
                InvalidationClient client = (InvalidationClient)this.first;
                String[] tables = (String[])this.second;
                int transactionCode = EditSafezoneAction.TRANSACTION_CODE;
                UtilHelpers.checkParameterNotNull(client, "this$0");
                UtilHelpers.checkParameterNotNull(tables, "$tables");
                TableObserverTracker tracker = client.tracker;
                // Observers get a copy of the table names, so later writes to the caller's array
                // do not reach them.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                Objects.requireNonNull(tracker);
                UtilHelpers.checkParameterNotNull(tablesCopy, "tables");
                // The lock on observerMap is held for the whole loop, so code that locks the same
                // map cannot enter while observers are notified.
                synchronized(tracker.observerMap) {
                    Iterator<Map.Entry<TableObserverTracker.Observer, TableObserverTracker.ObserverWrapper>> iterator = tracker.observerMap.iterator();

                    while(true) {
                        IterableMap.EntryIterator entries = (IterableMap.EntryIterator)iterator;
                        // With no entries left this returns from run instead of breaking out of
                        // the switch; an empty map returns at once.
                        if (!entries.hasNext()) {
                            return;
                        }

                        Map.Entry entry = (Map.Entry)entries.next();
                        UtilHelpers.throwNpeWithFormattedMessage(entry, "(observer, wrapper)");
                        TableObserverTracker.Observer observer = (TableObserverTracker.Observer)entry.getKey();
                        TableObserverTracker.ObserverWrapper wrapper = (TableObserverTracker.ObserverWrapper)entry.getValue();
                        Objects.requireNonNull(observer);
                        // Remote observers are skipped here.
                        if (!(observer instanceof RemoteObserver)) {
                            wrapper.notifyByTableNames(tablesCopy);
                        }
                    }
                }
            }
            case 3: {
                Runnable command = (Runnable)this.second;
                SerialTaskExecutor executor = (SerialTaskExecutor)this.first;
                UtilHelpers.checkParameterNotNull(command, "$command");
                UtilHelpers.checkParameterNotNull(executor, "this$0");

                try {
                    // scheduleNext runs in finally, so the executor moves on whether command
                    // returns or throws; an exception still leaves run afterwards.
                    command.run();
                } finally {executor.scheduleNext();}
                break;
            }
            case 4: {
                List listeners = (List)this.first;
                StateTracker tracker = (StateTracker)this.second;
                UtilHelpers.checkParameterNotNull(listeners, "$listenersList");
                UtilHelpers.checkParameterNotNull(tracker, "this$0");
                Iterator iterator = listeners.iterator();

                // Listeners are called in list order, and currentState is read anew for each call,
                // not once before the loop.
                while(iterator.hasNext()) {
                    StateListener listener = (StateListener)iterator.next();
                    listener.onStateChanged(tracker.currentState);
                }
                break;
            }
            case 5: {
                PendingFuture innerFuture = (PendingFuture)this.second;
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker)this.first;
                UtilHelpers.checkParameterNotNull(worker, "this$0");
                UtilHelpers.checkParameterNotNull(innerFuture, "$innerFuture");
                // The check of c and the update of d both happen under lock b, so they cannot
                // interleave with other code that locks b. When c is set, d is marked for retry
                // and innerFuture is ignored; otherwise d takes its outcome from innerFuture.
                synchronized(worker.b) {
                    if (worker.c) {
                        SettableResultFuture<androidx.work.c_2.a_2> future = worker.d;
                        UtilHelpers.throwNpeWithFormattedMessage(future, "future");
                        FutureResults.markRetry(future);
                    } else {
                        worker.d.setFuture(innerFuture);
                    }
                }
                break;
            }
            case 6: {
                NetworkExecutor executor = (NetworkExecutor)this.first;
                Action task = (Action)this.second;
                int flags = NetworkExecutor.FLAGS;
                UtilHelpers.checkParameterNotNull(executor, "this$0");
                UtilHelpers.checkParameterNotNull(task, "$task");
                // Any Exception from the task is logged and swallowed, so run returns normally; an
                // Error is not caught and still propagates.
                try {
                    task.invoke();
                } catch (Exception e) {
                    LogConfig logConfig = LogConfig.INSTANCE;
                    Timber.e(LogConfig.TAG, "Exception while dispatching task", e);
                }
                break;
            }
            case 7: {
                MainExecutor executor = (MainExecutor)this.first;
                Action task = (Action)this.second;
                int flags = MainExecutor.FLAGS;
                UtilHelpers.checkParameterNotNull(executor, "this$0");
                UtilHelpers.checkParameterNotNull(task, "$task");
                // Same handling as the network case: an Exception is logged with the shared tag
                // and does not leave run.
                try {
                    task.invoke();
                } catch (Exception e) {
                    LogConfig logConfig = LogConfig.INSTANCE;
                    Timber.e(LogConfig.TAG, "Exception while dispatching task", e);
                }
                break;
            }
            case 8:
                // Both captured objects go straight to a static call; this case adds no checks of
                // its own.
                CmtBluetoothGattMock.a((CmtBluetoothGattMock)this.first, (BluetoothGattCharacteristic)this.second);
                break;
            case 9: {
                JobService service = (JobInfoSchedulerService)this.first;
                JobParameters params = (JobParameters)this.second;
                int serviceFlag = JobInfoSchedulerService.a;
                // Reports the job as finished to JobScheduler; false asks it not to reschedule the
                // job.
                service.jobFinished(params, false);
                break;
            }
            case 10: {
                DeferredSet set = (DeferredSet)this.first;
                ValueProvider provider = (ValueProvider)this.second;
                // Locking the set makes the check of resolved and the add a single step. Before
                // resolved is set, the provider itself waits in pending; after that,
                // provider.get() is called right away and its value joins resolved.
                synchronized(set) {
                    if (set.resolved == null) {
                        set.pending.add(provider);
                    } else {
                        set.resolved.add(provider.get());
                    }
                }
                break;
            }
            case 11: {
                Map.Entry entry = (Map.Entry)this.first;
                Event event = (Event)this.second;
                ((EventHandler)entry.getKey()).handle(event);
                break;
            }
            case 12: {
                Callable callable = (Callable)this.first;
                TaskDispatcher.Callback callback = (TaskDispatcher.Callback)this.second;
                try {
                    // The callable's return value goes to onSuccess; an Exception from call()
                    // skips onSuccess and goes to onFailure.
                    Object result = callable.call();
                    ((CallbackAdapter)callback).onSuccess(result);
                } catch (Exception e) {
                    ((CallbackAdapter)callback).onFailure(e);
                }
                break;
            }
            case 13: {
                Runnable runnable = (Runnable)this.second;
                // Here first holds the callback and second the runnable, the order in which the
                // Runnable-first constructor stores them.
                TaskDispatcher.Callback callback = (TaskDispatcher.Callback)this.first;
                try {
                    runnable.run();
                    ((CallbackAdapter)callback).onSuccess(null);
                } catch (Exception e) {
                    ((CallbackAdapter)callback).onFailure(e);
                }
                // A Runnable has no result, so success is reported with null, and an Exception
                // from run() goes to onFailure.
                break;
            }
            case 14: {
                Objects.requireNonNull((PendingWork.Item)this.first);
                throw null;
            }
            case 15: {
                FirebaseMessaging messaging = (FirebaseMessaging)this.first;
                ResultSource source = (ResultSource)this.second;
                com.google.firebase.messaging.a_2 store = FirebaseMessaging.o;
                Objects.requireNonNull(messaging);

                try {
                    TokenProvider tokenProvider = messaging.b;
                    // messaging.a is reported before the token is deleted; an Exception thrown
                    // anywhere in the try block ends in setException in place of setResult.
                    ErrorLogger.report(messaging.a);
                    tokenProvider.deleteToken();
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
                break;
            }
            case 16:
                // As with case 8, both objects go straight to a static call without checks here.
                BaseLiveTrackingClient.a((Map.Entry)this.first, (LiveTrackingState)this.second);
                break;
            case 17:
                MapboxRenderer.a((MapView.OnSnapshotReady)this.first, (MapboxRenderer)this.second);
                break;
            case 18:
                EGLCore.b((HashSet)this.first, (RendererError)this.second);
                break;
            case 19: {
                List items = (List)this.first;
                RenleTraAdapter adapter = (RenleTraAdapter)this.second;
                UtilHelpers.checkParameterNotNull(items, "$items");
                UtilHelpers.checkParameterNotNull(adapter, "this$0");
                // An empty list changes nothing. Otherwise only a LinearLayoutManager gets x1(0,
                // iconPaddingPx); any other layout manager, or none, is left alone.
                if (!items.isEmpty()) {
                    RecyclerView.LayoutManager layoutManager = adapter.recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager)layoutManager).x1(0, adapter.iconPaddingPx);
                    }
                }
                break;
            }
            // Runs for every kind not matched above. A null list leaves the activity unchanged;
            // otherwise the list is stored on the activity and then handed to
            // inAppSubscriptionAdapter.
            default: {
                List subscriptions = (List)this.first;
                InAppSubscriptionActivity activity = (InAppSubscriptionActivity)this.second;
                int initialState = InAppSubscriptionActivity.INITIAL_STATE;
                UtilHelpers.checkParameterNotNull(activity, "this$0");
                if (subscriptions != null) {
                    activity.subscriptionItems = subscriptions;
                    v_2 subscriptionAdapter = activity.inAppSubscriptionAdapter;
                    // If the adapter field was never assigned, throwUninitializedProperty reports
                    // it by name before F can be reached.
                    if (subscriptionAdapter == null) {
                        UtilHelpers.throwUninitializedProperty("inAppSubscriptionAdapter");
                        throw null;
                    }

                    subscriptionAdapter.F(subscriptions);
                }
            }
        }

    }

    /**
     * Takes the Runnable first but stores it as second and arg as first, so cases 0 and 3 find
     * their task in second and case 13 finds its callback in first.
     */
    public DispatchRunnable(Runnable runnable, Object arg, int kind) {
        this.kind = kind;
        this.second = runnable;
        this.first = arg;
    }
}
