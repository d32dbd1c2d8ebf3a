/*
 * Opens HTTP(S) connections with fixed settings and reads whole response bodies into memory. Below
 * KitKat, HTTPS connections get a TlsSocketFactory; newer devices keep the platform default.
 */
package unnamed;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public final class HttpConnectionFactory extends ServiceComponent {
    public final TlsSocketFactory sslSocketFactory;

    public HttpConnectionFactory(BooleanSource uncaughtExceptionHandler) {
        super(uncaughtExceptionHandler);
        sslSocketFactory = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? new TlsSocketFactory() : null;
    }

    public static byte[] readResponseBytes(HttpURLConnection connection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            inputStream = connection.getInputStream();
            int len;
            // Reads 1 KB blocks until read returns -1 (or 0), holding the whole body in memory;
            // the stream is closed in finally even if reading throws.
            while ((len = inputStream.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }
            return baos.toByteArray();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

    }

    @Override
    public final boolean isCacheable() {
        return false;
    }

    public final HttpURLConnection openHttpConnection(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        // URLs whose connection is not HTTP, such as file: URLs, are rejected here.
        if (!(urlConnection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }
        if (sslSocketFactory != null && urlConnection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslSocketFactory);
        }
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        // setDefaultUseCaches sets the default for URL connections created afterwards, not just
        // this one.
        connection.setDefaultUseCaches(false);
        // Connect timeout is 60 s and read timeout 61 s; redirects are not followed, so callers
        // get any 3xx response themselves.
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(61000);
        connection.setInstanceFollowRedirects(false);
        connection.setDoInput(true);
        return connection;
    }
}
