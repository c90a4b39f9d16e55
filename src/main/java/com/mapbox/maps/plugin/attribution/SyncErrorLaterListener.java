package com.mapbox.maps.plugin.attribution;

import android.content.DialogInterface;

import presentation.SyncActivity;

/**
 * The app's own negative-button listener (moved into this package by the minifier, not Mapbox).
 * Kind 2: the sync error dialog's Later, which goes on without the sync.
 */
public final class SyncErrorLaterListener implements DialogInterface.OnClickListener {

    public final Object owner;
    public final int kind;

    public SyncErrorLaterListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
            default:
                dialog.dismiss();
                ((SyncActivity) owner).navigateAfterSync();
        }
    }
}
