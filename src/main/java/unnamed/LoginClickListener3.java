package unnamed;

import android.view.View;

final class LoginClickListener3 implements View.OnClickListener {
    final SettingsFragment fragment;
    
    private LoginClickListener3(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    LoginClickListener3(SettingsFragment fragment, byte unused) {
        this(fragment);
    }
    
    @Override
    public final void onClick(View view) {
        if (fragment.preferences.getInt("LoginOk", 0) == 0) {
            SettingsFragment.requestPasswordForLog(fragment);
        } 
        else {
            fragment.showLogDialog();
        }
    }
}
