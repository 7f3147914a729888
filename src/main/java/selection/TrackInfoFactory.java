/*
 * Creates an ArrayBackedList from an index, a TrackSet and values.
 */
package selection;

import collect.ArrayBackedList;

import track.TrackSet;

public interface TrackInfoFactory {

    ArrayBackedList create(int index, TrackSet trackSet, int[] values);
}
