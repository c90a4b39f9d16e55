/*
 * Gathers many small callbacks into one class: each instance holds two captured objects and an
 * integer kind, and every interface method casts those objects to the types that method expects.
 * The methods with several branches (apply, dispatch, continueTask and both run variants that
 * switch) choose a branch by kind, so the kind given to the constructor must match the method the
 * caller will invoke and the runtime types of primary and secondary; a mismatch shows up only as a
 * ClassCastException when the callback fires. The branches load stored events with their metadata,
 * prune stored impressions, fetch and decode in-app campaigns, bump rate-limit counters, size and
 * bind device alert badges, and notify click and dismiss listeners. An instance has no mutable
 * state of its own; every write lands on a captured object.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.inappmessaging.model.MessageType;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.QueryFeaturesCallback;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.dallenia.maps.mapbox.MapboxMap;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.workers.DownloadVoiceMessageWorker;
import com.dallenia.safepath.family.core.workers.DownloadVoiceMessageWorker.DownloadResponseHandler;
import com.dallenia.safepath.family.core.workers.DownloadVoiceMessageWorker.DownloadErrorHandler;

import app.common2.AlertBadgeBinder;
import app.common2.AlertBadgeBinder.AlertType;
import app.delta.UtilHelpers;
import app.dispatch.ActionDispatcher;
import app.dispatch2.DispatchRunnable;
import app.map.DeviceMarker;
import app.map.MapDevice;
import app.map2.MapController.SafeZoneIdCallback;
import app.rx.DeferredSource.SingleObserver;
import app.rx.ProvidedValue;
import api.VoiceMessagesApi;
import campaigns.BannerContent;
import campaigns.CardContent;
import campaigns.DisplayEvents;
import campaigns.ImageOnlyContent;
import campaigns.MessageContent;
import campaigns.ModalContent;
import campaigns.TrackerConsumer;
import checks.Require;
import cloudmsg.IntentStarter;
import cloudmsg.RequestDeduplicator;
import components.ComponentRegistry;
import cursors.TabConfigStrategy;
import dialogs.LocationSettingsController;
import dialogs.LocationSettingsController.SettingsDeniedCallback;
import executors.SharedExecutors;
import functional.Action;
import functional.Mapper;
import functions.Callbacks;
import grpc.FetchState;
import grpc.TransportRequest;
import grpc.TransportResponse;
import http.ResponseBody;
import inapp.CacheConsumer;
import inapp.CampaignCache;
import inapp.CampaignFetcher;
import inapp.ClickSuccessListener;
import inapp.DismissSuccessListener;
import inapp.DisplayCallbacksHandler;
import inapp.ExperimentHelper;
import inapp.FetchConsumer;
import inapp.FetchLogger;
import inapp.FetchTracker;
import inapp.ImpressionStore;
import inapp.LimitCounter;
import inapp.LimitTable;
import inapp.ListenerHolder;
import inapp.ListenerRegistry;
import inapp.MetricsReporter;
import inapp.RateLimitClient;
import mappers.CursorMappers;
import markers.AlertBadgeView;
import maybe.Maybe;
import maybeops.EmptyMaybe;
import maybeops.FallbackMaybe;
import maybeops.FilteredMaybe;
import maybeops.FlatMappedMaybe;
import maybeops.PeekMaybe;
import messages.BannerMessage;
import messages.CardMessage;
import messages.GenericMessage;
import messages.ImageData;
import messages.ImageOnlyMessage;
import messages.InAppMessage;
import messages.MessageAction;
import messages.ModalMessage;
import messages.ProtoDecoder;
import messages.RateLimit;
import messages.Text;
import messages.TriggeredMessage;
import metadata.CampaignMetadata;
import metrics.DropRecord;
import network.ApiResponse;
import observers.CallbackObserver;
import parentalcontrol.timelimit.AddressFormatter;
import payloads.CampaignEntry;
import priority.Priority;
import schedulers.Schedulers;
import scheduling.WorkScheduler;
import single.OnSubscribe;
import single.ResultEmitter;
import single.SingleSource;
import storage.DatabaseHelper;
import storage.EventRecord;
import storage.PersistedEventRecord;
import sync.SyncGuard;
import tasks.PendingTask;
import tasks.TaskContinuation;
import tracking.LiveTrackingRetryTask;
import transport.EventContext;
import transport.LoggedEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Shared callback holding two captured values; {@link #kind} selects which behaviour runs.
 */
