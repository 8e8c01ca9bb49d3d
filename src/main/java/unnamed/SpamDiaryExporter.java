package unnamed;

import android.content.Context;
import android.os.Environment;

import com.braverex.antispam.SpamDiaryActivity;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Writes every spam diary entry to SpamDiary_1.bmm under the external Config folder, then runs the
 * backup exports.
 */
public final class SpamDiaryExporter implements Runnable {
    final SpamDiaryActivity activity;

    public SpamDiaryExporter(SpamDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Context context = activity.getApplicationContext();
        String externalStorageState = Environment.getExternalStorageState();
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shieldline/";
        // Nothing is written unless the storage state and target folder check passes. The
        // report-spam export below still runs either way.
        if (ConfigBackup.prepareConfigFile(externalStorageState, path, "SpamDiary_1.bmm")) {
            try {
                SpamDiaryDbHelper.getInstance(context).open();
                ArrayList<DiaryEntry> allEntries = SpamDiaryDbHelper.getAllEntries();
                // An empty or null log writes no file. The finally block still processes the path,
                // which may then refer to an older or absent file.
                if (allEntries != null && allEntries.size() > 0) {
                    PrintWriter printWriter = new PrintWriter(new FileWriter(path + "Config/SpamDiary_1.bmm"), true);
                    Iterator iterator = allEntries.iterator();
                    while (iterator.hasNext()) {
                        DiaryEntry entry = (DiaryEntry) iterator.next();
                        if (entry.itemType == 1) {
                            // Type 1 rows carry six fields: type, number, date, id, body, block
                            // type. Other types carry only type, number, date. The separator
                            // "ấầ" must match whatever parses the file back, and a body that
                            // contains it would split wrongly; a line break in the body is
                            // written as a space, as a record is one line.
                            StringBuilder append = new StringBuilder().append("1ấầ").append(entry.address).append("ấầ").append(entry.date).append("ấầ").append(entry.id).append("ấầ");
                            printWriter.println(append.append(String.valueOf(entry.body).replaceAll("\r\n|\r|\n", " ")).append("ấầ").append(entry.blockType).toString());
                        } else {
                            printWriter.println("2ấầ" + entry.address + "ấầ" + entry.date);
                        }
                    }
                    // Not reached if println throws midway, because the writer is closed only on
                    // the normal path.
                    printWriter.close();
                }
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            } finally {
                // The config file is processed whether or not writing succeeded
                BlockNotifier.encryptAndCompressFile(context, path + "Config/SpamDiary_1.bmm");
            }
        }
        ConfigBackup.writeReportSpamFile(activity.getApplicationContext());

        if (activity.settings.isBackupEnabled(false)) {
            //Backup private data
            RuleExporter.exportSpamDiary(activity.getApplicationContext());
            RuleExporter.exportReportSpam(activity.getApplicationContext());
        }
    }
}
