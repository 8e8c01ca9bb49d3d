package unnamed;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final SettingsFragment fragment;
    
    private BackClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    BackClickListener(SettingsFragment fragment, byte unused) {
        this(fragment);
    }
    
    @Override
    public final void onClick(View view) {
        if (fragment.preferences.getInt("LoginOk", 0) == 0) {
            SettingsFragment.promptLogin(fragment);
        } 
        else {
            fragment.showStatus("");
        }
    }
}
