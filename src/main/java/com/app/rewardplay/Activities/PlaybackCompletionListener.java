/*
 * Releases each click-sound MediaPlayer once playback finishes, so the new player made on every
 * click frees its resources.
 */
package com.app.rewardplay.Activities;

import android.media.MediaPlayer;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final RedeemClickListener clickListener;

    public PlaybackCompletionListener(RedeemClickListener clickListener){this.clickListener = clickListener;}
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
