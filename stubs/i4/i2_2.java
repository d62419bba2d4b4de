// Stand-in for the Google Mobile Ads SDK's initialisation callback, bound to its initializer.
package i4;

public final class i2_2 {
    public final j2_2 a;

    public i2_2(j2_2 initializer) {
        this.a = initializer;
    }
}
