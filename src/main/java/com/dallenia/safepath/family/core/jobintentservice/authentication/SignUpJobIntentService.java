package com.dallenia.safepath.family.core.jobintentservice.authentication;

import android.content.Intent;

import androidx.compose.ui.platform.e2_2;

import accountsettings.MultiActionRunnable;

import authflow.SignUpFunction;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;
import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.service.AccountService2;
import com.dallenia.safepath.family.core.data.service.AuthService;

import app.di.FragmentComponentBuilder;

import dr.u_2;

import app.base.BaseService;

import kr.i_2;

import session.SessionManager;

/**
 * Only "ACTION_SIGN_UP" is handled, and the whole sign-up sequence runs on the worker thread.
 */
public class SignUpJobIntentService extends BaseService {

	public static final int NO_FLAGS = 0;
	public AuthService authService;
	public EventBus eventBus;
	public AccountService2 accountService;
	public Gson gson;
	public SessionManager sessionStore;

	@Override
	public final void handleIntent(Intent intent) {
		String action = intent.getAction();
		if ("ACTION_SIGN_UP".equals(action)) {
			String extra = intent.getStringExtra("EXTRA_ACCOUNT");
			// Gson returns null for a null or empty extra, and account.getCredential() below would
			// then throw NullPointerException.
			Account account = gson.fromJson(extra, Account.class);

			// Authentication uses the credential carried inside the parsed account, so the JSON
			// has to include it.
			u_2 signUp = authService.registerAccount(account)
					.i(authService.authenticate(account.getCredential()))
					.i(new SignUpFunction(this, 0));
			// Blocks until the chain finishes and yields its error, if any
			Throwable error = e2_2.g(new i_2<>(signUp)
					.e(accountService.createAccount(account))
					.e(accountService.refresh())
					.n(new MultiActionRunnable(this, 19))
					.o(new SignUpFunction(this, 1)));
			if (error != null) {
				vu.a_2.b(error);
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
