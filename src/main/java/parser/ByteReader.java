package parser;

import java.io.IOException;

/**
 * Reads an image header byte by byte, as Glide's header parser does (Glide keeps its own reader
 * interface package-private).
 */
public interface ByteReader {
    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;

    /**
     * The return value tells how many bytes were actually skipped, which can be fewer than n.
     */
    long skip2(long n) throws IOException;
}
