package transport.backend;

/**
 * Defaults of the samples in a fragment.
 */
public final class SampleDefaults {

    public final int descriptionIndex;

    public SampleDefaults(int descriptionIndex) {
        // Indexes Track.encryptionBoxes, which holds one box per sample description.
        this.descriptionIndex = descriptionIndex;
    }
}
