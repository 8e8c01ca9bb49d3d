package com.braverex.mobile.bms.batman;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.format.DateFormat;

import com.braverex.mobile.bms.batman.base.BackgroundService;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.ParcelableAntiTheftOperation;
import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;
import com.braverex.mobile.bms.batman.gcm.GcmCommon;
import com.braverex.mobile.bms.batman.operating.CameraActivity;
import com.braverex.mobile.bms.batman.operating.LocationService;
import com.braverex.mobile.bms.batman.operating.LockScreenService;
import com.braverex.mobile.bms.batman.operating.SoundService;
import com.braverex.mobile.bms.batman.operating.StopScreamActivity;
import com.braverex.mobile.bms.batman.report.AntiTheftReport;
import com.braverex.mobile.bms.batman.report.SmsService;

import java.util.List;

import unnamed.AppPrefs;
import unnamed.BackupManager2;

/**
 * Performs the anti-theft operations that SMS and push commands ask for (extra
 * PARAM_ANTI_THEFT_OPERATION), logs each with its report, and sends the reports of the SMS ones
 * back to the sender. Locating and the photo finish in LocationService and CameraActivity, which
 * come back with PERFORM_FINAL_ANTI_THEFT_TASKS.
 */
public class AntiTheftService extends BackgroundService {
    private static final String PREFIX = "com.braverex.mobile.bms.batman.action.";
    private static final String EXTRA_OPERATION = "com.braverex.mobile.bms.batman.extra.PARAM_ANTI_THEFT_OPERATION";
    private static final Logger LOGGER = LoggerFactory.getLogger("AntiTheftService");

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        extras.setClassLoader(ParcelableAntiTheftOperation.class.getClassLoader());
        AntiTheftOperation operation = extras.getParcelable(EXTRA_OPERATION);
        LOGGER.info("Action: " + action + " " + operation);
        AppPrefs prefs = AppPrefs.getInstance(this);
        switch (action) {
            case PREFIX + "LOCATE":
                AntiTheftCommon.saveToDatabase(this, operation);
                startService(new Intent(this, LocationService.class).putExtras(extras));
                break;
            case PREFIX + "CAPTURE":
                AntiTheftCommon.saveToDatabase(this, operation);
                startActivity(new Intent(this, CameraActivity.class).putExtras(extras)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case PREFIX + "GET_CALL_LOG":
                AntiTheftCommon.saveToDatabase(this, operation);
                report(operation, getRecentCalls());
                break;
            case PREFIX + "SCREAM":
                AntiTheftCommon.saveToDatabase(this, operation);
                prefs.putBoolean("scream", true);
                startService(new Intent(this, SoundService.class).setAction(PREFIX + "SCREAM"));
                startActivity(new Intent(this, StopScreamActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                report(operation, getString(R.string.report_cmd_success, getString(R.string.sms_cmd_scream)));
                break;
            case PREFIX + "STOP_SCREAM":
                prefs.putBoolean("scream", false);
                stopService(new Intent(this, SoundService.class));
                break;
            case PREFIX + "LOCK_SCREEN":
                AntiTheftCommon.saveToDatabase(this, operation);
                prefs.putBoolean("Unlocked", false);
                startService(new Intent(this, LockScreenService.class).setAction(PREFIX + "LOCK_SCREEN").putExtras(extras));
                report(operation, getString(R.string.report_cmd_success, getString(R.string.sms_cmd_lock)));
                break;
            case PREFIX + "UNLOCK":
                AntiTheftCommon.saveToDatabase(this, operation);
                prefs.putBoolean("Unlocked", true);
                stopService(new Intent(this, LockScreenService.class));
                report(operation, getString(R.string.report_cmd_success, getString(R.string.sms_cmd_unlock)));
                break;
            case PREFIX + "BACKUP":
            case PREFIX + "WIPE":
                AntiTheftCommon.saveToDatabase(this, operation);
                prefs.putString("PHONE_SENT_SMS_COMMAND", operation.getSource());
                new BackupManager2(this, extras).backupIfOnline(action.equals(PREFIX + "WIPE"));
                break;
            case "com.braverex.backup.action.BACKUP_COMPLETE":
                sendSms(extras.getString("com.braverex.mobile.bms.batman.extra.PARAM_SMS_ADDRESS"),
                        extras.getString("com.braverex.mobile.bms.batman.extra.PARAM_SMS_BODY"));
                break;
            case PREFIX + "PERFORM_FINAL_ANTI_THEFT_TASKS":
                if (operation != null) {
                    AntiTheftCommon.updateResultToDatabase(this, operation);
                }
                sendReports();
                break;
            case PREFIX + "REGISTER_GCM_ID":
                GcmCommon.register(this);
                break;
            default:
                sendReports();
                break;
        }
    }

    /** Marks the operation performed with the given message, then sends the waiting reports. */
    private void report(AntiTheftOperation operation, String message) {
        AntiTheftReport report = new AntiTheftReport();
        report.setMessage(message);
        report.setResultCode(AntiTheftCommon.RESULT_OK);
        operation.setReport(report.toString());
        operation.setStatus(AntiTheftCommon.OP_STATUS_PERFORMED);
        operation.setPerformedDate(System.currentTimeMillis());
        AntiTheftCommon.updateResultToDatabase(this, operation);
        sendReports();
    }

    /** The report of each performed SMS operation goes back to its sender. */
    private void sendReports() {
        List<AntiTheftOperation> operations = AntiTheftCommon.getUnreportedOperations(this);
        if (operations == null) {
            return;
        }
        for (AntiTheftOperation operation : operations) {
            AntiTheftReport report = AntiTheftReport.parse(operation.getReport());
            if (operation.getChannel() == AntiTheftCommon.OP_CHANNEL_SMS && report != null) {
                sendSms(operation.getSource(), report.getMessage());
            }
            operation.setStatus(AntiTheftCommon.OP_STATUS_REPORTED);
            operation.setReportedDate(System.currentTimeMillis());
            AntiTheftCommon.updateResultToDatabase(this, operation);
        }
    }

    private void sendSms(String address, String body) {
        Bundle params = new Bundle();
        params.putString("com.braverex.mobile.bms.batman.extra.PARAM_SMS_ADDRESS", address);
        params.putString("com.braverex.mobile.bms.batman.extra.PARAM_SMS_BODY", body);
        startService(new Intent(this, SmsService.class).setAction(PREFIX + "SEND_SMS").putExtras(params));
    }

    /** The last five calls, one a line: number, date. */
    private String getRecentCalls() {
        StringBuilder sb = new StringBuilder();
        Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE}, null, null, CallLog.Calls.DATE + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext() && cursor.getPosition() < 5) {
                sb.append(cursor.getString(0)).append(", ")
                        .append(DateFormat.format("dd/MM/yyyy HH:mm", cursor.getLong(1))).append('\n');
            }
            cursor.close();
        }
        return sb.length() == 0 ? getString(R.string.report_empty_call_log) : sb.toString().trim();
    }
}
