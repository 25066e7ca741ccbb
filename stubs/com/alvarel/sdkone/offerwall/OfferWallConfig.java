// Stand-in for the offerwall SDK (com.alvarel.sdkone, not served): OfferWallConfig, the wall's settings.
package com.alvarel.sdkone.offerwall;

import android.content.Context;

/**
 * Nothing is fetched or shown, so the settings are taken and not kept.
 */
public class OfferWallConfig {

    private OfferWallConfig() {
    }

    public static class Builder {

        public Builder(Context context, String appId) {
        }

        public Builder setUniqueId(String uniqueId) {
            return this;
        }

        public Builder setFullscreenEnabled(boolean fullscreenEnabled) {
            return this;
        }

        public OfferWallConfig build() {
            return new OfferWallConfig();
        }
    }
}
