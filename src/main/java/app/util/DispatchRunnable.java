/*
 * Runs one of many small deferred jobs, chosen by an integer action code and carried out on two
 * untyped fields, target and argument, which each case casts to the types it expects. A caller
 * must pair the code with objects of exactly those types, or run() fails with a
 * ClassCastException. The instance holds no mutable state of its own: all three fields are final,
 * and every effect lands on the objects passed in. Some jobs complete futures or latches that
 * other threads wait on, so each such case must reach its completion call.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.BaseApplication;

import logging.Logger2;

import app.header.ActivityHeaderBinding;

import callables.ValueLoader;

import collections.CollectionHelpersKt;

import com.android.billingclient.api.Purchase;
import com.talvario.sdk.internal.service.Android12ForegroundServiceLauncher;
import com.google.android.material.tabs.TabLayout;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.LifecycleMonitorAndroid;
import com.mapbox.common.LifecycleState;
import com.mapbox.common.location.BaseLiveTrackingClient;
import com.mapbox.maps.renderer.RendererSetupErrorListener;
import com.mapbox.maps.renderer.egl.EGLCore;
import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity;
import com.dallenia.safepath.family.core.data.model.InAppSubscription;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus;
import com.dallenia.safepath.family.core.debug.billing.InAppSubscriptionActivity;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnStatusStore;

import components.DeferredProvider;

import concurrency.PendingFuture;

import delivery.DeliveryContext;
import delivery.DeliveryRuntime;
import delivery.TransportImpl;

import foreground.ForegroundInfoTask;

import io.reactivex.rxjava3.functions.Action;

import futures.BaseFuture;
import futures.SettableResult;

import inject.DeferredValue;
import inject.ValueProvider;

import logging.DispatchLog;
import logging.LogHelper;

import logs.TransportLog;

import messaging.InAppMessagingHost;

import reporting.ReportSender;

import reports.CrashReport;

import tasks.CompletionSource;

import threads.PriorityThreadFactory;

import transport.EventTransport;
import transport.SendPriority;

import view.animation.HideOnAnimationEnd;
import view.animation.ScaleUpOnAnimationEnd;

import worker.WorkRunner;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

/**
 * Runnable that performs one of several deferred actions, selected by {@code action}.
 */
