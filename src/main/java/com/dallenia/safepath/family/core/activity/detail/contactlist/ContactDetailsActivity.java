/*
 * Shows a form for adding or editing one contact for a device: an alias, a phone number and an
 * avatar. onCreate reads the device and contact extras, chooses an edit mode from them and binds
 * the required views one by one. With a device id, it loads the device through the repository and
 * hands the result to a consumer; without one, it wires the listeners, fills the form from the
 * passed contact and sets up the toolbar. setupListeners has to run before bindContact, because it
 * creates the phone field that bindContact writes to. Subscriptions are held in one composite and
 * disposed in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.detail.contactlist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.analytics.user.UploadListenerHub;
import app.binding.ProfileBinding;
import app.callbacks.DeviceRepository2;
import app.common2.AvatarUtils;
import app.common2.PhoneNumberInput;
import app.common2.ToolbarHelper;
import app.device.AppUtils;
import app.device.DrawableUtilsKt;
import app.device.SchedulerProvider;
import app.device.TelephonyUtils;
import app.di.ActivityComponentImpl;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.RxErrorHandler;
import app.resources4.ViewIds;
import app.resources4.StringIds;
import app.ui.binding2.ChartBinding;
import app.ui.binding2.PhoneNumberBinding;
import presentation.BaseActivity;

import com.bumptech.glide.RequestManager;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.Contact;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.Manufacturer;
import com.dallenia.safepath.family.core.data.model.UIContact;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import api.error.ErrorMapper;

import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.viewbinding.ViewBindings;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import timber.log.Timber;

public class ContactDetailsActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Picks the toolbar title in afterContentViewSet.
     */
    public enum ContactEditMode {
        EditPrimaryContact,
        EditOtherContact,
        AddPrimaryContact,
        AddOtherContact,
    }

    public ChartBinding binding;
    public RequestManager glideRequests;
    public SchedulerProvider schedulerProvider;
    public UploadListenerHub analytics;
    public String deviceUdid;
    public String provisionName;
    public DeviceProvisionProperties provisionProperties;
    public DeviceType deviceType;
    public Manufacturer manufacturer;

    /**
     * A non-null id from the intent puts the screen into editing mode.
     */
    public String contactId;

    public ContactEditMode editMode;

    /**
     * Set from a returned avatar result, from the contact's image URL, or from the placeholder
     * drawable when neither is present.
     */
    public Avatar avatar;
    public PhoneNumberInput phoneField;
    /**
     * The two flags are kept up to date by the text watchers, and the save button is enabled only
     * while both are true.
     */
    public boolean hasAliasText;
    public boolean hasPhoneText;

    public DeviceRepository2 contactRepository;
    public AppSettings contactDataService;

    /**
     * Disposed in onDestroy, which cancels a device load that is still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Bundle extras = new Bundle();

    /**
     * Only a successful result that carries data changes anything; a returned EXTRA_AVATAR
     * replaces the current avatar and is loaded into the image view, while a missing avatar keeps
     * the old one.
     */
    @Override
    public final void logActivityResult(ActivityResult result) {
        final int resultCode = result.getResultCode();
        final Intent data = result.getData();

        if (resultCode == RESULT_OK && data != null) {
            avatar = data.getParcelableExtra("EXTRA_AVATAR");
            if (avatar != null) {
                AvatarUtils.loadAvatar(glideRequests, (CircularImageView) ((ProfileBinding) binding.avatarEdit).avatarImage, avatar);
            }
        }
    }

    @Override
    public final void afterContentViewSet() {
        // editMode must already be set, since every value maps to a title and anything else
        // throws.
        final int title;
        switch (editMode) {
            case EditPrimaryContact:
                title = StringIds.contact_list_edit_primary_contact;
                break;
            case EditOtherContact:
                title = StringIds.contact_list_edit_contact;
                break;
            case AddPrimaryContact:
                title = StringIds.contact_list_add_primary_contact;
                break;
            case AddOtherContact:
                title = StringIds.contact_list_add_contact;
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + editMode);
        }

        ToolbarHelper toolbar = ToolbarHelper.forActivity(this);
        toolbar.setTitleRes(title);
        toolbar.homeAsUpEnabled = true;
        toolbar.backArrowVisible = true;
        toolbar.applyToolbar();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityComponentImpl component = (ActivityComponentImpl) getActivityComponent();
        baseService = component.singletonComponent.baseService();
        analyticsEventLogger = component.singletonComponent.analytics();
        this.contactRepository = component.deviceRepository();
        contactDataService = (AppSettings) component.singletonComponent.appSettingsProvider.get();
        glideRequests = component.requestManager();

        schedulerProvider = component.singletonComponent.schedulerProviderProvider.get();
        analytics = component.singletonComponent.analytics();
        super.onCreate(savedInstanceState);

        this.deviceUdid = getIntent().getStringExtra("EXTRA_DEVICE_UDID");
        this.contactId = getIntent().getStringExtra("EXTRA_CONTACT_ID");
        final UIContact contact = getIntent().getParcelableExtra("EXTRA_CONTACT");
        provisionName = getIntent().getExtras().getString("EXTRA_DEVICE_PROVISION_NAME");
        provisionProperties = getIntent().getExtras().getParcelable("EXTRA_DEVICE_PROVISION_OBJECT");
        deviceType = (DeviceType) getIntent().getExtras().getSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE");
        manufacturer = (Manufacturer) getIntent().getExtras().getSerializable("EXTRA_DEVICE_PROVISION_MANUFACTURER");
        final boolean hasPhoneNumber = getIntent().getBooleanExtra("EXTRA_DEVICE_HAS_PHONE_NUMBER", true);

        // For example, no contact id and a phone-number extra of false gives AddPrimaryContact;
        // any contact id gives EditOtherContact.
        if (this.contactId != null) {
            this.editMode = ContactEditMode.EditOtherContact;
        } else {
            this.editMode = hasPhoneNumber ? ContactEditMode.AddOtherContact : ContactEditMode.AddPrimaryContact;
        }

        // Each required view is looked up in turn, and id always holds the last id tried, so the
        // exception below names the first view that is missing.
        View root = getLayoutInflater().inflate(LayoutIds.activity_contact_details, null, false);
        int id;
