/*
 * Prints one line of text to a stream held as a plain Object. An integer tag fixed at construction
 * decides whether the stream is used as a PrintStream or a PrintWriter.
 */
package app.log;

import app.core.AppUtils;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamPrinter extends AppUtils {
    public final int streamType;
    public final Object stream;
    // streamType 0 means a PrintStream, anything else a PrintWriter
    public StreamPrinter(int streamType, final Object stream) {
        super(0);
        this.streamType=streamType;
        this.stream=stream;
    }

    public final void printLine(String message) {
        switch (this.streamType) {
            case 0:
                ((PrintStream) this.stream).println((Object) message);
                return;
            default:
                ((PrintWriter) this.stream).println((Object) message);
        }
    }
}
