/*
 * Shows the result screen after a username and password provisioning step. While its view exists
 * it hides the toolbar of a hosting UsernamePasswordProvisionActivity, and onDestroyView shows it
 * again. onCreateView inflates the layout and binds every required view, failing with the resource
 * name of the first one missing. It then reads the avatar and device name from the fragment
 * arguments, and the provisioning properties and device type from the host activity's intent. From
 * these it fills the title, bottom text and device image, and wires the OK button. onAttach must
 * supply the Glide manager before onCreateView uses it.
 */
package app.provision.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.RequestManager;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.activity.provision.usernamepassword.UsernamePasswordProvisionActivity;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;

import app.navigator.BaseFragment;
import app.di.FragmentComponentImpl;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.WeekDaysBinding;
import app.common2.AvatarUtils;
import app.family.consent.AvatarBinder;
import app.profile.settings.ClickHandler;
import androidx.core.text.HtmlCompat;

public class UsernamePasswordProvisionResultFragment extends BaseFragment {

    /**
     * Set at the end of the view lookups in onCreateView and cleared in onDestroyView, so it is
     * only valid between those two calls.
     */
    public WeekDaysBinding binding;

    /**
     * Passed as the HtmlCompat.fromHtml flags; 0 is the legacy mode, which separates block
     * elements with blank lines.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Created once in onCreate; cleared with each view and disposed when the fragment is
     * destroyed.
     */
    public CompositeDisposable disposables;

    public Avatar avatar;

    public String deviceName;

    public DeviceProvisionProperties provisionProperties;
    public DeviceType deviceType;

    public RequestManager requestManager;

