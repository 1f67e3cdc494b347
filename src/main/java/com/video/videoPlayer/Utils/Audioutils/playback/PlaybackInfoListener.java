package com.video.videoPlayer.Utils.Audioutils.playback;

/**
 * Receives the player's position and state changes; every callback does nothing unless a screen
 * overrides it.
 */
public abstract class PlaybackInfoListener {

    /**
     * The states the player reports. A screen shows the play icon for PAUSED and the pause icon
     * for every other state.
     */
    public static final class State {
        public static final int INVALID = -1;
        public static final int PLAYING = 0;
        public static final int PAUSED = 1;
        public static final int COMPLETED = 2;
        public static final int RESUMED = 3;

        private State() {
        }
    }

    public void onPositionChanged(int position) {
    }

    public void onStateChanged(int state) {
    }

    public void onPlaybackCompleted() {
    }
}
