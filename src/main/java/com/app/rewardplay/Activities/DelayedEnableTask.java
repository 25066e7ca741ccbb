/*
 * Re-enables the social screen's upload button when run, so a Handler can post it as a delayed
 * step.
 */
package com.app.rewardplay.Activities;

public class DelayedEnableTask implements Runnable {
    final OfferClickListener clickListener;

    public DelayedEnableTask(OfferClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.activity.binding.uploadImageButton.setEnabled(true);
    }
}
