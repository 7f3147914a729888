/*
 * Exercises TaskDispatcher, which pairs an integer code with a target object and routes each
 * interface method it implements to behaviour chosen by that code and target. Each check builds a
 * new dispatcher and covers one route: codec scoring, cue merging, session-event mapping,
 * track-info creation, reflective construction, time-to-sample conversion, callback forwarding and
 * task continuations.
 */
package transport.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import codec.CodecInfo;

import collect.ArrayBackedList;
import collect.FixedList;
import collect.FixedListBuilder;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import format.MediaFormat;

import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import seek.StreamInfo;

import selection.SelectorSettings;
import selection.TrackInfo;

import tasks.Task;
import tasks.TaskCompletion;

import text.CueEntry;
import text.CueMerger;
import text.TimedCues;

import track.TrackSet;

public class TaskDispatcherTest {

    /**
     * Scores one codec with the given MIME that lists a single decodable type against a format of
     * the given MIME.
     */
    static int score(String formatMime, String codecMime, String decodes) {
        return new TaskDispatcher(0, new MediaFormat(formatMime)).score(new CodecInfo(codecMime, List.of(decodes)));
    }

    @Test
    public void scoresOnlyAMatchingSupportedCodec() {
        assertEquals(1, score("audio/mp4a-latm", "audio/mp4a-latm", "audio/mp4a-latm"));
        // Dolby Vision scores 1 through an HEVC codec that lists it.
        assertEquals(1, score("video/dolby-vision", "video/hevc", "video/dolby-vision"));
        // An AAC format on an Opus codec scores 0 even though the codec lists AAC, and a matching
        // AAC codec that does not list AAC also scores 0.
        assertEquals(0, score("audio/mp4a-latm", "audio/opus", "audio/mp4a-latm"));
        assertEquals(0, score("audio/mp4a-latm", "audio/mp4a-latm", "audio/opus"));
    }

    @Test
    public void keepsEveryCueButEmitsOnlyThoseFromTheStart() {
        List<Object> emitted = new ArrayList<>();
        CueMerger merger = new CueMerger(1000, emitted::add);
        // With a start of 1000, the cue at 500 is stored but not emitted, while the cue at 1000 is
        // both stored and emitted.
        new TaskDispatcher(20, merger).accept(new TimedCues(500, 100, List.of("early")));
        new TaskDispatcher(20, merger).accept(new TimedCues(1000, 200, List.of("on time")));
        assertEquals(2, merger.entries.size());
        assertEquals(1, emitted.size());
        CueEntry entry = (CueEntry) emitted.get(0);
        // The emitted entry keeps the cue start, the cue list and the 200 duration.
        assertEquals(1000, entry.startTimeUs);
        assertEquals(List.of("on time"), entry.groups.cues);
        assertEquals(200, entry.groups.durationUs);

        // The start −9223372036854775807 is Long.MIN_VALUE + 1, and a cue at Long.MIN_VALUE + 5
        // lies after it, so that cue is emitted as well.
        CueMerger unlimited = new CueMerger(-9223372036854775807L, emitted::add);
        new TaskDispatcher(20, unlimited).accept(new TimedCues(Long.MIN_VALUE + 5, 1, List.of()));
        assertEquals(2, emitted.size());

        FixedListBuilder builder = FixedList.builder();
        TimedCues cues = new TimedCues(0, 1, List.of());
        // Code 3 adds the cues object itself to the list builder.
        new TaskDispatcher(3, builder).accept(cues);
        assertEquals(List.of(cues), builder.build());
    }

    @Test
    public void mapsOnlySessionEvents() {
        // Code 16 with the session logger turns a session event into UTF-8 JSON bytes.
        Object mapped = new TaskDispatcher(16, new EventGDTLogger()).apply(new SessionEvent("s1", 42));
        assertEquals("{\"sessionId\":\"s1\",\"timestampUs\":42}", new String((byte[]) mapped, StandardCharsets.UTF_8));
        Object input = new Object();
        // Codes 0 and 7 with a null target return the input object unchanged.
        assertSame(input, new TaskDispatcher(0, null).apply(input));
        assertSame(input, new TaskDispatcher(7, null).apply(input));
    }

    @Test
    public void pairsEachTrackWithItsValue() {
        SelectorSettings settings = new SelectorSettings();
        TrackSet trackSet = new TrackSet(2);
        // One TrackInfo is made per track in the set, which here is 2. Track i gets the index 4,
        // the set, its position i, the settings and the value at position i, so 7 and 9. The third
        // value, 11, goes unused.
        ArrayBackedList infos = new TaskDispatcher(0, settings).create(4, trackSet, new int[]{7, 9, 11});
        assertEquals(2, infos.size());
        for (int i = 0; i < 2; i++) {
            TrackInfo info = (TrackInfo) infos.get(i);
            assertEquals(4, info.index);
            assertSame(trackSet, info.trackSet);
            assertEquals(i, info.trackIndex);
            assertSame(settings, info.settings);
            assertEquals(7 + 2 * i, info.value);
        }
    }

    public static class Plain {
        /**
         * This is true only when the constructor runs, which tells the two construction paths
         * apart.
         */
        public boolean constructed = true;
    }

    public static class Failing {
        /**
         * Always throws, so a reflective call has to report the failure.
         */
        public Failing() {
            throw new IllegalStateException("no");
        }
    }

