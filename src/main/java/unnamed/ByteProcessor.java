/*
 * Contract for turning one chunk of bytes, given its index and size, into output bytes.
 */
package unnamed;

public interface ByteProcessor {
    byte[] process(int chunk, byte[] data, int chunkSize);
}
