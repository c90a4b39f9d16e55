/*
 * Runs parental-control background jobs, but only when the device's own profile is a child
 * profile. With no profile, or a profile of any other type, the action is skipped after logging.
 * DOWNLOAD_SETTINGS is throttled by the time since the last settings download, then runs up to two
 * Completables together. UPLOAD_LOGS archives the logs, uploads the archive and deletes the local
 * log files only after a successful upload. onCreate supplies every collaborator the handler uses.
 */
package com.dallenia.safepath.family.core.jobintentservice.parentalcontrol;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.RxHelpers;

import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import com.dallenia.safepath.family.core.data.service.FamilyService;
import com.dallenia.safepath.family.core.data.service.ProfileService;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;

import di.ComponentProvisions;
import app.di.FragmentComponentBuilder;

import app.ixvino.DynamicUpdateManager;
import app.ixvino.UtcClock;

import app.invite.BackgroundTask;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.base.BaseIntentService;

import io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable;

import androidx.core.app.JobIntentService;

import app.profile.TaskRunnable;

public class ParentalControlsJobIntentService extends BaseIntentService {

	public static final int NO_FLAGS = 0;
	/** Read by callers only to make sure this class is initialised before they log. */
	public static int stable;
	/**
	 * One second, or 1000 milliseconds: the shortest gap allowed between settings downloads.
	 */
	public static final long MIN_DOWNLOAD_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1L);
	public DeviceService settingsService;
	public FamilyService settingsRepository;
	public ProfileService profileRepository;
	public DynamicUpdateManager logManager;
	public VpnManager vpnManager;
	public UtcClock clock;

	/**
	 * Queues a DOWNLOAD_SETTINGS request under job id 10000. The child-profile and throttle checks
	 * happen later, in handleIntent.
	 */
	public static void enqueueSettingsDownload(Context context) {
		Intent intent = new Intent(context, ParentalControlsJobIntentService.class);
		intent.setAction("DOWNLOAD_SETTINGS");
		JobIntentService.enqueueWork(context, ParentalControlsJobIntentService.class, 10000, intent);
	}

	@Override
	public final void handleIntent(Intent intent) {
		// Starts false, so a missing profile counts as not a child and stops the handler below.
		boolean logActionForChild = false;
		String action = intent.getAction();
		Profile profile = profileRepository.get();
		if (profile != null) {
			logActionForChild = profile.getType() == ProfileType.Child;
		} else {
			timber.log.Timber.e("Missing own profile!", new Object[0]);
		}

		if (!logActionForChild) {
			timber.log.Timber.i("Own profile is not child", new Object[0]);
			return;
		}

		if (action == null) {
			return;
		}
		switch (action) {
			case "DOWNLOAD_SETTINGS":
				long lastDownload = settingsRepository.getLastSettingsDownloadTime();
				// Example: a last download at 50000 ms with the clock at 50400 ms gives a gap of
				// 400, under 1000, so the download is skipped. At 51200 ms the gap is 1200 and the
				// download proceeds. A clock behind the stored time gives a negative gap, which
				// also skips.
				long timeFromLastDownload = clock.currentUtcMillis() - lastDownload;
				if (timeFromLastDownload < MIN_DOWNLOAD_INTERVAL_MS) {
					timber.log.Timber.i("Settings has been already downloaded", new Object[0]);
					return;
				}
				// Holds at most the two tasks below. If neither is added, the merge has no sources
				// and completes at once, leaving downloadError null.
				ArrayList tasks = new ArrayList<>(2);
				// The profile is read again rather than reused. If it is now null, only the
				// profile task is dropped and the VPN task can still run.
				Profile ownProfile = profileRepository.get();
				if (ownProfile != null) {
					// Removes the own profile by id, then runs TaskRunnable.ownProfileRefreshTask
					// once the removal completes.
					tasks.add(profileRepository.removeProfile(ownProfile.getId()).doOnComplete(TaskRunnable.ownProfileRefreshTask));
				} else {
					timber.log.Timber.w("Own profile is null, unable to do refresh", new Object[0]);
				}

				if (vpnManager.isVpnInstalled()) {
					tasks.add(settingsRepository.syncDeviceMonitor().doOnComplete(BackgroundTask.TASK_11));
				} else {
					timber.log.Timber.i("VPN has not been configured", new Object[0]);
				}
				// Runs the collected tasks together and blocks until all of them finish
				Throwable downloadError = RxHelpers.g(new CompletableMergeIterable(tasks));
				if (downloadError != null) {
					timber.log.Timber.w(downloadError);
				}
				break;

			case "UPLOAD_LOGS":
				logManager.createLogsArchive();
				File logFile = logManager.getLogArchiveFile();
				// createLogsArchive returns nothing, so the archive file's existence is the only
				// check before upload. Without the file, nothing is sent.
				if (!logFile.exists()) {
					timber.log.Timber.w("LogFile %s doesn't exist", new Object[]{logFile.getAbsolutePath()});
					return;
				}
				Throwable uploadError = RxHelpers.g(settingsRepository.uploadLogs(logFile));
				if (uploadError != null) {
					timber.log.Timber.w(uploadError);
				} else {
					// Local logs are deleted only after a successful upload, so a failed upload
					// leaves them in place.
					logManager.deleteLogFiles();
					timber.log.Timber.i("Logs have been uploaded successfully", new Object[0]);
				}
				break;

			default: break;
		}
	}

	@Override
	public final void onCreate() {
		final FragmentComponentBuilder componentBuilder = (FragmentComponentBuilder) getComponent();
		settingsService = (DeviceService) componentBuilder.appComponent.deviceServiceProvider.get();
		settingsRepository = componentBuilder.appComponent.familyServiceProvider.get();
		profileRepository = componentBuilder.appComponent.profileServiceProvider.get();
		logManager = ComponentProvisions.provideLogManager(componentBuilder.appComponent);
		vpnManager = (VpnManager) componentBuilder.appComponent.vpnManagerProvider.get();
		clock = componentBuilder.appComponent.utcClockProvider.get();
		super.onCreate();
	}

}
