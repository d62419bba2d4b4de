// Stand-in for the Google Mobile Ads SDK's request configuration: two values, -1 while unset.
package b4;

public final class q_2 {
    public int a = -1;
    public int b = -1;
}
