/*
 * Builds the collision screen from an emitted (myProfile, profile) pair and the activity's view
 * model. If the intent has no location it finishes the activity and stops. Otherwise it adds the
 * map fragment, loads the toolbar avatar, resolves an address description asynchronously and shows
 * the event time. A Child profile then gets emergency contacts and an emergency-number button. Any
 * other profile gets a call button and, when a udid is present, a call-status lookup. Every
 * subscription goes into activity.disposables5.
 */
package app.collision

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.compose.ui.platform.RxHelpers
import app.common2.AvatarUtils
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.activity.collision.CollisionActivity
import com.dallenia.safepath.family.core.activity.collision.CollisionMapFragment
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import app.datetime.DateTimeFormatter2
import java.time.Instant
import app.click.ClickDispatcher

/**
 *  Sets up the content view by providing information from the event and callbacks to the interface
 *  views based on the view model data.
 */
internal class CollisionViewSetupConsumer<T>(private val activity: CollisionActivity) :
    io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(pair: T) {
        // The cast is unchecked: a value that is not a Pair of two Profiles fails here with
        // ClassCastException.
        val (myProfile, profile) = pair as Pair<Profile, Profile>
        val intentData = activity.viewModel.intentData
        // Without a location the rest of the screen has nothing to show, so the activity finishes
        // and the setup returns early.
        val location = intentData?.location ?: run {
            timber.log.Timber.e("No collision event")
            activity.finish()
            return
        }

        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, CollisionMapFragment(), CollisionMapFragment::class.java.simpleName)
        transaction.commit()

        // The colours swap depending on whose event it is. When the viewer's own profile is the
        // involved one, the avatar is primary on secondary; otherwise it is secondary on primary.
        val (avatarFG, avatarBG) = when (myProfile.id) {
            profile.id -> Pair(R.color.avatar_primary, R.color.avatar_secondary)
            else -> Pair(R.color.avatar_secondary, R.color.avatar_primary)
        }

        // This loads myProfile's avatar, not the event profile's, at toolbar circle size with
        // subcaption text size.
        AvatarUtils.loadDrawableInto(
            activity,
            activity.requestManager,
            activity.avatarTarget,
            myProfile,
            avatarFG,
            avatarBG,
            activity.resources.getDimension(R.dimen.avatar_circle_toolbar_size),
            activity.resources.getDimension(R.dimen.text_subcaption)
        )

        val disposable = activity.disposables5
        val viewModel = activity.viewModel
        // The location is wrapped in a Single and flat-mapped through LocationAddressMapper to
        // produce the description text. RxHelpers.e also receives the view model's scheduler
        // provider.
        val description = RxHelpers.e(
            io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(io.reactivex.rxjava3.core.Single.just(location), LocationAddressMapper(viewModel)),
            viewModel.schedulerProvider
        )
        // The first consumer shows the resolved string as the description. The observer is also
        // handed to activity.disposables5.
        val descriptionObserver = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(ErrorMessageConsumer<String>(activity), DescriptionErrorConsumer(activity))
        description.subscribe(descriptionObserver)
        disposable.add(descriptionObserver)

        activity.binding.dateTime.apply {
            val timeStamp = location.time
            // A timestamp of 0 or less hides the label. The text is still formatted and set while
            // it is hidden.
            visibility = if (timeStamp > 0) VISIBLE else GONE
            text = DateTimeFormatter2.formatRelativeInstant(Instant.ofEpochMilli(timeStamp), activity)
        }

        if (profile.type == ProfileType.Child) {
            val contactsDisposable = activity.disposables5
            // On success the list goes to setCallButton(list, true). On error,
            // FallbackErrorConsumer sets an empty list with true, so the call button is set in
            // both cases.
            val contacts = activity.viewModel.loadEmergencyContacts()
            val contactsObserver = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(
                CollisionEventConsumer<List<Profile>>(activity),
                FallbackErrorConsumer<Throwable>(activity)
            )
            contacts.subscribe(contactsObserver)
            contactsDisposable.add(contactsObserver)

            activity.binding.phoneIcon.apply {
                val name = activity.viewModel.preferences.getEmergencyPhoneNumber()
                // The view is hidden when no number is stored. The label and click listener are
                // set for any non-null value, so an empty string stays hidden but still gets a
                // listener.
                visibility = if (name.isNullOrEmpty()) GONE else VISIBLE
                name?.let {
                    this.text = activity.getString(R.string.collision_activity_call_profile, it)
                    setOnClickListener(ClickDispatcher(activity, it, 6))
                }
            }
        } else {
            // Falls back to a Profile with a blank name when there is no current profile, so
            // bindCallButton always receives exactly one item.
            val tempProfile = activity.viewModel.currentProfile ?: Profile().apply { name = "" }
            activity.bindCallButton(listOf(tempProfile), false)

            // Call status is fetched only when the intent carries the device's udid. On error, setup
            // continues with Pair(null, false).
            activity.viewModel.intentData?.udid
                ?.also {
                    val statusDisposable = activity.disposables5
                    val callStatus = activity.viewModel.getCallStatus(it)
                    val statusObserver = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(
                        PairConsumer<Pair<Any?, Boolean>>(activity),
                        ErrorResetConsumer<Throwable>(activity)
                    )
                    callStatus.subscribe(statusObserver)
                    statusDisposable.add(statusObserver)
                }
        }
    }
}
