package com.video.videoPlayer.Utils.Audioutils.playback;

import android.media.MediaPlayer;

import androidx.annotation.Nullable;

import com.video.videoPlayer.Audiomodels.Song;

import java.util.List;

/**
 * What the screens ask of the player: the current song and its queue, play/pause, skipping,
 * seeking, and the position and state reports.
 */
public interface PlayerAdapter {

    void setPlaybackInfoListener(PlaybackInfoListener listener);

    boolean isPlaying();

    /** Whether a media player exists, that is, whether a song has been loaded. */
    boolean isMediaPlayer();

    @Nullable
    MediaPlayer getMediaPlayer();

    @Nullable
    Song getCurrentSong();

    int getPlayerPosition();

    /** One of the PlaybackInfoListener.State values. */
    int getState();

    void setCurrentSong(Song song, List<Song> songs);

    void initMediaPlayer();

    void resumeOrPause();

    void instantReset();

    void skip(boolean isNext);

    void seekTo(int position);

    void onPauseActivity();

    void onResumeActivity();

    /** The current position as "mm:ss". */
    String currentSongDuration();

    /** The current song's length as "mm:ss". */
    String totalSongDuration();
}
