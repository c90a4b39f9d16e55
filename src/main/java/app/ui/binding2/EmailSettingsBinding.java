package app.ui.binding2;

import android.widget.LinearLayout;
import com.avast.android.ui.view.list.SwitchRow;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the email settings screen: the daily and weekly email switches. */
public final class EmailSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SwitchRow dailyEmailsSwitch;
    @NonNull
    public final SwitchRow weeklyEmailsSwitch;
    /** The toggle listeners' names: primary = the weekly emails row, secondary = the daily emails row. */
    @NonNull
    public final SwitchRow primaryToggle;
    @NonNull
    public final SwitchRow secondaryToggle;

    public EmailSettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchRow dailyEmailsSwitch, @NonNull SwitchRow weeklyEmailsSwitch) {
        this.rootView = rootView;
        this.dailyEmailsSwitch = dailyEmailsSwitch;
        this.weeklyEmailsSwitch = weeklyEmailsSwitch;
        this.primaryToggle = weeklyEmailsSwitch;
        this.secondaryToggle = dailyEmailsSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