public final class TaskDispatcher implements SyncGuard.GuardedTask, DatabaseHelper.Transform, SingleObserver, Action, Mapper, TaskContinuation, QueryFeaturesCallback, ActivityResultCallback, AlertBadgeView.LayoutCallback, OnSubscribe {
    /**
     * Chooses the branch in apply, dispatch, continueTask and run(); downloadVoiceMessage,
     * layoutAlerts, onActivityResult, onSuccess and run(Expected) ignore it.
     */
    public final int kind;
    /**
     * First captured object; its type depends on the method and kind, for example a DatabaseHelper
     * for apply kind 3 or an UploadCoordinator for every dispatch branch.
     */
    public final Object primary;
    /**
     * Second captured object; onActivityResult is the one place that tests it for null before use.
     */
    public final Object secondary;

    /**
     * The argument order (primary, secondary, kind) differs from the field order, and nothing is
     * checked here, so a wrong pairing of kind and object types surfaces only when a method runs.
     */
    public TaskDispatcher(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Starts one download of the voice message at the captured url through the worker's API,
     * sending the worker's default headers. Subscription and observation both run on the IO
     * scheduler, so the response and error handlers run off the main thread. The emitter is not
     * completed here: the success path hands worker, emitter and url to DownloadResponseHandler,
     * and the error path hands the emitter to DownloadErrorHandler.
     */
    @Override
    public final void downloadVoiceMessage(ResultEmitter emitter) {
        String url = (String) this.primary;
        DownloadVoiceMessageWorker worker = (DownloadVoiceMessageWorker) this.secondary;
        VoiceMessagesApi voiceMessagesApi = worker.voiceMessagesApi;
        SingleSource<ApiResponse<ResponseBody>> request = voiceMessagesApi.download(url, DownloadVoiceMessageWorker.defaultHeaders);
        WorkScheduler scheduler = Schedulers.io;
        request.subscribeOn(scheduler).observeOn(scheduler).subscribe(new CallbackObserver<>(new DownloadResponseHandler<>(worker, emitter, url), new DownloadErrorHandler<>(emitter)));
    }

    /**
     * Shared body for the mapping interfaces; kind decides what obj must be (a database, a stored
     * impression request, a campaign entry or a limit counter) and what is returned.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Loads at most one batch of events, starting with the context's own priority.
            // Example: batch size 10 and 7 events at that priority leave 3 slots, which the next
            // priority in Priority.values() order may fill; once the list reaches 10 the loop
            // breaks before querying further priorities.
            case 3: {
                DatabaseHelper databaseHelper = (DatabaseHelper) this.primary;
                EventContext eventContext = (EventContext) this.secondary;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                List<EventRecord> events = databaseHelper.loadEvents(database, eventContext, databaseHelper.config.getLoadBatchSize());
                // Fill the remaining batch with events of the other priorities.
                for (Priority priority : Priority.values()) {
                    if (priority != eventContext.getPriority()) {
                        // Recomputed on every pass because the previous addAll may have grown the
                        // list.
                        int remaining = databaseHelper.config.getLoadBatchSize() - events.size();
                        if (remaining <= 0) {
                            break;
                        }
                        events.addAll(databaseHelper.loadEvents(database, eventContext.withPriority(priority), remaining));
                    }
                }
                // Filled by TabConfigStrategy from the metadata cursor and read back below as
                // event id to a set of Metadata entries.
                HashMap hashMap = new HashMap();
                // Builds a SQL selection such as event_id IN (4,7,9): a comma goes after every id
                // except the last.
                StringBuilder sb = new StringBuilder();
                sb.append("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    sb.append(events.get(i).getId());
                    if (i < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // Only the event_id, name and value columns are read; each row is handed to
                // TabConfigStrategy together with the map.
                DatabaseHelper.readCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new TabConfigStrategy(hashMap, 6));
                // ListIterator.set replaces records in place, so the list keeps its order and
                // size; records with no metadata rows stay as they were.
                ListIterator<EventRecord> listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    EventRecord record = listIterator.next();
                    if (hashMap.containsKey(record.getId())) {
                        LoggedEvent.Builder builder = record.getEvent().toBuilder();
                        for (DatabaseHelper.Metadata metadata : (Set<DatabaseHelper.Metadata>) hashMap.get(record.getId())) {
                            builder.addMetadata(metadata.key, metadata.value);
                        }
                        // The replacement keeps the original id and context and carries an event
                        // rebuilt with every metadata key and value added.
                        listIterator.set(new PersistedEventRecord(record.getId(), record.getContext(), builder.build()));
                    }
                }
                return events;
            }
            // Drops every stored impression whose id is in the captured set and persists what is
            // left. Example: stored entries with ids a, b and c and a set holding b write back a
            // request with a and c. The returned value is the storage write with an
            // ActionDispatcher step chained after it, so that step runs only once the write has
            // finished.
            case 9: {
                ImpressionStore impressionStore = (ImpressionStore) this.primary;
                HashSet hashSet = (HashSet) this.secondary;
                TransportRequest transportRequest = (TransportRequest) obj;
                TransportRequest emptyImpressions = ImpressionStore.EMPTY_IMPRESSIONS;
                Objects.requireNonNull(impressionStore);
                AddressFormatter.debug("Existing impressions: " + transportRequest.toString());
                GeneratedMessageLite.Builder builder = TransportRequest.newBuilder();
                // Entries are copied in their original order; duplicates among the kept entries
                // are kept.
                Iterator it = transportRequest.getEntriesList().iterator();
                while (it.hasNext()) {
                    TransportResponse transportResponse = (TransportResponse) it.next();
                    if (!hashSet.contains(transportResponse.getId())) {
                        // Protobuf lite builders must call copyOnWrite before touching
                        // builder.instance, so that a message already built from this builder is
                        // not changed.
                        builder.copyOnWrite();
                        TransportRequest.addEntry((TransportRequest) builder.instance, transportResponse);
                    }
                }
                TransportRequest clearedRequest = (TransportRequest) builder.build();
                AddressFormatter.debug("New cleared impression list: " + clearedRequest.toString());
                return impressionStore.storageClient.write(clearedRequest).thenRun(new ActionDispatcher(impressionStore, clearedRequest, 7));
            }
            // Chooses between a local empty response and a chained fetch, returning the Maybe
            // without subscribing to it.
            case 10: {
                CampaignFetcher fetcher = (CampaignFetcher) this.primary;
                Maybe cachedResponse = (Maybe) this.secondary;
                TransportRequest impressions = (TransportRequest) obj;
                Maybe result;
                // With automatic data collection off, the service is never contacted and the
                // caller gets the empty campaign response.
                if (!fetcher.dataCollectionHelper.isAutomaticDataCollectionEnabled()) {
                    AddressFormatter.info("Automatic data collection is disabled, not attempting campaign fetch from service.");
                    result = Maybe.just(CampaignFetcher.emptyResponse());
                } else {
                    CursorMappers campaignFilter = CursorMappers.campaignFilter;
                    Objects.requireNonNull(cachedResponse);
                    // The cached response is wrapped in a filter by campaignFilter and then
                    // flat-mapped through an ActionDispatcher built from the fetcher and the
                    // current impressions; a fallback to the empty response wraps that.
                    FilteredMaybe filtered = new FilteredMaybe<>(cachedResponse, campaignFilter);
                    ActionDispatcher fetchFromService = new ActionDispatcher(fetcher, impressions, 10);
                    FlatMappedMaybe fetched = new FlatMappedMaybe<>(filtered, fetchFromService);
                    Maybe emptyResponse = Maybe.just(CampaignFetcher.emptyResponse());
                    FallbackMaybe withFallback = new FallbackMaybe<>(fetched, emptyResponse);
                    FetchLogger onFetched = FetchLogger.onFetched;
                    Callbacks.NoOpConsumer noOp = Callbacks.NO_OP;
                    // Each PeekMaybe wraps the one before, so the fetch logger, FetchConsumer,
                    // CacheConsumer and TrackerConsumer are layered in that order over the
                    // fallback result; all of them pass the no-op as their third argument.
                    PeekMaybe logged = new PeekMaybe<>(withFallback, onFetched, noOp);
                    FetchConsumer fetchConsumer = new FetchConsumer(fetcher, 1);
                    PeekMaybe afterFetch = new PeekMaybe<>(logged, fetchConsumer, noOp);
                    CampaignCache campaignCache = fetcher.campaignCache;
                    Objects.requireNonNull(campaignCache);
                    CacheConsumer cacheConsumer = new CacheConsumer(campaignCache, 2);
                    PeekMaybe cached = new PeekMaybe<>(afterFetch, cacheConsumer, noOp);
                    FetchTracker fetchTracker = fetcher.fetchTracker;
                    Objects.requireNonNull(fetchTracker);
                    TrackerConsumer trackerConsumer = new TrackerConsumer(fetchTracker, 2);
                    PeekMaybe tracked = new PeekMaybe<>(cached, trackerConsumer, noOp);
                    FetchLogger onFetchError = FetchLogger.onFetchError;
                    // The last stage passes the no-op as its second argument and the fetch-error
                    // logger as its third, and resumeOnError swaps any error for the empty Maybe
                    // so callers see no item instead of a failure.
                    result = new PeekMaybe<>(tracked, noOp, onFetchError).resumeOnError(EmptyMaybe.INSTANCE);
                }
                return result;
            }
            // Decodes one campaign entry into a TriggeredMessage paired with the captured trigger
            // string. The campaign id and name come from the vanilla or the experimental payload;
            // any other payload case yields an empty Maybe before any content is read.
            case 11: {
                CampaignFetcher fetcher = (CampaignFetcher) this.primary;
                String str = (String) this.secondary;
                CampaignEntry campaignEntry = (CampaignEntry) obj;
                Objects.requireNonNull(fetcher);
                String campaignId;
                String campaignName;
                if (campaignEntry.getPayloadCase().equals(CampaignEntry.PayloadCase.VANILLA_PAYLOAD)) {
                    campaignId = campaignEntry.getVanillaPayload().getCampaignId();
                    campaignName = campaignEntry.getVanillaPayload().getCampaignName();
                } else if (!campaignEntry.getPayloadCase().equals(CampaignEntry.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
                    return EmptyMaybe.INSTANCE;
                } else {
                    campaignId = campaignEntry.getExperimentalPayload().getCampaignId();
                    campaignName = campaignEntry.getExperimentalPayload().getCampaignName();
                    // The experiment is marked active before the content is decoded, so this
                    // happens even when decoding later throws or the message type is unsupported;
                    // test campaigns skip it.
                    if (!campaignEntry.isTestCampaign()) {
                        ExperimentHelper experimentHelper = fetcher.experimentHelper;
                        campaignEntry.getExperimentalPayload().getExperiment();
                        Objects.requireNonNull(experimentHelper);
                        experimentHelper.setExperimentActive(campaignEntry.getExperimentalPayload().getExperiment());
                    }
                }
                MessageContent content = campaignEntry.getContent();
                boolean isTestCampaign = campaignEntry.isTestCampaign();
                Map<String, String> dataMap = campaignEntry.getDataMap();
                Require.notNull(content, "FirebaseInAppMessaging content cannot be null.");
                Require.notNull(campaignId, "FirebaseInAppMessaging campaign id cannot be null.");
                Require.notNull(campaignName, "FirebaseInAppMessaging campaign name cannot be null.");
                AddressFormatter.debug("Decoding message: " + content.toString());
                // One metadata object is shared by whichever message type is built below.
                CampaignMetadata campaignMetadata = new CampaignMetadata(campaignId, campaignName, isTestCampaign);
                InAppMessage message;
                // Each supported type checks its required fields and throws
                // IllegalArgumentException on the first one missing. Empty strings from the proto
                // are first turned into null, so an empty hex color fails the same way an absent
                // one does.
                switch (content.getMessageCase()) {
                    case BANNER: {
                        BannerContent banner = content.getBanner();
                        // Example: an empty background color becomes null here, passes through
                        // unchanged and then fails the background color check further down.
                        String backgroundColor = !TextUtils.isEmpty(banner.getBackgroundHexColor()) ? banner.getBackgroundHexColor() : null;
                        ImageData imageData;
                        if (!TextUtils.isEmpty(banner.getImageUrl())) {
                            String imageUrl = banner.getImageUrl();
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = null;
                            }
                            if (TextUtils.isEmpty(imageUrl)) {
                                throw new IllegalArgumentException("ImageData model must have an imageUrl");
                            }
                            imageData = new ImageData(imageUrl);
                        } else {
                            imageData = null;
                        }
                        // Banner and image-only actions are built from the action alone, while
                        // modal and card actions are decoded together with their button.
                        MessageAction action = banner.hasAction() ? ProtoDecoder.actionBuilder(banner.getAction()).build() : null;
                        Text body = banner.hasBody() ? ProtoDecoder.decodeText(banner.getBody()) : null;
                        Text title = banner.hasTitle() ? ProtoDecoder.decodeText(banner.getTitle()) : null;
                        if (title == null) {
                            throw new IllegalArgumentException("Banner model must have a title");
                        }
                        if (TextUtils.isEmpty(backgroundColor)) {
                            throw new IllegalArgumentException("Banner model must have a background color");
                        }
                        message = new BannerMessage(campaignMetadata, title, body, imageData, action, backgroundColor, dataMap, null);
                        break;
                    }
                    case IMAGE_ONLY: {
                        ImageOnlyContent imageOnly = content.getImageOnly();
                        ImageData imageData;
                        if (!TextUtils.isEmpty(imageOnly.getImageUrl())) {
                            String imageUrl = imageOnly.getImageUrl();
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = null;
                            }
                            if (TextUtils.isEmpty(imageUrl)) {
                                throw new IllegalArgumentException("ImageData model must have an imageUrl");
                            }
                            imageData = new ImageData(imageUrl);
                        } else {
                            imageData = null;
                        }
                        MessageAction action = imageOnly.hasAction() ? ProtoDecoder.actionBuilder(imageOnly.getAction()).build() : null;
                        if (imageData == null) {
                            throw new IllegalArgumentException("ImageOnly model must have image data");
                        }
                        message = new ImageOnlyMessage(campaignMetadata, imageData, action, dataMap, null);
                        break;
                    }
                    case MODAL: {
                        ModalContent modal = content.getModal();
                        String backgroundColor = !TextUtils.isEmpty(modal.getBackgroundHexColor()) ? modal.getBackgroundHexColor() : null;
                        ImageData imageData;
                        if (!TextUtils.isEmpty(modal.getImageUrl())) {
                            String imageUrl = modal.getImageUrl();
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = null;
                            }
                            if (TextUtils.isEmpty(imageUrl)) {
                                throw new IllegalArgumentException("ImageData model must have an imageUrl");
                            }
                            imageData = new ImageData(imageUrl);
                        } else {
                            imageData = null;
                        }
                        MessageAction action = modal.hasAction() ? ProtoDecoder.decodeAction(modal.getAction(), modal.getActionButton()) : null;
                        Text body = modal.hasBody() ? ProtoDecoder.decodeText(modal.getBody()) : null;
                        Text title = modal.hasTitle() ? ProtoDecoder.decodeText(modal.getTitle()) : null;
                        if (title == null) {
                            throw new IllegalArgumentException("Modal model must have a title");
                        }
                        // A modal may have no action, but an action that is present must carry a
                        // button.
                        if (action != null && action.button == null) {
                            throw new IllegalArgumentException("Modal model action must be null or have a button");
                        }
                        if (TextUtils.isEmpty(backgroundColor)) {
                            throw new IllegalArgumentException("Modal model must have a background color");
                        }
                        message = new ModalMessage(campaignMetadata, title, body, imageData, action, backgroundColor, dataMap, null);
                        break;
                    }
                    case CARD: {
                        CardContent card = content.getCard();
                        Text title = card.hasTitle() ? ProtoDecoder.decodeText(card.getTitle()) : null;
                        Text body = card.hasBody() ? ProtoDecoder.decodeText(card.getBody()) : null;
                        String backgroundColor = !TextUtils.isEmpty(card.getBackgroundHexColor()) ? card.getBackgroundHexColor() : null;
                        // A card action is decoded when either the action or its button is
                        // present, so a lone button still produces an action to check.
                        MessageAction primaryAction = (card.hasPrimaryAction() || card.hasPrimaryActionButton()) ? ProtoDecoder.decodeAction(card.getPrimaryAction(), card.getPrimaryActionButton()) : null;
                        MessageAction secondaryAction = (card.hasSecondaryAction() || card.hasSecondaryActionButton()) ? ProtoDecoder.decodeAction(card.getSecondaryAction(), card.getSecondaryActionButton()) : null;
                        ImageData primaryImage;
                        if (!TextUtils.isEmpty(card.getPrimaryImageUrl())) {
                            String imageUrl = card.getPrimaryImageUrl();
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = null;
                            }
                            if (TextUtils.isEmpty(imageUrl)) {
                                throw new IllegalArgumentException("ImageData model must have an imageUrl");
                            }
                            primaryImage = new ImageData(imageUrl);
                        } else {
                            primaryImage = null;
                        }
                        ImageData secondaryImage;
                        if (!TextUtils.isEmpty(card.getSecondaryImageUrl())) {
                            String imageUrl = card.getSecondaryImageUrl();
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = null;
                            }
                            if (TextUtils.isEmpty(imageUrl)) {
                                throw new IllegalArgumentException("ImageData model must have an imageUrl");
                            }
                            secondaryImage = new ImageData(imageUrl);
                        } else {
                            secondaryImage = null;
                        }
                        // The card checks run in this order: primary action, its button, secondary
                        // action button, title, images, background color; only the first failure
                        // is reported.
                        if (primaryAction == null) {
                            throw new IllegalArgumentException("Card model must have a primary action");
                        }
                        if (primaryAction.button == null) {
                            throw new IllegalArgumentException("Card model must have a primary action button");
                        }
                        if (secondaryAction != null && secondaryAction.button == null) {
                            throw new IllegalArgumentException("Card model secondary action must be null or have a button");
                        }
                        if (title == null) {
                            throw new IllegalArgumentException("Card model must have a title");
                        }
                        // Either image alone is enough; the card fails only when both URLs are
                        // empty.
                        if (primaryImage == null && secondaryImage == null) {
                            throw new IllegalArgumentException("Card model must have at least one image");
                        }
                        if (TextUtils.isEmpty(backgroundColor)) {
                            throw new IllegalArgumentException("Card model must have a background color");
                        }
                        message = new CardMessage(campaignMetadata, title, body, primaryImage, secondaryImage, backgroundColor, primaryAction, secondaryAction, dataMap, null);
                        break;
                    }
                    // Every other message case becomes a generic message of type UNSUPPORTED,
                    // which the return below turns into an empty Maybe rather than an error.
                    default:
                        message = new GenericMessage(new CampaignMetadata(campaignId, campaignName, isTestCampaign), MessageType.UNSUPPORTED, dataMap);
                        break;
                }
                return message.messageType.equals(MessageType.UNSUPPORTED) ? EmptyMaybe.INSTANCE : Maybe.just(new TriggeredMessage(message, str));
            }
            // Records one more hit for the captured rate limit. The incoming counter has its reset
            // time cleared and its count raised by one, and the result is stored under the limiter
            // key in a copy of the captured table. Example: a counter at 4 is stored as 5 with no
            // reset time. The input counter and table stay unchanged; a new table is returned.
            default: {
                LimitTable limitTable = (LimitTable) this.primary;
                RateLimit rateLimit = (RateLimit) this.secondary;
                LimitCounter counter = (LimitCounter) obj;
                LimitTable emptyLimits = RateLimitClient.EMPTY_LIMITS;
                GeneratedMessageLite.Builder counterBuilder = LimitCounter.newBuilder(counter);
                counterBuilder.copyOnWrite();
                LimitCounter.clearResetTime((LimitCounter) counterBuilder.instance);
                long next = counter.getCount() + 1;
                counterBuilder.copyOnWrite();
                LimitCounter.setCount((LimitCounter) counterBuilder.instance, next);
                LimitCounter updatedCounter = (LimitCounter) counterBuilder.build();
                GeneratedMessageLite.Builder tableBuilder = LimitTable.newBuilder(limitTable);
                String limiterKey = rateLimit.getLimiterKey();
                // A null limiter key throws here, before anything is put into the map.
                Objects.requireNonNull(limiterKey);
                tableBuilder.copyOnWrite();
                ((MapFieldLite) LimitTable.getMutableLimitsMap((LimitTable) tableBuilder.instance)).put(limiterKey, updatedCounter);
                return (LimitTable) tableBuilder.build();
            }
        }
    }

    /**
     * Works out which alerts the marker's device shows, sizes the four badge views and binds them,
     * then measures and lays out the captured view. The list holds alert priorities in the order
     * they are added below.
     */
    public final void layoutAlerts() {
        DeviceMarker deviceMarker = (DeviceMarker) this.primary;
        View view = (View) this.secondary;
        AlertBadgeView badgeView = deviceMarker.alertBadges;
        ArrayList arrayList = new ArrayList(Collections.emptyList());
        // These type lookups have no effect on the alerts below.
        Device device = ((MapDevice) deviceMarker.item).device;
        if (device.getType() != DeviceType.SmartPhone && device.getType() != DeviceType.Tracker) {
            device.getType();
            DeviceType wearable = DeviceType.Wearable;
        }
        Device sameDevice = ((MapDevice) deviceMarker.item).device;
        if (sameDevice.getType() != DeviceType.SmartPhone && sameDevice.getType() != DeviceType.Tracker) {
            sameDevice.getType();
            DeviceType wearable = DeviceType.Wearable;
        }
        if (((MapDevice) deviceMarker.item).locationPermissionMissing) {
            arrayList.add(Integer.valueOf(AlertType.LOCATION_PERMISSION_ALERT.getPriority()));
        }
        MapDevice permissionDevice = (MapDevice) deviceMarker.item;
        // The permissions alert is added only for a device whose user is an adult.
        if (permissionDevice.permissionsMissing && permissionDevice.user.isAdult()) {
            arrayList.add(Integer.valueOf(AlertType.PERMISSIONS_ALERT.getPriority()));
        }
        MapDevice mapDevice = (MapDevice) deviceMarker.item;
        // The no-location alert needs location missing, sharing on and the device online, and is
        // suppressed while the device is not responding or when the location-permission alert is
        // already in the list. Example: an online, sharing, responding device with no location and
        // its permission granted gets it; the same device with its permission missing does not.
        if ((mapDevice.locationMissing && mapDevice.locationSharingOn && mapDevice.isOnline) && !deviceMarker.isNotResponding() && !arrayList.contains(Integer.valueOf(AlertType.LOCATION_PERMISSION_ALERT.getPriority()))) {
            arrayList.add(Integer.valueOf(AlertType.NO_LOCATION_ALERT.getPriority()));
        }
        // The not-responding alert does not depend on any MapDevice flag; it comes from the
        // marker's own check.
        if (deviceMarker.isNotResponding()) {
            arrayList.add(Integer.valueOf(AlertType.NOT_RESPONDING_ALERT.getPriority()));
        }
        MapDevice mapDevice2 = (MapDevice) deviceMarker.item;
        // Low battery is shown only when the user has the battery alert turned on.
        if (mapDevice2.batteryLow && mapDevice2.batteryAlertEnabled) {
            arrayList.add(Integer.valueOf(AlertType.LOW_BATTERY_ALERT.getPriority()));
        }
        List asList = Arrays.asList(new ImageView[]{(ImageView) badgeView.binding.firstBadge, (ImageView) badgeView.binding.secondBadge, (ImageView) badgeView.binding.thirdBadge, (ImageView) badgeView.binding.fourthBadge});
        // Integer division: an avatar 100 px wide gives badges 33 px square. The avatar must
        // already have been measured, since an unmeasured view reports a width of 0.
        int measuredWidth = ((CircularImageView) badgeView.binding.avatar).getMeasuredWidth() / 3;
        Iterator it = asList.iterator();
        while (it.hasNext()) {
            ImageView imageView = (ImageView) it.next();
            // The cast to ConstraintLayout.LayoutParams requires each badge to sit in a
            // ConstraintLayout. The sizes are set before binding and measuring, so the measure
            // below uses them.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            ((ConstraintLayout.LayoutParams) marginLayoutParams).width = measuredWidth;
            ((ConstraintLayout.LayoutParams) marginLayoutParams).height = measuredWidth;
        }
        // The binder gets all four views and the collected priorities; the list can be empty.
        new AlertBadgeBinder(asList, arrayList).bind();
        int measureSpec = deviceMarker.measureSpec;
        // The same spec is used for width and height, and the view is then placed at its own
        // origin with its measured size.
        view.measure(measureSpec, measureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Passes the activity result to the controller, then tells the optional callback, so the
     * callback runs only after the result has been handled; a null callback is skipped.
     */
    @Override
    public final void onActivityResult(Object obj) {
        LocationSettingsController controller = (LocationSettingsController) this.primary;
        SettingsDeniedCallback callback = (SettingsDeniedCallback) this.secondary;
        ActivityResult result = (ActivityResult) obj;
        // The controller and the result must be non-null; the parameter check fails before
        // anything is handled.
        UtilHelpers.checkParameterNotNull(controller, "this$0");
        UtilHelpers.checkParameterNotNull(result, "result");
        controller.handleSettingsResult(result);
        if (callback != null) {
            callback.onResultHandled();
        }
    }

    /**
     * Forwards one value to both observers, primary first; if the first throws, the second is
     * never called.
     */
    @Override
    public final void onSuccess(ProvidedValue value) {
        SingleObserver singleObserver = (SingleObserver) this.primary;
        SingleObserver singleObserver2 = (SingleObserver) this.secondary;
        CursorMappers defaultMapper = ComponentRegistry.defaultMapper;
        singleObserver.onSuccess(value);
        singleObserver2.onSuccess(value);
    }

    /**
     * Work run against the coordinator's stores: kind 0 returns the pending events for the
     * captured context, kind 1 marks the captured events as sent and returns null, and any other
     * kind records drop counts and returns null.
     */
    @Override
    public final Object dispatch() {
        switch (this.kind) {
            case 0: {
                UploadCoordinator coordinator = (UploadCoordinator) this.primary;
                EventContext eventContext = (EventContext) this.secondary;
                return coordinator.eventStore.queryPending(eventContext);
            }
            case 1:
                ((UploadCoordinator) this.primary).eventStore.markSent((Iterable) this.secondary);
                return null;
            default: {
                UploadCoordinator coordinator = (UploadCoordinator) this.primary;
                // Maps a String key to an Integer count. Example: an entry for key "x" with count
                // 3 becomes one recordDropped call with 3, the invalid-payload reason and "x"; an
                // empty map records nothing.
                Map droppedCounts = (Map) this.secondary;
                Objects.requireNonNull(coordinator);
                for (Map.Entry entry : (Set<Map.Entry>) droppedCounts.entrySet()) {
                    coordinator.metricsStore.recordDropped(((Integer) entry.getValue()).intValue(), DropRecord.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    /**
     * Continuation logic: kind 14 may start a second dispatch of the intent, and any other kind
     * clears a pending-request entry.
     */
    @Override
    public final Object continueTask(PendingTask task) {
        switch (this.kind) {
            case 14: {
                Context context = (Context) this.primary;
                Intent intent = (Intent) this.secondary;
                Object lock = IntentStarter.LOCK;
                // A task result equal to 402 sends the intent again and continues that task on the
                // immediate executor with resultContinuation; any other result returns the
                // original task unchanged. The result is unboxed, so a null result throws
                // NullPointerException.
                return ((Integer) task.getResult()).intValue() == 402 ? IntentStarter.dispatchIntent(context, intent).continueWith(SharedExecutors.immediate, CursorMappers.resultContinuation) : task;
            }
            default: {
                RequestDeduplicator deduplicator = (RequestDeduplicator) this.primary;
                String str = (String) this.secondary;
                // Removal happens while holding the deduplicator's monitor, so it is serialized
                // against other code that locks the same object. The task is returned as it is, so
                // anything chained after it sees the original result.
                synchronized (deduplicator) {
                    deduplicator.pendingRequests.remove(str);
                }
                return task;
            }
        }
    }

    /**
     * Side-effect branches: kind 5 stores a fetch state, 6 and 7 report a dismiss or a click, 8
     * caches impressions, and any other kind caches the limit table.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                ((ListenerHolder) this.primary).current = (FetchState) this.secondary;
                return;
            case 6: {
                DisplayCallbacksHandler handler = (DisplayCallbacksHandler) this.primary;
                DisplayEvents.DismissType dismissType = (DisplayEvents.DismissType) this.secondary;
                MetricsReporter reporter = handler.metricsReporter;
                InAppMessage message = handler.message;
                Objects.requireNonNull(reporter);
                // Test messages are not logged, but the dismiss listeners below are still notified
                // for them.
                if (!message.campaignMetadata.testMessage) {
                    // The dismiss is reported once the installation id resolves, on the reporter's
                    // executor, while the fiam_dismiss event is logged right away, so the two may
                    // finish in either order.
                    reporter.installations.getId().addOnSuccessListener(reporter.executor, new DismissSuccessListener(reporter, message, dismissType));
                    reporter.logEvent(message, "fiam_dismiss", false);
                }
                ListenerRegistry registry = reporter.listeners;
                Iterator iterator = registry.dismissListeners.values().iterator();
                while (iterator.hasNext()) {
                    ListenerRegistry.ExecutorBound listener = (ListenerRegistry.DismissEntry) iterator.next();
                    Executor executor = registry.defaultExecutor;
                    Executor listenerExecutor = listener.executor;
                    if (listenerExecutor != null) {
                        executor = listenerExecutor;
                    }
                    // Each listener runs on its own executor when it has one, otherwise on the
                    // registry's default executor; listeners on different executors may run
                    // concurrently.
                    executor.execute(new DispatchRunnable(listener, message, 14));
                }
                return;
            }
            case 7: {
                DisplayCallbacksHandler handler = (DisplayCallbacksHandler) this.primary;
                DisplayEvents.ClickAction clickAction = (DisplayEvents.ClickAction) this.secondary;
                MetricsReporter reporter = handler.metricsReporter;
                InAppMessage message = handler.message;
                Objects.requireNonNull(reporter);
                if (!message.campaignMetadata.testMessage) {
                    // Unlike the dismiss branch, only the listener tied to the installation id is
                    // registered here; no event is logged directly.
                    reporter.installations.getId().addOnSuccessListener(reporter.executor, new ClickSuccessListener(reporter, message, clickAction));
                }
                ListenerRegistry registry = reporter.listeners;
                Iterator iterator = registry.clickListeners.values().iterator();
                while (iterator.hasNext()) {
                    ListenerRegistry.ExecutorBound listener = (ListenerRegistry.ClickEntry) iterator.next();
                    Executor executor = registry.defaultExecutor;
                    Executor listenerExecutor = listener.executor;
                    if (listenerExecutor != null) {
                        executor = listenerExecutor;
                    }
                    executor.execute(new LiveTrackingRetryTask(listener, message, clickAction, 1));
                }
                return;
            }
            case 8: {
                ImpressionStore impressionStore = (ImpressionStore) this.primary;
                TransportRequest transportRequest = (TransportRequest) this.secondary;
                TransportRequest emptyImpressions = ImpressionStore.EMPTY_IMPRESSIONS;
                Objects.requireNonNull(impressionStore);
                // Replaces the cached impressions with the request that was just written, so later
                // reads get it without another storage read.
                impressionStore.cachedImpressions = Maybe.just(transportRequest);
                return;
            }
            default: {
                RateLimitClient rateLimitClient = (RateLimitClient) this.primary;
                LimitTable limitTable = (LimitTable) this.secondary;
                LimitTable emptyLimits = RateLimitClient.EMPTY_LIMITS;
                Objects.requireNonNull(rateLimitClient);
                // Replaces the cached limits with the captured table, which is the one the default
                // apply branch builds.
                rateLimitClient.cachedLimits = Maybe.just(limitTable);
                return;
            }
        }
    }

    /**
     * Hands the feature query result to MapboxMap together with the captured map and safe-zone
     * callback; the Expected value is passed on without inspection.
     */
    @Override
    public final void run(Expected expected) {
        MapboxMap.onSafeZoneQueried((MapboxMap) this.primary, (SafeZoneIdCallback) this.secondary, expected);
    }
}
