/*
 * Packs many unrelated roles into one class: each constructor records a numeric kind and stores
 * the object that role works on in payload, and each role's methods cast payload to the type they
 * expect. A holder is only usable through the methods of the role it was built for, because
 * another role's method fails on its cast. The roles cover Lottie point keyframes, view overlays,
 * measurement logging, task and binder callbacks, quiet-mode lookup, string lists and maps,
 * content-provider config, notifications and a float matrix. Kind also picks branches inside
 * shared methods such as the overlay calls, accept and toString. payload is a public field, and
 * the overlay effect classes set and clear it from outside.
 */
package app.overlay

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroupOverlay
import android.view.ViewOverlay
import androidx.work.impl.WorkDatabase
import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation
import binder.BaseProxy
import binder.ParcelSupport
import com.google.android.gms.common.api.internal.RemoteCall
import androidx.collection.ArrayMap
import com.google.android.gms.wearable.Asset
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.QuietMode
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.service.DeviceService
import config.ConfigSupplier
import config.ContentConfigLoader
import okhttp3.internal.connection.RealConnectionPool
import events.EventCallback
import ids.NextIdCallable
import app.core.family.common.internal.util.OrdinalCounter as AssetConverter
import com.airbnb.lottie.value.Keyframe
import requests.LocationClient
import timber.log.Timber
import matrix.FloatRow
import measurement.ErrorReporter
import measurement.EventLogger
import measurement.LogChannel
import measurement.LogRegistry
import measurement.MeasurementRuntime
import measurement.RuntimeHolder
import measurement.RuntimeServices
import measurement.TelemetryScheduler
import app.notifications.BaseNotification as NotificationComposer
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.ICancelToken
import android.os.Parcelable
import requests.LastLocationQuery
import requests.TaskResultCallback
import okhttp3.internal.concurrent.TaskRunner
import com.google.android.gms.common.internal.GmsClient
import service.ServiceProxy
import measurement.SessionStore
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.common.util.Clock
import wear.ListenerStub
import wear.ResponseCallback
import wearable2.WearableSender as WearNotifier
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

