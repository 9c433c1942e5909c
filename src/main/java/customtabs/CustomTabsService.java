/*
 * Declares a Binder interface with three calls, mayLaunchUrl, newSession and warmup, each
 * returning a boolean from a remote process. Stub holds the shared flag value, and its nested
 * Proxy wraps a remote IBinder and turns every call into one synchronous transaction: write the
 * interface token and arguments to a request parcel, transact, then read an exception marker and
 * an int result from the reply parcel.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import r.c_2;

public interface CustomTabsService extends IInterface {

    boolean mayLaunchUrl(a.a_2 customtabscallback, Uri uri, Bundle bundle) throws RemoteException;

    boolean newSession(c_2 customtabssessiontoken) throws RemoteException;

    boolean warmup() throws RemoteException;

    public abstract class Stub extends Binder implements CustomTabsService {
        /**
         * Passed as the flags argument to transact and writeToParcel; zero makes each transact a
         * two-way call that waits for the reply.
         */
        public static final int NO_FLAGS;

        static {
            NO_FLAGS = 0;
        }

        /**
         * All three calls share one pattern: two pooled parcels are obtained, and both are
         * recycled in a finally block once the result has been read, even when an exception is
         * thrown.
         */
        public static final class Proxy implements CustomTabsService {

            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final boolean mayLaunchUrl(a.a_2 customtabscallback, Uri uri, Bundle bundle)
                throws RemoteException {
                boolean flag = false;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    // The remote side checks this token against its own descriptor before reading
                    // any arguments, so the string must match exactly.
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    parcel.writeStrongBinder(customtabscallback != null ? (a.a_2.a_3) customtabscallback : null);
                    // The 1 written before each object marks it as present; uri and bundle must be
                    // non-null, since writeToParcel is called on them directly.
                    parcel.writeInt(1);
                    uri.writeToParcel(parcel, NO_FLAGS);
                    parcel.writeInt(1);
                    bundle.writeToParcel(parcel, NO_FLAGS);
                    parcel.writeTypedList(null);
                    // Each method sends its own transaction code, 4 here, 3 for newSession and 2
                    // for warmup, which the remote side uses to select the operation.
                    if(!remote.transact(4, parcel, parcel1, NO_FLAGS)) {
                        // Transaction not handled; nothing else is done
                        int unusedFlags = NO_FLAGS;
                    }
                    // readException rethrows any exception the remote side wrote into the reply,
                    // so only a clean reply reaches readInt, where any nonzero value means true.
                    parcel1.readException();
                    if(parcel1.readInt() != 0)
                        flag = true;
                    return flag;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final boolean newSession(c_2 customtabssessiontoken)
                throws RemoteException {
                boolean flag = false;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    parcel.writeStrongBinder(customtabssessiontoken);
                    if(!remote.transact(3, parcel, parcel1, NO_FLAGS)) {
                        // Transaction not handled; nothing else is done
                        int unusedFlags = NO_FLAGS;
                    }
                    parcel1.readException();
                    if(parcel1.readInt() != 0)
                        flag = true;
                    return flag;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final boolean warmup()
                throws RemoteException {
                boolean flag = false;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // warmup sends a zero long as its only argument after the token.
                    parcel.writeLong(0L);
                    if(!remote.transact(2, parcel, parcel1, NO_FLAGS)) {
                        // Transaction not handled; nothing else is done
                        int unusedFlags = NO_FLAGS;
                    }
                    parcel1.readException();
                    if(parcel1.readInt() != 0)
                        flag = true;
                    return flag;
                } finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public Proxy(IBinder ibinder) {
                remote = ibinder;
            }
        }

    }

}
