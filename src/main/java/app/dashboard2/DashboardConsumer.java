/*
 * Turns three kinds of dashboard emissions into navigation, the kind chosen by the type code
 * passed to the constructor and checked on each call to accept. Type 0 takes a permission map,
 * records it against the push-notification flag and opens the system notification settings. Type 1
 * takes a device and opens the tampered-permissions screen for it. Any other code takes a profile
 * and starts either check-in or its upselling flow, acting through the owning
 * ChildDashboardFragment.
 */
package app.dashboard2;

import android.content.Intent;
import android.os.Bundle;

import com.dallenia.safepath.family.core.activity.checkin.CheckInActivity;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.Map;

import app.common2.PermissionFlag;
import app.device.ActivityIntents;
import app.invite.ProfileActionFunction;
import app.navigator.BaseFragment;
import app.resources4.StringIds;

public final class DashboardConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final ChildDashboardFragment owner;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Intent intent;
        switch (this.type) {
            case 0:
                ChildDashboardFragment fragment = this.owner;
                Map it = (Map) obj;
                p1.ChildDashboardCompanion companion = ChildDashboardFragment.Companion;
                fragment.trackTamperedPermissions(it, PermissionFlag.PUSH_NOTIFICATION);
                ActivityIntents.openNotificationSettings(fragment.getContext());
                return;
            case 1:
                BaseFragment fragment2 = this.owner;
                Device it2 = (Device) obj;
                p1.ChildDashboardCompanion companion2 = ChildDashboardFragment.Companion;
                Bundle bundle = new Bundle();
                // The screen receives the device through two extras: its udid and the id of the
                // profile it belongs to.
                bundle.putString("EXTRA_DEVICE_UDID", it2.getUdid());
                bundle.putLong("EXTRA_PROFILE_ID", it2.getProfile());
                fragment2.startActivityWithExtras(StringIds.TamperedPermissionsActivity, bundle);
                return;
            default:
                ChildDashboardFragment fragment3 = this.owner;
                Profile it3 = (Profile) obj;
                DashboardViewModel dashboardViewModel = fragment3.dashboardViewModel;
                Device ownDevice = dashboardViewModel.getOwnDevice();
                boolean z;
                // Without an own device the plan is not asked, and check-in counts as not allowed.
                // Otherwise blockingGet waits on the calling thread for the price plan's answer
                // for this device type.
                if (ownDevice != null) {
                    Object d = dashboardViewModel.pricePlanService.allowsCheckIn(ownDevice.getType()).blockingGet();
                    z = (Boolean) d;
                } else {
                    z = false;
                }
                // Upselling is shown both when the plan refuses check-in and when the host
                // activity is not a MainActivity, since the startFlow call below casts to that
                // activity. For example, an allowed check-in inside another activity still lands
                // here.
                if (!z || !(fragment3.getActivity() instanceof MainActivity)) {
                    fragment3.startActivityWithExtras(StringIds.CheckInUpsellingFlow, null);
                    return;
                }
                // With location sharing on, check-in starts as a flow of the MainActivity. With it
                // off, the profile goes to ProfileActionFunction with code 8 instead and no flow
                // starts.
                if (it3.getData().isShareLocationEnabled()) {
                    intent = new Intent(fragment3.getContext(), CheckInActivity.class);
                } else {
                    fragment3.queryWithTransform(new ProfileActionFunction(fragment3, it3, 8));
                    return;
                }
                ((MainActivity) fragment3.getActivity()).startFlow(StringIds.CheckInActivity, null, -1);
                return;
        }
    }

    public DashboardConsumer(ChildDashboardFragment childDashboardFragment, int type) {
        this.type = type;
        this.owner = childDashboardFragment;
    }
}
