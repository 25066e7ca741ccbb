/*
 * Holds a click's listener and view so that the static OfferClickListener.runClickAction runs for
 * them only when the ad reports completion. kind is kept, but onAdComplete takes the same path
 * whatever its value.
 */
package interstitial;

import android.view.View;

import com.app.rewardplay.Activities.OfferClickListener;
import com.app.rewardplay.GoogleAdsManager.AdCompleteCallback;

/**
 * Runs the social offer click (kind 6) once the interstitial is done.
 */
public final class AdCallback implements AdCompleteCallback {
    public final int kind;
    public final OfferClickListener listener;
    public final View view;

    public AdCallback(int kind, OfferClickListener listener, View view) {
        this.kind = kind;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onAdComplete() {
        OfferClickListener.runClickAction(listener, view);
    }
}
