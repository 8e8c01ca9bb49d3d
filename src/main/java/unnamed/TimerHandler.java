/*
 * Handler that, for each message, adds 1000 to the voice import activity's elapsedSeconds and
 * shows the total through formatDuration in the time text. It runs on the looper of the thread
 * that created it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.braverex.safebox.note.BkavPrivateNoteVoiceImportActivity;

public final class TimerHandler extends Handler {
    final BkavPrivateNoteVoiceImportActivity activity;

    public TimerHandler(BkavPrivateNoteVoiceImportActivity bkavPrivateNoteVoiceImportActivity) {
        this.activity = bkavPrivateNoteVoiceImportActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.activity.elapsedSeconds = (this.activity.elapsedSeconds + 1000L);
        this.activity.timeText.setText(BkavPrivateNoteVoiceImportActivity.formatDuration(this.activity.elapsedSeconds));
        super.handleMessage(msg);
    }
}
