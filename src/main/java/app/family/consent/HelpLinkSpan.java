/*
 * Makes a link in text act as a help button. On click it logs an analytics event chosen by the
 * owner's device type, then opens the wrapped URLSpan's address with a VIEW intent through the
 * owner fragment.
 */
package app.family.consent;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.dallenia.safepath.family.core.data.model.DeviceType;

public final class HelpLinkSpan extends ClickableSpan {
  public final SharedSecretPairingFragment owner;
  public final URLSpan urlSpan;

  public HelpLinkSpan(SharedSecretPairingFragment owner, URLSpan urlSpan) {
    this.owner = owner;
    this.urlSpan = urlSpan;
  }

  @Override
  public final void onClick(View view) {
    SharedSecretPairingFragment self = owner;
    DeviceType deviceType = self.deviceType;
    // Device types other than Wearable and Tracker log no event, but the link still opens.
    if (deviceType == DeviceType.Wearable) {
      self.analytics.trackEvent("PairWearableHelpBtn");
    } else if (deviceType == DeviceType.Tracker) {
      self.analytics.trackEvent("PairTrackerHelpBtn");
    }
    // The address is taken from the wrapped span at click time.
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlSpan.getURL()));
    owner.startActivity(intent);
  }
}
