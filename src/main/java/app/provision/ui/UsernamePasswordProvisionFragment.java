/*
 * Lets the user enter a username and password to provision a device, with links to a shop page and
 * a registration action. onCreate reads provisioning properties, manufacturer and device type from
 * the host activity's intent extras; onCreateView inflates and checks the layout, fills texts and
 * image from the onboarding data and wires listeners. The fragment watches both text fields and
 * enables the login button only when both hold text, while ProvisionClickHandler reads its public
 * fields to send the request or open the shop. Requests are tracked in a CompositeDisposable that
 * is cleared per view and disposed on destroy.
 */
package app.provision.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.alarmedit.ClickDispatcher;
import api.error.ErrorType;
import app.common2.ToolbarHelper;
import app.di.FragmentComponentImpl;
import app.family.consent.AvatarBinder;
import app.functions.ProvisionDependencies;
import app.functions.ProvisionView;
import app.navigator.BaseFragment;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;
import app.ui.binding2.UsernamePasswordProvisionBinding;

import androidx.core.view.ViewCompat;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.component.DrawableAlignedButton;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.Manufacturer;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import callbacks.AccountErrorDialogFunction;

/**
 * Also the TextWatcher registered on both credential fields.
 */
public class UsernamePasswordProvisionFragment extends BaseFragment
    implements TextWatcher {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolved in onAttach; ProvisionClickHandler uses its service and schedulers for the login
     * request.
     */
    public ProvisionDependencies deviceController;
    /**
     * Null between onDestroyView and the next onCreateView; the text watcher and click handlers
     * read it directly.
     */
    public UsernamePasswordProvisionBinding binding;
    public DeviceProvisionProperties provisionProperties;
    public String manufacturerUrl;
    /**
     * Sent with the provision by ProvisionClickHandler whenever provisioning properties exist.
     */
    public Manufacturer manufacturer;
    public RequestManager glideRequests;
    public DeviceType deviceType;
    /**
     * Created in onCreate; ProvisionClickHandler adds each login request to it.
     */
    public CompositeDisposable disposables;
    /**
     * Set only when the attaching context implements ProvisionView; otherwise it stays null.
     */
    public ProvisionView callbacks;

    /**
     * Toolbar gets the shared style, the connect title and an up arrow; every setting is assigned
     * before applyToolbar is called.
     */
    @Override
    public void initViews() {
        final ToolbarHelper toolbar = ToolbarHelper.forActivity(getActivity());
        toolbar.style = StyleResources.SafePath_Toolbar_ColorA_ColorH;
        toolbar.titleRes(StringIds.invite_connect);
        toolbar.displayHomeAsUp = true;
        toolbar.applyToolbar();
    }

    /**
     * A CLIENT_ERROR shows the invalid-credentials dialog, but only while the activity exists and
     * is not finishing, returning null otherwise; every other error type goes to the base
     * handling.
     */
    @Override
    public MaterialDialog queryWithParams(ErrorType error) {
        if (error == ErrorType.CLIENT_ERROR) {
            return getActivity() != null && !getActivity().isFinishing()
                ? queryWithTransform(AccountErrorDialogFunction.INVALID_CREDENTIALS) : null;
        } else {
            return super.queryWithParams(error);
        }
    }

    /**
     * Starts a view intent only when some activity can resolve it, which keeps startActivity from
     * throwing ActivityNotFoundException; with no host activity or no matching app nothing
     * happens.
     */
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setData(Uri.parse(url));
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs for edits in either field, since both register this watcher; for example a username of
     * "kid" with an empty password leaves the button disabled, and typing any password enables it.
     * Before the first edit the button keeps the state the layout gives it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ((DrawableAlignedButton) binding.loginButton)
            .setEnabled(((EditText) binding.usernameEditText).getText().length() > 0
                && ((EditText) binding.passwordEditText).getText().length() > 0);
    }

    @Override
    public void onAttach(@NonNull Context context) {

        // getPresenter() must return a FragmentComponentImpl; dependencies and the Glide request
        // manager are taken from it before super.onAttach.
        final FragmentComponentImpl component = (FragmentComponentImpl) getPresenter();
        deviceController = component.activityComponent.provisionDependenciesProvider.get();
        glideRequests = component.provideGlideManager();

        super.onAttach(context);
        if (context instanceof ProvisionView) {
            callbacks = (ProvisionView) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // All values come from the activity intent extras. With no extras the properties are null,
        // the URL empty, the manufacturer Unknown and the device type null; with extras lacking a
        // key, getSerializable returns null, so the manufacturer can be null rather than Unknown.
        final Bundle args = getActivity() != null ? getActivity().getIntent().getExtras() : null;
        provisionProperties = args != null ? args.getParcelable("EXTRA_DEVICE_PROVISION_OBJECT") : null;
        manufacturerUrl = args != null ? args.getString("EXTRA_DEVICE_PROVISION_MANUFACTURER_URL") : "";
        manufacturer = args != null ? (Manufacturer) args.getSerializable("EXTRA_DEVICE_PROVISION_MANUFACTURER") : Manufacturer.Unknown;
        deviceType = args != null ? (DeviceType) args.getSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE") : null;

        // Created here so it exists before any login click adds a request.
        disposables = new CompositeDisposable();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Each required child is looked up and checked in turn; a missing id throws a
        // NullPointerException naming the resource.
        final View view = inflater.inflate(LayoutIds.fragment_username_password_provision_login, container, false);

        final Guideline bottomLeftGuideline =
            (Guideline) ViewBindings.findChildViewById(view, ViewIds.bottom_left_vertical_guideline);
        if (bottomLeftGuideline == null) {
            throw missingView(view, ViewIds.bottom_left_vertical_guideline);
        }
        final Guideline bottomRightGuideline =
            (Guideline) ViewBindings.findChildViewById(view, ViewIds.bottom_right_vertical_guideline);
        if (bottomRightGuideline == null) {
            throw missingView(view, ViewIds.bottom_right_vertical_guideline);
        }
        final View dividerPassword = ViewBindings.findChildViewById(view, ViewIds.divider_password);
        if (dividerPassword == null) {
            throw missingView(view, ViewIds.divider_password);
        }
        final View dividerUsername = ViewBindings.findChildViewById(view, ViewIds.divider_username);
        if (dividerUsername == null) {
            throw missingView(view, ViewIds.divider_username);
        }
        final TextView enterCredentials = (TextView) ViewBindings.findChildViewById(view, ViewIds.enter_credentials);
        if (enterCredentials == null) {
            throw missingView(view, ViewIds.enter_credentials);
        }
        final DrawableAlignedButton loginButton =
            (DrawableAlignedButton) ViewBindings.findChildViewById(view, ViewIds.login_button);
        if (loginButton == null) {
            throw missingView(view, ViewIds.login_button);
        }
        final EditText passwordEditText = (EditText) ViewBindings.findChildViewById(view, ViewIds.password_edit_text);
        if (passwordEditText == null) {
            throw missingView(view, ViewIds.password_edit_text);
        }
        final LinearLayout passwordLayout = (LinearLayout) ViewBindings.findChildViewById(view, ViewIds.password_layout);
        if (passwordLayout == null) {
            throw missingView(view, ViewIds.password_layout);
        }
        final ImageView bottomImageView =
            (ImageView) ViewBindings.findChildViewById(view, ViewIds.provision_bottom_image_view);
        if (bottomImageView == null) {
            throw missingView(view, ViewIds.provision_bottom_image_view);
        }
        final TextView registerDescription =
            (TextView) ViewBindings.findChildViewById(view, ViewIds.register_description);
        if (registerDescription == null) {
            throw missingView(view, ViewIds.register_description);
        }
        final TextView registerLink = (TextView) ViewBindings.findChildViewById(view, ViewIds.register_link);
        if (registerLink == null) {
            throw missingView(view, ViewIds.register_link);
        }
        final TextView shopDescription = (TextView) ViewBindings.findChildViewById(view, ViewIds.shop_description);
        if (shopDescription == null) {
            throw missingView(view, ViewIds.shop_description);
        }
        final TextView shopLink = (TextView) ViewBindings.findChildViewById(view, ViewIds.shop_link);
        if (shopLink == null) {
            throw missingView(view, ViewIds.shop_link);
        }
        final Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(view, ViewIds.top_guideline);
        if (topGuideline == null) {
            throw missingView(view, ViewIds.top_guideline);
        }
        final EditText usernameEditText = (EditText) ViewBindings.findChildViewById(view, ViewIds.username_edit_text);
        if (usernameEditText == null) {
            throw missingView(view, ViewIds.username_edit_text);
        }
        final LinearLayout usernameLayout = (LinearLayout) ViewBindings.findChildViewById(view, ViewIds.username_layout);
        if (usernameLayout == null) {
            throw missingView(view, ViewIds.username_layout);
        }
        final ConstraintLayout bottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
            ViewIds.username_password_provision_bottom_container);
        if (bottomContainer == null) {
            throw missingView(view, ViewIds.username_password_provision_bottom_container);
        }
        final ConstraintLayout topContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
            ViewIds.username_password_provision_top_container);
        if (topContainer == null) {
            throw missingView(view, ViewIds.username_password_provision_top_container);
        }

        // From here on the checked views are reached only through the binding.
        binding = new UsernamePasswordProvisionBinding((ConstraintLayout) view, bottomLeftGuideline,
            bottomRightGuideline, dividerPassword, dividerUsername, enterCredentials, loginButton,
            passwordEditText, passwordLayout, bottomImageView, registerDescription, registerLink,
            shopDescription, shopLink, topGuideline, usernameEditText, usernameLayout,
            bottomContainer, topContainer);

        // Marks the credentials prompt as a heading for accessibility services.
        ViewCompat.setAccessibilityHeading(enterCredentials, true);

        // The shop image is loaded into the bottom image only when image URLs exist; otherwise the
        // view is left as inflated.
        if (provisionProperties != null && provisionProperties.getImageUrls() != null) {
            AvatarBinder.loadAvatar(glideRequests, deviceType,
                provisionProperties.getImageUrls().getShopImageUrl(), (ImageView) binding.bottomImageView);
        }

        // Guards every getOnboarding() dereference below; when true, each call gets null text
        // together with its string resource id.
        final boolean hasNoOnboarding = provisionProperties == null || provisionProperties.getOnboarding() == null;

        AvatarBinder.setTextOrResource(hasNoOnboarding ? null :
            provisionProperties.getOnboarding().getAddButtonText(),
            StringIds.username_password_provision_next_button, (DrawableAlignedButton) binding.loginButton);

        AvatarBinder.setTextOrResource(hasNoOnboarding ? null :
            provisionProperties.getOnboarding().getShopText(),
            StringIds.username_password_provision_shop_description, (TextView) binding.shopDescription);

        AvatarBinder.setTextOrResource(hasNoOnboarding ? null :
            provisionProperties.getOnboarding().getDescriptionText(),
            StringIds.username_password_provision_register_description,
            binding.registerDescription);

        ((EditText) binding.usernameEditText).addTextChangedListener(this);
        ((EditText) binding.passwordEditText).addTextChangedListener(this);

        ((DrawableAlignedButton) binding.loginButton).setOnClickListener(
            new ProvisionClickHandler(this, 0));
        ((TextView) binding.registerLink).setOnClickListener(new ClickDispatcher(this, 22));
        ((TextView) binding.shopLink).setOnClickListener(
            new ProvisionClickHandler(this, 1));

        // By now login is wired to ProvisionClickHandler kind 0, the shop link to kind 1 and the
        // register link to ClickDispatcher kind 22, and both text fields report to this watcher.
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // dispose leaves the container unusable, so anything added afterwards is disposed at once.
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        // clear cancels any pending login request but keeps the container for the next view;
        // binding is nulled so the old views are not held.
        super.onDestroyView();
        disposables.clear();
        binding = null;
    }

    /**
     * The message uses the resource entry name of the missing id, looked up through the root
     * view's resources.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(id)));
    }
}
