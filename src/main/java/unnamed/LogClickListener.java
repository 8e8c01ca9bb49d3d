package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;

final class LogClickListener implements View.OnClickListener {
    final SettingsFragment fragment;
    
    LogClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    LogClickListener(SettingsFragment fragment, byte unused) {
        this(fragment);
    }
    
    @Override
    public final void onClick(View view) {
        if ((fragment.preferences.getInt("LoginOk", 0) == 0)) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(fragment.getActivity(), fragment.getString(R.string.move_to_enter_password));
            dialog.setOnDismissListener(new EnterPasswordDismissListener(this));
            dialog.show();
        }
    }
}
