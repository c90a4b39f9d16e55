/*
 * Links the radius seek bar to the safe-zone map: each progress change redraws the circle and the
 * radius label, touching the bar switches the activity's camera listeners off, and releasing it
 * clamps the value, applies it and moves the camera.
 */
package app.safezone;

import android.widget.SeekBar;

import com.dallenia.safepath.family.core.activity.safezone.SafeZoneManagementActivity;

public final class SafeZoneRadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SafeZoneManagementActivity activity;

    public SafeZoneRadiusSeekBarListener(SafeZoneManagementActivity safeZoneManagementActivity) {
        this.activity = safeZoneManagementActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Runs for every progress change, whether made by the user or set by code, since the
        // fromUser flag is not checked.
        this.activity.updateCircleImage();
        this.activity.setRadiusText(i);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Camera listeners stay off until something calls setCameraListeners(true), as
        // SafeZoneRadiusUpdateTask does.
        this.activity.setCameraListeners(false);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // keep the radius within the supported range
        if (progress <= 6) {
            progress = 6;
        } else if (progress >= 6678000) {
            progress = 6678000;
        }
        // The radius is applied with animation first, then the camera is moved to fit it around
        // its current target without animation.
        SafeZoneManagementActivity.applyRadius(this.activity, progress, true);
        SafeZoneManagementActivity safeZoneManagementActivity = this.activity;
        safeZoneManagementActivity.animateCameraToRadius(safeZoneManagementActivity.mapController.getCameraTarget(), progress, false);
    }
}
