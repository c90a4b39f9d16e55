/*
 * Collects a pairing code, a display name, an avatar and, for wearables, a phone number, then
 * provisions a device account from them. The code is either typed in or arrives as a scan result
 * in logActivityResult, which fills the fields and submits at once when the form is valid.
 * onCreate reads the device details from the activity intent and onAttach builds the services from
 * the dependency component, and onCreateView relies on both. submitPairing builds the provision,
 * chains the repository call through flat-map steps on background schedulers, and hands the
 * outcome to result consumers. Its subscription lives in a composite disposable that is cleared
 * with the view and disposed with the fragment.
 */
package app.family.consent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;

import api.service.LinkedAccountApi;
import app.alarmedit.ClickDispatcher;
import app.analytics.user.UploadListenerHub;
import app.apptentive.ApptentiveEventLogger;
import app.binding.ProfileBinding;
import app.callback.UiResultConsumer;
import app.common2.AvatarUtils;
import app.common2.PhoneNumberInput;
import app.common2.ToolbarHelper;
import app.device.AppUtils;
import app.device.DrawableUtilsKt;
import app.device.SchedulerProvider;
import app.di.AppComponent;
import app.di.FragmentComponentImpl;
import app.resources4.DrawableRes;
import app.resources4.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import app.ui.binding2.PhoneNumberBinding;
import app.ui.binding2.ScrollFormBinding;

import com.bumptech.glide.RequestManager;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.Contact;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceProvisionProperties;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.Manufacturer;
import com.dallenia.safepath.family.core.data.model.ProvisionType;
import com.dallenia.safepath.family.core.data.model.SharedSecretProvision;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;
import com.dallenia.safepath.family.core.data.repository.AccountRepository;
import com.dallenia.safepath.family.core.data.repository.LinkedAccountRepository;
import com.dallenia.safepath.family.core.data.service.AccountServiceImpl;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.FileUploader;

import data.mapping.DataServices;

import app.dispatch.DispatchingCallback;

import app.navigator.BaseFragment;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Retrofit;
import timber.log.Timber;
import pairing.ContactProxyFunction;
import parentalcontrol.SwitchFunction;
import app.bootstrap.AppPermissions;

public class SharedSecretPairingFragment extends BaseFragment implements TextWatcher {

	public static final int DEFAULT_CODE = 0;

	/**
	 * Set in onCreateView and nulled in onDestroyView, so any view access must happen between
	 * those two callbacks.
	 */
	public ScrollFormBinding binding;

	public DataServices presenter4;

	public UploadListenerHub analytics;

	public ApptentiveEventLogger imageLoader;

	public RequestManager requestManager;

	public DeviceService deviceProvider;

	public SchedulerProvider schedulers;

	public AppSettings contactService;

	/**
	 * Starts as the no-photo drawable in onCreateView and is replaced when an avatar pick returns
	 * RESULT_OK.
	 */
	public Avatar avatar;
	public boolean onboardingFlow;
	public Avatar deviceImage;
	/**
	 * These four fields come from the activity intent extras in onCreate, not from the fragment
	 * arguments.
	 */
	public DeviceProvisionProperties provisionProperties;
	public DeviceType deviceType;
	public Manufacturer manufacturer;

	public Contact contact;

	/**
	 * Records how the code was entered: onCreate sets "Manual" and a scan result switches it to
	 * "Scan".
	 */
	public String source;

	/**
	 * Created in onCreate only when arguments exist. It is bound to the phone views only for
	 * wearables, but submitPairing reads its number for every device type.
	 */
	public PhoneNumberInput pairingHelper;

	/**
	 * Owns the pairing subscription. It is cleared in onDestroyView and disposed in onDestroy.
	 */
	public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

