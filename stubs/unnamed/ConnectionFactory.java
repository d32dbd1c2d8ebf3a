// Stand-in for google-http-client's connection factory.
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;


public interface ConnectionFactory {
    HttpURLConnection openConnection(URL url) throws IOException;
}
