/*
 * Runs a camera code scanner for the pairing step of shared-secret provisioning. onCreate takes
 * its dependencies from the activity component and inflates a layout built around a
 * CodeScannerView. It then creates a CodeScanner on that view and installs a ScanResultHandler as
 * the decode callback and an empty error callback. Each onResume checks camera permission and
 * either starts the scanner call or closes the screen, and onPause calls the scanner before the
 * base pause.
 */
package com.dallenia.safepath.family.core.activity.provision;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecoderWrapper;

import app.bootstrap.AppPermissions;

import scanner.ScanResultHandler;

import app.resources4.ViewIds;
import app.resources4.LayoutIds;
import app.resources4.StringIds;

import app.common2.ToolbarHelper;

import app.ui.binding2.FrameBinding;

import parentalcontrol.timelimit.ClickRouter;

import presentation.BaseActivity;

import app.di.ActivityComponentImpl;

import app.feedback.callbacks.PlainCallbacks;

public class SharedSecretProvisionScannerActivity extends BaseActivity {

    /**
     * Supplies the context used for the camera permission check in onResume.
     */
    public AppPermissions permissionContext;
    public CodeScanner codeScanner;
    public FrameBinding binding;

    @Override
    public final void afterContentViewSet() {
        ToolbarHelper toolbar = ToolbarHelper.forActivity(this);
        toolbar.homeAsUpEnabled = true;
        toolbar.setTitle(StringIds.shared_secret_provision_pairing_scanner_toolbar_title);
        toolbar.apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Dependencies are assigned before super.onCreate, so they are already set when the base
        // class's onCreate runs.
        ActivityComponentImpl component = (ActivityComponentImpl) getFaqNavigator();
        notificationHelper = component.appComponent.notificationHelper();
        analyticsEventLogger = component.appComponent.uploadListenerHub();
        permissionContext = component.appComponent.appPermissionsProvider.get();

        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(LayoutIds.activity_shared_secret_provision_scanner, null, false);
        int scannerViewId = ViewIds.scanner_view;
        CodeScannerView scannerView = (CodeScannerView) androidx.viewbinding.ViewBindings.findChildViewById(view, scannerViewId);
        // A layout without the scanner view fails here, before any CodeScanner is created, and the
        // message names the missing view's resource.
        if (scannerView == null) {
            String resourceName = view.getResources().getResourceName(scannerViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new FrameBinding((ConstraintLayout) view, scannerView, 2);
        setContentView(binding.getRoot());

        CodeScanner scanner = new CodeScanner(this, (CodeScannerView) binding.frameLayout);
        codeScanner = scanner;
        ScanResultHandler decodeCallback = new ScanResultHandler(this, 27);
        // store the decode callback and hand it to the running decoder, if any
        synchronized (scanner.a) {
            scanner.p = decodeCallback;
            if (scanner.t) {
                DecoderWrapper decoderWrapper = scanner.r;
                if (decoderWrapper != null) {
                    decoderWrapper.b.f = decodeCallback;
                }
            }
        }

        codeScanner.q = PlainCallbacks.EMPTY_ERROR_CALLBACK;

        ((CodeScannerView) binding.frameLayout).setOnClickListener(new ClickRouter(this, 16));
    }

    @Override
    public final void onPause() {
        codeScanner.b();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when camera access is
        // granted. No permission request is made here, so the scanner runs only if access was
        // granted before this screen resumed. Because the check repeats on every resume, revoking
        // access while paused closes the screen on return.
        boolean isCameraPermissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(permissionContext.context, "android.permission.CAMERA") == 0;
        if (isCameraPermissionGranted) {
            codeScanner.h();
        } else {
            finish();
        }
    }
}
