package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub for the backup/restore callback; transaction 1 calls onFinished().
 */
public abstract class BackupRestoreBinder extends Binder implements SmsCallback {
    public BackupRestoreBinder() {
        attachInterface(this, "bms.main.IBackupRestoreService");
    }

    @Override
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) throws RemoteException {
        switch (paramInt1) {
            default:
                return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);

            // interface descriptor query
            case 1598968902:
                paramParcel2.writeString("bms.main.IBackupRestoreService");
                return true;

            case 1:
                // The caller must write the same descriptor, otherwise enforceInterface throws.
                paramParcel1.enforceInterface("bms.main.IBackupRestoreService");
                onFinished();
                paramParcel2.writeNoException();
                return true;
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
