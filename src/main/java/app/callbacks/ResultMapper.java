/*
 * Maps an RxJava value into the next step for one of two flows chosen by kind. Kind 0 takes an
 * uploaded FileUrl and returns a Completable that fetches the activity's device by udid and hands
 * it to DeviceContactLookup, together with the contact id, phone number, name and image URL. Any
 * other kind takes the account-lookup Response during authentication and returns a Single. That
 * Single is an error for a failed response other than 404; otherwise it yields the original
 * AuthenticationResult after the account is stored or created and then refreshed. first and second
 * must hold the types that the chosen branch casts them to.
 */
package app.callbacks;

import android.content.ContextWrapper;

import androidx.compose.ui.platform.RxHelpers;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dallenia.safepath.family.core.activity.detail.contactlist.ContactDetailsActivity;
import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.FileUrl;
import com.dallenia.safepath.family.core.data.model.UsernameType;
import com.dallenia.safepath.family.core.data.model.authentication.UsernamePasswordCredential;
import com.dallenia.safepath.family.core.data.service.AccountService2;
import com.dallenia.safepath.family.core.exception.RepositoryException;
import com.dallenia.safepath.family.core.jobintentservice.authentication.AuthJobIntentService;

import api.error.ErrorMapper;

import app.delta.UtilHelpers;

import io.reactivex.rxjava3.functions.Function;

import timber.log.Timber;

import retrofit2.Response;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;

import io.reactivex.rxjava3.core.SingleSource;

import jonathanfinerty.once.Once;

import java.util.Objects;

public final class ResultMapper implements Function {
  /**
   * 0 selects the contact-image branch; any other value selects the authentication branch, which
   * casts context to AuthJobIntentService.
   */
  public final int kind;
  
  public final ContextWrapper context;
  
  public final Object first;
  
  public final Object second;
  
  public ResultMapper(ContextWrapper context, Object first, Object second, int kind) {
    this.kind = kind;
    this.context = context;
    this.first = first;
    this.second = second;
  }
  
  public final Object apply(Object paramObject) {
    switch (kind) {
      case 0: {
        ContactDetailsActivity activity = (ContactDetailsActivity)context;
        Phonenumber.PhoneNumber phoneNumber = (Phonenumber.PhoneNumber)first;
        String name = (String)second;
        FileUrl fileUrl = (FileUrl)paramObject;
        DeviceRepository2 deviceRepository2 = activity.contactRepository;
        String udid = activity.deviceUdid;
        String contactId = activity.contactId;
        String imageUrl = fileUrl.getUrl();
        // These checks fail at once on a null repository, udid, contact id, phone number, name or
        // image URL, before any request is built.
        Objects.requireNonNull(deviceRepository2);
        UtilHelpers.checkNotNullParameter(udid, "udid");
        UtilHelpers.checkNotNullParameter(contactId, "contactId");
        UtilHelpers.checkNotNullParameter(phoneNumber, "phoneNumber");
        UtilHelpers.checkNotNullParameter(name, "name");
        UtilHelpers.checkNotNullParameter(imageUrl, "imageUrl");
        // SingleFlatMapCompletable applies DeviceContactLookup to the fetched device, so the
        // returned Completable finishes when the Completable produced by the lookup does.
        SingleSource singleSource = deviceRepository2.getDeviceService().getDevice(udid);
        DeviceContactLookup lookup = new DeviceContactLookup(deviceRepository2, contactId, phoneNumber, name, imageUrl, udid);
        Objects.requireNonNull(singleSource);
        return new SingleFlatMapCompletable<>(singleSource, lookup);
      }
      default:
        break;
    } 
    AuthJobIntentService authJobIntentService = (AuthJobIntentService)context;
    AuthenticationResult authenticationResult = (AuthenticationResult)first;
    UsernamePasswordCredential usernamePasswordCredential = (UsernamePasswordCredential)second;
    Response apiResponse = (Response)paramObject;
    SingleSource singleSource;
    // Example: a 500 takes this error branch, a 200 stores the body, and a 404 creates the
    // account; only a failure other than 404 is mapped through ErrorMapper.
    if (!apiResponse.isSuccessful() && apiResponse.code() != 404) {
      RepositoryException repositoryException = new RepositoryException(ErrorMapper.errorTypeFromResponse(apiResponse));
      Timber.e(repositoryException);
      singleSource = io.reactivex.rxjava3.core.Single.error(repositoryException);
    } else {
      // a 404 means the account does not exist yet, so it is created first
      if (apiResponse.code() == 404) {
        AccountService2 accountService2 = authJobIntentService.accountService;
        Account account = new Account();
        account.setName(usernamePasswordCredential.getUsername());
        account.setUsername(usernamePasswordCredential.getUsername());
        // The stored username type decides whether the username is saved as a phone number or as
        // an email; in both cases it is also used as name and username.
        if (authJobIntentService.localStore.getUsernameType() == UsernameType.PHONE_NUMBER) {
          String username = usernamePasswordCredential.getUsername();
          Phonenumber.PhoneNumber parsedNumber = null;
          try {
            // With a null default region, only a number written with a leading + and country code
            // parses; any other form throws NumberParseException.
            parsedNumber = PhoneNumberUtil.getInstance().parse(username, null);
          } catch (NumberParseException numberParseException) {
            // an unparsable username leaves the phone number unset
          }
          account.setPhoneNumber(parsedNumber);
        } else {
          account.setEmail(usernamePasswordCredential.getUsername());
        } 
        // A non-null Throwable from this call ends the mapping with an error Single, so markDone
        // and the refresh chain below are skipped.
        Throwable throwable = RxHelpers.g(accountService2.createAccount(account));
        if (throwable != null) {
          Timber.e(throwable);
          return io.reactivex.rxjava3.core.Single.error(new RepositoryException(ErrorMapper.errorTypeOf(throwable)));
        } 
        // The once-flag is set only after account creation reported no error.
        Once.markDone("ONCE_ACCOUNT_CREATION_ON_CORE");
      } 
      // Success and 404-then-created both emit the original authenticationResult. The response
      // body is the account stored below.
      singleSource = io.reactivex.rxjava3.core.Single.just(authenticationResult);
      // As after a sign-up, the account (the fetched one is stored first) is refreshed with its
      // profiles and devices before the result goes on to registration.
      io.reactivex.rxjava3.core.Completable stored = apiResponse.code() == 404 ? io.reactivex.rxjava3.core.Completable.complete()
          : authJobIntentService.accountService.updateAccount((Account) apiResponse.body());
      // The order is store (or nothing after a creation), then refresh, then emit; an error from
      // either Completable replaces the result with that error.
      singleSource = stored.andThen(authJobIntentService.accountService.refresh()).andThen(singleSource);
    } 
    return singleSource;
  }
}
