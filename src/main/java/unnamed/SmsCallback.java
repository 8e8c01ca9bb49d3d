/*
 * Declares a single no-argument onFinished callback on top of Android's IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface SmsCallback extends IInterface {
    void onFinished();
}
