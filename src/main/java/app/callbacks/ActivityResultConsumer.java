/*
 * Passes an RxJava success value to one of five screen actions chosen by kind, and each action
 * casts target and argument to the types it expects. Kind 0 binds a fetched device's contact into
 * the contact-details screen. Kind 1 follows a MainActivity check with either a dialog or a
 * no-devices message, kind 2 submits a filter list, kind 3 refreshes the real-time tracking state
 * of the map's devices, and any other value opens profile details. The casts depend on kind, so
 * the three constructor values must match it, or accept throws ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.safepath.family.core.activity.detail.contactlist.ContactDetailsActivity;
import com.dallenia.safepath.family.core.activity.main.MainActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.filters.FiltersActivity;
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;
import com.dallenia.safepath.family.core.data.model.Contact;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.UIContact;
import com.dallenia.safepath.family.core.data.model.WearableSubDevice;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup;

import app.common2.TrackingStatus;

import app.map3.MapFragment2;

import app.ui.callbacks.DialogConfigurer;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

import java.time.Instant;
import java.util.List;
import java.util.Map;

public final class ActivityResultConsumer implements Consumer {
  /**
   * Selects the branch in accept; any value outside 0 to 3 falls to the profile-details branch.
   */
  public final int kind;
  
  public final Object target;
  
  public final Object argument;
  
  public ActivityResultConsumer(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }
  
  public final void accept(Object o) {
    switch (kind) {
      default: {
        // The target is cast to MapFragment2, so this branch needs a map fragment even though it
        // only uses it to start an activity.
        Fragment fragment = (MapFragment2)target;
        Profile profile = (Profile)argument;
        Long id = profile.getId();
        Intent intent = new Intent(fragment.getActivity(), ProfileDetailsActivity.class);
        intent.putExtra("EXTRA_PROFILE_ID", id);
        fragment.startActivity(intent);
        return;
      }
      case 3: {
        MapFragment2 mapFragment = (MapFragment2)target;
        Instant instant = (Instant)argument;
        // A pending cancellation timer is removed from the handler before the devices are
        // processed, so it cannot also fire after this poll result.
        if (mapFragment.cancellationTimer != null) {
          Timber.d("stopPollingCancellationTimer", new Object[0]);
          mapFragment.handler.removeCallbacks(mapFragment.cancellationTimer);
          mapFragment.cancellationTimer = null;
        } 
        // Cleared only when some trackable device with location observers takes the
        // isLocationStale branch. Example: with two devices, one not trackable and one whose
        // isLocationStale is false, it stays true and polling is stopped below.
        boolean invalidLocation = true;
        for (Device device2 : (List<Device>)o) {
          // A device that is not trackable skips to the end of the loop body, where its last
          // update is cleared and its retry timer stopped.
          if (mapFragment.model.isTrackable(device2)) {
            if (mapFragment.model.realtimeTrackingHelper.hasLocationObservers(device2)) {
              if (mapFragment.model.realtimeTrackingHelper.isLocationStale(device2)) {
                Timber.i("real time tracking location valid|device:%s", new Object[] { device2.getName() });
                mapFragment.stopRetryTimer(device2);
                mapFragment.model.setLastUpdate(device2, instant);
                invalidLocation = false;
              } else {
                // When isLocationStale is false, the last update is cleared, a retry timer is
                // started with true, and the ConnectionLost status is shown for that device.
                mapFragment.model.setLastUpdate(device2, null);
                mapFragment.startRetryTimer(device2, true);
                mapFragment.model.showTrackingStatus(mapFragment.getContext(), TrackingStatus.ConnectionLost, device2);
              } 
            } else {
              // With no location observers yet, a retry timer is started with false and a fresh
              // location is requested.
              mapFragment.startRetryTimer(device2, false);
              mapFragment.requestDeviceLocation(device2);
            } 
            // The continue keeps trackable devices away from the reset below, which is only for
            // devices that are not trackable.
            continue;
          } 
          mapFragment.model.setLastUpdate(device2, null);
          mapFragment.stopRetryTimer(device2);
        } 
        // polling stops when no device has a valid location or real-time tracking is off
        if (invalidLocation || !mapFragment.model.isRealtimeEnabled(mapFragment.lastZoomLevel)) {
          mapFragment.stopDevicesPolling();
          // The device list is reloaded right after polling stops.
          mapFragment.loadDevices(null);
        } 
        return;
      }
      case 2: {
        FiltersActivity filtersActivity = (FiltersActivity)target;
        ProfileAgeGroup ageGroup = (ProfileAgeGroup)argument;
        List list = (List)o;
        // The adapter's list is replaced with the emitted list before the scroll check.
        filtersActivity.adapter.submitList(list);
        // The list scrolls back to the top only for ProfileAgeGroup.None.
        if (ageGroup == ProfileAgeGroup.None)
          ((RecyclerView)filtersActivity.binding.listView).scrollToPosition(0); 
        return;
      }
      case 1: {
        MainActivity mainActivity = (MainActivity)target;
        View view = (View)argument;
        Boolean result = (Boolean)o;
        // Unboxing a null Boolean here throws NullPointerException.
        if (result) {
          // The loading indicator is hidden before the dialog is shown; the false path leaves it
          // as it is.
          mainActivity.setLoadingVisible(false, null);
          mainActivity.showDialog(new DialogConfigurer(mainActivity, view, 2));
          return;
        } 
        mainActivity.showTurnOffInternetNoDevices(view);
        return;
      }
      case 0:
        break;
    } 
    // Reached only for kind 0. The contact map is read from the device's SingleDeviceData, whose
    // inner device must be a WearableSubDevice or the cast fails.
    ContactDetailsActivity activity = (ContactDetailsActivity)target;
    UIContact uiContact = (UIContact)argument;
    Device device = (Device)o;
    Timber.d("Successfully got device: %s", new Object[] { device.getName() });
    Map<String, Contact> contacts = ((WearableSubDevice)device.getData(SingleDeviceData.class).getDevice()).getContacts();
    ContactDetailsActivity.ContactEditMode contactEditMode = activity.editMode;
    Contact contact;
    // In either edit mode the contact is looked up by the activity's contactId and is null if the
    // map lacks it; in any other mode it is built from the UI contact.
    if (contactEditMode == ContactDetailsActivity.ContactEditMode.EditOtherContact || contactEditMode == ContactDetailsActivity.ContactEditMode.EditPrimaryContact) {
      contact = contacts.get(activity.contactId);
    } else {
      contact = activity.toContact(uiContact);
    } 
    // A contact opened with EditOtherContact that turns out to be primary is switched to
    // EditPrimaryContact before listeners are set up and the contact is bound.
    if (activity.editMode == ContactDetailsActivity.ContactEditMode.EditOtherContact && contact != null && contact.getPrimary())
      activity.editMode = ContactDetailsActivity.ContactEditMode.EditPrimaryContact; 
    // Listeners are set before binding, and afterContentViewSet runs last; bindContact can receive
    // null.
    activity.setupListeners();
    activity.bindContact(contact);
    activity.afterContentViewSet();
  }
}
