package com.pellafen.susanin.offline_maps.ozf.androzic;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * State of an opened OZF file.
 */
public final class OzfFile {

    public Header header;
    public ExtendedHeader extendedHeader;

    public Block[] blocks;

    public RandomAccessFile reader;

    public int dataSize;
    public int type;
    public int blockCount;
    public long fileLength;
    public int[] offsets;

    /**
     * Type 0 files get a {@link Header}, type 1 files an {@link ExtendedHeader}.
     */
    public OzfFile(File ozfFile, RandomAccessFile defaultRaf, int signature) {
        // Any signature other than 0 or 1 leaves both header and extendedHeader null.
        type = signature;
        if (signature == 0) {
            header = new Header();
        } else if (signature == 1) {
            extendedHeader = new ExtendedHeader();
        }
        // The file length is read once here. The given RandomAccessFile is kept as the reader.
        fileLength = ozfFile.length();
        reader = defaultRaf;
    }

    /**
     * Header of a type 0 file.
     */
    public static final class Header {

        public int version;
        public int width;
        public int height;
        public int flags;
        public int depth, bpp;

    }

    /**
     * Header of a type 1 file.
     */
    public static final class ExtendedHeader {

        public int firstX;
        public int firstY;
        public int lastX;
        public int lastY;
        public int count;
        public int size, width, height, depth, bpp;

    }

    /**
     * A block of the file with a 1024-byte data buffer.
     */
    public static final class Block {

        public int flags;
        public int index;
        public int checksum;
        public int length;
        public int start;
        /**
         * Each Block allocates its own 1024-byte buffer when it is created.
         */
        public byte[] data = new byte[1024];
        /** One zoom level: image size, 64x64 tile counts, BGRA palette, bytes XOR-encrypted (-1 all). */
        public int width, height, tilesX, tilesY, encryptionDepth;
        public byte[] palette;

    }

}
