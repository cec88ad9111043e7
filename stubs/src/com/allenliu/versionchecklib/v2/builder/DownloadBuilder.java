/* Stand-in for CheckVersionLib's DownloadBuilder: a dialog that downloads the APK and opens the installer, or cancels. */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadBuilder {
    private final UIData data;
    private OnCancelListener cancelListener;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData data) {
        this.data = data;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    /**
     * Ignored in this stub, as are the next two settings; CheckVersionLib uses them to download
     * again over an existing file, to show a downloading dialog and to post a download
     * notification.
     */
    public DownloadBuilder setForceRedownload(boolean force) {
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        return this;
    }

    /** Cancel hands on to the cancel listener, or, for a forced update, to the force listener. */
    public void executeMission(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(data.title)
                .setMessage(data.content)
                .setCancelable(false)
                .setPositiveButton("立即更新", (d, w) -> download(context))
                .setNegativeButton("取消", (d, w) -> {
                    if (forceUpdateListener != null) {
                        forceUpdateListener.onShouldForceUpdate();
                    } else if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                })
                .show();
    }

    private void download(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        File apk = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "update.apk");
        new Thread(() -> {
            try (InputStream in = new URL(data.downloadUrl).openStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                main.post(() -> {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(install);
                });
            } catch (Exception e) {
                main.post(() -> Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
