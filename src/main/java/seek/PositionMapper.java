/*
 * Maps a time in microseconds to an index in the stream.
 */
package seek;

public interface PositionMapper {

    long toIndex(long timeUs);
}
