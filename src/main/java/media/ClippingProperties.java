/*
 * ClippingConfiguration subtype held by MediaItem; NONE is built from a default builder, just like
 * UNSET.
 */
package media;

public final class ClippingProperties extends ClippingConfiguration {

    /** No clipping. */
    public static final ClippingProperties NONE = new ClippingProperties(new ClippingConfigurationBuilder());

    public ClippingProperties(ClippingConfigurationBuilder builder) {
        super(builder);
    }
}
