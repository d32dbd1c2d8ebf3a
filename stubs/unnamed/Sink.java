// Stands in for Okio's Sink: takes bytes out of a Buffer2 and writes them on.
package unnamed;

public interface Sink {
    Timeout timeout();

    void write(Buffer2 source, long byteCount);

    void flush();

    void close();
}
