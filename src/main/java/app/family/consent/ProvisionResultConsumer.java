/*
 * Serves as two different Rx callbacks, chosen by kind. Kind 0 takes a UDID string after
 * provisioning succeeds. It logs success analytics, stops loading, and opens the success activity
 * with the device details. It then finishes the host activity, setting result 2 unless in the
 * onboarding flow. Any other kind takes a Boolean and starts the scanner activity only when it is
 * true.
 */
package app.family.consent;

import android.content.Intent;
import android.os.Bundle;

import analytics.AnalyticsEvent2;

import com.dallenia.safepath.family.core.activity.provision.SharedSecretProvisionScannerActivity;
import com.dallenia.safepath.family.core.activity.provision.SharedSecretProvisionSuccessActivity;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.Manufacturer;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

import java.util.Objects;

public final class ProvisionResultConsumer implements Consumer {
  public final int kind;
  public final SharedSecretPairingFragment owner;

  public ProvisionResultConsumer(SharedSecretPairingFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void accept(Object t) {
    // The emitted value must match kind, a String for 0 and a Boolean otherwise, or the cast
    // throws ClassCastException.
    switch (kind) {
      case 0: {
        SharedSecretPairingFragment self = owner;
        String udid = (String) t;
        Objects.requireNonNull(self);
        Timber.i("onProvisionSuccess", new Object[0]);
        AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2(13);
        analyticsEvent.put("DeviceType", self.deviceType.toString());
        analyticsEvent.put("PairType", self.source);
        self.analytics.trackEvent("PairDeviceSuccess", analyticsEvent);
        DeviceType deviceType = self.deviceType;
        // Tracker devices log through imageLoader only while attached to an activity. Wearables
        // log an extra event only for one manufacturer value, and other types log nothing more.
        if (deviceType == DeviceType.Tracker) {
          if (self.getActivity() != null) {
            self.imageLoader.logEvent("OnboardingTrackerDoneBtn");
          }
        } else if (deviceType == DeviceType.Wearable
            && self.manufacturer == Manufacturer.Coolpad) {
          self.analytics.trackEvent("ContactAddedSuccess");
        }
        // Loading is turned off before navigating away.
        self.setLoading(false);
        boolean onboardingFlow = self.onboardingFlow;
        Avatar avatar = self.deviceImage;
        DeviceProvisionProperties deviceProvisionProperties = self.provisionProperties;
        DeviceType deviceType2 = self.deviceType;
        // The bundle carries the UDID, onboarding flag, provision properties, device type and
        // device image as extras for the success activity.
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_DEVICE_UDID", udid);
        bundle.putBoolean("EXTRA_ONBOARDING_FLOW", onboardingFlow);
        bundle.putParcelable("EXTRA_DEVICE_PROVISION_OBJECT", deviceProvisionProperties);
        bundle.putSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE", deviceType2);
        bundle.putParcelable("EXTRA_DEVICE_IMAGE", avatar);
        Intent intent = new Intent(self.getContext(), SharedSecretProvisionSuccessActivity.class);
        intent.putExtras(bundle);
        self.startActivity(intent);
        // When the fragment is detached, the success activity is still started but no activity is
        // finished.
        if (self.getActivity() != null) {
          // Outside onboarding the host activity returns result code 2. It finishes in both cases.
          if (!onboardingFlow) {
            self.getActivity().setResult(2);
          }
          self.getActivity().finish();
          return;
        }
        return;
      }
      default: {
        SharedSecretPairingFragment self2 = owner;
        Boolean bool = (Boolean) t;
        Objects.requireNonNull(self2);
        // A false value does nothing. A null Boolean would throw on unboxing.
        if (bool.booleanValue()) {
          Intent intent2 = new Intent(self2.getActivity(), SharedSecretProvisionScannerActivity.class);
          // Launching through activityResultLauncher sends the scanner's result back to that
          // launcher's callback.
          self2.activityResultLauncher.launch(intent2);
          return;
        }
        return;
      }
    }
  }
}
