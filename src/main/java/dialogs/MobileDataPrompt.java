/*
 * Prompt presenter that asks the user to turn on mobile data. It is available unless
 * don't-show-again was stored or it was shown within the last ten minutes. It is required when the
 * data-usage settings screen resolves, and enabled when mobile data is on. onAccept shows the
 * dialog and starts the ten-minute window.
 */
package dialogs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import app.ui.binding2.CheckBoxRowBinding;
import app.ui.callbacks.DialogConfigurer;
import app.device.ActivityIntents;
import app.invite.ProfileActionFunction;
import timber.log.Timber;
import com.afollestad.materialdialogs.MaterialDialog;
import app.resources4.BaseApplication;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import jonathanfinerty.once.Once;
import utils.ActivityUtils;
import androidx.viewbinding.ViewBindings;

public final class MobileDataPrompt extends BaseDialogPresenter {


	public MobileDataPrompt(Activity activity, BaseDialogPresenter.Callback2 callback) {
		super(activity, callback);
	}

	/**
	 * Example: if onAccept ran at minute 0, a call at minute 5 finds the Once key done and returns
	 * false. A call at minute 11 returns true if the preference is still unset.
	 */
	@Override
	public final boolean isAvailable() {
		// disable prompt if the user does not want it to be shown, or if it has been shown in the
		// last ten minutes
		return !BaseApplication.instance.component.getPreferences().getBoolean("PREFS_MOBILE_DATA_UNCHECKED", false) &&
				!Once.beenDone(TimeUnit.MINUTES, 10L, "ONCE_REMEMBER_LAST_SEEN_MOBILE_DATA_DIALOG");
	}

	@Override
	public final boolean isRequired() {
		// Required only if the settings data-usage activity resolves on this device.
		return ActivityIntents.canResolveIntent(activity,
				new Intent().setComponent(new ComponentName("com.android.settings",
						"com.android.settings.Settings$DataUsageSummaryActivity")));
	}

	@Override
	public final boolean isEnabled() {
		// The state is read twice: once for the log line and once for the result.
		Object[] args = {ActivityUtils.isMobileDataEnabled(activity)};
		Timber.d("isMobileDataEnabled: %s", args);
		return ActivityUtils.isMobileDataEnabled(activity);
	}

	@Override
	public final void onAccept() {
		Activity contact = activity;
		if (contact != null) {
			// Inflated without a parent; the view becomes the dialog's custom view.
			View view = LayoutInflater.from(contact).inflate(LayoutIds.dialog_mobile_data_popup, null, false);
			int id = ViewIds.descriptionTextView;
			TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
			if (textView != null) {
				id = ViewIds.dont_show_warning_check_box_mobile_data;
				CheckBox dontShowAgainCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
				if (dontShowAgainCheckBox != null) {
					id = ViewIds.warning_container;
					LinearLayout warningContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
					if (warningContainer != null) {
						// Only the root and the check box go into the binding; the description and
						// container lookups act only as presence checks.
						CheckBoxRowBinding binding = new CheckBoxRowBinding((LinearLayout) view, dontShowAgainCheckBox, 0);
						MaterialDialog dialogBuilder = createDialog(activity, binding.getRootLayout());
						dialogBuilder.cancelOnTouchOutside(false);
						dialogBuilder.title(StringIds.service_dialog_options_3g_off_title, null);
						// The settings-labelled positive button goes to DialogConfigurer kind 7
						// and the dismiss button to ProfileActionFunction kind 5, the reverse of
						// the running-apps prompt.
						dialogBuilder.positiveButton(StringIds.service_dialog_settings, null, new DialogConfigurer(this, binding, 7));
						dialogBuilder.negativeButton(StringIds.dismiss, null, new ProfileActionFunction(this, binding, 5));
						showDialog(dialogBuilder);
						// Marked after showDialog returns, which starts the ten-minute window that
						// isAvailable reads.
						Once.markDone("ONCE_REMEMBER_LAST_SEEN_MOBILE_DATA_DIALOG");
						return;
					}
				}
			}
			// Reached only when a lookup failed; id names the missing view.
			String resourceName = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
	}

	/**
	 * apply writes in the background; the key is the one isAvailable checks.
	 */
	public static void setMobileDataUnchecked(boolean unchecked) {
		BaseApplication.instance.component.getPreferences().edit().putBoolean("PREFS_MOBILE_DATA_UNCHECKED", unchecked).apply();
	}

	/** The dialog's "don't show again" box, under the name ProfileActionFunction calls. */
	public static void setDoNotShowAgain(boolean doNotShowAgain) {
		setMobileDataUnchecked(doNotShowAgain);
	}
}
