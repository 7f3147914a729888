/*
 * Video color description that can be restored from a Bundle through CREATOR.
 */
package video;

import media.BundleCreator;
import media.Bundleable;

/**
 * Color space, range and transfer of a video; -1 where a value is not known.
 */
public final class ColorInfo implements Bundleable {

    public static final String KEY_COLOR_SPACE = "color_space";
    public static final String KEY_COLOR_RANGE = "color_range";
    public static final String KEY_COLOR_TRANSFER = "color_transfer";

    /**
     * Each missing key reads as -1, so a bundle holding only color_space 6 gives (6, -1, -1), and
     * an empty bundle gives all three as -1.
     */
    public static final BundleCreator CREATOR = bundle -> new ColorInfo(bundle.getInt(KEY_COLOR_SPACE, -1), bundle.getInt(KEY_COLOR_RANGE, -1), bundle.getInt(KEY_COLOR_TRANSFER, -1));

    public final int colorSpace;

    public final int colorRange;

    public final int colorTransfer;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
