/*
 * Logs each callback OkDownload makes for a task (start, progress fraction, error, finished file
 * and removal) and does nothing else with the progress it receives.
 */
package com.lorrovio.live.downloadvideo;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * Logs a download's progress. All instances share one tag, so registering again replaces the
 * previous one.
 */
public class LogDownloadListener extends DownloadListener {
    private static final String TAG = "LogDownloadListener";

    public LogDownloadListener() {
        // The same constant is the key given to DownloadListener and the Logcat tag used by every
        // log line below.
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        Log.i(TAG, "onStart: " + progress.url);
    }

    @Override
    public void onProgress(Progress progress) {
        Log.i(TAG, "onProgress: " + progress.url + " " + progress.fraction);
    }

    @Override
    public void onError(Progress progress) {
        // Passing the exception as the third argument also prints its stack trace after the url.
        Log.e(TAG, "onError: " + progress.url, progress.exception);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Log.i(TAG, "onFinish: " + file);
    }

    @Override
    public void onRemove(Progress progress) {
        Log.i(TAG, "onRemove: " + progress.url);
    }
}