    @Test
    public void constructsWithOrWithoutAConstructor() throws Exception {
        // Code 18 invokes the given constructor, so the field initialiser runs. Code 5 makes an
        // instance of the class without running any constructor, which leaves constructed false.
        assertTrue(((Plain) new TaskDispatcher(18, Plain.class.getConstructor()).construct()).constructed);
        assertFalse(((Plain) new TaskDispatcher(5, Plain.class).construct()).constructed);

        RuntimeException error = assertThrows(RuntimeException.class,
                () -> new TaskDispatcher(18, Failing.class.getConstructor()).construct());
        // A failing constructor becomes a RuntimeException that names the constructor, with the
        // thrown exception kept as its cause.
        assertEquals("Failed to invoke constructor 'transport.backend.TaskDispatcherTest$Failing()' with no args",
                error.getMessage());
        assertEquals("no", error.getCause().getMessage());

        // An interface cannot be instantiated, so code 5 fails with a message that names it.
        error = assertThrows(RuntimeException.class, () -> new TaskDispatcher(5, Runnable.class).construct());
        assertTrue(error.getMessage().startsWith("Unable to create instance of interface java.lang.Runnable."));
    }

    @Test
    public void convertsTimeToAClampedSampleIndex() {
        TaskDispatcher dispatcher = new TaskDispatcher(0, new StreamInfo(44100, 100000));
        // With 44100 samples per second and 100000 samples, 500000 × 44100 / 1_000_000 = 22050. A
        // negative time clamps to 0, and a time past the end clamps to the last index, 99999.
        assertEquals(22050, dispatcher.toIndex(500000));
        assertEquals(0, dispatcher.toIndex(-1000));
        assertEquals(99999, dispatcher.toIndex(10000000));
    }

    @Test
    public void handsCallbacksOnToTheOutsideCode() throws Exception {
        CrashlyticsNativeComponentDeferredProxy proxy = new CrashlyticsNativeComponentDeferredProxy();
        // Code 8 hands the proxy and the lambda, as a provider, to the proxy's static setter,
        // which stores "native". Code 9 passes the provided value to the listener.
        new TaskDispatcher(8, proxy).handle(() -> "native");
        assertEquals("native", proxy.component);
        AtomicReference<Object> received = new AtomicReference<>();
        new TaskDispatcher(9, (CrashlyticsRemoteConfigListener) received::set).handle(() -> "config");
        assertEquals("config", received.get());

        List<Object> answers = new ArrayList<>();
        GeneratedAndroidFirebaseCore.Result result = new GeneratedAndroidFirebaseCore.Result() {
            public void success(Object value) {
                answers.add(value);
            }

            public void error(Throwable error) {
                answers.add(error);
            }
        };
        Exception failure = new Exception("failed");
        new TaskDispatcher(0, result).onComplete(new Task("app", null));
        // A task with a result is reported as success, and a task with an exception is reported as
        // error with that exception.
        new TaskDispatcher(0, result).onComplete(new Task(null, failure));
        assertEquals(List.of("app", failure), answers);

        // The keyboard and webview callbacks each receive the passed value unchanged.
        new TaskDispatcher(0, (io.flutter.embedding.android.KeyboardManager.Responder.OnKeyEventHandledCallback) received::set)
                .onFrameworkResponse(true);
        assertEquals(true, received.get());
        new TaskDispatcher(0, (io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.CustomViewCallbackFlutterApi.Reply) received::set)
                .reply("shown");
        assertEquals("shown", received.get());

        ConfigFetchHandler.FetchResponse response = new ConfigFetchHandler.FetchResponse();
        // The result is the response held by the dispatcher, not anything taken from the container
        // passed in.
        assertSame(response, new TaskDispatcher(0, response).then(new ConfigContainer()).result);
    }

    @Test
    public void afterTaskGoesToTheHelperOfItsKind() throws Exception {
        Task done = new Task("value", null);
        Task failed = new Task(null, new Exception("failed"));
        // Code 10 returns whether the task succeeded.
        assertEquals(true, new TaskDispatcher(10, new SessionReportingCoordinator()).afterTask(done));
        assertEquals(false, new TaskDispatcher(10, new SessionReportingCoordinator()).afterTask(failed));

        CountDownLatch latch = new CountDownLatch(1);
        // Code 11 counts the latch down once.
        new TaskDispatcher(11, latch).afterTask(done);
        assertEquals(0, latch.getCount());

        AtomicReference<Object> ran = new AtomicReference<>();
        // Code 12 runs the runnable.
        new TaskDispatcher(12, (Runnable) () -> ran.set("ran")).afterTask(done);
        assertEquals("ran", ran.get());

        Task next = new Task("next", null);
        TaskDispatcher then = new TaskDispatcher(13, (tasks.SuccessHandler) value -> value.equals("value") ? next : null);
        // Code 13 passes a successful task's result to the handler and returns the task the
        // handler gives back. A failed task is returned as it is.
        assertSame(next, then.afterTask(done));
        assertSame(failed, then.afterTask(failed));

        TaskCompletion completion = new TaskCompletion();
        // Code 14 returns null and completes the completion's task with the result and no
        // exception.
        assertNull(new TaskDispatcher(14, completion).afterTask(done));
        assertEquals("value", completion.task.result);
        assertNull(completion.task.exception);
    }
}
