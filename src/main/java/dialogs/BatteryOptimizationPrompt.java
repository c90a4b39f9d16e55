/*
 * Shows a dialog asking the user to exempt the app from battery optimization. showDialog inflates
 * the layout on the first call, checks each child view, wires the listeners and buttons, and
 * caches the result in the dialog field so later calls reuse it. The show, dismiss and click
 * listeners all hold this object and read its activity, tracker, settingsHelper, dialog and
 * completion fields. completion is assigned from outside and is run by the dismiss listener, so it
 * has to be set before the dialog closes to be called.
 */
package dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallenia.safepath.family.core.data.service.ContactEventsMapper;

import app.analytics.user.UploadListenerHub;
import app.ui.binding2.ErrorLayoutBinding;
import app.bootstrap.BatteryOptimizationHelper;
import app.ui.click.ClickHandler;
import androidx.core.text.HtmlCompat;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class BatteryOptimizationPrompt {
    public final AppCompatActivity activity;
    /**
     * Built lazily by showDialog and then kept; it stays null until the first call made with a
     * non-null activity.
     */
    public MaterialDialog dialog;
    public final UploadListenerHub tracker;
    public final BatteryOptimizationHelper settingsHelper;
    public MaterialDialog secondaryDialog;
    /**
     * Run on every dismissal when not null; see BatteryPromptDismissListener.
     */
    public Completion completion;

    public BatteryOptimizationPrompt(AppCompatActivity activity, UploadListenerHub tracker, BatteryOptimizationHelper appSettingsHelper) {
        this.activity = activity;
        this.tracker = tracker;
        this.settingsHelper = appSettingsHelper;
   }

    public final void showDialog() {
        Activity appCompatActivity = this.activity;
        // A null activity turns the call into a no-op: nothing is built or shown.
        if(appCompatActivity != null) {
            build:
            {
                // Only the first call builds the dialog; later calls go straight to the show check
                // and reuse the cached dialog and its listeners.
                if (this.dialog == null) {
                    View view = this.activity.getLayoutInflater().inflate(LayoutIds.dialog_ignore_battery_optimizations, null, false);
                    // id is reassigned before each lookup. If a lookup returns null, the code
                    // after the nested ifs then reports the id of the first view that is missing.
                    int id = ViewIds.description_text_view;
                    TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if(descriptionTextView != null) {
                        id = ViewIds.image_view;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = ViewIds.negative_button;
                            Button negativeButton = (Button) ViewBindings.findChildViewById(view, id);
                            if(negativeButton != null) {
                                id = ViewIds.neutral_button;
                                Button neutralButton = (Button) ViewBindings.findChildViewById(view, id);
                                if (neutralButton != null) {
                                    id = ViewIds.positive_button;
                                    Button positiveButton = (Button) ViewBindings.findChildViewById(view, id);
                                    if(positiveButton != null)  {
                                        id = ViewIds.title_text_View;
                                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if(titleTextView != null) {
                                            ErrorLayoutBinding binding = new ErrorLayoutBinding((ConstraintLayout) view, descriptionTextView, imageView, negativeButton, neutralButton, positiveButton, titleTextView);
                                            AppCompatActivity context = this.activity;
                                            ConstraintLayout layout = binding.getRootLayout();
                                            MaterialDialog dialogBuilder = new MaterialDialog(context, ModalDialog.INSTANCE);
                                            dialogBuilder.cornerRadius(6.0F, null);
                                            ContactEventsMapper.setDialogView(dialogBuilder, null, layout, true, true, false, true);
                                            dialog = dialogBuilder;
                                            dialogBuilder.setOnDismissListener(new BatteryPromptDismissListener(this, 0));
                                            this.dialog.setOnShowListener(new BatteryPromptShowListener(this, 0));
                                            // The description and button wiring runs only when the
                                            // dialog's content view is this binding's root, so a
                                            // dialog whose view was not set keeps unwired buttons.
                                            if (ContactEventsMapper.getDialogView(this.dialog) == binding.getRootLayout()) {
                                                // The description is an HTML string resource
                                                // formatted with the app name; flag 0 parses it in
                                                // legacy HTML mode.
                                                descriptionTextView.setText(HtmlCompat.fromHtml(binding.getRootLayout().getContext().getString(StringIds.ignore_battery_dialog, binding.getRootLayout().getContext().getString(StringIds.app_name_resource)), 0));
                                                // The neutral button requests the exemption and the
                                                // positive button only closes the dialog; see
                                                // BatteryPromptClickListener kinds 0 and 1.
                                                neutralButton.setOnClickListener(new BatteryPromptClickListener(this, 0));
                                                negativeButton.setOnClickListener(new ClickHandler(this, 17));
                                                positiveButton.setOnClickListener(new BatteryPromptClickListener(this, 1));
                                            }
                                            // Leaves the labeled block after a full build, which
                                            // skips the missing-view exception below.
                                            break build;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a required view was not found; id still holds that view's
                    // id.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            // Nothing is shown while the activity is finishing or while the cached dialog is
            // already on screen, so repeated calls do not stack.
            if (activity.isFinishing() || dialog.isShowing()) {
               return;
            }
            dialog.show();
        }
    }
}
