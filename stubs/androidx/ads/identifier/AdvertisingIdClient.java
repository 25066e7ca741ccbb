// Stand-in for androidx.ads:ads-identifier's AdvertisingIdClient (a device service, not served here).
// It answers as a device with no advertising id provider installed: the future fails.
package androidx.ads.identifier;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            // Answered on the main looper, so under Robolectric it arrives when the test lets the
            // main looper run.
            new Handler(Looper.getMainLooper()).post(() -> completer.setException(
                    new IllegalStateException("No advertising id provider is installed.")));
            return "getAdvertisingIdInfo";
        });
    }
}
