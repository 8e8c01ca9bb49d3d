package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.braverex.core.AutoProtect;

/**
 * Watches the call log: while a phone number is being verified, a new entry may be the service's
 * verification call, so the verification check runs.
 */
public final class CallLogObserver extends ContentObserver {
    final AutoProtect service;

    public CallLogObserver(AutoProtect service) {
        super(new Handler());
        this.service = service;
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (SmsVerifier.verifying) {
            SmsVerifier.processVerifySms(service.getApplicationContext());
        }
    }
}
