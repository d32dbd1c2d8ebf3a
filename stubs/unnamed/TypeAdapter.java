// Stands in for Gson's TypeAdapter: reads one value of T from a JSON stream and writes one back.
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class TypeAdapter<T> {
    public abstract T read(JsonReaderHelper in) throws MalformedURLException, UnknownHostException;

    public abstract void write(JsonWriterHelper out, T value) throws IOException;
}