//region Views binding
        id = ViewIds.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, id);
        if (guideline != null) {
            ConstraintLayout constraintRoot = (ConstraintLayout) root;
            id = ViewIds.save_contact;
            Button saveContact = (Button) ViewBindings.findChildViewById(root, id);
            if (saveContact != null) {
                id = ViewIds.view_avatar_edit;
                View viewAvatarEdit = ViewBindings.findChildViewById(root, id);
                if (viewAvatarEdit != null) {
                    ProfileBinding profileBinding1 = ProfileBinding.bindAvatarView(viewAvatarEdit);
                    id = ViewIds.view_invite_alias_edit_text;
                    EditText viewInviteAliasET = (EditText) ViewBindings.findChildViewById(root, id);
                    if (viewInviteAliasET != null) {
                        id = ViewIds.view_invite_fields_container;
                        LinearLayout viewInviteFieldsCon = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (viewInviteFieldsCon != null) {
                            id = ViewIds.view_invite_phone_number_container;
                            FrameLayout viewInvitePhoneNumCon = (FrameLayout) ViewBindings.findChildViewById(root, id);
                            if (viewInvitePhoneNumCon != null) {
                                id = ViewIds.view_phone_number;
                                View viewPhoneNumber = ViewBindings.findChildViewById(root, id);
                                if (viewPhoneNumber != null) {
                                    PhoneNumberBinding bindingPhoneNumber = PhoneNumberBinding.bind(viewPhoneNumber);
                                    this.binding = new ChartBinding(constraintRoot, guideline, constraintRoot, saveContact, profileBinding1, viewInviteAliasET, viewInviteFieldsCon, viewInvitePhoneNumCon, bindingPhoneNumber);

                                    setContentView(binding.getRootLayout());
//endregion

                                    if (getWindow() != null) {
                                        // Resizing the window for the keyboard keeps the alias and
                                        // phone fields visible while the user types.
                                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    }

                                    if (deviceUdid != null) {
                                        // The consumer receives this activity and the contact from
                                        // the intent, and errors go to the shared handler.
                                        SingleSource device = contactRepository.getDevice(deviceUdid);
                                        // In edit mode the device's own contact (EXTRA_CONTACT_ID) fills the form.
                                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new app.callbacks.ActivityResultConsumer(this, contact, 0), RxErrorHandler.HANDLER_1);
                                        device.subscribe(observer);
                                        // Adding the observer to the composite ties the load to
                                        // this activity's lifetime.
                                        disposables.add(observer);
                                    } else {
                                        // Must come before bindContact, which uses the phone field
                                        // created here.
                                        setupListeners();
                                        bindContact(toContact(contact));

                                        // Called directly at this point, after editMode is chosen
                                        // and the form is filled.
                                        afterContentViewSet();
                                    }

                                    // Returning here skips the missing-view exception below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any device load still running, so its consumer never touches a destroyed activity.
        disposables.dispose();
    }

    /**
     * On success, clear-top together with reorder-to-front brings the contact list forward with
     * this device id, and finish then removes this form.
     */
    public final void onContactAdded() {
        analytics.notifyFailure("ContactAddedSuccess");

        // Proceed to Contact list
        Timber.d("Success patching contacts");
        final Bundle b = new Bundle();
        b.putString("EXTRA_DEVICE_UDID", deviceUdid);

        startActivityWithFlags(ContactListActivity.class, b,
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        finish();
    }

    /**
     * Static and given the activity explicitly; it hides the loading state before showing the
     * error type that the throwable maps to.
     */
    public static void handlePatchError(ContactDetailsActivity contactDetailsActivity, Throwable throwable) {
        Timber.d("Error patching contacts");
        contactDetailsActivity.setLoadingVisible(false, null);
        contactDetailsActivity.showError(ErrorMapper.errorTypeOf(throwable));
    }

    /**
     * A null contact gives null, and bindContact then shows only the default avatar.
     */
    public final Contact toContact(UIContact contact) {
        if (contact == null) {
            return null;
        }
        Contact contact1 = new Contact();
        contact1.setName(contact.getDisplayName());
        String phoneNumber = contact.getSelectedNumber();
        if (phoneNumber != null) {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber2 = null;
            try {
                // The number is parsed first with the region from getUserAgent(), then with the
                // device's country code; a number with a leading "+" and country code parses under
                // either, while a local number such as "0201234567" depends on the region.
                phoneNumber2 = phoneNumberUtil.parse(phoneNumber, contactDataService.getUserAgent());
            } catch (NumberParseException e) {
                // Fall back to the device's own country
                try {
                    phoneNumber2 = phoneNumberUtil.parse(phoneNumber, TelephonyUtils.getCountryCode(this));
                } catch (NumberParseException retryError) {
                    Timber.e(retryError);
                }
            }
            // If both parses fail, phoneNumber2 stays null and the contact gets no phone number.
            contact1.setPhoneNumber(phoneNumber2);
        }
        contact1.setImageUrl(contact.getPhotoUri());
        return contact1;
    }

    /**
     * Needs phoneField from setupListeners; an avatar set earlier is replaced only when the
     * contact has an image URL.
     */
    public final void bindContact(Contact contact) {
        if (contact != null) {
            ((EditText) binding.aliasEditText).setText(contact.getName());
            phoneField.setPhoneNumber(contact.getPhoneNumber());
            if (contact.getImageUrl() != null) {
                avatar = AvatarUtils.avatarFromUri(Uri.parse(contact.getImageUrl()));
            }
        }
        if (avatar == null) {
            // The placeholder is used only when no avatar came from the contact or from an earlier
            // result.
            avatar = AvatarUtils.avatarFromUri(AppUtils.getResourceUri(this, DrawableRes.ic_avatar_nophoto));
        }
        AvatarUtils.loadAvatar(glideRequests, (CircularImageView) ((ProfileBinding) binding.avatarEdit).avatarImage, avatar);
    }

    /**
     * Sets up the avatar click, the phone field and both text watchers, then starts the save
     * button disabled.
     */
    public final void setupListeners() {
        ((CircularImageView) ((ProfileBinding) binding.avatarEdit).avatarImage).setOnClickListener(view -> {
        });

        // Creates the field that bindContact later fills, which is why this method must run first.
        phoneField = new PhoneNumberInput(this, contactDataService, null);
        phoneField.bind((FrameLayout) binding.phoneNumberContainer, (PhoneNumberBinding) binding.phoneNumber);
        phoneField.addWatcher(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, with the alias "Ann" and an empty phone field, save stays disabled
                // until the first digit is typed.
                hasPhoneText = s.length() > 0;
                ((Button) binding.saveContact).setEnabled(hasAliasText && hasPhoneText);
            }
        });

        ((EditText) binding.aliasEditText).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the alias text in bindContact later fires this watcher, so the flag
                // reflects prefilled text too.
                hasAliasText = s.length() > 0;
                ((Button) binding.saveContact).setEnabled(hasAliasText && hasPhoneText);
            }
        });

        DrawableUtilsKt.increaseLevel(((ImageView) ((ProfileBinding) binding.avatarEdit).editIcon).getDrawable());

        ((Button) binding.saveContact).setEnabled(false);
        ((Button) binding.saveContact).setOnClickListener(new app.feedback.callbacks.ViewClickDispatcher(this, 28));
    }
}
