// Stand-in for JZlib's Checksum interface (CRC-32/Adler-32 of stream data).
package unnamed;

public interface StreamChecksum {
    void update(byte[] buf, int off, int len);

    void reset();

    void setValue(long value);

    long getValue();
}
