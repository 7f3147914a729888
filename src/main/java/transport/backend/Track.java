package transport.backend;

import media.Format;

/**
 * A track's format and its encryption boxes, one per sample description.
 */
public final class Track {

    public final Format format;

    public final EncryptionBox[] encryptionBoxes;

    /**
     * encryptionBoxes is indexed by sample description, as in SampleDefaults.descriptionIndex.
     */
    public Track(Format format, EncryptionBox[] encryptionBoxes) {
        this.format = format;
        this.encryptionBoxes = encryptionBoxes;
    }
}
