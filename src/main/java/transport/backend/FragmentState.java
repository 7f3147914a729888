package transport.backend;

import parsing.ParsableBytes;

/**
 * What is known of the fragment being read. The caller fills it; BlockEncoder reads it and resets
 * it.
 */
public final class FragmentState {

    public SampleDefaults defaults;

    /** The fragment's own encryption box, or null to use the track's. */
    public EncryptionBox encryptionBox;

    /** Per-sample IVs, each followed by its subsample data where the sample has some. */
    public final ParsableBytes encryptionData = new ParsableBytes();

    /** The number of samples in each run. */
    public int[] runSampleCounts;

    public boolean hasSubsamples;

    /** Whether each sample has subsample data. */
    public boolean[] subsampleFlags;

    public int runCount;

    public long dataPosition;

    public boolean dataPositionSet;

    public boolean dataPending;

    /**
     * Both arrays are sized by sampleCount. runSampleCounts has one slot per run, so runCount
     * stays at most sampleCount.
     */
    public FragmentState(int sampleCount) {
        this.runSampleCounts = new int[sampleCount];
        this.subsampleFlags = new boolean[sampleCount];
    }
}
