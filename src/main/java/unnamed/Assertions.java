package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Thread checks of the Play services connection code. */
public final class Assertions {
    public static void checkHandlerThread(Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }
}
