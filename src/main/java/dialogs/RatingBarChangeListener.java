/*
 * Reacts to a star change on the rating prompt by building and showing the feedback dialog on the
 * shared RateAppDialogPresenter. The chosen rating selects either a feedback mode, with a comment
 * field and cancel button, or a thank-you mode. The presenter's feedbackBinding and feedbackDialog
 * are replaced, and the submit and cancel buttons get RatingSubmitListener and DialogClickHandler
 * kind 1 with the same rating and comment field. A delayed task on the presenter is posted
 * afterwards in every case.
 */
package dialogs;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallenia.safepath.family.core.data.service.ContactEventsMapper;
import app.ui.binding2.ItemLayoutBinding;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.safezone.SafeZonesDelayedTask;
import androidx.viewbinding.ViewBindings;

public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateAppDialogPresenter presenter;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean b) {
        // The float rating is truncated toward zero, so 3.5 stars become 3.
        int ratingVal = (int) f;
        SharedPreferences prefs = presenter.prefs;
        // The never-show flag is written before anything else, so it is stored even when the
        // activity is null or the dialog is not shown.
        com.talvario.sdk.PreferenceHelpers.putBoolean(prefs, "PREFS_NEVER_SHOW_RATE_APP_DIALOG", true);
        AppCompatActivity activity = presenter.activity;
        // With no activity, no dialog is built, but the flag and the delayed task still happen.
        if (activity != null) {
            View rootView = LayoutInflater.from(activity).inflate(LayoutIds.dialog_rate_app_feedback_popup, null, false);
            int id = ViewIds.dialog_rate_app_body_container;
            LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
            // Every view of the feedback layout is required; a missing one throws with its
            // resource name.
            if (bodyContainer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = ViewIds.dialog_rate_app_feedback_cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = ViewIds.dialog_rate_app_feedback_form_edit_text;
            EditText formEditText = ViewBindings.findChildViewById(rootView, id);
            if (formEditText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = ViewIds.dialog_rate_app_feedback_rating_bar;
            RatingBar feedbackRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (feedbackRatingBar == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = ViewIds.dialog_rate_app_feedback_submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = ViewIds.dialog_rate_app_feedback_text_view;
            TextView feedbackTextView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTextView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = ViewIds.dialog_rate_app_feedback_title_edit_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            presenter.feedbackBinding = new ItemLayoutBinding((ConstraintLayout) rootView, bodyContainer, cancelButton,
                    formEditText, feedbackRatingBar, submitButton, feedbackTextView, titleText);
            ConstraintLayout rootLayout = presenter.feedbackBinding.getRootLayout();
            MaterialDialog feedbackDialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
            feedbackDialog.cornerRadius(6f, null);
            ContactEventsMapper.applyDialogStyle(feedbackDialog, null, rootLayout, false, true, false, false);
            // Unlike the rating dialog, this one can be closed with a back press.
            feedbackDialog.setCancelable(true);
            presenter.feedbackDialog = feedbackDialog;
            View contentView = ContactEventsMapper.getDialogContentView(feedbackDialog);
            ItemLayoutBinding binding;
            // The feedback dialog is configured and shown only when it has a window and its
            // content view is the inflated root; otherwise it stays built but unshown.
            if (presenter.feedbackDialog.getWindow() != null && (binding = presenter.feedbackBinding) != null
                    && binding.getRootLayout() == contentView) {
                presenter.setDialogWidth(presenter.feedbackDialog);
                RatingBar stars = (RatingBar) binding.ratingBar;
                Button cancel = (Button) binding.cancelButton;
                Button submit = (Button) binding.submitButton;
                EditText comment = (EditText) binding.formEditText;
                View info = binding.feedbackTextView;
                presenter.tintStars(stars);
                // The feedback dialog's own stars start at the chosen rating.
                stars.setRating(ratingVal);
                int threshold = presenter.dataService.getFeedbackRatingThreshold();
                // Low ratings ask for written feedback, higher ones just thank the user
                boolean feedbackMode = ratingVal <= (threshold > 0 ? threshold : 2);
                comment.setVisibility(feedbackMode ? View.VISIBLE : View.GONE);
                info.setVisibility(!feedbackMode ? View.VISIBLE : View.GONE);
                // In thank-you mode the cancel button is INVISIBLE rather than GONE, so it keeps
                // its space in the layout.
                cancel.setVisibility(!feedbackMode ? View.INVISIBLE : View.VISIBLE);
                submit.setText(feedbackMode ? StringIds.dialog_rate_app_feedback_submit
                        : StringIds.dialog_rate_app_feedback_got_it);
                cancel.setOnClickListener(new DialogClickHandler(presenter, comment, 1));
                // Rating and mode are fixed at this point; later changes to the feedback dialog's
                // own stars do not reach the submit listener.
                submit.setOnClickListener(new RatingSubmitListener(presenter, ratingVal, feedbackMode, comment));
                presenter.feedbackDialog.show();
            }
        }
        // Posted 500 ms later on a Handler bound to the current thread's looper, whether or not a
        // dialog was shown.
        new Handler().postDelayed(new SafeZonesDelayedTask(presenter, 3), 500L);
    }
    public RatingBarChangeListener(RateAppDialogPresenter presenter) {
        this.presenter = presenter;
    }
}
