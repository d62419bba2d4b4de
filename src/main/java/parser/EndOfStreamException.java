package parser;

import java.io.IOException;

/**
 * The stream ended before the header did.
 */
public final class EndOfStreamException extends IOException {
    /**
     * This is an IOException, so callers catching IOException also catch the end of the stream.
     */
    public EndOfStreamException() {
        super("Unexpected EOF");
    }
}
