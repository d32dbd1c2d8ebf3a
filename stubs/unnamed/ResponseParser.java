// Stand-in for datatransport's CCT response parser: reads nextRequestWaitMillis from the JSON reply.
package unnamed;

import android.util.JsonReader;


import java.io.IOException;
import java.io.Reader;

public final class ResponseParser {
    public final long nextRequestMillis;

    private ResponseParser(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    public static ResponseParser parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long wait = 0;
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                wait = Long.parseLong(json.nextString());
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new ResponseParser(wait);
    }
}
