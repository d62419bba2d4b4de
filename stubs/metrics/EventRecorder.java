// Stand-in for a telemetry role: records an event with the time since its start.
package metrics;

public interface EventRecorder {
    void recordEvent(int event, long startMillis, String label);
}
