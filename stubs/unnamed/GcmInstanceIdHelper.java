package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the Google Cloud Messaging instance-id client (push messaging is a Google service
 * that is not rebuilt here): the token is made on this device, and a push message is whatever
 * intent a caller (a test) hands GcmIntentService, its type in the extra "message_type".
 */
public final class GcmInstanceIdHelper {
    private static GcmInstanceIdHelper instance;
    public static synchronized GcmInstanceIdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GcmInstanceIdHelper();
        }
        return instance;
    }

    public String getToken(String senderId) {
        return senderId + ":" + UUID.randomUUID();
    }

    public static String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? "gcm" : type;
    }
}
