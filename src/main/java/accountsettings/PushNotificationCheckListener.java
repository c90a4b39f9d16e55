/*
 * Forwards switch changes on the push notification settings screen to the activity, with kind
 * choosing the setting: 0 maps to TimeLimit, 1 to Offline and any other value to NewDevice.
 */
package accountsettings;

import android.widget.CompoundButton;

import com.dallenia.safepath.family.core.activity.settings.PushNotificationSettingsActivity;
import com.dallenia.safepath.family.core.data.model.notification.PushNotificationSetting;

public final class PushNotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final PushNotificationSettingsActivity activity;

    public PushNotificationCheckListener(PushNotificationSettingsActivity pushNotificationSettingsActivity, int i) {
        this.kind = i;
        this.activity = pushNotificationSettingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                // isPressed filters out checked-state changes made from code, such as a setChecked
                // call, so only a user's touch reaches onSettingChanged, along with the new
                // checked state z.
                if (compoundButton.isPressed()) {
                    this.activity.onSettingChanged(compoundButton, PushNotificationSetting.TimeLimit, z);
                }
                return;
            case 1:
                if (compoundButton.isPressed()) {
                    this.activity.onSettingChanged(compoundButton, PushNotificationSetting.Offline, z);
                }
                return;
            default:
                if (compoundButton.isPressed()) {
                    this.activity.onSettingChanged(compoundButton, PushNotificationSetting.NewDevice, z);
                }
                return;
        }
    }
}
