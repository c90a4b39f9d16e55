/*
 * Checks that the QR scanner screen hands a decoded code back to its caller. The test grants the
 * camera permission, builds the scanner, and reaches its decoder through the scanner's fields. It
 * paints a QR code into a preview frame sized to that decoder, and feeds the frame through the
 * shadow camera's preview callback. It then waits for the screen to finish and reads the result
 * code and the shared-secret extra.
 */
package com.dallenia.safepath.family.core.activity.provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import backend.BackendServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.Screens;
import testsupport.Wait;

/** The camera scanner the pairing step opens: a QR code in the preview goes back as the shared secret. */
@RunWith(RobolectricTestRunner.class)
public class SharedSecretProvisionScannerActivityTest {

    @Before
    public void signIn() {
        Screens.signedInParent();
        // Granted before any scanner is built, so the permission is already in place when the
        // screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stopBackEnd() {
        BackendServer.stop();
    }

    @Test
    public void scannedCodeGoesBackAsTheSharedSecret() throws Exception {
        // What the pairing step's scan button sends once the camera is allowed (app.family.consent.ProvisionResultConsumer).
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SharedSecretProvisionScannerActivity.class);

        ActivityController<SharedSecretProvisionScannerActivity> controller =
                Robolectric.buildActivity(SharedSecretProvisionScannerActivity.class, next).setup();
        SharedSecretProvisionScannerActivity scanner = controller.get();
        // The decoder's width and height give the size of the preview frame built below.
        com.budiyev.android.codescanner.DecoderWrapper camera = scanner.codeScanner.r;
        // A preview frame (NV21, luminance first) showing the tag's QR code.
        BitMatrix qr = new QRCodeWriter().encode("TAG-4711", BarcodeFormat.QR_CODE, camera.height, camera.height);
        // An NV21 frame holds width times height luminance bytes, then half as many chroma bytes;
        // a 640 by 480 preview needs 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[camera.width * camera.height * 3 / 2];
        // Every byte starts at 0xff, so the luminance plane is white wherever the code is not
        // drawn.
        java.util.Arrays.fill(frame, (byte) 0xff);
        // The code is a square whose side is the frame's height, drawn at the frame's top left.
        for (int y = 0; y < camera.height; y++) {
            for (int x = 0; x < camera.height; x++) {
                // Each luminance row is width bytes long, so pixel (x, y) sits at byte y * width +
                // x. A dark module becomes 0 and a light one 0xff.
                frame[y * camera.width + x] = qr.get(x, y) ? 0 : (byte) 0xff;
            }
        }
        shadowOf(camera.a).invokePreviewCallback(frame);

        assertTrue(Wait.until(scanner::isFinishing));
        // A result code of 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, which is -1.
        assertEquals(1, shadowOf(scanner).getResultCode());
        assertEquals("TAG-4711", shadowOf(scanner).getResultIntent().getStringExtra("EXTRA_SHARED_SECRET"));
    }
}
