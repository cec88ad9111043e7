/* Stand-in for PictureSelector 2.x: file helpers; owns the cache folder that holds compressed copies. */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PictureFileUtils {
    private static final String CACHE_FOLDER = "picture_cache";

    private PictureFileUtils() {
    }

    /** Folder under the app cache dir where the picker puts compressed copies. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_FOLDER);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Deletes the compressed copies the picker made. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), CACHE_FOLDER).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    public static void copyFile(File from, File to) throws IOException {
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
