/*
 * Routes a dialog button click to one of two static handlers on the attribution dialog manager.
 * The variant fixed at construction picks the handler, and the manager, dialog and button index
 * are passed through unchanged.
 */
package app.mapbox.callbacks;

import android.content.DialogInterface;

import com.dallenia.maps.mapbox.NoTelemetryAttributionDialogManagerImpl;

public final class AttributionDialogClickListener implements DialogInterface.OnClickListener {
  public final int variant;
  public final NoTelemetryAttributionDialogManagerImpl manager;

  public AttributionDialogClickListener(NoTelemetryAttributionDialogManagerImpl manager, int i) {
    this.variant = i;
    this.manager = manager;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Variant 0 goes to onClickFirst; every other value, negative ones included, goes to
    // onClickSecond.
    switch (this.variant) {
      case 0:
        NoTelemetryAttributionDialogManagerImpl.onClickFirst(this.manager, dialog, which);
        return;
      default:
        NoTelemetryAttributionDialogManagerImpl.onClickSecond(this.manager, dialog, which);
        return;
    }
  }
}
