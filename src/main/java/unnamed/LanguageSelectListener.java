package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.ui.activity.BMSActivity;

import java.util.Locale;

final class LanguageSelectListener implements AdapterView.OnItemSelectedListener {
    final SettingsFragment fragment;
    
    LanguageSelectListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.userTouchedSpinner && position != fragment.preferences.getInt("language", 0)) {
            try {
                String[] codes = new String[]{"en", "vi", "en", "th", "hi", "ko", "ar", "id"};
                Configuration config = fragment.getResources().getConfiguration();
                DisplayMetrics metrics = fragment.getResources().getDisplayMetrics();
                config.locale = new Locale(codes[position]);
                fragment.getResources().updateConfiguration(config, metrics);
            } 
            catch (Exception e) {
                ;
            }
            
            fragment.preferences.putInt("language", position);
            SystemClock.sleep(100L);
            // Restart the main screen so the new language takes effect
            fragment.getActivity().finish();
            Intent vIntent = new Intent(fragment.getActivity(), BMSActivity.class);
            vIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivity(vIntent);
        }
        fragment.userTouchedSpinner = false;
    }
    
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
