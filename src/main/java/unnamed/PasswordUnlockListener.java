package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.braverex.mobile.bms.batman.R;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.operating.LockScreenService;

/**
 * Ngiữ sự kiện click vào nút Unlock trên màn hình Lock.
 * Khi click phải kiểm tra password có đúng không
 */
public final class PasswordUnlockListener implements View.OnClickListener {
    final EditText passwordInput;
    final AppPrefs prefs;
    final Context context;
    final WindowManager windowManager;
    final View overlayView;

    public PasswordUnlockListener(final EditText passwordEdt, final AppPrefs prefs, final Context context, final WindowManager windowManager, final View overlayView) {
        this.passwordInput = passwordEdt;
        this.prefs = prefs;
        this.context = context;
        this.windowManager = windowManager;
        this.overlayView = overlayView;
    }

    /**
     * Khi click vào nút Unlock. Kiểm tra password
     * Nếu đúng, gỡ bỏ màn hình Lock và trở lại màn hình chính
     *
     * @param v View
     */
    @Override
    public final void onClick(final View v) {
        final String md5Pass = AntiTheftCommon.md5(("SALT_PREFIX" + passwordInput.getText().toString() + "SALT_SUFFIX").getBytes());

        final String passInPref = prefs.getString("MD5Pass", "");

        if (passwordInput.getText().toString().length() == 0) {
            BmsUtils.showToast(context, context.getResources().getString(R.string.enter_your_pass), Toast.LENGTH_LONG);
        }
        if (passInPref.equals(md5Pass)) {
            prefs.putBoolean("Unlocked", true);
            prefs.putInt("UnlockTries", 0);

            final Intent lockScreenServiceIntent = new Intent(context, LockScreenService.class);
            context.stopService(lockScreenServiceIntent);

            windowManager.removeView(overlayView);
        } else {
            passwordInput.setText("");
            passwordInput.setHint(Html.fromHtml("<small>" + context.getString(R.string.wrong_pass) + "</small>"));
            passwordInput.startAnimation(BmsUtils.createShakeAnimation());
        }
    }
}