    @Override
    public final void initViews() {
        // Only a UsernamePasswordProvisionActivity host has its toolbar hidden; getValue() must
        // yield a Toolbar or the cast throws.
        if(getActivity() != null && getActivity() instanceof UsernamePasswordProvisionActivity) {
            ((Toolbar) ((UsernamePasswordProvisionActivity) getActivity()).toolbar.getValue()).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The presenter must be a FragmentComponentImpl or this cast throws. Taking the Glide
        // manager here makes requestManager ready before onCreateView loads the avatar and device
        // images.
        requestManager = ((FragmentComponentImpl) getPresenter()).provideGlideManager();
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // view itself.
        View view = inflater.inflate(LayoutIds.fragment_username_password_provision_result, container, false);

        // every view below is required; the first missing one is reported by its resource name
        int id;
        // The labeled block lets each failed lookup jump past the normal return. Because id is
        // reassigned before every lookup, it then names the missing view. If bottom_text_view is
        // absent, the first four lookups succeed, id holds ViewIds.bottom_text_view, and the
        // exception ends with that view's resource name.
        missingId: {
            id = ViewIds.avatar_image_view;
            CircularImageView avatarImageView = (CircularImageView) ViewBindings.findChildViewById(view, id);
            if(avatarImageView == null) {
                break missingId;
            }
            id = ViewIds.bottom_container_top_guideline;
            Guideline bottomContainerTopGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if(bottomContainerTopGuideline == null) {
                break missingId;
            }
            id = ViewIds.bottom_left_vertical_guideline;
            Guideline bottomLeftVerticalGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if(bottomLeftVerticalGuideline == null) {
                break missingId;
            }
            id = ViewIds.bottom_right_vertical_guideline;
            Guideline bottomRightVerticalGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if(bottomRightVerticalGuideline == null) {
                break missingId;
            }
            id = ViewIds.bottom_text_view;
            TextView bottomTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if(bottomTextView == null) {
                break missingId;
            }
            id = ViewIds.clock_image;
            ImageView clockImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if(clockImage == null) {
                break missingId;
            }
            id = ViewIds.device_image;
            ImageView deviceImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if(deviceImage == null) {
                break missingId;
            }
            id = ViewIds.device_name_text_view;
            TextView deviceNameTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if(deviceNameTextView == null) {
                break missingId;
            }
            id = ViewIds.provision_result_bottom_container;
            ConstraintLayout bottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if(bottomContainer == null) {
                break missingId;
            }
            id = ViewIds.provision_result_top_container;
            ConstraintLayout topContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if(topContainer == null) {
                break missingId;
            }
            id = ViewIds.top_center_vertical_guideline;
            Guideline topCenterVerticalGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if(topCenterVerticalGuideline == null) {
                break missingId;
            }
            id = ViewIds.top_container_bottom_guideline;
            Guideline topContainerBottomGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if(topContainerBottomGuideline == null) {
                break missingId;
            }
            id = ViewIds.top_container_center_guideline;
            Guideline topContainerCenterGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if(topContainerCenterGuideline == null) {
                break missingId;
            }
            id = ViewIds.top_container_top_guideline;
            Guideline topContainerTopGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if(topContainerTopGuideline == null) {
                break missingId;
            }
            id = ViewIds.top_left_vertical_guideline;
            Guideline topLeftVerticalGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if(topLeftVerticalGuideline == null) {
                break missingId;
            }
            id = ViewIds.top_right_vertical_guideline;
            Guideline topRightVerticalGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if(topRightVerticalGuideline == null) {
                break missingId;
            }
            id = ViewIds.username_password_provision_ok_button;
            Button okButton = (Button) ViewBindings.findChildViewById(view, id);
            if(okButton == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout or the cast throws. The binding's later
            // field names differ from these locals, so which view each field holds follows from
            // the argument order of the WeekDaysBinding constructor.
            binding = new WeekDaysBinding((ConstraintLayout) view, avatarImageView,
                    bottomContainerTopGuideline, bottomLeftVerticalGuideline, bottomRightVerticalGuideline,
                    bottomTextView, clockImage, deviceImage, deviceNameTextView, bottomContainer,
                    topContainer, topCenterVerticalGuideline, topContainerBottomGuideline,
                    topContainerCenterGuideline, topContainerTopGuideline, topLeftVerticalGuideline,
                    topRightVerticalGuideline, okButton);

            // Each value is null when the fragment has no arguments or the key is absent; a value
            // of another type makes the cast throw.
            avatar = getArguments() != null ? (Avatar) getArguments().get("EXTRA_AVATAR") : null;
            deviceName = getArguments() != null ? (String) getArguments().get("EXTRA_DEVICE_PROVISION_OBJECT_NAME") : null;
            // These two values come from the host activity's intent rather than the fragment
            // arguments; both stay null when there is no activity or no extras.
            Bundle extras = getActivity() != null ? getActivity().getIntent().getExtras() : null;
            provisionProperties = extras != null ? (DeviceProvisionProperties) extras.getParcelable("EXTRA_DEVICE_PROVISION_OBJECT") : null;
            deviceType = extras != null ? (DeviceType) extras.getSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE") : null;

            // Done before the success check, so the avatar and a title formatted with the device
            // name show even without success data. A null name is formatted as "null".
            AvatarUtils.loadAvatar(requestManager, binding.defaultAvatarIconCv, avatar);
            binding.profileTitleTextView.setText(HtmlCompat.fromHtml(getString(StringIds.username_password_provision_result_message, deviceName), DEFAULT_FLAG));

            // Without properties or success data, the title set above stays, the bottom text keeps
            // its layout value and the OK button gets no listener.
            if(provisionProperties != null && provisionProperties.getSuccess() != null) {
                // getString without arguments returns the resource text as stored, placed after
                // the bolded device name.
                String resultMessage = "<b>" + deviceName + "</b> "
                        + getString(StringIds.username_password_provision_result_message);
                String topText = provisionProperties.getSuccess().getTopText();
                if(topText != null && !topText.isEmpty()) {
                    // With a device name "Tab" and top text "is ready", the first argument renders
                    // "<b>Tab</b> is ready". How it is combined with resultMessage is up to
                    // AvatarBinder.setLinkedText.
                    AvatarBinder.setLinkedText(
                            HtmlCompat.fromHtml("<b>" + deviceName + "</b> " + topText, DEFAULT_FLAG),
                            HtmlCompat.fromHtml(resultMessage, DEFAULT_FLAG),
                            binding.profileTitleTextView);
                } else {
                    binding.profileTitleTextView.setText(HtmlCompat.fromHtml(resultMessage, DEFAULT_FLAG));
                }

                String bottomText = provisionProperties.getSuccess().getBottomText();
                String waitMessage = getString(StringIds.username_password_provision_result_message_wait);
                TextView bottomView = binding.bottomTextView;
                // A null or empty bottom text falls back to the wait message, so this view always
                // gets text on the success path.
                if(bottomText != null && !bottomText.isEmpty()) {
                    bottomView.setText(bottomText);
                } else {
                    bottomView.setText(waitMessage);
                }

                // Needs getImageUrls() to be non-null, since its result is dereferenced directly.
                AvatarBinder.loadAvatar(requestManager, deviceType,
                        provisionProperties.getImageUrls().getResultImageUrl(), binding.deviceImageView);
                ((Button) binding.okButton).setOnClickListener(new ClickHandler(this, 5));
            }

            // Reached only after every lookup succeeded; the labeled block is never left normally
            // on this path.
            return binding.getContentLayout();
        }
        // getResourceName returns the full "package:type/entry" form, which makes the missing view
        // easy to find in the layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // dispose, unlike clear in onDestroyView, also makes the container dispose anything added
        // later; this is done at fragment destruction because the container is not recreated.
        disposables.dispose();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // clear disposes the current subscriptions but keeps the container usable for a view
        // created again on the same fragment instance.
        disposables.clear();
        // Dropping the binding releases the old view tree while the fragment itself may live on,
        // for example on the back stack.
        binding = null;

        // Undoes the hiding in initViews for the same host type, so the activity's other screens
        // get their toolbar back.
        if(getActivity() != null && getActivity() instanceof UsernamePasswordProvisionActivity) {
            ((Toolbar) ((UsernamePasswordProvisionActivity) getActivity()).toolbar.getValue()).setVisibility(View.VISIBLE);
        }
    }
}
