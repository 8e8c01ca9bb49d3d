/*
 * Ends the import activity by calling finish() directly, without starting any import or setting a
 * result here.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.message.SmsPrivateImportActivity;

public final class ImportCancelClickListener implements View.OnClickListener {
    final SmsPrivateImportActivity activity;

    public ImportCancelClickListener(SmsPrivateImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
