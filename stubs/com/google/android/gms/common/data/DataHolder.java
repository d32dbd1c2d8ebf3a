// Stand-in for Play services' DataHolder as the bundled wearable pieces use it: a closeable buffer with a status code (h).
package com.google.android.gms.common.data;

import java.io.Closeable;

public final class DataHolder implements Closeable {
    public final int h;
    boolean closed;

    public DataHolder(int statusCode) { this.h = statusCode; }

    public boolean isClosed() { return closed; }
    public void close() { closed = true; }
}
