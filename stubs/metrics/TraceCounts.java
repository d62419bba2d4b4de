package metrics;

/**
 * Stand-in for the Firebase Performance SDK's frame counts of a trace.
 */
public final class TraceCounts {
    public int total;
    public int slow;
    public int frozen;
}
