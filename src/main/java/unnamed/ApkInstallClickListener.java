package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

final class ApkInstallClickListener implements DialogInterface.OnClickListener {

    final ApkDownloadTask task;

    ApkInstallClickListener(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Make the downloaded APK readable before handing it off to the
        // package installer.
        String command = "chmod 644 " + task.activity.getFilesDir() + "bms.apk";
        try {
            Runtime.getRuntime().exec(command);
        } catch (IOException ignored) {
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(
                Uri.fromFile(new File(task.activity.getFilesDir() + "bms.apk")),
                "application/vnd.android.package-archive");
        task.activity.startActivity(intent);
    }
}
