/*
 * Routes RxJava callbacks from the main screen back into MainActivity, with the branch chosen by
 * the kind given at construction. Some kinds react to subscription by flagging rerouting or
 * showing loading, and others open activities, flows and destinations. The largest branch rebuilds
 * the drawer menu, invite banner, FAB and pager from a profile menu status. Pause results log
 * analytics and refresh navigation state, and any kind without its own case treats the value as an
 * error to log and show. Each case casts the received object to the type its stream emits, so a
 * kind must be paired with the matching stream.
 */
package activity.main;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import analytics.AnalyticsEvent2;
import api.error.ErrorMapper;
import app.device.SnackbarUtils;
import app.family.ui.TabsPagerAdapter;
import app.invite.ProfileActionFunction;
import app.resources4.StringIds;
import app.safezone.destinations.ComingSoonDestination;
import app.safezone.destinations.SafeZonesDestination;

import com.dallenia.safepath.family.core.activity.checkin.CheckInActivity;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.activity.main.MainViewModel;
import com.dallenia.safepath.family.core.activity.main.NavigationViewContainer;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.navigationview.DefaultNavigationViewData;
import com.dallenia.safepath.family.core.data.model.navigationview.NavigationViewData;

import com.afollestad.materialdialogs.MaterialDialog;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;
import presentation.BaseActivity;
import presentation.BaseNavigationActivity;
import kotlin.Pair;

import java.util.ArrayList;

