package unnamed;

import android.media.AudioManager;

import com.braverex.mobile.bms.batman.operating.SoundService;

import java.util.TimerTask;

/**
 * @describe TimerTask đặt âm lượng STREAM_MUSIC về mức 100
 */
public final class VolumeResetTask extends TimerTask {
    final SoundService service;
    final AudioManager audioManager;

    public VolumeResetTask(final SoundService service, final AudioManager audioManager) {
        super();
        this.service = service;
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0);
    }
}
