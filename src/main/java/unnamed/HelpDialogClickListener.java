package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.DialogInterface;

import com.braverex.ui.activity.HelpActivity;

public final class HelpDialogClickListener implements DialogInterface.OnClickListener {

    final HelpActivity activity;

    // The message shown by the dialog this listener belongs to.
    final String message;

    HelpDialogClickListener(HelpActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (message.equals(activity.getString(R.string.message_relogin_info))) {
            activity.finish();
        }
    }
}
