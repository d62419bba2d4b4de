// Stand-in for the Google Mobile Ads SDK's parcel carrying a request configuration.
package i4;

import b4.q_2;

public final class v2_2 {
    public final q_2 a;

    public v2_2(q_2 configuration) {
        this.a = configuration;
    }
}