	@Override
	public final void logActivityResult(ActivityResult result) {
		super.logActivityResult(result);
		Intent data = result.getData();
		if (data != null) {
			// RESULT_OK carries an avatar pick and result code 1 carries a scanned code. Any other
			// code, or a missing intent, is ignored.
			if (result.getResultCode() == Activity.RESULT_OK) {
				avatar = data.getParcelableExtra("EXTRA_AVATAR");

				if(avatar != null) {
					AvatarUtils.loadAvatar(requestManager, (CircularImageView) ((ProfileBinding) binding.footerGuideline).firstView, avatar);
				}

			} else if(result.getResultCode() == 1) {
				source = "Scan";

				if (data.hasExtra("EXTRA_SHARED_SECRET")) {
					String sharedSecret = data.getStringExtra("EXTRA_SHARED_SECRET");

					if (deviceType == DeviceType.Wearable) {
						// A wearable scan packs the code and the phone number into one string
						// split on "&". For example, "1234&+15550100" gives code "1234" and phone
						// "+15550100". Any other number of parts shows the wearable error dialog
						// and leaves the fields untouched.
						String[] codeSplit = sharedSecret.split("&");
						if (codeSplit.length == 2) {
							String code = codeSplit[0];
							String phone = codeSplit[1];
							((EditText) binding.footerTextView).setText(code);
							Phonenumber.PhoneNumber phoneNumber = null;
							PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
							try {
								// The default region passed to the parser comes from
								// contactService.getUserAgent(). When parsing fails, the error
								// dialog is shown and phoneNumber stays null when it is handed to
								// the helper.
								phoneNumber = phoneUtil.parse(phone, contactService.getUserAgent());
							} catch (NumberParseException e) {
								Timber.e(e);
								showErrorDialog(StringIds.shared_secret_provision_pairing_not_found_error_dialog_title,
										StringIds.shared_secret_provision_pairing_wearable_error_dialog_description);
							}
							pairingHelper.setPhoneNumber(phoneNumber);
						} else {
							showErrorDialog(StringIds.shared_secret_provision_pairing_not_found_error_dialog_title,
									StringIds.shared_secret_provision_pairing_wearable_error_dialog_description);
						}
					} else {
						((EditText) binding.footerTextView).setText(sharedSecret);
					}
					// Submits straight away only when every required field is filled. Otherwise
					// the scanned values just stay in the fields.
					if (isFormValid()) {
						submitPairing();
					}
				}
			}
		}
	}

