/*
 * Runs sign-in work off the main thread: onHandleWork reads the intent action and passes the
 * intent to the one-time-code flow or the username-and-password flow. Both flows build an RxJava
 * chain on authService.authenticate, attach AuthErrorFunction to success and AuthCallbackFunction
 * to failure, then wait for the chain to finish. The code flow first needs a push token from
 * FcmTokenFetcher. Without one, it calls reportSignInError directly and never contacts
 * authService. The handlers read fields that only onCreate sets.
 */
package com.dallenia.safepath.family.core.jobintentservice.authentication;

import android.content.Intent;

import androidx.compose.ui.platform.RxHelpers;

import app.analytics.user.UploadListenerHub;

import api.service.AccountApi;

import app.apptentive.ApptentiveEventLogger;

import authflow.AuthCallbackFunction;
import authflow.AuthErrorFunction;

import org.greenrobot.eventbus.EventBus;

import app.callback.ErrorLogConsumer;

import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential;
import com.dallenia.safepath.family.core.data.model.authentication.UsernamePasswordCredential;
import com.dallenia.safepath.family.core.data.service.AccountService2;
import com.dallenia.safepath.family.core.data.service.AppSettings;
import com.dallenia.safepath.family.core.data.service.AuthService;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.fcm.FcmListenerService;

import app.di.FragmentComponentBuilder;

import io.reactivex.rxjava3.core.Single;

import api.error.ErrorType;

import app.events.KeyedValue;

import parentalcontrol.SwitchFunction;

import app.base.BaseService;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle;

import messaging.FcmTokenFetcher;

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

import timber.log.Timber;

import session.SessionManager;

/**
 * Handles sign-in requests by intent action. Each handler blocks the worker thread until its
 * authentication chain finishes; the chain reports a failure as a sign-in error, and the handler
 * only logs it.
 */
public class AuthJobIntentService extends BaseService {

	public static final int NO_FLAGS = 0;
	public EventBus eventBus;
	public UploadListenerHub analytics;
	public ApptentiveEventLogger eventLogger;
	public AuthService authService;
	public SessionManager sessionStore;
	public AccountService2 accountService;
	public AccountApi connectivity;
	public DeviceService settingsService;
	public AppSettings localStore;

	@Override
	public final void onHandleWork(Intent intent) {
		String action = intent.getAction();
		if (action == null)
			return;
		// Action strings are matched exactly, and unknown ones fall through to default. A null
		// action was ruled out above because switching on a null String throws
		// NullPointerException.
		switch (action) {
			case "ACTION_AUTH_OTP":
				authenticateByOtpCode(intent);
				break;
			case "ACTION_AUTH_USERNAME_PASSWORD":
				authenticateUsernamePassword(intent);
				break;
			default: break;
		}
	}

	private void authenticateByOtpCode(Intent intent) {
		OtpCredential credential = new OtpCredential();
		// A missing extra leaves the code null, and nothing here checks it before the request is
		// built.
		credential.setCode(intent.getStringExtra("EXTRA_OTP_CODE"));
		String fcmToken = FcmTokenFetcher.INSTANCE.getToken();
		// The token is saved before it is checked, so a null or empty token is also passed to the
		// store.
		FcmListenerService.REGISTRATION_STORE.save(fcmToken);
		// With no usable token, the failure is reported as FCM_ERROR and the method ends without
		// building any authentication chain.
		if (fcmToken == null || fcmToken.isEmpty()) {
			reportSignInError(ErrorType.FCM_ERROR);
		} else {
			Single authentication = authService.authenticate(credential);
			// On failure AuthCallbackFunction receives the error, and on success AuthErrorFunction
			// receives the result. This flow passes 1 to both, while the username flow passes 0 to
			// the same two classes.
			SingleDoOnError withCallback = new SingleDoOnError<>(authentication, new AuthCallbackFunction(this, 1));
			SingleDoOnSuccess withErrorHandler = new SingleDoOnSuccess<>(withCallback, new AuthErrorFunction(this, 1));
			// Blocks until the chain finishes and yields its error, if any
			Throwable error = RxHelpers.g(new CompletableFromSingle<>(withErrorHandler));
			// The chain's error step has already reported a failure as a sign-in error; here it
			// is only logged.
			if (error != null) {
				Timber.e(error);
			}
		}
	}

	private void authenticateUsernamePassword(Intent intent) {
		UsernamePasswordCredential credential = new UsernamePasswordCredential();
		credential.setUsername(intent.getStringExtra("EXTRA_USERNAME"));
		credential.setPassword(intent.getStringExtra("EXTRA_PASSWORD"));
		Single authentication = authService.authenticate(credential);
		// SwitchFunction receives the authentication result together with the credential, and the
		// Single it returns replaces that result in the chain. A failure from that Single
		// therefore travels through the same error steps as a failed authenticate.
		SwitchFunction credentialFunction = new SwitchFunction(this, credential, 6);
		SingleFlatMap withCredential = new SingleFlatMap<>(authentication, credentialFunction);
		// Error callbacks fire in chain order: a failure is first passed to
		// ErrorLogConsumer.logAuthenticationError, then to AuthCallbackFunction.
		SingleDoOnError withErrorLog = new SingleDoOnError<>(withCredential, ErrorLogConsumer.logAuthenticationError);
		SingleDoOnError withCallback = new SingleDoOnError<>(withErrorLog, new AuthCallbackFunction(this, 0));
		SingleDoOnSuccess withErrorHandler = new SingleDoOnSuccess<>(withCallback, new AuthErrorFunction(this, 0));
		// Blocks until the chain finishes and yields its error, if any
		Throwable error = RxHelpers.g(new CompletableFromSingle<>(withErrorHandler));
		if (error != null) {
			Timber.e(error);
		}
	}

	/**
	 * Publishes one failure to three places: analytics and the event logger each get the fixed
	 * name "SignInError", and EventBus subscribers get a KeyedValue keyed "LOGGED_IN" that carries
	 * the error type.
	 */
	public final void reportSignInError(ErrorType error) {
		analytics.notifyFailure("SignInError");
		eventLogger.logEvent("SignInError");
		eventBus.post(new KeyedValue("LOGGED_IN", error));
	}

	@Override
	public final void onCreate() {
		// The component is cast to FragmentComponentBuilder, so a component of another type throws
		// ClassCastException here, before any field is assigned.
		FragmentComponentBuilder componentBuilder = (FragmentComponentBuilder) getComponent();
		authService = componentBuilder.appComponent.authServiceProvider.get();
		accountService = componentBuilder.appComponent.accountServiceProvider.get();
		settingsService = (DeviceService) componentBuilder.appComponent.deviceServiceProvider.get();
		analytics = componentBuilder.appComponent.uploadListenerHub();
		eventLogger = componentBuilder.appComponent.eventLoggerProvider.get();
		eventBus = componentBuilder.appComponent.eventBusProvider.get();
		componentBuilder.appComponent.targetApiFeatureAccessor();
		sessionStore = (SessionManager) componentBuilder.appComponent.sessionManagerProvider.get();
		connectivity = componentBuilder.appComponent.accountApiProvider.get();
		localStore = (AppSettings) componentBuilder.appComponent.appSettingsProvider.get();
		super.onCreate();
	}

}
