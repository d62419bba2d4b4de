// Stand-in for the measurement SDK's service: its app id and logger.
package measurement;

public final class MeasurementService {
    public String appId;
    public Logger logger;

    public static void ensureInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
