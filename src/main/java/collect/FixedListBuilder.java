/*
 * Collects items in order in an ArrayList, and build copies them into a fresh array, so later adds
 * leave built lists unchanged.
 */
package collect;

import java.util.ArrayList;

public final class FixedListBuilder {

    public final ArrayList items = new ArrayList();

    public FixedListBuilder add(Object item) {
        this.items.add(item);
        return this;
    }

    public ArrayBackedList build() {
        return new ArrayBackedList(this.items.toArray());
    }
}
