/*
 * Immutable value pairing a count with a time in milliseconds and a compressed flag.
 */
package transport.backend;

public final class ChunkInfo {

    public final boolean compressed;
    public final long timeMillis;
    public final int count;

    public ChunkInfo(int count, long timeMillis, boolean compressed) {
        this.timeMillis = timeMillis;
        this.compressed = compressed;
        this.count = count;
    }
}
