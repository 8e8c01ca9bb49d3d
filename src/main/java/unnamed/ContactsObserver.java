package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.braverex.core.BkavApplication;

/**
 * Watches the phone's contacts: the app's number lists built from them (BkavApplication's
 * whitelist and filter lists) are built again after a change.
 */
public class ContactsObserver extends ContentObserver {
    final Context context;

    public ContactsObserver(Context context) {
        super(new Handler(Looper.getMainLooper()));
        this.context = context;
    }

    @Override
    public final void onChange(boolean selfChange) {
        new Thread(() -> BkavApplication.initAppData(context)).start();
    }
}
