package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.ProgressDialog;
import android.view.View;

import com.braverex.ui.activity.HelpActivity;

public final class HelpRegisterClickListener implements View.OnClickListener {

    final HelpActivity activity;

    public HelpRegisterClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity
                .getString(R.string.message_account_is_checking));
        activity.progressDialog.show();
        if (activity.prefs.getInt("Account's Location", 0) != 3) {
            AccountCheckHelper.checkExistUser(activity, activity.receiver);
        } else {
            AccountCheckHelper.checkExistUserInBackground(activity,
                    activity.receiver);
        }
    }
}
