/*
 * Plays the finish sound after a clean, with the volume set by the ringer mode, then starts a
 * PostCleanRunnable thread. It is posted from CleanProgressListener.onFinished, so it runs on the
 * UI thread; the sound part is skipped when the fragment has no activity.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

final class PlayEmptyTrashSoundRunnable implements Runnable
{
    final CleanerFragment fragment;
    
    PlayEmptyTrashSoundRunnable(CleanerFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        if (fragment.getActivity() != null)
        {
            Context context = fragment.getActivity();
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int mode;
            // Maps the ringer mode to 0 for silent, 1 for vibrate and 2 for anything else; the
            // next switch turns these into volumes 0.1, 0.2 and 1.0, so a silent phone still plays
            // quietly.
            switch(audioManager.getRingerMode())
            {
                case AudioManager.RINGER_MODE_SILENT:
                    mode = 0;
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    mode = 1;
                    break;
                default:
                    mode = 2;
                    break;
            }
            float volume;
            switch(mode)
            {
                case 0:
                    volume = 0.1f;
                    break;
                case 1:
                    volume = 0.2f;
                    break;
                default:
                    volume = 1.0f;
                    break;
            }
            SoundPool soundPool;
            // API 21 and later build the pool from audio attributes; older releases use the legacy
            // constructor with up to 10 streams on the music stream.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                soundPool = (new SoundPool.Builder()).setAudioAttributes(audioAttributes).build();
                soundPool.load(context, EmptyTrashIds.empty_trash, 1);
                // The load-complete listener receives the volume chosen above.
                soundPool.setOnLoadCompleteListener(new SoundPlayerA(volume));    
            }
            else
            {
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
                soundPool.load(context, EmptyTrashIds.empty_trash, 1);
                soundPool.setOnLoadCompleteListener(new SoundPlayerB(volume));
            }
        }
        // Started whether or not the fragment still has an activity.
        new Thread(new PostCleanRunnable(this)).start();
    }
}
