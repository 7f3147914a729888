package format;

/**
 * The part of a format that codec selection reads.
 */
public class MediaFormat {

    /**
     * May be null, since FormatBuilder leaves it unset by default.
     */
    public final String sampleMimeType;

    public MediaFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
