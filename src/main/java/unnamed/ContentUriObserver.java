package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the SMS store: while a phone number is being verified, a change there may be the
 * service's reply, so the verification check runs. A message written there for a private contact
 * (one the SMS app sent, or the copy of one sent from the safe box) goes into the safe box, unless
 * the app itself is changing the store ("add_delete_sms_from_app", set while it imports or
 * restores).
 */
public final class ContentUriObserver extends ContentObserver {
    final Context context;

    public ContentUriObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (SmsVerifier.verifying) {
            SmsVerifier.processVerifySms(context);
        }
        if (!AppPrefs.getInstance(context).getBoolean("add_delete_sms_from_app", false)) {
            SafeBoxSmsUtils.handleSmsChange(context);
        }
    }
}
