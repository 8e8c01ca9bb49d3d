package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class CheckUpdateClickListener implements View.OnClickListener {
    final SettingsFragment fragment;
    
    CheckUpdateClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    
    CheckUpdateClickListener(SettingsFragment fragment, byte unused) {
        this(fragment);
    }
    
    @Override
    public final void onClick(View view) {
        if (BmsUtils.isNetworkConnected((Context) fragment.getActivity())) {
            fragment.progressDialog = new ProgressDialog(fragment.getActivity());
            fragment.progressDialog.setMessage(fragment.getString(R.string.string_progress_process_check_update));
            fragment.progressDialog.show();
            (new Thread(new UpdateVersionRequest(this))).start();
        } 
        else {
            BmsUtils.showToast(fragment.getActivity(), fragment.getString(R.string.no_network_connection), Toast.LENGTH_SHORT);
        }
        (new Thread(new UpdateCheckRunnable(fragment))).start();
    }
}
