// Stand-in for a Google SDK's telemetry session and the recorder of its events and latencies.
package telemetry;

public final class TelemetrySession {
    public final Recorder recorder;

    public TelemetrySession(Recorder recorder) {
        this.recorder = recorder;
    }

    public interface Recorder {
        void recordEvent(int event, long elapsedMillis, Object detail, Object extra, String label);

        void recordLatency(int event, long elapsedMillis);
    }
}
