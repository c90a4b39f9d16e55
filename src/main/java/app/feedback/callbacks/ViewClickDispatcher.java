/*
 * Routes clicks from many unrelated screens and widgets through one listener class, where each
 * instance pairs a target object with an integer that picks the action. The constructor stores
 * both values, and onClick switches on the integer, casts the target to the type that branch
 * expects and then acts on it. Branches open URLs, record analytics, move between screens, toggle
 * widgets or start reactive requests. Those requests are subscribed at once and their observer is
 * added to the target's CompositeDisposable, so the target can dispose of them later. A target of
 * the wrong type for its case only fails at click time, with a ClassCastException.
 */
package app.feedback.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.compose.ui.platform.RxHelpers;
import androidx.viewpager.widget.ViewPager;

import apptentive.com.android.feedback.messagecenter.view.MessageCenterActivity;
import apptentive.com.android.feedback.messagecenter.view.ProfileActivity;
import apptentive.com.android.feedback.messagecenter.view.MessageListAdapter;
import apptentive.com.android.feedback.messagecenter.view.custom.ProfileView;
import apptentive.com.android.feedback.survey.SurveyActivity;

import com.avast.android.ui.view.ButtonsGroup;
import com.avast.android.ui.view.MoreButton;
import com.google.i18n.phonenumbers.NumberParseException;
import com.dallenia.safepath.family.core.activity.AboutActivity;
import com.dallenia.safepath.family.core.activity.ChangePricePlanActivity;
import com.dallenia.safepath.family.core.activity.ChildEducationActivity;
import com.dallenia.safepath.family.core.activity.ExpiredAccountActivity;
import com.dallenia.safepath.family.core.activity.LegalDocumentActivity;
import com.dallenia.safepath.family.core.activity.PresentationActivity;
import com.dallenia.safepath.family.core.activity.UpsellingActivity;
import com.dallenia.safepath.family.core.activity.VpnSetupActivity;
import com.dallenia.safepath.family.core.activity.alert.FamilyAlertActivity;
import com.dallenia.safepath.family.core.activity.auth.changepassword.ChangePasswordActivity;
import com.dallenia.safepath.family.core.activity.syvitix.SyviTixActivity;
import com.dallenia.safepath.family.core.activity.checkin.CheckInActivity;
import com.dallenia.safepath.family.core.activity.checkin.LocationViewModel;
import com.dallenia.safepath.family.core.activity.child.ChildProfileMapActivity;
import com.dallenia.safepath.family.core.activity.createaccount.CreateAccountActivity;
import com.dallenia.safepath.family.core.activity.createaccount.CreateAccountConfirmNumberActivity;
import com.dallenia.safepath.family.core.activity.detail.DefaultDeviceActivity;
import com.dallenia.safepath.family.core.activity.detail.DeviceRenameActivity;
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity;
import com.dallenia.safepath.family.core.activity.detail.contactlist.ContactDetailsActivity;
import com.dallenia.safepath.family.core.activity.detail.contactlist.ContactListActivity;
import com.dallenia.safepath.family.core.component.PasswordView;
import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.Avatar;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.ExpirationInfo;
import com.dallenia.safepath.family.core.data.model.UsernameType;
import com.dallenia.safepath.family.core.data.model.authentication.UsernamePasswordCredential;
import com.dallenia.safepath.family.core.data.model.command.CheckInCommand;
import com.dallenia.safepath.family.core.jobintentservice.authentication.SignUpJobIntentService;

import app.actionsheet.ActionSheet;
import app.animation.PasswordToggle;
import api.client.ApiUrls;
import app.callbacks.AvatarLoadCallable;
import app.callbacks.ContactDetailsErrorConsumer;
import app.callbacks.ContactDetailsResultConsumer;
import app.callbacks.ContactDetailsRunnable;
import app.callbacks.ContactSaveFunction;
import app.callbacks.DeviceRepository2;
import app.callbacks.FileUrlMapper;
import app.callbacks.ResultMapper;
import analytics.AnalyticsTracker;
import analytics.AnalyticsEvents;
import app.analytics.user.UploadListenerHub;
import app.checkin.CheckInErrorConsumer;
import app.checkin.CheckInSuccessConsumer;
import app.common2.KeyboardUtilsKt;
import app.common2.Marker2;
import app.common2.ValidationUtils;
import app.delta.UtilHelpers;
import app.detail.actions.DeviceActionConsumer;
import app.detail.actions.DeviceRenameErrorHandler;
import app.detail.actions.DeviceRenameFunction;
import app.detail.actions.DeviceRenameProgressConsumer;
import app.detail.actions.DeviceServices;
import app.detail.actions.DeviceUpdateConsumer;
import app.detail.actions.DeviceViewModel;
import app.detail.actions.DefaultDeviceErrorConsumer;
import app.detail.actions.ShowProgressConsumer;
import app.callback.DispatchRunnable;
import app.callback.DispatchRunnable2;
import app.callback.UiResultConsumer;
import timber.log.Timber;
import app.navigation4.ResetPasswordRoute;
import jonathanfinerty.once.Once;
import app.rating.RatingDialogActivityHelper;
import app.rating.RatingDialogController;
import app.resources4.StringIds;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import utils.ActivityUtils;
import app.dt.PairZipper;
import app.settings.SettingsPresenter;
import androidx.core.app.JobIntentService;
import app.tasks.ActivityConsumer;
import kotlin.text.StringsKt;

