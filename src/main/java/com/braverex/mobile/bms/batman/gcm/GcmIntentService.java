package com.braverex.mobile.bms.batman.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.braverex.mobile.bms.batman.common.logging.Logger;
import com.braverex.mobile.bms.batman.common.logging.LoggerFactory;

import unnamed.GcmInstanceIdHelper;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * When the service is finished, it calls {@code completeWakefulIntent()}
 * on {@code GcmBroadcastReceiver} to release the wake lock.
 */
public class GcmIntentService extends IntentService {

    public static final String TAG = "GcmIntentService";
    private static final Logger LOGGER = LoggerFactory.getLogger(GcmIntentService.class.getSimpleName());

    public GcmIntentService() {
        super(GcmIntentService.class.getSimpleName());
        // If the process dies mid-handling, the intent is redelivered and handled again, so
        // message handling must tolerate repeats.
        setIntentRedelivery(true);
    }

    /**
     * Handle GCM intent from server.
     *
     * @param intent intent
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Early returns skip completeWakefulIntent, so any wake lock held for these intents is not
        // released here.
        if (intent == null) {
            LOGGER.info("Intent is null.");
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            LOGGER.info("Extras is null.");
            return;
        }

        if (bundle.isEmpty()) {
            LOGGER.info("Extras is empty.");
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            LOGGER.info("Action is null.");
            return;
        }

        LOGGER.info("Action: " + action);
        switch (action) {
            // This action is ignored here and never reaches completeWakefulIntent.
            case "com.braverex.mobile.bms.batman.action.REGISTER_GCM_ID":
                break;
            default:
                GcmInstanceIdHelper.getInstance(this);
                String messageType = GcmInstanceIdHelper.getMessageType(intent);
                String message = bundle.getString(GcmCommon.EXTRA_PARAM_MESSAGE);
                LOGGER.info("Message received from BMS server: " + message);

                // Read message type
                // Currently, only handle plain messages ("gcm")
                if (message != null) {
                    // switch on a null String throws NullPointerException, so a null message type
                    // with a non-null message crashes here.
                    switch (messageType) {
                        case "send_error":
                        case "deleted_messages":
                            break;
                        case "gcm":
                            WebAntiTheft.handleWebMessage(this, message);
                            break;
                        default:
                            break;
                    }
                }
                // Release the wake lock provided by the WakefulBroadcastReceiver.
                GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

}
