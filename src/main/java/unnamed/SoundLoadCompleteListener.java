/*
 * Plays the notification sound once SoundPool reports it as loaded, at the music stream's current
 * volume as a fraction of its maximum; 7 of 15 gives about 0.47 on both channels. It then waits
 * 500 ms on the callback thread before resetting the audio mode, and it does not check sampleId or
 * status.
 */
package unnamed;

import android.media.AudioManager;
import android.media.SoundPool;

import com.braverex.antivirus.NotifySoundService;

final class SoundLoadCompleteListener
  implements SoundPool.OnLoadCompleteListener
{
  final BeepLoaderThread owner;
  
  SoundLoadCompleteListener(BeepLoaderThread loaderThread)
  {
    owner = loaderThread;
  }
  
  @Override
  public final void onLoadComplete(SoundPool soundPool, int sampleId, int status)
  {
    AudioManager audioManager = (AudioManager)owner.service.getSystemService("audio");
    float volume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    try
    {
      soundPool.play(NotifySoundService.getSoundId(owner.service), volume, volume, 1, 0, 1.0F);
      Thread.sleep(500L);
      NotifySoundService.resetAudioMode(owner.service);
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
