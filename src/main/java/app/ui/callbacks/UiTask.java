/*
 * Runs one of many unrelated callbacks as an Rx Action, picked by caseIndex, and casts target and
 * argument to the types that case needs. For example, ResetPasswordClickListener passes the
 * activity, the username and 0 as the completion callback of the reset request. The cases cover
 * the reset success dialog, trip role updates, billing product queries and purchase launches, and
 * saving repository maps as JSON in SharedPreferences. They also index contacts by phone number,
 * cache localized strings and tidy up after a message is sent. An index that does not match the
 * target's type fails with ClassCastException, and anything thrown leaves run() unwrapped.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.activity.auth.ResetPasswordActivity;
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter.CustomFiltersActivity;
import com.dallenia.safepath.family.core.activity.profile.OwnProfileActivity;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.FamilyEvent;
import com.dallenia.safepath.family.core.data.model.OccupantType;
import com.dallenia.safepath.family.core.data.model.PayloadType;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.syvitix.CallBlockPreferences;
import com.dallenia.safepath.family.core.data.model.syvitix.Contact;
import com.dallenia.safepath.family.core.data.model.drive.Trip;
import com.dallenia.safepath.family.core.data.repository.GeofenceRepository;
import com.dallenia.safepath.family.core.data.repository.ProfileRepository;
import com.dallenia.safepath.family.core.data.service.ContactServiceImpl;
import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl;
import com.dallenia.safepath.family.core.exception.RepositoryException;

import app.detail.actions.TripProfileResolver;
import app.detail.actions.TripDetailsClickListener;

import app.utils.ActivityUtils;

import app.device.SnackbarUtils;
import app.device.Formatters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.resources4.StringIds;


import app.contacts.ContactsListFragment;

import app.common2.TripUiUtils;

import kotlin.jvm.internal.Ref;

import databinding.ActivityTripDetailsBottomSheetBinding;

import app.billing.BillingConnector;

import app.pricing.PricePlanRequest;

import app.chat.voice.MessagingFragment;

import jonathanfinerty.once.Once;

import collections.CollectionHelpersKt;

import timber.log.Timber;

import api.error.ErrorType;

import app.requests.ApiRequest;

import io.reactivex.rxjava3.functions.Action;


public final class UiTask implements Action {

    /**
     * Chooses the branch in run(). Values 0 to 10 have their own case, and any other value falls
     * to the messaging branch.
     */
    public final int caseIndex;
    /**
     * Receiver of the action, whose runtime type must match the case, such as
     * ResetPasswordActivity for 0 or a list of product ids for 4.
     */
    public final Object target;
    /**
     * Payload for the case, such as the username, an Avatar, a Locale or a PayloadType.
     */
    public final Object argument;

    /**
     * The case number is not checked here, so an unlisted value reaches the default branch.
     */
    public UiTask(Object t, Object a, int caze) {
        caseIndex = caze;
        target = t;
        argument = a;
    }

    @Override
    public final void run() {
        // Every branch runs inside one try, so anything thrown, such as the RepositoryException of
        // case 9, goes through sneakyThrow unchanged.
        try {
            switch (caseIndex) {
                case 0: {

                    ResetPasswordActivity activity = (ResetPasswordActivity)target;
                    // Despite the name, this holds the E.164 phone text in phone mode and the
                    // email text otherwise, as ResetPasswordClickListener chose.
                    final String emailInput = (String)argument;

                    // Clears the loading state that was shown when the request was subscribed.
                    activity.setLoadingVisible(false, null);
                    activity.analytics.logEvent("ForgotPasswordResetSuccess");

                    SpannableStringBuilder description = new SpannableStringBuilder();
                    // A single bold span is created, and only the branch that runs attaches it.
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    if (activity.usesPhoneNumber) {
                        try {
                            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                            // A null region is enough because E.164 text starts with '+' and
                            // carries its own country code.
                            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(emailInput, null);
                            // NATIONAL format shows the number as a local caller would dial it,
                            // without the country prefix.
                            String phoneText = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                            SpannableString ss = new SpannableString(phoneText);
                            // EXCLUSIVE_EXCLUSIVE stops the bold style from spreading to the text
                            // appended after the number.
                            ss.setSpan(styleSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The message is built as the success text, a space, the bold number,
                            // ". " and then the phone-specific follow-up text.
                            description.append(activity.getString(StringIds.forgot_password_reset_success_description)).append(' ').append(ss).append(". ").append(activity.getString(StringIds.forgot_password_reset_success_description_phone_number));
                        } catch (NumberParseException e) {
                            Timber.e(e);
                        }
                    } else {
                        SpannableString ss = new SpannableString(emailInput);
                        ss.setSpan(styleSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Uses the same layout as the phone case, but with the raw email and the
                        // email-specific follow-up.
                        description.append(activity.getString(StringIds.forgot_password_reset_success_description)).append(' ').append(ss).append(". ").append(activity.getString(StringIds.forgot_password_reset_success_description_email));
                    }
                    // DialogConfigurer case 0 receives the built description and configures the
                    // dialog with it.
                    activity.showDialog(new DialogConfigurer(activity, description, 0));
                    break;
                }

                case 1: {

                    // Handles a trip role change by updating the trip and then redrawing the score
                    // bar and the stats.
                    TripDetailsActivity activity1 = (TripDetailsActivity)target;

                    Ref.ObjectRef role = (Ref.ObjectRef)argument;
                    TripDetailsActivity.Companion companion = TripDetailsActivity.Companion;

                    Trip trip = activity1.trip;
                    // argument is a Ref.ObjectRef whose element is the chosen OccupantType. The
                    // score and stats are redrawn after the role changes.
                    trip.setOccupantType((OccupantType)role.element);
                    ActivityTripDetailsBottomSheetBinding binding = activity1.getBinding().bottomSheetConstraintLayout;
                    Trip trip1 = activity1.trip;
                    // The score is read after setOccupantType, so it reflects the new role.
                    double occupantScore = trip1.getOccupantScore();
                    ProgressBar progressBar = (ProgressBar) binding.scoreProgressBar;
                    TextView textView = (TextView) binding.scoreProgressTextView;
                    // Animates the progress bar and its label to the recomputed score.
                    TripUiUtils.Companion.animateProgressBar(occupantScore, progressBar, textView);
                    activity1.bindTripStats(binding);
                    // Any role other than Passenger logs the driver event.
                    String event = role.element == OccupantType.Passenger ? "DriveRoleUpdatedtoPassengerBtn" : "DriveRoleUpdatedtoDriverBtn";
                    activity1.getAnalytics().logEvent(event);
                    // true ^ beenDone simply means "not done yet". The snackbar appears the first
                    // time this tag is unmarked, and marking the tag before showing it keeps later
                    // role changes silent.
                    if (true ^ Once.beenDone("ONCE_PROFILE_DEFAULT_OCCUPANT_TYPE")) {
                        Once.markDone("ONCE_PROFILE_DEFAULT_OCCUPANT_TYPE");
                        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
                        ConstraintLayout constraintLayout = activity1.getBinding().root;
                        int descriptionId = StringIds.trip_occupant_role_snack_bar_description;
                        Object[] formatArgs = new Object[1];
                        TripProfileResolver tripDetailViewModel = activity1.getTripDetailViewModel();
                        Number number = activity1.profileId;
                        long longValue = number.longValue();
                        FamilyEvent<Trip> familyEvent = activity1.familyEvent;
                        // The profile id comes from the activity's id and family event and is then
                        // looked up. A missing profile or missing name becomes an empty string, so
                        // the format argument is never null.
                        Profile profile = tripDetailViewModel.profileLookup.findProfile(tripDetailViewModel.getProfileId(longValue, familyEvent));
                        String name = profile != null ? profile.getName() : null;
                        if (name == null) {
                            name = "";
                        }
                        formatArgs[0] = name;
                        String string = activity1.getString(descriptionId, formatArgs);
                        String actionText = activity1.getString(StringIds.trip_occupant_role_snack_bar_action);
                        // Shows the snackbar for 5000 ms with a single action that runs
                        // TripDetailsClickListener case 3.
                        snackbarUtils.createSnackbar(constraintLayout, string, 5000, java.util.Collections.singletonList(new SnackbarUtils.SnackBarAction(actionText, new TripDetailsClickListener(activity1, 3))), app.resources4.ColorIds.E, null);
                    }
                    break;
                }

                case 2: {

                    CustomFiltersActivity activity2 = (CustomFiltersActivity)target;
                    String url = (String)argument;
                    CustomFiltersActivity.Companion companion = CustomFiltersActivity.Companion;
                    // The argument string itself is used as the analytics event name, and then the
                    // filter input is reset.
                    activity2.getAnalytics().logEvent(url);

                    activity2.resetInput();
                    break;
                }

                case 3: {

                    OwnProfileActivity activity3 = (OwnProfileActivity)target;
                    Avatar avatar = (Avatar)argument;
                    // Hands the created avatar to the activity to finish profile setup.
                    activity3.onProfileCreated(avatar);
                    break;
                }

                case 4: {

                    // Here the target is the list of product ids and the argument is the
                    // connector, the reverse of case 5.
                    List<String> products = (List<String>)target;
                    BillingConnector connector = (BillingConnector) argument;
                    List<com.android.billingclient.api.QueryProductDetailsParams.Product> productList = new ArrayList<>();

                    for (String product : products) {
                        com.android.billingclient.api.QueryProductDetailsParams.Product.Builder productParams = com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder();
                        productParams.setProductId(product);
                        // Every id is queried as a subscription ("subs") product.
                        productParams.setProductType("subs");

                        // A null id ends the query with IllegalArgumentException, so no partial
                        // list is sent.
                        if (product != null) {
                            productList.add(productParams.build());

                        } else {
                            throw new IllegalArgumentException("Product id must be provided.");
                        }
                    }

                    // An empty id list also throws, so queryProductDetailsAsync never receives an
                    // empty list.
                    if (productList.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }

                    // setProductList refuses products of more than one type ("play_pass_subs"
                    // entries aside); every id here is "subs".
                    com.android.billingclient.api.QueryProductDetailsParams.Builder productDetailsParamsBuilder =
                            com.android.billingclient.api.QueryProductDetailsParams.newBuilder();

                    // The built products are copied into a fresh ArrayList before being handed to
                    // the builder.
                    productDetailsParamsBuilder.setProductList(new ArrayList<>(productList));

                    com.android.billingclient.api.BillingClient billingClient = connector.billingClient;
                    com.android.billingclient.api.QueryProductDetailsParams productDetailsParams = productDetailsParamsBuilder.build();

                    // If the client is not connected, the connector is answered at once on this
                    // thread with SERVICE_DISCONNECTED and no products, and no query is made.
                    if (!billingClient.isReady()) {
                        connector.onProductDetailsResponse(
                                com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build(),
                                new ArrayList<>());
                    } else if (billingClient.isFeatureSupported(com.android.billingclient.api.BillingClient.FeatureType.PRODUCT_DETAILS).getResponseCode() != com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                        // Clients without the product details feature are answered the same way,
                        // with FEATURE_NOT_SUPPORTED and an empty list.
                        android.util.Log.w("BillingClient", "Querying product details is not supported.");
                        connector.onProductDetailsResponse(
                                com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(com.android.billingclient.api.BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED).build(),
                                new ArrayList<>());
                    } else {
                        // The client answers through the connector (its ProductDetailsResponseListener).
                        billingClient.queryProductDetailsAsync(productDetailsParams, connector);
                    }
                    break;
                }

                case 5: {

                    BillingConnector connector = (BillingConnector) target;
                    // The argument is the product to buy, and the target is the connector that
                    // holds the billing client and the launching activity.
                    com.android.billingclient.api.ProductDetails productDetails = (com.android.billingclient.api.ProductDetails) argument;

                    com.android.billingclient.api.BillingClient billingClient = connector.billingClient;
                    androidx.appcompat.app.AppCompatActivity activity = connector.activity;

                    com.android.billingclient.api.BillingFlowParams.ProductDetailsParams productDetailsParams = null;
                    // Only subscription products carry offer details; for other products this list
                    // is null.
                    List offerDetailsList = productDetails.getSubscriptionOfferDetails();

                    if (offerDetailsList != null) {
                        // The first offer is taken, because the billing flow needs its offer token
                        // to buy a subscription.
                        com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails offerDetails = (com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails) CollectionHelpersKt.firstOrNull(offerDetailsList);

                        String offerToken;
                        if (offerDetails != null && (offerToken = offerDetails.getOfferToken()) != null) {
                            com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.Builder productDetailsProcessor = com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder();
                            productDetailsProcessor.setProductDetails(productDetails);
                            productDetailsProcessor.setOfferToken(offerToken);
                            productDetailsParams = productDetailsProcessor.build();
                        }
                    }

                    com.android.billingclient.api.BillingFlowParams.Builder productDetailsParamsList = com.android.billingclient.api.BillingFlowParams.newBuilder();
                    // The billing flow is launched for this single product entry.
                    List singleItemList = java.util.Collections.singletonList(productDetailsParams);

                    productDetailsParamsList.setProductDetailsParamsList(new ArrayList<>(singleItemList));
                    com.android.billingclient.api.BillingFlowParams.Builder flowParams = productDetailsParamsList;
                    // launchBillingFlow needs an activity to show the purchase UI. The purchase
                    // result goes to the client's purchases listener and is not returned here.
                    billingClient.launchBillingFlow(activity, flowParams.build());
                    break;
                }

                case 6: {
                    GeofenceRepository repository = (GeofenceRepository) target;
                    Map lastSafeZones = (Map) argument;
                    // A null map is saved as an empty JSON object rather than as the text null.
                    if (lastSafeZones == null) {
                        lastSafeZones = Collections.emptyMap();
                    }
                    // Passing the map type explicitly lets Gson serialize the generic map so it
                    // can be read back as the same type.
                    String attributesLastSafeZones = repository.gson.toJson(lastSafeZones, GeofenceRepository.geofenceMapType);
                    // apply() writes to disk asynchronously, while the in-memory preferences
                    // change at once.
                    repository.preferences.edit().putString("prefs_safezones", attributesLastSafeZones).apply();
                    break;
                }

                case 7: {
                    ProfileRepository repository = (ProfileRepository) target;
                    Map<String, Profile> resolvedProfilesObserved = (Map<String, Profile>) argument;
                    // Uses the same type-directed serialization as case 6, stored under
                    // prefs_profiles.
                    final String json = repository.gson.toJson(resolvedProfilesObserved, ProfileRepository.profileMapType);

                    repository.preferences.edit().putString("prefs_profiles", json).apply();
                    break;
                }

                case 8: {
                    Contact contact = (Contact) target;
                    ContactServiceImpl service = (ContactServiceImpl) argument;
                    for (Phonenumber.PhoneNumber phone : contact.getPhoneNumbers()) {
                        // Each of the contact's numbers is keyed by its E.164 text, so a contact
                        // with two numbers gets two entries in the map.
                        service.contactsByPhoneNumber.put(Formatters.getInstance().formatE164(phone), contact);
                    }
                    break;
                }

                case 9: {
                    LocalizationServiceImpl service = (LocalizationServiceImpl) target;
                    Locale locale = (Locale) argument;
                    String language = locale.getLanguage();
                    // Requests the string resources for the locale's language only; the country
                    // and variant are not sent.
                    ApiRequest request = new PricePlanRequest(language, 0);
                    Map<String, String> resources = (Map<String, String>) request.execute();
                    // Failure is reported through request.error rather than through the value
                    // returned by execute(), so it is checked before anything is stored.
                    if (request.error != null) {
                        ErrorType error = request.error;
                        // Throwing here leaves the previously stored localization and language
                        // untouched.
                        throw new RepositoryException(error);
                    }
                    String fetchedLanguageTag = locale.getLanguage();
                    String json = ActivityUtils.getGson().toJson(resources);

                    // The strings JSON and the language code go through one editor, so a single
                    // apply() commits them together.
                    SharedPreferences.Editor editor = service.preferences.edit();
                    editor.putString("safepath-localization", json);
                    editor.putString("safepath-language", fetchedLanguageTag).apply();
                    break;
                }

                case 10: {

                    ContactsListFragment fragment = (ContactsListFragment) target;
                    CallBlockPreferences callBlockPreferences = (CallBlockPreferences) argument;

                    ContactsListFragment.FaqContentFactory companion = ContactsListFragment.FaqContentFactory;
                    // Logs whether restricted (private) callers are now blocked, based on the
                    // preferences just passed in.
                    fragment.getAnalytics().logEvent(callBlockPreferences.getBlockRestrictedCalls() ? "BlockedPrivateContactsEnabled" : "BlockedPrivateContactsDisabled");
                    break;
                }

                default: {

                    // Any index not listed above lands here, so the target must be a
                    // MessagingFragment and the argument a PayloadType.
                    MessagingFragment messagingFragment = (MessagingFragment) target;
                    PayloadType payloadType = (PayloadType) argument;

                    // For a text send, the binding's toolbarHolder button is re-enabled and the
                    // binding's button text is cleared. A voice send only logs, and any other
                    // payload type throws.
                    switch (payloadType) {
                        case Text:
                            ((ImageButton) messagingFragment.binding.toolbarHolder).setEnabled(true);
                            ((EditText) messagingFragment.binding.button).getText().clear();
                            Timber.d("Message sent", new Object[0]);
                            messagingFragment.analytics.logEvent("MessageSentSuccess");
                            break;
                        case Voice:
                            Timber.d("Voice Message sent", new Object[0]);
                            messagingFragment.analytics.logEvent("MessageSentSuccess");
                            break;
                        default:
                            throw new IllegalArgumentException(("Unsupported PayloadType: " + payloadType));
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that this path
            // ends, and the original Throwable propagates unwrapped.
            throw UiTask.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on run().
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to type variable T is unchecked and erased at runtime, so the real Throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
