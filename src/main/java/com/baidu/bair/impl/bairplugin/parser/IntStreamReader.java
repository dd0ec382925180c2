/*
 * Reads unsigned bytes from a wrapped InputStream and assembles them into ints of one to four
 * bytes, in big- or little-endian order, counting every byte read or skipped in position. reset
 * must run, directly or through the two-argument constructor, before any read, because the
 * no-argument constructor leaves the stream null. readInt, readInts and skipInt all go through
 * readBytesAsInt or skipBytes.
 */
package com.baidu.bair.impl.bairplugin.parser;

import com.baidu.bairInject.Hack;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Simple wrapper of an InputStream, adds support for reading integers.
 */
final class IntStreamReader {
    private InputStream stream;
    private boolean bigEndian;
    private int position;

    public IntStreamReader() {
        // References the injected Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    public IntStreamReader(InputStream in, boolean bigEndian) {
        reset(in, bigEndian);
        // References the injected Hack class.
        Class<Hack> hackClass = Hack.class;
    }

    public final void reset(final InputStream in, final boolean bigEndian) {
        this.stream = in;
        this.bigEndian = bigEndian;
        this.position = 0;
    }

    public final void close() {
        if (this.stream != null) {
            try {
                this.stream.close();
            } catch (IOException e) {
            }
            // Clearing the stream makes a second close do nothing; a failed close is ignored.
            reset(null, false);
        }
    }

    public final int readInt() throws IOException {
        return readBytesAsInt(4);
    }

    /**
     * Length 0 returns 0 without reading. Big-endian puts the first byte highest: bytes 0x12 and
     * 0x34 with length 2 give 0x1234, while little-endian gives 0x3412. On EOFException, the bytes
     * already read for the value stay consumed and counted.
     */
    public final int readBytesAsInt(int length) throws IOException {
        int pos = 0;

        if (length < 0 || length > 4) {
            throw new IllegalArgumentException();
        }

        if (this.bigEndian) {
            for (int i = (length-1)*8; i >= 0; i -= 8) {
                final int partVal = this.stream.read();
                if (partVal == -1) {
                    throw new EOFException();
                }
                this.position++;
                pos |= (partVal << i);
            }
        } else {
            for (int i = 0, end = length*8; i != end; i += 8) {
                final int partVal = this.stream.read();
                if (partVal == -1) {
                    throw new EOFException();
                }
                this.position++;
                pos |= (partVal << i);
            }
        }
        return pos;
    }

    public final int[] readInts(int length) throws IOException {
        final int[] result = new int[length];
        readIntsInto(result, 0, length);
        return result;
    }

    /**
     * Reads num four-byte values into dest starting at index start; a num of zero or less reads
     * nothing.
     */
    public final void readIntsInto(final int[] dest, int start, int num) throws IOException {
        final int[] result = dest;
        while(num > 0) {
            result[start] = readInt();
            --num;
            ++start;
        }
    }

    public final void skipBytes(final int num) throws IOException {
        if (num > 0) {
            final long skipped = this.stream.skip(num);
            // Counts the bytes actually skipped before checking for a short skip, so position
            // stays accurate when EOFException is thrown.
            this.position += skipped;
            if (skipped != num) {
                throw new EOFException();
            }
        }
    }

    public final void skipInt() throws IOException {
        skipBytes(4);
    }
}
