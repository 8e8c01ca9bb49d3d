/*
 * Record button that alternates between two states: state 0 starts recording and moves to 1, and
 * any other state stops recording and returns to 0. The state is set only after the start or stop
 * call returns, so an exception from either call leaves the state unchanged.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.note.BkavPrivateNoteVoiceImportActivity;

public final class VoiceRecordClickListener implements View.OnClickListener {
    final BkavPrivateNoteVoiceImportActivity activity;

    public VoiceRecordClickListener(BkavPrivateNoteVoiceImportActivity bkavPrivateNoteVoiceImportActivity) {
        this.activity = bkavPrivateNoteVoiceImportActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.recordState == 0) {
            BkavPrivateNoteVoiceImportActivity.startRecording(this.activity);
            this.activity.recordState = 1;
            return;
        }
        BkavPrivateNoteVoiceImportActivity.stopRecording(this.activity);
        this.activity.recordState = 0;
    }
}
