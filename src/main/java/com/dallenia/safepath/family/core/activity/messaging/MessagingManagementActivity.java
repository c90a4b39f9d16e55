/*
 * Inflates the messaging screen, binds its fragment container and avatar app bar by hand, and on a
 * fresh start hosts a MessagingFragment for the device whose UDID arrives in the intent. Views are
 * looked up in nesting order, and the first missing one ends in a NullPointerException naming its
 * resource. If the device service has no entry for the UDID, the app's launch activity is
 * restarted in a new task instead. On recreation the fragment manager restores the fragment it
 * already holds, so none is added again.
 */
package com.dallenia.safepath.family.core.activity.messaging;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.DashboardItemBinding;
import app.chat.voice.MessagingFragment;
import kotlin.jvm.internal.Intrinsics;
import app.resources4.BaseApplication;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import presentation.BaseResumeActivity;
import androidx.viewbinding.ViewBindings;

/**
 * Screen that hosts the messaging fragment under an app bar showing an avatar and a title.
 */
public class MessagingManagementActivity extends BaseResumeActivity {

    /**
     * Root binding, assigned only after every view lookup in onCreate succeeds; it wraps the root
     * LinearLayout, the fragment container and the nested app bar binding.
     */
    public AppBarBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root is attached later through setContentView.
        View root = getLayoutInflater().inflate(LayoutIds.activity_messaging_management, null, false);
        int containerId = ViewIds.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(root, containerId);
        if (fragmentContainer != null) {
            int appBarId = ViewIds.view_avatar_appbar;
            View appBarView = ViewBindings.findChildViewById(root, appBarId);
            if (appBarView != null) {
                AppBarLayout appBarLayout = (AppBarLayout) appBarView;
                int appBarChildId = ViewIds.messaging_appbar_avatar_image_view;
                // The app bar's children are searched inside appBarView, not from the root.
                CircularImageView avatarImageView = (CircularImageView) ViewBindings.findChildViewById(appBarView, appBarChildId);
                if (avatarImageView != null) {
                    // appBarChildId is reused for each child, so it always holds the id of the
                    // last child tried, which the exception below names.
                    appBarChildId = ViewIds.messaging_appbar_text_view;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(appBarView, appBarChildId);
                    if (titleTextView != null) {
                        appBarChildId = ViewIds.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(appBarView, appBarChildId);
                        if (toolbar != null) {
                            DashboardItemBinding appBarBinding = new DashboardItemBinding(appBarLayout, appBarLayout,
                                    avatarImageView, titleTextView, toolbar, 14);
                            setContentView((binding = new AppBarBinding((LinearLayout) root, fragmentContainer,
                                    appBarBinding, 1)).getLinearLayout());
                            // The window resizes when the soft keyboard opens rather than being
                            // covered by it.
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                            // Only a first creation adds the fragment; after recreation the
                            // restored fragment stays and a second copy is avoided.
                            if (savedInstanceState == null && getIntent() != null) {
                                final String deviceUdid = getIntent().getStringExtra("EXTRA_DEVICE_UDID");
                                // The UDID is passed as read, even if the extra is absent and it
                                // is null.
                                Object safePathDevice = BaseApplication.instance.component.deviceServiceProvider.get().get(deviceUdid);
                                if (safePathDevice == null) {
                                    PackageManager packageManager = getPackageManager();
                                    Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
                                    // makeRestartActivityTask builds an intent that clears the
                                    // task and starts the launch component as its new root;
                                    // CLEAR_TOP is added on top.
                                    intent = Intent.makeRestartActivityTask(intent.getComponent());
                                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                                } else {
                                    Bundle arguments = new Bundle();
                                    // The fragment receives the UDID under the same key the
                                    // activity read it from.
                                    arguments.putString("EXTRA_DEVICE_UDID", deviceUdid);
                                    Fragment fragment = new MessagingFragment();
                                    fragment.setArguments(arguments);
                                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager,
                                            "fragmentActivity.supportFragmentManager");
                                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                    // The fragment is tagged with its class's simple name so it
                                    // can be found again by tag.
                                    transaction.add(containerId, fragment, MessagingFragment.class.getSimpleName());
                                    transaction.commit();
                                }

                            }
                            // A successful binding returns here and skips both exceptions below.
                            return;
                        }
                    }
                }
                // Reached when any app bar child is missing; appBarChildId names that child.
                String resourceName = appBarView.getResources().getResourceName(appBarChildId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // When the app bar itself is missing, its id is carried into the shared exception
            // below; otherwise containerId still names the missing fragment container.
            containerId = appBarId;
        }
        String resourceName = root.getResources().getResourceName(containerId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hook from the base class; no setup runs here after the content view is set.
     */
    @Override
    public final void afterContentViewSet() {

    }
}
