package unnamed;

import android.media.AudioManager;
import android.media.SoundPool;

import com.braverex.antivirus.NotifySoundService;

/**
 * Loads the warning sound into a SoundPool off the main thread; the load listener plays it.
 */
public final class BeepLoaderThread extends Thread {
    public final NotifySoundService service;

    public BeepLoaderThread(NotifySoundService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this));
        NotifySoundService.setSoundId(service, soundPool.load(service, SoundResources.notify, 1));
    }
}
