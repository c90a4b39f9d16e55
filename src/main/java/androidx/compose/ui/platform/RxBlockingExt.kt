package androidx.compose.ui.platform

import app.device.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/*
 * Extension forms of the R8-merged Rx helpers in RxHelpers, as the Kotlin callers name them.
 */

/** Blocks until the Completable ends; returns its error, or null when it completed. */
fun Completable.g(): Throwable? = RxHelpers.g(this)

/** Same as g(): blocks until the Completable ends and returns its error, or null. */
fun Completable.blockingGetError(): Throwable? = RxHelpers.g(this)

/** Subscribes on the io scheduler and observes on the main thread. */
fun <T : Any> Single<T>.e(schedulerProvider: SchedulerProvider): Single<T> = RxHelpers.e(this, schedulerProvider)

/** Same as e(): subscribes on the io scheduler and observes on the main thread. */
fun <T : Any> Single<T>.applySchedulers(schedulerProvider: SchedulerProvider): Single<T> = RxHelpers.e(this, schedulerProvider)
