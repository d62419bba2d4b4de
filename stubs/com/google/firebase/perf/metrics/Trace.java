package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Performance's trace: a name and the metrics put on it.
 */
public class Trace {
    public final String A;
    public final Map<String, Long> metrics = new HashMap<>();

    public Trace(String name) {
        this.A = name;
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }
}
