package codec;

import format.MediaFormat;

public final class CodecMimeTypes {

    /**
     * Returns the MIME type of the codecs that also decode the format: E-AC-3 for E-AC-3 JOC, HEVC
     * for Dolby Vision. Returns null for any other format.
     */
    public static String alternativeMimeType(MediaFormat format) {
        // Calling equals on the literal keeps a null sampleMimeType from throwing; it just ends in
        // null.
        if ("audio/eac3-joc".equals(format.sampleMimeType)) {
            return "audio/eac3";
        }
        if ("video/dolby-vision".equals(format.sampleMimeType)) {
            return "video/hevc";
        }
        return null;
    }
}