	@Override
	public final void initViews() {
		// The toolbar title depends on deviceType, so onCreate must have read the extras before
		// this runs.
		int titleResId = deviceType == DeviceType.Wearable ? StringIds.shared_secret_provision_pairing_wearable_toolbar_title : StringIds.shared_secret_provision_pairing_toolbar_title;
		ToolbarHelper toolbarHelper = ToolbarHelper.forActivity(getActivity());
		toolbarHelper.homeAsUpEnabled = true;
		toolbarHelper.setTitle(titleResId);
		toolbarHelper.apply();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Each id is resolved through findRequiredView, so a layout lacking any of them throws
		// even when the result is not kept.
		final View view = inflater.inflate(LayoutIds.fragment_shared_secret_provision_pairing, container, false);
		View divider = findRequiredView(view, ViewIds.divider);
		findRequiredView(view, ViewIds.shared_secret_provision_code_container);
		Button continueButton = (Button) findRequiredView(view, ViewIds.shared_secret_provision_continue_button);
		TextView descriptionTextView = (TextView) findRequiredView(view, ViewIds.shared_secret_provision_description_text_view);
		findRequiredView(view, ViewIds.shared_secret_provision_device_details_container);
		TextView deviceNameTextView = (TextView) findRequiredView(view, ViewIds.shared_secret_provision_device_name_text_view);
		EditText codeEditText = (EditText) findRequiredView(view, ViewIds.shared_secret_provision_insert_code_edit_text);
		TextView codeTextView = (TextView) findRequiredView(view, ViewIds.shared_secret_provision_insert_code_text_view);
		EditText nameEditText = (EditText) findRequiredView(view, ViewIds.shared_secret_provision_name_edit_text);
		ImageView qrImage = (ImageView) findRequiredView(view, ViewIds.shared_secret_provision_qr_image);
		findRequiredView(view, ViewIds.shared_secret_provision_scan_text_view);
		ConstraintLayout simCardPhoneNumber = (ConstraintLayout) findRequiredView(view, ViewIds.shared_secret_provision_sim_card_phone_number);
		findRequiredView(view, ViewIds.shared_secret_provision_top_container);
		PhoneNumberBinding testPhoneNumber = PhoneNumberBinding.bind(findRequiredView(view, ViewIds.test_phone_number));
		findRequiredView(view, ViewIds.top_container_guideline);
		ProfileBinding avatarEdit = ProfileBinding.bindAvatarView(findRequiredView(view, ViewIds.view_avatar_edit));
		// As used below, footerTextView is the code field, imageTwoView the name field,
		// imageThreeView the SIM phone container, imageFourView the phone binding, footerTwoButton
		// the continue button, titleView the description and footerGuideline the avatar editor.
		binding = new ScrollFormBinding((ConstraintLayout) view, divider, continueButton, descriptionTextView,
				deviceNameTextView, codeEditText, codeTextView, nameEditText, qrImage, simCardPhoneNumber,
				testPhoneNumber, avatarEdit);

		if (getActivity() != null && getActivity().getWindow() != null) {
			// Resize mode shrinks the window when the soft keyboard opens, so the form fields stay
			// reachable.
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}

		DrawableUtilsKt.increaseLevel(((ImageView) ((ProfileBinding) binding.footerGuideline).eighthView).getDrawable());

		((CircularImageView) ((ProfileBinding) binding.footerGuideline).firstView).setOnClickListener(new ChooseAvatarClickListener(this, 0));

		if (getActivity() != null) {
			// Without an activity no resource URI can be built, so avatar stays at its current
			// value.
			avatar = AvatarUtils.avatarFromUri(AppUtils.getResourceUri(getActivity(), DrawableRes.ic_avatar_nophoto));
			AvatarUtils.loadAvatar(requestManager, (CircularImageView) ((ProfileBinding) binding.footerGuideline).firstView, avatar);
		}
		// Wearables show the SIM phone row and use a left-aligned code hint. Other devices hide
		// that row and skip the phone input entirely.
		if (deviceType == DeviceType.Wearable) {
			binding.subtitleView.setText(StringIds.shared_secret_provision_pairing_device_wearable_title);
			binding.detailsView.setText(StringIds.shared_secret_provision_pairing_insert_code_wearable_title);
			((ConstraintLayout) binding.imageThreeView).setVisibility(View.VISIBLE);
			((EditText) binding.footerTextView).setHint(StringIds.shared_secret_provision_pairing_insert_code_wearable_hint);
			((EditText) binding.footerTextView).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
			((EditText) binding.footerTextView).setPadding(60, 0, 0, 0);
			((ConstraintLayout) binding.imageThreeView).setPadding(40, 0, 0, 0);
			// The phone input is bound to the SIM container and phone views, and a watcher built
			// from this fragment is added to it.
			pairingHelper.bind((ConstraintLayout) binding.imageThreeView, (PhoneNumberBinding) binding.imageFourView);
			pairingHelper.addWatcher(new ButtonStateWatcher(this));
		} else {
			((ConstraintLayout) binding.imageThreeView).setVisibility(View.GONE);
			binding.detailsView.setText(StringIds.shared_secret_provision_pairing_insert_code_title);
		}
		binding.imageView.setOnClickListener(new ClickDispatcher(this, 17));
		((Button) binding.footerTwoButton).setOnClickListener(new ChooseAvatarClickListener(this, 1));

		// With no pairing section the method returns here. That means the description text and the
		// text listeners on the name and code fields are not set up.
		if (provisionProperties.getPairing() == null) {
			return binding.rootLayout;
		}

		// A null top text becomes "", so only the link may be shown.
		String topText = provisionProperties.getPairing().getTopText() == null ? "" : provisionProperties.getPairing().getTopText();

		boolean moreInfo = provisionProperties != null && provisionProperties.getPairing() != null &&
				provisionProperties.getPairing().getMoreInfoText() != null &&
				!provisionProperties.getPairing().getMoreInfoText().trim().isEmpty() &&
				provisionProperties.getPairing().getMoreInfoUrl() != null &&
				!provisionProperties.getPairing().getMoreInfoUrl().trim().isEmpty();

		// The link is appended only when both the more-info text and URL are non-blank and the URL
		// passes isValidUrl. With text "Help" and URL U, topText becomes topText + " <a
		// href=\"U\">Help</a>".
		boolean isValid = moreInfo == true && AppUtils.isValidUrl(provisionProperties.getPairing().getMoreInfoUrl());
		if (isValid) {
			topText += " <a href=\"" + provisionProperties.getPairing().getMoreInfoUrl() + "\">" + provisionProperties.getPairing().getMoreInfoText() + "</a>";
		}

		// The HTML is parsed so each anchor becomes a URLSpan. Each URLSpan is then swapped for a
		// HelpLinkSpan over the same range and flags, built from this fragment and the original
		// span.
		CharSequence text = androidx.core.text.HtmlCompat.fromHtml(topText, 0);
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
		URLSpan[] urls = strBuilder.getSpans(0, text.length(), URLSpan.class);
		for (URLSpan span : urls) {
			int start = strBuilder.getSpanStart(span);
			int end = strBuilder.getSpanEnd(span);
			int flags = strBuilder.getSpanFlags(span);
			HelpLinkSpan helpLinkSpan = new HelpLinkSpan(this, span);
			strBuilder.setSpan(helpLinkSpan, start, end, flags);
			strBuilder.removeSpan(span);
		}
		binding.titleView.setText(strBuilder);
		// Spans in a TextView receive taps only with LinkMovementMethod set.
		binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());
		((EditText) binding.imageTwoView).addTextChangedListener(this);
		((EditText) binding.footerTextView).addTextChangedListener(this);

