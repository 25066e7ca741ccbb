/*
 * Handles the upload button by showing a rewarded ad. From that ad's callback it opens the system
 * image picker, whose result SocialActivity receives in onActivityResult.
 */
package com.app.rewardplay.Activities;

import android.content.Intent;
import android.view.View;

public class UploadClickListener implements View.OnClickListener {
    final SocialActivity activity;
    public UploadClickListener(SocialActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.adsManager.showRewardedAd(activity, new rewarded.AdCallback(this,12)); }

    // Called from the rewarded ad callback once the ad is done
    public static void launchImagePicker(UploadClickListener clickListener){
        clickListener.pickImage();
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // PICK_IMAGE is the code onActivityResult matches before it takes the picked image.
        activity.startActivityForResult(intent, SocialActivity.PICK_IMAGE);
    }
}
