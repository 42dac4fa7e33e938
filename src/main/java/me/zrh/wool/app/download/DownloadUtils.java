/*
 * Runs file downloads through FileDownloader and reports on them over the EventBus. download
 * builds the target path and the task. One shared listener posts the task on every callback and
 * passes a finished file to the installer. Subscribers compute progress with getProgress and tell
 * tasks apart by the tag stored under key 1.
 */
package me.zrh.wool.app.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.jess.arms.integration.AppManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;

import me.zrh.wool.app.util.AppUtils;

import org.simple.eventbus.EventBus;

/**
 * Downloads a file into the app's external files download folder. Every state change is posted on
 * the EventBus under "DOWNLOAD_STATE_UPDATE" with the task as the event; the caller's tag is kept
 * under key 1.
 */
public class DownloadUtils {

    /**
     * One listener serves every task, so it holds no per-download state; everything it needs comes
     * from the task passed in.
     */
    private static final FileDownloadListener LISTENER = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            post(task);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            post(task);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // The completed state is posted before the install screen opens, so subscribers get
            // the final update first.
            post(task);
            install(task);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            post(task);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            post(task);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            post(task);
        }
    };

    public static void download(String url, int tag) {
        Context context = FileDownloadHelper.getAppContext();
        // 文件名取自url, 保存在应用私有的下载目录 (FileProvider 已覆盖该目录)
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        FileDownloader.getImpl().create(url)
                .setPath(file.getAbsolutePath())
                .setTag(1, tag)
                .setListener(LISTENER)
                .start();
    }

    /**
     * 下载进度 (百分比 0..100)
     */
    public static double getProgress(BaseDownloadTask task) {
        long total = task.getLargeFileTotalBytes();
        // A total of zero or less means the size is unknown. Dividing by it would give Infinity or
        // NaN, so 0 is returned instead.
        if (total <= 0) {
            return 0;
        }
        // Multiplying by 100.0 makes the math floating point: 512 of 2048 bytes gives 25.0 rather
        // than a truncated integer.
        return task.getLargeFileSoFarBytes() * 100.0 / total;
    }

    private static void post(BaseDownloadTask task) {
        EventBus.getDefault().post(task, "DOWNLOAD_STATE_UPDATE");
    }

    private static void install(BaseDownloadTask task) {
        // Null when the file is missing. The intent has no NEW_TASK flag on API 24+, so it is
        // started through AppManager (startActivity), from the top activity.
        Intent intent = AppUtils.getInstallApkIntent(FileDownloadHelper.getAppContext(), new File(task.getTargetFilePath()));
        if (intent == null) {
            return;
        }
        AppManager.getAppManager().startActivity(intent);
    }
}
