// Stands in for Gson's JsonReader as the base of its tree reader (Sentinel); the parsing is JsonReaderHelper's.
package unnamed;

import java.io.Reader;

public class JsonReader extends JsonReaderHelper {
    public JsonReader(Reader in) {
        super(in);
    }
}
