/*
 * Provides one callback class that stands in for many single-method listener, task and
 * stream-source interfaces, so one object can be handed to databases, streams, gRPC fetches,
 * activity results and UI pickers. Each instance carries a target, a payload and a kind fixed at
 * construction. apply and run switch on kind, and the other methods ignore it. Each interface
 * method casts target and payload to the types its own operation expects, so an instance only
 * works when invoked through the method it was built for; a mismatch fails with
 * ClassCastException. The heavier paths are hub discovery by UDP broadcast in subscribe and the
 * blocking campaign fetch in apply, which restores the thread's interrupt flag after waiting.
 */
package app.dispatch;

import parentalcontrol.timelimit.AddressFormatter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.widget.p0_2;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.protobuf.n_2;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.BaseLiveTrackingClient;
import com.mapbox.common.location.LocationServiceImpl;
import com.dallenia.safepath.family.core.activity.child.ChildProfileMapActivity;
import com.dallenia.safepath.family.core.activity.parentalcontrol.TimePickerView;
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity;
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus;
import com.dallenia.safepath.family.core.data.repository.MatrixUtils;
import com.dallenia.safepath.family.core.helpers.parentalcontrol.VpnManager;
import com.dallenia.safepath.homebase.data.exception.MultipleHWException;
import com.dallenia.safepath.homebase.data.exception.NoHWFoundException;
import com.dallenia.safepath.homebase.data.exception.WrongHWException;

import transport.TransportRoute;

import reactive.DeferredValue;
import reactive.ResultEmitter;
import reactive.ResultSource;
import reactive.StreamEmitter;

import rxmaybe.MaybeStream;

import app.profile.DeviceLocationManager;
import app.profile.DrawDevicesConsumer;
import app.profile.LoadFailureHandler;

import collections.CollectionHelpersKt;

import scheduling.CallbackTask;
import scheduling.Uploader;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import eventstore.DatabaseHelper;

import flowables.StreamCreate;

import maybeops.FilterOp;
import maybeops.IsEmptyOp;
import maybeops.MapOp;
import maybeops.SingleFilterOp;
import maybeops.SwitchIfEmptyOp;

import fiam.CampaignApiClient;
import fiam.CampaignCache;
import fiam.ClickCallbacks;
import fiam.ErrorLogger;
import fiam.GrpcClient;
import fiam.InstallationResult;
import fiam.LimitFilter;
import fiam.LimitMapper;
import fiam.ListenerRegistry;
import fiam.MetricsLogger;
import fiam.ProviderInstallerWrapper;
import fiam.RateLimitState;
import fiam.RateLimiter;
import fiam.StreamManager;
import fiam.ValueReplacer;

import fiammodel.InAppMessage;
import fiammodel.MessageAction;
import fiammodel.RateLimit;

import grpccore.CallChannel;
import grpccore.ClientCallHandle;
import grpccore.DeadlineTime;
import grpccore.MethodSpec;

import lambdas.SharedLambdas;

import app.discovery.PongDiscoverer;
import app.map.AnnotationManager;
import app.dashboard2.ChildDashboardFragment;
import app.dashboard2.MapController;
import app.zensalor.click.CreateOrEditScheduledAlertFragment;
import alerts.ScheduledAlertViewModel;

import logs.AppLog;
import charsets.TextCharsets;
import singlecreate.SingleCreator;
import cursors.CursorFunctions;

import fiamproto.Campaign;
import fiamproto.CampaignList;
import fiamproto.ClientIdentity;
import fiamproto.FetchRequest;
import fiamproto.FetchResponse;
import fiamproto.FetchService;

import impressions.ImpressionState;

import singleops.ConstantSingle;
import singleops.DoOnErrorOp;
import singleops.OnErrorResumeOp;

import functionhelpers.FunctionHelpers;
import io.reactivex.rxjava3.functions.Function;
import functions.VoidAction;

import tasks.CompletionListener;
import tasks.TaskResult;

import security.SecurityProviderInstaller;
import clientinfo.ClientInfo;
import appcore.AppInstance;

import grpcstub.BlockingCalls;
import grpcstub.BlockingStub;
import protomarshal.ProtoMarshallers;
import guards.Guards;

