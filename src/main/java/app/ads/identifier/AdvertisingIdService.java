package app.ads.identifier;

import android.os.IInterface;

/**
 * The advertising id provider's binder interface; AdvertisingIdServiceProxy is its client side.
 */
public interface AdvertisingIdService extends IInterface {
}
