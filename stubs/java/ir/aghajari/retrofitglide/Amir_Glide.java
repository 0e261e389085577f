// Stand-in for the B4A library ir.aghajari.retrofitglide.Amir_Glide: puts a bitmap, or an image loaded from a URL
// on a worker thread (HttpURLConnection + BitmapFactory), into an ImageView; loaded images are kept in a memory cache.
package ir.aghajari.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;

public class Amir_Glide {
    private static final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String url, Bitmap bitmap) {
            return Math.max(1, bitmap.getByteCount());
        }
    };
    private static final ExecutorService worker = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glide");
        t.setDaemon(true);
        return t;
    });

    public Amir_Glide Initializer(BA ba) {
        return this;
    }

    /** Keeps the default options: the memory cache is used. */
    public Amir_Glide Default() {
        return this;
    }

    /** Starts a request for a bitmap given later (Bitmap). */
    public Request LoadWith() {
        return new Request();
    }

    /** Starts a request for the image at url. */
    public Request Load(Object url) {
        Request r = new Request();
        r.url = url == null ? "" : String.valueOf(url);
        return r;
    }

    public Glide getGlide() {
        return new Glide();
    }

    public static class Glide {
        /** Drops the images kept in memory. */
        public void ClearMemory() {
            memory.evictAll();
        }
    }

    public static class Request {
        private Bitmap bitmap;
        private String url;

        public Request Bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /** Shows the image in view; an image that cannot be loaded leaves the view as it is. */
        public void Into(final ImageView view) {
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
                return;
            }
            if (url == null || url.isEmpty())
                return;
            Bitmap cached = memory.get(url);
            if (cached != null) {
                view.setImageBitmap(cached);
                return;
            }
            final String from = url;
            worker.execute(() -> {
                Bitmap loaded = null;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(from).openConnection();
                    c.setConnectTimeout(15000);
                    c.setReadTimeout(30000);
                    if (c.getResponseCode() / 100 == 2)
                        try (InputStream in = c.getInputStream()) {
                            loaded = BitmapFactory.decodeStream(in);
                        }
                    c.disconnect();
                } catch (Exception e) {
                    BA.LogInfo("image not loaded: " + from + " (" + e + ")");
                }
                final Bitmap shown = loaded;
                if (shown != null)
                    BA.handler.post(() -> {
                        memory.put(from, shown);
                        view.setImageBitmap(shown);
                    });
            });
        }
    }
}
