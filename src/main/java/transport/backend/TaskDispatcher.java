/*
 * Implements many single-method callback interfaces in one class, so one instance can serve as
 * whichever callback a caller needs, bound to a single target object. Most methods cast target to
 * the type their body expects and either do the work themselves or forward target and the argument
 * to a static helper; methods with several bodies switch on kind. The bodies shown in full cover
 * database upkeep for stored events and dropped-event metrics, a gzip-compressed JSON POST with
 * manual redirect handling, codec scoring, cue merging, track info creation, reflective
 * instantiation and time-to-sample mapping. kind and target are fixed at construction, so that
 * pairing decides which body runs and what target must be.
 */
package transport.backend;

import base.HttpResult;
import base.MetricsBuilder;

import builders.ContextBuilder;

import cct.CctBackend;
import cct.HttpRequest;

import codec.CodecInfo;
import codec.CodecMimeTypes;
import codec.CodecScorer;

import collect.ArrayBackedList;
import collect.FixedList;
import collect.FixedListBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import construction.Allocator;
import construction.ObjectFactory;

import encoding.PriorityCodec;

import format.MediaFormat;

import functions.Mapper;

import io.flutter.embedding.android.KeyChannelResponder;
import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import logging.Logging;

import media.Numbers;
import media.ValueConsumer;

import metrics.ClientMetricsReport;
import metrics.DropReason;

import model.LogResponse;

import org.json.JSONException;

import reflection.ReflectionUtils;

import retry.Attempt;

import runtime.DeliveryContext;

import scheduling.MetricsUploader;
import scheduling.WorkInitializer;

import seek.PositionMapper;
import seek.StreamInfo;

import selection.SelectorSettings;
import selection.TrackInfo;
import selection.TrackInfoFactory;

import storage.DroppedCountsReader;
import storage.EventDatabase;

import sync.CriticalSection;

import tasks.CompletionListener;
import tasks.SuccessHandler;
import tasks.Task;
import tasks.TaskCompletion;
import tasks.TaskContinuation;

import text.CueEntry;
import text.CueGroups;
import text.CueMerger;
import text.TimedCues;

import track.TrackSet;

