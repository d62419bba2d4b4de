package util;

/**
 * A buffer's backing array with the part of it that the buffer covers.
 */
public final class SafeArray {
    public final byte[] data;
    public final int offset;
    public final int limit;

    /**
     * Kept by reference: the constructor copies nothing.
     */
    public SafeArray(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
