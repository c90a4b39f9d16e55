/*
 * Builds the crash alert for a collision event and chooses its actions by whose collision it is.
 * setNotification must run first, because build2, buildPendingIntent and the map request all read
 * the lateinit collisionEvent. build2 tracks an analytics event by type and adds call actions. It
 * then adds an emergency number, a detail action or a navigate action. Next it loads a static map
 * on the calling thread, and finally it adds the wearable and large-icon details. Tapping the
 * notification opens CollisionActivity through the task stack built by buildPendingIntent.
 */
package app.notifications

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.bumptech.glide.request.FutureTarget
import com.dallenia.safepath.family.core.activity.collision.CollisionActivity
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.notification.Notification as NotificationModel
import com.dallenia.safepath.family.core.data.model.notification.collision.CollisionEvent
import com.dallenia.safepath.family.core.data.model.notification.collision.CollisionEventType
import com.dallenia.safepath.family.shared.data.model.NotificationWear
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel

import app.collision.CollisionActivityIntentData
import res.R
import timber.log.Timber
import app.device.ActivityIntents
import util.PhoneUtils

import java.util.UUID
import java.util.concurrent.ExecutionException

class CollisionNotification(context: Context) :
    BaseNotification(context, NotificationBarChannel.ALERTS_CHANNEL) {
    /**
     * Resolved from the component only on first access.
     */
    private val lazyService: Lazy<Any> = lazy { component.collisionService() }
    val bigPictureStyle: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle()
    /**
     * One value per instance, used as the wearable dismissal id in build2.
     */
    private val uniqueId: String = UUID.randomUUID().toString()

    /**
     * Set by setNotification. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var collisionEvent: CollisionEvent

    init {
        this.mapUrlFactory = component.mapUrlFactory()
    }

    override fun setNotification(notification: NotificationModel<*>): BaseNotification {
        // Here the typed wrapper, not the raw notification, is what gets passed to the base class.
        val collisionNotification = NotificationModel<CollisionEvent>(notification)
        collisionEvent = collisionNotification.data

        super.setNotification(collisionNotification)
        return this
    }

    /**
     * Makes a new random UUID on every call, so two calls on the same instance return different
     * tags.
     */
    public override fun getTag(): String = "g" + UUID.randomUUID()

    public override fun build2(): Notification {
        val event = collisionEvent

        // Tracking happens each time build2 runs; event types other than these two track nothing.
        when (event.type) {
            CollisionEventType.CollisionDetected -> addressService.track("CrashAlertNotificationReceived")
            CollisionEventType.CollisionAnswered -> addressService.track("CrashAlertFalseNotificationReceived")
            else -> {}
        }

        addLocation(collisionEvent.location)

        builder.setLocalOnly(true)
        builder.setSmallIcon(R.drawable.ic_notification_crash_detected)
        builder.setContentIntent(buildPendingIntent(false))

        if (PhoneUtils.hasTelephony(context)) {
            // For a child's own collision, the action depends on how many admin profiles have a
            // phone number.
            if (isChildProfile) {
                val adminProfiles = mutableListOf<Profile>()
                // blockingGet() waits on the calling thread until all profiles are loaded.
                val profiles = profileService.allAsync.blockingGet()
                for (p in profiles) {
                    if (p.type == ProfileType.Admin) {
                        if (p.phoneNumber != null) {
                            adminProfiles.add(p)
                        }
                    }
                }

                // With no admin number, the action is a generic call-family action over a phone
                // intent with an empty number. With exactly one, it calls that admin's national
                // number. With two or more, it opens CollisionActivity with autocall set to true.
                val action = when (adminProfiles.size) {
                    0 -> {
                        val callFamilyText =
                            context.getString(R.string.notification_collision_child_action_call_family)
                        val intent = NotificationIntents.getActivityIntent(context, ActivityIntents.createPhoneIntent("", false))
                        NotificationCompat.Action(0, callFamilyText, intent)
                    }

                    1 -> {
                        val name = adminProfiles[0].name
                        val phoneNumber = adminProfiles[0].phoneNumber
                        val text =
                            context.getString(R.string.notification_collision_child_action_call, name)
                        val intent = NotificationIntents.getActivityIntent(
                            context,
                            ActivityIntents.createPhoneIntent(phoneNumber.nationalNumber.toString(), false)
                        )
                        NotificationCompat.Action(0, text, intent)
                    }

                    else -> {
                        val callFamilyText =
                            context.getString(R.string.notification_collision_child_action_call_family)
                        val intent = buildPendingIntent(true)
                        NotificationCompat.Action(0, callFamilyText, intent)
                    }
                }
                builder.addAction(action)
            } else {
                // Uses the generic call label when the profile name is null or empty, and the
                // named label otherwise.
                var text = context.getString(R.string.notification_action_call)
                if (profile.name?.isNotEmpty() == true) {
                    text = context.getString(R.string.notification_action_call_name, profile.name)
                }

                // Both the CALL_PHONE permission and the ability to place calls are required; the
                // result is passed to createCallIntent.
                val canUsePhoneNumber =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                        && PhoneUtils.canPlaceCalls(context)

                val pendingIntent = NotificationIntents.createCallIntent(context, device, profile, canUsePhoneNumber)

                builder.addAction(
                    NotificationCompat.Action(
                        0,
                        text,
                        pendingIntent
                    )
                )
            }
        }

        // A child's own collision also offers the emergency number from settings, but only when
        // that number is non-empty.
        if (isChildProfile) {
            val phone = settings.getEmergencyPhoneNumber()

            if (!phone.isNullOrEmpty()) {
                builder.addAction(
                    NotificationCompat.Action(
                        R.drawable.ic_notification_action_call,
                        context.getString(R.string.notification_collision_child_action_call, phone),
                        NotificationIntents.getActivityIntent(context, ActivityIntents.createPhoneIntent(phone, false))
                    )
                )
            }
        } else {
            val event = collisionEvent

            // A collision answered as false gets a detail action that opens CollisionActivity;
            // every other type gets navigation to the event location.
            when (event.type) {
                CollisionEventType.CollisionAnswered -> {
                    builder.addAction(
                        NotificationCompat.Action(
                            0,
                            context.getString(R.string.notification_not_collision_action_detail),
                            buildPendingIntent(false)
                        )
                    )
                }

                else -> {
                    val event = collisionEvent
                    val location = event.location
                    val geoContext = "${location.latitude},${location.longitude}"
                    // For example, latitude 48.1 and longitude 11.5 give geo:0,0?q=48.1,11.5,
                    // which asks a maps app to search for that point.
                    val geoUri = "geo:0,0?q=$geoContext".toUri()
                    val navigateIntent = Intent(Intent.ACTION_VIEW, geoUri)

                    builder.addAction(
                        NotificationCompat.Action(
                            0,
                            context.getString(R.string.notification_action_navigate),
                            NotificationIntents.getActivityIntent(
                                context,
                                navigateIntent
                            )
                        )
                    )
                }
            }
        }

        val selphiId = settings.getSelphiId()

        // Without a selphi id, the URL comes from getLocationUrl. With one, it is a 500x500 map at
        // zoom 15.5, centred on the event, with a marker built from that id. A missing factory or
        // location gives a null URL.
        val url = if (selphiId.isNullOrEmpty()) {
            val event = collisionEvent
            getLocationUrl(event.location)
        } else {
            val event = collisionEvent
            val latLng = event.location
            // This local builder shadows the notification builder only inside this else branch.
            val builder = this.mapUrlFactory
            if (builder != null && latLng != null && selphiId != null) {
                builder.newStaticMapUrlBuilder()
                    .setCenter(latLng.latitude, latLng.longitude)
                    .setSize(500, 500)
                    .addMarker(latLng.latitude, latLng.longitude, selphiId)
                    .setZoom(15.5)
                    .build()
            } else {
                null
            }
        }

        try {
            // The listener receives the notification builder and the selphi id. future.get()
            // blocks the calling thread until the load completes; interruption or a load failure
            // is logged and the build continues.
            val listener = MarkerLoadListener(this, builder, selphiId)
            val future = requestManager
                .asBitmap()
                .listener(listener)
                .load(url)
                .submit()
            future.get()
        } catch (e: InterruptedException) {
            Timber.e(e)
        } catch (e: ExecutionException) {
            Timber.e(e)
        }

        // uniqueId is set as the wearable dismissal id even though toWear() returns null for this
        // type.
        val extender = NotificationCompat.WearableExtender().setDismissalId(uniqueId)
        extender.extend(builder)

        val bitmap = getProfileImage()
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
        }

        return builder.build()
    }

    public override fun toWear(): NotificationWear? = null

    /** The event's static location map with the default marker (submitLocationMapRequest), not waited for. */
    fun loadStaticMapWithDefaultMarker(): FutureTarget<Bitmap> = submitLocationMapRequest(this)

    /** Draws the collision's own marker over the map when the map provider has no custom markers. */
    val customMapSnapshotHelper: app.common2.MarkerIconLoader by lazy {
        // Created on first access from the location service, a scheduler provider and the
        // mapUrlFactory set in init.
        app.common2.MarkerIconLoader(locationService, component.schedulerProviderProvider.get(), mapUrlFactory)
    }

    /**
     * autocall is stored as EXTRA_COLLISION_EVENT_CALL. build2 passes true only for the
     * call-family action shown when there are two or more admins.
     */
    fun buildPendingIntent(autocall: Boolean): PendingIntent {
        val intentBuilder = NotificationIntentBuilder(context)
        intentBuilder.addMainActivity(false, false)

        val event = collisionEvent
        // The open event depends on the type and is null for other types; addAnalyticsEvent below
        // gets it, falling back to the crash alert open name when it is null.
        val analyticsEvent: String? = when (event.type) {
            CollisionEventType.CollisionDetected -> "CrashAlertNotificationOpened"
            CollisionEventType.CollisionAnswered -> "CrashAlertFalseNotificationOpened"
            else -> null
        }

        // The extras carry the profile id, the event id, the notification udid and the location as
        // CollisionActivityIntentData, plus the notification-origin flags.
        val intent = Intent(intentBuilder.context, CollisionActivity::class.java).apply {
            putExtra("EXTRA_PROFILE_ID", profile.id)
            putExtra(
                "EXTRA_COLLISION_ACTIVITY_INTENT_DATA",
                CollisionActivityIntentData(
                    event.eventId,
                    notification.udid,
                    event.location,
                    null
                )
            )
            putExtra("EXTRA_COLLISION_EVENT_CALL", autocall)
            putExtra("EXTRA_COMING_FROM_NOTIFICATION", true)
            putExtra("EXTRA_NOTIFICATION_OPEN_ANALYTIC_EVENT", analyticsEvent)
        }
        // Added after addMainActivity, so it sits above whatever that step put on the task stack.
        intentBuilder.taskStackBuilder.addNextIntent(intent)
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the
        // newest event's data wins; FLAG_IMMUTABLE keeps senders from altering them.
        intentBuilder.pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        intentBuilder.addAnalyticsEvent(analyticsEvent ?: "CrashAlertNotificationOpened")

        return intentBuilder.buildPendingIntent()
    }

    // True when the collision was reported by this device and the profile is a child
    val isChildProfile: Boolean
        get() = notification.udid == ownUdid && profile.type == ProfileType.Child

    companion object {
        /**
         * Submits the default-marker map request without waiting, which leaves the caller to get()
         * or cancel the returned FutureTarget.
         */
        @JvmStatic
        fun submitLocationMapRequest(collisionNotification: CollisionNotification): FutureTarget<Bitmap> =
            collisionNotification.requestManager
                .asBitmap()
                .load(collisionNotification.getLocationUrl(collisionNotification.collisionEvent.location))
                .submit()
    }
}
