package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import java.io.File;

final class BackupThread extends Thread {
    final BackupManager2 owner;

    final boolean showNotification;

    BackupThread(BackupManager2 owner, boolean showNotification) {
        super();
        this.owner = owner;
        this.showNotification = showNotification;
    }

    @Override
    public final void run() {
        File workDir = null;
        try {
            File temp = new File(owner.backupDir + "Temp");
            if (!temp.exists())
                temp.mkdirs();
            temp = new File(owner.backupDir + "Temp" + File.separator
                    + String.valueOf(System.currentTimeMillis()));
            if (temp.mkdirs()) {
                workDir = temp;
                String path = temp.getAbsolutePath();
                boolean isContac = BackupPreferences.getInstance(BackupManager2.context)
                        .getBoolean("backup_contact", false);
                boolean isMse = BackupPreferences.getInstance(BackupManager2.context)
                        .getBoolean("backup_sms", false);
                boolean isCall = BackupPreferences.getInstance(BackupManager2.context)
                        .getBoolean("backup_callog", false);
                boolean isMerge = BackupPreferences.getInstance(BackupManager2.context)
                        .getBoolean("backup_mergedata", true);

                if (AppPrefs.getInstance(BackupManager2.context).isLogEnabled(false))
                    BmsUtils.appendBmsLog("Backup: Contact: " + isContac + " SMS: " + isMse
                            + " CallLog: " + isCall + " Gộp file: " + isMerge);

                // Backup Mes
                int cntMes = 0;
                if (isMse) {
                    String filename = path + File.separator + "Mse.bkm";
                    SmsBackup.exportSmsXml(BackupManager2.context, filename);
                    cntMes = SmsBackup.rowCount;
                }

                // Backup Contact
                int cntContac = 0;
                if (isContac) {
                    String filenameContac = path + File.separator + "Cts"
                            + ".bkm";
                    cntContac = BackupManager2.backupContacts(BackupManager2.context, filenameContac);
                }

                // Backup Call log
                int cntCall = 0;
                if (isCall) {
                    String filenameCall = path + File.separator + "Clg"
                            + ".bkm";
                    cntCall = BackupManager2.backupCallLog(filenameCall);
                }

                new File(path + File.separator + "upload").mkdirs();

                if (BackupPreferences.getInstance(BackupManager2.context).getBoolean(
                        "SaveFileInServer", false)) {
                    // neu co mang moi thuc hien dong bo

                    if (BmsUtils.isNetworkConnected(BackupManager2.context)) {

                        boolean success = true;
                        if (isMse) {

                            String oKMessage = path + File.separator + "Mse"
                                    + ".bkm";
                            String postMessage = path + File.separator +
                                    "upload" + File.separator + "Mse" + ".bkm";
                            String tempMessage = path + File.separator + "sv";
                            boolean downloaded = SmsBackup.downloadBackup(BackupManager2.context, tempMessage,
                                    "Mse" + ".bkm", SmsBackup.smsType);
                            tempMessage += "Mse" + ".bkm";
                            // download file sms

                            if (new File(tempMessage).exists()
                                    && new File(tempMessage).length() > 0
                                    && isMerge) {
                                if (AppPrefs.getInstance(BackupManager2.context).isLogEnabled(false))
                                    BmsUtils.appendBmsLog("Co file sms server");

                                SmsBackup.decompressFile(BackupManager2.context, tempMessage, null);

                                BackupMerger.mergeSms(oKMessage, tempMessage,
                                        postMessage);

                                SmsBackup.compressFile(BackupManager2.context, postMessage, null);

                            } else {
                                // updload thang
                                SmsBackup.compressFile(BackupManager2.context, oKMessage,
                                        postMessage);

                            }

                            int result = !downloaded && isMerge ? -1 : SmsBackup.uploadFile(BackupManager2.context, postMessage,
                                    SmsBackup.smsType);
                            if (result != 1) { // that bai
                                success = false;
                                if (AppPrefs.getInstance(BackupManager2.context).isLogEnabled(false))
                                    BmsUtils.appendBmsLog("upload sms len server khong thanh cong");

                            }
                        }

                        if (isContac) {
                            String oKMessage = path + File.separator + "Cts"
                                    + ".bkm";
                            String postMessage = path + File.separator
                                    + "upload" + File.separator + "Cts" + ".bkm";

                            String tempMessage = path + File.separator + "sv";
                            boolean downloaded = SmsBackup.downloadBackup(BackupManager2.context, tempMessage,
                                    "Cts" + ".bkm", SmsBackup.contactType);
                            tempMessage += "Cts" + ".bkm";
                            File f = new File(tempMessage);
                            if (new File(tempMessage).exists() && f.length() > 0 && isMerge) {
                                if (AppPrefs.getInstance(BackupManager2.context).isLogEnabled(false))
                                    BmsUtils.appendBmsLog("Co file contact");
                                SmsBackup.decompressFile(BackupManager2.context, tempMessage, null);
                                BackupMerger.mergeContacts(oKMessage, tempMessage,
                                        postMessage);
                                SmsBackup.compressFile(BackupManager2.context, postMessage, null);
                            } else {
                                SmsBackup.compressFile(BackupManager2.context, oKMessage,
                                        postMessage);

                            }

                            int result = !downloaded && isMerge ? -1 : SmsBackup.uploadFile(BackupManager2.context, postMessage,
                                    SmsBackup.contactType);
                            if (result != 1) { // that bai
                                success = false;
                                if (AppPrefs.getInstance(BackupManager2.context).isLogEnabled(false))
                                    BmsUtils.appendBmsLog("updload contact len server khong thanh cong");

                            }
                        }

                        if (isCall) {
                            String oKMessage = path + File.separator + "Clg"
                                    + ".bkm";
                            String postMessage = path + File.separator
                                    + "upload" + File.separator + "Clg" + ".bkm";
                            String tempMessage = path + File.separator + "sv";
                            // download file tu server
                            boolean downloaded = SmsBackup.downloadBackup(BackupManager2.context, tempMessage,
                                    "Clg" + ".bkm",
                                    SmsBackup.callLogType);
                            tempMessage += "Clg" + ".bkm";

                            File f = new File(tempMessage);
                            if (new File(tempMessage).exists() && f.length() > 0 && isMerge) {
                                if (AppPrefs.getInstance(BackupManager2.context).isLogEnabled(false))
                                    BmsUtils.appendBmsLog("Co file calllog trên server");

                                SmsBackup.decompressFile(BackupManager2.context, tempMessage, null);
                                BackupMerger.mergeCallLog(oKMessage, tempMessage,
                                        postMessage);
                                SmsBackup.compressFile(BackupManager2.context, postMessage, null);
                            } else {
                                SmsBackup.compressFile(BackupManager2.context, oKMessage,
                                        postMessage);

                            }

                            int result = !downloaded && isMerge ? -1 : SmsBackup.uploadFile(BackupManager2.context, postMessage,
                                    SmsBackup.callLogType);
                            if (result != 1) { // that bai
                                success = false;
                                if (AppPrefs.getInstance(BackupManager2.context).isLogEnabled(false))
                                    BmsUtils.appendBmsLog("ulpad con log khôg thanh cong");

                            }
                        }

                        if (!success) {
                            if (AppPrefs.getInstance(BackupManager2.context).isLogEnabled(false))
                                BmsUtils.appendBmsLog("upload len server khong thanh cong");

                            BackupPreferences.getInstance(BackupManager2.context).recordWeeklyResult(false);
                        }

                    } else {
                        if (AppPrefs.getInstance(BackupManager2.context).isLogEnabled(false))
                            BmsUtils.appendBmsLog("Khong co mang");

                        BackupPreferences.getInstance(BackupManager2.context).recordWeeklyResult(false);
                    }

                }

                if (BackupPreferences.getInstance(BackupManager2.context).getBoolean(
                        "SaveFileInSDCARD", false)) {
                    // neu save sdcard la true
                    // copy file len sdcard
                    String backupStr = owner.backupDir + "BACKUP"
                            + "/";

                    if (isContac) {
                        String filenameContac = backupStr + "Cts" + ".bkm";
                        // neu ton tai file, thì gộp > nen vao SDcard
                        String oKMessage = path + File.separator + "Cts"
                                + ".bkm";
                        String postMessage = path + File.separator + "tnCts.bkm";

                        if (new File(filenameContac).exists()
                                && new File(filenameContac).length() > 0 && isMerge) {
                            SmsBackup.decompressFile(BackupManager2.context, filenameContac,
                                    postMessage);
                            BackupMerger.mergeContacts(oKMessage, postMessage, oKMessage);

                        }
                        SmsBackup.compressFile(BackupManager2.context, oKMessage, filenameContac);

                    }

                    if (isMse) {
                        String filenameMessage = backupStr + "Mse.bkm";
                        String oKMessage = path + File.separator + "Mse"
                                + ".bkm";
                        String postMessage = path + File.separator + "tnMse.bkm";
                        if (new File(filenameMessage).exists()
                                && new File(filenameMessage).length() > 0 && isMerge) {
                            SmsBackup.decompressFile(BackupManager2.context, filenameMessage,
                                    postMessage);
                            BackupMerger.mergeSms(oKMessage, postMessage, oKMessage);
                        }
                        SmsBackup.compressFile(BackupManager2.context, oKMessage, filenameMessage);

                    }

                    if (isCall) {
                        String filenameCall = backupStr + "Clg.bkm";

                        String oKMessage = path + File.separator + "Clg" + ".bkm";
                        String postMessage = path + File.separator + "tnClg.bkm";

                        if (new File(filenameCall).exists()
                                && new File(filenameCall).length() > 0 && isMerge) {

                            SmsBackup.decompressFile(BackupManager2.context, filenameCall,
                                    postMessage);
                            BackupMerger.mergeCallLog(oKMessage, postMessage, oKMessage);

                        }
                        SmsBackup.compressFile(BackupManager2.context, oKMessage, filenameCall);
                    }

                }

                if (temp.exists()) {
                    SmsBackup.deleteRecursively(temp);
                }

                if (showNotification) {
                    BackupPreferences.getInstance(BackupManager2.context).putInt("weekly_backup_count_fail", 0);
                    String title = BackupManager2.context.getString(R.string.monthly_backup) + ": "
                            + cntMes + " " + BackupManager2.context.getString(R.string.tin_nhan) + ", "
                            + cntContac + " " + BackupManager2.context.getString(R.string.danh_ba)
                            + ", " + cntCall + " " + BackupManager2.context.getString(R.string.nhat_ky);
                    Intent notificationIntent = new Intent();
                    notificationIntent.setClassName(BackupManager2.context, "com.braverex.ui.activity.BMSActivity");
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    PendingIntent pi = PendingIntent.getActivity(BackupManager2.context, 0,
                            notificationIntent, 0);

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(BackupManager2.context)
                            .setContentTitle(BackupManager2.context.getString(R.string.title))
                            .setContentText(title)
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.ic_notify_small)
                            .setContentIntent(pi)
                            .setChannelId("bms_notification_channel_01");
                    Notification notify = builder.build();
                    BmsUtils.createPhoneNotificationChannel(BackupManager2.context);

                    RemoteViews rv;
                    if (AppPrefs.getInstance(BackupManager2.context).isBphone(false)) {
                        // notify đặc thù cho BPHONE
                        rv = new RemoteViews(BackupManager2.context.getPackageName(),
                                R.layout.notify_bphone);
                    } else {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
                            rv = new RemoteViews(BackupManager2.context.getPackageName(), R.layout.notify);
                        } else {
                            rv = new RemoteViews(BackupManager2.context.getPackageName(),
                                    R.layout.notify_old_version);
                        }

                    }
                    rv.setImageViewResource(R.id.imagenotify, R.drawable.icon_bms_notify);
                    rv.setTextViewText(R.id.texttitnotify, BackupManager2.context.getString(R.string.title));
                    rv.setTextViewText(R.id.textnotify,
                            title);

                    notify.contentView = rv;
                    notify.contentIntent = pi;
                    NotificationManager mNotificationManager = (NotificationManager) BackupManager2.context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.notify(1419, notify);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BmsUtils.appendBmsLog(
                    "BackupViaRemoteOrSchedule::BackupSchedule:: Error while backup: \n" +
                            e.toString()
            );
            try {
                BackupPreferences.getInstance(BackupManager2.context).recordWeeklyResult(false);
                if (workDir != null && workDir.exists()) {
                    SmsBackup.deleteRecursively(workDir);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
