/*
 * Edit screen for a feature-phone device. It binds a layout of alias field, avatar, read-only
 * phone number and swipe-to-refresh, fills them from the stored device, and saves changes through
 * BaseDeviceFragment. A picked avatar arrives through logActivityResult and is kept in the avatar
 * field until saveChanges sends it, with the validated alias, to updateDeviceAvatar. The binding
 * exists only between onCreateView and onDestroyView, and populateDeviceDetails needs both it and
 * the fields injected in onAttach.
 */
package app.family.wearable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.alarmedit.ClickDispatcher;

import app.binding.ProfileBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import app.common2.AvatarUtils;
import app.common2.PhoneNumberInput;
import app.common2.ValidationUtils;

import app.detail.actions.DeviceUpdateConsumer;

import app.device.DrawableUtilsKt;

import app.di.FragmentComponentImpl;

import app.homebase.DispatchingListener;

import app.ui.binding2.PhoneNumberBinding;

import app.resources4.LayoutIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;

import styling.SwipeRefreshStyler;

import app.profile.TaskRunnable;

import androidx.viewbinding.ViewBindings;

public class FeaturePhoneEditFragment extends BaseDeviceFragment {

    public static final int DEFAULT_VALUE2 = 0;
    public PhoneNumberInput phoneNumberHelper;
    public Avatar avatar;
    public ProfileBinding binding;

    @Override
    public final void logActivityResult(androidx.activity.result.ActivityResult result) {
        // Only an OK result that carries data replaces the avatar; any other result keeps the
        // current one.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                avatar = (Avatar) data.getParcelableExtra("EXTRA_AVATAR");
                // The picked avatar is only shown here; nothing is saved until saveChanges runs.
                AvatarUtils.loadAvatar(imageLoader, (CircularImageView) ((ProfileBinding) binding.fourthView).firstView, avatar);
            }
        }
    }

    @Override
    public final void saveChanges() {
        ProfileBinding binding = this.binding;
        EditText alias = (EditText) binding.firstView;
        String aliasString = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf(alias);
        Context context = getContext();
        // A missing context, or an alias that validateAlias rejects, saves nothing.
        if (context != null && ValidationUtils.validateAlias(context, aliasString)) {
            // The name is set on the device returned by getDevice before the avatar save starts;
            // the same alias also goes to DeviceUpdateConsumer.
            deviceRepository.getDevice(deviceUdid).setName(aliasString);
            // TaskRunnable.profileCleanupTask becomes the doFinally action, so it runs after
            // success or failure.
            updateDeviceAvatar(deviceUdid, avatar, new DeviceUpdateConsumer(aliasString, 3), TaskRunnable.profileCleanupTask);
        }
    }

    /** After a swipe refresh: shows the refreshed device again (populateDeviceDetails). */
    public final void reloadData() {
        populateDeviceDetails();
    }

    public final void populateDeviceDetails() {
        // Skipped while detached, because getActivity() is needed to build the avatar.
        if (getActivity() != null) {
            Device device = deviceRepository.getDevice(deviceUdid);
            // The avatar field is rebuilt from the device's image URL, which discards an avatar
            // that was picked but not yet saved.
            avatar = AvatarUtils.avatarFromUrl(getActivity(), device.getImageUrl());
            AvatarUtils.loadAvatar(imageLoader, (CircularImageView) ((ProfileBinding) binding.fourthView).firstView, avatar);
            ((EditText) binding.firstView).setText(device.getName());
            // The number comes from the device's SmartPhoneData payload.
            phoneNumberHelper.setPhoneNumber(device.getData(SmartPhoneData.class).getPhoneNumber());

            ((CircularImageView) ((ProfileBinding) binding.fourthView).firstView).setOnClickListener(new ClickDispatcher(this, 5));
        }
    }

    /**
     * Left empty; the views are prepared in onCreateView.
     */
    @Override
    public final void initViews() {
    }

    @Override
    public final void onAttach(Context context) {
        // The fragment component supplies all dependencies before super.onAttach runs.
        FragmentComponentImpl component = (FragmentComponentImpl) getPresenter();
        deviceService = (AppSettings) component.appComponent.appSettingsProvider.get();
        deviceRepository = component.activityComponent.provideDeviceManager();
        imageLoader = component.provideGlideManager();
        analytics = component.appComponent.provideAnalytics();
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up by hand in a fixed order. id always holds the last id tried, so when
        // a lookup returns null the exception below names that view.
        View root = inflater.inflate(LayoutIds.fragment_edit_featurephone, container, false);
        int id = ViewIds.alias_edit_text;
        EditText aliasEditText = (EditText) ViewBindings.findChildViewById(root, id);
        if (aliasEditText != null) {
            id = ViewIds.avatar_container;
            View avatarContainerView = ViewBindings.findChildViewById(root, id);
            if (avatarContainerView != null) {
                ProfileBinding avatarBinding = ProfileBinding.bindAvatarView(avatarContainerView);
                id = ViewIds.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, id);
                if (guideline != null) {
                    id = ViewIds.phone_number_container;
                    ConstraintLayout phoneNumberContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if (phoneNumberContainer != null) {
                        // The layout root is cast to SwipeRefreshLayout, and the same instance
                        // goes to ProfileBinding twice, as rootView and as seventhView.
                        SwipeRefreshLayout layout = (SwipeRefreshLayout) root;
                        id = ViewIds.view_phone_number;
                        View viewPhoneNumber = ViewBindings.findChildViewById(root, id);
                        if (viewPhoneNumber != null) {
                            PhoneNumberBinding phoneNumberBinding = PhoneNumberBinding.bind(viewPhoneNumber);
                            binding = new ProfileBinding(layout, aliasEditText, avatarBinding, guideline, phoneNumberContainer, layout, phoneNumberBinding, 10);
                            phoneNumberHelper = new PhoneNumberInput(getActivity(), deviceService, null);
                            phoneNumberHelper.bindRoot((PhoneNumberBinding) binding.eighthView);
                            // The phone number is shown but its input is disabled, and saveChanges
                            // only sends the alias and avatar.
                            phoneNumberHelper.disableInput(true);
                            new SwipeRefreshStyler((SwipeRefreshLayout) binding.seventhView).apply(StyleResources.SafePath_SwipeRefreshLayout);
                            ((SwipeRefreshLayout) binding.seventhView).setOnRefreshListener(new DispatchingListener(this, 21));
                            DrawableUtilsKt.increaseLevel(((ImageView) ((ProfileBinding) binding.fourthView).eighthView).getDrawable());
                            // populateDeviceDetails reads binding, so it can only run after the
                            // assignment above.
                            populateDeviceDetails();
                            return (SwipeRefreshLayout) binding.rootView;
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views go; super.onDestroyView has already
        // cleared pending saves.
        binding = null;
    }
}
