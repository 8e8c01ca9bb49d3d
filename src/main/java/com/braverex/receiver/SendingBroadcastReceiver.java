/*
 * Receives the result of an outgoing SMS and stores its code in the static lastResultCode for
 * other code to read, logging each known outcome. The covered codes are success and the radio-off,
 * generic-failure, null-PDU and no-service errors.
 */
package com.braverex.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import unnamed.BmsUtils;

public class SendingBroadcastReceiver extends BroadcastReceiver {
    /**
     * Holds the code of the most recent handled result; any code not listed in the switch leaves
     * it unchanged.
     */
    public static int lastResultCode;

    /**
     * Setting the result also raises BmsUtils.networkFlag, but only while BmsUtils.smsFlag is set;
     * the flag is never cleared here.
     */
    private static void setLastResult(int resultCode) {
        lastResultCode = resultCode;
        if (BmsUtils.smsFlag) {
            BmsUtils.networkFlag = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getResultCode gives the code the SMS sender attached when the sent-intent was fired.
        int result = getResultCode();
        switch (result) {
            case Activity.RESULT_OK:
                setLastResult(Activity.RESULT_OK);
                BmsUtils.appendBmsLog("VerifySMS: Activity.RESULT_OK");
                break;
            case SmsManager.RESULT_ERROR_RADIO_OFF:
                setLastResult(SmsManager.RESULT_ERROR_RADIO_OFF);
                BmsUtils.appendBmsLog("VerifySMS: SmsManager.RESULT_ERROR_RADIO_OFF");
                break;
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                setLastResult(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
                BmsUtils.appendBmsLog("VerifySMS: SmsManager.RESULT_ERROR_GENERIC_FAILURE");
                break;
            case SmsManager.RESULT_ERROR_NULL_PDU:
                setLastResult(SmsManager.RESULT_ERROR_NULL_PDU);
                BmsUtils.appendBmsLog("VerifySMS: SmsManager.RESULT_ERROR_NULL_PDU");
                break;
            case SmsManager.RESULT_ERROR_NO_SERVICE:
                setLastResult(SmsManager.RESULT_ERROR_NO_SERVICE);
                BmsUtils.appendBmsLog("VerifySMS: SmsManager.RESULT_ERROR_NO_SERVICE");
                break;

        }
    }

}
