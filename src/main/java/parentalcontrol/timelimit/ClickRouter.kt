package parentalcontrol.timelimit

import android.content.Intent
import android.view.View
import app.device.Constants
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsIntroActivity
import com.dallenia.safepath.family.core.activity.profile.DoubleChooserActivity
import com.dallenia.safepath.family.core.activity.provision.SharedSecretProvisionScannerActivity
import dialogs.RateAppDialogPresenter
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsSinglePlatformActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.main.TimeLimitsActivity
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.weekend.TimeLimitsWeekendActivity

/**
 * Click listener shared by several screens; [case] names what the click does on [target]:
 * 0 - time limits intro "Set now": opens the time limits screen with the intro's profile and flow;
 * 1 - single platform time limit, weekend days row: opens the weekend days screen;
 * 2 - time limits screen, weekend days row: opens the weekend days screen in the same flow;
 * 3 - weekend days screen, save: saves the selected weekend;
 * 4 - accessibility setup, skip: the step is done and the onboarding goes on;
 * 5 - activity recognition, allow now: asks for the permission, and goes on once it is granted;
 * 6 - auto-reset permission, do not show again: the onboarding goes on (as the toolbar's skip);
 * 7 - battery setup, skip: the setup is done and the resume routing goes on;
 * 10 - alarms and reminders explanation, button: opens the system's exact-alarm setting (its result closes the screen);
 * 11 - tampered permissions list, send instructions: sends the device the TamperedPermission command, whose push
 *      (TamperedPermissionsNotificationHandler) shows the instructions there;
 * 13 - double chooser, second container: selects the second choice;
 * 15 - debug in-app subscriptions, subscribe: loads the plans' store products (ClickHandler kind 15);
 * 16 - shared secret scanner, scanner frame: restarts the camera preview;
 * 19 - safe-zone list, create button: opens the editor for a new zone, or the upgrade dialog at the plan's maximum;
 * 20 - safe-zone members, create button: saves the new zone and closes the screen;
 * 23 - account deactivation explanation, continue: opens the password check for a result (the explanation closes on its result);
 * 24 - upgraded welcome, continue: opens the main screen;
 * 29 - rate app dialog, never show again: stores the choice and closes the dialog.
 * Other cases are not routed yet and only log an error.
 */