		return binding.rootLayout;
	}

	// Looks up a child of the inflated layout and fails when the layout lacks it.
	private static View findRequiredView(View root, int id) {
		View child = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
		if (child == null) {
			String resourceName = root.getResources().getResourceName(id);
			// The message names the missing resource so a broken layout is easy to find.
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		return child;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Manual is the default until a scan result arrives.
		source = "Manual";

		// Without arguments every device field stays null and pairingHelper is never created.
		// Without an activity or extras, the manufacturer falls back to Unknown and the other
		// fields to null.
		if (getArguments() != null) {
			Bundle bundle = null;
			if (getActivity() != null) {
				bundle = getActivity().getIntent().getExtras();
			}
			onboardingFlow = getArguments().getBoolean("EXTRA_ONBOARDING_FLOW");
			provisionProperties = bundle != null ? (DeviceProvisionProperties) bundle.getParcelable("EXTRA_DEVICE_PROVISION_OBJECT") : null;
			deviceType = bundle != null ? (DeviceType) bundle.getSerializable("EXTRA_DEVICE_PROVISION_DEVICE_TYPE") : null;
			manufacturer = bundle != null ? (Manufacturer) bundle.getSerializable("EXTRA_DEVICE_PROVISION_MANUFACTURER") : Manufacturer.Unknown;
			deviceImage = bundle != null ? (Avatar) bundle.getParcelable("EXTRA_DEVICE_IMAGE") : null;
			pairingHelper = new PhoneNumberInput(getActivity(), contactService, null);
		}
	}

	@Override
	public final void onAttach(Context context) {
		// The dependencies are assembled by hand from the fragment component before
		// super.onAttach. The presenter gets a fresh account service over a linked-account
		// repository built from an API created through apiUrlsProvider.
		FragmentComponentImpl component = (FragmentComponentImpl) getPresenter();
		DeviceService deviceService = (DeviceService) component.appComponent.deviceServiceProvider.get();
		AppComponent appComponent = component.appComponent;
		LinkedAccountApi linkedAccountApi = appComponent.apiUrlsProvider.get().create(LinkedAccountApi.class);
		Retrofit apiGson = appComponent.retrofitProvider.get();
		LinkedAccountRepository linkedAccountRepository = new LinkedAccountRepository(linkedAccountApi, apiGson);
		AccountRepository accountRepository = appComponent.accountRepositoryProvider.get();
		AccountServiceImpl accountService = new AccountServiceImpl(linkedAccountRepository, accountRepository);
		SchedulerProvider schedulerProvider = component.appComponent.schedulersProvider.get();
		// DoubleCheck.lazy resolves the permissions provider once, on the first get, and then
		// reuses the result.
		dagger.Lazy provisionHandler = dagger.internal.DoubleCheck.lazy(component.activityComponent.rxPermissionsProvider);
		AppPermissions provisionStore = component.appComponent.appPermissionsProvider.get();
		FileUploader fileUploader = component.appComponent.fileUploaderProvider.get();
		presenter4 = new DataServices(deviceService, accountService, schedulerProvider, provisionHandler, provisionStore, fileUploader);
		analytics = component.appComponent.createAnalyticsEngine();
		imageLoader = component.appComponent.apptentiveEventLoggerProvider.get();
		requestManager = component.provideGlideManager();
		deviceProvider = (DeviceService) component.appComponent.deviceServiceProvider.get();
		schedulers = component.appComponent.schedulersProvider.get();
		contactService = (AppSettings) component.appComponent.appSettingsProvider.get();
		super.onAttach(context);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		disposables.dispose();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// clear() cancels the pending pairing but keeps the container usable if the view is
		// recreated. dispose() in onDestroy makes it dispose anything added later.
		disposables.clear();
		binding = null;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The page-view label depends on the device type; any non-wearable type is logged as a
		// tracker.
		String eventLabel = deviceType == DeviceType.Wearable ? "WearablePairPgView" : "TrackerPairPgView";
		analytics.notifyEvent(eventLabel, TAG);
	}

	public final void showErrorDialog(int titleRes, int messageRes) {
		// Shows a dialog built from the given title and message string resources.
		showDialog(new ToolbarConfigurer(titleRes, messageRes));
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		//nothing
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		//nothing
	}

	@Override
	public final void afterTextChanged(Editable s) {
		((Button) binding.footerTwoButton).setEnabled(isFormValid());
	}

	/**
	 * Name and code must be non-empty after trimming, and for wearables the phone text must be
	 * too. For example, a name of "  " counts as empty.
	 */
	public final boolean isFormValid() {
		if (deviceType == DeviceType.Wearable) {
			return !(TextUtils.isEmpty(((EditText) binding.imageTwoView).getText().toString().trim()) ||
					TextUtils.isEmpty(((EditText) binding.footerTextView).getText().toString().trim()) ||
					pairingHelper.getPhoneNumberText() == null ||
					TextUtils.isEmpty(pairingHelper.getPhoneNumberText().trim()));
		} else {
			return !(TextUtils.isEmpty(((EditText) binding.imageTwoView).getText().toString().trim()) ||
					TextUtils.isEmpty(((EditText) binding.footerTextView).getText().toString().trim()));
		}
	}

	public final void submitPairing() {
		final String code = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf((EditText) binding.footerTextView);
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		// getPhoneNumber can throw NumberParseException. In that case phoneString stays "" and the
		// wearable HMAC is keyed with empty bytes.
		String phoneString = "";

		try {
			phoneString = phoneUtil.format(pairingHelper.getPhoneNumber(), PhoneNumberUtil.PhoneNumberFormat.E164);
		} catch (NumberParseException e) {
			Timber.e(e);
		}

		final String name = com.amazonaws.mobileconnectors.s3.transferutility.StringHelpers.textOf((EditText) binding.imageTwoView);

		// When the name or code is empty, the method returns silently without showing a dialog or
		// a loading state.
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
			final Device device = deviceProvider.get();
			// When the current device's smartphone data has a number, a primary messaging contact
			// is built from the device. Otherwise the contact comes from the activity intent
			// extra, if present.
			Phonenumber.PhoneNumber deviceNumber = device.getData(SmartPhoneData.class).getPhoneNumber();
			if (deviceNumber != null) {
				contact = new Contact();
				contact.setId(AppUtils.randomUuid());
				contact.setName(device.getName());
				contact.setPhoneNumber(deviceNumber);
				contact.setImageUrl(device.getImageUrl());
				contact.setPrimary(Boolean.TRUE);
				contact.setExternalId(device.getUdid());
				contact.setHasMessaging(Boolean.TRUE);
			} else if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
				contact = (Contact) getActivity().getIntent().getExtras().getParcelable("EXTRA_DEVICE_HAS_PHONE_CONTACT");
			}
			// This records whether the contact was built from the device's own number and is
			// passed on to ContactProxyFunction.
			final boolean hasPhoneContact = deviceNumber != null;
			// Loading starts before the async chain; the result consumers are expected to end it.
			setLoading(true);

			SharedSecretProvision provision = new SharedSecretProvision();
			if (deviceType == DeviceType.Wearable) {
				// Wearables receive an HMAC-SHA256 of the code keyed with the E.164 phone number.
				Charset charset = kotlin.text.Charsets.UTF_8;
				byte[] keyBytes = phoneString.getBytes(charset);
				byte[] messageBytes = code.getBytes(charset);
				byte[] hmac;
				try {
					Mac mac = Mac.getInstance("HmacSHA256");
					mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
					hmac = mac.doFinal(messageBytes);
				} catch (NoSuchAlgorithmException e) {
					throw new RuntimeException("Failed to calculate hmac-sha256", e);
				} catch (InvalidKeyException e) {
					throw new RuntimeException("Failed to calculate hmac-sha256", e);
				}
				// NO_WRAP keeps the Base64 text on one line.
				provision.setSecret(Base64.encodeToString(hmac, Base64.NO_WRAP));
			} else {
				// Non-wearables send the code as typed.
				provision.setSecret(code);
			}
			provision.setDeviceType(deviceType);
			provision.setManufacturer(manufacturer);
			provision.setType(ProvisionType.SharedSecretProvision);

			// The provision request flows through DispatchingCallback and SwitchFunction on the
			// presenter's io and ui schedulers. ContactProxyFunction then receives the fragment,
			// hasPhoneContact and name.
			io.reactivex.rxjava3.core.Single provisionSingle = presenter4.repository.provisionAccount(provision);
			io.reactivex.rxjava3.internal.operators.single.SingleFlatMap provisioned = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(provisionSingle, new DispatchingCallback(presenter4, 1));
			io.reactivex.rxjava3.core.Single mapped = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(provisioned, new SwitchFunction(presenter4, deviceType, 1))
					.subscribeOn(presenter4.preferences.io()).observeOn(presenter4.preferences.ui());
			io.reactivex.rxjava3.core.Single result = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(mapped, new ContactProxyFunction(this, hasPhoneContact, name))
					.subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.mainThreadScheduler());
			// Success goes to ProvisionResultConsumer and errors go to UiResultConsumer, both on
			// the main-thread scheduler.
			io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(new ProvisionResultConsumer(this, 0), new UiResultConsumer(this, 11));
			result.subscribe(observer);
			// Registering the observer lets onDestroyView cancel a pairing still in flight.
			disposables.add(observer);
		}
	}
}
