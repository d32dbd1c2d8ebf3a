package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads an image from its URL off the main thread into an ImageView (the account avatar), through a memory cache. */
public final class ImageLoader {
    public final Context context;
    public final MemoryCache memoryCache = new MemoryCache();
    public final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<>());
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int placeholderResId;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static final class LoadRequest {
        public final String url;
        public final ImageView imageView;

        public LoadRequest(String url, ImageView imageView) {
            this.url = url;
            this.imageView = imageView;
        }
    }

    /** Downloads the request's image, caches it and shows it if the view still waits for that URL. */
    public final class LoaderTask implements Runnable {
        public final LoadRequest request;

        public LoaderTask(LoadRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception ignored) {
            }
            if (bitmap != null) memoryCache.put(request.url, bitmap);
            Bitmap result = bitmap;
            handler.post(() -> {
                if (!request.url.equals(imageViews.get(request.imageView))) return;
                if (result != null) request.imageView.setImageBitmap(result);
                else if (placeholderResId != 0) request.imageView.setImageResource(placeholderResId);
            });
        }
    }
}
