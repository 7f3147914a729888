package encoding;

/**
 * How soon events are delivered. Stored as the ordinal.
 */
public enum Priority {
    /**
     * The order is the stored value: reordering or inserting constants changes what stored
     * ordinals mean.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