import futures.AbstractResultFuture;
import futures.ResultFuture;

import disposables.ActionHandle;
import disposables.DisposableBag;
import observers.CallbackObserver;
import disposal.DisposalHelper;
import disposal.SequentialHandle;

import childprofile.map.DevicesErrorConsumer;
import childprofile.map.DevicesLoadedConsumer;

import maps.BoundsBuilder;

import fiamdisplay.InAppDisplay;
import displaycallbacks.MessageCallbacks;

import roomdb.BaseDatabase;

import tokens.TokenHandler;

import synchronization.TransactionGuard;

/**
 * Shared callback object: {@code kind} selects which operation the interface methods run,
 * {@code target} and {@code payload} hold the values captured for that operation.
 */
public final class TaskDispatcher
        implements p0_2.a_2, TransactionGuard.Work, DatabaseHelper.Operation,
        FirebaseInAppMessagingDisplay, VoidAction, Function, CompletionListener, Expected.Transformer,
        TimePickerView.TimePickerChangeListener, androidx.activity.result.b_2, ResultSource {
    /**
     * The object the chosen operation acts on, such as a discoverer, cache, manager or fragment.
     * Its runtime type must match the cast in whichever method is called, since nothing checks it
     * at construction.
     */
    public final Object target;
    /**
     * The second captured value for the operation, such as a client string, route, campaign,
     * trigger, activity or intent. It is cast the same unchecked way as target.
     */
    public final Object payload;
    /**
     * Kinds seen here: 3, 6 and 8 choose an apply branch and any other kind fetches campaigns. 13
     * and 14 chose an onReady branch (now in MapReadyDispatcher, with the dashboard fit), and 5 chooses a run
     * branch while other kinds store the campaign cache. The remaining methods ignore kind.
     */
    public final int kind;

    /**
     * Stores the three values as given, with no validation. A kind that matches no case in apply
     * or run falls to that method's default branch.
     */
    public TaskDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Broadcasts a ping and reports the address of the hardware that answered.
     */
    @Override
    public final void subscribe(ResultEmitter emitter) throws SocketException {
        // The discoverer does the waiting and reply checking through awaitPong, while this method
        // only sends packets and turns the outcome into one success or error on the emitter.
        PongDiscoverer discoverer = (PongDiscoverer) target;
        String client = (String) payload;
        // The same UTF-8 bytes are sent in every packet, first to the global broadcast address and
        // then to each interface's broadcast address.
        byte[] bytes = "ping".getBytes(TextCharsets.UTF_8);
        // One socket is used for every send and every awaitPong call, and it is closed once before
        // anything is emitted.
        DatagramSocket socket = new DatagramSocket();
        socket.setBroadcast(true);
        // With a 1000 ms timeout, any blocking receive on this socket gives up after one second
        // instead of hanging, which keeps each broadcast attempt bounded.
        socket.setSoTimeout(1000);
        // Filled by awaitPong across every attempt. A non-empty list makes the result an error
        // even when a hub address was also found.
        ArrayList<Exception> errors = new ArrayList<>();
        try {
            // A failure to send the global broadcast is only logged. Discovery still waits for a
            // reply and then tries the per-interface fallback.
            DatagramPacket packet = new DatagramPacket(bytes, bytes.length, InetAddress.getByName("255.255.255.255"),
                    4445);
            AppLog.INSTANCE.debug("Sending packet on 255.255.255.255");
            socket.send(packet);
        } catch (Exception e) {
            AppLog.INSTANCE.error(e);
        }
        // A null result is treated as no hub found for this broadcast, which triggers the
        // per-interface search below.
        String hub = discoverer.awaitPong(client, socket, "255.255.255.255", errors);
        if (hub == null) {
            // No answer to the global broadcast: try each interface's own broadcast address
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                // The loop ends as soon as any interface address yields a hub, or when the
                // interfaces run out.
                while (hub == null && networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    // Loopback interfaces are skipped because a broadcast on them cannot reach
                    // other hardware on the network.
                    if (networkInterface.isLoopback()) {
                        AppLog.INSTANCE.warn("doPingPong ignoring loopback");
                        continue;
                    }
                    if (!networkInterface.isUp()) {
                        AppLog.INSTANCE.warn("doPingPong interface down, ignoring " + networkInterface.getDisplayName());
                        continue;
                    }
                    for (InterfaceAddress address : networkInterface.getInterfaceAddresses()) {
                        // InetAddress.getBroadcast returns null for addresses with no broadcast,
                        // such as IPv6 addresses, so those are skipped instead of sent to.
                        InetAddress broadcast = address.getBroadcast();
                        if (broadcast == null) {
                            AppLog.INSTANCE.warn("doPingPong null broadcast addr for " + address);
                            continue;
                        }
                        DatagramPacket packet = new DatagramPacket(bytes, bytes.length, broadcast, 4445);
                        AppLog.INSTANCE.debug("Sending packet on " + broadcast);
                        // A send failure here is not caught per address. It jumps to the outer
                        // catch, so every remaining interface is abandoned.
                        socket.send(packet);
                        String broadcastAddress = broadcast.toString();
                        hub = discoverer.awaitPong(client, socket, broadcastAddress, errors);
                        if (hub != null) {
                            // This only leaves the address loop. The while condition then sees a
                            // non-null hub and stops scanning interfaces.
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while listing interfaces, sending or waiting ends the fallback. The
                // outcome then rests on whatever hub and errors exist so far.
                AppLog.INSTANCE.warnError(e);
            }
        }
        // The socket is closed on both the success and error paths, before the emitter is called.
        socket.close();
        // Success needs both a hub and no recorded errors. For example, a found hub plus one
        // WrongHWException in the list still emits that exception.
        if (hub != null && errors.isEmpty()) {
            ((SingleCreator.Emitter) emitter).onSuccess(hub);
        } else {
            // The error priority is MultipleHWException, then WrongHWException, then a new
            // NoHWFoundException. Within each type the first one recorded wins.
            ArrayList multipleErrors = new ArrayList<>();
            for (Object error : errors) {
                if (error instanceof MultipleHWException) {
                    multipleErrors.add(error);
                }
            }
            MultipleHWException multiple = (MultipleHWException) CollectionHelpersKt.firstOrNull(multipleErrors);
            ArrayList wrongErrors = new ArrayList<>();
            for (Object error : errors) {
                if (error instanceof WrongHWException) {
                    wrongErrors.add(error);
                }
            }
            WrongHWException wrong = (WrongHWException) CollectionHelpersKt.firstOrNull(wrongErrors);
            if (multiple != null) {
                ((SingleCreator.Emitter) emitter).onError(multiple);
            } else if (wrong != null) {
                ((SingleCreator.Emitter) emitter).onError(wrong);
            } else {
                // This is reached when no hub answered and no hardware-specific error was
                // recorded, including when the errors list is empty.
                NoHWFoundException notFound = new NoHWFoundException();
                ((SingleCreator.Emitter) emitter).onError(notFound);
            }
        }
    }

    /**
     * Any Throwable from a branch, including checked ones from the blocking fetch, is caught at
     * the end and rethrown unchecked, so the Function signature can stay free of throws clauses.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            // These flags are used only in the default fetch branch. interrupted becomes 1 once a
            // wait is interrupted, and savedInterrupted carries that value across the catch blocks
            // so the flag can be restored on every exit.
            int savedInterrupted = 1;
            int interrupted = 0;
            switch (kind) {
                case 3:
                    {
                        // Kind 3 receives the SQLiteDatabase as obj and answers whether any event
                        // exists for the route's context.
                        DatabaseHelper store = (DatabaseHelper) target;
                        TransportRoute route = (TransportRoute) payload;
                        SQLiteDatabase database = (SQLiteDatabase) obj;
                        Long contextId = store.findContextId(database, route);
                        // When no context id exists for the route, FALSE is returned without
                        // running a query. Otherwise LIMIT 1 means the cursor holds at most one
                        // row, and HAS_NEXT turns "a row exists" into the Boolean.
                        return contextId == null ? Boolean.FALSE
                                : (Boolean) DatabaseHelper.withCursor(store.getDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()}), CursorFunctions.HAS_NEXT);
                    }
                case 6:
                    {
                        // Kind 6 receives the current campaign list as obj and returns the write
                        // of a new list that also holds payload's campaign.
                        CampaignCache cache = (CampaignCache) target;
                        Campaign campaign = (Campaign) payload;
                        CampaignList current = (CampaignList) obj;
                        // The builder starts from the current list, so existing campaigns are kept
                        // and the new one is added alongside them.
                        n_2.a_2 builder = CampaignList.newBuilderFrom(current);
                        builder.n();
                        CampaignList.addCampaign((CampaignList) builder.b, campaign);
                        CampaignList updated = (CampaignList) builder.k();
                        // The write result is chained with a CallbackTask built from the cache,
                        // the updated list and kind 8.
                        return cache.storage.write(updated).andThenRun(new CallbackTask(cache, updated, 8));
                    }
                case 8:
                    {
                        // Kind 8 decides whether the impression state passes through or must first
                        // clear the rate limit.
                        StreamManager manager = (StreamManager) target;
                        String trigger = (String) payload;
                        ImpressionState impressions = (ImpressionState) obj;
                        MaybeStream stream;
                        // Rate limiting applies only when the impression state has no value and
                        // the trigger is exactly "ON_FOREGROUND". Every other combination passes
                        // impressions through unchanged.
                        if (!impressions.hasValue() && trigger.equals("ON_FOREGROUND")) {
                            RateLimiter rateLimiter = manager.rateLimiter;
                            RateLimit rateLimit = manager.rateLimit;
                            // The stored limits are used when present, and the default
                            // RateLimitState replaces an empty load, so the mapper always receives
                            // a state.
                            MaybeStream stored = rateLimiter.loadLimits();
                            MaybeStream fallback = MaybeStream.of(RateLimitState.defaultInstance());
                            SwitchIfEmptyOp withFallback = new SwitchIfEmptyOp<>(stored, fallback);
                            LimitMapper limitMapper = new LimitMapper(rateLimiter, rateLimit);
                            MapOp mapped = new MapOp<>(withFallback, limitMapper);
                            LimitFilter limitFilter = new LimitFilter(rateLimiter, rateLimit);
                            FilterOp filtered = new FilterOp<>(mapped, limitFilter);
                            // The mapped and filtered limit state becomes a single boolean telling
                            // whether the filter left nothing.
                            IsEmptyOp emptyCheck = new IsEmptyOp<>(filtered);
                            ErrorLogger errorLogger = ErrorLogger.INSTANCE;
                            // Load or filter errors are logged by ErrorLogger and then replaced by
                            // the constant single, so a failed check does not fail the stream.
                            DoOnErrorOp logged = new DoOnErrorOp<>(emptyCheck, errorLogger);
                            Objects.requireNonNull(Boolean.FALSE, "item is null");
                            ConstantSingle constant = new ConstantSingle<>();
                            FunctionHelpers.Constant toConstant = new FunctionHelpers.Constant<>(constant);
                            OnErrorResumeOp resumed = new OnErrorResumeOp<>(logged, toConstant);
                            SharedLambdas predicate = SharedLambdas.BOOLEAN_FILTER;
                            // The boolean only continues when BOOLEAN_FILTER accepts it. Otherwise
                            // the result completes empty and no impression state is emitted.
                            SingleFilterOp passing = new SingleFilterOp<>(resumed, predicate);
                            // A passing check is mapped back to the original impression state, so
                            // callers receive the same value type on both paths.
                            ValueReplacer replacer = new ValueReplacer(impressions, 0);
                            stream = new MapOp<>(passing, replacer);
                        } else {
                            stream = MaybeStream.of(impressions);
                        }
                        return stream;
                    }
                default:
                    {
                        // The default kind fetches eligible campaigns. payload is the locally
                        // known list and obj is the installation result supplying the id and auth
                        // token.
                        StreamManager manager = (StreamManager) target;
                        CampaignList campaigns = (CampaignList) payload;
                        InstallationResult installation = (InstallationResult) obj;
                        CampaignApiClient apiClient = manager.apiClient;
                        AddressFormatter.logDebug("Fetching campaigns from service.");
                        ProviderInstallerWrapper providerInstaller = apiClient.providerInstaller;
                        // A failure to install the security provider is printed and ignored, and
                        // the fetch goes ahead with the existing provider.
                        installProvider: {
                            Throwable installError;
                            try {
                                SecurityProviderInstaller.install(providerInstaller.context);
                                break installProvider;
                            } catch (GooglePlayServicesNotAvailableException e) {
                                installError = e;
                            } catch (GooglePlayServicesRepairableException e) {
                                installError = e;
                            }
                            installError.printStackTrace();
                        }
                        GrpcClient grpcClient = apiClient.grpcClient.get();
                        n_2.a_2 requestBuilder = FetchRequest.newBuilder();
                        AppInstance app = apiClient.app;
                        // The app instance is checked before its options are read, both here and
                        // again before reading the application id.
                        app.checkNotDeleted();
                        String projectNumber = app.options.senderId;
                        requestBuilder.n();
                        FetchRequest.setProjectNumber((FetchRequest) requestBuilder.b, projectNumber);
                        // The known campaigns are sent with the request along with the project
                        // number.
                        List<Campaign> knownCampaigns = campaigns.getCampaigns();
                        requestBuilder.n();
                        FetchRequest.addAllCampaigns((FetchRequest) requestBuilder.b, knownCampaigns);
                        n_2.a_2 clientInfoBuilder = ClientInfo.newBuilder();
                        // The client info carries the SDK level as a string (for example "34"),
                        // the default locale's toString (for example "en_US") and the default
                        // time-zone ID (for example "UTC").
                        String platformVersion = String.valueOf(Build.VERSION.SDK_INT);
                        clientInfoBuilder.n();
                        ClientInfo.setPlatformVersion((ClientInfo) clientInfoBuilder.b, platformVersion);
                        String languageCode = Locale.getDefault().toString();
                        clientInfoBuilder.n();
                        ClientInfo.setLanguageCode((ClientInfo) clientInfoBuilder.b, languageCode);
                        String id = TimeZone.getDefault().getID();
                        clientInfoBuilder.n();
                        ClientInfo.setTimeZone((ClientInfo) clientInfoBuilder.b, id);
                        String versionName;
                        try {
                            versionName = apiClient.context.getPackageManager().getPackageInfo(apiClient.context.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            AddressFormatter.logError(new StringBuilder("Error finding versionName : ").append(e.getMessage())
                                    .toString());
                            versionName = null;
                        }
                        // The app version is set only when a non-empty versionName was found. A
                        // lookup failure or an empty name leaves the field unset rather than
                        // sending an empty value.
                        if (!TextUtils.isEmpty(versionName)) {
                            clientInfoBuilder.n();
                            ClientInfo.setAppVersion((ClientInfo) clientInfoBuilder.b, versionName);
                        }
                        ClientInfo clientInfo = (ClientInfo) clientInfoBuilder.k();
                        requestBuilder.n();
                        FetchRequest.setClientInfo((FetchRequest) requestBuilder.b, clientInfo);
                        n_2.a_2 identityBuilder = ClientIdentity.newBuilder();
                        AppInstance identityApp = apiClient.app;
                        identityApp.checkNotDeleted();
                        String applicationId = identityApp.options.applicationId;
                        identityBuilder.n();
                        ClientIdentity.setAppId((ClientIdentity) identityBuilder.b, applicationId);
                        // The identity is built from the app id and the installation's id and auth
                        // token, and is attached to the request last.
                        String installationId = installation.getInstallationId();
                        identityBuilder.n();
                        ClientIdentity.setInstallationId((ClientIdentity) identityBuilder.b, installationId);
                        String authToken = installation.getAuthToken().getToken();
                        identityBuilder.n();
                        ClientIdentity.setAuthToken((ClientIdentity) identityBuilder.b, authToken);
                        ClientIdentity identity = (ClientIdentity) identityBuilder.k();
                        requestBuilder.n();
                        FetchRequest.setIdentity((FetchRequest) requestBuilder.b, identity);
                        FetchRequest request = (FetchRequest) requestBuilder.k();
                        BlockingStub stub = grpcClient.stub;
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        CallChannel channel = stub.channel;
                        io.grpc.b_2 callOptions = stub.callOptions;
                        Objects.requireNonNull(unit, "units");
                        // The 30000 ms deadline becomes 30,000,000,000 nanoseconds. It is copied
                        // into fresh call options, so the stub's own options are left unchanged.
                        DeadlineTime deadline = new DeadlineTime(unit.toNanos(30000L));
                        io.grpc.b_2.a_2 deadlineOptions = io.grpc.b_2.c(callOptions);
                        deadlineOptions.a = deadline;
                        io.grpc.b_2 timedOptions = new io.grpc.b_2(deadlineOptions);
                        Guards.checkNotNull(channel, "channel");
                        MethodSpec<FetchRequest, FetchResponse> fetchMethod = FetchService.fetchMethod;
                        // The method descriptor is built lazily with double-checked locking on
                        // FetchService.class. The second read inside the lock keeps two threads
                        // from both creating it.
                        if (fetchMethod == null) {
                            synchronized (FetchService.class) {
                                fetchMethod = FetchService.fetchMethod;
                                if (fetchMethod == null) {
                                    MethodSpec.Kind callKind = MethodSpec.Kind.UNARY;
                                    String fullName = MethodSpec.fullName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                            "FetchEligibleCampaigns");
                                    FetchRequest requestPrototype = FetchRequest.defaultInstance();
                                    ProtoMarshallers.Marshaller requestMarshaller = new ProtoMarshallers.Marshaller<>(requestPrototype);
                                    FetchResponse responsePrototype = FetchResponse.defaultInstance();
                                    ProtoMarshallers.Marshaller responseMarshaller = new ProtoMarshallers.Marshaller<>(responsePrototype);
                                    fetchMethod = new MethodSpec<>(callKind, fullName, requestMarshaller, responseMarshaller, true);
                                    FetchService.fetchMethod = fetchMethod;
                                }
                            }
                        }
                        // The blocking strategy and this thread-local executor go into the call
                        // options, so the call's callbacks run on this thread when the executor is
                        // drained below.
                        BlockingCalls.ThreadExecutor executor = new BlockingCalls.ThreadExecutor();
                        io.grpc.b_2.a_2 blockingOptions = io.grpc.b_2.c(timedOptions.f(BlockingCalls.STRATEGY_KEY, BlockingCalls.Strategy.BLOCKING));
                        blockingOptions.b = executor;
                        ClientCallHandle call = channel.newCall(fetchMethod, new io.grpc.b_2(blockingOptions));
                        // Blocking unary call: drain the executor until the future completes, remembering interrupts
                        Throwable failure;
                        failed: {
                            callFailed: {
                                Object result;
                                received: {
                                    try {
                                        ResultFuture future;
                                        Error error;
                                        RuntimeException runtimeError;
                                        try {
                                            future = BlockingCalls.futureUnaryCall(call, request);
                                        } catch (RuntimeException e) {
                                            runtimeError = e;
                                            savedInterrupted = interrupted;
                                            BlockingCalls.cancelThrow(call, runtimeError);
                                            throw null;
                                        } catch (Error e) {
                                            error = e;
                                            savedInterrupted = interrupted;
                                            BlockingCalls.cancelThrow(call, error);
                                            throw null;
                                        } catch (Throwable e) {
                                            failure = e;
                                            break callFailed;
                                        }
                                        while (true) {
                                            InterruptedException interruption;
                                            try {
                                                while (true) {
                                                    // Once the future is done, the executor is shut down
                                                    // and the result is read. Until then, each drain
                                                    // runs queued callbacks on this thread.
                                                    if (((AbstractResultFuture) future).isDone()) {
                                                        executor.shutdown();
                                                        result = BlockingCalls.getResult(future);
                                                        break received;
                                                    }
                                                    try {
                                                        executor.waitAndDrain();
                                                    } catch (InterruptedException e) {
                                                        // An interruption does not abandon the wait. The
                                                        // call is cancelled with the interruption as cause,
                                                        // the flag is recorded, and waiting continues until
                                                        // the future completes.
                                                        interruption = e;
                                                        break;
                                                    }
                                                }
                                            } catch (RuntimeException e) {
                                                runtimeError = e;
                                                savedInterrupted = interrupted;
                                                BlockingCalls.cancelThrow(call, runtimeError);
                                                throw null;
                                            } catch (Error e) {
                                                error = e;
                                                break;
                                            } catch (Throwable e) {
                                                failure = e;
                                                break callFailed;
                                            }
                                            try {
                                                call.cancel("Thread interrupted", interruption);
                                                interrupted = 1;
                                            } catch (RuntimeException e) {
                                                runtimeError = e;
                                                BlockingCalls.cancelThrow(call, runtimeError);
                                                throw null;
                                            } catch (Error e) {
                                                error = e;
                                                BlockingCalls.cancelThrow(call, error);
                                                throw null;
                                            }
                                        }
                                        savedInterrupted = interrupted;
                                        BlockingCalls.cancelThrow(call, error);
                                        throw null;
                                    } catch (Throwable e) {
                                        failure = e;
                                        interrupted = savedInterrupted;
                                        break failed;
                                    }
                                }
                                // The InterruptedException was absorbed while waiting, so the
                                // thread's interrupt flag is set again for code further up the
                                // call stack.
                                if (interrupted != 0) {
                                    Thread.currentThread().interrupt();
                                }
                                FetchResponse response = (FetchResponse) result;
                                long expiration = response.getExpiration();
                                long now = apiClient.clock.now();
                                // The server's expiry is kept only if it is at least one minute
                                // and at most three days ahead. For example, with now = 1,000,000
                                // ms, an expiry of 1,030,000 is under the 1,060,000 floor and gets
                                // replaced.
                                if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
                                    long latestExpiration = response.getExpiration();
                                    long latestNow = apiClient.clock.now();
                                    // The clock is read again for the upper bound, so the two
                                    // limits can come from slightly different instants.
                                    if (latestExpiration <= TimeUnit.DAYS.toMillis(3L) + latestNow) {
                                        return response;
                                    }
                                }
                                // Out-of-range expiry: replace it with one day from now
                                n_2.a_2 responseBuilder = (FetchResponse.Builder) response.toBuilder();
                                // The replacement is one day from a fresh clock reading, for
                                // example now + 86,400,000 ms.
                                long current = apiClient.clock.now();
                                long defaultExpiration = TimeUnit.DAYS.toMillis(1L) + current;
                                responseBuilder.n();
                                FetchResponse.setExpiration((FetchResponse) responseBuilder.b, defaultExpiration);
                                response = (FetchResponse) responseBuilder.k();
                                return response;
                            }
                        }
                        // On failure the interrupt flag is restored before the throwable
                        // propagates through the outer catch to rethrow.
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                        throw failure;
                    }
            }
        } catch (Throwable undeclaredThrowable) {
            throw rethrow(undeclaredThrowable);
        }
    }

    @Override
    public final void c(Object o) {
        // This handles an activity result. target is the VPN manager and payload is the activity
        // used to start it.
        VpnManager manager = (VpnManager) target;
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) payload;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
        // -1 is Activity.RESULT_OK
        if (result.a == -1) {
            // enable runs only when the status is not already ON. The status is persisted and the
            // VPN started on every accepted result, whatever the earlier status.
            if (manager.state.status != VpnStatus.ON) {
                manager.enable();
            }
            manager.persistStatus();
            manager.start(activity);
        }
    }

    @Override
    public final void onTimeChanged() {
        // Runs on each picker change and writes the picked time straight into the view model's
        // scheduled alert alarm, with no validation or debouncing.
        CreateOrEditScheduledAlertFragment fragment = (CreateOrEditScheduledAlertFragment) target;
        TimePickerView timePickerView = (TimePickerView) payload;
        ScheduledAlertViewModel viewModel = fragment.getViewModel();
        LocalTime localTime = timePickerView.getLocalTime();
        viewModel.scheduledAlert.getAlarm().setTime(localTime);
    }

    @Override
    public final void displayMessage(InAppMessage message, MessageCallbacks callbacks) {
        // Only one message is shown at a time. The message and its callbacks are stored together,
        // so the display can use both while the message is active.
        InAppDisplay display = (InAppDisplay) target;
        Activity activity = (Activity) payload;
        if (display.currentMessage == null) {
            display.currentMessage = message;
            display.currentCallbacks = callbacks;
            display.showActiveMessage(activity);
        } else {
            // A message that arrives while another is active is dropped, not queued, so it is not
            // shown later.
            Guards.logInfo("Active FIAM exists. Skipping trigger");
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                {
                    // Kind 5 handles a click on a message action. It records metrics, then
                    // notifies every registered click listener.
                    ClickCallbacks callbacks = (ClickCallbacks) target;
                    MessageAction action = (MessageAction) payload;
                    MetricsLogger metricsLogger = callbacks.metricsLogger;
                    InAppMessage message = callbacks.message;
                    // Test messages skip both the installation-id listener and the "fiam_action"
                    // event. Listeners are still notified for them.
                    if (!message.metadata.isTest) {
                        metricsLogger.installations.getId().addOnSuccessListener(metricsLogger.executor,
                                new com.mapbox.common.location.c_2(metricsLogger, message, 2));
                        metricsLogger.logEvent(message, "fiam_action", true);
                    }
                    ListenerRegistry registry = metricsLogger.listenerRegistry;
                    // Every click listener is notified with the message and the clicked action,
                    // each on an executor chosen per listener.
                    Iterator iterator = registry.clickListeners.values().iterator();
                    while (iterator.hasNext()) {
                        ListenerRegistry.ExecutorHolder holder = (ListenerRegistry.ClickEntry) iterator.next();
                        Executor executor = registry.defaultExecutor;
                        Executor ownExecutor = holder.executor;
                        // A listener's own executor takes precedence over the registry default, so
                        // listeners that registered one are called there.
                        if (ownExecutor != null) {
                            executor = ownExecutor;
                        }
                        executor.execute(new androidx.emoji2.text.f_2(holder, message, action, 3));
                    }
                    return;
                }
            default:
                {
                    // Any kind other than 5 replaces the cache's in-memory value with a stream of
                    // the given campaign list.
                    CampaignCache cache = (CampaignCache) target;
                    CampaignList campaigns = (CampaignList) payload;
                    cache.cached = MaybeStream.of(campaigns);
                    return;
                }
        }
    }

    @Override
    public final Object execute() {
        // Asks the uploader's event store about pending events for the captured route and returns
        // its answer unchanged.
        Uploader uploader = (Uploader) target;
        TransportRoute route = (TransportRoute) payload;
        return uploader.eventStore.hasPendingEventsFor(route);
    }

    @Override
    public final Object invoke(Object o) {
        // The captured service and string are forwarded together with the argument, which must be
        // a LifecycleMode or the cast fails.
        return LocationServiceImpl.a((LocationServiceImpl) target, (String) payload, (BaseLiveTrackingClient.LifecycleMode) o);
    }

    @Override
    public final void onComplete(TaskResult task) {
        // Forwards the finished task, together with the captured intent, to the token handler's
        // static callback.
        TokenHandler.onTokenTask((TokenHandler) target, (Intent) payload, task);
    }

    /**
     * Watches the given tables and emits a signal now and on every change until cancelled.
     */
    public final void emitTableChanges(StreamEmitter source) {
        // target holds the table names to watch and payload the database whose invalidation
        // tracker reports their changes.
        String[] tables = (String[]) target;
        BaseDatabase database = (BaseDatabase) payload;
        TableObserver observer = new TableObserver(tables, source);
        StreamCreate.BaseEmitter emitter = (StreamCreate.BaseEmitter) source;
        // The observer is registered only while the emitter is live. The cleanup built from the
        // database and observer then goes into the emitter's serial handle, so it is tied to the
        // emitter's disposal.
        if (!emitter.isCancelled()) {
            database.getInvalidationTracker().addObserver(observer);
            RoomCleanup cleanup = new RoomCleanup(database, observer, 0);
            ActionHandle handle = new ActionHandle(cleanup);
            SequentialHandle serial = emitter.serial;
            DisposalHelper.set(serial, handle);
        }
        // Cancellation is checked again because it may happen during registration. When still
        // live, one signal is emitted at once so subscribers run their first query without waiting
        // for a change.
        if (!emitter.isCancelled()) {
            emitter.onNext(Signals.NOTHING);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
        // Callers write throw rethrow(...) to satisfy the compiler, and the return value is never
        // produced.
        throw (T) thrown;
    }
}
