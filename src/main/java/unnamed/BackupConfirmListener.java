package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

final class BackupConfirmListener implements View.OnClickListener {
    
    final ArrayList fileList;
    final Dialog dialog;
    final String[] items;
    final Activity activity;
    final boolean restoreSms;
    final boolean restoreCallLog;
    final boolean restoreContacts;
    
    BackupConfirmListener(ArrayList filesList, Dialog dialogRef,
            String[] itemsRef, Activity actRef, boolean smsChecked,
            boolean callLogChecked, boolean contactsChecked) {
        fileList = filesList;
        dialog = dialogRef;
        items = itemsRef;
        activity = actRef;
        restoreSms = smsChecked;
        restoreCallLog = callLogChecked;
        restoreContacts = contactsChecked;
    }
    
    @Override
    public void onClick(View view) {
        if (fileList.size() == 0) {
            dialog.dismiss();
        } else {
            int index = items[SafeBoxBackup.pendingCount].toString()
                    .indexOf("\n");
            String fileName = items[SafeBoxBackup.pendingCount].toString()
                    .substring(0, index);
            dialog.dismiss();
            
            SafeBoxBackup.pendingCount = 0;
            new RestoreTask(activity, fileName, restoreSms, restoreCallLog,
                    restoreContacts).execute(new Void[] {
                    null, null, null
            });
        }
    }
}
