// Stand-in for Firebase Crashlytics' analytics event logger: takes an event's parameters.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(Bundle params);
}
