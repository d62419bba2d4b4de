/*
 * Copies frame counts onto a Firebase Performance trace as total, slow and frozen metrics, then
 * writes a debug log line.
 */
package app.perf;

import com.google.firebase.perf.metrics.Trace;

import app.compat.Logger;
import metrics.TraceCounts;

public abstract class FrameMetricsReporter {

    public static final Logger LOGGER = Logger.getInstance();

    public static void putFrameCounts(final Trace trace, final TraceCounts traceCounts) {
        // Zero or negative counts are left out, so the trace has no metric at all rather than a
        // zero.
        if (traceCounts.total > 0) {
            trace.putMetric("_fr_tot", traceCounts.total);
        }
        if (traceCounts.slow > 0) {
            trace.putMetric("_fr_slo", traceCounts.slow);
        }
        if (traceCounts.frozen > 0) {
            trace.putMetric("_fr_fzn", traceCounts.frozen);
        }
        final String traceName = trace.A;
        LOGGER.debug();
    }
}
