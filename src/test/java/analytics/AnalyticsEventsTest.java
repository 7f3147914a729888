/*
 * Checks how the analytics event types dispatch: which listener type each kind accepts, the error
 * a player event carries, value equality of EventTime, and the collector built from a clock.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import collector.AnalyticsCollector;
import collector.CollectorListener;

import common.FlagSet;
import common.Timeline;

import errors.PlayerTimeoutException;

import java.util.ArrayList;
import java.util.List;

import media.PlayerException;
import media.PlayerListener;

import org.junit.Test;

import source.MediaPeriodId;

import util.Clock;

public class AnalyticsEventsTest {

    /**
     * Records each callback in order, either the error object or a marker string, so a test can
     * check both what arrived and the sequence.
     */
    static final class RecordingPlayerListener implements PlayerListener {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onPlayerError(PlayerException error) {
            calls.add(error);
        }

        @Override
        public void onRenderedFirstFrame() {
            calls.add("first frame");
        }
    }

    @Test
    public void playerEventsReachTheListener() {
        RecordingPlayerListener listener = new RecordingPlayerListener();
        // Kinds 15 and 16 are expected to call onPlayerError and onRenderedFirstFrame, in that
        // order.
        new SharedCallbacks(15).invoke(listener);
        new SharedCallbacks(16).invoke(listener);

        PlayerException error = (PlayerException) listener.calls.get(0);
        // The error must have type 2 and code 1003, and must wrap a PlayerTimeoutException that
        // has the release time-out message.
        assertEquals(2, error.type);
        assertEquals(1003, error.errorCode);
        assertTrue(error.getCause() instanceof PlayerTimeoutException);
        assertEquals("Player release timed out.", error.getCause().getMessage());
        assertEquals("first frame", listener.calls.get(1));
    }

    @Test
    public void eachEventTakesItsListenerTypeAndRejectsAnother() {
        AnalyticsListener analytics = new AnalyticsListener() { };
        CollectorListener collector = new CollectorListener() { };
        // Each call here must pass its cast; the kind decides the listener type, as PayloadEvent
        // kinds 0 and 1 take different ones.
        new AnalyticsEvent(3).invoke(analytics);
        new AnalyticsEvent(40).onIterationFinished(analytics, new FlagSet());
        new PayloadEvent(null, "payload", 0L, 0).invoke(analytics);
        new PayloadEvent(null, "payload", 0L, 1).invoke(collector);
        new SharedCallbacks(0).invoke(analytics);

        // A listener of the wrong type fails with ClassCastException instead of being ignored.
        assertThrows(ClassCastException.class, () -> new AnalyticsEvent(3).invoke(collector));
        assertThrows(ClassCastException.class, () -> new AnalyticsEvent(0).onIterationFinished(collector, new FlagSet()));
        assertThrows(ClassCastException.class, () -> new PayloadEvent(null, null, 0L, 0).invoke(collector));
        assertThrows(ClassCastException.class, () -> new PayloadEvent(null, null, 0L, 2).invoke(analytics));
        assertThrows(ClassCastException.class, () -> new SharedCallbacks(13).invoke(new RecordingPlayerListener()));
        assertThrows(ClassCastException.class, () -> new SharedCallbacks(15).invoke(analytics));
    }

    @Test
    public void eventTimesCompareByValue() {
        Timeline timeline = new Timeline();
        MediaPeriodId period = new MediaPeriodId();
        EventTime time = new EventTime(1L, timeline, 2, period, 3L, null, 4, null, 5L, 6L);
        EventTime same = new EventTime(1L, timeline, 2, period, 3L, null, 4, null, 5L, 6L);

        // The same field values give equal objects with equal hash codes.
        assertEquals(time, same);
        assertEquals(time.hashCode(), same.hashCode());
        // Changing the last long, passing a fresh Timeline, or putting a MediaPeriodId in place of
        // null in the eighth argument each breaks equality.
        assertNotEquals(time, new EventTime(1L, timeline, 2, period, 3L, null, 4, null, 5L, 7L));
        assertNotEquals(time, new EventTime(1L, new Timeline(), 2, period, 3L, null, 4, null, 5L, 6L));
        assertNotEquals(time, new EventTime(1L, timeline, 2, period, 3L, null, 4, new MediaPeriodId(), 5L, 6L));
        assertNotEquals(time, null);
    }

    @Test
    public void applyMakesACollectorOnTheClock() {
        Clock clock = () -> 42L;
        // Kind 5 must build a collector around the very Clock passed in.
        AnalyticsCollector collector = (AnalyticsCollector) new SharedCallbacks(5).apply(clock);
        assertSame(clock, collector.clock);
    }
}
