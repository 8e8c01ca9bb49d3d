/*
 * Finishes the owning thread import activity when the attached view is clicked; it sets no result
 * and changes no selection.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.message.SmsPrivateThreadImportActivity;

public final class ThreadBackListener implements android.view.View.OnClickListener {

    final SmsPrivateThreadImportActivity activity;

    public ThreadBackListener(SmsPrivateThreadImportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
