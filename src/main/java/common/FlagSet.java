/*
 * Empty type passed as the flags argument of iteration-finished callbacks.
 */
package common;

public final class FlagSet {
}
