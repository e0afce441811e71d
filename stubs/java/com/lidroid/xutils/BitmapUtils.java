// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: loads image URLs into views.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * display() shows the loading image, then downloads and decodes off the main thread and sets the
 * bitmap on the main thread. Downloads are kept as files directly inside the disk cache folder,
 * each named by the MD5 of its URL; decoded bitmaps are kept in a memory cache shared by all
 * instances. A null, empty or failing URI shows the failure image.
 */
public class BitmapUtils {

    private static final int TIMEOUT_MS = 15 * 1000;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "xutils-bitmap");
            t.setDaemon(true);
            return t;
        }
    });

    private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return Math.max(1, value.getByteCount());
        }
    };

    /** The URI each view should show last; a late result for an older URI is dropped. */
    private static final Map<View, String> BINDINGS = new WeakHashMap<View, String>();

    private final Context context;
    private final String diskCachePath;
    private int loadingRes;
    private int failedRes;
    private Drawable failedDrawable;

    public BitmapUtils(Context context) {
        this(context, null);
    }

    /** diskCachePath null means context.getCacheDir()/xBitmapCache. */
    public BitmapUtils(Context context, String diskCachePath) {
        this.context = context;
        this.diskCachePath = diskCachePath;
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingRes = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        failedRes = resId;
        failedDrawable = null;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(Drawable drawable) {
        failedDrawable = drawable;
        failedRes = 0;
        return this;
    }

    public <T extends View> void display(final T view, final String uri) {
        if (view == null) {
            return;
        }
        synchronized (BINDINGS) {
            BINDINGS.put(view, uri);
        }
        if (uri == null || uri.trim().length() == 0) {
            show(view, failedRes, failedDrawable);
            return;
        }
        Bitmap cached = MEMORY.get(uri);
        if (cached != null) {
            setBitmap(view, cached);
            return;
        }
        show(view, loadingRes, null);
        final File dir = cacheDir(view.getContext());
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri, dir);
                if (bitmap != null) {
                    MEMORY.put(uri, bitmap);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (BINDINGS) {
                            if (!uri.equals(BINDINGS.get(view))) {
                                return;
                            }
                        }
                        if (bitmap != null) {
                            setBitmap(view, bitmap);
                        } else {
                            show(view, failedRes, failedDrawable);
                        }
                    }
                });
            }
        });
    }

    /** Empties the memory cache and deletes the files in the disk cache folder (synchronously). */
    public void clearCache() {
        MEMORY.evictAll();
        File dir = cacheDir(null);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }

    private File cacheDir(Context fallback) {
        if (diskCachePath != null) {
            return new File(diskCachePath);
        }
        Context c = context != null ? context : fallback;
        return c == null ? null : new File(c.getCacheDir(), "xBitmapCache");
    }

    private static void show(View view, int resId, Drawable drawable) {
        if (drawable == null && resId == 0) {
            return;
        }
        if (view instanceof ImageView) {
            if (drawable != null) {
                ((ImageView) view).setImageDrawable(drawable);
            } else {
                ((ImageView) view).setImageResource(resId);
            }
        } else if (drawable != null) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundResource(resId);
        }
    }

    private static void setBitmap(View view, Bitmap bitmap) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    /** Runs on a worker thread; null when the image cannot be fetched or decoded. */
    private static Bitmap load(String uri, File dir) {
        try {
            if (dir == null) {
                return null;
            }
            File file = new File(dir, md5(uri));
            if (!(file.isFile() && file.length() > 0) && !download(uri, dir, file)) {
                return null;
            }
            Bitmap bitmap = decode(file);
            if (bitmap == null) {
                file.delete();
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean download(String uri, File dir, File target) throws IOException {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
        File tmp = null;
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                return false;
            }
            tmp = File.createTempFile("download", ".tmp", dir);
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (tmp.length() > 0 && tmp.renameTo(target)) {
                tmp = null;
                return true;
            }
            return false;
        } finally {
            if (tmp != null) {
                tmp.delete();
            }
            conn.disconnect();
        }
    }

    /** Decodes from bytes (no file descriptors, which Robolectric's native graphics cannot open on JDK 17). */
    private static Bitmap decode(File file) throws IOException {
        // Decodes at full size, while xUtils scales the bitmap down to its display config's
        // maximum size, which by default comes from the view or the screen.
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
        } finally {
            in.close();
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
