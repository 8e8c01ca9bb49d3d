package com.braverex.mobile.bms.batman.operating;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.IBinder;

import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

import java.util.Timer;

import unnamed.MediaErrorListener;
import unnamed.VolumeResetTask;

/**
 * Plays the alarm at full volume, over and over, until it is stopped (StopScreamActivity); the
 * volume is set back to full every second.
 */
public class SoundService extends Service {
    private static final Logger LOGGER = LoggerFactory.getLogger("SoundService");
    private MediaPlayer player;
    private Timer timer;

    public static Logger getLogger() {
        return LOGGER;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (player == null) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            player = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            if (player != null) {
                player.setOnErrorListener(new MediaErrorListener(this));
                player.setLooping(true);
                player.start();
            }
            timer = new Timer();
            timer.schedule(new VolumeResetTask(this, audioManager), 1000, 1000);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
