/* Stand-in for PictureSelector 2.x: picker options; forResult starts PictureSelectorActivity for a result. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {
    static final String EXTRA_MIME_TYPE = "picture.mimeType";
    static final String EXTRA_MAX_SELECT_NUM = "picture.maxSelectNum";
    static final String EXTRA_SELECTION_MODE = "picture.selectionMode";
    static final String EXTRA_COMPRESS = "picture.compress";
    static final String EXTRA_CAMERA = "picture.camera";

    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int imageSpanCount = 4;
    private boolean previewImage = true;
    private boolean previewEggs;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean camera = true;
    private boolean compress;
    private int minimumCompressSize = 100;
    private boolean synOrAsy = true;
    private boolean gif;
    private boolean clickSound;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        this.previewImage = enable;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        this.previewEggs = enable;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        this.camera = enable;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        this.compress = enable;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        this.synOrAsy = synchronous;
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        this.gif = enable;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        this.selectionMedia = selected != null ? selected : new ArrayList<LocalMedia>();
        return this;
    }

    public PictureSelectionModel openClickSound(boolean enable) {
        this.clickSound = enable;
        return this;
    }

    /**
     * Only the mime type, the maximum count (1 in single mode), the mode, the compress flag and
     * the camera flag reach the picker screen. Span count, previews, minimum compress size,
     * synchronous mode, gif, click sound and preselected media are stored but never used, whereas
     * the library's picker honours them.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum);
        intent.putExtra(EXTRA_SELECTION_MODE, selectionMode);
        intent.putExtra(EXTRA_COMPRESS, compress);
        intent.putExtra(EXTRA_CAMERA, camera);
        activity.startActivityForResult(intent, requestCode);
    }
}
