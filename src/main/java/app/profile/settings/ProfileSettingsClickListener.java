/*
 * Handles clicks on the profile settings screen, one listener instance per control, with the
 * action index given at construction choosing the behavior. The actions read state from the
 * fragment, such as profileId, the bindings and the dialog helper. They then hand off to
 * navigation, dialogs, activities or the view model. Action 2 subscribes to a share-location
 * update and keeps the subscription in the fragment's disposables. Any index outside 0 to 6 opens
 * email settings.
 */
package app.profile.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.RxHelpers;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.delta.UtilHelpers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.navigation2.OccupantTypeDestination;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import app.profile.SetShareLocationEnabled;
import io.reactivex.rxjava3.core.Completable;
import app.resources4.StringIds;
import app.ui.binding2.ContactItemBinding;
import app.ui.binding2.ItemLayoutBinding;
import app.ui.binding2.ProfileSettingsFragmentBinding;

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity;
import com.dallenia.safepath.family.core.data.model.MonitoringType;

import dialogs.ChangeProfileNameDialog;
import dialogs.ProfileImageDialog;

public final class ProfileSettingsClickListener implements View.OnClickListener {

    public final int action;
    public final ProfileSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        ProfileSettingsFragment this$0 = this.fragment;

        // Action values: 0 drive role, 1 phone number, 2 share location, 3 name, 4 image, 5 info
        // toggle, 6 school-time editor, and anything else email settings.
        switch (action) {
            case 0: {
                ProfileSettingsFragment.Companion companion = ProfileSettingsFragment.Companion;
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                this$0.getAnalytics().logEvent("DriveRoleSettingsBtn");
                // The destination carries only the profile id.
                this$0.navigate(new OccupantTypeDestination(this$0.profileId));
                break;
            }
            case 1: {
                ProfileSettingsFragment.Companion companion2 = ProfileSettingsFragment.Companion;
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                this$0.openChangePhoneNumber();
                break;
            }
            case 2: {
                ProfileSettingsFragment.Companion companion3 = ProfileSettingsFragment.Companion;
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                ItemLayoutBinding profileSettings = this$0.profileSettingsBinding;
                if (profileSettings == null) {
                    UtilHelpers.throwUninitializedProperty("profileSettingsBinding");
                    throw null;
                }

                // checked is the switch's state as read at click time, and it is sent as the
                // requested value.
                boolean checked = ((SwitchCompat)profileSettings.extraView).isChecked();

                CompositeDisposable disposables = this$0.disposables;
                Completable completable = this$0.getViewModel().setShareLocation(this$0.profileId, new SetShareLocationEnabled(checked));
                // RxHelpers.b is given the fragment's scheduler provider. Errors first reach
                // ShowProgressConsumer2, and ProfileUpdateRunnable runs on completion, error or
                // disposal alike.
                Completable completable2 = RxHelpers.b(completable, this$0.getSchedulerProvider())
                        .doOnError(new ShowProgressConsumer2<>(this$0))
                        .doFinally(new ProfileUpdateRunnable(this$0, 6));

                // Both the completion and the error handler get the requested value, so each can
                // act on which state was asked for.
                PushNotifRunnable onComplete = new PushNotifRunnable(this$0, checked, 1);
                ShareLocationRevertConsumer onError = new ShareLocationRevertConsumer<>(this$0, checked);
                CallbackCompletableObserver callbackObserver = new CallbackCompletableObserver(onError, onComplete);
                completable2.subscribe(callbackObserver);

                // Kept in the fragment's disposables so that leaving the screen cancels a pending
                // update.
                disposables.add(callbackObserver);
                break;
            }
            case 3: {
                ProfileSettingsFragment.Companion companion4 = ProfileSettingsFragment.Companion;
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                FragmentActivity activity = this$0.getActivity();
                // Without an activity or fragment manager nothing is shown.
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        ProfileSettingsFragmentBinding binding = this$0.binding;
                        // The binding is checked by throwIfNull before its name text is read.
                        UtilHelpers.throwIfNull(binding);
                        String child = binding.nameEditText.getText().toString();

                        Bundle bundle = new Bundle();
                        // The current name goes in as a Serializable String. The dialog reports
                        // back to this fragment with request code 14 through the target-fragment
                        // link.
                        bundle.putSerializable("EXTRA_PROFILE_NAME", child);
                        ChangeProfileNameDialog changeAccountNameDialog = new ChangeProfileNameDialog();
                        changeAccountNameDialog.setArguments(bundle);
                        changeAccountNameDialog.setTargetFragment(this$0, 14);
                        changeAccountNameDialog.show(fragmentManager, "EditNameDialogFragment");
                    }
                }
                break;
            }
            case 4: {
                ProfileSettingsFragment.Companion companion5 = ProfileSettingsFragment.Companion;
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                ProfileImageDialog profileImageDialog = this$0.updateProfileImageDialogHelper;
                if (profileImageDialog != null) {
                    // The three actions are handed over in this order, and showImageOptions
                    // decides which one runs.
                    profileImageDialog.showImageOptions(new ChooseAvatarAction(this$0),
                            new RefreshAction(this$0),
                            new PermissionRequestTask(this$0));
                } else {
                    UtilHelpers.throwUninitializedProperty("updateProfileImageDialogHelper");
                    throw null;
                }
                break;
            }
            case 5: {
                ProfileSettingsFragment.Companion companion6 = ProfileSettingsFragment.Companion;
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                ContactItemBinding childDashboard1 = this$0.childDashboardBinding;
                if (childDashboard1 == null) {
                    UtilHelpers.throwUninitializedProperty("childDashboardBinding");
                    throw null;
                }

                // editLayout is the info text and deleteImage is the chevron, as the check
                // messages name them.
                TextView infoTextView1 = (TextView) childDashboard1.editLayout;
                UtilHelpers.checkExpressionNotNull(infoTextView1, "childDashboardBinding.infoTextView");

                childDashboard1 = this$0.childDashboardBinding;
                if (childDashboard1 == null) {
                    UtilHelpers.throwUninitializedProperty("childDashboardBinding");
                    throw null;
                }

                TextView infoTextView2 = (TextView) childDashboard1.editLayout;
                UtilHelpers.checkExpressionNotNull(infoTextView2, "childDashboardBinding.infoTextView");
                // 0 is View.VISIBLE; the info text is flipped from its current state.
                boolean visible = infoTextView2.getVisibility() == 0;

                infoTextView1.setVisibility(!visible ? View.VISIBLE : View.GONE);

                ContactItemBinding childDashboard2 = this$0.childDashboardBinding;
                if (childDashboard2 == null) {
                    UtilHelpers.throwUninitializedProperty("childDashboardBinding");
                    throw null;
                }

                View chevron = (ImageView) childDashboard2.deleteImage;
                UtilHelpers.checkExpressionNotNull(chevron, "childDashboardBinding.chevronImageView");

                ContactItemBinding childDashboard3 = this$0.childDashboardBinding;
                if (childDashboard3 == null) {
                    UtilHelpers.throwUninitializedProperty("childDashboardBinding");
                    throw null;
                }

                TextView infoTextView3 = (TextView) childDashboard3.editLayout;
                UtilHelpers.checkExpressionNotNull(infoTextView3, "childDashboardBinding.infoTextView");
                // The chevron points up while the info text is shown
                int rotation = infoTextView3.getVisibility() == 0 ? 180 : 0;

                // The chevron first jumps to the opposite angle, then turns half a turn to the
                // target over 500 ms. If the info is now shown, the target is 180, so it goes from
                // 0 to 180; if hidden, the target is 0, so it goes from 180 to 0.
                chevron.setRotation((float) ((rotation + 180) % 360));

                ViewPropertyAnimator animator = chevron.animate();
                // Each animator step is null-checked, so a null at any stage skips the animation
                // without failing.
                if (animator != null) {
                    ViewPropertyAnimator animatorRotation = animator.rotation((float) rotation);
                    if (animatorRotation != null) {
                        ViewPropertyAnimator animatorDuration = animatorRotation.setDuration(500);
                        if (animatorDuration != null) {
                            animatorDuration.start();
                        }
                    }
                }
                break;
            }
            case 6: {
                ProfileSettingsFragment.Companion companion7 = ProfileSettingsFragment.Companion;
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                // The destination is a string resource id handed to startActivityWithResult, not
                // an activity class; the editor's return re-reads the profile.
                int destination = StringIds.EditWeldeNorActivity;
                Bundle bundle2 = new Bundle();
                bundle2.putLong("EXTRA_PROFILE_ID", this$0.profileId);
                // The monitoring type is fixed to SchoolTime for this button and travels with the
                // profile id.
                bundle2.putSerializable("EXTRA_MONITORING_TYPE", MonitoringType.SchoolTime);
                this$0.startActivityWithResult(destination, bundle2);
                break;
            }
            // Any other action value, including a negative one, lands here.
            default: {
                UtilHelpers.checkParameterNotNull(this$0, "this$0");
                this$0.getAnalytics().logEvent("EditProfileEmailSettingsBtn");

                Bundle bundle = new Bundle();
                bundle.putLong("EXTRA_PROFILE_ID", this$0.profileId);
                this$0.startActivityForClass(EmailSettingsActivity.class, bundle, -1);
                break;
            }
        }
    }

    public ProfileSettingsClickListener(ProfileSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

}
