/*
 * Immutable media format that copies every field from a FormatBuilder and passes sampleMimeType up
 * to MediaFormat, where codec selection reads it. DEFAULT, built from an untouched builder, holds
 * each field's no-value and is the fallback for keys missing from a bundle. The KEY_ constants
 * name the bundle entries, one per field, the inherited sample MIME type included.
 */
package media;

import analytics.SharedCallbacks;

import drm.DrmInitData;

import format.MediaFormat;

import java.util.List;

import metadata.Metadata;

import video.ColorInfo;

/**
 * A media format, restored from a Bundle by SharedCallbacks kind 18. Fields missing from the
 * bundle take the value held by DEFAULT.
 */
public final class Format extends MediaFormat implements Bundleable {

    /**
     * Each key string is the field's name in snake_case, apart from KEY_INITIALIZATION_DATA, which
     * is init_data; renaming a key makes bundles written under the old name restore DEFAULT's
     * value for that field.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_LABEL = "label";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_SELECTION_FLAGS = "selection_flags";
    public static final String KEY_ROLE_FLAGS = "role_flags";
    public static final String KEY_AVERAGE_BITRATE = "average_bitrate";
    public static final String KEY_PEAK_BITRATE = "peak_bitrate";
    public static final String KEY_CODECS = "codecs";
    public static final String KEY_METADATA = "metadata";
    public static final String KEY_CONTAINER_MIME_TYPE = "container_mime_type";
    public static final String KEY_SAMPLE_MIME_TYPE = "sample_mime_type";
    public static final String KEY_MAX_INPUT_SIZE = "max_input_size";
    public static final String KEY_INITIALIZATION_DATA = "init_data";
    public static final String KEY_DRM_INIT_DATA = "drm_init_data";
    public static final String KEY_SUBSAMPLE_OFFSET_US = "subsample_offset_us";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_FRAME_RATE = "frame_rate";
    public static final String KEY_ROTATION_DEGREES = "rotation_degrees";
    public static final String KEY_PIXEL_WIDTH_HEIGHT_RATIO = "pixel_width_height_ratio";
    public static final String KEY_PROJECTION_DATA = "projection_data";
    public static final String KEY_STEREO_MODE = "stereo_mode";
    public static final String KEY_COLOR_INFO = "color_info";
    public static final String KEY_CHANNEL_COUNT = "channel_count";
    public static final String KEY_SAMPLE_RATE = "sample_rate";
    public static final String KEY_PCM_ENCODING = "pcm_encoding";
    public static final String KEY_ENCODER_DELAY = "encoder_delay";
    public static final String KEY_ENCODER_PADDING = "encoder_padding";
    public static final String KEY_ACCESSIBILITY_CHANNEL = "accessibility_channel";
    public static final String KEY_TILE_COUNT_HORIZONTAL = "tile_count_horizontal";
    public static final String KEY_TILE_COUNT_VERTICAL = "tile_count_vertical";
    public static final String KEY_CRYPTO_TYPE = "crypto_type";

    /**
     * Strings, metadata, DRM data, projection data and color info are null; bitrates, sizes,
     * dimensions, frame rate, stereo mode, channels, rates, encoding, accessibility channel and
     * tile counts are -1; flags, rotation, delay, padding and crypto type are 0.
     */
    public static final Format DEFAULT = new Format(new FormatBuilder());

    public static final BundleCreator CREATOR = new SharedCallbacks(18);

    public final String id;

    public final String label;

    public final String language;

    /**
     * Bit flags, where 0 means none are set; the same holds for roleFlags.
     */
    public final int selectionFlags;

    public final int roleFlags;

    /**
     * -1 when unknown, as in DEFAULT; peakBitrate works the same way.
     */
    public final int averageBitrate;

    public final int peakBitrate;

    public final String codecs;

    public final Metadata metadata;

    public final String containerMimeType;

    /**
     * -1 when unknown.
     */
    public final int maxInputSize;

    /**
     * Entries are untyped; DEFAULT's list is the empty ArrayList its builder created.
     */
    public final List initializationData;

    public final DrmInitData drmInitData;

    /**
     * Long.MAX_VALUE when unset, rather than -1.
     */
    public final long subsampleOffsetUs;

    public final int width;

    public final int height;

    /**
     * -1.0f when unknown.
     */
    public final float frameRate;

    /**
     * Defaults to 0, unlike the other unset ints, which start at -1.
     */
    public final int rotationDegrees;

    /**
     * Defaults to 1.0f, where width and height scale equally.
     */
    public final float pixelWidthHeightRatio;

    /**
     * Null when absent.
     */
    public final byte[] projectionData;

    public final int stereoMode;

    public final ColorInfo colorInfo;

    public final int channelCount;

    public final int sampleRate;

    public final int pcmEncoding;

    /**
     * encoderDelay and encoderPadding both default to 0, not -1.
     */
    public final int encoderDelay;

    public final int encoderPadding;

    public final int accessibilityChannel;

    public final int tileCountHorizontal;

    public final int tileCountVertical;

    public final int cryptoType;

    /**
     * Primitives are copied by value, but the list, the arrays and the object fields are shared by
     * reference, so mutating them in the builder afterwards also changes this format.
     */
    public Format(FormatBuilder builder) {
        // super must run first; the sample MIME type lives only in MediaFormat, where
        // CodecInfo.isFormatSupported and CodecMimeTypes read it.
        super(builder.sampleMimeType);
        this.id = builder.id;
        this.label = builder.label;
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        this.averageBitrate = builder.averageBitrate;
        this.peakBitrate = builder.peakBitrate;
        this.codecs = builder.codecs;
        this.metadata = builder.metadata;
        this.containerMimeType = builder.containerMimeType;
        this.maxInputSize = builder.maxInputSize;
        this.initializationData = builder.initializationData;
        this.drmInitData = builder.drmInitData;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.width = builder.width;
        this.height = builder.height;
        this.frameRate = builder.frameRate;
        this.rotationDegrees = builder.rotationDegrees;
        this.pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        this.projectionData = builder.projectionData;
        this.stereoMode = builder.stereoMode;
        this.colorInfo = builder.colorInfo;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.pcmEncoding = builder.pcmEncoding;
        this.encoderDelay = builder.encoderDelay;
        this.encoderPadding = builder.encoderPadding;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.tileCountHorizontal = builder.tileCountHorizontal;
        this.tileCountVertical = builder.tileCountVertical;
        this.cryptoType = builder.cryptoType;
    }
}
