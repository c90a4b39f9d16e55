package scanner;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.budiyev.android.codescanner.DecodeCallback;
import com.dallenia.safepath.family.core.activity.provision.SharedSecretProvisionScannerActivity;
import com.google.zxing.Result;

/**
 * Decode callback of the shared-secret scanner (kind 27): the scanned text goes back to the caller
 * as EXTRA_SHARED_SECRET with result code 1 (the callers' "scanned" code), and the scanner closes.
 * The scanner calls it on its decoder thread, so the hand-over runs on the UI thread.
 */
public final class ScanResultHandler implements DecodeCallback {
    public final SharedSecretProvisionScannerActivity activity;
    public final int kind;

    public ScanResultHandler(SharedSecretProvisionScannerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDecoded(@NonNull Result result) {
        final String text = result.getText();
        activity.runOnUiThread(() -> {
            Intent data = new Intent();
            data.putExtra("EXTRA_SHARED_SECRET", text);
            activity.setResult(1, data);
            activity.finish();
        });
    }
}
