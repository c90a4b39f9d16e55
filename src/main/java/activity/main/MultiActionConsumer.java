/*
 * Runs one of several unrelated callbacks, picking the branch by kind and casting the captured
 * target and argument to that branch's types. The main activity branches handle a failed device
 * query and build the bottom action menu from an emitted map. The fragment branches open contact
 * screens, refresh child-dashboard map markers, navigate to a collision, or react to map errors.
 */
package activity.main;

import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import app.collision.CollisionActivityIntentData;
import app.common2.TrackingStatus;
import app.dashboard2.ChildDashboardFragment;
import app.family.consent.ContactProvisionFragment;
import app.map3.MapFragment2;
import app.navigation2.CollisionDestination;
import app.resources4.ArrayResources;
import app.resources4.DrawableRes;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;
import kotlin.Pair;

import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.activity.main.MainViewModel;
import com.dallenia.safepath.family.core.component.bottommenu.BottomMenuItemView;
import com.dallenia.safepath.family.core.component.bottommenu.BottomMenuView;
import com.dallenia.safepath.family.core.data.model.Collision;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Consumer whose kind selects both the action and the runtime types of target and argument, which
 * are captured at construction. Kinds above 5 fall to the profile no-longer-exists popup.
 */
public final class MultiActionConsumer implements Consumer {
    /**
     * Chooses the branch in accept; it also fixes the expected types of target, argument and the
     * emitted object.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Argument order is target, argument, kind; nothing is checked until accept casts them.
     */
    public MultiActionConsumer(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void accept(Object object) {
        String[] filter;
        switch (this.kind) {
            case 0:
                MainActivity activity0 = (MainActivity) this.target;
                View view = (View) this.argument;
                Throwable th = (Throwable) object;
                Timber.e(th);
                // The error is logged and then handled as the no-devices case for the
                // turn-off-internet view.
                activity0.showTurnOffInternetNoDevices(view);
                return;
            case 1:
                MainActivity activity1 = (MainActivity) this.target;
                MainViewModel.ProfileStatus profileStatus = (MainViewModel.ProfileStatus) this.argument;
                Map<String, String> map = (Map) object;
                boolean z = profileStatus.internetPaused;
                ArrayList<BottomMenuItemView.BottomMenuItem> newArrayList = new ArrayList<>();
                try {
                    // The order comes from a string array resource; if it is missing, the fallback
                    // order is add profile, pause internet, check-in, safe zones.
                    filter = activity1.getResources().getStringArray(ArrayResources.bottom_menu_order);
                } catch (Resources.NotFoundException e) {
                    Timber.d("Error bottom menu order string array from resources", new Object[0]);
                    filter = new String[]{"ADD_PROFILE", "PAUSE_INTERNET", "CHECK_IN", "SAFEZONES"};
                }
                // An item is added only when its key appears both in the order and in the emitted
                // map; the map's values are never read. Example: with the fallback order and a map
                // holding CHECK_IN and PAUSE_INTERNET, the menu gets pause internet then check-in,
                // following the order rather than the map. A key repeated in the order adds its
                // item twice.
                for (String str : filter) {
                    if (str.equals("ADD_PROFILE") && map.containsKey("ADD_PROFILE")) {
                        newArrayList.add(new BottomMenuItemView.BottomMenuItem("ADD_PROFILE", DrawableRes.ic_plus_menu_invite, StringIds.view_family_hub_invite_family, null, new MainActivityClickListener(activity1, 0), StringIds.view_family_hub_invite_family_content_description));
                    }
                    if (str.equals("PAUSE_INTERNET") && map.containsKey("PAUSE_INTERNET")) {
                        // Icon, label, style and content description each switch on
                        // internetPaused, and the click listener receives the same flag.
                        newArrayList.add(new BottomMenuItemView.BottomMenuItem("PAUSE_INTERNET", z ? DrawableRes.ic_plus_menu_pause_internet : DrawableRes.ic_plus_menu_resume_internet, z ? StringIds.view_family_hub_internet_on : StringIds.view_family_hub_internet_off, z ? StyleResources.SafePath_View_PauseInternetButton_Main_Off : StyleResources.SafePath_View_PauseInternetButton_Main_On, new PauseResumeClickListener(activity1, z), z ? StringIds.view_family_hub_internet_on_content_description : StringIds.view_family_hub_internet_off_content_description));
                    }
                    if (str.equals("CHECK_IN") && map.containsKey("CHECK_IN")) {
                        newArrayList.add(new BottomMenuItemView.BottomMenuItem("CHECK_IN", DrawableRes.ic_plus_menu_check_in, StringIds.view_family_hub_check_in, null, new MainActivityClickListener(activity1, 1), StringIds.view_family_hub_check_in_content_description));
                    }
                    if (str.equals("SAFEZONES") && map.containsKey("SAFEZONES")) {
                        newArrayList.add(new BottomMenuItemView.BottomMenuItem("SAFEZONES", DrawableRes.ic_plus_menu_areas, StringIds.view_family_hub_safety_areas, null, new MainActivityMenuClickListener(activity1, 2), StringIds.view_family_hub_safety_areas_content_description));
                    }
                }
                // An empty result leaves the existing menu items untouched and hides the FAB;
                // otherwise the FAB shows only for an adult profile in a non-empty family.
                if (!newArrayList.isEmpty()) {
                    ((BottomMenuView) activity1.binding.bottomMenu).setBottomMenuItems(newArrayList);
                    Profile profile = profileStatus.profile;
                    activity1.setFabVisible(!profileStatus.isFamilyEmpty && profile != null && profile.getType().isAdult());
                } else {
                    activity1.setFabVisible(false);
                }
                return;
            case 2:
                ContactProvisionFragment contactProvisionFragment = (ContactProvisionFragment) this.target;
                Bundle bundle = (Bundle) this.argument;
                // The emitted Boolean picks add-contact on true or contact details on false, and
                // both receive the captured bundle.
                if (((Boolean) object).booleanValue()) {
                    contactProvisionFragment.startActivityWithExtras(StringIds.AddContactActivity, bundle);
                    return;
                } else {
                    contactProvisionFragment.startActivityWithExtras(StringIds.ContactDetailsActivity, bundle);
                    return;
                }
            case 3:
                ChildDashboardFragment childDashboardFragment = (ChildDashboardFragment) this.target;
                List list = (List) this.argument;
                // Redraws the child dashboard markers from the captured list and the emitted
                // location.
                childDashboardFragment.updateMapMarkers(list, (Location) object);
                return;
            case 4:
                ChildDashboardFragment childDashboardFragment2 = (ChildDashboardFragment) this.target;
                FamilyEvent familyEvent = (FamilyEvent) this.argument;
                Pair pair2 = (Pair) object;
                try {
                    // The event data is cast to Collision for its location, and the first element
                    // of the emitted Pair supplies the Long passed to the destination.
                    CollisionActivityIntentData intentData = new CollisionActivityIntentData(familyEvent.getId(), familyEvent.getUdid(), ((Collision) familyEvent.getData()).getLocation(), null);
                    childDashboardFragment2.navigate(new CollisionDestination((Long) pair2.getFirst(), intentData));
                    return;
                } catch (NullPointerException e2) {
                    Timber.e(e2);
                    return;
                }
            case 5:
                MapFragment2 mapFragment2 = (MapFragment2) this.target;
                Device device = (Device) this.argument;
                Throwable th2 = (Throwable) object;
                Timber.e(th2);
                // On a map stream error, the captured device's tracking status becomes
                // ConnectionLost.
                mapFragment2.model.setTrackingStatus(mapFragment2.getContext(), TrackingStatus.ConnectionLost, device);
                return;
            default:
                MapFragment2 mapFragment22 = (MapFragment2) this.target;
                Profile profile2 = (Profile) this.argument;
                Throwable th3 = (Throwable) object;
                // Whatever the error, the popup shows the error title and a no-longer-exists
                // message naming the captured profile.
                mapFragment22.queryByPair(mapFragment22.getString(StringIds.error_proceed_popup_title), mapFragment22.getString(StringIds.item_no_longer_exist_popup_description, profile2.getName()));
                return;
        }
    }
}
