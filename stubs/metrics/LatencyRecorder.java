// Stand-in for a telemetry role: records a latency from its start time.
package metrics;

public interface LatencyRecorder {
    void recordLatency(int event, long startMillis);
}
