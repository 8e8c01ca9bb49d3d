package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the SMS store: while a phone number is being verified, a change there may be the
 * service's reply, so the verification check runs.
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
    }
}
