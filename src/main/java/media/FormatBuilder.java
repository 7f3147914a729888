package media;

import drm.DrmInitData;

import java.util.ArrayList;
import java.util.List;

import metadata.Metadata;

import video.ColorInfo;

/**
 * The fields of a Format, each starting at its "no value": null, -1, 0 for flags, delays and
 * rotation, 1.0 for the pixel ratio, Long.MAX_VALUE for the subsample offset and an empty list.
 */
public final class FormatBuilder {

    public String id;

    public String label;

    public String language;

    public int selectionFlags;

    public int roleFlags;

    public int averageBitrate = -1;

    public int peakBitrate = -1;

    public String codecs;

    public Metadata metadata;

    public String containerMimeType;

    public String sampleMimeType;

    public int maxInputSize = -1;

    /**
     * A new list per builder; Format keeps this same list, so adding to it after build changes
     * that Format.
     */
    public List initializationData = new ArrayList<>();

    public DrmInitData drmInitData;

    /**
     * Long.MAX_VALUE, not -1, marks no offset, since 0 is a real one.
     */
    public long subsampleOffsetUs = Long.MAX_VALUE;

    public int width = -1;

    public int height = -1;

    public float frameRate = -1.0f;

    /**
     * 0 means no rotation.
     */
    public int rotationDegrees;

    /**
     * 1.0, not -1, because a ratio of 1 changes nothing.
     */
    public float pixelWidthHeightRatio = 1.0f;

    public byte[] projectionData;

    public int stereoMode = -1;

    public ColorInfo colorInfo;

    public int channelCount = -1;

    public int sampleRate = -1;

    public int pcmEncoding = -1;

    public int encoderDelay;

    public int encoderPadding;

    public int accessibilityChannel = -1;

    public int tileCountHorizontal = -1;

    public int tileCountVertical = -1;

    public int cryptoType;
}
