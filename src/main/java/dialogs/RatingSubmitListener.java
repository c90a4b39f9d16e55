/*
 * Handles the feedback dialog's submit button. The rating is saved to preferences and reported to
 * analytics; then either the store page opens (thank-you mode) or the comment goes to a background
 * feedback job (feedback mode), and the dialog is dismissed.
 */
package dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dallenia.safepath.family.core.jobintentservice.FeedbackJobIntentService;
import analytics.AnalyticsEvent2;
import app.device.ActivityIntents;
import jobs.JobEnqueuer;
import app.common2.KeyboardUtilsKt;

public final class RatingSubmitListener implements View.OnClickListener {
    public final EditText commentField;
    public final boolean feedbackMode;
    public final RateAppDialogPresenter presenter;
    public final int rating;


    @Override
    public final void onClick(View view) {
        // The rating is stored and reported in both modes, before the mode decides the rest.
        presenter.prefs.edit().putInt("PREFS_RATE_APP_VALUE", rating).apply();
        AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2(13);
        analyticsEvent.putInt("Rating", rating);
        presenter.analytics.notifySuccess("AppRating", analyticsEvent);
        if (!feedbackMode) {
            String packageName = presenter.activity.getPackageName();
            // The market: URI is tried first; when no app can handle it, the intent from
            // ActivityIntents.playStoreIntent is started instead.
            try {
                presenter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException exception) {
                presenter.activity.startActivity(ActivityIntents.playStoreIntent(packageName));
            }
        } else {
            // An empty comment is still sent; the job receives the rating and the comment text as
            // extras under the SEND_FEEDBACK action.
            String id = commentField.getText().toString();
            AppCompatActivity activity = presenter.activity;
            Intent intent = new Intent(activity, FeedbackJobIntentService.class);
            intent.setAction("SEND_FEEDBACK");
            intent.putExtra("EXTRA_RATING", (int) (float) rating);
            intent.putExtra("EXTRA_COMMENT", id);
            JobEnqueuer.enqueueWork(activity, FeedbackJobIntentService.class, 10024, intent);
            KeyboardUtilsKt.hideKeyboardFromView(commentField);
        }
        // The dialog closes in both modes, after the store or job request has been made.
        presenter.feedbackDialog.dismiss();
    }

    public RatingSubmitListener(RateAppDialogPresenter presenter, int rating, boolean feedbackMode, EditText commentField) {
        this.presenter = presenter;
        this.rating = rating;
        this.feedbackMode = feedbackMode;
        this.commentField = commentField;
    }
}
