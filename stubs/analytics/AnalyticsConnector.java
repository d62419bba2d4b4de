// Stand-in for the Firebase Analytics connector that other Firebase SDKs log their events through.
package analytics;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
