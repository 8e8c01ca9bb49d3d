package unnamed;

import android.graphics.Bitmap;

import com.braverex.antispam.CallLogSmsActivity;

/**
 * One row of the call-log / SMS picker: a number with its contact name and photo, and the time of
 * the call or the text of the last message.
 */
public final class SmsThreadItem {
    final CallLogSmsActivity activity;
    public String number;
    public String name;
    public String date;
    public String body;
    public Bitmap photo;

    public SmsThreadItem(CallLogSmsActivity activity) {
        this.activity = activity;
    }
}
