/*
 * Finishes the owning thread import activity when clicked, just as the back listener does; no
 * result is set and no task started.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

public final class ThreadCancelListener implements android.view.View.OnClickListener {

    final SmsPrivateThreadImportActivity activity;

    public ThreadCancelListener(SmsPrivateThreadImportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
