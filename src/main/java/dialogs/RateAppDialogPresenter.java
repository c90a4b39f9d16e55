/*
 * Builds the app rating prompt and holds the state its follow-up handlers share. showRateAppDialog
 * inflates the rating layout into a non-cancelable dialog and wires the stars and two buttons. A
 * star change goes to RatingBarChangeListener, which stores feedbackBinding and feedbackDialog
 * here; that dialog's buttons are served by DialogClickHandler and RatingSubmitListener. Those
 * handlers read activity, prefs, analytics and dataService from this object, and setDialogWidth
 * and tintStars are used for both dialogs.
 */
package dialogs;

import android.content.SharedPreferences;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import parentalcontrol.timelimit.ClickRouter;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.ContactEventsMapper;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import androidx.core.content.ContextCompat;
import app.ui.binding2.InviteContactsListBinding;
import app.ui.binding2.ItemLayoutBinding;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import drawables.DrawableHelper;
import analytics.AnalyticsEvent2;
import jonathanfinerty.once.Amount;
import jonathanfinerty.once.Once;
import app.ui.click.ClickHandler;
import app.resources4.ColorIds;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.analytics.user.UploadListenerHub;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class RateAppDialogPresenter {

    public final AppCompatActivity activity;
    public final AppSettings dataService;
    /** The same settings, under the name MapFragment2 reads the rating campaign interval from. */
    public final AppSettings config;
    public final ProfileService sessionService;
    public final UploadListenerHub analytics;

    /**
     * Set by RatingBarChangeListener when the feedback step is built; it stays null until the
     * first star change.
     */
    public MaterialDialog feedbackDialog;

    public MaterialDialog ratingDialog;
    /**
     * Binding of the rating layout, set before the dialog is created; showRateAppDialog later
     * checks that its root is the dialog's content view.
     */
    public InviteContactsListBinding ratingBinding;
    /**
     * Holds the appearance counter, the never-show flag and the stored rating value.
     */
    public SharedPreferences prefs;
    public ItemLayoutBinding feedbackBinding;


    public RateAppDialogPresenter(AppCompatActivity activity, AppSettings dataService,
            ProfileService sessionService, UploadListenerHub analytics,
            SharedPreferences prefs) {
        this.activity = activity;
        this.dataService = dataService;
        this.config = dataService;
        this.sessionService = sessionService;
        this.analytics = analytics;
        this.prefs = prefs;
    }

    /**
     * Leaves a margin of 10% of the screen width on each side and wraps the height (-2 is
     * WRAP_CONTENT). For a screen 1080 px wide, the margin is 108 px and the dialog is 864 px
     * wide. A dialog without a window is left unchanged.
     */
    public final void setDialogWidth(MaterialDialog dialogBuilder) {
        if (dialogBuilder.getWindow() != null) {
            Window window = dialogBuilder.getWindow();
            float margin_factor = 0.1f;
            int margin =
                    Math.round(
                            (float) activity.getResources().getDisplayMetrics().widthPixels
                                    * margin_factor);
            window.setLayout(
                    (int)
                            ((float) activity.getResources().getDisplayMetrics().widthPixels
                                    - (float) margin * 2),
                    -2);
        }
    }

    /**
     * Treats the progress drawable as a LayerDrawable with three layers: layer 0 gets the
     * disabled-star color, and layers 1 and 2 get the enabled-star color. Any other drawable type
     * throws a ClassCastException.
     */
    public final void tintStars(RatingBar ratingBar) {
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        DrawableHelper.DrawableTintCompat.setTint(
                stars.getDrawable(0), ContextCompat.getColor(activity, ColorIds.dialog_rate_app_disabled_star));
        DrawableHelper.DrawableTintCompat.setTint(
                stars.getDrawable(1), ContextCompat.getColor(activity, ColorIds.dialog_rate_app_enabled_star));
        DrawableHelper.DrawableTintCompat.setTint(
                stars.getDrawable(2), ContextCompat.getColor(activity, ColorIds.dialog_rate_app_enabled_star));
    }

    /**
     * Returns true only when the tag has been marked done exactly counter + 1 times; for counter 2
     * it checks for exactly 3 marks, so both fewer and more give false.
     */
    public final boolean isLastOnceShow(int counter) {
        // Once counts how many times the dialog was marked shown.
        boolean isLast = Once.beenDone("ONCE_SHOW_RATE_APP_DIALOG", Amount.exactly(counter + 1));
        return isLast;
    }

    /**
     * hideNoThanks hides the never-show button and widens the other one. Nothing happens when the
     * activity is null, and nothing is shown when the activity is finishing.
     */
    public final void showRateAppDialog(boolean hideNoThanks) {
        if (activity != null) {
            View rootView =
                    LayoutInflater.from(activity).inflate(LayoutIds.dialog_rate_app_popup, null, false);
            int id = ViewIds.dialog_rate_app_another_time_button;
            Button buttonRateAnotherTime =
                    ViewBindings.findChildViewById(rootView, id);
            // Each required view is looked up by ID, and a missing one throws with its resource
            // name, so a layout that drops a view fails here rather than later.
            if (buttonRateAnotherTime == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = ViewIds.dialog_rate_app_description_text_view;
            TextView descriptionDialog =
                    ViewBindings.findChildViewById(rootView, id);
            if (descriptionDialog == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = ViewIds.dialog_rate_app_logo_image_view;
            ImageView imageViewAppLogo =
                    ViewBindings.findChildViewById(rootView, id);
            if (imageViewAppLogo == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = ViewIds.dialog_rate_app_never_show_again_button;
            Button buttonRateNever =
                    ViewBindings.findChildViewById(rootView, id);
            if (buttonRateNever == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            id = ViewIds.dialog_rate_app_rating_container;
            RatingBar ratingBar =
                    ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
            ratingBinding =
                    new InviteContactsListBinding((ConstraintLayout) rootView, buttonRateAnotherTime, descriptionDialog, imageViewAppLogo,
                            buttonRateNever, ratingBar);
            ConstraintLayout rootLayout = ratingBinding.getConstraintRoot();
            float margin_factor = 6f;
            ratingDialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
            ratingDialog.cornerRadius(margin_factor, null);
            ContactEventsMapper.applyDialogStyle(ratingDialog, null, rootLayout, false, true, false, false);
            ratingDialog.setCancelable(false);
            ratingDialog.setCanceledOnTouchOutside(false);
            // If the dialog has no window, or its content view is not the inflated root, the
            // method returns with the dialog built but never shown and no listeners attached.
            if (ratingDialog.getWindow() == null) {
                return;
            }
            if (ratingBinding == null || ratingBinding.getConstraintRoot() != ContactEventsMapper.getDialogContentView(ratingDialog)) {
                return;
            }
            setDialogWidth(ratingDialog);
            RatingBar bindingRatingBar = (RatingBar) ratingBinding.ratingBar;
            tintStars(bindingRatingBar);
            bindingRatingBar.setOnRatingBarChangeListener(new RatingBarChangeListener(this));
            Button errorButton = (Button) ratingBinding.neverShowAgainButton;
            Button buttonRateNow = (Button) ratingBinding.anotherTimeButton;
            // The replacement params give the remaining button zero base width and a weight of 2,
            // so its width comes from its weight share of the row.
            if (hideNoThanks) {
                errorButton.setVisibility(View.GONE);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                0, -2);
                params.weight = 2F;
                buttonRateNow.setLayoutParams(params);
            }
            errorButton.setOnClickListener(new ClickRouter(this, 29));
            buttonRateNow.setOnClickListener(new ClickHandler(this, 18));
            if (!activity.isFinishing()) {
                ratingDialog.show();
                AnalyticsEvent2 analyticsEvent2 = new AnalyticsEvent2(13);
                // The counter is stored incremented before it is reported, and only when the
                // dialog is shown: starting from the default 0, the first showing stores and
                // reports 1, the second 2.
                int counter = prefs.getInt("PREFS_RATE_APP_DIALOG_COUNTER", 0) + 1;
                prefs.edit().putInt("PREFS_RATE_APP_DIALOG_COUNTER", counter).apply();
                analyticsEvent2.putInt("AppearanceCounter", counter);
                analytics.notifySuccess("RateAppDialogAppearanceCounter", analyticsEvent2);
            }
        }
    }
}
