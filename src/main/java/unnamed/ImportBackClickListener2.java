/*
 * Routes a view click to the import activity's back handling, so the click acts like the system
 * Back key.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.message.SmsPrivateImportActivity;

public final class ImportBackClickListener2 implements View.OnClickListener {

    final SmsPrivateImportActivity activity;

    public ImportBackClickListener2(SmsPrivateImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