open class DispatchHolder : AnimatableValue<PointF, PointF>, RemoteCall<Any?, Any?>, OnCompleteListener<Any?>, ConfigSupplier,
    ErrorReporter, RuntimeServices, OnCanceledListener, EventCallback {
    /**
     * Role tag set by every constructor; it selects branches in the overlay methods, accept and
     * toString.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Object the current role works on; its runtime type must match what the called method casts
     * it to. The constructor taking a b_2 marker leaves it null.
     */
    @JvmField
    var payload: Any? = null

    //<editor-fold desc="Keyframes">
    final override fun getKeyframes(): List<Keyframe<PointF>> {
        // The cast is unchecked because of erasure, so a list of some other element type only
        // fails when an element is used.
        return payload as List<Keyframe<PointF>>
    }

    final override fun isStatic(): Boolean {
        // Static only with exactly one keyframe that is itself static; an empty list returns false
        // without reading an element, since && short-circuits.
        return (payload as List<*>).size == 1 && ((payload as List<*>)[0] as Keyframe<*>).isStatic()
    }

    final override fun createAnimation(): BaseKeyframeAnimation<PointF, PointF> {
        // The first keyframe picks the animation type: static gives the point animation, otherwise
        // the path one. An empty list throws IndexOutOfBoundsException here.
        return if (((payload as List<*>)[0] as Keyframe<*>).isStatic()) {
            PointKeyframeAnimation(payload as List<Keyframe<PointF>>)
        } else PathKeyframeAnimation(payload as List<Keyframe<PointF>>)
    }

    final override fun context(): Context {
        throw NullPointerException()
    }

    final override fun dataSource(): Clock {
        throw NullPointerException()
    }

    final override fun telemetry(): TelemetryScheduler {
        throw NullPointerException()
    }

    final override fun sessionStore(): SessionStore {
        throw NullPointerException()
    }

    final override fun repositoryModule(): LogRegistry {
        throw NullPointerException()
    }

    //</editor-fold>
    //<editor-fold desc="Overlay">
    constructor(vg: ViewGroup) {
        kind = 4
        payload = vg.overlay
    }
    constructor(view: View) {
        kind = 17
        payload = view.overlay
    }

    fun addOverlayDrawable(child: Drawable) {
        // Kind 4 goes to ViewGroupOverlay; any other kind is treated as a plain ViewOverlay, so a
        // payload that is not an overlay throws ClassCastException.
        when (kind){
            4 -> (payload as ViewGroupOverlay).add(child)
            else -> (payload as ViewOverlay).add(child)
        }
    }
    fun removeOverlayDrawable(child: Drawable) {
        when (kind){
            4 -> (payload as ViewGroupOverlay).remove(child)
            else -> (payload as ViewOverlay).remove(child)
        }
    }

    /**
     * Requires a holder built from a ViewGroup; the cast fails for one built from a plain View.
     */
    fun removeOverlayView(view: View) {
        (payload as ViewGroupOverlay).remove(view)
    }
    //</editor-fold>

    //<editor-fold desc="Measurement">
    constructor(runtime: MeasurementRuntime?) {
        kind = 14
        // A null runtime is rejected here with the message "null reference", so start and stop can
        // cast without a null check.
        payload = Objects.requireNonNull(runtime, "null reference")
    }


    open fun start() {
        (payload as MeasurementRuntime).telemetry().start()
    }

    open fun stop() {
        (payload as MeasurementRuntime).telemetry().stop()
    }

    fun logMessage(
        level: Int,
        tag: String?,
        objects: List<Any?>,
        logTelemetry: Boolean,
        samplingFlag: Boolean
    ) {
        // Levels map to channels: 1 debug, 4 verbose, 2 and 5 error or warning, anything else
        // info. For 2 and 5, logTelemetry is checked before samplingFlag; e.g. level 5 with both
        // false gives internalWarning. The payload must be a RuntimeHolder whose runtime is a
        // MeasurementRuntime.
        val log: LogChannel =
            when (level) {
                1 -> {
                    ((payload as RuntimeHolder).runtime as MeasurementRuntime).repositoryModule().debug
                }
                2 -> {
                    if (logTelemetry) {
                        ((payload as RuntimeHolder).runtime as MeasurementRuntime).repositoryModule().serviceError
                    }
                    else if (!samplingFlag) {
                        ((payload as RuntimeHolder).runtime as MeasurementRuntime).repositoryModule().internalError
                    }
                    else {
                        ((payload as RuntimeHolder).runtime as MeasurementRuntime).repositoryModule().error
                    }
                }
                4 -> {
                    ((payload as RuntimeHolder).runtime as MeasurementRuntime).repositoryModule().verbose
                }
                5 -> {
                    if (logTelemetry) {
                        ((payload as RuntimeHolder).runtime as MeasurementRuntime).repositoryModule().serviceWarning
                    }
                    else if (!samplingFlag) {
                        ((payload as RuntimeHolder).runtime as MeasurementRuntime).repositoryModule().internalWarning
                    }
                    else {
                        ((payload as RuntimeHolder).runtime as MeasurementRuntime).repositoryModule().warning
                    }
                }
                else -> {
                    ((payload as RuntimeHolder).runtime as MeasurementRuntime).repositoryModule().info
                }
            }
        // One to three objects go to the matching overload; an empty list or four or more objects
        // logs the tag alone and drops the arguments.
        val paramsSize = objects.size
        if (paramsSize == 1) {
            val p1 = objects[0]
            log.logWithArg(tag, p1)
        } else if (paramsSize == 2) {
            val p1 = objects[0]
            val p2 = objects[1]
            log.logWithTwoArgs(tag, p1, p2)
        } else if (paramsSize == 3) {
            val p1 = objects[0]
            val p2 = objects[1]
            val p3 = objects[2]
            log.logWithThreeArgs(tag, p1, p2, p3)
        } else {
            log.log(tag)
        }
    }

    final override fun logEvent(param: String?, params: Bundle?) {
        // Only a null or empty param reaches the _err event logged under the auto origin below.
        if (!TextUtils.isEmpty(param)) {
            Objects.requireNonNull(payload as EventLogger?)
            MeasurementRuntime.current()
            throw NullPointerException()
        }
        (payload as EventLogger).logEvent("auto", "_err", params)
    }

    //</editor-fold>
    //<editor-fold desc="Task callbacks">
    final override fun onCanceled() {
        try {
            (payload as ICancelToken).cancel()
        } catch (ignored: RemoteException) {
            // a failed cancellation is ignored
        }
    }

    final override fun onComplete(future: Task<Any?>) {
        // payload holds the callback that receives the answer; each branch answers it once.
        val request = payload as ResponseCallback
        if (future.isSuccessful) {
            // A null result passes through the nullable cast and is sent as a null body.
            val bytes = future.result as ByteArray?
            val stubFlags = ListenerStub.FLAGS
            try {
                request.respond(true, bytes)
            } catch (e: RemoteException) {
                Log.e("WearableListenerStub", "Failed to send a response back", e)
            }
        } else {
            Log.e(
                "WearableListenerStub",
                "Failed to resolve future, sending null response",
                future.exception
            )
            // A failed future still answers, through sendNullResponse, after its exception is
            // logged.
            ListenerStub.sendNullResponse(request)
        }
    }

    @Throws(RemoteException::class)
    final override fun accept(o: Any?, o2: Any?) {
        // Kind 9 sends payload over a binder; any other kind treats o as a LocationClient and asks
        // it for the last location.
        when(kind){
            9 -> {
                val message = payload as Parcelable?
                val en: BaseGmsClient<*> = o as GmsClient<*>
                val responseHolder = o2 as TaskCompletionSource<Any?>
                val service: BaseProxy = en.getService() as ServiceProxy
                val data = Parcel.obtain()
                data.writeInterfaceToken(service.descriptor)
                val marker = ParcelSupport.MARKER
                // A leading 0 or 1 says whether a Parcelable follows, so the receiver can tell
                // null from a written value.
                if (message == null) {
                    data.writeInt(0)
                } else {
                    data.writeInt(1)
                    message.writeToParcel(data, 0)
                }
                try {
                    // Code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel: transact does
                    // not wait for a result, so the task is completed with null afterwards.
                    service.target.transact(1, data, null, 1)
                } finally {
                    // Recycled in finally so the pooled Parcel goes back even when transact
                    // throws; then setResult is skipped and the RemoteException propagates.
                    data.recycle()
                }
                responseHolder.setResult(null)
            }
            else -> {
                val request = o as LocationClient
                val responseHolder = o2 as TaskCompletionSource<Any?>
                // TaskResultCallback wraps responseHolder; this method does not complete the task
                // itself.
                request.fetchLastLocation(LastLocationQuery(Long.MAX_VALUE, 0, false),
                    TaskResultCallback(responseHolder, 1))
            }
        }
    }
    //</editor-fold>
    //<editor-fold desc="Quiet Modes">
    constructor(deviceService: DeviceService){
        kind = 20
        payload = deviceService
    }
    fun getQuietModes2(udid: String): Map<String, QuietMode>? {
        // Null when the service has no device for udid, an empty map when the device exists but
        // has no quiet modes, so callers can tell the two apart.
        val device: Device? = (payload as DeviceService).get(udid)
        return if (device != null) {
            val quietModes = device.getData(SingleDeviceData::class.java).quietModes
            quietModes ?: HashMap()
        } else {
            null
        }
    }
    //</editor-fold>

    //<editor-fold desc="Connection pool">
    constructor() : this(RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES))

    /**
     * The no-argument constructor passes OkHttp's usual pool of 5 idle connections kept alive 5
     * minutes, on the shared TaskRunner.
     */
    constructor(pool: RealConnectionPool) {
        kind = 23
        payload = pool
    }

    //</editor-fold>
    //<editor-fold desc="Holder">
    constructor(kind: Int, marker: android.support.v4.media.b_2?) {
        // Only the kind is set; payload stays null until assigned from outside, as the overlay
        // effect does.
        this.kind = kind
    }

    constructor(kind: Int, marker: android.support.v4.media.a_2?) {
        this.kind = kind
        // Kind picks the container: 22 a list for appendValue and toString, 23 a default
        // connection pool, 24 an insertion-ordered set, and any other value an asynchronous
        // main-looper Handler, whose messages are not held back by sync barriers.
        payload = when (kind) {
            22 -> ArrayList<Any?>()
            23 -> RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
            24 -> LinkedHashSet<Any?>()
            else -> Handler.createAsync(Looper.getMainLooper())
        }
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        payload = value
    }

    constructor(db: WorkDatabase) {
        kind = 6
        payload = db
    }

    constructor(expectedSize: Int) {
        kind = 19
        // Initial capacity works out to 11: 8 / 0.75 = 10.67, plus 1, truncated.
        payload = LinkedHashMap<Any?, Any?>((8 / 0.75f + 1.0f).toInt())
    }

    constructor(locale: Locale, text: CharSequence) {
        kind = 3
        // The iterator gets a String copy of text, so later edits to a mutable CharSequence are
        // not seen.
        payload = java.text.BreakIterator.getWordInstance(locale).apply { setText(text.toString()) }
    }

    fun runInTransactionId(id: Int): Int {
        // Runs NextIdCallable inside one WorkDatabase transaction; its result must be a Number,
        // narrowed by toInt.
        return ((payload as WorkDatabase).runInTransaction(NextIdCallable(this, id)) as Number).toInt()
    }

    final override fun toString(): String {
        // Only kind 22 prints its list, e.g. [a, id=7] after appendValue("a") and appendPair("id",
        // 7); other kinds use the default identity string.
        return when (kind) {
            22 -> {
                (payload as ArrayList<*>).toString()
            }
            else -> {
                super.toString()
            }
        }
    }
    //</editor-fold>

    fun appendValue(value: Any?): DispatchHolder {
        (payload as ArrayList<String>).add(value.toString())
        // Returning this lets calls chain; the value was stored as its toString(), so null is
        // added as "null".
        return this
    }

    fun appendPair(key: String?, value: Any?): DispatchHolder {
        (payload as ArrayList<String>).add("$key=$value")
        // Adds key=value text, e.g. appendPair("id", 7) adds "id=7", and a null key gives
        // "null=7".
        return this
    }

    fun putEntry(key: Any?, value: Any?): DispatchHolder {
        (payload as MutableMap<Any?, Any?>).put(key, value)
        // Needs a map payload such as kind 19's; an existing key is overwritten.
        return this
    }

    final override fun queryMap(): Any? {
        val c = (payload as ContentConfigLoader)
        // No selection, arguments or sort order are passed, so every row the provider returns is
        // read.
        val cursor: Cursor? = c.resolver.query(c.uri, ContentConfigLoader.PROJECTION, null, null, null)
        if (cursor == null) {
            // A null cursor and an empty cursor both yield an immutable empty map.
            return Collections.emptyMap<Any, Any>()
        }
        try {
            val size = cursor.count
            if (size == 0) {
                return Collections.emptyMap<Any, Any>()
            }
            // small result sets go into the compact map
            val map: MutableMap<String?, String?> = if ((size <= 256)) ArrayMap<String?, String?>(size) else HashMap(size, 1.0f)
            // Column 0 is the key and column 1 the value; a repeated key keeps its last row's
            // value. 300 rows, for example, go into HashMap(300, 1.0f), which holds them without
            // rehashing.
            while (cursor.moveToNext()) {
                map[cursor.getString(0)] = cursor.getString(1)
            }
            return map
        } finally {
            // Runs on every path, including the empty-result return.
            cursor.close()
        }
    }

    fun sendNotification(){
        // Both parts are built before anything is posted; each is skipped when missing.
        val n = (payload as NotificationComposer).build2() // can be null
        val nw = (payload as NotificationComposer).toWear() // can be null
        // The channel is created before notify, since on Android versions with notification
        // channels a notification posted to a missing channel is not shown.
        androidx.compose.ui.platform.SystemServices.notificationManager((payload as NotificationComposer).context).createNotificationChannel((payload as NotificationComposer).channel)
        if (n != null) {
            // Fixed id 1 with the composer's tag, so a later notification with the same tag
            // replaces this one.
            androidx.compose.ui.platform.SystemServices.notificationManager((payload as NotificationComposer).context).notify((payload as NotificationComposer).getTag(), 1, n)
        }
        if (nw != null) {
            val os: Array<Any> =
                arrayOf<Any>(nw.toString())
            Timber.d("Sending NotificationWear: %s", *os)
            // Any failure in the wearable path is logged and swallowed; the phone notification has
            // already been posted by then.
            try {
                val composer = payload as NotificationComposer
                val icon: Bitmap?
                val device: Device? = composer.device
                // Without a device there is no icon, and the data is sent with a null asset.
                icon = if (device != null) {
                    composer.loadImage(device.imageUrl, true)
                } else {
                    null
                }
                var iconAsset: Asset? = null
                if (icon != null) {
                    iconAsset = AssetConverter.createAsset(icon)
                }
                WearNotifier.sendDataAndAsset((payload as NotificationComposer).context, nw, iconAsset, null)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    //<editor-fold desc="Matrices">

    fun setFloat(n: Int, m: Int, value: Float) {
        ((payload as Array<FloatRow>)[n].values as Array<Float?>)[m] = value
    }

    fun getFloat(n: Int, m: Int): Float {
        // Reads through valueAt, while setFloat writes the row's values array directly; an
        // out-of-range n throws.
        return (payload as Array<FloatRow>)[n].valueAt(m)
    }

    fun getRow(n: Int): FloatRow {
        return (payload as Array<FloatRow>)[n]
    }

    constructor(n: Int, m: Int) {
        kind = 2
        // n rows of FloatRow(m); kind 2 marks the matrix role.
        payload = Array(n) { FloatRow(m) }
    }
    //</editor-fold>

    companion object {
        @JvmStatic
        fun forPayload(composer: NotificationComposer): DispatchHolder {
            // Kind 21 marks the notification role that sendNotification expects.
            return DispatchHolder(composer, 21)
        }
    }
}
