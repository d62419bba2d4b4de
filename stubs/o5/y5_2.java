// Stand-in for the measurement SDK's interface to its backend, as MeasurementBridge implements it.
package o5;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface y5_2 {
    void b0(Bundle params);

    void t(String name);

    void z(String name);

    long a();

    String e();

    String f();

    String g();

    List b(String prefix, String name);

    int m(String s);

    String c();

    void i(String origin, String name, Bundle params);

    Map d(String origin, String name, boolean connected);

    void h(String origin, String name, Bundle params);
}
