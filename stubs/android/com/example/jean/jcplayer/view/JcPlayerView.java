// Stand-in for com.github.jeancsanchez:JcPlayer (JcPlayerView), which no package registry serves
// here. Streams with android.media.MediaPlayer; written from the app's call sites.
package com.example.jean.jcplayer.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.example.jean.jcplayer.model.JcAudio;

import java.io.IOException;

/** Shows the title of the stream being played and plays it. */
public class JcPlayerView extends LinearLayout {

    private static final String TAG = "JcPlayerView";
    private static final String CHANNEL_ID = "jcplayer_playback";
    private static final int NOTIFICATION_ID = 0x6A63;

    private final TextView titleView;
    private MediaPlayer player;
    private String currentTitle;

    public JcPlayerView(Context context) {
        this(context, null);
    }

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The view shows only a title line, without the library's play, pause, next and previous
        // buttons or its seek bar.
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the audio's title and starts streaming its URL once prepared. */
    public void playAudio(JcAudio audio) {
        releasePlayer();
        currentTitle = audio.getTitle();
        titleView.setText(currentTitle);

        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        try {
            player.setDataSource(audio.getPath());
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "Cannot play " + audio.getPath(), e);
            releasePlayer();
            return;
        }
        player.setOnPreparedListener(mp -> mp.start());
        player.prepareAsync();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Stops and releases the player and removes its notification. */
    public void kill() {
        releasePlayer();
        notificationManager().cancel(NOTIFICATION_ID);
    }

    /** Posts an ongoing notification showing the current title. */
    public void createNotification(int iconResId) {
        NotificationManager manager = notificationManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, "Playback", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(getContext(), CHANNEL_ID)
                .setSmallIcon(iconResId)
                .setContentText(currentTitle)
                .setOngoing(true)
                .build());
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void releasePlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }
}
