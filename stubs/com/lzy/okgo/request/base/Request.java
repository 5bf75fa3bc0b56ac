// Replacement for OkGo 3.x com.lzy.okgo.request.base.Request (library not served): a GET over
// OkHttp whose body is written to a file on a background thread; callbacks run on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A call for this request, asking for the bytes from {@code from} on when it is above 0. */
    public Call newCall(long from) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        if (from > 0) builder.header("Range", "bytes=" + from + "-");
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }

    /** Only file downloads are made this way: the callback must be a FileCallback. */
    @SuppressWarnings("unchecked")
    public void execute(Callback<T> callback) {
        final FileCallback fileCallback = (FileCallback) callback;
        new Thread(() -> {
            Progress progress = new Progress();
            progress.url = url;
            File file = fileCallback.getFile();
            progress.filePath = file.getAbsolutePath();
            progress.fileName = file.getName();
            try (okhttp3.Response response = newCall(0).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                file.getParentFile().mkdirs();
                progress.totalSize = response.body().contentLength();
                progress.status = Progress.LOADING;
                copy(response, file, false, progress,
                        () -> MAIN.post(() -> fileCallback.downloadProgress(progress)), null);
                progress.status = Progress.FINISH;
                MAIN.post(() -> {
                    fileCallback.onSuccess(new Response<>(file, null));
                    fileCallback.onFinish();
                });
            } catch (IOException e) {
                progress.status = Progress.ERROR;
                progress.exception = e;
                MAIN.post(() -> {
                    fileCallback.onError(new Response<>(null, e));
                    fileCallback.onFinish();
                });
            }
        }).start();
    }

    /** Tells the copy loop to stop early. */
    public interface Stop {
        boolean stop();
    }

    /**
     * Writes the body into file (appended when append), keeping currentSize, fraction and speed
     * (bytes/s) of progress; tick runs at most every 300 ms and once at the end.
     */
    public static void copy(okhttp3.Response response, File file, boolean append, Progress progress,
                            Runnable tick, Stop stop) throws IOException {
        byte[] buffer = new byte[8192];
        long lastTime = SystemClock.elapsedRealtime();
        long lastSize = progress.currentSize;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
            int n;
            while ((stop == null || !stop.stop()) && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                long now = SystemClock.elapsedRealtime();
                if (now - lastTime >= 300) {
                    progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastTime);
                    lastTime = now;
                    lastSize = progress.currentSize;
                    tick.run();
                }
            }
        }
        if (stop != null && stop.stop()) return;
        progress.speed = 0;
        progress.fraction = 1;
        if (progress.totalSize <= 0) progress.totalSize = progress.currentSize;
        tick.run();
    }
}
