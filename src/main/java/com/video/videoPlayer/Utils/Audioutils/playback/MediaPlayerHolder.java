package com.video.videoPlayer.Utils.Audioutils.playback;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.video.videoPlayer.Audiomodels.Song;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Plays the current song of a queue through one MediaPlayer, owned by MusicService. It moves
 * through the queue on skip and on completion (wrapping at both ends), reports every state change
 * and, while playing, the position once a second.
 */
public class MediaPlayerHolder implements PlayerAdapter {

    private static final String TAG = "MediaPlayerHolder";

    /** The interval of the position reports, in milliseconds. */
    private static final int POSITION_INTERVAL = 1000;

    /** Below this position (ms) instantReset goes to the previous song instead of restarting. */
    private static final int RESTART_THRESHOLD = 5000;

    private final MusicService mMusicService;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPositionUpdater = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                if (mPlaybackInfoListener != null) {
                    mPlaybackInfoListener.onPositionChanged(mMediaPlayer.getCurrentPosition());
                }
                mHandler.postDelayed(this, POSITION_INTERVAL);
            }
        }
    };

    private MediaPlayer mMediaPlayer;
    private PlaybackInfoListener mPlaybackInfoListener;
    private Song mSelectedSong;
    private List<Song> mSongs = new ArrayList<>();
    private int mState = PlaybackInfoListener.State.INVALID;

    MediaPlayerHolder(MusicService musicService) {
        mMusicService = musicService;
    }

    @Override
    public void setPlaybackInfoListener(PlaybackInfoListener listener) {
        mPlaybackInfoListener = listener;
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    @Override
    public boolean isMediaPlayer() {
        return mMediaPlayer != null;
    }

    @Nullable
    @Override
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    @Nullable
    @Override
    public Song getCurrentSong() {
        return mSelectedSong;
    }

    @Override
    public int getPlayerPosition() {
        return mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getState() {
        return mState;
    }

    /**
     * Keeps a copy of the queue, so the screen's list may change afterwards.
     */
    @Override
    public void setCurrentSong(Song song, List<Song> songs) {
        mSelectedSong = song;
        mSongs = new ArrayList<>(songs);
    }

    /**
     * Loads the current song into the player, starts it and reports PLAYING. A screen that gets
     * the report calls start() again, which leaves a started player as it is. A song that can't be
     * read drops the player.
     */
    @Override
    public void initMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(mediaPlayer -> onCompletion());
        } else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setDataSource(mSelectedSong.getPath());
            mMediaPlayer.prepare();
        } catch (IOException e) {
            Log.e(TAG, "Cannot play " + mSelectedSong.getPath(), e);
            release();
            return;
        }
        mMediaPlayer.start();
        mMusicService.setRestoredFromPause(false);
        setState(PlaybackInfoListener.State.PLAYING);
        startUpdatingPosition();
    }

    /**
     * Pausing also takes the service out of the foreground, keeping its notification; the screen
     * that gets the resume report puts it back in the foreground.
     */
    @Override
    public void resumeOrPause() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            stopUpdatingPosition();
            mMusicService.stopForeground(false);
            MusicNotificationManager notificationManager = mMusicService.getMusicNotificationManager();
            notificationManager.getNotificationManager().notify(
                    MusicNotificationManager.NOTIFICATION_ID, notificationManager.createNotification());
            mMusicService.setRestoredFromPause(true);
            setState(PlaybackInfoListener.State.PAUSED);
        } else {
            mMediaPlayer.start();
            mMusicService.setRestoredFromPause(false);
            setState(PlaybackInfoListener.State.RESUMED);
            startUpdatingPosition();
        }
    }

    /**
     * Restarts the current song when more than a few seconds of it have played, otherwise plays
     * the previous song of the queue.
     */
    @Override
    public void instantReset() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.getCurrentPosition() < RESTART_THRESHOLD) {
            skip(false);
        } else {
            seekTo(0);
            if (mPlaybackInfoListener != null) {
                mPlaybackInfoListener.onPositionChanged(0);
            }
        }
    }

    /**
     * Plays the next or previous song of the queue; past the last song comes the first and
     * before the first the last. A current song not in the queue goes to the queue's first song.
     */
    @Override
    public void skip(boolean isNext) {
        if (mSongs.isEmpty()) {
            return;
        }
        int index = mSongs.indexOf(mSelectedSong);
        int size = mSongs.size();
        if (index < 0) {
            index = 0;
        } else if (isNext) {
            index = (index + 1) % size;
        } else {
            index = (index - 1 + size) % size;
        }
        mSelectedSong = mSongs.get(index);
        initMediaPlayer();
    }

    @Override
    public void seekTo(int position) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(position);
        }
    }

    @Override
    public void onPauseActivity() {
        stopUpdatingPosition();
    }

    @Override
    public void onResumeActivity() {
        startUpdatingPosition();
    }

    @Override
    public String currentSongDuration() {
        return formatTime(getPlayerPosition());
    }

    @Override
    public String totalSongDuration() {
        return formatTime(mSelectedSong != null ? mSelectedSong.getDuration() : 0);
    }

    /**
     * At the end of a song the listener hears onPlaybackCompleted, then the next song of the
     * queue plays. COMPLETED is not sent through onStateChanged, because a screen answers every
     * state but PAUSED by starting the player, which would replay the finished song.
     */
    private void onCompletion() {
        stopUpdatingPosition();
        mState = PlaybackInfoListener.State.COMPLETED;
        if (mPlaybackInfoListener != null) {
            mPlaybackInfoListener.onPlaybackCompleted();
        }
        skip(true);
    }

    /**
     * Frees the player; the service calls this when it is destroyed.
     */
    public void release() {
        stopUpdatingPosition();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mState = PlaybackInfoListener.State.INVALID;
    }

    private void setState(int state) {
        mState = state;
        if (mPlaybackInfoListener != null) {
            mPlaybackInfoListener.onStateChanged(state);
        }
    }

    private void startUpdatingPosition() {
        mHandler.removeCallbacks(mPositionUpdater);
        mHandler.post(mPositionUpdater);
    }

    private void stopUpdatingPosition() {
        mHandler.removeCallbacks(mPositionUpdater);
    }

    private static String formatTime(int milliseconds) {
        int seconds = milliseconds / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
