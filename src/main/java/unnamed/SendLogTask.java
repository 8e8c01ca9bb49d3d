package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;

final class SendLogTask extends AsyncTask {
    ProgressDialog progressDialog;
    final SettingsFragment fragment;
    
    SendLogTask(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    SendLogTask(SettingsFragment fragment, byte unused) {
        this(fragment);
    }
    
    @Override
    protected final void onPostExecute(Object o) {
        super.onPostExecute((String) o);
        progressDialog.dismiss();
        fragment.preferences = AppPrefs.getInstance(fragment.getContext());
        if (fragment.preferences.getInt("SendLogFileSuccess", -1) == 1) {
            fragment.showToast((fragment.getString(R.string.succ_send_log)));
            fragment.preferences.putInt("SendLogFileSuccess", 0);
        } 
        else {
            fragment.showToast(fragment.getString(R.string.fail_send_log));
        }
    }
    
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setMessage(fragment.getString(R.string.sending_log));
        progressDialog.show();
    }
    
    @Override
    protected final Object doInBackground(Object[] params) {
        String vPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "BKAV" + File.separator + "bms" + ".txt";
        fragment.uploadLogFile(vPath, fragment.getContext());
        
        return null;
    }
}