public final class DispatchRunnable
implements Runnable {
    /**
     * Picks the branch in run(); any code without its own case, such as 12 or 14, falls through to
     * default, which expects a VpnStatusStore target.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, argument, then action, which differs from the field order.
     */
    public DispatchRunnable(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ((TypefaceLoader.Callback)this.target).onTypefaceReady((Typeface)this.argument);
                break;
            }
            case 1: {
                String name = (String)this.target;
                Violation violation = (Violation)this.argument;
                // Logs first, because the throw below ends the run on whatever thread executes it;
                // Violation is an unchecked exception, so it propagates without being declared.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name, violation);
                throw violation;
            }
            case 2: {
                Context context = (Context)this.argument;
                Handler handler = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper());
                // Randomized delay before the deferred work is posted.
                int delay = new Random().nextInt(Math.max(1000, 1));
                // nextInt(1000) yields 0 to 999, so the post fires between 5000 and 5999 ms later;
                // createAsync makes the handler's messages asynchronous, so sync barriers on the
                // main looper do not hold them back. The target is not used here.
                handler.postDelayed(new androidx.activity.j_2(context, 6), delay + 5000);
                break;
            }
            case 3: {
                WorkRunner runner = (WorkRunner)this.target;
                Future future = (PendingFuture)this.argument;
                // Propagates cancellation: only when the runner's result future ended cancelled is
                // the pending future cancelled, with interruption allowed; in any other state it
                // is left alone.
                if (runner.resultFuture.value instanceof BaseFuture.Cancelled) {
                    future.cancel(true);
                }
                break;
            }
            case 4: {
                ForegroundInfoTask task = (ForegroundInfoTask)this.target;
                SettableResult result = (SettableResult)this.argument;
                // Chains the worker's foreground-info future into result when the task is still
                // live; otherwise result is cancelled so that anything waiting on it is released
                // rather than left hanging.
                if (!(task.future.value instanceof BaseFuture.Cancelled)) {
                    result.setFuture(task.worker.getForegroundInfoAsync());
                } else {
                    result.cancel(true);
                }
                break;
            }
            case 5:
            case 6: {
                Action task = (Action)this.argument;
                // Codes 5 and 6 share this path. Ordinary exceptions are logged and swallowed, so
                // the caller sees a normal return; any other Throwable goes through wrapOrThrow
                // and propagates.
                try {
                    task.run();
                } catch (Exception e) {
                    LogHelper.logError(DispatchLog.logger, "Exception while dispatching task", e);
                } catch (Throwable t) {
                    throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(t);
                }
                break;
            }
            case 7: {
                ActivityHeaderBinding starView = (ActivityHeaderBinding)this.argument;
                ImageView emptyStar = (ImageView)starView.imgRateUsStarEmpty;
                ImageView fullStar = (ImageView)starView.imgRateUsStarFull;
                // The two stars cross-fade over the same 380 ms, both growing to 1.5x, while the
                // empty one fades to alpha 0 and the full one to alpha 1; each view's listener
                // runs when its own animation ends.
                emptyStar.animate().setDuration(380L).setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(new HideOnAnimationEnd(emptyStar)).scaleX(1.5F).scaleY(1.5F).alpha(0.0F);
                fullStar.animate().setDuration(380L).setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(new ScaleUpOnAnimationEnd(fullStar)).scaleX(1.5F).scaleY(1.5F).alpha(1.0F);
                break;
            }
            case 8: {
                Android12ForegroundServiceLauncher.c((Android12ForegroundServiceLauncher)this.target, (Intent)this.argument);
                break;
            }
            case 9: {
                DeferredProvider provider = (DeferredProvider)this.target;
                ValueProvider newDelegate = (ValueProvider)this.argument;
                // The delegate must still be the EMPTY sentinel, so a second provide() throws
                // before anything changes.
                if (provider.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredValue.ReadyHandler handler;
                // The handler is read and cleared in the same lock as the delegate swap, so it is
                // taken exactly once; it is then called outside the lock, so the callback does not
                // run while holding the provider's monitor.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = newDelegate;
                }
                handler.onAvailable(newDelegate);
                break;
            }
            case 10: {
                PriorityThreadFactory factory = (PriorityThreadFactory)this.target;
                Runnable runnable = (Runnable)this.argument;
                // Priority and thread policy apply to the thread that executes this runnable and
                // are set before the wrapped body runs; a null policy leaves the thread's current
                // policy in place.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy policy = factory.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                break;
            }
            case 11: {
                ReportSender sender = (ReportSender)this.target;
                CountDownLatch latch = (CountDownLatch)this.argument;
                try {
                    EventTransport<CrashReport> transport = sender.transport;
                    // Forces an immediate upload at HIGHEST priority for the sender's transport
                    // context; only a TransportImpl exposes that context, so any other transport
                    // just logs a warning and uploads nothing.
                    SendPriority priority = SendPriority.HIGHEST;
                    if (transport instanceof TransportImpl) {
                        DeliveryContext deliveryContext = ((TransportImpl)transport).transportContext.withPriority(priority);
                        DeliveryRuntime.getInstance().uploader.upload(deliveryContext, 1);
                    } else {
                        TransportLog.warn("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.", transport);
                    }
                } catch (SQLException e) {
                    // Storage failures are ignored; the latch is released either way.
                }
                latch.countDown();
                break;
            }
            case 13: {
                ((BaseApplication)((InAppMessagingHost.CampaignCallback)this.target).host.application).localeReceiver.onEvent("FirebaseInAppCampaignReceived");
                break;
            }
            case 15: {
                ValueLoader loader = (ValueLoader)this.target;
                CompletionSource source = (CompletionSource)this.argument;
                try {
                    // Completes the source with the loader's value; an exception from load()
                    // becomes the source's failure instead of escaping the runnable.
                    source.setResult(loader.load());
                } catch (Exception e) {
                    source.setException(e);
                }
                break;
            }
            case 16: {
                LifecycleMonitorAndroid.d((Map.Entry)this.target, (LifecycleState)this.argument);
                break;
            }
            case 17: {
                BaseLiveTrackingClient.b((Map.Entry)this.target, (Expected)this.argument);
                break;
            }
            case 18: {
                EGLCore.a((LinkedList)this.target, (RendererSetupErrorListener)this.argument);
                break;
            }
            case 19: {
                List avatarGroups = (List)this.target;
                ChooseAvatarActivity activity = (ChooseAvatarActivity)this.argument;
                // The loop runs over the number of avatar groups, not the tab count; getTabAt
                // returns null for an index past the last tab, so the null check skips those
                // indices.
                int size = avatarGroups.size();
                for (int i = 0; i < size; i++) {
                    TabLayout.Tab tab = activity.getBinding().avatarsTabLayout.getTabAt(i);
                    if (tab != null) {
                        activity.updateTab(tab, i, tab.isSelected());
                    }
                }
                break;
            }
            case 20: {
                TimeLimitsActivity activity = (TimeLimitsActivity)this.target;
                RecyclerView.ItemAnimator animator = (RecyclerView.ItemAnimator)this.argument;
                ((RecyclerView)activity.binding.recyclerView).setItemAnimator(animator);
                break;
            }
            case 21: {
                InAppSubscriptionActivity activity = (InAppSubscriptionActivity)this.target;
                List purchases = (List)this.argument;
                // With no purchases, the user sees the message. Otherwise only the first purchase
                // is used, and it is sent with its token only when it lists at least one product
                // id, taking the first one.
                if (purchases.isEmpty()) {
                    activity.showMessage("We could not find an active SafePath subscription in the store.");
                } else {
                    Purchase purchase = (Purchase)CollectionHelpersKt.firstOrNull(purchases);
                    if (purchase != null) {
                        Logger2.tree.info("Restoring purchase:%s", purchase.toString());
                        String productId = CollectionHelpersKt.firstOrNull(purchase.getProducts());
                        if (productId != null) {
                            activity.sendSubscription(new InAppSubscription(purchase.getPurchaseToken(), productId));
                        }
                    }
                }
                break;
            }
            default: {
                VpnStatusStore store = (VpnStatusStore)this.target;
                VpnStatus status = (VpnStatus)this.argument;
                // Every registered listener gets the same status, in the iteration order of the
                // store's collection.
                Iterator iterator = store.listeners.iterator();
                while (iterator.hasNext()) {
                    ((VpnStatusStore.VpnStatusListener)iterator.next()).onStatusChanged(status);
                }
                break;
            }
        }
    }
}