// Shared callback implementation; "kind" selects which body runs for "target".
public final class TaskDispatcher
        implements Mapper, TrackInfoFactory, CodecScorer, PositionMapper, Deferred.DeferredHandler, TaskContinuation,
        SuccessHandler, Attempt, ObjectFactory, ValueConsumer, CriticalSection,
        KeyEventChannel.EventResponseHandler, CompletionListener, BasicMessageChannel.Reply {
    /**
     * Branch selector for the methods that switch on it; methods without a switch ignore it, and a
     * value no case lists falls to that switch's default body.
     */
    public final int kind;
    /**
     * Object each body works on; its runtime type must match the cast in the body that kind
     * selects, otherwise the cast throws ClassCastException.
     */
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int score(Object obj) {
        boolean mimeMatches;
        CodecInfo codecInfo = (CodecInfo) obj;
        boolean supported = true;
        MediaFormat format = (MediaFormat) this.target;
        String sampleMimeType = format.sampleMimeType;

        String mimeType = codecInfo.mimeType;
        // A codec qualifies by mime type when its type equals the format's sample mime type or the
        // alternative type CodecMimeTypes gives for the format.
        if (!mimeType.equals(sampleMimeType) && !mimeType.equals(CodecMimeTypes.alternativeMimeType(format))) {
            mimeMatches = false;
        } else {
            mimeMatches = true;
        }
        // Because of the short-circuit, isFormatSupported is only asked when the mime type
        // matched; the score is 1 for a usable codec and 0 otherwise.
        if (!mimeMatches || !codecInfo.isFormatSupported(format, false)) {
            supported = false;
        }
        return supported ? 1 : 0;
    }

    @Override
    public void accept(Object obj) {
        // Kind 20 merges timed cues into the CueMerger target; any other kind just appends the
        // cues to a FixedListBuilder target.
        switch (this.kind) {
            case 20:
                TimedCues timedCues = (TimedCues) obj;
                CueMerger merger = (CueMerger) this.target;
                // The entry keeps the cue start time and groups built from the cues and their
                // duration.
                CueEntry entry = new CueEntry(timedCues.startTimeUs, CueGroups.create(timedCues.cues, timedCues.durationUs));
                // Every entry is stored, even one that is not emitted now.
                merger.entries.add(entry);
                long startLimit = merger.outputStartUs;
                // An outputStartUs of -9223372036854775807 lets every entry through; otherwise
                // only entries starting at or after it are emitted, so with a limit of 1000000 an
                // entry at 900000 is stored but not emitted.
                if (startLimit == -9223372036854775807L || timedCues.startTimeUs >= startLimit) {
                    merger.emit(entry);
                    break;
                }
                break;
            default:
                ((FixedListBuilder) this.target).add((TimedCues) obj);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 16 hands the target logger and the session event to a static helper and returns its
        // result; every other kind returns the argument.
        switch (this.kind) {
            case 0:
                // passes the value through unchanged
                return obj;
            case 16:
                return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
            default:
                return obj;
        }
    }

    @Override
    public Object execute() {
        // Each database body runs inside a transaction marked successful only after all its
        // statements finish; if one throws, endTransaction in the finally block rolls the work
        // back.
        switch (this.kind) {
            case 23: {
                // Kind 23 empties the dropped-event table and stores the current clock time as
                // last_metrics_upload_ms.
                EventDatabase eventDatabase = (EventDatabase) ((MetricsUploader) this.target).eventStore;
                SQLiteDatabase database = eventDatabase.getDatabase();
                database.beginTransaction();
                try {
                    // Doing both statements in one transaction means the counts are cleared and
                    // the time stamped together or not at all.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database
                            .compileStatement(
                                    "UPDATE global_log_event_state SET last_metrics_upload_ms="
                                            + eventDatabase.clock.getTime())
                            .execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            case 24: {
                // Kind 24 reads every dropped-event row into a ClientMetricsReport inside a read
                // transaction; countsBySource and builder are handed to the row reader that
                // produces the report.
                EventDatabase eventDatabase = (EventDatabase) this.target;
                MetricsBuilder builder = new MetricsBuilder();
                builder.timeWindow = null;
                builder.sourceMetrics = new ArrayList();
                builder.globalMetrics = null;
                builder.namespace = "";
                HashMap countsBySource = new HashMap();
                SQLiteDatabase database = eventDatabase.getDatabase();
                database.beginTransaction();
                ClientMetricsReport report;
                try {
                    report =
                            (ClientMetricsReport)
                                    EventDatabase.withCursor(
                                            database.rawQuery(
                                                    "SELECT log_source, reason, events_dropped_count FROM"
                                                            + " log_event_dropped",
                                                    new String[0]),
                                            new DroppedCountsReader(countsBySource, builder));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return report;
            }
            case 25: {
                EventDatabase eventDatabase = (EventDatabase) this.target;
                long now = eventDatabase.clock.getTime();
                // Example: now 1000000 with maxAgeMs 600000 gives cutoff 400000, so rows with
                // timestamp_ms below 400000 expire.
                long cutoff = now - eventDatabase.config.maxAgeMs;
                SQLiteDatabase database = eventDatabase.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    String[] cutoffArgs = {String.valueOf(cutoff)};
                    // Counts are read per transport name before the delete, since the rows are
                    // gone afterwards; each count is recorded as dropped with reason
                    // MESSAGE_TOO_OLD.
                    Cursor cursor =
                            database.rawQuery(
                                    "SELECT COUNT(*), transport_name FROM events WHERE"
                                            + " timestamp_ms < ? GROUP BY transport_name",
                                    cutoffArgs);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            eventDatabase.recordDropped(count, DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
                        }
                    } finally {
                        cursor.close();
                    }
                    // Uses the same cutoff argument as the count query, so within the transaction
                    // the deleted rows are the ones just counted.
                    deleted = database.delete("events", "timestamp_ms < ?", cutoffArgs);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Number of expired events removed, 0 when none are older than the cutoff.
                return deleted;
            }
            default: {
                // Default kind: rebuilds each delivery context that still has at least one stored
                // event and schedules it.
                WorkInitializer initializer = (WorkInitializer) this.target;
                SQLiteDatabase database = ((EventDatabase) initializer.store).getDatabase();
                database.beginTransaction();
                ArrayList<DeliveryContext> contexts;
                try {
                    // The join with events plus distinct yields each context with pending events
                    // once, however many events it holds.
                    Cursor cursor =
                            database.rawQuery(
                                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM"
                                            + " transport_contexts AS t, events AS e WHERE e.context_id ="
                                            + " t._id",
                                    new String[0]);
                    try {
                        contexts = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            ContextBuilder contextBuilder = DeliveryContext.builder();
                            contextBuilder.setBackendName(cursor.getString(1));
                            contextBuilder.priority = PriorityCodec.fromValue(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // Extras are stored as Base64 text; a null column stays null rather
                            // than becoming an empty array.
                            contextBuilder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                            contexts.add(contextBuilder.build());
                        }
                    } finally {
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling runs after endTransaction, so the transaction is not held open while
                // the scheduler works; each context is scheduled with arguments 1 and false.
                for (DeliveryContext context : contexts) {
                    initializer.scheduler.schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Posts the request body as gzip-compressed JSON and turns the outcome into an HttpResult of
     * status code, redirect URL and next-request wait time; failures while connecting or writing
     * become synthetic 500 or 400 results, while an IOException from reading the response reaches
     * the caller.
     */
    public HttpResult sendRequest(Object obj) throws IOException {
        HttpRequest request = (HttpRequest) obj;
        CctBackend backend = (CctBackend) this.target;
        URL url = request.url;
        String tag = Logging.tag("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        // Connect timeout is fixed at 30 seconds while the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically; 301, 302 and 307 are returned with their
        // Location instead.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty(
                "User-Agent", String.format("datatransport/%s android/", "3.3.0"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when the request carries one.
        String apiKey = request.apiKey;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // Closing the gzip stream finishes the compressed data before the response is
                // read; on failure the catch blocks close the streams and attach any close error
                // as suppressed to the original one.
                GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                try {
                    backend.encoder.encode(
                            request.body, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                } catch (Throwable encodeFailure) {
                    try {
                        gzipStream.close();
                    } catch (Throwable closeFailure) {
                        encodeFailure.addSuppressed(closeFailure);
                    }
                    throw encodeFailure;
                }
                gzipStream.close();
            } catch (Throwable writeFailure) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeFailure) {
                        writeFailure.addSuppressed(closeFailure);
                    }
                }
                throw writeFailure;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpResult(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new HttpResult(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = Logging.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        Logging.debug(
                "CctTransportBackend",
                "Content-Type: %s",
                httpURLConnection.getHeaderField("Content-Type"));
        Logging.debug(
                "CctTransportBackend",
                "Content-Encoding: %s",
                httpURLConnection.getHeaderField("Content-Encoding"));
        // A redirect result carries the Location header as a URL and a wait time of 0.
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
            String location = httpURLConnection.getHeaderField("Location");
            return new HttpResult(responseCode, new URL(location), 0L);
        }
        // Any other non-200 status is returned with no URL and a wait time of 0.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return new HttpResult(responseCode, null, 0L);
        }
        HttpResult result;
        try (InputStream inputStream = httpURLConnection.getInputStream()) {
            InputStream bodyStream;
            // The body is decompressed only when the response declares gzip encoding; otherwise it
            // is read as is.
            if ("gzip".equals(
                    httpURLConnection.getHeaderField("Content-Encoding"))) {
                bodyStream = new GZIPInputStream(inputStream);
            } else {
                bodyStream = inputStream;
            }
            try {
                // Only nextRequestWaitMillis from the parsed response is kept in the result.
                result =
                        new HttpResult(
                                responseCode,
                                null,
                                LogResponse.parse(
                                                new BufferedReader(
                                                        new InputStreamReader(
                                                                bodyStream)))
                                        .nextRequestWaitMillis);
            } catch (Throwable parseFailure) {
                if (bodyStream != null) {
                    try {
                        bodyStream.close();
                    } catch (Throwable closeFailure) {
                        parseFailure.addSuppressed(closeFailure);
                    }
                }
                throw parseFailure;
            }
            if (bodyStream != null) {
                bodyStream.close();
            }
        }
        return result;
    }

    @Override
    public ArrayBackedList create(int index, TrackSet trackSet, int[] values) {
        // Builds one TrackInfo per track in trackSet, pairing track i with values[i], so values
        // needs at least trackSet.length entries; an empty set gives an empty list.
        FixedListBuilder builder = FixedList.builder();
        for (int i = 0; i < trackSet.length; i++) {
            int value = values[i];
            SelectorSettings settings = (SelectorSettings) this.target;
            builder.add(new TrackInfo(index, trackSet, i, settings, value));
        }
        return builder.build();
    }

    @Override
    public Object construct() {
        // Kind 18 calls the no-argument constructor held in target; any other kind asks the shared
        // Allocator to create an instance of the Class held in target.
        switch (this.kind) {
            case 18: {
                Constructor constructor = (Constructor) this.target;
                try {
                    // A null argument array is accepted by newInstance as no arguments for a
                    // zero-parameter constructor.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor(constructor)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The wrapped cause is the exception thrown by the constructor itself, not the
                    // reflective wrapper around it.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor(constructor)
                            + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
            }
            default: {
                Class type = (Class) this.target;
                try {
                    // Any exception from the allocator is rethrown as a RuntimeException naming
                    // the type.
                    return Allocator.instance.allocate(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
            }
        }
    }

    @Override
    public long toIndex(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        // Sample index is timeUs times sampleRate divided by 1000000, truncated, then kept within
        // 0 through totalSamples - 1; example: 2500000 at 44100 gives 110250, which becomes 99999
        // when totalSamples is 100000.
        return Numbers.constrain(
                (timeUs * streamInfo.sampleRate) / 1000000, 0L, streamInfo.totalSamples - 1);
    }

    @Override
    public void handle(Provider provider) {
        // Kind 8 passes target and the provider to a static helper on the target's own class; any
        // other kind passes them to a helper on RemoteConfigDeferredProxy with target as its
        // listener.
        switch (this.kind) {
            case 8:
                CrashlyticsNativeComponentDeferredProxy.b(
                        (CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                break;
            default:
                RemoteConfigDeferredProxy.a(
                        (CrashlyticsRemoteConfigListener) this.target, provider);
                break;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Forwards the finished task together with the result callback held in target to a static
        // helper.
        GeneratedAndroidFirebaseCore.Result result =
                (GeneratedAndroidFirebaseCore.Result) this.target;
        FlutterFirebaseCorePlugin.n(result, task);
    }

    @Override
    public void onFrameworkResponse(boolean handled) {
        // Passes the handled flag to a static responder helper along with the callback held in
        // target.
        KeyboardManager.Responder.OnKeyEventHandledCallback onKeyEventHandledCallback =
                (KeyboardManager.Responder.OnKeyEventHandledCallback) this.target;
        KeyChannelResponder.a(onKeyEventHandledCallback, handled);
    }

    @Override
    public Object afterTask(Task task) throws InterruptedException, ExecutionException, JSONException {
        // Kinds 10 through 13 each forward target, cast to its own type, and the completed task to
        // a different static helper; any other kind uses a helper with a TaskCompletion target,
        // and the helper's return value becomes the result.
        switch (this.kind) {
            case 10:
                return SessionReportingCoordinator.b(
                        (SessionReportingCoordinator) this.target, task);
            case 11:
                return Utils.a((CountDownLatch) this.target, task);
            case 12:
                return CrashlyticsWorker.d((Runnable) this.target, task);
            case 13:
                return CrashlyticsWorker.e((SuccessHandler) this.target, task);
            default:
                return FirebaseRemoteConfig.e((TaskCompletion) this.target, task);
        }
    }

    @Override
    public void reply(Object obj) {
        // Forwards the reply value to a static helper together with the reply object held in
        // target.
        GeneratedAndroidWebView.CustomViewCallbackFlutterApi.a(
                (GeneratedAndroidWebView.CustomViewCallbackFlutterApi.Reply) this.target, obj);
    }

    @Override
    public Task then(Object obj) {
        // Hands the fetch response in target and the incoming config container to a static helper
        // and returns the Task it produces.
        return ConfigFetchHandler.b(
                (ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) obj);
    }
}
