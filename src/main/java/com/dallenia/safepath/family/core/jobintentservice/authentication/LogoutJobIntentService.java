/*
 * Handles the LOGOUT action by passing the intent's EXTRA_TOKEN to authService.verifyEmail and
 * waiting for the result. The stored session is invalidated only when that call succeeds; on
 * failure the session is kept and the error is logged. Any other action, including null, is
 * ignored.
 */
package com.dallenia.safepath.family.core.jobintentservice.authentication;

import android.content.Intent;

import androidx.compose.ui.platform.RxHelpers;

import com.dallenia.safepath.family.core.data.service.AuthService;

import app.di.FragmentComponentBuilder;

import app.base.BaseService;

import session.SessionManager;

import timber.log.Timber;

public class LogoutJobIntentService extends BaseService {

	public static final int NO_FLAGS = 0;
	public AuthService authService;
	public SessionManager sessionStore;

	@Override
	public final void onHandleWork(Intent intent) {
		String action = intent.getAction();
		// Calling equals on the constant keeps a null action from throwing.
		if ("LOGOUT".equals(action)) {
			String token = intent.getStringExtra("EXTRA_TOKEN");
			// Blocks until the call finishes and yields its error, if any
			Throwable error = RxHelpers.g(authService.verifyEmail(token));
			if (error == null) {
				sessionStore.invalidateSession();
			} else {
				Timber.e(error);
			}
		}
	}

	@Override
	public final void onCreate() {
		FragmentComponentBuilder componentBuilder = (FragmentComponentBuilder) getComponent();
		authService = componentBuilder.appComponent.authServiceProvider.get();
		sessionStore = (SessionManager) componentBuilder.appComponent.sessionManagerProvider.get();
		super.onCreate();
	}

}
