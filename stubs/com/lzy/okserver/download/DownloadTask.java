// Replacement for OkServer 2.x com.lzy.okserver.download.DownloadTask (library not served): one
// download over OkHttp on a pool thread (3 at a time, higher priority first), its Progress saved
// in DownloadManager; pause stops the stream, start continues the file with a Range request;
// listeners are called on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

public class DownloadTask {

    private static final ThreadPoolExecutor EXECUTOR =
            new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>());
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Request<File, ? extends Request> request;
    private Worker worker;
    private volatile Call call;
    private boolean removed;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
    }

    /** A task for a saved row; a row left waiting or loading by an earlier run counts as paused. */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        request = OkGo.get(progress.url);
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
        }
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /**
     * Unlike OkServer's DownloadTask, which throws IllegalStateException when start() is called
     * before save(), this stub skips that check and saves the row itself inside start().
     */
    public synchronized void start() {
        switch (progress.status) {
            case Progress.NONE:
            case Progress.PAUSE:
            case Progress.ERROR:
                progress.status = Progress.WAITING;
                progress.speed = 0;
                save();
                post(Progress.WAITING);
                worker = new Worker(progress.priority);
                EXECUTOR.execute(worker);
                break;
            case Progress.FINISH:
                post(Progress.FINISH);
                break;
        }
    }

    public synchronized void pause() {
        if (progress.status == Progress.WAITING) {
            EXECUTOR.remove(worker);
        } else if (progress.status == Progress.LOADING) {
            Call c = call;
            if (c != null) c.cancel();
        } else {
            return;
        }
        progress.status = Progress.PAUSE;
        progress.speed = 0;
        save();
        post(Progress.PAUSE);
    }

    /** Removes the task and its row; the file stays. */
    public DownloadTask remove() {
        return remove(false);
    }

    public synchronized DownloadTask remove(boolean deleteFile) {
        if (progress.status == Progress.WAITING) EXECUTOR.remove(worker);
        Call c = call;
        if (c != null) c.cancel();
        removed = true;
        OkDownload.getInstance().removeTask(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        if (deleteFile && progress.filePath != null) new File(progress.filePath).delete();
        MAIN.post(() -> {
            for (DownloadListener l : copyListeners()) l.onRemove(progress);
            synchronized (listeners) {
                listeners.clear();
            }
        });
        return this;
    }

    private ArrayList<DownloadListener> copyListeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }

    /** Calls the listeners for a change to this status: onStart, onProgress, then onError or onFinish. */
    private void post(int status) {
        MAIN.post(() -> {
            for (DownloadListener l : copyListeners()) {
                if (status == Progress.WAITING) l.onStart(progress);
                l.onProgress(progress);
                if (status == Progress.ERROR) l.onError(progress);
                if (status == Progress.FINISH) l.onFinish(new File(progress.filePath), progress);
            }
        });
    }

    /** Moves from LOADING to status (saving and reporting it); false once paused or removed. */
    private synchronized boolean update(int status) {
        if (removed || progress.status != Progress.LOADING) return false;
        progress.status = status;
        save();
        post(status);
        return true;
    }

    private void download() {
        // A worker started again right after a pause waits until the stopped one has left the file.
        synchronized (request) {
            downloadFile();
        }
    }

    private void downloadFile() {
        synchronized (this) {
            if (removed || progress.status != Progress.WAITING) return;
            progress.status = Progress.LOADING;
        }
        if (progress.fileName == null) progress.fileName = progress.url.substring(progress.url.lastIndexOf('/') + 1);
        File file = new File(progress.folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        file.getParentFile().mkdirs();
        long from = file.exists() && file.length() == progress.currentSize ? progress.currentSize : 0;
        progress.currentSize = from;
        update(Progress.LOADING);
        try {
            call = request.newCall(from);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                boolean append = from > 0 && response.code() == 206;
                if (!append) progress.currentSize = 0;
                long length = response.body().contentLength();
                progress.totalSize = length < 0 ? -1 : progress.currentSize + length;
                Request.copy(response, file, append, progress, () -> update(Progress.LOADING),
                        () -> progress.status != Progress.LOADING);
            }
            update(Progress.FINISH);
        } catch (IOException e) {
            progress.exception = e;
            update(Progress.ERROR);
        } finally {
            call = null;
        }
    }

    private class Worker implements Runnable, Comparable<Worker> {

        private final int priority;

        Worker(int priority) {
            this.priority = priority;
        }

        @Override
        public void run() {
            download();
        }

        @Override
        public int compareTo(Worker o) {
            return Integer.compare(o.priority, priority);
        }
    }
}
