/*
 * Signs up a new account from the JSON-encoded Account carried by an ACTION_SIGN_UP intent, then
 * waits for the whole sequence to finish. Gson turns the EXTRA_ACCOUNT string into an Account, and
 * that Account's own credential is used to sign in right after registration. Intents with any
 * other action are ignored.
 */
package com.dallenia.safepath.family.core.jobintentservice.authentication;

import android.content.Intent;

import androidx.compose.ui.platform.RxHelpers;

import accountsettings.MultiActionRunnable;

import authflow.SignUpFunction;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.service.AccountService2;
import com.dallenia.safepath.family.core.data.service.AuthService;

import app.di.FragmentComponentBuilder;

import io.reactivex.rxjava3.core.Single;

import app.base.BaseService;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle;

import timber.log.Timber;

import session.SessionManager;

public class SignUpJobIntentService extends BaseService {

	public static final int NO_FLAGS = 0;
	public AuthService authService;
	public EventBus eventBus;
	public AccountService2 accountService;
	public Gson gson;
	public SessionManager sessionStore;

	@Override
	public final void onHandleWork(Intent intent) {
		String action = intent.getAction();
		if ("ACTION_SIGN_UP".equals(action)) {
			String extra = intent.getStringExtra("EXTRA_ACCOUNT");
			Account account = gson.fromJson(extra, Account.class);

			// andThen subscribes to authenticate only after registerAccount completes, so a failed
			// registration never attempts sign-in. SignUpFunction with 0 then receives the
			// authentication result.
			Single signUp = authService.registerAccount(account)
					.andThen(authService.authenticate(account.getCredential()))
					.doOnSuccess(new SignUpFunction(this, 0));
			// Blocks until the chain finishes and yields its error, if any
			Throwable error = RxHelpers.g(new CompletableFromSingle<>(signUp)
					.andThen(accountService.createAccount(account))
					.andThen(accountService.refresh())
					.doOnComplete(new MultiActionRunnable(this, 19))
					.doOnError(new SignUpFunction(this, 1)));
			if (error != null) {
				Timber.e(error);
			}
		}
	}

	@Override
	public final void onCreate() {
		FragmentComponentBuilder componentBuilder = (FragmentComponentBuilder) getComponent();
		eventBus = componentBuilder.appComponent.eventBusProvider.get();
		authService = componentBuilder.appComponent.authServiceProvider.get();
		accountService = componentBuilder.appComponent.accountServiceProvider.get();
		gson = (Gson) componentBuilder.appComponent.gsonProvider.get();
		sessionStore = (SessionManager) componentBuilder.appComponent.sessionManagerProvider.get();
		super.onCreate();
	}

}
