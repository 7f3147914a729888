/*
 * Produces an object on each construct call, with no arguments given.
 */
package construction;

public interface ObjectFactory {

    Object construct();
}
