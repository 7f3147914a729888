package media;

/**
 * A type that can be restored from a Bundle.
 */
public interface Bundleable {
}
