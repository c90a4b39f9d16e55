/*
 * Fragment where the user sends an invite to a phone number and, when isPhotoSyncEnabled, an email
 * address, tagged with the OTP code from OtpFragmentBase. onAttach takes its dependencies from the
 * presenter's component graph and looks for an InviteResponseListener host. onCreateView then
 * binds the views, sets the email controls' visibility and wires the click and text listeners.
 * onActivityCreated follows, creating the PhoneNumberInput and prefilling it from a stored device.
 * Sends, and the contact requests from fetchDevices, are held in one CompositeDisposable. That
 * container is cleared when the view goes and disposed when the fragment is destroyed.
 */
package invite;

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
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.InvitationResponse;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.data.model.UIContact;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import app.analytics.user.UploadListenerHub;
import app.common2.KeyboardUtilsKt;
import app.common2.PhoneNumberInput;
import databinding.FragmentInviteCodeBinding;
import app.ui.binding2.PhoneNumberBinding;
import app.device.TelephonyUtils;
import app.di.FragmentComponentImpl;
import app.dispatch.DispatchingCallback;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import api.error.ErrorType;
import io.reactivex.rxjava3.internal.functions.Functions;
import timber.log.Timber;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Single;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.profile.settings.ClickHandler;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public class InviteCodeFragment extends OtpFragmentBase implements TextWatcher {
    /**
     * AppSettings from the app component. Its isPhotoSyncEnabled decides whether email is offered
     * and accepted.
     */
    public AppSettings userService;
    /**
     * Built in onAttach. It is used by logActivityResult, fetchDevices, onActivityCreated and
     * InviteClickListener's send path, so none of these may run before attachment.
     */
    public InviteComponents components;
    public UploadListenerHub analytics;
    /**
     * Stays null until onActivityCreated runs with an activity; the send path and
     * logActivityResult dereference it.
     */
    public PhoneNumberInput phoneInputHelper;
    /**
     * Set in onCreateView and nulled in onDestroyView. Code that reads it, including onPause,
     * onResume, onTextChanged and the invite consumers, must run between those two calls.
     */
    public FragmentInviteCodeBinding binding;
    /**
     * An empty value means onActivityCreated has no stored device to prefill from.
     */
    public String deviceId = "";
    /**
     * Shared by sends and contact requests. clear in onDestroyView lets it be reused for a new
     * view; dispose in onDestroy ends it for good.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Host activity when it implements InviteResponseListener, otherwise null. Both invite
     * consumers check for null before calling it.
     */
    public InviteResponseListener responseListener = null;
    /**
     * Registered in onResume and removed in onPause. While the keyboard is visible, it scrolls the
     * form toward its bottom on each layout pass.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
            if (InviteCodeFragment.this.getContext() != null && KeyboardUtilsKt.isKeyboardVisible(InviteCodeFragment.this.binding.topScrollView)) {
                ScrollView scrollView = InviteCodeFragment.this.binding.topScrollView;
                // getBottom is a layout coordinate, not the content height. ScrollView clamps the
                // scrollTo value to its scroll range.
                scrollView.scrollTo(0, scrollView.getBottom());
            }
        }
    };
    public static final int DEFAULT_FLAG = 0;

    /**
     * Implemented by the host activity. Both calls carry the phone number, which may be null, and
     * the OTP code used for the send.
     */
    public interface InviteResponseListener {
        void onInviteError(ErrorType errorType, Phonenumber.PhoneNumber phoneNumber, String str);

        void onInviteSuccess(InvitationResponse invitationResponse, Phonenumber.PhoneNumber phoneNumber, String str);
    }

    @Override
    public final void logActivityResult(ActivityResult activityResult) {
        // Only a RESULT_OK result whose Intent holds a UIContact under "EXTRA_CONTACT" changes the
        // form; anything else is ignored.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                UIContact uIContact = (UIContact) intent.getParcelableExtra("EXTRA_CONTACT");
                if (uIContact != null) {
                    PhoneNumberInput phoneNumberInput = this.phoneInputHelper;
                    InviteComponents inviteComponents = this.components;
                    String str = "";
                    // countryCode is used only by the second parse attempt.
                    String countryCode = getContext() != null ? TelephonyUtils.getCountryCode(getContext()) : str;
                    // This throws NullPointerException if onAttach has not yet set components.
                    Objects.requireNonNull(inviteComponents);
                    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                    String selectedNumber = uIContact.getSelectedNumber();
                    Phonenumber.PhoneNumber phoneNumber = null;
                    if (selectedNumber != null) {
                        try {
                            // The first parse uses the region from AppSettings.getUserAgent(), then
                            // the device country. If both fail, or the contact has no selected
                            // number, setPhoneNumber receives null.
                            phoneNumber = phoneNumberUtil.parse(selectedNumber, inviteComponents.userService.getUserAgent());
                        } catch (NumberParseException e) {
                            // Fall back to the device's country when the configured region fails
                            try {
                                phoneNumber = phoneNumberUtil.parse(selectedNumber, countryCode);
                            } catch (NumberParseException e2) {
                                Timber.e(e2);
                            }
                        }
                    }
                    phoneNumberInput.setPhoneNumber(phoneNumber);
                    // A contact with no selected email clears the email field instead of keeping
                    // the earlier text.
                    if (uIContact.getSelectedEmail() != null) {
                        this.binding.emailEditText.setText(uIContact.getSelectedEmail());
                    } else {
                        this.binding.emailEditText.setText(str);
                    }
                }
            }
        }
    }

    /**
     * Calls requestContacts on contactRepository with a new RxPermissions from
     * permissionsProvider, keeping the first item, or an error if nothing is emitted. The item
     * goes to a DispatchingCallback built with this fragment and 11. Errors go to
     * Functions.ON_ERROR_MISSING, which passes them to RxJavaPlugins.onError. No scheduler is set
     * here, so subscription happens on the calling thread.
     */
    public final void fetchDevices() {
        CompositeDisposable disposables = this.disposables;
        InviteComponents components = this.components;
        Single permissionSingle = components.contactRepository.requestContacts(components.permissionsProvider.get()).firstOrError();
        DispatchingCallback callback = new DispatchingCallback(this, 11);
        io.reactivex.rxjava3.functions.Consumer<Throwable> errorConsumer = Functions.ON_ERROR_MISSING;
        Objects.requireNonNull(permissionSingle);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(callback, errorConsumer);
        permissionSingle.subscribe(observer);
        // Keeping the observer here lets view teardown cancel a request still in flight.
        disposables.add(observer);
    }

    /** The email icon picks the invitee from the contacts too, like the phone icon. */
    public final void shareInviteCode() {
        fetchDevices();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (getActivity() != null) {
            // This runs after onCreateView, so binding and its phone number views already exist to
            // bind to.
            this.phoneInputHelper = new PhoneNumberInput(getActivity(), this.userService, null);
            this.phoneInputHelper.bind(this.binding.phoneNumberContainer, this.binding.phoneNumberContainerLayout);
            if (!this.deviceId.isEmpty()) {
                Device device = this.components.subscriptionService.get(this.deviceId);
                // The form is prefilled only for a device found by deviceId whose data is
                // SmartPhoneData; otherwise it stays as it is.
                if (device != null && (device.getData() instanceof SmartPhoneData)) {
                    String email = device.getData(SmartPhoneData.class).getEmail();
                    Phonenumber.PhoneNumber phoneNumber = device.getData(SmartPhoneData.class).getPhoneNumber();
                    this.binding.emailEditText.setText(email);
                    this.phoneInputHelper.setPhoneNumber(phoneNumber);
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The cast throws ClassCastException if the presenter is not a FragmentComponentImpl.
        // Dependencies are set before super.onAttach, and onCreateView later reads userService.
        FragmentComponentImpl fragmentComponentImpl = (FragmentComponentImpl) getPresenter();
        this.userService = fragmentComponentImpl.appComponent.appSettingsProvider.get();
        this.components = new InviteComponents(fragmentComponentImpl.activityComponent.rxPermissionsProvider, fragmentComponentImpl.appComponent.appPermissionsProvider.get(), this.userService, fragmentComponentImpl.appComponent.invitationServiceProvider.get(), fragmentComponentImpl.appComponent.schedulerProviderProvider.get(), fragmentComponentImpl.appComponent.deviceServiceProvider.get());
        this.analytics = fragmentComponentImpl.appComponent.provideAnalytics();
        try {
            // A host that does not implement the interface leaves responseListener null; the
            // invite flow still runs, but its results reach no listener.
            this.responseListener = (InviteResponseListener) context;
        } catch (ClassCastException unused) {
            Timber.d("Activity doesn't implement InviteResponseListener", new Object[0]);
        }
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutIds.fragment_invite_code, viewGroup, false);
        // i always holds the id just looked up, so the exception at the end names the first
        // missing view. leftLine, rightLine, both guidelines and invite_code_text_view are only
        // checked for presence and are not kept in the binding.
        int i = ViewIds.email_edit_text;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i);
        if (editText != null) {
            i = ViewIds.end_guideline;
            if (((Guideline) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = ViewIds.invite_code_text_view;
                if (((TextView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = ViewIds.leftLine;
                    if (ViewBindings.findChildViewById(inflate, i) != null) {
                        i = ViewIds.open_contacts_email;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (imageView != null) {
                            i = ViewIds.open_contacts_phone;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                            if (imageView2 != null) {
                                i = ViewIds.or_text_view;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = ViewIds.phone_number_container;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (frameLayout != null) {
                                        i = ViewIds.phone_number_container_layout;
                                        View containerLayoutView = ViewBindings.findChildViewById(inflate, i);
                                        if (containerLayoutView != null) {
                                            // The phone number container is an included layout
                                            // with its own binding; its phoneNumberEdit field is
                                            // watched for text below.
                                            PhoneNumberBinding bind = PhoneNumberBinding.bind(containerLayoutView);
                                            i = ViewIds.rightLine;
                                            if (ViewBindings.findChildViewById(inflate, i) != null) {
                                                i = ViewIds.send_invite_button;
                                                Button button = (Button) ViewBindings.findChildViewById(inflate, i);
                                                if (button != null) {
                                                    i = ViewIds.start_guideline;
                                                    if (((Guideline) ViewBindings.findChildViewById(inflate, i)) != null) {
                                                        i = ViewIds.top_scroll_view;
                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, i);
                                                        if (scrollView != null) {
                                                            this.binding = new FragmentInviteCodeBinding((ConstraintLayout) inflate, editText, imageView, imageView2, textView, frameLayout, bind, button, scrollView);
                                                            if (!(getActivity() == null || getActivity().getWindow() == null)) {
                                                                // With ADJUST_RESIZE the window shrinks when the
                                                                // keyboard opens; layoutListener then scrolls the
                                                                // form down.
                                                                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                                            }
                                                            if (getArguments() != null) {
                                                                // This reads the same "EXTRA_OTP_CODE" argument that
                                                                // OtpFragmentBase.onCreate stores in otpCode. A
                                                                // missing key gives "", which skips the prefill.
                                                                this.deviceId = getArguments().getString("EXTRA_OTP_CODE", "");
                                                            }
                                                            // The email field, the "or" label and the email
                                                            // contacts icon are shown or hidden together. This
                                                            // uses the same flag InviteClickListener uses to
                                                            // decide whether an email alone is enough.
                                                            if (this.userService.isPhotoSyncEnabled()) {
                                                                this.binding.emailEditText.setVisibility(View.VISIBLE);
                                                                this.binding.orTextView.setVisibility(View.VISIBLE);
                                                                this.binding.openContactsEmail.setVisibility(View.VISIBLE);
                                                            } else {
                                                                this.binding.openContactsEmail.setVisibility(View.GONE);
                                                                this.binding.emailEditText.setVisibility(View.GONE);
                                                                this.binding.orTextView.setVisibility(View.GONE);
                                                            }
                                                            // Mode 0 runs the send path; mode 1 on the phone
                                                            // icon calls fetchDevices.
                                                            this.binding.sendInviteButton.setOnClickListener(new InviteClickListener(this, 0));
                                                            this.binding.openContactsEmail.setOnClickListener(new ClickHandler(this, 20));
                                                            this.binding.openContactsPhone.setOnClickListener(new InviteClickListener(this, 1));
                                                            // Both fields report to this fragment's
                                                            // onTextChanged, which keeps the send button's
                                                            // enabled state current.
                                                            this.binding.emailEditText.addTextChangedListener(this);
                                                            ((EditText) this.binding.phoneNumberContainerLayout.phoneNumberEdit).addTextChangedListener(this);
                                                            return this.binding.rootView;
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
        // This is reached only when a lookup returned null. getResourceName turns the id in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After dispose, any later add to the container disposes the new observer at once.
        this.disposables.dispose();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // clear cancels pending work but keeps the container usable if the view is created again.
        this.disposables.clear();
        this.binding = null;
    }

    @Override
    public final void onDetach() {
        // Results that arrive after detachment are dropped, because both consumers skip a null
        // listener.
        this.responseListener = null;
        super.onDetach();
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        KeyboardUtilsKt.hideKeyboard(getActivity());
        // Removing the listener here matches the registration in onResume, so at most one
        // registration is active while resumed.
        this.binding.topScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.binding.topScrollView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        FragmentInviteCodeBinding binding = this.binding;
        // Enabled when either field has text. Example: empty email and phone "555" gives enabled;
        // both empty gives disabled. The email text counts even when the field is hidden, and
        // logActivityResult and onActivityCreated can fill it while hidden.
        binding.sendInviteButton.setEnabled(!TextUtils.isEmpty(binding.emailEditText.getText()) || !TextUtils.isEmpty(((EditText) this.binding.phoneNumberContainerLayout.phoneNumberEdit).getText()));
    }
}
