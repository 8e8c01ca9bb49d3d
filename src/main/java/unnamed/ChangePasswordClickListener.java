package unnamed;

import android.content.Intent;
import android.view.View;

import com.braverex.setting.ChangePassActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    final SettingsFragment fragment;
    
    ChangePasswordClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    ChangePasswordClickListener(SettingsFragment fragment, byte unused) {
        this(fragment);
    }
    
    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), ChangePassActivity.class));
    }
}
