package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.braverex.util.setting.CreateLockPinActivity;

/**
 * Takes a PIN of at least four digits, asks for it again, and stores its md5 as the app-lock PIN
 * (lock type "PIN") once both match.
 */
public final class PinOkClickListener implements View.OnClickListener {
    final CreateLockPinActivity activity;

    public PinOkClickListener(CreateLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String entered = activity.pinInput.getText().toString();
        activity.pinInput.setText("");
        if (entered.length() < 4) {
            Toast.makeText(activity, activity.getString(R.string.msg_pin_length), Toast.LENGTH_SHORT).show();
        } else if (activity.pin.length() == 0) {
            activity.pin = entered;
            activity.pinInput.setHint(activity.getString(R.string.hint_re_enter_pin));
        } else if (entered.equals(activity.pin)) {
            AppPrefs prefs = AppPrefs.getInstance(activity);
            prefs.putString("app_lock_pin", BmsUtils.md5Hex(entered.getBytes()));
            prefs.putString(activity.getString(R.string.key_preference_lock_type), "PIN");
            Toast.makeText(activity, activity.getString(R.string.msg_pin_created), Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.pin = "";
            activity.pinInput.setHint(activity.getString(R.string.hint_enter_pin));
            Toast.makeText(activity, activity.getString(R.string.msg_pin_doesnt_match), Toast.LENGTH_SHORT).show();
        }
    }
}
