package unnamed;

import android.media.MediaPlayer;

import com.braverex.mobile.bms.batman.operating.SoundService;

/**
 * @describe OnErrorListener hiển thị lỗi khi PLAY audio
 */
public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    final SoundService service;

    public MediaErrorListener(final SoundService service) {
        this.service = service;
    }

    /**
     * @param mp    {@link MediaPlayer}
     * @param what  the type of error that has occurred: {@link MediaPlayer#MEDIA_ERROR_UNKNOWN}
     * @param extra an extra code, specific to the error. Typically
     * implementation dependant.
     * @return boolean
     */
    @Override
    public final boolean onError(final MediaPlayer mp, final int what, final int extra) {
        SoundService.getLogger().error(mp + ". Type:" + String.valueOf(what) + ". : more info: " + extra);
        return false;
    }
}