public final class MainActivityConsumer2 implements Consumer {
    /**
     * Selects the branch in accept: 0 to 7 have their own cases and every other value reaches the
     * error branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityConsumer2(MainActivity activity2, int i) {
        this.kind = i;
        this.activity = activity2;
    }

    /**
     * Dispatches on kind; an object of the wrong type for the chosen branch fails with
     * ClassCastException at that branch's cast.
     */
    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                MainActivity activity0 = this.activity;
                Disposable disposable = (Disposable) object;
                // The Disposable's arrival is what counts here: it marks a rerouting request as in
                // flight.
                activity0.reroutingInFlight.set(true);
                return;
            case 1:
                MainActivity activity1 = this.activity;
                Class<?> clazz = (Class<?>) object;
                Intent intent = new Intent(activity1, clazz);
                // Builds an explicit intent for the emitted activity class and starts it with the
                // back-stack flag set to true.
                activity1.startIntentsWithBackStack(intent, true);
                return;
            case 2:
                final MainActivity activity2 = this.activity;
                final Disposable disposable2 = (Disposable) object;
                // Shows the loading indicator with a null second argument; kind 4 does exactly the
                // same.
                activity2.setLoadingVisible(true, null);
                return;
            case 3:
                final MainActivity activity3 = this.activity;
                MainViewModel.ProfileMenuStatus profileMenuStatus = (MainViewModel.ProfileMenuStatus) object;
                final MainViewModel.ProfileMenuStatus profileMenuStatus2 = profileMenuStatus;
                ProfileType profileType = profileMenuStatus2.profile.getType();
                boolean z = !profileMenuStatus2.isFamilyEmpty && profileMenuStatus2.profile != null && profileMenuStatus2.profile.getType().isAdult();
                // The FAB shows only for an adult profile in a non-empty family, so an empty
                // family or a non-adult type hides it.
                activity3.setFabVisible(z);
                // The admin invite banner and its view appear together only when the family is
                // empty and the profile is Admin; any other combination hides both.
                if (profileMenuStatus2.isFamilyEmpty && profileMenuStatus2.profile.getType() == ProfileType.Admin) {
                    activity3.binding.adminInviteLayout.setVisibility(View.VISIBLE);
                    activity3.binding.adminInviteView.setVisibility(View.VISIBLE);
                } else {
                    activity3.binding.adminInviteLayout.setVisibility(View.GONE);
                    activity3.binding.adminInviteView.setVisibility(View.GONE);
                }
                // Rebuilds the drawer list by profile type and submits it to the adapter. The
                // numeric first argument of DefaultNavigationViewData identifies each optional
                // entry: 1 home base, 2 family activity, 3 invite family, 4 drive ranking, 5
                // location alerts, 6 all devices, 7 coming soon, 11 install VPN.
                switch (profileType) {
                    // These three types get a short list: profile, an optional install-VPN entry,
                    // help center, what's new and about.
                    case Unmanaged:
                    case Child:
                    case Home:
                        NavigationViewContainer navigationContainer = activity3.navigationContainer;
                        ArrayList<NavigationViewData> newArrayList = new ArrayList<>();
                        newArrayList.add(navigationContainer.getProfileItem(profileMenuStatus2.profile));
                        if (profileMenuStatus2.showInstallVpn) {
                            newArrayList.add(new DefaultNavigationViewData(11, navigationContainer.activity.getString(StringIds.navigation_view_install_vpn)));
                        }
                        newArrayList.add(navigationContainer.getHelpCenterItem());
                        newArrayList.add(navigationContainer.getWhatsNewItem());
                        newArrayList.add(navigationContainer.getAboutItem());
                        navigationContainer.getNavigationViewAdapter().submitList(newArrayList);
                        break;
                    // Admins get the fullest list. Family activity and invite family are mutually
                    // exclusive on isFamilyEmpty, and location alerts show when either minoVik
                    // flag is set. Example: an empty family with every other flag false and coming
                    // soon hidden gives profile, invite family, all devices, help center, what's
                    // new, settings and about, seven entries.
                    case Admin:
                        NavigationViewContainer navigationContainer2 = activity3.navigationContainer;
                        ArrayList<NavigationViewData> newArrayList2 = new ArrayList<>();
                        newArrayList2.add(navigationContainer2.getProfileItem(profileMenuStatus2.profile));
                        if (profileMenuStatus2.canSetUpHomeBase) {
                            String string = navigationContainer2.activity.getString(StringIds.navigation_view_set_up_home_base);
                            DefaultNavigationViewData defaultNavigationViewData = new DefaultNavigationViewData(1, string);
                            newArrayList2.add(defaultNavigationViewData);
                        }
                        if (!profileMenuStatus2.isFamilyEmpty) {
                            String string2 = navigationContainer2.activity.getString(StringIds.navigation_view_family_activity);
                            DefaultNavigationViewData defaultNavigationViewData2 = new DefaultNavigationViewData(2, string2);
                            newArrayList2.add(defaultNavigationViewData2);
                        }
                        if (profileMenuStatus2.isFamilyEmpty) {
                            String string3 = navigationContainer2.activity.getString(StringIds.navigation_view_invite_family);
                            DefaultNavigationViewData defaultNavigationViewData3 = new DefaultNavigationViewData(3, string3);
                            newArrayList2.add(defaultNavigationViewData3);
                        }
                        if (profileMenuStatus2.driveRankingEnabled) {
                            String string4 = navigationContainer2.activity.getString(StringIds.navigation_view_drive_ranking);
                            DefaultNavigationViewData defaultNavigationViewData4 = new DefaultNavigationViewData(4, string4);
                            newArrayList2.add(defaultNavigationViewData4);
                        }
                        if (profileMenuStatus2.minoVikEnabled || profileMenuStatus2.minoVikSupported) {
                            String string5 = navigationContainer2.activity.getString(StringIds.navigation_location_alerts);
                            DefaultNavigationViewData defaultNavigationViewData5 = new DefaultNavigationViewData(5, string5);
                            newArrayList2.add(defaultNavigationViewData5);
                        }
                        String string6 = navigationContainer2.activity.getString(StringIds.navigation_view_all_devices);
                        DefaultNavigationViewData defaultNavigationViewData6 = new DefaultNavigationViewData(6, string6);
                        newArrayList2.add(defaultNavigationViewData6);
                        newArrayList2.add(navigationContainer2.getHelpCenterItem());
                        newArrayList2.add(navigationContainer2.getWhatsNewItem());
                        if (navigationContainer2.showComingSoonItem()) {
                            String string7 = navigationContainer2.activity.getString(StringIds.navigation_view_coming_soon);
                            DefaultNavigationViewData defaultNavigationViewData7 = new DefaultNavigationViewData(7, string7);
                            newArrayList2.add(defaultNavigationViewData7);
                        }
                        newArrayList2.add(navigationContainer2.getSettingsItem());
                        newArrayList2.add(navigationContainer2.getAboutItem());
                        navigationContainer2.getNavigationViewAdapter().submitList(newArrayList2);
                        break;
                    // Every other type gets the admin layout minus home base, invite family,
                    // location alerts and all devices.
                    default:
                        NavigationViewContainer navigationContainer3 = activity3.navigationContainer;
                        ArrayList<NavigationViewData> newArrayList3 = new ArrayList<>();
                        newArrayList3.add(navigationContainer3.getProfileItem(profileMenuStatus2.profile));
                        if (!profileMenuStatus2.isFamilyEmpty) {
                            String string8 = navigationContainer3.activity.getString(StringIds.navigation_view_family_activity);
                            DefaultNavigationViewData defaultNavigationViewData8 = new DefaultNavigationViewData(2, string8);
                            newArrayList3.add(defaultNavigationViewData8);
                        }
                        if (profileMenuStatus2.driveRankingEnabled) {
                            String string9 = navigationContainer3.activity.getString(StringIds.navigation_view_drive_ranking);
                            DefaultNavigationViewData defaultNavigationViewData9 = new DefaultNavigationViewData(4, string9);
                            newArrayList3.add(defaultNavigationViewData9);
                        }
                        newArrayList3.add(navigationContainer3.getHelpCenterItem());
                        newArrayList3.add(navigationContainer3.getWhatsNewItem());
                        if (navigationContainer3.showComingSoonItem()) {
                            String string10 = navigationContainer3.activity.getString(StringIds.navigation_view_coming_soon);
                            DefaultNavigationViewData defaultNavigationViewData10 = new DefaultNavigationViewData(7, string10);
                            newArrayList3.add(defaultNavigationViewData10);
                        }
                        newArrayList3.add(navigationContainer3.getSettingsItem());
                        newArrayList3.add(navigationContainer3.getAboutItem());
                        navigationContainer3.getNavigationViewAdapter().submitList(newArrayList3);
                        break;
                }
                // True for the same three types that take the short drawer list; the pager keeps
                // it as its hasMainProfile mode.
                boolean contains = androidx.activity.LibraryHelpers.listOfElements(new ProfileType[]{ProfileType.Child, ProfileType.Unmanaged, ProfileType.Home}).contains(profileType);
                TabsPagerAdapter tabsPagerAdapter = activity3.pagerAdapter;
                // The pager is notified only when the flag is unset or has changed, so repeated
                // emissions for the same type do not trigger a full notifyDataSetChanged.
                if (tabsPagerAdapter.getHasMainProfile() == null || !tabsPagerAdapter.getHasMainProfile().equals(contains)) {
                    tabsPagerAdapter.setHasMainProfile(Boolean.valueOf(contains));
                    // Notify the attached observer and then all registered observers of the change
                    tabsPagerAdapter.notifyDataSetChanged();
                }
                // Copies the fields the navigation update needs into a ProfileStatus, then applies
                // navigation and paused state from the same emission.
                MainViewModel.ProfileStatus profileStatus = new MainViewModel.ProfileStatus(profileMenuStatus2.device, profileMenuStatus2.profile);
                profileStatus.isFamilyEmpty = profileMenuStatus2.isFamilyEmpty;
                profileStatus.internetPaused = profileMenuStatus2.internetPaused;
                profileStatus.minoVikEnabled = profileMenuStatus2.minoVikEnabled;
                activity3.updateNavForProfile(profileStatus);
                activity3.setInternetPausedState(profileMenuStatus2.internetPaused);
                return;
            case 4:
                final MainActivity activity4 = this.activity;
                final Disposable disposable3 = (Disposable) object;
                activity4.setLoadingVisible(true, null);
                return;
            case 5:
                final MainActivity activity5 = this.activity;
                final MainViewModel.ProfileStatus profileStatus2 = (MainViewModel.ProfileStatus) object;
                // The event tags the pause type as covering all profiles. Its name comes from
                // internetPaused as received: true logs UnPauseSuccess, and false logs
                // PauseSuccess, which the settings store also records.
                AnalyticsEvent2 newInstance = new AnalyticsEvent2(13);
                newInstance.put("PauseType", "AllProfiles");
                if (profileStatus2.internetPaused) {
                    activity5.analytics.logEvent("UnPauseSuccess", newInstance);
                } else {
                    activity5.analytics.logEvent("PauseSuccess", newInstance);
                    activity5.settingsStore.logEvent("PauseSuccess");
                }
                // Refreshes navigation and the paused indicator, then shows the VPN delay snackbar
                // on the drawer layout after either outcome.
                activity5.updateNavForProfile(profileStatus2);
                activity5.setInternetPausedState(profileStatus2.internetPaused);
                SnackbarUtils.INSTANCE.makeSnackbar((DrawerLayout) activity5.binding.drawerLayout, activity5.getString(StringIds.vpn_delay_snackbar));
                return;
            case 6:
                final MainActivity activity6 = this.activity;
                Pair pair2 = (Pair) object;
                // The Pair carries a Boolean flag first and the selected Profile second; a false
                // flag goes straight to the check-in upselling flow.
                boolean booleanValue = ((Boolean) pair2.getFirst()).booleanValue();
                final Profile profile = (Profile) pair2.getSecond();
                if (booleanValue) {
                    // With location sharing on, the check-in flow starts directly. Otherwise a
                    // consent dialog asks first; its text includes the app name and the profile
                    // name, and its cancel and share buttons are wired to their own handlers.
                    if (profile.getData().isShareLocationEnabled()) {
                        Intent intent2 = new Intent(activity6, CheckInActivity.class);
                        activity6.startFlow(StringIds.CheckInActivity, null, -1);
                    } else {
                        String string = activity6.getString(StringIds.location_consent_dialog_description,
                                activity6.getString(StringIds.app_name), profile.getName());
                        MaterialDialog dialog = activity6.showDialog(new ProfileLocationDialogAction(activity6, profile, string, 0));
                        dialog.negativeButton(StringIds.cancel, null, new MainActivityDialogAction(activity6, 2));
                        dialog.positiveButton(StringIds.location_consent_dialog_share_button, null, new ProfileActionFunction(activity6, profile, 1));
                    }
                    return;
                }
                activity6.startActivityByType(StringIds.CheckInUpsellingFlow);
                return;
            case 7:
                // True opens safe zones; false opens the coming-soon screen, both through the
                // activity's navigator.
                final BaseActivity baseNavigationActivity = this.activity;
                final Boolean bool = (Boolean) object;
                if (bool.booleanValue()) {
                    baseNavigationActivity.launchCommand(new SafeZonesDestination());
                    return;
                } else {
                    baseNavigationActivity.launchCommand(new ComingSoonDestination());
                    return;
                }
            default:
                // Every kind outside 0 to 7 treats the value as a Throwable: it is logged and then
                // shown through the error type ErrorMapper derives from it.
                final BaseActivity baseActivity = (BaseActivity) this.activity;
                final Throwable th = (Throwable) object;
                Timber.e(th);
                baseActivity.showError(ErrorMapper.errorTypeOf(th));
                return;
        }
    }
}
