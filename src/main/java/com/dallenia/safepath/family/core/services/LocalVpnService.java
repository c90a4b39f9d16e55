/*
 * Runs a local VPN whose tunnel file descriptor is handed to native code through LocalVpnJni,
 * which calls back into this service for domain categories, socket protection, whitelist
 * generation and panic events. Commands arrive as intents: a start builds the tunnel once from the
 * provider's configuration and launches the redirect and user-info servers, a stop tears
 * everything down, and a reestablish closes the tunnel and hands the restart to a foreground
 * helper after a short delay. A restart timestamp kept in shared preferences gates starts, so
 * retries and reestablishes wait out their delay. onCreate must run before any command, because it
 * injects the dependencies and creates the handler thread and the native binding.
 */
package com.dallenia.safepath.family.core.services;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.os.SystemClock;
import android.system.OsConstants;

import androidx.compose.ui.platform.SystemServices;

import actions.ServiceAction;

import app.resources4.BaseApplication;
import app.resources4.RxErrorHandler;

import app.bootstrap.ServiceStatusMonitor;

import collections.ListUtils;

import com.dallenia.safepath.family.core.data.model.circle.CircleCategory;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus;
import com.dallenia.safepath.family.core.data.service.FamilyService;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;
import com.dallenia.safepath.family.core.jobintentservice.parentalcontrol.ParentalControlsJobIntentService;
import com.dallenia.safepath.family.core.jobintentservice.status.PatchDataJobIntentService;
import com.dallenia.safepath.family.core.services.foreground.LocalVpnReestablishForegroundService;
import com.dallenia.safepath.family.vpn.api.LocalVpnJni;
import com.dallenia.safepath.family.vpn.api.VpnConfigurationProvider;
import com.dallenia.safepath.family.vpn.api.data.model.IpPrefix;
import com.dallenia.safepath.family.vpn.api.data.model.VpnConfiguration;
import com.dallenia.safepath.family.vpn.api.di.module.VpnModule;
import com.dallenia.safepath.family.vpn.api.di.module.VpnModule;

import app.device.SchedulerProvider;

import app.di.AppComponent;
import app.di.ComponentHolder;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jobs.JobEnqueuer;

import timber.log.Timber;

import kotlin.Result;
import kotlin.Unit;

import reactive.RxTask;

import app.redirect.RedirectServer;
import app.redirect.UserInfoServer;

import app.family.ui.TaskRunner;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.safezone.SafeZonesDelayedTask;

import serving.RedirectServeTask;
import serving.UserInfoServeTask;

import session.SessionManager;

import app.ixvino.DynamicUpdateManager;
import app.ixvino.UtcClock;

