package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Opaque IPC interface.
 */
public interface IRemoteAuthService extends IInterface {

    /**
     * Each method takes the caller's uid and package and a target package.
     */
    Bundle fetchToken(int callerUid, String callerPkg, String targetPkg, String data) throws RemoteException;

    Bundle exchangeData(int callerUid, String callerPkg, String targetPkg, Bundle data) throws RemoteException;

    /**
     * Unlike the other methods, this one declares no RemoteException.
     */
    Bundle requestAction(int callerUid, String callerPkg, String targetPkg, String action, String data);

    int checkStatus(int callerUid, String callerPkg, String targetPkg) throws RemoteException;

    int verifyStatus(int callerUid, String callerPkg, String targetPkg) throws RemoteException;
}
