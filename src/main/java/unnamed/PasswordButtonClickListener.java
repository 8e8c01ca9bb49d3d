package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.os.Environment;
import android.view.View;

import java.io.File;

final class PasswordButtonClickListener implements View.OnClickListener {
    final SettingsFragment fragment;
    
    PasswordButtonClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        String vPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "BKAV" + File.separator + "bms" + ".txt";
        File vFileLog = new File(vPath);
        if (BmsUtils.isNetworkConnected(fragment.getContext())) {
            if (vFileLog.exists()) {
                new SendLogTask(fragment, (byte) 0).execute(new String[]{""});
            } 
            else {
                fragment.showToast(fragment.getString(R.string.dont_find_log_file));
            }
        } 
        else {
            fragment.showToast(fragment.getString(R.string.no_network_connection));
        }
    }
}
