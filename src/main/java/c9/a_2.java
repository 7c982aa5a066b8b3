package c9;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Base disk cache.
 *
 */
public abstract class a_2 implements b9.a_2 {

    /**
     * Default value for write buffer size
     */
    private static final int DEFAULT_BUFFER_SIZE = 32 * 1024; // 32 Kb
    /**
     * Default bitmap format; d starts with this value and can be changed per instance.
     */
    public static final Bitmap.CompressFormat e = Bitmap.CompressFormat.PNG;
    public Bitmap.CompressFormat d = e;
    /**
     * Directory for file caching
     */
    public final File a;
    /**
     * Reserve directory for file caching. It's used when the primary directory isn't available.
     */
    public final File b;
    public final e9.a_2 c;

    /**
     * @param cacheDir          Directory for file caching.
     * @param reserveCacheDir   Null-ok; Reserve directory for file caching. It's used when the primary directory
     *                          isn't available.
     * @param fileNameGenerator Generator for cached files; must be not null.
     */
    public a_2(File cacheDir, File reserveCacheDir, e9.a_2 fileNameGenerator) {
        // cacheDir and fileNameGenerator are required. reserveCacheDir may be null, and then only
        // the primary directory is ever used.
        if (cacheDir == null) {
            throw new IllegalArgumentException("cacheDir argument must be not null");
        }
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        }

        this.a = cacheDir;
        this.b = reserveCacheDir;
        this.c = fileNameGenerator;
    }

    @Override
    public File a(String key) {
        return c(key);
    }

    @Override
    public boolean b(String key, InputStream imageStream, q9.b_2 listener) throws IOException {
        // The image is first written to a ".tmp" file next to the target and moved into place only
        // after a full copy. A reader of the cache file therefore never sees a partly written
        // image.
        File imageFile = c(key);
        File tmpFile = new File(imageFile.getAbsolutePath() + ".tmp");
        boolean loaded = false;
        try {
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), DEFAULT_BUFFER_SIZE);
            try {
                loaded = f6.a_2.h(imageStream, os, listener,
                        DEFAULT_BUFFER_SIZE);
            } finally {
                try {
                    os.close();
                } catch (Exception e) {
                }
            }
        } finally {
            // A failed rename counts as a failed save. On any failure the temp file is deleted, so
            // true is returned only when the final file is in place.
            if (loaded && !tmpFile.renameTo(imageFile)) {
                loaded = false;
            }
            if (!loaded) {
                tmpFile.delete();
            }
        }
        return loaded;
    }

    /**
     * Returns file object (not null) for incoming image URI. File object can reference to non-existing file.
     */
    public File c(String key) {
        Objects.requireNonNull(c);
        // The file name is the decimal hashCode of the key, e.g. "abc" gives "96354". A negative
        // hash keeps its leading '-', and keys with equal hashes share one file.
        String fileName = String.valueOf(key.hashCode());
        File dir = a;
        // The reserve directory is used only when the primary one neither exists nor can be
        // created. If the reserve fails too, the primary path is still returned.
        if (!a.exists() && !a.mkdirs()) {
            if (b != null && (b.exists() || b.mkdirs())) {
                dir = b;
            }
        }
        return new File(dir, fileName);
    }
}
