/*
 * Handles the confirm button of a dialog by asking the system to make a stored package the default
 * SMS app, then closing the dialog. The package comes from the "default_sms" preference and falls
 * back to this app's own package name when that key is unset.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;

final class DefaultSmsClickListener implements View.OnClickListener {
    final SmsRestoreTask restoreTask;
    final AppPrefs prefs;
    final Dialog dialog;

    DefaultSmsClickListener(SmsRestoreTask restoreTask, AppPrefs prefs, Dialog dialog) {
        this.restoreTask = restoreTask;
        this.prefs = prefs;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
        new StringBuilder()
                .append(prefs.getString("default_sms", restoreTask.context.getPackageName()));

        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME,prefs.getString("default_sms",
                        restoreTask.context.getPackageName()));
        // The request is launched from the restore task's activity, and the dialog is dismissed at
        // once rather than after the user answers the system prompt.
        restoreTask.activity.startActivity(intent);
        dialog.dismiss();
    }
}
