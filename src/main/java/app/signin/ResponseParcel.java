package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelableCreator;
import parcelable.BaseParcelable;
import parcelutil.ParcelWriter;

public final class ResponseParcel extends BaseParcelable {
    public static final Parcelable.Creator<ResponseParcel> CREATOR = new ParcelableCreator(1);
    public final int code;
    public final int count;
    public final Bundle extras;

    public ResponseParcel(int code, int count, Bundle extras) {
        this.code = code;
        this.count = count;
        this.extras = extras;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeBundle(parcel, 3, this.extras, false);
        ParcelWriter.finishHeader(start, parcel);
    }
}
