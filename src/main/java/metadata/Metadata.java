/*
 * Parcelable list of metadata entries as strings; writeToParcel writes the one array and CREATOR
 * reads it back, so both sides must stay in step on that single field.
 */
package metadata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Metadata entries of a format, as text.
 */
public final class Metadata implements Parcelable {

    public static final Parcelable.Creator<Metadata> CREATOR = new Parcelable.Creator<Metadata>() {
        @Override
        public Metadata createFromParcel(Parcel parcel) {
            // Reads the array back in the form writeToParcel wrote it.
            return new Metadata(parcel.createStringArray());
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };

    public final String[] entries;

    public Metadata(String[] entries) {
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringArray(entries);
    }
}
