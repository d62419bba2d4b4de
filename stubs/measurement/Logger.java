// Stand-in for the measurement SDK's logger: a level is logged when the platform log allows it.
package measurement;

import android.util.Log;

public final class Logger {
    public boolean isLoggable(int level) {
        return Log.isLoggable("FA", level);
    }
}
