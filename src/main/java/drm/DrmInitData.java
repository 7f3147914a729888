/*
 * Holds a DRM scheme type and its data bytes and moves them through an Android Parcel;
 * writeToParcel and CREATOR must keep the same field order.
 */
package drm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The DRM scheme and its initialization data.
 */
public final class DrmInitData implements Parcelable {

    public static final Parcelable.Creator<DrmInitData> CREATOR = new Parcelable.Creator<DrmInitData>() {
        @Override
        public DrmInitData createFromParcel(Parcel parcel) {
            // Reads the string first and then the bytes, as writeToParcel writes them; swapping
            // the order on either side misreads both fields.
            return new DrmInitData(parcel.readString(), parcel.createByteArray());
        }

        @Override
        public DrmInitData[] newArray(int size) {
            return new DrmInitData[size];
        }
    };

    public final String schemeType;

    public final byte[] data;

    public DrmInitData(String schemeType, byte[] data) {
        this.schemeType = schemeType;
        this.data = data;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(schemeType);
        parcel.writeByteArray(data);
    }
}
