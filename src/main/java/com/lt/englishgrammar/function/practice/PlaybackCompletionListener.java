/*
 * Releases the player it was built with once that player's playback finishes, so each one-shot
 * sound frees its own resources.
 */
package com.lt.englishgrammar.function.practice;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaPlayer player;


    PlaybackCompletionListener(MediaPlayer it) {

        player = it;
    }


    @Override
    public final void onCompletion(MediaPlayer it) {
        player.release();
    }


}
