// Stand-in for the Google Mobile Ads SDK's overlay info parcel: the launch info and the web view it shows.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.c40;
import com.google.android.gms.internal.ads.us;

import j4.c_2;

public final class AdOverlayInfoParcel {
    public final c_2 launchInfo;
    public final c40 webView;

    public AdOverlayInfoParcel(c_2 launchInfo, Object listener, c40 webView, Object host, us version, Object tag, Object extra) {
        this.launchInfo = launchInfo;
        this.webView = webView;
    }
}
