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

    public EmailSettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchRow dailyEmailsSwitch, @NonNull SwitchRow weeklyEmailsSwitch) {
        this.rootView = rootView;
        this.dailyEmailsSwitch = dailyEmailsSwitch;
        this.weeklyEmailsSwitch = weeklyEmailsSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
