/*
 * Timer task that posts an empty message to the activity's handler on each tick, so the time text
 * is updated on the handler's thread rather than the timer thread.
 */
package unnamed;

import com.braverex.safebox.note.BkavPrivateNoteVoiceImportActivity;

import java.util.TimerTask;

public final class TimerTickTask extends TimerTask {
    final BkavPrivateNoteVoiceImportActivity activity;

    public TimerTickTask(BkavPrivateNoteVoiceImportActivity bkavPrivateNoteVoiceImportActivity) {
        this.activity = bkavPrivateNoteVoiceImportActivity;
    }

    @Override
    public final void run() {
        this.activity.handler.sendEmptyMessage(0);
    }
}
