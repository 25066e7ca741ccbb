// Stand-in for the offerwall SDK (com.alvarel.sdkone, not served): InitError, why init failed.
package com.alvarel.sdkone.offerwall.models.errors;

/**
 * Named by OfferWallInitListener only; the stand-in's init never fails, so none is made.
 */
public class InitError {

    private InitError() {
    }
}
