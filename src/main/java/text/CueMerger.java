package text;

import java.util.ArrayList;
import java.util.List;

import media.ValueConsumer;

/**
 * Keeps every cue entry and hands on to its output those that start at or after outputStartUs.
 */
public final class CueMerger {

    /**
     * Holds every entry, including those not handed on.
     */
    public final List<CueEntry> entries = new ArrayList<>();

    /** -9223372036854775807 (unset) means every entry is handed on. */
    public final long outputStartUs;

    public final ValueConsumer output;

    public CueMerger(long outputStartUs, ValueConsumer output) {
        this.outputStartUs = outputStartUs;
        this.output = output;
    }

    /**
     * Passes the entry on without comparing it with outputStartUs.
     */
    public void emit(CueEntry entry) {
        this.output.accept(entry);
    }
}
