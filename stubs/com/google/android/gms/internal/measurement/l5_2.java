// Stand-in for the measurement SDK's protobuf output: tags, varints, little-endian fixed values and bytes.
package com.google.android.gms.internal.measurement;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class l5_2 {
    /** The writer over this output, that nested messages write through. */
    public Object c;
    private final OutputStream out;

    public l5_2(OutputStream out) {
        this.out = out;
    }

    /** A field's tag: its number and wire type. */
    public void d0(int fieldNumber, int wireType) {
        c0(fieldNumber << 3 | wireType);
    }

    /** An unsigned varint. */
    public void c0(int value) {
        Z(value & 0xFFFFFFFFL);
    }

    /** A signed int as a varint: a negative one takes ten bytes. */
    public void Y(int value) {
        Z(value);
    }

    /** A 64-bit varint. */
    public void Z(long value) {
        while ((value & ~0x7FL) != 0) {
            N((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        N((byte) value);
    }

    public void O(int value) {
        for (int i = 0; i < 4; i++) {
            N((byte) (value >> (8 * i)));
        }
    }

    public void P(long value) {
        for (int i = 0; i < 8; i++) {
            N((byte) (value >> (8 * i)));
        }
    }

    /** Length-delimited bytes. */
    public void Q(j5_2 bytes) {
        c0(bytes.bytes.length);
        for (byte b : bytes.bytes) {
            N(b);
        }
    }

    public void N(byte value) {
        try {
            out.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
