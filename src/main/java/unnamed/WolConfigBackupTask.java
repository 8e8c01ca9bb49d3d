/*
 * Runnable that backs up configuration: it writes each first-column value from
 * DatabaseAdapter.getWords, then a "maxid:<MAXRULEUPDATED>" line, to Config/wol.bmm under the
 * external BKAV folder and compresses that file. It then exports the select, trust, block and
 * white lists and tells the processer's BackupManager that data changed. The file step runs only
 * when BackupConfig.initFolder2 returns true; the exports and the backup notice run either way.
 */
package unnamed;

import android.app.backup.BackupManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import com.braverex.core.BkavApplication;
import com.braverex.core.NetworkTimerProcesser;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public final class WolConfigBackupTask implements Runnable {
    final NetworkTimerProcesser processer;

    public WolConfigBackupTask(NetworkTimerProcesser processer) {
        this.processer = processer;
    }

    @Override
    public final void run() {
        Context c = BkavApplication.getContext();
        String sdState = android.os.Environment.getExternalStorageState();
        // The path ends with a slash, so "Config/" and the file name are appended directly, giving
        // <external>/BKAV/Config/wol.bmm.
        String sdPath = Environment
                .getExternalStorageDirectory().getAbsolutePath()
                + "/BKAV/";
        String fileName = "wol.bmm";
        String key = "";
        if (BackupConfig.initFolder2(c, sdState, sdPath,
                fileName)) {
            PrintWriter pw = null;
            DatabaseAdapter dbCall = null;

            Cursor cursor = null;
            try {
                dbCall = new DatabaseAdapter(c);
                // open2 is called before getWords queries the adapter; the adapter is closed in
                // finally even if a later step throws.
                dbCall.open2();

                cursor = dbCall.getWords();

                pw = new PrintWriter(new FileWriter(sdPath
                        + "Config/" + fileName));

                // A null cursor still yields a file holding only the maxid line.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        key = cursor.getString(0);
                        pw.println(key);
                    }
                }
                // MAXRULEUPDATED 57 writes "maxid:57"; an unset value writes "maxid:0".
                String maxid = "maxid"
                        + ":"
                        + AppPrefs.getInstance(c).getInt("MAXRULEUPDATED",
                                0);
                pw.println(maxid);
                // Flushed before compressFile reads the file, because the writer is only closed in
                // finally.
                pw.flush();
                FileArchiver.compressFile(c,
                        sdPath + "Config/" + fileName);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                // Each resource is null-checked because construction may have failed before it was
                // assigned.
                if (dbCall != null) {
                    dbCall.close();
                }
                if (pw != null) {
                    pw.close();
                }

                if (cursor != null)
                    cursor.close();
            }
        }

        BackupConfig.exportSelectList(BkavApplication.getContext());
        RuleExporter.exportTrustList(BkavApplication.getContext());
        RuleExporter.exportBlockList(BkavApplication.getContext());
        RuleExporter.exportWhiteList(BkavApplication.getContext());
        
        // Created lazily and kept on the processer so later runs reuse it.
        if(processer.backupManager == null){
            processer.backupManager = new BackupManager(processer.getApplicationContext());
        }
        // Asks the Android backup service to schedule a backup of this app's data.
        processer.backupManager.dataChanged();
    }
}
