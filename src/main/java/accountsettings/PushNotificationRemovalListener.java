/*
 * Forwards switch changes for a second group of push notification settings to the activity, with
 * kind choosing the setting: 0 maps to Removed, 1 to NeedAttention and any other value to
 * NewAdminApp.
 */
package accountsettings;

import android.widget.CompoundButton;

import com.dallenia.safepath.family.core.activity.settings.PushNotificationSettingsActivity;
import com.dallenia.safepath.family.core.data.model.notification.PushNotificationSetting;

public final class PushNotificationRemovalListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final PushNotificationSettingsActivity activity;

    public PushNotificationRemovalListener(PushNotificationSettingsActivity pushNotificationSettingsActivity, int i) {
        this.kind = i;
        this.activity = pushNotificationSettingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                // A change is passed on only while the button is pressed, so checked-state updates
                // made by code without a touch produce no onSettingChanged call; z carries the new
                // checked state.
                if (compoundButton.isPressed()) {
                    this.activity.onSettingChanged(compoundButton, PushNotificationSetting.Removed, z);
                }
                return;
            case 1:
                if (compoundButton.isPressed()) {
                    this.activity.onSettingChanged(compoundButton, PushNotificationSetting.NeedAttention, z);
                }
                return;
            default:
                if (compoundButton.isPressed()) {
                    this.activity.onSettingChanged(compoundButton, PushNotificationSetting.NewAdminApp, z);
                }
                return;
        }
    }
}
