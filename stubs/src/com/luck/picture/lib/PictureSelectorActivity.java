/* Stand-in for PictureSelector 2.x: the picker screen; the "user" picks the files a run lists in System property picture.files. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        int maxSelectNum = request.getIntExtra(PictureSelectionModel.EXTRA_MAX_SELECT_NUM, 9);
        boolean compress = request.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false);

        ArrayList<LocalMedia> picked = new ArrayList<>();
        String files = System.getProperty("picture.files", "");
        for (String entry : files.split(",")) {
            if (picked.size() >= Math.max(maxSelectNum, 1)) {
                break;
            }
            String path = entry.trim();
            File file = new File(path);
            if (path.isEmpty() || !file.isFile()) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            // Compressing here makes a byte-for-byte copy in the cache folder, and a failed copy
            // drops that file; the library shrinks the image itself.
            if (compress) {
                File copy = new File(PictureFileUtils.getCacheDir(this),
                        System.currentTimeMillis() + "_" + picked.size() + "_" + file.getName());
                try {
                    PictureFileUtils.copyFile(file, copy);
                    media.setCompressPath(copy.getAbsolutePath());
                    media.setCompressed(true);
                } catch (IOException e) {
                    continue;
                }
            }
            picked.add(media);
        }

        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
