/*
 * Client-side Binder proxy that asks a remote advertising-ID service for its ID and its
 * limit-ad-tracking flag by packing each call into a Parcel and unpacking the reply.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy implements AdvertisingIdService {
    /**
     * Must be set before any call, because both methods transact on it directly.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token lets the service side check that the caller targets the same
            // interface.
            data.writeInterfaceToken("androidx.ads.identifier.provider.IAdvertisingIdService");
            // Code 1 selects the ID call, and flag 0 makes it a blocking two-way call that fills
            // reply.
            remote.transact(1, data, reply, 0);
            // Rethrows any exception the service wrote, before the result is read.
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels go back to the pool even when the transaction or a read throws.
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.ads.identifier.provider.IAdvertisingIdService");
            remote.transact(2, data, reply, 0);
            reply.readException();
            // The boolean arrives as an int, so any nonzero value means true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
