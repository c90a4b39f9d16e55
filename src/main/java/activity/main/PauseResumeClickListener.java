/*
 * Click handler for the pause or resume internet control. It logs which one was tapped and closes
 * the bottom menu. It then passes the view to handleInternetChange when parental controls are both
 * enabled and allowed, and otherwise opens the pause-internet upselling flow.
 */
package activity.main;

import android.view.View;

import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.activity.main.MainViewModel;

import app.resources4.StringIds;

public final class PauseResumeClickListener
implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean pause;

    public PauseResumeClickListener(MainActivity mainActivity, boolean bl) {
        this.activity = mainActivity;
        this.pause = bl;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.analytics.logEvent(this.pause ? "NavBarPause" : "NavBarResume");
        mainActivity.setBottomMenuVisible(false);
        MainViewModel viewModel = mainActivity.mainViewModel;
        boolean parentalControlsAvailable = false;
        // blockingGet waits on the calling thread, the main thread for a click, until each plan
        // check returns.
        Object enabled = viewModel.pricePlanService.isParentalControlsEnabled().blockingGet();
        if ((Boolean) enabled) {
            // Queried only when the enabled check is true, so a disabled feature skips this second
            // call.
            Object allowed = viewModel.pricePlanService.allowsParentalControls().blockingGet();
            parentalControlsAvailable = (Boolean) allowed;
        }
        if (parentalControlsAvailable) {
            // The view stops taking clicks before the internet change starts, so a second tap
            // cannot start another change. Nothing in this handler makes it clickable again.
            view.setClickable(false);
            mainActivity.handleInternetChange(view);
        } else {
            android.os.Bundle upsell = new android.os.Bundle();
            upsell.putString("EXTRA_TITLE", mainActivity.getString(StringIds.upselling_title_no_parental_controls));
            upsell.putString("EXTRA_DESCRIPTION", mainActivity.getString(StringIds.upselling_description));
            mainActivity.startFlow(StringIds.PauseInternetUpsellingFlow, upsell, -1);
        }
    }
}
