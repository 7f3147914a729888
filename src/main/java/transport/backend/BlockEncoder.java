/*
 * Tracks where a sample sits inside a fragment's runs of samples and writes each sample's
 * encryption preamble to a SampleOutput. advance moves position and, while active, counts samples
 * against state.runSampleCounts to step from run to run. currentBlock picks the encryption box for
 * the current sample, and writeBlock uses it to emit a signal byte, the IV and, when needed,
 * subsample clear/encrypted counts, returning the bytes written. These methods read and update the
 * shared FragmentState, which reset clears along with the counters.
 */
package transport.backend;

import extractor.SampleOutput;
import parsing.ParsableBytes;

public final class BlockEncoder {
    /**
     * When false, currentBlock returns null so writeBlock writes nothing, and advance only moves
     * position.
     */
    public boolean active;
    /**
     * Index into state.runSampleCounts of the run holding the current sample; repeatCount counts
     * samples already taken from that run.
     */
    public int blockIndex;
    /**
     * Sample index within the fragment, used to pick the entry of state.subsampleFlags; it grows
     * on every advance, even when inactive.
     */
    public int position;
    public SampleTable config;
    public int repeatCount;
    public int startIndex;
    public SampleDefaults spec;
    public final SampleOutput output;
    public final ParsableBytes literalBuffer;
    public final ParsableBytes headerBuffer;
    public final FragmentState state = new FragmentState(0);
    /**
     * One-byte scratch buffer for the signal byte that leads each encrypted sample.
     */
    public final ParsableBytes symbolBuffer = new ParsableBytes(1);

    public BlockEncoder(SampleOutput output, SampleTable config, SampleDefaults spec) {
        this.headerBuffer = new ParsableBytes();
        this.literalBuffer = new ParsableBytes();
        this.output = output;
        this.config = config;
        this.spec = spec;
        // The output receives the track format before any sample data goes through it, and the
        // encoder then starts inactive with cleared state.
        output.format(config.track.format);
        reset();
    }

    public final EncryptionBox currentBlock() {
        if (!this.active) {
            return null;
        }
        FragmentState fragmentState = this.state;
        SampleDefaults defaults = fragmentState.defaults;
        EncryptionBox box = fragmentState.encryptionBox;
        if (box == null) {
            // A fragment-level box wins when set; otherwise the track-level box for the current
            // sample description index is used.
            box = this.config.track.encryptionBoxes[defaults.descriptionIndex];
        }
        // A box that exists but is not marked encrypted is treated like no box, so callers see
        // null either way.
        return box != null && box.encrypted ? box : null;
    }

    public final boolean advance() {
        this.position++;
        if (!this.active) {
            return false;
        }
        this.repeatCount++;
        // Example: with runSampleCounts[0] = 3, the first two calls return true and the third
        // moves blockIndex to 1, clears repeatCount and returns false.
        if (this.repeatCount == this.state.runSampleCounts[this.blockIndex]) {
            this.blockIndex++;
            this.repeatCount = 0;
            return false;
        }
        return true;
    }

    /**
     * Returns the number of bytes written to output; 0 means the sample has no encrypted box and
     * nothing was written.
     */
    public final int writeBlock(int sampleSize, int clearBytes) {
        EncryptionBox currentBlock = currentBlock();
        if (currentBlock == null) {
            return 0;
        }
        FragmentState fragmentState = this.state;
        int ivSize = currentBlock.ivSize;
        ParsableBytes ivData;
        // A nonzero per-sample IV size means the IV bytes come from the fragment's encryption
        // data; a size of 0 means the box's constant default IV is wrapped in literalBuffer and
        // its length becomes the IV size.
        if (ivSize != 0) {
            ivData = fragmentState.encryptionData;
        } else {
            byte[] data = currentBlock.defaultIv;
            ivData = this.literalBuffer;
            ivData.resetData(data, data.length);
            ivSize = data.length;
        }
        boolean subsampled = fragmentState.hasSubsamples && fragmentState.subsampleFlags[this.position];
        boolean extended = subsampled || clearBytes != 0;
        byte[] symbol = this.symbolBuffer.data;
        // high bit marks that subsample data follows the IV
        symbol[0] = (byte) ((extended ? 128 : 0) | ivSize);
        // Rewinds so output reads the byte just set; example: a 16-byte IV with subsample data
        // gives 128 | 16 = 144.
        this.symbolBuffer.setPosition(0);
        this.output.sampleData(1, this.symbolBuffer);
        this.output.sampleData(ivSize, ivData);
        // The signal byte plus the IV; with an 8-byte IV and no subsample data the method returns
        // 9.
        int written = ivSize + 1;
        if (!extended) {
            return written;
        }
        if (subsampled) {
            ParsableBytes headerSource = this.headerBuffer;
            ParsableBytes encryptionData = fragmentState.encryptionData;
            // Peeks at the 16-bit entry count and steps back so the count itself is part of what
            // gets written.
            int entryCount = encryptionData.readUnsignedShort();
            encryptionData.skip(-2);
            // Each entry is a 2-byte clear count and a 4-byte encrypted count after the 2-byte
            // entry count, so 2 entries give 14 bytes.
            int length = (entryCount * 6) + 2;
            // Extra clear bytes are added to the first entry's clear count in a copy held by
            // headerBuffer; example: a first clear count of 16 plus clearBytes 8 writes 0x00 0x18.
            if (clearBytes != 0) {
                headerSource.resetLimit(length);
                byte[] subsampleHeader = headerSource.data;
                encryptionData.readBytes(subsampleHeader, 0, length);
                long adjusted = (((subsampleHeader[2] & 255) << 8) | (subsampleHeader[3] & 255)) + clearBytes;
                subsampleHeader[2] = (byte) ((adjusted >> 8) & 255);
                subsampleHeader[3] = (byte) (adjusted & 255);
            } else {
                // With no extra clear bytes the entries are streamed straight from the fragment's
                // encryption data.
                headerSource = encryptionData;
            }
            this.output.sampleData(length, headerSource);
            return written + length;
        }
        // Without subsample data, writes one synthetic entry: a count of 1, clearBytes as the
        // 16-bit clear count, and sampleSize as the 32-bit encrypted count.
        this.headerBuffer.resetLimit(8);
        // Example: clearBytes 5 and sampleSize 100 give 00 01 00 05 00 00 00 64.
        byte[] header = this.headerBuffer.data;
        header[0] = 0;
        header[1] = 1;
        header[2] = (byte) ((clearBytes >> 8) & 255);
        header[3] = (byte) (clearBytes & 255);
        header[4] = (byte) ((sampleSize >> 24) & 255);
        header[5] = (byte) ((sampleSize >> 16) & 255);
        header[6] = (byte) ((sampleSize >> 8) & 255);
        header[7] = (byte) (sampleSize & 255);
        this.output.sampleData(8, this.headerBuffer);
        return written + 8;
    }

    /**
     * Clears the per-fragment state and all position counters and deactivates; config, spec and
     * the buffers keep their contents.
     */
    public final void reset() {
        FragmentState fragmentState = this.state;
        fragmentState.runCount = 0;
        fragmentState.dataPosition = 0L;
        fragmentState.dataPositionSet = false;
        fragmentState.hasSubsamples = false;
        fragmentState.dataPending = false;
        fragmentState.encryptionBox = null;
        this.position = 0;
        this.blockIndex = 0;
        this.repeatCount = 0;
        this.startIndex = 0;
        this.active = false;
    }
}
