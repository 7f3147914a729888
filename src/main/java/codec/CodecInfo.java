package codec;

import format.MediaFormat;

import java.util.List;

/**
 * A decoder: the MIME type it is listed under and the sample MIME types it decodes.
 */
public final class CodecInfo {

    public final String mimeType;

    public final List<String> sampleMimeTypes;

    /**
     * The list is kept as passed, not copied.
     */
    public CodecInfo(String mimeType, List<String> sampleMimeTypes) {
        this.mimeType = mimeType;
        this.sampleMimeTypes = sampleMimeTypes;
    }

    /**
     * Whether the codec decodes the format's sample MIME type. No profiles or levels are held, so
     * checkProfile changes nothing.
     */
    public boolean isFormatSupported(MediaFormat format, boolean checkProfile) {
        // Exact, case-sensitive match by equals; alternative MIME types from CodecMimeTypes are
        // not tried here.
        return this.sampleMimeTypes.contains(format.sampleMimeType);
    }
}
