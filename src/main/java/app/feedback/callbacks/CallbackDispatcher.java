/*
 * Bundles many unrelated one-method callbacks into a single class. Each instance carries a fixed
 * integer kind, and the methods that switch on it pick one behaviour per kind, while the others
 * ignore it. Callers choose behaviour by passing the shared constant for the kind they need, so
 * one type can act as a cursor function, a JSON reader step, a boolean predicate or a location or
 * telemetry error callback. Input arrives through whichever interface method the caller invokes,
 * is cast to the type that branch expects, and is either turned into a return value or passed to a
 * helper in another class. The class holds no mutable state, because kind is final and set once in
 * the constructor.
 */
package app.feedback.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import androidx.activity.result.ActivityResultCallback;

import apptentive.com.android.feedback.messagecenter.view.MessageCenterActivity;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.EventsServiceError;
import com.mapbox.common.EventsServiceResponseCallback;
import com.mapbox.common.FlushOperationResultCallback;
import com.mapbox.common.TelemetryUtilsResponseCallback;
import com.mapbox.common.location.BaseLiveTrackingClient;
import com.mapbox.common.location.GoogleLiveTrackingClient;
import com.mapbox.common.location.LocationClientStartStopCallback;
import com.mapbox.common.location.LocationError;
import com.mapbox.maps.MapProvider;
import com.mapbox.maps.module.telemetry.MapTelemetryImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import analytics.AnalyticsEvents;
import analytics.AnalyticsTracker;
import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment;
import common.DatabaseLog;
import common.RegistrarProcessor;
import dialogs.BaseDialogPresenter;
import encoders.JsonEncoder;
import eventstore.DatabaseHelper;
import events.EventBatch;
import grpc.TransportRequest;
import grpc.TransportResponse;
import logging.LogUtils;
import mappers.CursorMappers;
import model.BinaryImage;
import model.BuildIdMapping;
import model.TextEncoding;
import platform.VersionComponents;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Action;
import reports.ReportJsonParser;
import results.EmptyResult;
import serializers.EventSerializers;
import transforms.Transform;
import writers.EventWriter;

/**
 * Because one object implements all of these interfaces, the caller's interface decides which
 * method runs, and kind only matters inside apply, encodeBytes, hasRows, run(EventsServiceError)
 * and test.
 */
