/*
 * Screen for naming a device being provisioned and choosing its avatar before continuing.
 * onCreateView binds the layout and reads the name from fragment arguments, and the provision
 * properties and device type from the host activity's intent. It then fills the texts and the
 * device image and wires the avatar and continue clicks. The continue button follows the name
 * field through this TextWatcher, a picked avatar returns through logActivityResult, and client
 * errors get a pairing message in queryWithParams.
 */
package app.provision.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.RequestManager;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;

import app.alarmedit.ClickDispatcher;
import app.binding.ProfileBinding;
import app.common2.AvatarUtils;
import app.common2.ToolbarHelper;
import app.device.AppUtils;
import app.device.DrawableUtilsKt;
import app.di.FragmentComponentImpl;
import com.afollestad.materialdialogs.MaterialDialog;
import api.error.ErrorType;
import app.family.consent.AvatarBinder;
import app.functions.ProvisionDependencies;
import app.functions.ProvisionView;
import app.navigator.BaseFragment;
import app.profile.settings.ClickHandler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import app.ui.binding2.DrawerMapBinding;
import androidx.viewbinding.ViewBindings;

import presentation.KotlinFunctionAdapter;

public class AddDeviceFragment extends BaseFragment implements TextWatcher {

    /**
     * Set in onCreateView and nulled in onDestroyView, so code that reads it only works while the
     * view exists.
     */
    public DrawerMapBinding binding;
    public CompositeDisposable disposables;
    /**
     * Glide request manager from the fragment component, used both for the device image and for
     * the chosen avatar.
     */
    public RequestManager glide;
    /**
     * Non-null only when the host context implements ProvisionView.
     */
    public ProvisionView listener4;
    public ProvisionDependencies presenter6;

    /**
     * Set to the no-photo drawable's avatar when the view is built, and replaced by whatever the
     * picker returns with RESULT_OK.
     */
    public Avatar avatar;
    public String provisionName;
    public DeviceProvisionProperties provisionProperties;
    public DeviceType deviceType;

    @Override
    public MaterialDialog queryWithParams(ErrorType error) {
        if (error == ErrorType.CLIENT_ERROR) {
            MaterialDialog builder = null;
            // With a missing or finishing activity no dialog is built and null is returned.
            if (getActivity() != null && !getActivity().isFinishing()) {
                String message = getString(StringIds.error_pairing_device, getString(StringIds.app_name));
                builder = queryWithTransform(new KotlinFunctionAdapter(message, 6));
            }
            return builder;
        }
        return super.queryWithParams(error);
    }

