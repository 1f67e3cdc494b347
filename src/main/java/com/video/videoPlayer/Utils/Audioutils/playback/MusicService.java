package com.video.videoPlayer.Utils.Audioutils.playback;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Runs the audio playback. The screens bind to it to reach the player and start it so that it
 * keeps playing once they unbind; they put it in the foreground with the notification while a
 * song plays.
 */
public class MusicService extends Service {

    private final IBinder mBinder = new LocalBinder();
    private MediaPlayerHolder mMediaPlayerHolder;
    private MusicNotificationManager mMusicNotificationManager;

    /** Set when a pause took the service out of the foreground; cleared when playback goes on. */
    private boolean mRestoredFromPause = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mMediaPlayerHolder = new MediaPlayerHolder(this);
        mMusicNotificationManager = new MusicNotificationManager(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mMediaPlayerHolder.release();
        super.onDestroy();
    }

    public MediaPlayerHolder getMediaPlayerHolder() {
        return mMediaPlayerHolder;
    }

    public MusicNotificationManager getMusicNotificationManager() {
        return mMusicNotificationManager;
    }

    public boolean isRestoredFromPause() {
        return mRestoredFromPause;
    }

    public void setRestoredFromPause(boolean restoredFromPause) {
        mRestoredFromPause = restoredFromPause;
    }

    /**
     * The binder the screens get; it hands out the running service.
     */
    public class LocalBinder extends Binder {
        public MusicService getInstance() {
            return MusicService.this;
        }
    }
}
