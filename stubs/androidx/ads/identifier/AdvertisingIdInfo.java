// Stand-in for androidx.ads:ads-identifier's AdvertisingIdInfo (not served here); only the id is read.
package androidx.ads.identifier;

public abstract class AdvertisingIdInfo {
    public abstract String getId();
}
