package unnamed;

import android.view.View;

final class BackClickListener6 implements View.OnClickListener {
    final SettingsFragment fragment;
    
    private BackClickListener6(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    BackClickListener6(SettingsFragment fragment, byte unused) {
        this(fragment);
    }
    
    @Override
    public final void onClick(View view) {
        if (fragment.preferences.getInt("LoginOk", 0) == 0) {
            SettingsFragment.requestPasswordForMessage(fragment);
        } 
        else {
            fragment.showStatus("");
        }
    }
}
