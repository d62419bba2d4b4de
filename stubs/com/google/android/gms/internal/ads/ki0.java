// Stand-in for the Google Mobile Ads SDK's custom-tab renderer.
package com.google.android.gms.internal.ads;

public class ki0 {
    public Object c;
    public Object e;
}
