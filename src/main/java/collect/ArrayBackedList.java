/*
 * Answers get and size straight from the wrapped array, while AbstractList supplies iteration and
 * rejects changes.
 */
package collect;

/**
 * An unmodifiable list over an array.
 */
public final class ArrayBackedList extends FixedList {

    public final Object[] array;

    public ArrayBackedList(Object[] array) {
        this.array = array;
    }

    @Override
    public Object get(int index) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return this.array[index];
    }

    @Override
    public int size() {
        return this.array.length;
    }
}
