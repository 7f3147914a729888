package media;

/**
 * The fields of a clipping configuration; unset, the item plays from 0 to its end.
 */
public final class ClippingConfigurationBuilder {

    /**
     * 0 means the start of the item.
     */
    public long startPositionMs;

    /** Long.MIN_VALUE means the end of the item. */
    public long endPositionMs = Long.MIN_VALUE;

    /**
     * Public fields with no checks, all false until set.
     */
    public boolean relativeToLiveWindow;

    public boolean relativeToDefaultPosition;

    public boolean startsAtKeyFrame;
}
