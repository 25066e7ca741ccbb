// Stand-in for the offerwall SDK (com.alvarel.sdkone, not served): OfferWallInitListener.
package com.alvarel.sdkone.offerwall.models;

import com.alvarel.sdkone.offerwall.models.errors.InitError;

public interface OfferWallInitListener {
    void onInitSuccess();

    void onInitFailed(InitError initError);
}
