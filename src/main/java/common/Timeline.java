/*
 * Empty type with no fields or methods, so it carries no data.
 */
package common;

public final class Timeline {
}
