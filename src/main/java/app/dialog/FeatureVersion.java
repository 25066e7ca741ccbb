package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelableCreator;
import parcelable.AbstractParcelable;
import parcelutil.ParcelWriter;
import parcelutil.ToStringHelper;

import java.util.Arrays;

public final class FeatureVersion extends AbstractParcelable {
    public static final Parcelable.Creator<FeatureVersion> CREATOR = new ParcelableCreator(4);

    public final String name;

    public final int intVersion;
    public final long longVersion;

    public FeatureVersion(int intVersion, long longVersion, String name) {
        this.name = name;
        this.intVersion = intVersion;
        this.longVersion = longVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FeatureVersion) {
            FeatureVersion featureVersion = (FeatureVersion) obj;
            String str = this.name;
            // Names compare null-safely and versions compare through getVersion, so an int-only
            // and a long-only instance with the same effective version are equal.
            if (((str == null || !str.equals(featureVersion.name)) && (str != null || featureVersion.name != null)) || getVersion() != featureVersion.getVersion()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same values equals compares, so equal instances hash alike.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        ToStringHelper helper = new ToStringHelper(this);
        helper.add(this.name, "name");
        helper.add(Long.valueOf(getVersion()), "version");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field numbers 1 to 3 hold name, int version and effective version; header sizes 4 and 8
        // are the byte widths of int and long.
        int headerStart = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.intVersion);
        // Field 3 carries getVersion rather than longVersion. For example, intVersion 5 with
        // longVersion -1 writes 5.
        long version = getVersion();
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        ParcelWriter.finishObjectHeader(headerStart, parcel);
    }

    public FeatureVersion(String name, long longVersion) {
        this.name = name;
        this.longVersion = longVersion;
        // With intVersion -1, getVersion returns longVersion, or -1 if that is -1 too.
        this.intVersion = -1;
    }

    // The long version wins unless it is unset (-1).
    public final long getVersion() {
        long version = this.longVersion;
        if (version == -1) {
            return this.intVersion;
        }
        return version;
    }
}
