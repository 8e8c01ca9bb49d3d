package com.braverex.antivirus;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;

import unnamed.BeepLoaderThread;

/**
 * Plays the warning sound once when a threat is found, in normal audio mode, then restores the
 * audio mode it found and stops.
 */
public class NotifySoundService extends Service {
    private int soundId;
    private int audioMode;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioMode = audioManager.getMode();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        new BeepLoaderThread(this).start();
        return START_NOT_STICKY;
    }

    public static void setSoundId(NotifySoundService service, int soundId) {
        service.soundId = soundId;
    }

    public static int getSoundId(NotifySoundService service) {
        return service.soundId;
    }

    public static void resetAudioMode(NotifySoundService service) {
        ((AudioManager) service.getSystemService(AUDIO_SERVICE)).setMode(service.audioMode);
        service.stopSelf();
    }
}