import account.MsisdnCodeCallback;
import callbacks.DialogBuilderFunction;
import messagecenter.MessageCenterFragment;
import messagecenter.MessageCenterViewModel;
import parentalcontrol.timelimit.AddressFormatter;
import api.error.ErrorMapper;
import api.service.AccountApi;

import java.util.Objects;

/** Click listener that runs the action selected by {@code caseId} on {@code target}. */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch of onClick to run; any value not matched by an explicit case falls to the
     * default branch, which treats the target as a ContactListActivity.
     */
    public final int caseId;
    /**
     * The object the selected branch acts on; it is held as Object and cast in onClick, so its
     * runtime type must match what the branch for caseId expects.
     */
    public final Object target;

    /**
     * Both values are stored unchanged and never reassigned, so one instance always performs the
     * same action on the same target.
     */
    public ViewClickDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Runs on each click; the clicked view is only used by case 0, and every other branch reads
     * state from the stored target instead.
     */
    @Override
    public final void onClick(View view) {
        // Starts as null so that case 28 can tell a failed phone parse, which leaves it null, from
        // a successful one.
        com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumber = null;
        String str;
        // Every branch ends in return or throw, so no case falls through into the next.
        switch (this.caseId) {
            // Sends the message typed in the message center, first clearing focus and hiding the
            // keyboard so the input is closed before sending.
            case 0:
                MessageCenterActivity messageCenterActivity = (MessageCenterActivity) this.target;
                int i = MessageCenterActivity.r;
                // Checks that the captured target is not null before any member is used.
                UtilHelpers.checkParameterNotNull(messageCenterActivity, "this$0");
                // Only a focused view needs clearing, so a null focus is skipped.
                View currentFocus = messageCenterActivity.getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                UtilHelpers.throwNpeWithFormattedMessage(view, "it");
                AddressFormatter.hideKeyboardFromView(view);
                // When profile entry is shown, the profile name and the selected profile id from
                // the list adapter are sent along with the text; otherwise both are sent as null.
                if (messageCenterActivity.e1().showProfile) {
                    MessageCenterFragment messageCenter = messageCenterActivity.e1();
                    EditText editText = messageCenterActivity.c;
                    if (editText == null) {
                        UtilHelpers.throwUninitializedProperty("messageText");
                        throw null;
                    }
                    String obj = editText.getText().toString();
                    MessageListAdapter messageListAdapter = messageCenterActivity.g;
                    if (messageListAdapter == null) {
                        UtilHelpers.throwUninitializedProperty("messageListAdapter");
                        throw null;
                    }
                    // The adapter's profile view may not exist yet, in which case no name is read.
                    ProfileView adapterProfileView = messageListAdapter.profileView;
                    if (adapterProfileView != null) {
                        str = adapterProfileView.getName();
                    } else {
                        str = null;
                    }
                    // A missing name becomes the empty string, so the fragment receives a non-null
                    // name whenever the profile is shown.
                    if (str == null) {
                        str = "";
                    }
                    // The adapter is read a second time and checked again before its selected
                    // profile id is used; an unset adapter throws instead of sending.
                    MessageListAdapter messageListAdapter2 = messageCenterActivity.g;
                    if (messageListAdapter2 != null) {
                        messageCenter.sendMessage(obj, str, messageListAdapter2.getSelectedProfileId());
                        return;
                    } else {
                        UtilHelpers.throwUninitializedProperty("messageListAdapter");
                        throw null;
                    }
                } else {
                    // Without the profile, only the message text is sent; the input field must
                    // already be set or the click throws.
                    MessageCenterFragment messageCenter2 = messageCenterActivity.e1();
                    EditText editText2 = messageCenterActivity.c;
                    if (editText2 != null) {
                        messageCenter2.sendMessage(editText2.getText().toString(), null, null);
                        return;
                    } else {
                        UtilHelpers.throwUninitializedProperty("messageText");
                        throw null;
                    }
                }
            // Passes the current name and the trimmed email from the profile view to the view
            // model, which checks them for changes.
            case 1:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                int i2 = ProfileActivity.f;
                UtilHelpers.checkParameterNotNull(profileActivity, "this$0");
                // The profile view field must be set for both reads; if it is not, an
                // uninitialized-property error is thrown and no check runs.
                MessageCenterViewModel viewModel = profileActivity.e1();
                ProfileView profileView1 = profileActivity.d;
                if (profileView1 != null) {
                    String name = profileView1.getName();
                    ProfileView profileView2 = profileActivity.d;
                    if (profileView2 != null) {
                        viewModel.checkForChanges(name, StringsKt.trim(profileView2.getEmail()).toString());
                        return;
                    } else {
                        UtilHelpers.throwUninitializedProperty("profileView");
                        throw null;
                    }
                } else {
                    UtilHelpers.throwUninitializedProperty("profileView");
                    throw null;
                }
            // Runs the presenter's stored action before dismissing it, so the action still runs
            // while the presenter is showing.
            case 2:
                SettingsPresenter settingsPresenter = (SettingsPresenter) this.target;
                UtilHelpers.checkParameterNotNull(settingsPresenter, "this$0");
                settingsPresenter.onAction.invoke();
                settingsPresenter.dismiss();
                return;
            // Handles the remind button of the rating dialog by logging the press, passing
            // "remind" to the controller and closing the helper.
            case 3:
                RatingDialogActivityHelper ratingDialogActivityHelper = (RatingDialogActivityHelper) this.target;
                UtilHelpers.checkParameterNotNull(ratingDialogActivityHelper, "this$0");
                RatingDialogController controller = ratingDialogActivityHelper.getController();
                AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
                // The event goes to the in-app review analytics channel with a fixed description
                // of the press.
                AnalyticsTracker.track(AnalyticsEvents.inAppReview, "Rating Dialog remind button pressed");
                controller.handleAction("remind");
                // Closing comes last so the controller has already received the remind action when
                // the dialog goes away.
                ratingDialogActivityHelper.close(false, false);
                return;
            // Asks the survey view model to update its state with the flags true and false.
            case 4:
                SurveyActivity surveyActivity = (SurveyActivity) this.target;
                int i5 = SurveyActivity.c;
                UtilHelpers.checkParameterNotNull(surveyActivity, "this$0");
                surveyActivity.e1().updateState(true, false);
                return;
            // Runs the action bound to an action sheet item; the item must be a binding instance
            // or the cast fails.
            case 5:
                ActionSheet.ActionSheetItem actionSheetItem = (ActionSheet.ActionSheetItem) this.target;
                UtilHelpers.checkParameterNotNull(actionSheetItem, "$action");
                ((ActionSheet.ActionSheetItem.ActionSheetItemBinding) actionSheetItem).action.invoke();
                return;
            // Shows the group's popup menu; when the group has no menu the click does nothing.
            case 6:
                ButtonsGroup buttonsGroup = (ButtonsGroup) this.target;
                UtilHelpers.checkParameterNotNull(buttonsGroup, "this$0");
                PopupMenu popupHolder = buttonsGroup.menuPresenter;
                if (popupHolder != null) {
                    popupHolder.show();
                    return;
                }
                return;
            // Shows the button's popup menu, which must already exist because it is not
            // null-checked.
            case 7:
                ((MoreButton) this.target).popupMenu.show();
                return;
            // Toggles a password field between hidden and visible text and keeps the cursor where
            // it was; with no input attached the click does nothing.
            case 9:
                PasswordToggle passwordToggle = (PasswordToggle) this.target;
                if (passwordToggle.input != null) {
                    // The selection end is saved first because swapping the transformation method
                    // can move the cursor.
                    int selectionEnd = passwordToggle.input.getSelectionEnd();
                    TextView textView = passwordToggle.input;
                    // A field that currently masks its text is unmasked by removing the
                    // transformation; any other state, including no transformation, is masked
                    // again.
                    if (textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.input.setTransformationMethod(null);
                    } else {
                        passwordToggle.input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, so only a real
                    // position, for example 5, is restored.
                    if (selectionEnd >= 0) {
                        passwordToggle.input.setSelection(selectionEnd);
                    }
                    // Lets the toggle update its own appearance to match the new masking state.
                    passwordToggle.refresh();
                    return;
                }
                return;
            // Records the tap, then opens the libraries page built from the API base URL plus a
            // path string resource.
            case 10:
                AboutActivity aboutActivity = (AboutActivity) this.target;
                aboutActivity.analytics.track("AboutLibrariesBtn");
                String baseUrl = ApiUrls.getBaseUrl();
                // With an empty base URL nothing opens, because a relative path alone would not be
                // a usable address.
                if (!TextUtils.isEmpty(baseUrl)) {
                    aboutActivity.openUrl(new StringBuilder(baseUrl).append(aboutActivity.getString(StringIds.LIBRARIES_PATH)).toString());
                    return;
                }
                return;
            // Opens the price plan information page in an external viewer through an ACTION_VIEW
            // intent.
            case 11:
                ChangePricePlanActivity changePricePlanActivity = (ChangePricePlanActivity) this.target;
                String string = changePricePlanActivity.getString(StringIds.PRICE_PLANS_INFO_URL);
                // A value that does not start with "http" is treated as a path and resolved
                // against the API base; the prefix check also accepts "https" addresses, and a
                // resource such as "/plans" becomes a full URL through getBaseUrlWithApiPath.
                if (!string.isEmpty() && !string.startsWith("http")) {
                    string = ApiUrls.getBaseUrlWithApiPath(changePricePlanActivity.getString(StringIds.PRICE_PLANS_INFO_URL));
                }
                // An empty result skips the intent, so no viewer is started with an empty URI.
                if (!TextUtils.isEmpty(string)) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(string));
                    changePricePlanActivity.startActivity(intent);
                    return;
                }
                return;
            // Marks the child education screen as seen, then goes to the main screen and closes
            // this one.
            case 12:
                ChildEducationActivity childEducationActivity = (ChildEducationActivity) this.target;
                childEducationActivity.analytics.track("DashboardExplanationBtn");
                Objects.requireNonNull((Marker2) childEducationActivity.navigator2);
                // Marking the tag done with the Once library lets later checks of the same tag
                // know the screen has been shown.
                Once.markDone("ONCE_CHECK_CHILD_EDUCATIONAL_VIEW");
                // Navigation happens before finish so the main screen is started while this
                // activity still exists.
                childEducationActivity.navigateToMain(true);
                childEducationActivity.finish();
                return;
            // Opens either the account's recovery URL or, when no recovery URL is known, the price
            // plan information page.
            case 13:
                ExpiredAccountActivity expiredAccountActivity = (ExpiredAccountActivity) this.target;
                UtilHelpers.checkParameterNotNull(expiredAccountActivity, "this$0");
                // The fallback is used when the expiration info is missing or carries no recovery
                // URL.
                if (expiredAccountActivity.getExpirationInfo() == null || expiredAccountActivity.getExpirationInfo().getRecoveryUrl() == null) {
                    String string2 = expiredAccountActivity.getString(StringIds.PRICE_PLANS_INFO_URL);
                    UtilHelpers.throwNpeWithFormattedMessage(string2, "getString(R.string.PRICE_PLANS_INFO_URL)");
                    // Only a non-empty value that lacks the "http" prefix is resolved against the
                    // API base; a full URL is used as it is.
                    int length = string2.length();
                    boolean z2 = true;
                    if (length <= 0) {
                        z2 = false;
                    }
                    if (z2 && !StringsKt.startsWith(string2, "http", false)) {
                        string2 = ApiUrls.getBaseUrlWithApiPath(expiredAccountActivity.getString(StringIds.PRICE_PLANS_INFO_URL));
                        UtilHelpers.throwNpeWithFormattedMessage(string2, "getBaseUrlWithApiPath(ge\u2026ng.PRICE_PLANS_INFO_URL))");
                    }
                    // An empty price plan URL opens nothing, and the click ends silently.
                    if (string2.length() > 0) {
                        expiredAccountActivity.openUrl(string2);
                        return;
                    }
                    return;
                }
                ExpirationInfo expirationInfo = expiredAccountActivity.getExpirationInfo();
                if (expirationInfo != null) {
                    String recoveryUrl = expirationInfo.getRecoveryUrl();
                    if (recoveryUrl != null) {
                        // The recovery URL must match the Android web URL pattern; otherwise a
                        // generic error message built from a null error is shown in place of
                        // opening it.
                        if (Patterns.WEB_URL.matcher(recoveryUrl).matches()) {
                            expiredAccountActivity.openUrl(recoveryUrl);
                            return;
                        } else {
                            expiredAccountActivity.showError(ErrorMapper.getErrorMessage(expiredAccountActivity, null));
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Accepts the legal documents: loads them, sends the accept request and reports the
            // result to the screen.
            case 14:
                LegalDocumentActivity legalDocumentActivity = (LegalDocumentActivity) this.target;
                Objects.requireNonNull(legalDocumentActivity);
                Timber.d("Accept legal document", new Object[0]);
                // The loading indicator is shown before the request starts, so the user sees
                // progress at once.
                legalDocumentActivity.setLoadingVisible(true, null);
                CompositeDisposable compositeDisposable = legalDocumentActivity.disposables2;
                // The fetched documents are turned into the accept request; the work runs on the
                // io scheduler, results arrive on the ui scheduler, and the subscribe and finally
                // hooks let the activity react at the start and end.
                Completable acceptCompletable = legalDocumentActivity.legalService.getLegalDocuments().flatMapCompletable(legalDocumentActivity.createRequest()).observeOn(legalDocumentActivity.schedulerProvider.ui()).subscribeOn(legalDocumentActivity.schedulerProvider.io()).doOnSubscribe(new ActivityConsumer(legalDocumentActivity, 1)).doFinally(new DispatchRunnable2(legalDocumentActivity, 0));
                DispatchRunnable dispatchRunnable = new DispatchRunnable(legalDocumentActivity, 0);
                UiResultConsumer uiResultConsumer = new UiResultConsumer(legalDocumentActivity, 2);
                // This observer takes the error consumer first and the completion action second,
                // so failures go to the ui result consumer and success to the dispatch runnable.
                CallbackCompletableObserver callback = new CallbackCompletableObserver(uiResultConsumer, dispatchRunnable);
                acceptCompletable.subscribe(callback);
                // Adding the observer to the activity's disposables lets the activity cancel the
                // request by disposing of that container.
                compositeDisposable.add(callback);
                return;
            // Records the tutorial start tap and opens the screen for creating or joining an
            // account.
            case 15:
                PresentationActivity presentationActivity = (PresentationActivity) this.target;
                presentationActivity.analytics.track("TutorialStartBtn");
                presentationActivity.startActivityByType(StringIds.CreateOrJoinAccountActivity);
                return;
            // Records the learn-more tap and opens the URL returned by the account service in an
            // external viewer.
            case 16:
                UpsellingActivity upsellingActivity = (UpsellingActivity) this.target;
                upsellingActivity.analytics.track("AccountPlanUpsellLearnMore");
                // The address is whatever getServerUrl returns; it is used only when it is
                // non-empty.
                String pricePlanFaqUrl = upsellingActivity.accountService.getServerUrl(); // general.pagePricePlanFaqUrl
                if (!TextUtils.isEmpty(pricePlanFaqUrl)) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse(pricePlanFaqUrl));
                    upsellingActivity.startActivity(intent2);
                    return;
                }
                // A missing address is logged as a warning and the click otherwise does nothing.
                Timber.w("pagePricePlanFaqUrl not defined", new Object[0]);
                return;
            // Records the install tap and asks the VPN manager to start installation for this
            // activity.
            case 17:
                VpnSetupActivity vpnSetupActivity = (VpnSetupActivity) this.target;
                UtilHelpers.checkParameterNotNull(vpnSetupActivity, "this$0");
                vpnSetupActivity.getAnalytics().track("InstallVPNBtn");
                vpnSetupActivity.getVpnManager().install(vpnSetupActivity);
                return;
            // Records the alert tap and sends the family alert right away, with no confirmation
            // step here.
            case 18:
                FamilyAlertActivity familyAlertActivity = (FamilyAlertActivity) this.target;
                UtilHelpers.checkParameterNotNull(familyAlertActivity, "this$0");
                familyAlertActivity.getAnalytics().track("FamilyAlertNowBtn");
                familyAlertActivity.sendAlert();
                return;
            // Reports the forgot-password tap through the analytics hub and navigates to the reset
            // password route.
            case 19:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.target;
                UtilHelpers.checkParameterNotNull(changePasswordActivity, "this$0");
                UploadListenerHub analytics = changePasswordActivity.analytics;
                // The analytics field must be set; when it is not, an uninitialized-property error
                // is thrown and no navigation happens.
                if (analytics != null) {
                    analytics.notifyFailure("ForgotPasswordBtn");
                    ResetPasswordRoute resetPasswordRoute = new ResetPasswordRoute();
                    changePasswordActivity.navigator.navigate(changePasswordActivity, resetPasswordRoute);
                    return;
                }
                UtilHelpers.throwUninitializedProperty("analytics");
                throw null;
            // Moves the pager one page back with a smooth scroll; the view pager field must be set
            // or the click throws.
            case 20:
                SyviTixActivity syviTixActivity = (SyviTixActivity) this.target;
                UtilHelpers.checkParameterNotNull(syviTixActivity, "this$0");
                ViewPager viewPager = syviTixActivity.viewPager;
                if (viewPager != null) {
                    // From page 3 the pager goes to page 2; on page 0 the request is -1, which the
                    // pager clamps to 0, so the click stays on the first page.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                    return;
                } else {
                    UtilHelpers.throwUninitializedProperty("viewPager");
                    throw null;
                }
            // Sends a check-in for this device with the last known address and location from the
            // view model.
            case 21:
                CheckInActivity checkInActivity = (CheckInActivity) this.target;
                UtilHelpers.checkParameterNotNull(checkInActivity, "this$0");
                CompositeDisposable compositeDisposable2 = checkInActivity.disposables;
                LocationViewModel viewModel2 = checkInActivity.getViewModel();
                // The last address is formatted into text for the command; the request runs on the
                // io scheduler, results come back on the main scheduler, and the success consumer
                // runs when the request is subscribed.
                Completable checkInCompletable = viewModel2.deviceService.checkIn(viewModel2.ownUdid, new CheckInCommand(AddressFormatter.format(viewModel2.lastAddress), viewModel2.lastLocation)).observeOn(viewModel2.schedulerProvider.getMain()).subscribeOn(viewModel2.schedulerProvider.getIo())
                        .doOnSubscribe(new CheckInSuccessConsumer(checkInActivity));
                DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(checkInActivity, 4);
                CheckInErrorConsumer checkInErrorConsumer = new CheckInErrorConsumer(checkInActivity);
                // Failures go to the check-in error consumer and completion to the dispatch
                // runnable.
                CallbackCompletableObserver callback2 = new CallbackCompletableObserver(checkInErrorConsumer, dispatchRunnable2);
                checkInCompletable.subscribe(callback2);
                // The observer is tracked in the activity's disposables so the activity can
                // dispose of the pending check-in.
                compositeDisposable2.add(callback2);
                return;
            // Reloads the content shown on the child profile map.
            case 22:
                ChildProfileMapActivity childProfileMapActivity = (ChildProfileMapActivity) this.target;
                UtilHelpers.checkParameterNotNull(childProfileMapActivity, "this$0");
                childProfileMapActivity.refreshContent();
                return;
            // Checks the password, builds the new account and queues the sign-up work in the
            // background service.
            case 23:
                CreateAccountActivity createAccountActivity = (CreateAccountActivity) this.target;
                createAccountActivity.analytics.track("SignUpBtn");
                KeyboardUtilsKt.hideKeyboard(createAccountActivity);
                String username = createAccountActivity.getUsername();
                String password = ((PasswordView) createAccountActivity.binding.passwordView).getPassword();
                // The minimum password length is read from getMaxChildren on the user settings.
                int minPasswordLength = createAccountActivity.userSettings.getMaxChildren(); // general.passwordMinimumLength
                // When no password is required any value passes, even an empty one; otherwise it
                // must be at least the minimum length and contain no whitespace, so with a minimum
                // of 8 "abcdefgh" passes while "abc defgh" fails on the space.
                if (!createAccountActivity.userSettings.isPasswordRequired() || (password.length() >= minPasswordLength && password.matches("\\S+"))) {
                    createAccountActivity.setLoadingVisible(true, null);
                    Account account = new Account();
                    account.setName(username);
                    account.setUsername(username);
                    account.setCredential(UsernamePasswordCredential.newInstance(username, password));
                    // Phone number sign-ups store the parsed number, while any other username type
                    // stores the username as the email.
                    if (createAccountActivity.userSettings.getUsernameType() == UsernameType.PHONE_NUMBER) {
                        try {
                            account.setPhoneNumber(createAccountActivity.phoneInput.getPhoneNumber());
                        } catch (NumberParseException e) {
                            Timber.e(e);
                            account.setPhoneNumber(null);
                        }
                    } else {
                        account.setEmail(username);
                    }
                    // The account is serialized to JSON in an extra, so the service rebuilds it
                    // from text and not from a shared object.
                    Intent intent3 = new Intent(createAccountActivity, SignUpJobIntentService.class);
                    intent3.setAction("ACTION_SIGN_UP");
                    intent3.putExtra("EXTRA_ACCOUNT", ActivityUtils.getGson().toJson(account));
                    // The job id passed to enqueueWork ties this work to the sign-up service;
                    // other work enqueued under the same id is handled by the same service.
                    JobIntentService.enqueueWork(createAccountActivity, SignUpJobIntentService.class, 10023, intent3);
                    return;
                }
                // A failed password check shows a dialog built with the minimum length, and no
                // account is created.
                createAccountActivity.showDialog(new DialogBuilderFunction(createAccountActivity, minPasswordLength, 0));
                return;
            // Sends the typed confirmation code to the account API to confirm the phone number.
            case 24:
                CreateAccountConfirmNumberActivity createAccountConfirmNumberActivity = (CreateAccountConfirmNumberActivity) this.target;
                String text = ((EditText) createAccountConfirmNumberActivity.binding.codeField).getText().toString();
                // The callback holds the activity, the code and the msisdn that the request reads,
                // and it receives the response when the call finishes.
                MsisdnCodeCallback msisdnCodeCallback = new MsisdnCodeCallback(createAccountConfirmNumberActivity, text, createAccountConfirmNumberActivity);
                ApiUrls.getApiService().create(AccountApi.class).confirmMsisdnCode(msisdnCodeCallback.msisdn, msisdnCodeCallback.msisdnCode).enqueue(msisdnCodeCallback);
                // The loading indicator is shown after the call is queued; the click itself does
                // not hide it.
                createAccountConfirmNumberActivity.setLoadingVisible(true, null);
                return;
            // Makes this device the default one, then reloads its profile and reports the outcome
            // to the screen.
            case 25:
                DefaultDeviceActivity defaultDeviceActivity = (DefaultDeviceActivity) this.target;
                UtilHelpers.checkParameterNotNull(defaultDeviceActivity, "this$0");
                CompositeDisposable compositeDisposable3 = defaultDeviceActivity.getDisposables();
                DeviceViewModel viewModel3 = defaultDeviceActivity.getViewModel();
                String str5 = defaultDeviceActivity.getUdid();
                Objects.requireNonNull(viewModel3);
                UtilHelpers.checkParameterNotNull(str5, "udid");
                // The device update is a Maybe whose value is not needed, so only its completion
                // or error counts.
                Maybe setDefaultMaybe = viewModel3.deviceService.updateDevice(str5, DeviceActionConsumer.SET_DEFAULT);
                Objects.requireNonNull(setDefaultMaybe);
                // The helper turns the update into a Completable that uses the view model's
                // schedulers.
                Completable setDefaultCompletable = RxHelpers.b(setDefaultMaybe.ignoreElement(), viewModel3.schedulerProvider);
                DeviceViewModel viewModel4 = defaultDeviceActivity.getViewModel();
                Device defaultDevice = defaultDeviceActivity.device;
                if (defaultDevice == null) {
                    UtilHelpers.throwUninitializedProperty("device");
                    throw null;
                }
                // The device must be set and must carry a profile id; that id is then read as a
                // long for the profile lookup.
                Number profile = defaultDevice.getProfile();
                UtilHelpers.throwNpeWithFormattedMessage(profile, "device.profile");
                long longValue = profile.longValue();
                // andThen starts the profile lookup only after the default change completes, so an
                // error in the first step skips the lookup; the progress consumer runs on
                // subscribe and the dispatch runnable in finally.
                Completable andThen = setDefaultCompletable.andThen(viewModel4.profileService.getProfileById(longValue).ignoreElement().subscribeOn(viewModel4.schedulerProvider.ioScheduler()).observeOn(viewModel4.schedulerProvider.mainThreadScheduler())).doOnSubscribe(new ShowProgressConsumer<>(defaultDeviceActivity))
                        .doFinally(new DispatchRunnable(defaultDeviceActivity, 6));
                DispatchRunnable2 dispatchRunnable22 = new DispatchRunnable2(defaultDeviceActivity, 5);
                DefaultDeviceErrorConsumer defaultDeviceErrorConsumer = new DefaultDeviceErrorConsumer<>(defaultDeviceActivity);
                CallbackCompletableObserver callback3 = new CallbackCompletableObserver(defaultDeviceErrorConsumer, dispatchRunnable22);
                // Errors go to the default device error consumer and success to the dispatch
                // runnable, and the observer joins the activity's disposables.
                andThen.subscribe(callback3);
                compositeDisposable3.add(callback3);
                return;
            // Renames the device using the text in the name field, taking a different service path
            // depending on the device type.
            case 26:
                DeviceRenameActivity deviceRenameActivity = (DeviceRenameActivity) this.target;
                UtilHelpers.checkParameterNotNull(deviceRenameActivity, "this$0");
                CompositeDisposable compositeDisposable4 = deviceRenameActivity.getDisposables();
                DeviceServices deviceServices = deviceRenameActivity.deviceRenameViewModel;
                Device device = deviceRenameActivity.device;
                if (device == null) {
                    UtilHelpers.throwUninitializedProperty("device");
                    throw null;
                }
                // String.valueOf turns a null text into the string "null" and leaves any other
                // text unchanged.
                String valueOf = String.valueOf(deviceRenameActivity.getBinding().nameInput.getText());
                Completable renameCompletable;
                // A profile device is renamed through its profile, and any other device through
                // the home base device service.
                if (device.getType() == DeviceType.ProfileDevice) {
                    // Two lookups of the profile by the device's profile id are zipped into a
                    // pair, which the rename function then uses to build the update.
                    Single zip = Single.zip(deviceServices.profileService.getProfileById(device.getProfile()), deviceServices.profileService.getProfileById(device.getProfile()), PairZipper.INSTANCE);
                    DeviceRenameFunction deviceRenameFunction = new DeviceRenameFunction<>(valueOf, deviceServices, device);
                    renameCompletable = zip.flatMapCompletable(deviceRenameFunction);
                } else {
                    String udid = device.getUdid();
                    UtilHelpers.throwNpeWithFormattedMessage(udid, "device.udid");
                    // The udid must be present; the update consumer carries the new name, and the
                    // returned value is dropped so only completion matters.
                    Maybe updateDevice = deviceServices.homeBaseDevicesService.updateDevice(udid, new DeviceUpdateConsumer(valueOf, 0));
                    Objects.requireNonNull(updateDevice);
                    renameCompletable = updateDevice.ignoreElement();
                }
                // The chosen rename runs on the io scheduler, reports on the main scheduler and
                // shows progress on subscribe.
                Completable subscribeOn = renameCompletable.subscribeOn(deviceRenameActivity.getSchedulerProvider().getIo()).observeOn(deviceRenameActivity.getSchedulerProvider().getMain()).doOnSubscribe(new DeviceRenameProgressConsumer(deviceRenameActivity));
                DispatchRunnable2 dispatchRunnable23 = new DispatchRunnable2(deviceRenameActivity, 6);
                DeviceRenameErrorHandler deviceRenameErrorHandler = new DeviceRenameErrorHandler(deviceRenameActivity);
                CallbackCompletableObserver callback4 = new CallbackCompletableObserver(deviceRenameErrorHandler, dispatchRunnable23);
                subscribeOn.subscribe(callback4);
                compositeDisposable4.add(callback4);
                return;
            // Closes the bottom sheet dialog held as the target.
            case 27:
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.target;
                TripDetailsActivity.Companion companion4 = TripDetailsActivity.Companion;
                UtilHelpers.checkParameterNotNull(dialog, "$dialog");
                dialog.dismiss();
                return;
            // Checks the contact fields, resolves the avatar to a file URL and then saves or
            // creates the contact depending on the edit mode.
            case 28:
                ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) this.target;
                String text2 = ((EditText) contactDetailsActivity.binding.contactField).getText().toString();
                // If the alias or the phone field fails validation, nothing happens beyond what
                // the validators do themselves.
                if (ValidationUtils.Companion.validateAlias(contactDetailsActivity, text2) && ValidationUtils.Companion.validatePhoneNumber(contactDetailsActivity, contactDetailsActivity.phoneField)) {
                    try {
                        // A parse failure is logged and leaves phoneNumber at its initial null,
                        // which stops the save below.
                        phoneNumber = contactDetailsActivity.phoneField.getPhoneNumber();
                    } catch (NumberParseException e2) {
                        Timber.e(e2);
                    }
                    // Without a parsed number the click ends after logging, so no contact request
                    // is made.
                    if (phoneNumber == null) {
                        Timber.e("PhoneNumber is null", new Object[0]);
                        return;
                    }
                    DeviceRepository2 deviceRepository2 = contactDetailsActivity.contactRepository;
                    com.bumptech.glide.RequestManager glideRequests = contactDetailsActivity.glideRequests;
                    Avatar avatar = contactDetailsActivity.avatar;
                    Objects.requireNonNull(deviceRepository2);
                    UtilHelpers.checkParameterNotNull(glideRequests, "requestManager");
                    UtilHelpers.checkParameterNotNull(avatar, "avatar");
                    // The avatar is loaded through Glide on subscription, not here, because
                    // fromCallable defers the call.
                    AvatarLoadCallable avatarLoadCallable = new AvatarLoadCallable(glideRequests, avatar, 0);
                    Single callableWrapper = Single.fromCallable(avatarLoadCallable);
                    FileUrlMapper fileUrlMapper = new FileUrlMapper(deviceRepository2);
                    // The loaded avatar is mapped through the repository to a file URL before the
                    // contact is written.
                    Single mapWrapper = callableWrapper.flatMap(fileUrlMapper);
                    ContactDetailsActivity.ContactEditMode contactEditMode = contactDetailsActivity.editMode;
                    // Both add modes create a new contact; every other mode saves changes to an
                    // existing one.
                    if (contactEditMode != ContactDetailsActivity.ContactEditMode.AddPrimaryContact
                            && contactEditMode != ContactDetailsActivity.ContactEditMode.AddOtherContact) {
                        CompositeDisposable compositeDisposable5 = contactDetailsActivity.disposables;
                        // The existing contact is saved as a Completable on the io scheduler with
                        // results on the main scheduler; completion goes to the runnable and
                        // errors to the result consumer.
                        Completable saveCompletable = mapWrapper.flatMapCompletable(new ResultMapper(contactDetailsActivity, phoneNumber, text2, 0)).subscribeOn(contactDetailsActivity.schedulerProvider.getIo()).observeOn(contactDetailsActivity.schedulerProvider.getMain()).doOnSubscribe(new ContactDetailsErrorConsumer(contactDetailsActivity, 1))
                                .doFinally(new DispatchRunnable2(contactDetailsActivity, 7));
                        ContactDetailsRunnable contactDetailsRunnable = new ContactDetailsRunnable(contactDetailsActivity, 1);
                        ContactDetailsResultConsumer contactDetailsResultConsumer = new ContactDetailsResultConsumer(contactDetailsActivity, 2);
                        CallbackCompletableObserver callback6 = new CallbackCompletableObserver(contactDetailsResultConsumer, contactDetailsRunnable);
                        saveCompletable.subscribe(callback6);
                        compositeDisposable5.add(callback6);
                        return;
                    }
                    CompositeDisposable compositeDisposable6 = contactDetailsActivity.disposables;
                    // The new contact is created as a Maybe so a returned value reaches the result
                    // consumer, while errors go to the error consumer.
                    Maybe createMaybe = mapWrapper.flatMapMaybe(new ContactSaveFunction(contactDetailsActivity, phoneNumber, text2)).subscribeOn(contactDetailsActivity.schedulerProvider.getIo()).observeOn(contactDetailsActivity.schedulerProvider.getMain()).doOnSubscribe(new ContactDetailsResultConsumer(contactDetailsActivity, 0))
                            .doFinally(new ContactDetailsRunnable(contactDetailsActivity, 0));
                    ContactDetailsResultConsumer contactDetailsResultConsumer2 = new ContactDetailsResultConsumer(contactDetailsActivity, 1);
                    ContactDetailsErrorConsumer contactDetailsErrorConsumer = new ContactDetailsErrorConsumer(contactDetailsActivity, 0);
                    // An empty completion action means that if the create yields no value, nothing
                    // is reported beyond the finally hook.
                    Action completionAction = Functions.EMPTY_ACTION;
                    MaybeCallbackObserver consumerObserver = new MaybeCallbackObserver<>(contactDetailsResultConsumer2, contactDetailsErrorConsumer, completionAction);
                    createMaybe.subscribe(consumerObserver);
                    compositeDisposable6.add(consumerObserver);
                    return;
                }
                return;
            // Every other caseId, including any not listed above, opens the flow for adding a
            // contact.
            default:
                ContactListActivity contactListActivity = (ContactListActivity) this.target;
                UtilHelpers.checkParameterNotNull(contactListActivity, "this$0");
                contactListActivity.addContact();
                return;
        }
    }
}
