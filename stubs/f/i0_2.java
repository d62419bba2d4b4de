// Stand-in for the Google Mobile Ads SDK's script engine: m takes a success and a failure callback.
package f;

public interface i0_2 {
    void m(Object onSuccess, Object onFailure);
}
