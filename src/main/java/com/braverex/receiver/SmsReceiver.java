/*
 * Handles incoming SMS broadcasts, joins the parts of each message and routes it. Messages go to
 * anti-theft, to the safe box, or to spam classification, unless an SMS verification is in
 * progress. WAP push and MMS intents are matched and left alone. Consecutive parts from one sender
 * form one body. A body repeated from the same sender within 9 s is dropped. While
 * SmsVerifier.verifying is set, only "BKAV:" messages are handled: a matching code ends
 * verification, stores the phone number and deletes the message. Static fields keep the last
 * sender, body and time across broadcasts for the repeat check.
 */
package com.braverex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.braverex.mobile.bms.batman.common.AntiTheftMessage;
import com.braverex.mobile.bms.batman.common.SmsAntiTheft;
import com.braverex.setup.GetPhoneNumber;

import unnamed.AppPrefs;
import unnamed.PermissionUtils;
import unnamed.PreventionSettings;
import unnamed.SafeBoxSmsUtils;
import unnamed.SmsVerifier;

public class SmsReceiver extends BroadcastReceiver {

    public static int lastSlot;
    /**
     * Compared with each new joined body and sender, together with lastReceivedTime, to drop
     * repeats; updated for every message that passes.
     */
    public static String lastBody = "";
    public static String senderAddress;
    public static String messageBody;
    public static String pendingBody;
    public static long lastReceivedTime;
    public static String lastSender = "";
    AppPrefs preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver does nothing unless this permission check returns true.
        if (!PermissionUtils.checkNotPermissionCount(context)) {
            return;
        }
        preferences = AppPrefs.getInstance(context);
        try {
            Bundle bundle = intent.getExtras();
            String action = intent.getAction();
            String type = intent.getType();

            // MMS and WAP push intents fall into this empty branch, so they are not processed
            // further.
            if (((action.equals("android.provider.Telephony.WAP_PUSH_RECEIVED") && type != null)
                    || (type != null && type
                    .equals("application/vnd.wap.mms-message")))
                    || (type != null && type
                    .equals("application/vnd.wap.mms-message"))) {
            } else if (bundle != null
                    && (action.equals("android.provider.Telephony.SMS_RECEIVED") || action
                    .equals("bkav.btalk.SMS_RECEIVED_ACTION"))) {
                // The custom action is ignored from KitKat on, where only the platform
                // SMS_RECEIVED action is handled.
                if (action.equals("bkav.btalk.SMS_RECEIVED_ACTION") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return;
                }
                Object[] pdus = (Object[]) bundle.get("pdus");
                SmsMessage[] sms = new SmsMessage[pdus.length];
                senderAddress = "";
                // All PDUs are decoded before grouping, so the grouping loop can look ahead by
                // sender.
                for (int i = 0; i < pdus.length; i++) {
                    sms[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                }

                for (int i = 0; i < pdus.length; i++) {
                    senderAddress = sms[i].getOriginatingAddress();
                    messageBody = "";
                    // Join consecutive parts from the same sender into one body
                    while (i < pdus.length
                            && senderAddress.equals(sms[i]
                            .getOriginatingAddress())) {
                        messageBody += sms[i].getMessageBody().toString();
                        i++;
                    }
                    // Undoes the extra step taken by the while loop so the outer i++ lands on the
                    // first part from a new sender. For parts from A, A, B: i goes 0 to 2, back to
                    // 1, and the outer loop then handles B at 2.
                    i--;
                    if (messageBody.equals(lastBody)
                            && senderAddress.equals(lastSender)) {
                        // A repeat returns from onReceive, so any later sender groups in the same
                        // broadcast are not processed either.
                        if ((System.currentTimeMillis() - lastReceivedTime) < 9000) {
                            return;
                        }
                    }
                    lastReceivedTime = System.currentTimeMillis();
                    lastSender = senderAddress;
                    lastBody = messageBody;
                    if (!SmsVerifier.verifying) {
                        Intent spamMessage = new Intent();
                        // The copy keeps the original PDUs and is re-sent under a private action,
                        // guarded by RECEIVE_SMS, when the message is consumed here.
                        spamMessage.putExtras(intent.getExtras());
                        spamMessage.setAction("bkav.bms.SPAM_SMS_RECEIVED_ACTION");
                        AntiTheftMessage theftMsg = new AntiTheftMessage.Builder()
                                .setAddress(senderAddress).setBody(messageBody)
                                .setType(1).setDate(System.currentTimeMillis())
                                .build();
                        SmsAntiTheft aa = new SmsAntiTheft(context, theftMsg);

                        // Each branch below handles the message differently before Android KitKat
                        // and from KitKat on. Before KitKat the ordered broadcast is aborted so
                        // later receivers don't get it. From KitKat the message is marked through
                        // PreventionSettings with a code instead: 12 for anti-theft, 16 for the
                        // safe box, or the classified type.
                        if (aa.getProperties().isAntiTheft()) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                abortBroadcast();
                            } else {
                                PreventionSettings.markBlockedSms(context, 12);
                            }
                            context.sendBroadcast(spamMessage, "android.permission.RECEIVE_SMS");
                            aa.doAntiTheft();
                            return;
                        } else if (SafeBoxSmsUtils.handleIncomingSms(context, senderAddress, messageBody)) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                abortBroadcast();
                            } else {
                                PreventionSettings.markBlockedSms(context, 16);
                            }
                            context.sendBroadcast(spamMessage, "android.permission.RECEIVE_SMS");
                        } else {
                            // A result of -1 means the message is not blocked, but it is still
                            // passed to dispatchSms along with the -1.
                            int smsType = PreventionSettings.classifySms(context, senderAddress, messageBody);
                            if (smsType != -1) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                    abortBroadcast();
                                } else {
                                    PreventionSettings.markBlockedSms(context, smsType);
                                }
                            }
                            PreventionSettings.dispatchSms(context, intent, smsType);

                        }
                    } else if (messageBody.startsWith("BKAV:")) {
                        // The last six characters of the body are checked against the expected
                        // code. A body shorter than six characters makes substring throw, and the
                        // outer catch then ends processing silently.
                        if (SmsVerifier.verifyCode.contains(messageBody.substring(messageBody.length() - 6))) {
                            SmsVerifier.verifying = false;
                            SmsVerifier.verifyCode = "";
                            String phoneNumber = GetPhoneNumber.x;
                            // A leading "+" is removed before the number is stored under
                            // "HavePhoneNumber".
                            if (phoneNumber.startsWith("+")) {
                                phoneNumber = phoneNumber.substring(1);
                            }

                            preferences.putString("HavePhoneNumber",
                                    phoneNumber);

                            int deleted = SafeBoxSmsUtils.deleteSmsByAddressAndBody(context, senderAddress, messageBody);

                            // If no message matched both address and body, deletion falls back to
                            // the sender's thread, found by address.
                            if (deleted <= 0) {
                                long threadId = SafeBoxSmsUtils.findThreadId(context, senderAddress);
                                SmsVerifier.deleteSmsByThread(context, threadId, messageBody);
                            }

                            intent.setAction("bkav.bms.SPAM_SMS_RECEIVED_ACTION");
                            context.sendBroadcast(intent, "android.permission.RECEIVE_SMS");


                            // Called after the message was deleted and re-broadcast, so other
                            // receivers do not get the verification message where the platform
                            // allows aborting it.
                            abortBroadcast();
                            setResultData(null);
                        }
                    }

                }

            }
        } catch (Exception ignored) {
        }

    }
}
