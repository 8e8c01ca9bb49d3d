package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.braverex.license.CustomerProInfoActivity;
import com.braverex.mobile.bms.batman.R;

import java.lang.ref.WeakReference;

/**
 * Result of a customer information update: "1" stores the new values and closes the screen with
 * RESULT_OK (the licence screen then shows them); anything else says it failed.
 */
public final class UpdateInfoHandler extends Handler {
    private final WeakReference<CustomerProInfoActivity> activityRef;

    public UpdateInfoHandler(CustomerProInfoActivity activity) {
        this.activityRef = new WeakReference<CustomerProInfoActivity>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        CustomerProInfoActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if ("1".equals(msg.getData().getString("data"))) {
            activity.preferences.putString("customerProInfoName", activity.nameField.getText().toString());
            activity.preferences.putString("customerProInfoAddress", activity.addressField.getText().toString());
            activity.preferences.putString("customerProInfoPhoneNumber", activity.phoneField.getText().toString());
            activity.preferences.putString("customerProInfoEmail", activity.emailField.getText().toString());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            BmsUtils.showMessageDialog(activity, activity.getString(R.string.failed));
        }
    }
}
