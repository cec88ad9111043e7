/* Stand-in for BGAQRCode: scanner view; the "camera" sees the code a run sets in System property qrcode.scan. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    private static final int MAX_PICTURE_SIDE = 1600;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Delegate mDelegate;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        this.mDelegate = delegate;
    }

    /** Opens the back camera (preview only, nothing is recognised yet). */
    public void startCamera() {
        cameraOpen = true;
    }

    /** Closes the camera; nothing is recognised until it is opened again. */
    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Opens the camera if needed and starts recognising; one code is reported per call. */
    public void startSpotAndShowRect() {
        startCamera();
        spotting = true;
        final String seen = System.getProperty("qrcode.scan");
        if (seen == null || seen.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraOpen && spotting && mDelegate != null) {
                    spotting = false;
                    mDelegate.onScanQRCodeSuccess(seen);
                }
            }
        });
    }

    /** Decodes the code in a picture file; the delegate gets the text, or null if none is found. */
    public void decodeQRCode(String picturePath) {
        final String result = decodePicture(picturePath);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    private String decodePicture(String picturePath) {
        if (picturePath == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_PICTURE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
        if (bitmap == null) {
            return null;
        }
        try {
            return processBitmapData(bitmap);
        } finally {
            bitmap.recycle();
        }
    }

    /** Returns the text of the code in the bitmap, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
