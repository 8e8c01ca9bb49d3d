/*
 * Binder stub that turns incoming transactions for the "bms.main.ISpamCheckerService" descriptor
 * into calls on the subclass's queryKey and queryKeyValue, writing each result back into the reply
 * parcel.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub for the bms.main.ISpamCheckerService interface.
 */
public abstract class SpamCheckerStub extends Binder implements IRemoteQuery {

  /**
   * Construct the stub and attach it to the interface.
   */
  public SpamCheckerStub() {
    // Registers this object under the descriptor, so a caller in the same process can get it back
    // through queryLocalInterface without parcel marshalling.
    this.attachInterface(this, "bms.main.ISpamCheckerService");
  }

  @Override
  public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
      throws RemoteException {
    // Each case must read its arguments in the same order the client proxy wrote them.
    switch (code) {
    case INTERFACE_TRANSACTION: {
      reply.writeString("bms.main.ISpamCheckerService");
      return true;
    }
    case 1: {
      // The caller's descriptor token must match, or enforceInterface throws a SecurityException.
      data.enforceInterface("bms.main.ISpamCheckerService");
      final String key;
      key = data.readString();
      final int result = this.queryKey(key);
      reply.writeNoException();
      reply.writeInt(result);
      return true;
    }
    case 2: {
      data.enforceInterface("bms.main.ISpamCheckerService");
      final String key;
      key = data.readString();
      final String value;
      value = data.readString();
      final int result = this.queryKeyValue(key, value);
      reply.writeNoException();
      reply.writeInt(result);
      return true;
    }
    case 3: {
      data.enforceInterface("bms.main.ISpamCheckerService");
      // The arguments are read but not used
      data.readInt();
      data.readInt();
      data.readString();
      data.readString();
      reply.writeNoException();
      return true;
    }
    // Replies 1 without calling into the subclass.
    case 4: {
      data.enforceInterface("bms.main.ISpamCheckerService");

      reply.writeNoException();
      reply.writeInt(1);
      return true;
    }
    }
    // Any other code goes to Binder's default handling.
    return super.onTransact(code, data, reply, flags);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

}
