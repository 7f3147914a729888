package metrics;

/**
 * Why events were dropped. Stored as the ordinal.
 */
public enum DropReason {
    /**
     * Stored by ordinal. Reordering constants, or inserting one before another, changes what
     * stored rows mean.
     */
    MESSAGE_TOO_OLD
}
