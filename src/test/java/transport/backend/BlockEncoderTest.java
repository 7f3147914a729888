/*
 * Drives the block encoder by setting its fragment state fields directly, then checks the counts
 * writeBlock returns and the exact bytes it writes. The sample output keeps the last format it was
 * given and appends every sample's bytes to one buffer, so each test compares the whole written
 * stream. The cases cover per-sample and constant IVs, subsample headers, stepping through runs,
 * choosing between the fragment and track boxes, and reset.
 */
package transport.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import extractor.SampleOutput;

import java.io.ByteArrayOutputStream;

import media.Format;

import org.junit.Test;

import parsing.ParsableBytes;

public class BlockEncoderTest {

    static final byte[] IV = {1, 2, 3, 4, 5, 6, 7, 8};

    final ByteArrayOutputStream written = new ByteArrayOutputStream();
    Format format;

    /**
     * Captures what the encoder emits: sampleData reads exactly length bytes from the data and
     * appends them to written.
     */
    final SampleOutput output = new SampleOutput() {
        @Override
        public void format(Format given) {
            format = given;
        }

        @Override
        public void sampleData(int length, ParsableBytes data) {
            byte[] bytes = new byte[length];
            data.readBytes(bytes, 0, length);
            written.write(bytes, 0, length);
        }
    };

    /**
     * Builds an encoder over a one-track table whose track carries the given box. It points the
     * state's defaults at the encoder's spec, loads encryptionData as the bytes that IVs and
     * headers are read from, and marks the encoder active.
     */
    BlockEncoder encoder(EncryptionBox box, byte[] encryptionData) {
        BlockEncoder encoder = new BlockEncoder(output, new SampleTable(new Track(Format.DEFAULT, new EncryptionBox[]{box})), new SampleDefaults(0));
        encoder.state.defaults = encoder.spec;
        encoder.state.encryptionData.resetData(encryptionData, encryptionData.length);
        encoder.active = true;
        return encoder;
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    @Test
    public void writesThePerSampleIv() {
        BlockEncoder encoder = encoder(new EncryptionBox(true, 8, null), IV);
        // Building the encoder has already handed Format.DEFAULT to the output.
        assertSame(Format.DEFAULT, format);
        // The first byte holds the IV size 8, followed by the 8 IV bytes, so 9 bytes are written.
        assertEquals(9, encoder.writeBlock(100, 0));
        assertArrayEquals(concat(new byte[]{8}, IV), written.toByteArray());
    }

    @Test
    public void writesTheConstantIvWhenIvSizeIsZero() {
        byte[] constantIv = {9, 9, 9, 9};
        BlockEncoder encoder = encoder(new EncryptionBox(true, 0, constantIv), new byte[0]);
        // With a per-sample IV size of 0, the box's 4-byte constant IV is written instead: 1 size
        // byte plus 4 bytes is 5.
        assertEquals(5, encoder.writeBlock(100, 0));
        assertArrayEquals(concat(new byte[]{4}, constantIv), written.toByteArray());
    }

    @Test
    public void copiesTheSubsampleHeaderAddingClearBytesToTheFirstEntry() {
        // Two big-endian entries follow the count 0,2. The first has 100 clear bytes (0,100) and
        // 256 encrypted bytes (0,0,1,0). The second has 5 clear bytes and 7 encrypted bytes. That
        // is 14 bytes in all.
        byte[] header = {0, 2, 0, 100, 0, 0, 1, 0, 0, 5, 0, 0, 0, 7};
        BlockEncoder encoder = encoder(new EncryptionBox(true, 8, null), concat(IV, header, IV, header));
        encoder.state.hasSubsamples = true;
        encoder.state.subsampleFlags = new boolean[]{true, true};

        // The first byte 0x88 is the IV size 8 with the high bit set because a subsample header
        // follows. The total is 1 + 8 + 14 = 23. The 8 extra clear bytes raise the first entry's
        // clear count from 100 to 108.
        assertEquals(23, encoder.writeBlock(1000, 8));
        // For the second sample, the extra clear count is 0, so its header is copied unchanged.
        encoder.position = 1;
        assertEquals(23, encoder.writeBlock(1000, 0));

        byte[] adjusted = header.clone();
        adjusted[3] = 108;
        assertArrayEquals(concat(new byte[]{(byte) 0x88}, IV, adjusted, new byte[]{(byte) 0x88}, IV, header), written.toByteArray());
    }

    @Test
    public void writesOneSyntheticEntryWithoutSubsamples() {
        BlockEncoder encoder = encoder(new EncryptionBox(true, 8, null), IV);
        // Without subsamples, one entry is built: the count 0,1, then 300 clear bytes as 1,44 (256
        // + 44), then the first argument 0x01020304 as the encrypted count. The total is 1 + 8 + 8
        // = 17.
        assertEquals(17, encoder.writeBlock(0x01020304, 300));
        assertArrayEquals(concat(new byte[]{(byte) 0x88}, IV, new byte[]{0, 1, 1, 44, 1, 2, 3, 4}), written.toByteArray());
    }

    @Test
    public void advancesAcrossRuns() {
        BlockEncoder encoder = encoder(new EncryptionBox(true, 8, null), IV);
        encoder.state.runSampleCounts = new int[]{2, 1};
        // Runs of 2 and 1 samples: advance returns true while the current run still has samples
        // and false when a run ends. Each call also moves blockIndex on to the next run.
        assertTrue(encoder.advance());
        assertFalse(encoder.advance());
        assertEquals(1, encoder.blockIndex);
        assertFalse(encoder.advance());
        assertEquals(2, encoder.blockIndex);
        assertEquals(3, encoder.position);

        encoder.active = false;
        // While inactive, advance still moves position on, but it returns false.
        assertFalse(encoder.advance());
        assertEquals(4, encoder.position);
    }

    @Test
    public void currentBlockIsTheEncryptedBoxOfTheFragmentOrTrack() {
        EncryptionBox trackBox = new EncryptionBox(true, 8, null);
        BlockEncoder encoder = encoder(trackBox, IV);
        // Without a fragment box, the track's encrypted box is used; a fragment box overrides it.
        assertSame(trackBox, encoder.currentBlock());
        EncryptionBox fragmentBox = new EncryptionBox(true, 16, null);
        encoder.state.encryptionBox = fragmentBox;
        assertSame(fragmentBox, encoder.currentBlock());
        encoder.state.encryptionBox = new EncryptionBox(false, 8, null);
        // A box whose first argument is false counts as no block, and writeBlock then writes
        // nothing and returns 0.
        assertNull(encoder.currentBlock());
        assertEquals(0, encoder.writeBlock(100, 0));
        encoder.state.encryptionBox = null;
        encoder.active = false;
        // When the encoder is inactive and has no fragment box, the track box is not used either.
        assertNull(encoder.currentBlock());
        assertEquals(0, written.size());
    }

    @Test
    public void resetStartsTheNextFragmentFromRunZero() {
        BlockEncoder encoder = encoder(new EncryptionBox(true, 8, null), IV);
        encoder.state.runSampleCounts = new int[]{3};
        encoder.state.encryptionBox = new EncryptionBox(true, 16, null);
        encoder.state.hasSubsamples = true;
        encoder.advance();
        // Reset clears the active flag, position, repeat count, fragment box and subsample flag,
        // so the next fragment starts again from run zero.
        encoder.reset();
        assertFalse(encoder.active);
        assertEquals(0, encoder.position);
        assertEquals(0, encoder.repeatCount);
        assertNull(encoder.state.encryptionBox);
        assertFalse(encoder.state.hasSubsamples);
    }
}
