package collect;

import java.util.AbstractList;

/**
 * A list that cannot be changed.
 */
public abstract class FixedList extends AbstractList {

    /**
     * AbstractList's add, set and remove throw UnsupportedOperationException unless a subclass
     * overrides them.
     */
    public static FixedListBuilder builder() {
        return new FixedListBuilder();
    }
}
