/*
 * Reads little-endian OZF values from a file or a byte buffer into Java ints and shorts, and
 * decrypt undoes the XOR in place.
 */
package com.pellafen.susanin.offline_maps.ozf.androzic;

import java.io.IOException;
import java.io.RandomAccessFile;

import unnamed.SyncLock;
import unnamed.ZlibStream;

/**
 * Little-endian reading and XOR decryption helpers for OZF map data.
 */
public class OzfDecoder {

    // XOR key for OZF data (28 bytes); set the real key bytes here
    public static final byte[] key = new byte[28];

    public static final byte[] DECODE_TABLE = key;

    public static final SyncLock lock = new SyncLock();

    public static final ZlibStream stream = new ZlibStream();

    /**
     * readInt is big-endian, so the bytes are swapped: the bytes 01 02 03 04 read as 0x01020304
     * and return 0x04030201.
     */
    public static final int readIntLe(RandomAccessFile raf) throws IOException {
        int i1 = raf.readInt();
        // reverse byte order
        return ((i1 >>> 24) | (i1 << 24) | ((i1 << 8) & 0x00FF0000) | ((i1 >> 8) & 0x0000FF00));
    }

    /**
     * The result lies between 0 and 65535 because the masks drop readShort's sign extension; for
     * example, the bytes 34 12 give 0x1234.
     */
    public static final int readShortLe(RandomAccessFile raf) throws IOException {
        int i1 = raf.readShort();
        // reverse byte order
        return (((i1 >>> 8) & 0x000000FF) | ((i1 << 8) & 0x0000FF00));
    }

    public static final int readIntFromBytes(int position, byte[] buffer) {
        int res = (buffer[position] & 255) | ((buffer[position + 1] & 255) << 8) | ((buffer[position + 2] & 255) << 16) | ((buffer[position + 3] & 255) << 24);
        return res;
    }

    public static final short readShortFromBytes(int position, byte[] buffer) {
        int res = (buffer[position] & 255) | ((buffer[position + 1] & 255) << 8);
        return (short) res;
    }

    public static void decrypt(byte[] data, int size, byte add) {
        int i;
        int shift;
        for (i = 0; i < size; i++) {
            shift = i % 26;
            // add is taken as unsigned and added to the key byte, and the cast keeps only the low
            // 8 bits.
            data[i] = (byte) (data[i] ^ (key[shift] + (add & 0xff)));
        }
    }
}
