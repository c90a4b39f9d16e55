// Stand-in for the Mapbox Maps SDK v9 AttributionDialogManager (com.mapbox.mapboxsdk:
// mapbox-android-sdk), which no registry serves: on a click on the attribution view it lists the
// map's attributions in a dialog, and opens the chosen one's link in a browser.
package com.mapbox.mapboxsdk.maps;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AttributionDialogManager implements View.OnClickListener, DialogInterface.OnClickListener {
    private final Context context;
    private final MapboxMap mapboxMap;
    private final List<String> urls = new ArrayList<>();
    private AlertDialog dialog;

    public AttributionDialogManager(@NonNull Context context, @NonNull MapboxMap mapboxMap) {
        this.context = context;
        this.mapboxMap = mapboxMap;
    }

    @Override
    public void onClick(@NonNull View view) {
        urls.clear();
        urls.addAll(mapboxMap.getAttributions().values());
        showAttributionDialog(mapboxMap.getAttributions().keySet().toArray(new String[0]));
    }

    protected void showAttributionDialog(@NonNull String[] attributionTitles) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("Mapbox Maps SDK")
                .setItems(attributionTitles, this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which >= 0 && which < urls.size()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(which)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // no browser
            }
        }
    }

    public void onStop() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
