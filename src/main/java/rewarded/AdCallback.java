/*
 * Waits for a rewarded ad to report completion, then hands the UploadClickListener given at
 * construction to its static launchImagePicker. This means the picker opens only after the ad has
 * finished. The int kind is stored with the listener.
 */
package rewarded;

import com.app.rewardplay.Activities.UploadClickListener;
import com.app.rewardplay.GoogleAdsManager.AdCompleteCallback;

/**
 * Opens the screenshot picker of the social task (kind 12) once the rewarded ad is earned.
 */
public final class AdCallback implements AdCompleteCallback {
    public final UploadClickListener listener;
    public final int kind;

    public AdCallback(UploadClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onAdComplete() {
        UploadClickListener.launchImagePicker(listener);
    }
}
