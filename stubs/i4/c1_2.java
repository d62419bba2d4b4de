// Stand-in for the Google Mobile Ads SDK's settings manager: records what it is handed.
package i4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.tl;

public class c1_2 {
    public Object callback;
    public Object adapterCreator;
    public Object configuration;

    public void m1(i2_2 initCallback) throws RemoteException {
        callback = initCallback;
    }

    public void v0(tl creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void V1(v2_2 requestConfiguration) throws RemoteException {
        configuration = requestConfiguration;
    }
}
