/*
 * Sends the current VPN status through FamilyService. Each handled intent decodes the token from
 * TokenStore to get the circle and device ids, then reads the status held by vpnManager. It waits
 * for updateVpnStatus to finish and logs a failure as a warning. The intent itself is never read,
 * so any intent triggers the same report.
 */
package com.dallenia.safepath.family.core.jobintentservice.status;

import android.content.Intent;

import androidx.compose.ui.platform.RxHelpers;

import com.dallenia.safepath.family.core.data.service.FamilyService;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;

import app.di.FragmentComponentBuilder;

import app.base.BaseIntentService;

import session.JwtDecoder;
import session.TokenStore;

public class VpnJobIntentService extends BaseIntentService {

	public static final int NO_FLAGS = 0;
	public VpnManager vpnManager;
	public FamilyService vpnRepository;
	public TokenStore vpnConfigProvider;

	@Override
	public final void handleIntent(Intent intent) {
		JwtDecoder jwt = new JwtDecoder(vpnConfigProvider.getToken());
		// Blocks until the call finishes and yields its error, if any
		Throwable error = RxHelpers.g(vpnRepository.updateVpnStatus(jwt.getCircleId(), jwt.getDeviceId(), vpnManager.statusStore.status));
		if (error != null) {
			timber.log.Timber.w(error);
		}
	}

	@Override
	public final void onCreate() {
		final FragmentComponentBuilder componentBuilder = (FragmentComponentBuilder) getComponent();
		vpnManager = (VpnManager) componentBuilder.appComponent.vpnManagerProvider.get();
		vpnRepository = componentBuilder.appComponent.familyServiceProvider.get();
		vpnConfigProvider = componentBuilder.appComponent.tokenStoreProvider.get();
		super.onCreate();
	}

}
