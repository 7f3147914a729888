/*
 * Member-less type, so instances are equal only to themselves.
 */
package source;

public final class MediaPeriodId {
}
