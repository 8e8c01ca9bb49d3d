package com.braverex.mobile.bms.batman.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braverex.mobile.bms.batman.AntiTheftService;
import com.braverex.mobile.bms.batman.common.AntiTheftCommon;
import com.braverex.mobile.bms.batman.common.ParcelableAntiTheftOperation;
import com.braverex.mobile.bms.batman.database.model.AntiTheftOperation;

import unnamed.AppPrefs;

/**
 * A command pushed from the web account: the message is the operation's name
 * (AntiTheftCommon.getOperationName: "LOCATE", "CAPTURE", "CALL_LOG", "SCREAM", "BACKUP",
 * "LOCK_SCREEN", "UNLOCK_SCREEN", "WIPE"). It runs as the SMS command of that name does, on the
 * push channel.
 */
public class WebAntiTheft {
    private static final String[] ACTIONS = {null, "LOCATE", "CAPTURE", "GET_CALL_LOG", "SCREAM", "STOP_SCREAM",
            "BACKUP", null, "LOCK_SCREEN", "UNLOCK", "WIPE"};

    public static void handleWebMessage(Context context, String message) {
        for (int type = 1; type < ACTIONS.length; type++) {
            if (ACTIONS[type] != null && AntiTheftCommon.getOperationName(type).equalsIgnoreCase(message.trim())) {
                AntiTheftOperation operation = new AntiTheftOperation();
                operation.setId(AntiTheftCommon.genOpId());
                operation.setChannel(AntiTheftCommon.OP_CHANNEL_GCM);
                operation.setSource("web");
                operation.setType(type);
                operation.setCountdown(AntiTheftCommon.OP_COUNT_DEFAULT);
                operation.setStatus(AntiTheftCommon.OP_STATUS_WAITING);
                operation.setArrivalDate(System.currentTimeMillis());
                operation.setPerformedDate(-1L);
                operation.setReportedDate(-1L);
                Bundle params = new Bundle();
                params.putParcelable("com.braverex.mobile.bms.batman.extra.PARAM_ANTI_THEFT_OPERATION",
                        new ParcelableAntiTheftOperation(operation));
                params.putString("com.braverex.mobile.bms.batman.extra.PARAM_LOCK_PASSWORD",
                        AppPrefs.getInstance(context).getString("MD5Pass", ""));
                params.putString("com.braverex.mobile.bms.batman.extra.PARAM_REQUEST_COMP_NAME", "WebAntiTheft");
                context.startService(new Intent(context, AntiTheftService.class)
                        .setAction("com.braverex.mobile.bms.batman.action." + ACTIONS[type]).putExtras(params));
                return;
            }
        }
    }
}
