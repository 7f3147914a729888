package parsing;

/**
 * A byte array read from a position up to a limit. Each read advances the position.
 */
public final class ParsableBytes {

    public byte[] data;

    public int position;

    public int limit;

    public ParsableBytes() {
        // Empty, with limit 0. Call resetData or resetLimit before reading.
        this.data = new byte[0];
    }

    public ParsableBytes(int length) {
        this.data = new byte[length];
        this.limit = length;
    }

    /**
     * Reads from the given array, from position 0 up to the limit.
     */
    public void resetData(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /**
     * Keeps the array, or replaces it by a larger one, so that it holds at least limit bytes, and
     * moves to position 0.
     */
    public void resetLimit(int limit) {
        // The array only grows. A smaller limit keeps the old array and its bytes past the limit.
        if (this.data.length < limit) {
            this.data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        // The position is not checked here. Reads check only against data.length, not limit.
        this.position = position;
    }

    /**
     * Moves the position by count bytes; a negative count moves back.
     */
    public void skip(int count) {
        this.position += count;
    }

    /**
     * Reads two bytes as a big-endian unsigned value.
     */
    public int readUnsignedShort() {
        // & 255 stops sign extension, e.g. bytes 0x01 0xFF give 511, not 255.
        int value = ((this.data[this.position] & 255) << 8) | (this.data[this.position + 1] & 255);
        this.position += 2;
        return value;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        // arraycopy throws before the position moves, so a failed read leaves the position
        // unchanged.
        System.arraycopy(this.data, this.position, buffer, offset, length);
        this.position += length;
    }
}
