package selection;

/**
 * The track selector's settings.
 */
public final class SelectorSettings {
}
