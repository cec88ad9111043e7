/* Stand-in for Luban: downscales large images (else copies them) into a target folder; callbacks run on the calling thread. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** Files of at most this many KB are copied as they are. */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreBy = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each path is compressed in turn on the caller's thread, so this call blocks until every
         * file is done. The real Luban compresses on a worker thread and delivers onStart,
         * onSuccess and onError on the main thread.
         */
        public void launch() {
            if (paths.isEmpty()) {
                if (listener != null) {
                    listener.onError(new NullPointerException("image file cannot be null"));
                }
                return;
            }
            for (String path : paths) {
                if (listener != null) {
                    listener.onStart();
                }
                try {
                    File result = compressOne(path);
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                } catch (IOException | RuntimeException e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                }
            }
        }

        private File compressOne(String path) throws IOException {
            if (TextUtils.isEmpty(path)) {
                throw new IOException("image path is empty");
            }
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("image file not found: " + path);
            }
            File dir = TextUtils.isEmpty(targetDir)
                    ? new File(context.getCacheDir(), DEFAULT_DISK_CACHE_DIR)
                    : new File(targetDir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            boolean wanted = predicate == null || predicate.apply(path);
            if (wanted && source.length() > ignoreBy * 1024L) {
                File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
                if (downscale(source, out)) {
                    return out;
                }
                out.delete();
            }
            // A file that is not compressed is copied into the target folder here. The real Luban
            // returns the original file unchanged in that case.
            File copy = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + suffix(source));
            copyFile(source, copy);
            return copy;
        }

        /** Luban's sampling rule: keep ~1280 px on the long side, then JPEG at quality 60. */
        private static boolean downscale(File source, File out) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return false;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
            // Pixels are decoded without regard to EXIF orientation. The real Luban rotates JPEGs
            // by their EXIF tag before compressing them.
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                return false;
            }
            OutputStream stream = new FileOutputStream(out);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
        }

        private static int sampleSize(int width, int height) {
            width = width % 2 == 1 ? width + 1 : width;
            height = height % 2 == 1 ? height + 1 : height;
            int longSide = Math.max(width, height);
            int shortSide = Math.min(width, height);
            float scale = (float) shortSide / longSide;
            if (scale <= 1 && scale > 0.5625) {
                if (longSide < 1664) {
                    return 1;
                } else if (longSide < 4990) {
                    return 2;
                } else if (longSide < 10240) {
                    return 4;
                }
                return Math.max(longSide / 1280, 1);
            } else if (scale <= 0.5625 && scale > 0.5) {
                return Math.max(longSide / 1280, 1);
            }
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }

        private static String suffix(File file) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            return dot >= 0 ? name.substring(dot) : ".jpg";
        }

        private static void copyFile(File from, File to) throws IOException {
            InputStream in = new FileInputStream(from);
            try {
                OutputStream out = new FileOutputStream(to);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
    }
}
