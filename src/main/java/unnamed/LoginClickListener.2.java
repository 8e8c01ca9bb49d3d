package unnamed;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    final SettingsFragment fragment;
    
    private LoginClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    LoginClickListener(SettingsFragment fragment, byte unused) {
        this(fragment);
    }
    
    @Override
    public final void onClick(View view) {
        if (fragment.preferences.getInt("LoginOk", 0) == 0) {
            SettingsFragment.promptLoginDialog(fragment);
        } 
        else {
            fragment.showLogDialog();
        }
    }
}
