package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public final class BackupManager2 {
    private Bundle extras = null;

    static Context context;

    String backupDir = "";

    public BackupManager2(Context c){
        context = c;
        backupDir = Environment.getExternalStorageDirectory().toString() + File.separator + "BKAV" + File.separator;
    }

    public BackupManager2(Context c, Bundle e) {
        context = c;
        extras = e;
        backupDir = Environment.getExternalStorageDirectory().toString() + File.separator + "BKAV" + File.separator;
    }

    /**
     * Thực hiện Backup ngay lập tức
     */
    public final void runBackup(boolean onlineOnly) {
        if (AppPrefs.getInstance(context).isLogEnabled(false))
            BmsUtils.appendBmsLog("Thuc hien Backup hang tuan");

        AppPrefs.getInstance(context).putLong("last_time_backup", System.currentTimeMillis());
        if (AppPrefs.getInstance(context).isLogEnabled(false))
            BmsUtils.appendBmsLog("Folder Backup: " + backupDir);

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File f = new File(backupDir);
            if (!f.exists())
                f.mkdirs();
            f = new File(backupDir + "BACKUP" + "/");
            if (!f.exists())
                f.mkdirs();
            new BackupThread(this, onlineOnly).start();
        } else {
            if (AppPrefs.getInstance(context).isLogEnabled(false))
                BmsUtils.appendBmsLog("Khong mount duoc the nho");
            BackupPreferences.getInstance(context).recordWeeklyResult(false);
        }
    }

    /**
     * Nếu có mạng, thì backup lên server, ngược lại thông báo lỗi
     */
    public final void backupIfOnline(boolean onlineOnly) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File f = new File(backupDir);
            if (!f.exists())
                f.mkdirs();
            f = new File(backupDir + "BACKUP" + "/");
            if (!f.exists())
                f.mkdirs();

            if (!BmsUtils.isNetworkConnected(context)) {
                sendBackupResult(false, 0, 0, 0, onlineOnly);
            } else {
                new ServerBackupThread2(this, onlineOnly).start();
            }
        } else {
            sendBackupResult(false, 0, 0, 0, onlineOnly);
        }
    }

    static void sendBackupResult(boolean isOk, int smsCount, int cntCount, int callCount, boolean onlineOnly) {
        String sms_sender = AppPrefs.getInstance(context).getString("PHONE_SENT_SMS_COMMAND", "");
        String countryCode = AppPrefs.getInstance(context).getString("countrycode", "");
        if (sms_sender.length() < countryCode.length())
            sms_sender = AppPrefs.getInstance(context).getString("Have2PhoneNumber", "");
        if (sms_sender.length() > 0) {
            String content = isOk ? context.getString(R.string.backup_complete) + "!\nSMS: " + smsCount + "; Contact: " + cntCount + "; Call: " + callCount
                    : context.getString(R.string.backup_failed);
            if (onlineOnly) {
                if (isOk) {
                    sendRemoteCommand(context);
                } else {
                    sendRemoteCommand(context);
                }
            } else {
                Intent backupLogIntent = new Intent("com.braverex.backup.action.BACKUP_COMPLETE");
                Bundle extras = new Bundle();
                extras.putString("com.braverex.mobile.bms.batman.extra.PARAM_SMS_ADDRESS", sms_sender);
                extras.putString("com.braverex.mobile.bms.batman.extra.PARAM_SMS_BODY", content);
                backupLogIntent.putExtras(extras);
                LocalBroadcastManager.getInstance(context).sendBroadcast(backupLogIntent);
            }
        }
    }

    static int backupContacts(Context context, String filename) {
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(filename);
        } catch (FileNotFoundException e1) {
            return 0;
        }
        VcardComposer composer = null;
        try {
            composer = new VcardComposer(context);
            composer.setOutputStream(new VcardOutputStream(composer, fos));
            final int selectedCount;
            if (!composer.open(ContactsContract.Contacts.CONTENT_URI)) {
                return 0;
            }
            selectedCount = composer.getContactCount();
            while (true) {
                if (composer.isFinished()) {
                    return selectedCount;
                } else if (!composer.createOneEntry()) {
                    return 0;
                } else {
                    SmsBackup.restoreCount++;
                }
            }
        } finally {
            if (composer != null) {
                composer.close();
            }
        }
    }

    static int backupCallLog(String filename) {
        Cursor cursor = null;
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(filename));
            cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null,
                    CallLog.Calls.DATE + " DESC");

            if (cursor != null) {
                final int numberIndex = cursor.getColumnIndex(CallLog.Calls.NUMBER);
                final int dateIndex = cursor.getColumnIndex(CallLog.Calls.DATE);
                final int typeIndex = cursor.getColumnIndex(CallLog.Calls.TYPE);
                final int durationIndex = cursor.getColumnIndex(CallLog.Calls.DURATION);
                final int newIndex = cursor.getColumnIndex(CallLog.Calls.NEW);
                final int nameIndex = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
                final int numberTypeIndex = cursor.getColumnIndex(CallLog.Calls.CACHED_NUMBER_TYPE);
                final int numberLabelIndex = cursor.getColumnIndex(CallLog.Calls.CACHED_NUMBER_LABEL);

                int selectedCount = cursor.getCount();
                while (cursor.moveToNext()) {

                    final String number = cursor.getString(numberIndex);
                    final long date = cursor.getLong(dateIndex);
                    final int type = cursor.getInt(typeIndex);
                    final long duration = cursor.getLong(durationIndex);
                    final int isnew = cursor.getInt(newIndex);
                    final String name = cursor.getString(nameIndex);
                    final String numbertype = cursor.getString(numberTypeIndex);
                    final String numberlabel = cursor.getString(numberLabelIndex);

                    writer.println(number);
                    writer.println(Long.toString(date));
                    writer.println(Integer.toString(type));
                    writer.println(Long.toString(duration));
                    writer.println(Integer.toString(isnew));
                    writer.println(name);
                    writer.println(numbertype);
                    writer.println(numberlabel);
                }

                writer.flush();
                return selectedCount;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            if (writer != null)
                writer.close();
        }

        return 0;
    }

    /**
     * Gửi lệnh xoá dữ liệu cho máy remote
     */
    private static void sendRemoteCommand(Context context) {
        try {
            BmsUtils.clearCallLogAndContacts(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppPrefs appPrefs = AppPrefs.getInstance(context);
        String sms_sender = appPrefs.getString("Have2PhoneNumber", "");
        String countryCode = appPrefs.getString("countrycode", "");
        if (sms_sender.length() > countryCode.length()) {
            Intent serviceIntent = new Intent("BackupViaRemoteOrSchedule");
            serviceIntent.setComponent(new ComponentName(
                    context,
                    "com.braverex.sms.SendSMSService"
            ));
            Bundle bundleData = new Bundle();
            bundleData.putString("phone number", sms_sender);
            bundleData.putString("content", context.getString(R.string.smswipedata));
            serviceIntent.putExtras(bundleData);
            context.startService(serviceIntent);
        }
    }

}