class ClickRouter(
    @JvmField val target: Any?,
    @JvmField val case: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (case) {
            0 -> {
                val activity = target as TimeLimitsIntroActivity
                val intent = Intent(activity, TimeLimitsActivity::class.java)
                intent.putExtra(EXTRA_PROFILE_ID, activity.selectedProfileId ?: Constants.UNKNOWN_PROFILE_ID)
                intent.putExtra(EXTRA_ONBOARDING_FLOW, activity.onboardingFlow)
                intent.putExtra(EXTRA_FROM_MAIN, activity.fromMain)
                // An empty identifier means none was given, and the extra is left out.
                if (activity.provisionIdentifier.isNotEmpty()) {
                    intent.putExtra(EXTRA_PROVISION_IDENTIFIER, activity.provisionIdentifier)
                }
                activity.startActivity(intent)
            }
            1 -> {
                val activity = target as TimeLimitsSinglePlatformActivity
                activity.startActivity(weekendIntent(activity, activity.profileId, false))
            }
            2 -> {
                val activity = target as TimeLimitsActivity
                activity.startActivity(weekendIntent(activity, activity.profileId3, activity.onboardingFlow))
            }
            3 -> (target as TimeLimitsWeekendActivity).saveWeekend()
            4 -> (target as com.dallenia.safepath.family.core.activity.permission.AccessibilitySetupActivity).routeNext()
            5 -> {
                val activity = target as com.dallenia.safepath.family.core.activity.permission.ActivityRecognitionPermissionActivity
                val component = activity.activityComponent()
                component.appComponent.runtimePermissionsManagerProvider.get()
                    .requestActivityRecognition(component.rxPermissionsProvider.get())
                    .subscribe({ granted -> if (granted) activity.navigateNext() }, timber.log.Timber::e)
            }
            6 -> (target as com.dallenia.safepath.family.core.activity.permission.AutoResetPermissionActivity).observeProfile()
            7 -> {
                // As after the system request (ClickHandler kind 0): once the setup is done, the resume routing applies.
                val activity = target as com.dallenia.safepath.family.core.activity.permission.BatteryPermissionSetupActivity
                activity.markSetupDone()
                activity.onResume()
            }
            10 -> {
                val activity = target as android.app.Activity
                activity.startActivityForResult(Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                    android.net.Uri.parse("package:" + activity.packageName)), 0)
            }
            11 -> {
                val fragment = target as com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment
                val udid = fragment.requireArguments().getString("ARG_DEVICE_UDID") ?: ""
                // Loading shows from the request's start to its end (app.tamper's ResultConsumer and TamperRunnable 0).
                fragment.disposables.add(
                    androidx.compose.ui.platform.RxHelpers.b(fragment.viewModel.deviceService.sendDeviceCommand(udid,
                        com.dallenia.safepath.family.core.data.model.command.TamperedPermissionCommand()), fragment.viewModel.schedulerProvider)
                        .doOnSubscribe(app.tamper.ResultConsumer(fragment))
                        .doFinally(app.tamper.TamperRunnable(fragment, 0))
                        .subscribe({}, { error -> fragment.queryWithParams(api.error.ErrorMapper.errorTypeOf(error)) })
                )
            }
            15 -> app.ui.click.ClickHandler(target, 15).onClick(view)
            24 -> {
                val activity = target as com.dallenia.safepath.family.core.activity.welcome.UpgradedWelcomeActivity
                activity.navigateToMain(true)
                activity.finish()
            }
            // Device edit screen, save button: the shown device form (tracker, watch, feature phone) saves its changes.
            14 -> ((target as com.dallenia.safepath.family.core.activity.profile.EditProfileActivity).supportFragmentManager
                .findFragmentById(app.resources4.ViewIds.fragment_container) as? app.family.wearable.BaseDeviceFragment)?.saveChanges()
            // The second choice's counterpart of DoubleChooserClickListener kind 0.
            13 -> (target as DoubleChooserActivity).updateSelection(false, false)
            // Tapping the scanner frame (re)starts the camera preview (CodeScanner.startPreview).
            16 -> (target as SharedSecretProvisionScannerActivity).codeScanner.h()
            // Safe-zone list, create button: a new zone while the plan's maximum is not reached,
            // else the upgrade dialog (DispatchingCallback kind 5).
            19 -> {
                val activity = target as com.dallenia.safepath.family.core.activity.safezone.SafeZonesActivity
                activity.disposables.add(
                    androidx.compose.ui.platform.RxHelpers.e(activity.repository.isGeofenceLimitReached(), activity.scheduler)
                        .subscribe(app.dispatch.DispatchingCallback(activity, 5), app.callback.ErrorLogConsumer.logErrorOnSync)
                )
            }
            // Safe-zone members, create button: the new zone (with the alerts chosen here) is saved as the edit
            // mode's back saves it (fetchGeofence); the add success task closes the screen.
            20 -> {
                val activity = target as com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity
                val geofence = activity.intent.getParcelableExtra<com.dallenia.safepath.family.core.data.model.Geofence>(
                    com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity.EXTRA_SAFEZONE)
                geofence?.geofenceConfiguration = activity.geofenceConfiguration
                activity.geofenceManagementViewModel.fetchGeofence(geofence)
                    .doOnSubscribe(app.safezone.ShowProgressOnSuccess(activity))
                    .doFinally(app.safezone.SafeZonesFamilyMembersAddTask(activity, 0))
                    .subscribe(app.safezone.SafeZonesFamilyMembersAddTask(activity, 1), app.safezone.SafeZoneErrorHandler(activity))
            }
            23 -> {
                val activity = target as com.dallenia.safepath.family.core.activity.settings.deactivate.DeactivateAccountExplanationActivity
                activity.activityResultLauncher.launch(Intent(activity,
                    com.dallenia.safepath.family.core.activity.settings.deactivate.DeactivateAccountPasswordActivity::class.java))
            }
            29 -> {
                // The flag the rate-dialog check reads, so the dialog is not offered again.
                val presenter = target as RateAppDialogPresenter
                presenter.prefs.edit().putBoolean("PREFS_NEVER_SHOW_RATE_APP_DIALOG", true).apply()
                presenter.ratingDialog.dismiss()
            }
            // The other screens' cases are not routed yet; their clicks are logged.
            else -> timber.log.Timber.e("ClickRouter: no route for case %d on %s", case, target?.javaClass?.name)
        }
    }

    private fun weekendIntent(activity: android.app.Activity, profileId: Long, onboardingFlow: Boolean): Intent =
        Intent(activity, TimeLimitsWeekendActivity::class.java)
            .putExtra(EXTRA_PROFILE_ID, profileId)
            .putExtra(EXTRA_ONBOARDING_FLOW, onboardingFlow)

    private companion object {
        const val EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"
        const val EXTRA_ONBOARDING_FLOW = "EXTRA_ONBOARDING_FLOW"
        const val EXTRA_FROM_MAIN = "EXTRA_FROM_MAIN"
        const val EXTRA_PROVISION_IDENTIFIER = "EXTRA_PROVISION_IDENTIFIER"
    }
}
