package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

public final class ZipReader {
    public static final class EndOfCentralDirectory {
        public long offset;
        public long size;
    }

    public static EndOfCentralDirectory readEndOfCentralDirectory(RandomAccessFile raf)
            throws IOException {
        /*
         * Scan back, looking for the End Of Central Directory record.  If the zip file doesn't
         * have an overall comment, it is found on the first try.
         */
        long length = raf.length();

        // 22 is the size of the End Of Central Directory record with an empty comment.
        long start = length - 22;
        if (start < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }
        // A zip comment is at most 65535 bytes, so the search goes back at most 65536 bytes, and
        // never before the file start.
        long stop = start - 65536L;
        if (stop < 0) {
            stop = 0;
        }
        // The signature is stored little-endian but readInt reads big-endian, so it is
        // byte-swapped before comparing.
        int endSigAsInt = Integer.reverseBytes(0x06054b50);
        do {
            raf.seek(start);
            if (raf.readInt() == endSigAsInt) {
                break;
            }
            start--;
        } while (start >= stop);

        if (start < stop) {
            throw new ZipException("End Of Central Directory signature not found");
        }

        raf.skipBytes(2); // number of this disk
        raf.skipBytes(2); // disk where the central directory starts
        raf.skipBytes(2); // entries on this disk
        raf.skipBytes(2); // total entries

        EndOfCentralDirectory endOfCentralDirectory = new EndOfCentralDirectory();
        // Both are little-endian unsigned 32-bit values. The mask keeps values above 2^31 from
        // turning negative.
        endOfCentralDirectory.size = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
        endOfCentralDirectory.offset = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;

        return endOfCentralDirectory;
    }
}
