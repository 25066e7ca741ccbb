/*
 * Releases the MediaPlayer as soon as playback completes, freeing it instead of keeping it for
 * reuse.
 */
package com.app.rewardplay.Activities;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
