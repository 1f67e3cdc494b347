/*
 * Builds the playback notification from the song MusicService's MediaPlayerHolder currently holds.
 * Each call makes a new builder from that song and keeps it for getNotificationBuilder. On Android
 * O and later it first creates the channel if it does not exist yet. MediaPlayerHolder posts the
 * result under NOTIFICATION_ID when it pauses.
 */
package com.video.videoPlayer.Utils.Audioutils.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.video.videoPlayer.Audiomodels.Song;
import com.video.videoPlayer.R;

/**
 * Builds the playback notification of MusicService: the current song's title and artist, on its
 * own channel.
 */
public class MusicNotificationManager {

    /**
     * Reposting under this id replaces the shown notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 101;

    /**
     * Channel id for the channel created in createNotification.
     */
    private static final String CHANNEL_ID = "com.video.videoPlayer.MUSIC_CHANNEL";

    private final MusicService mMusicService;
    private final NotificationManager mNotificationManager;
    private NotificationCompat.Builder mNotificationBuilder;

    MusicNotificationManager(MusicService musicService) {
        mMusicService = musicService;
        mNotificationManager = (NotificationManager) musicService.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @NonNull
    public NotificationManager getNotificationManager() {
        return mNotificationManager;
    }

    /** The builder of the last notification; null before the first createNotification. */
    @Nullable
    public NotificationCompat.Builder getNotificationBuilder() {
        return mNotificationBuilder;
    }

    public Notification createNotification() {
        // Channels exist only from Android O; the check keeps the channel from being recreated on
        // every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, "Music playback", NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(channel);
        }
        // Before any song is selected this is null, and the notification shows only its icon with
        // no title or text.
        Song song = mMusicService.getMediaPlayerHolder().getCurrentSong();
        mNotificationBuilder = new NotificationCompat.Builder(mMusicService, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_music_player)
                .setContentTitle(song != null ? song.getTitle() : null)
                .setContentText(song != null ? song.getArtistName() : null)
                .setShowWhen(false)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        return mNotificationBuilder.build();
    }
}
