// Stand-in for the measurement SDK's callback of an upload's response.
package measurement;

import java.util.Map;

public interface ResponseCallback {
    void logFailure(String packageName, int status, Throwable error, byte[] response, Map headers);
}
