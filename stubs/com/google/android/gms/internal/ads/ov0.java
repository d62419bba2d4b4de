// Stand-in for the Google Mobile Ads SDK's provider of a loaded ad's remote view object.
package com.google.android.gms.internal.ads;

import remote.RemoteObject;

public interface ov0 {
    RemoteObject a_6();
}
