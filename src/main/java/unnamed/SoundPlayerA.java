/*
 * Plays a sound once it has loaded, at the given volume on both channels, priority 1, no loop,
 * normal rate.
 */
package unnamed;

import android.media.SoundPool;

public final class SoundPlayerA implements SoundPool.OnLoadCompleteListener {
    final float volume;

    public SoundPlayerA(float f) {
        this.volume = f;
    }

    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        soundPool.play(i, this.volume, this.volume, 1, 0, 1.0f);
    }
}
