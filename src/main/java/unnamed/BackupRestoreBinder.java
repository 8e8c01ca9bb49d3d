/*
 * Abstract binder stub for a remote service with one callback transaction: code 1 checks the
 * caller's interface token, calls onFinished (which subclasses supply through SmsCallback) and
 * writes a no-exception reply. The descriptor query answers with the same name registered in the
 * constructor, and every other code is passed to the base Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BackupRestoreBinder extends Binder implements SmsCallback {
    public BackupRestoreBinder() {
        // Registering itself under this descriptor lets queryLocalInterface hand this same object
        // to callers in the same process.
        attachInterface(this, "bms.main.IBackupRestoreService");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            default:
                return super.onTransact(code, data, reply, flags);

            // interface descriptor query
            case 1598968902:
                reply.writeString("bms.main.IBackupRestoreService");
                return true;

            case 1:
                // enforceInterface throws if the caller's token names a different interface, so
                // onFinished runs only for matching callers.
                data.enforceInterface("bms.main.IBackupRestoreService");
                onFinished();
                reply.writeNoException();
                return true;
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
