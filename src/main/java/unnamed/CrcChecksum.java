package unnamed;

public final class CrcChecksum implements StreamChecksum {
    /**
     * One entry per byte value for the reflected CRC-32 polynomial 0xEDB88320, filled once when
     * the class loads.
     */
    public static int[] CRC_TABLE = new int[256];

    static {
        for (int crc, n = 0; n < 256; n++) {
            crc = n;
            for (int k = 8; --k >= 0;) {
                if  ((crc & 0x01) != 0) {
                    crc = 0xedb88320 ^ (crc >>> 1);
                } else {
                    crc = crc >>> 1;
                }
            }
            CRC_TABLE[n] = crc;
        }
    }

    public int crc = 0;

    @Override
    public final void setValue(long value) {
        this.crc = (int) (value & 0xffffffff);
    }

    @Override
    public final long getValue() {
        return (long) (crc & 0xFFFFFFFFL);
    }

    @Override
    public final void reset() {
        crc = 0;
    }

    @Override
    public final void update(byte[] buf, int off, int len) {
        // The stored value is inverted on entry and exit, so successive update calls continue one
        // checksum across buffers.
        int c = ~crc;

        while (--len >= 0) {
            c = CRC_TABLE[(c ^ buf[off++]) & 0xff] ^ (c >>> 8);
        }

        crc = ~c;
    }
}
