/*
 * Starts a restore from the options chosen on RestorePrivateActivity. At least one of call log,
 * contacts or SMS must be checked, or a toast asks for a choice. With the SD option, backup files
 * in the local backup folder are listed, sorted newest first and offered in a selection dialog
 * along with the three flags. With the server option, a network connection is required, the local
 * server folder is cleared, and a LocalRestoreTask runs with the same flags.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.widget.Toast;

import com.braverex.safebox.backup.RestorePrivateActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class RestoreButtonListener implements View.OnClickListener{

    final RestorePrivateActivity activity;

    public RestoreButtonListener(RestorePrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // For example, with only SMS checked the condition is false and the restore goes on; with
        // all three unchecked the toast is shown.
        if (!(activity.callLogCheckBox.isChecked() || activity.contactsCheckBox.isChecked() || activity.smsCheckBox.isChecked())){
            Toast.makeText(activity.getApplicationContext(),
                    R.string.select_restore_what, Toast.LENGTH_LONG).show();
        } else {

            if (activity.sdRadioButton.isChecked()){
                try{
                    // The folder is created if missing so the listing has a directory to read.
                    File dir = new File(SafeBoxBackup.backupDir + "/backup/");
                    if (!dir.exists()){
                        dir.mkdirs();
                    }
                    ArrayList<BackupFileInfo> files = SafeBoxBackup.listBackupFiles(dir);
                    // Newest backups first
                    Collections.sort(files, new DateDescComparator(this));

                    SafeBoxBackup.showBackupSelectDialog(activity, files, activity.smsCheckBox.isChecked(), activity.callLogCheckBox.isChecked(), activity.contactsCheckBox.isChecked()).show();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                    Toast.makeText(activity.getApplicationContext(),
                            R.string.backup_restore_falure, Toast.LENGTH_LONG).show();
                }
            } else if (activity.serverRadioButton.isChecked()){
            	if (!BmsUtils.isNetworkConnected(activity.getApplicationContext())){
            		BmsUtils.showNoNetworkDialog(activity);
            		return;
            	}
                File dir = new File(SafeBoxBackup.backupDir + "backup/server/");
                try {
                    // A failure to clear the folder is only printed; the restore task still
                    // starts.
                    BmsUtils.deleteDirectoryRecursive(activity.getApplicationContext(), dir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LocalRestoreTask task = new LocalRestoreTask(activity, activity.smsCheckBox.isChecked(), activity.callLogCheckBox.isChecked(), activity.contactsCheckBox.isChecked());
                task.execute();
            }
        }
    }
}
