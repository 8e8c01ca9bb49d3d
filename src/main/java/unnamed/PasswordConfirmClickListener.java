package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.braverex.safebox.applock.AppLockService;

public final class PasswordConfirmClickListener implements View.OnClickListener {
    final AppLockService service;
    final EditText passwordField;
    final String packageName;

    public PasswordConfirmClickListener(AppLockService service, EditText editText, String packageName) {
        this.service = service;
        this.passwordField = editText;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        String hashedPass = Utils.md5(this.passwordField.getText().toString());
        if (!TextUtils.isEmpty(hashedPass) && hashedPass.equals(SettingsStore.getPreferences(AppLockService.appContext).getString("MD5Pass", ""))) {
            Utils.hideKeyboard(this.service.getApplicationContext(), this.passwordField);
            AppLockService.unlockPackage(this.service, this.packageName);
        } else {
            this.passwordField.setText("");
            this.passwordField.setHint(this.service.getString(R.string.wrong_pass));
            this.passwordField.startAnimation(Utils.shakeAnimation());
        }
    }
}
