// Stand-in for the measurement SDK's handler of an upload's response.
package measurement;

import java.util.Map;

public interface UploadHandler {
    void onResponse(String packageName, int status, Throwable error, byte[] response, Map headers);
}
