package sync;

/**
 * Work that runs as one unit.
 */
public interface CriticalSection {

    /**
     * Returns the unit's result to whoever runs it.
     */
    Object execute();
}
