/*
 * A JsonReader subclass built with a null reader, in which every method it overrides except
 * toString() throws at once with throw null, which raises a NullPointerException. toString()
 * returns the class's simple name. LOCK is a public static Object that is not used inside this
 * class.
 */
package unnamed;

import java.io.Reader;

public final class Sentinel extends JsonReader {
    public static final Object LOCK = new Object();
    static {
        new Reader() {
            @Override
            public final void close() {
                throw new AssertionError();
            }
            @Override
            public final int read(char[] cbuf, int off, int len) {
                throw new AssertionError();
            }
        };
    }

    protected Sentinel() {
        super(null);
    }

    @Override
    public final void beginArray() {
        // throw null raises a NullPointerException, so any read through this object fails at once.
        throw null;
    }

    @Override
    public final void beginObject() {
        throw null;
    }

    @Override
    public final void endArray() {
        throw null;
    }

    @Override
    public final void endObject() {
        throw null;
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final String nextName() {
        throw null;
    }

    @Override
    public final int peek() {
        throw null;
    }

    @Override
    public final boolean nextBoolean() {
        throw null;
    }

    @Override
    public final void skipValue() {
        throw null;
    }

    @Override
    public final double nextDouble() {
        throw null;
    }

    @Override
    public final long nextLong() {
        throw null;
    }

    @Override
    public final int nextInt() {
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final void nextNull() {
        throw null;
    }

    @Override
    public final String nextString() {
        throw null;
    }

    @Override
    public final String toString() {
        return Sentinel.class.getSimpleName();
    }
}
