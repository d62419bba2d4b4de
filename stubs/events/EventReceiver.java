// Stand-in for Firebase Crashlytics' analytics event logger as it logs its app-exception event.
package events;

import android.os.Bundle;

public interface EventReceiver {
    void logImpression(Bundle params);
}