public class LocalVpnService
  extends VpnService
  implements LocalVpnJni.JniListener
{
  /**
   * Returned by computeWaitTime when the delay has passed but the check is not ready; set to 1
   * minute in the static block.
   */
  public static final long idleDelayMillis;
  public static final int UNUSED_FLAG;
  /**
   * Used by scheduleRetryAlarm both as the alarm delay and as the restart timestamp offset (3
   * minutes).
   */
  public static final long retryDelayMillis;
  /**
   * Offset used by scheduleReestablish for both the restart timestamp and the foreground helper's
   * delay (3 seconds).
   */
  public static final long reestablishDelayMillis;
  public static final long stopDelayMillis;
  public static final long restartDelayMillis;
  public VpnConfigurationProvider configurationProvider;
  public ServiceStatusMonitor vpnStateController;
  /**
   * The VpnManager's ipWhitelistManager, taken in onCreate; shutdown applies its pending updates
   * while the VPN is set up.
   */
  public DynamicUpdateManager ipWhitelist;
  public VpnManager vpnManager;
  public SharedPreferences preferences;
  public FamilyService categoryRepository;
  public UtcClock clock;
  public SessionManager accountSession;
  public SchedulerProvider schedulers;
  /**
   * The three servers below are started on their own executors only after a tunnel has been
   * established.
   */
  public UserInfoServer connectionExecutor;
  public RedirectServer notifyExecutor;
  public RedirectServer reconnectExecutor;
  /**
   * Both tasks are posted to the handler thread right after the tunnel and native side start.
   */
  public final TaskRunner reestablishTask = new TaskRunner(this, 9);
  public final SafeZonesDelayedTask startTask = new SafeZonesDelayedTask(this, 9);
  /**
   * Runs on the dedicated thread created in onCreate; the thread is quit in onDestroy.
   */
  public Handler handler;
  public HandlerThread handlerThread;
  public long lastStopTimestamp;
  public long lastRetryTimestamp;
  /** Category refreshes that failed in a row (capped at 5; a success resets it). */
  public long failedChecks;
  /**
   * Null means this instance has no tunnel; handleStart compares it with the provider's current
   * configuration to decide between building, rebuilding or keeping the tunnel.
   */
  public VpnConfiguration appliedConfiguration = null;
  public ComponentHolder component;
  /**
   * Descriptor returned by Builder.establish; closeTunnel closes it and sets it back to null.
   */
  public ParcelFileDescriptor tunnelDescriptor = null;
  /**
   * Holds the startup RxTask subscription from onCreate, disposed in onDestroy.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Starts only when VPN consent is already granted. startService throws IllegalStateException
   * when the app may not start a background service, and the foreground reestablish helper is
   * started with zero delay instead.
   */
  public static void start2(Context context) {
    Timber.i("start");
    if (!LocalVpnService.isVpnPrepared(context)) {
      Timber.w("VPN is not prepared");
      return;
    }

    try {
      Intent intent = new Intent(context, LocalVpnService.class);
      intent.setAction("ACTION_START");
      context.startService(intent);
    } catch (IllegalStateException e) {
      Timber.i("Unable to start service application is in the background");
      LocalVpnReestablishForegroundService.start(context, 0L);
    }
  }

  public static void stop(Context context) {
    Timber.i("stop");
    // The PendingIntent below matches the one built in scheduleRetryAlarm (same component, action
    // and request code 0), which is what lets cancel find and remove a pending retry alarm.
    Timber.i("cancel any scheduled alarm");
    Intent intent2 = new Intent(BaseApplication.instance, LocalVpnService.class);
    intent2.setAction("ACTION_START");
    PendingIntent pendingIntent2 = PendingIntent.getService(BaseApplication.instance, 0, intent2,
      PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarmManager = SystemServices.alarmManager(BaseApplication.instance);
    alarmManager.cancel(pendingIntent2);
    try {
      Intent intent = new Intent(context, LocalVpnService.class);
      intent.setAction("ACTION_STOP");
      context.startService(intent);
    } catch (IllegalStateException e) {
      Timber.w("Service is already stopped");
    }
  }

  public static boolean isVpnPrepared(Context context) {
    Intent intent = VpnService.prepare(context);
    // No consent intent means the user has already allowed this VPN
    return intent == null;
  }

  /**
   * Native code is stopped first and unconditionally, even when there is no descriptor; that case
   * returns without notifying the VPN manager. If close throws, the descriptor stays non-null, but
   * the finally block still reports the state change.
   */
  public final void closeTunnel() {
    Timber.i("closeFileDescriptor");
    LocalVpnJni.stop(this);
    if (tunnelDescriptor == null) {
      return;
    }
    try {
      tunnelDescriptor.close();
      tunnelDescriptor = null;
      Timber.d("closeFileDescriptor closed");
    } catch (IOException e) {
      Timber.e(e);
    } finally {
      vpnManager.handleVpnStateChange();
    }
  }

  /**
   * Copies every interface address, route and DNS server from the configuration. allowFamily for
   * both IPv4 and IPv6 lets traffic of a family with no address or route bypass the tunnel instead
   * of being blocked, and setMetered needs API 29.
   */
  public final void configureBuilder(VpnService.Builder builder, VpnConfiguration config) {
    for (IpPrefix addr : config.getInterfaceAddresses()) {
      builder.addAddress(addr.getIpAddress(), addr.getPrefixLength());
      Timber.d("configure addAddress %s %d", addr.getIpAddress(), addr.getPrefixLength());
    }
    for (IpPrefix route : config.getRoutes()) {
      builder.addRoute(route.getIpAddress(), route.getPrefixLength());
      Timber.d("configure addRoute %s %d", route.getIpAddress(), route.getPrefixLength());
    }
    for (InetAddress dns : config.getDnsAddresses()) {
      builder.addDnsServer(dns);
      Timber.d("configure addDnsServer %s", dns);
    }
    builder.allowFamily(OsConstants.AF_INET);
    builder.allowFamily(OsConstants.AF_INET6);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      builder.setMetered(false);
    }
  }

  /**
   * The restart timestamp is written before the exact-alarm permission check, so even when no
   * alarm can be set, handleStart refuses starts until it passes. Example: at UTC 1,000,000 ms the
   * timestamp becomes 1,180,000. The alarm itself is measured on elapsed realtime, not on that
   * clock.
   */
  public final void scheduleRetryAlarm() {
    if (!isVpnPrepared(this)) {
      Timber.e("Local VPN is not prepared");
      return;
    }
    long triggerAtMillis = retryDelayMillis;
    setRestartTimestamp(triggerAtMillis);
    Timber.i("schedule alarm in %d seconds", TimeUnit.MILLISECONDS.toSeconds(
      triggerAtMillis));
    AlarmManager alarmManager = SystemServices.alarmManager(BaseApplication.instance);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      if (!alarmManager.canScheduleExactAlarms()) {
        Timber.w("Exact alarms permission not granted. Cannot schedule exact " +
          "alarm to retry start vpn.");
        return;
      }
    }
    Intent intent = new Intent(BaseApplication.instance, LocalVpnService.class);
    intent.setAction("ACTION_START");
    // FLAG_UPDATE_CURRENT with the same request code and action replaces any earlier retry alarm
    // rather than adding a second one.
    PendingIntent pendingIntent = PendingIntent.getService(BaseApplication.instance, 0, intent,
      PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    // This wakes the device and fires even while it is idle in Doze.
    alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
      SystemClock.elapsedRealtime() + triggerAtMillis, pendingIntent);
    Timber.d("alarm scheduled");
  }

  /**
   * Returns true at the first failing check, in this order: no logged-in account, child VPN not
   * active, native library not loaded.
   */
  public final boolean isServiceBlocked() {
    Timber.i("notAbleToStartService");
    if (!accountSession.isLoggedIn()) {
      Timber.i("Not logged in into account");
      return true;
    }
    if (!vpnManager.isChildVpnActive()) {
      Timber.i("Can't start a VPN service");
      return true;
    }
    if (!LocalVpnJni.isLibraryLoaded()) {
      Timber.d("Ignoring - no native support on device");
      return true;
    }
    return false;
  }

  /**
   * Returns START_STICKY only when this call establishes a new tunnel; every other path stops the
   * service or the start request and returns START_NOT_STICKY.
   */
  public final int handleStart(int startId) {
    Timber.d("onStart %d", startId);
    if (isServiceBlocked() || !vpnManager.isVpnSetUp()) {
      Timber.i("Unable to start VPN service");
      LocalVpnReestablishForegroundService.stop(getApplicationContext());
      vpnStateController.unregisterVpnReceivers();
      shutdown();
      return START_NOT_STICKY;
    }
    long currentUtcMillis = clock.currentUtcMillis();
    long timestamp = preferences.getLong("PREFS_RESTART_TIMESTAMP", 0L);
    // Example: timestamp 1,180,000 and now 1,100,000 means the start is skipped. The 0 default
    // never blocks while the clock is positive.
    if (currentUtcMillis < timestamp) {
      Timber.i("Restart timestamp not reached");
      shutdown();
      return START_NOT_STICKY;
    }
    VpnConfiguration configuration = configurationProvider.provide();
    // First start in this instance: build the tunnel from the fresh configuration.
    if (appliedConfiguration == null) {
      Timber.i("Configuration is null");
      appliedConfiguration = configuration;
      try {
        VpnService.Builder builder = new VpnService.Builder();
        configureBuilder(builder, appliedConfiguration);
        // establish returns null when the app is not prepared; the following getFd call then
        // throws, and the catch below turns that into a retry.
        tunnelDescriptor = builder.establish();
        LocalVpnJni.start(this, tunnelDescriptor.getFd());
      } catch (Exception e) {
        Timber.e(e);
        scheduleRetryAlarm();
        shutdown();
        return START_NOT_STICKY;
      } finally {
        LocalVpnReestablishForegroundService.stop(getApplicationContext());
      }
      handler.post(startTask);
      handler.post(reestablishTask);

      connectionExecutor.executor.execute(new UserInfoServeTask(connectionExecutor, 2));
      notifyExecutor.executor.execute(new RedirectServeTask(false, notifyExecutor, 3));
      reconnectExecutor.executor.execute(new RedirectServeTask(false, reconnectExecutor, 3));

      Timber.i("notifyVpnConnected");
      vpnManager.handleVpnStateChange();
      // updateVpnStatus runs only when the stored status was already ON before it is set to ON
      // below.
      if (vpnManager.statusStore.status == VpnStatus.ON) {
        vpnManager.updateVpnStatus();
      }
      Timber.d("onVpnConnected");
      vpnManager.statusStore.setStatus(VpnStatus.ON);

      vpnStateController.registerVpnReceivers();
      // Sticky, so a system restart delivers a null intent, which onStartCommand routes back here.
      return START_STICKY;
    } else {
      if (!Objects.equals(configuration, appliedConfiguration)) {
        Timber.i("Configuration has changed");
        // Closing and clearing appliedConfiguration makes the next start rebuild the tunnel;
        // scheduleReestablish sets the timestamp 3 seconds ahead and launches the helper with that
        // delay.
        closeTunnel();
        appliedConfiguration = null;
        scheduleReestablish();
        stopSelf();
        return START_NOT_STICKY;
      }
      Timber.i("Configuration hasn't changed");
      LocalVpnReestablishForegroundService.stop(getApplicationContext());
      // Configuration unchanged: the tunnel is kept, and stopSelf(startId) stops the service only
      // if no newer start request has arrived.
      stopSelf(startId);
      return START_NOT_STICKY;
    }
  }

  /**
   * Whitelist updates are applied only while the VPN is still set up; stopSelf follows in every
   * case.
   */
  public final void shutdown() {
    Timber.d("onStop");
    closeTunnel();
    if (vpnManager.isVpnSetUp()) {
      ipWhitelist.applyUpdates();
    }
    stopSelf();
  }

  /**
   * Starts arriving within the next 3 seconds are ignored by handleStart, and the helper is asked
   * to restart after the same delay.
   */
  public final void scheduleReestablish() {
    Timber.i("reestablishVpn");
    long delay = reestablishDelayMillis;
    setRestartTimestamp(delay);
    LocalVpnReestablishForegroundService.start(getApplicationContext(), delay);
  }

  public final void setRestartTimestamp(long delay) {
    // Stored in UTC milliseconds from the injected clock; apply writes asynchronously.
    preferences.edit().putLong("PREFS_RESTART_TIMESTAMP", clock.currentUtcMillis() + delay).apply();
  }

  /**
   * The absolute difference keeps a clock that moved backwards from giving a negative age.
   * Example: delay 180,000, last 1,000,000, now 1,050,000 gives diff 50,000 and returns 130,000.
   * Once the full delay has passed, it returns 60,000 if the check is not ready, otherwise the
   * full delay.
   */
  public final long computeWaitTime(long lastTimestamp, long delayMillis, ReadyCheck check) {
    long diff = Math.abs(clock.currentUtcMillis() - lastTimestamp);
    if (diff < delayMillis) {
      Timber.i("Operation not ready to execute left period %s", delayMillis - diff);
      return delayMillis - diff;
    } else if (!check.isReady()) {
      return LocalVpnService.idleDelayMillis;
    }
    return delayMillis;
  }

  @Override
  public final void init() {
    VpnManager manager = vpnManager;
    Timber.i("generateIpWhitelistFile");
    Object result;
    try {
      manager.updateHostnameToIpMap();
      DynamicUpdateManager whitelistManager = manager.ipWhitelistManager;
      Collection<List<String>> ipLists = manager.hostnameToIpMap.values();
      whitelistManager.writeCircleServers(ListUtils.flatten(ipLists));
      result = Unit.INSTANCE;
    } catch (Throwable e) {
      // Any failure becomes a failed kotlin.Result that is logged, so whitelist generation never
      // throws to the native caller.
      result = androidx.activity.LibraryHelpers.createFailure(e);
    }
    if (result instanceof Result.Failure) {
      Timber.e(((Result.Failure) result).exception);
    }
  }

  @Override
  public final void onShowLocalNotification(String title, String msg) {
  }

  @Override
  public final boolean isDeviceInteractive() {
    PowerManager pm = SystemServices.powerManager(this);
    return pm != null ? pm.isInteractive() : false;
  }

  @Override
  public final boolean onProtectSocket(int fd) {
    return protect(fd);
  }

  @Override
  public final int onQueryDomainCategory(String domain) {
    try {
      CircleCategory circleCategory = categoryRepository.getCategoryForDomain(domain).blockingGet();
      return circleCategory.getCategoryId();
    } catch (Exception e) {
      return -4;
    }
  }

  @Override
  public final void onPanicEvent() {
    Timber.i("onPanicEvent");
    Context ctx = getApplicationContext();
    Timber.i("reestablish");
    try {
      Intent intent = new Intent(ctx, LocalVpnService.class);
      intent.setAction("ACTION_REESTABLISH");
      ctx.startService(intent);
    } catch (IllegalStateException e) {
      Timber.e("Unable to reestablish service");
      LocalVpnReestablishForegroundService.start(ctx, 0L);
    }
  }

  @Override
  public final IBinder onBind(Intent intent) {
    Timber.i("onBind");
    return super.onBind(intent);
  }

  @Override
  public final void onCreate() {
    if (component == null) {
      AppComponent appComponent = BaseApplication.instance.component;
      component = new ComponentHolder(appComponent);
    }

    ComponentHolder componentHolder = component;
    preferences = componentHolder.component.sharedPreferencesProvider.get();

    Application app = componentHolder.component.application;
    VpnConfiguration vpnConfigurationIPV4 =
      VpnModule.Companion.provideVpnConfigurationIpV4();
    VpnConfiguration vpnConfigurationIPV6 =
      VpnModule.Companion.provideVpnConfigurationIpV6();
    configurationProvider =
      new VpnConfigurationProvider(app, vpnConfigurationIPV4, vpnConfigurationIPV6);
    connectionExecutor = componentHolder.component.userInfoServerProvider.get();
    notifyExecutor = componentHolder.component.redirectServerProvider.get();
    reconnectExecutor = componentHolder.component.secondRedirectServerProvider.get();
    vpnStateController = componentHolder.component.serviceStatusMonitorProvider.get();
    categoryRepository = componentHolder.component.familyServiceProvider.get();
    ipWhitelist = ((VpnManager) componentHolder.component.vpnManagerProvider.get()).ipWhitelistManager;
    vpnManager = (VpnManager) componentHolder.component.vpnManagerProvider.get();
    componentHolder.component.initialize();

    schedulers = componentHolder.component.schedulersProvider.get();
    clock = componentHolder.component.utcClockProvider.get();
    accountSession = (session.SessionManager) componentHolder.component.sessionManagerProvider.get();
    super.onCreate();
    Timber.i("onCreate");

    ServiceAction serviceAction = new ServiceAction(this, 20);
    // ServiceAction runs on the IO scheduler; errors go to the shared Rx error handler, and the
    // subscription is kept for disposal in onDestroy.
    disposables.add(new RxTask(serviceAction, 1)
      .subscribeOn(schedulers.ioScheduler())
      .observeOn(schedulers.mainThreadScheduler())
      .doOnError(RxErrorHandler.HANDLER_1)
      .subscribe());

    handlerThread = new HandlerThread("LocalVpnServiceHandlerThread");
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());
    lastRetryTimestamp = 0;
    lastStopTimestamp = 0;
    tunnelDescriptor = null;
    // Registered last, after the handler thread exists, so native callbacks find the service fully
    // set up.
    LocalVpnJni.initJni(this, this);
  }

  @Override
  public final void onDestroy() {
    Timber.d("onDestroy");
    handlerThread.quit();
    appliedConfiguration = null;
    closeTunnel();
    JobEnqueuer.enqueue(this, ParentalControlsJobIntentService.class,
      10000,
      new Intent(this, ParentalControlsJobIntentService.class).setAction(
        "UPLOAD_LOGS")
    );
    vpnManager.notifyVpnDisconnected();
    disposables.dispose();
    super.onDestroy();
  }

  @Override
  public final void onLowMemory() {
    super.onLowMemory();
    Timber.i("onLowMemory");
  }

  @Override
  public final void onRebind(Intent intent) {
    super.onRebind(intent);
    Timber.i("onRebind ");
  }

  @Override
  public final void onRevoke() {
    Timber.i("onRevoke");
    vpnManager.notifyVpnDisconnected();
    if (isVpnPrepared(this)) {
      LocalVpnReestablishForegroundService.start(this, 500L);
    } else {
      vpnStateController.unregisterVpnReceivers();
      PatchDataJobIntentService.enqueuePatchData(this);
    }
    closeTunnel();
    super.onRevoke();
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    Timber.d("onStartCommand: intent=%s flags=%s", intent,
      Integer.toHexString(flags));
    if (intent == null) {
      return handleStart(startId);
    }

    if ("ACTION_START".equals(intent.getAction())) {
      return handleStart(startId);
    } else if ("ACTION_STOP".equals(intent.getAction())) {
      shutdown();
      return START_NOT_STICKY;
    } else if ("ACTION_REESTABLISH".equals(intent.getAction())) {
      Timber.i("onReestablish");
      if (isServiceBlocked()) {
        LocalVpnReestablishForegroundService.stop(getApplicationContext());
        vpnStateController.unregisterVpnReceivers();
        shutdown();
        return START_NOT_STICKY;
      }
      scheduleReestablish();
      shutdown();
      return START_NOT_STICKY;
    } else {
      // Unknown actions stop only this start request.
      Timber.e("Unknown action: %s", intent.getAction());
      stopSelf(startId);
      return START_NOT_STICKY;
    }
  }

  @Override
  public final void onTaskRemoved(Intent rootIntent) {
    Timber.d("onTaskRemoved");
    super.onTaskRemoved(rootIntent);
  }

  @Override
  public final void onTrimMemory(int level) {
    super.onTrimMemory(level);
    Timber.i("onTrimMemory level: %d", level);
  }

  @Override
  public final boolean onUnbind(Intent intent) {
    Timber.i("onUnbind: %s", intent);
    try {
      return super.onUnbind(intent);
    } catch (Exception e) {
      Timber.e(e);
      return false;
    }
  }

  /**
   * Supplied to computeWaitTime to decide, once the delay has passed, whether to wait the full
   * delay or only the idle delay.
   */
  public interface ReadyCheck {
    boolean isReady();
  }

  static {
    UNUSED_FLAG = 0;

    // Restart, retry and stop delays are 180,000 ms each, reestablish is 3,000 ms and idle is
    // 60,000 ms.
    restartDelayMillis = TimeUnit.MINUTES.toMillis(3);
    retryDelayMillis = TimeUnit.MINUTES.toMillis(3);
    reestablishDelayMillis = TimeUnit.SECONDS.toMillis(3);
    idleDelayMillis = TimeUnit.MINUTES.toMillis(1);
    stopDelayMillis = TimeUnit.MINUTES.toMillis(3);
  }
}