public final class CallbackDispatcher implements ActivityResultCallback,
    DatabaseHelper.Function,
    TextInputLayout.f_2,
    VersionComponents.Extractor,
    Transform,
    ReportJsonParser.Parser,
    Function,
    Predicate,
    Action,
    RegistrarProcessor,
    LocationClientStartStopCallback,
    Expected.Transformer,
    FlushOperationResultCallback,
    EventsServiceResponseCallback,
    TelemetryUtilsResponseCallback,
    BaseDialogPresenter.Callback2 {
    /**
     * Each constant wraps the kind matching its suffix. For example, function3 used as a cursor
     * function answers whether a cursor has rows, and function25 used as an events-service
     * callback routes errors to MapTelemetryImpl.a.
     */
    public static final CallbackDispatcher function0 = new CallbackDispatcher(0);
    public static final CallbackDispatcher function1 = new CallbackDispatcher(1);
    public static final CallbackDispatcher function2 = new CallbackDispatcher(2);
    public static final CallbackDispatcher function3 = new CallbackDispatcher(3);
    public static final CallbackDispatcher function4 = new CallbackDispatcher(4);
    public static final CallbackDispatcher function5 = new CallbackDispatcher(5);
    public static final CallbackDispatcher function6 = new CallbackDispatcher(6);
    public static final CallbackDispatcher function7 = new CallbackDispatcher(7);
    public static final CallbackDispatcher function8 = new CallbackDispatcher(8);
    public static final CallbackDispatcher function9 = new CallbackDispatcher(9);
    public static final CallbackDispatcher function10 = new CallbackDispatcher(10);
    public static final CallbackDispatcher function11 = new CallbackDispatcher(11);
    public static final CallbackDispatcher function12 = new CallbackDispatcher(12);
    public static final CallbackDispatcher function13 = new CallbackDispatcher(13);
    public static final CallbackDispatcher function14 = new CallbackDispatcher(14);
    public static final CallbackDispatcher function15 = new CallbackDispatcher(15);
    public static final CallbackDispatcher function16 = new CallbackDispatcher(16);
    public static final CallbackDispatcher function17 = new CallbackDispatcher(17);
    public static final CallbackDispatcher function18 = new CallbackDispatcher(18);
    public static final CallbackDispatcher function19 = new CallbackDispatcher(19);
    public static final CallbackDispatcher function20 = new CallbackDispatcher(20);
    public static final CallbackDispatcher function21 = new CallbackDispatcher(21);
    public static final CallbackDispatcher function22 = new CallbackDispatcher(22);
    public static final CallbackDispatcher function23 = new CallbackDispatcher(23);
    public static final CallbackDispatcher function24 = new CallbackDispatcher(24);
    public static final CallbackDispatcher function25 = new CallbackDispatcher(25);
    public static final CallbackDispatcher function26 = new CallbackDispatcher(26);
    public static final CallbackDispatcher function27 = new CallbackDispatcher(27);
    public static final CallbackDispatcher function28 = new CallbackDispatcher(28);
    /** The shared instance handed out where only the kind-free methods run (onComplete). */
    public static final CallbackDispatcher DEFAULT = function0;
    /**
     * Values with no matching case fall to each method's default branch rather than failing.
     */
    public final int kind;

    /**
     * Accepts any int without checking it, so an unknown kind gets default behaviour everywhere.
     */
    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Ignores kind. The argument must be a non-null Boolean, or the cast or unboxing throws. True
     * logs an info entry and false logs a warning, both under the push-notification analytics
     * category.
     */
    public final void onActivityResult(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = MessageCenterActivity.r;
        if (booleanValue) {
            AnalyticsEvents analyticsEvents = AnalyticsEvents.INSTANCE;
            AnalyticsTracker.info(AnalyticsEvents.PUSH_NOTIFICATIONS, "Push notifications allowed");
        } else {
            AnalyticsEvents analyticsEvents2 = AnalyticsEvents.INSTANCE;
            AnalyticsTracker.warn(AnalyticsEvents.PUSH_NOTIFICATIONS, "Push notifications denied");
        }
    }

    /**
     * The expected type of obj depends on kind, for example SQLiteDatabase for 1, Cursor for 3 and
     * 4, and EventBatch for the default. A mismatched argument throws ClassCastException.
     */
    public final Object apply(Object obj) {
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 1:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                DatabaseLog databaseLog = DatabaseHelper.LOG;
                // The join with events keeps only transport contexts referenced by at least one
                // event, and distinct collapses a context with several events into one row. The
                // rows are then mapped to a list by CursorMappers.TRANSPORT_CONTEXTS.
                return (List) DatabaseHelper.mapCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), CursorMappers.TRANSPORT_CONTEXTS);
            case 2:
                Throwable th = (Throwable) obj;
                DatabaseLog databaseLog2 = DatabaseHelper.LOG;
                // This branch never returns. It turns any failure it receives into a
                // SynchronizationException and keeps the original as the cause.
                throw new SynchronizationException("Timed out while trying to open db.", th);
            case 3:
                Cursor cursor = (Cursor) obj;
                DatabaseLog databaseLog3 = DatabaseHelper.LOG;
                // Answers whether the query matched anything: a count of 0 yields false, and a
                // count of 3 yields true.
                if (cursor.getCount() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 4:
                Cursor cursor2 = (Cursor) obj;
                DatabaseLog databaseLog4 = DatabaseHelper.LOG;
                // Reads column 0 of the next row as a long. An exhausted or empty cursor yields
                // null rather than 0, so callers can tell "no row" from a stored zero.
                return !cursor2.moveToNext() ? null : Long.valueOf(cursor2.getLong(0));
            case 14:
                return ((TransportRequest) obj).serialize();
            case 15:
                return ((TransportResponse) obj).toBytes();
            case 19:
                Throwable th2 = (Throwable) obj;
                // Any error is replaced by the EmptyResult singleton, so a failure downstream
                // becomes an empty value instead of an exception.
                return EmptyResult.INSTANCE;
            default:
                // Covers every kind not listed above. A null batch fails in requireNonNull before
                // any stream is created.
                EventBatch eventBatch = (EventBatch) obj;
                Objects.requireNonNull(eventBatch);
                EventWriter eventWriter = EventSerializers.EVENT_WRITER;
                Objects.requireNonNull(eventWriter);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // Writes the whole batch through the shared EventWriter into an in-memory
                    // buffer, whose bytes become the result.
                    eventWriter.write(eventBatch, byteArrayOutputStream);
                } catch (IOException e) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    /**
     * Ignores kind and returns whatever GoogleLiveTrackingClient.h produces for the location
     * error.
     */
    public final Object invoke(Object obj) {
        return GoogleLiveTrackingClient.h((LocationError) obj);
    }

    /**
     * Reads exactly one JSON value, so the reader must sit at the start of that value. Kinds 9 and
     * 10 delegate to ReportJsonParser, 11 and 12 build records inline, and any other kind reads a
     * generic value.
     */
    public final Object encodeBytes(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 9:
                return ReportJsonParser.readObject(jsonReader);
            case 10:
                return ReportJsonParser.readEntry(jsonReader);
            case 11:
                JsonEncoder jsonEncoder = ReportJsonParser.JSON_ENCODER;
                BuildIdMapping.Builder mappingBuilder = new BuildIdMapping.Builder();
                // Field names are matched first by hashCode and then by equals, so two names
                // sharing a hash cannot be confused. Unknown fields are skipped and order does not
                // matter. If a name repeats, the later value overwrites the earlier one.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    Objects.requireNonNull(nextName);
                    // 65535 is the no-match marker: a name outside the three known ones keeps it
                    // and ends in skipValue.
                    char c = 65535;
                    switch (nextName.hashCode()) {
                        case -609862170:
                            if (nextName.equals("libraryName")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 3002454:
                            if (nextName.equals("arch")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 230943785:
                            if (nextName.equals("buildId")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    if (c == 0) {
                        String nextString = jsonReader.nextString();
                        Objects.requireNonNull(nextString, "Null libraryName");
                        mappingBuilder.libraryName = nextString;
                    } else if (c == 1) {
                        String nextString2 = jsonReader.nextString();
                        Objects.requireNonNull(nextString2, "Null arch");
                        mappingBuilder.arch = nextString2;
                    } else if (c != 2) {
                        jsonReader.skipValue();
                    } else {
                        String nextString3 = jsonReader.nextString();
                        Objects.requireNonNull(nextString3, "Null buildId");
                        mappingBuilder.buildId = nextString3;
                    }
                }
                jsonReader.endObject();
                // Fields absent from the JSON stay unset in the builder, and build decides how to
                // treat them.
                return mappingBuilder.build();
            case 12:
                JsonEncoder jsonEncoder2 = ReportJsonParser.JSON_ENCODER;
                // Same pattern as case 11, but for a binary image with name, size, uuid and
                // baseAddress fields.
                BinaryImage.Builder imageBuilder = new BinaryImage.Builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName2 = jsonReader.nextName();
                    Objects.requireNonNull(nextName2);
                    char c2 = 65535;
                    switch (nextName2.hashCode()) {
                        case 3373707:
                            if (nextName2.equals("name")) {
                                c2 = 0;
                                break;
                            }
                            break;
                        case 3530753:
                            if (nextName2.equals("size")) {
                                c2 = 1;
                                break;
                            }
                            break;
                        case 3601339:
                            if (nextName2.equals("uuid")) {
                                c2 = 2;
                                break;
                            }
                            break;
                        case 1153765347:
                            if (nextName2.equals("baseAddress")) {
                                c2 = 3;
                                break;
                            }
                            break;
                    }
                    if (c2 == 0) {
                        String nextString4 = jsonReader.nextString();
                        Objects.requireNonNull(nextString4, "Null name");
                        imageBuilder.name = nextString4;
                    } else if (c2 == 1) {
                        // size and baseAddress are read with nextLong, which fits large addresses
                        // and accepts a number or a numeric string.
                        imageBuilder.size = jsonReader.nextLong();
                    } else if (c2 == 2) {
                        // The uuid arrives as Base64 text. Flag 2 is Base64.NO_WRAP, and the
                        // decoded bytes are turned into a string using TextEncoding.CHARSET.
                        imageBuilder.uuid = new String(Base64.decode(jsonReader.nextString(), 2), TextEncoding.CHARSET);
                    } else if (c2 != 3) {
                        jsonReader.skipValue();
                    } else {
                        imageBuilder.baseAddress = jsonReader.nextLong();
                    }
                }
                jsonReader.endObject();
                return imageBuilder.build();
            default:
                return ReportJsonParser.readValue(jsonReader);
        }
    }

    /**
     * Returns the registrar's component list as given, ignoring kind.
     */
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Derives a string from a Context: kind 6 gives the app's minimum SDK level, and every other
     * kind gives a value built from the installer package name.
     */
    public final String hasRows(Object obj) {
        int i = this.kind;
        String str = "";
        switch (i) {
            case 6:
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                if (applicationInfo != null) {
                    // For example, a minSdkVersion of 21 yields "21".
                    return String.valueOf(applicationInfo.minSdkVersion);
                }
                // With no ApplicationInfo, control falls out of the switch and the empty string is
                // returned.
                break;
            default:
                Context context = (Context) obj;
                // PackageManager returns null when no installer is recorded, and that case yields
                // the empty string. A non-null name is passed through FirebaseCommonRegistrar.a.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : str;
        }
        return str;
    }

    /**
     * Does no work beyond reading the fragment's companion object, and ignores kind.
     */
    public final void onComplete() {
        TamperedPermissionsListFragment.Companion companion = TamperedPermissionsListFragment.Companion;
    }

    /**
     * Passes the result straight to MapProvider.a.
     */
    public final void run(Expected expected) {
        MapProvider.a(expected);
    }

    /**
     * Kind 25 routes the error to MapTelemetryImpl.a, and every other kind routes it to
     * MapTelemetryImpl.c.
     */
    public final void run(EventsServiceError eventsServiceError) {
        switch (this.kind) {
            case 25:
                MapTelemetryImpl.a(eventsServiceError);
                return;
            default:
                MapTelemetryImpl.c(eventsServiceError);
                return;
        }
    }

    /**
     * Ignores kind and forwards the location error to BaseLiveTrackingClient.c.
     */
    public final void run(LocationError locationError) {
        BaseLiveTrackingClient.c(locationError);
    }

    /**
     * Used as a completion action, it only records a cache-write log line.
     */
    public final void run() {
        LogUtils.log("Wrote to cache");
    }

    /**
     * The switch has no cases, so every kind negates the Boolean: true gives false and false gives
     * true. A null argument throws on unboxing.
     */
    public final boolean test(Object obj) {
        boolean z;
        switch (this.kind) {
        }
        z = ((Boolean) obj).booleanValue();
        return !z;
    }
}
