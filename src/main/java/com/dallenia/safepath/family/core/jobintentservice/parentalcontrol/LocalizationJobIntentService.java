/*
 * Refreshes localized content for one language. enqueueLanguageRefresh packs the language tag and
 * ACTION_REFRESH_LOCALIZATION into an intent and queues it. handleIntent turns the tag into a
 * Locale and waits for fetchLocalization, logging a failure as a warning. The localization service
 * is looked up from the app component on every handled intent, not in onCreate.
 */
package com.dallenia.safepath.family.core.jobintentservice.parentalcontrol;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.RxHelpers;

import com.dallenia.safepath.family.core.data.service.LocalizationServiceImpl;
import com.dallenia.safepath.family.core.data.service.ServiceMarker;

import di.ComponentProvisions;
import app.di.FragmentComponentBuilder;

import java.util.Locale;

import app.base.BaseIntentService;

import androidx.core.app.JobIntentService;

public class LocalizationJobIntentService extends BaseIntentService {

	public ServiceMarker localizationService;

	public static void enqueueLanguageRefresh(Context context, String language) {
		Intent intent = new Intent(context, LocalizationJobIntentService.class);
		intent.putExtra("EXTRA_LANGUAGE", language);
		intent.setAction("ACTION_REFRESH_LOCALIZATION");
		// JobIntentService expects the same job id for every enqueue of a given class, so other
		// enqueues of this service must also use 10026.
		JobIntentService.enqueueWork(context, LocalizationJobIntentService.class, 10026, intent);
	}

	@Override
	public final void handleIntent(Intent intent) {
		localizationService = ComponentProvisions.provideLocalizationService(((FragmentComponentBuilder) getComponent()).appComponent);
		String action = intent.getAction();
		if ("ACTION_REFRESH_LOCALIZATION".equals(action)) {
			String language = intent.getStringExtra("EXTRA_LANGUAGE");
			ServiceMarker service = localizationService;
			// forLanguageTag parses a BCP 47 tag, so "pt-BR" becomes Portuguese for Brazil.
			Locale locale = Locale.forLanguageTag(language);
			// Blocks until the refresh finishes and yields its error, if any
			Throwable error = RxHelpers.g(((LocalizationServiceImpl) service).fetchLocalization(locale));
			if (error != null) {
				timber.log.Timber.w(error);
			}
		}
	}
}