    @Override
    public void onAttach(Context ctx) {
        // The dependencies and the Glide manager are taken from the fragment component before
        // super.onAttach runs.
        FragmentComponentImpl p = (FragmentComponentImpl)getPresenter();
        presenter6 = p.activityComponent.provisionDependenciesProvider.get();
        glide = p.provideGlideManager();

        super.onAttach(ctx);

        if (ctx instanceof ProvisionView) {
            listener4 = (ProvisionView) ctx;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created with the fragment rather than the view, so it outlives view recreation;
        // onDestroyView only clears it.
        disposables = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built only after all sixteen required views are found. The first missing
        // one ends the chain with its id left in place for the exception.
        View view = inflater.inflate(LayoutIds.fragment_username_password_provision_add_device, container, false);
        // Holds the id of the view being looked up, for the error message
        int id = ViewIds.bottom_container_bottom_guideline;
        Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (bottomGuideline != null) {
            id = ViewIds.bottom_container_middle_guideline;
            Guideline middleGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (middleGuideline != null) {
                id = ViewIds.bottom_right_vertical_guideline;
                Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (rightGuideline != null) {
                    id = ViewIds.device_image;
                    ImageView deviceImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (deviceImage != null) {
                        id = ViewIds.divider;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = ViewIds.left_vertical_guideline;
                            Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (leftGuideline != null) {
                                id = ViewIds.top_container_guideline;
                                Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                if (topGuideline != null) {
                                    id = ViewIds.username_password_provision_bottom_container;
                                    ConstraintLayout bottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (bottomContainer != null) {
                                        id = ViewIds.username_password_provision_bottom_text_view;
                                        TextView bottomText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (bottomText != null) {
                                            id = ViewIds.username_password_provision_continue_button;
                                            Button continueButton = (Button) ViewBindings.findChildViewById(view, id);
                                            if (continueButton != null) {
                                                id = ViewIds.username_password_provision_device_details_container;
                                                LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (detailsContainer != null) {
                                                    id = ViewIds.username_password_provision_device_name_text_view;
                                                    TextView deviceNameText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (deviceNameText != null) {
                                                        id = ViewIds.username_password_provision_name_edit_text;
                                                        EditText nameEditText = (EditText) ViewBindings.findChildViewById(view, id);
                                                        if (nameEditText != null) {
                                                            id = ViewIds.username_password_provision_top_container;
                                                            ConstraintLayout topContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                            if (topContainer != null) {
                                                                id = ViewIds.username_password_provision_upper_text_view;
                                                                TextView upperText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (upperText != null) {
                                                                    id = ViewIds.view_avatar_edit;
                                                                    View avatarEditView = ViewBindings.findChildViewById(view, id);
                                                                    if (avatarEditView != null) {
                                                                        // The avatar area is a nested layout, so it gets its
                                                                        // own ProfileBinding rather than a plain view
                                                                        // lookup.
                                                                        ProfileBinding avatarEdit = ProfileBinding.bindAvatarView(avatarEditView);
                                                                        binding = new DrawerMapBinding((ConstraintLayout) view, bottomGuideline,
                                                                                middleGuideline, rightGuideline, deviceImage, divider,
                                                                                leftGuideline, topGuideline, bottomContainer, bottomText,
                                                                                continueButton, detailsContainer, deviceNameText, nameEditText,
                                                                                topContainer, upperText, avatarEdit);

                                                                        // The name comes from fragment arguments, while the
                                                                        // provision object and device type come from the
                                                                        // activity intent. Whoever starts this screen must
                                                                        // fill both sources; any missing value stays null.
                                                                        provisionName = getArguments() != null
                                                                                ? getArguments().getString("EXTRA_DEVICE_PROVISION_ADD_DEVICE")
                                                                                : null;
                                                                        Bundle extras = getActivity() != null
                                                                                ? getActivity().getIntent().getExtras() : null;
                                                                        provisionProperties = extras != null
                                                                                ? (DeviceProvisionProperties) extras.getParcelable("EXTRA_DEVICE_PROVISION_OBJECT") : null;
                                                                        // The value is cast to DeviceType, so a different
                                                                        // serializable stored under this key throws
                                                                        // ClassCastException.
                                                                        deviceType = extras != null
                                                                                ? (DeviceType) extras.getSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE") : null;

                                                                        DrawableUtilsKt.increaseLevel(((ImageView) ((ProfileBinding) binding.endItem).eighthView).getDrawable());

                                                                        ((CircularImageView) ((ProfileBinding) binding.endItem).firstView).setOnClickListener(new ClickHandler(this, 4));

                                                                        // Runs on every view creation, so an avatar picked
                                                                        // earlier is reset to the no-photo image. Without an
                                                                        // activity no resource URI can be built and the
                                                                        // field keeps its earlier value.
                                                                        if (getActivity() != null) {
                                                                            this.avatar = AvatarUtils.avatarFromUri(
                                                                                    AppUtils.getResourceUri(getActivity(), DrawableRes.ic_avatar_nophoto));
                                                                        }

                                                                        // When the properties or their pairing are missing,
                                                                        // both text calls get null text alongside their
                                                                        // default string ids, and setTextOrResource decides
                                                                        // what is shown.
                                                                        boolean noPairing = provisionProperties == null || provisionProperties.getPairing() == null;
                                                                        AvatarBinder.setTextOrResource(
                                                                                noPairing ? null : provisionProperties.getPairing().getTopText(),
                                                                                StringIds.username_password_provision_add_device_message,
                                                                                (TextView) binding.statusView);
                                                                        AvatarBinder.setTextOrResource(
                                                                                noPairing ? null : provisionProperties.getPairing().getBottomText(),
                                                                                StringIds.username_password_provision_add_device_message_avatar,
                                                                                binding.titleText);

                                                                        // The device image loads only when image URLs are
                                                                        // present. Otherwise nothing is loaded here and the
                                                                        // image view keeps what the layout gives it.
                                                                        if (provisionProperties != null && provisionProperties.getImageUrls() != null) {
                                                                            AvatarBinder.loadAvatar(
                                                                                    glide,
                                                                                    deviceType,
                                                                                    provisionProperties.getImageUrls().getResultImageUrl(),
                                                                                    binding.avatarImage);
                                                                        }

                                                                        ((Button) binding.actionView).setOnClickListener(new ClickDispatcher(this, 20));
                                                                        ((EditText) binding.inputView).addTextChangedListener(this);

                                                                        // The continue button's enabled state is not set
                                                                        // here. afterTextChanged changes it only once the
                                                                        // name field is edited.
                                                                        return binding.rootLayout();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The id then belongs to that missing view and is
        // turned into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(){
        ToolbarHelper toolbar = ToolbarHelper.forActivity(getActivity());
        toolbar.colorRes = StyleResources.SafePath_Toolbar_ColorA_ColorH;
        toolbar.setTitleRes(StringIds.invite_add_device);
        toolbar.backEnabled = true;
        toolbar.applyToolbar();
    }

    /** The avatar chooser is opened through the base fragment's launcher; its result comes back below. */
    public ActivityResultLauncher<Intent> getAvatarPickerLauncher() {
        return activityResultLauncher;
    }

    @Override
    public void logActivityResult(ActivityResult result) {
        // Only an OK result that carries data replaces the avatar. A cancelled picker leaves the
        // current avatar and image as they are.
        Intent intent = result.getData();
        if (intent != null && result.getResultCode() == Activity.RESULT_OK) {
            // getParcelableExtra returns null when EXTRA_AVATAR is absent, and that null is stored
            // and passed to loadAvatar.
            avatar = (Avatar) intent.getParcelableExtra("EXTRA_AVATAR");
            AvatarUtils.loadAvatar(
                    glide,
                    (CircularImageView) ((ProfileBinding) binding.endItem).firstView,
                    avatar);
        }
    }

    /**
     * Required by TextWatcher and left empty; only afterTextChanged reacts to edits.
     */
    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1,
                                  int arg2, int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    /**
     * Continue is enabled only when the trimmed name is non-empty. For example, "   " trims to ""
     * and disables it, while " Den " trims to "Den" and enables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ((Button) binding.actionView).setEnabled(!TextUtils.isEmpty(
                ((EditText) binding.inputView).getText().toString().trim()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Final disposal; anything added to the container afterwards is disposed at once.
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears work tied to the destroyed view but keeps the container for a new one, then drops
        // the binding so views are not held.
        disposables.clear();

        binding = null;
    }
}
