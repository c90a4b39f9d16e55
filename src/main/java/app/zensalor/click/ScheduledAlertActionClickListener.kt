/*
 * Handles clicks on the create-or-edit scheduled alert screen, where one listener class covers
 * several buttons and its integer type picks the action. The save path checks the owner fragment's
 * view model for chosen days and profiles. If either is missing, it shows an error through
 * queryByPair and tracks an analytics event. Otherwise it runs an RxJava Completable on the IO
 * scheduler and delivers the result on the main thread. A null alertId saves a new alert from the
 * current profile, a non-null one replaces viewModel.localAlert, and each subscription is added to
 * the owner's disposables.
 */
package app.zensalor.click

import alerts.SelectProfileMapper
import android.view.View
import app.resources4.StringIds
import app.safezone.destinations.FamilyMembersDestination
import com.dallenia.safepath.family.core.activity.minovik.zensalor.CreateEditScheduledAlertActivity
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import java.util.Objects

class ScheduledAlertActionClickListener(
    val owner: CreateOrEditScheduledAlertFragment,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // type 0 clears the name, 1 navigates, any other value validates and saves the alert
        when (type) {
            // Requires the fragment's view binding to be set, because the !! throws when the click
            // arrives after it is null.
            0 -> owner.binding!!.titleEditTextView.text.clear()
            1 -> {
                // The cast throws ClassCastException if the fragment is hosted by any other
                // activity.
                val activity = owner.activity as CreateEditScheduledAlertActivity
                owner.navigator.navigate(activity, FamilyMembersDestination())
            }
            else -> {
                // The checks run in order, so with no days and no profiles only the combined
                // missing-fields message appears, not two separate ones, and a null profiles list
                // counts as empty.
                val isValid = when {
                    owner.viewModel.days.isEmpty() && owner.viewModel.profiles.isNullOrEmpty() -> {
                        owner.queryByPair(
                            owner.getString(StringIds.scheduled_alerts_error_missing_fields_title),
                            owner.getString(StringIds.scheduled_alerts_error_missing_fields_message),
                        )
                        false
                    }
                    owner.viewModel.days.isEmpty() -> {
                        owner.queryByPair(
                            owner.getString(StringIds.scheduled_alerts_error_days_title),
                            owner.getString(StringIds.scheduled_alerts_error_days_message),
                        )
                        false
                    }
                    owner.viewModel.profiles.isNullOrEmpty() -> {
                        owner.queryByPair(
                            owner.getString(StringIds.scheduled_alerts_error_family_members_title),
                            owner.getString(StringIds.scheduled_alerts_error_family_members_message),
                        )
                        false
                    }
                    else -> true
                }
                // Invalid input stops here after the error event, and nothing is sent to a
                // service.
                if (!isValid) {
                    owner.analytics.trackEvent("ScheduledLocationAlertError")
                } else {
                    when (owner.alertId) {
                        // No alertId means a new alert, so the current profile is fetched first
                        // and SelectProfileMapper turns it into the completable that runs next.
                        null -> {
                            val disposables = owner.disposables
                            val viewModel = owner.viewModel
                            val source = viewModel.profileService.getCurrentProfile()
                            val mapper = SelectProfileMapper(viewModel)
                            Objects.requireNonNull(source)
                            // Progress is shown on subscribe, and AlertRequestEndAction runs after
                            // both success and error, with 2 here and 1 in the replace branch.
                            val completable = SingleFlatMapCompletable(source, mapper)
                                .subscribeOn(owner.schedulerProvider.ioScheduler())
                                .observeOn(owner.schedulerProvider.mainThreadScheduler())
                                .doOnSubscribe(ShowProgressConsumer(owner))
                                .doFinally(AlertRequestEndAction(owner, 2))
                            val onComplete = AlertSavedAction(owner, 2)
                            val onError = AlertErrorConsumer(owner)
                            // CallbackCompletableObserver takes the error consumer first and the
                            // completion action second.
                            val observer = CallbackCompletableObserver(onError, onComplete)
                            completable.subscribe(observer)
                            // The observer is kept in the owner's disposables so the request can
                            // be disposed with them.
                            disposables.add(observer)
                        }
                        else -> {
                            val disposables = owner.disposables
                            val viewModel = owner.viewModel
                            // An existing alertId means the alert in viewModel.localAlert replaces
                            // the stored one, with the same progress and callback wiring as a new
                            // alert.
                            val completable = viewModel.scheduledAlertService.replace(viewModel.localAlert)
                                .subscribeOn(owner.schedulerProvider.ioScheduler())
                                .observeOn(owner.schedulerProvider.mainThreadScheduler())
                                .doOnSubscribe(ShowProgressConsumer(owner))
                                .doFinally(AlertRequestEndAction(owner, 1))
                            val onComplete = AlertSavedAction(owner, 1)
                            val onError = AlertErrorConsumer(owner)
                            val observer = CallbackCompletableObserver(onError, onComplete)
                            completable.subscribe(observer)
                            disposables.add(observer)
                        }
                    }
                }
            }
        }
    }

}
