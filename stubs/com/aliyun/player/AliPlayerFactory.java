// Stand-in for the Aliyun player's com.aliyun.player.AliPlayerFactory (native SDK with its own
// decoders, not served). The player it makes decodes and draws nothing: prepare() reports prepared
// on the main thread, start() reports rendering start and playing and runs a clock that reports
// completion at the end. The length is the URL's query parameter duration (seconds, e.g.
// rtmp://host/live/1?duration=90) when present, else 60 s. An empty URL reports an error. The video
// size is 0 x 0. The loading (buffering) listener is kept but never called: nothing is buffered.
package com.aliyun.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }

    private static final class StandInPlayer implements AliPlayer {

        private static final int IDLE = 0, INITIALIZED = 1, PREPARED = 2, STARTED = 3, PAUSED = 4,
                STOPPED = 5, COMPLETION = 6, ERROR = 7;

        private final Handler main = new Handler(Looper.getMainLooper());
        private final Runnable complete = this::complete;
        private PlayerConfig config = new PlayerConfig();
        private OnErrorListener onError;
        private OnPreparedListener onPrepared;
        private OnRenderingStartListener onRenderingStart;
        private OnStateChangedListener onStateChanged;
        private OnCompletionListener onCompletion;
        private int state = IDLE;
        private String url;
        private long duration;
        /** Played milliseconds up to startedAt (the uptime of the last start). */
        private long position;
        private long startedAt;
        private boolean preparing;
        private boolean startWhenPrepared;
        private boolean rendered;

        @Override
        public void setDataSource(UrlSource source) {
            url = source.getUri();
            // The length is known here as soon as the source is set, whereas the real player
            // reports a duration only after the stream is prepared.
            duration = 60_000;
            try {
                String seconds = Uri.parse(url).getQueryParameter("duration");
                if (seconds != null) duration = (long) (Double.parseDouble(seconds) * 1000);
            } catch (RuntimeException ignored) {
                // no usable duration parameter: 60 s
            }
            setState(INITIALIZED);
        }

        @Override
        public void prepare() {
            halt();
            position = 0;
            rendered = false;
            preparing = true;
            main.post(() -> {
                if (!preparing) return;
                preparing = false;
                if (TextUtils.isEmpty(url)) {
                    setState(ERROR);
                    if (onError != null) onError.onError(new ErrorInfo("no data source"));
                    return;
                }
                setState(PREPARED);
                if (onPrepared != null) onPrepared.onPrepared();
                if (startWhenPrepared) {
                    startWhenPrepared = false;
                    start();
                }
            });
        }

        @Override
        public void start() {
            if (preparing) {
                startWhenPrepared = true;
                return;
            }
            if (state != PREPARED && state != PAUSED && state != COMPLETION) return;
            if (state == COMPLETION) position = 0;
            startedAt = SystemClock.uptimeMillis();
            main.postDelayed(complete, duration - position);
            if (!rendered) {
                rendered = true;
                if (onRenderingStart != null) onRenderingStart.onRenderingStart();
            }
            setState(STARTED);
        }

        @Override
        public void pause() {
            if (state != STARTED) return;
            position += SystemClock.uptimeMillis() - startedAt;
            main.removeCallbacks(complete);
            setState(PAUSED);
        }

        @Override
        public void stop() {
            halt();
            position = 0;
            if (state != IDLE && state != INITIALIZED && state != STOPPED) setState(STOPPED);
        }

        @Override
        public void reset() {
            halt();
            url = null;
            position = 0;
            setState(IDLE);
        }

        @Override
        public void release() {
            halt();
            onError = null;
            onPrepared = null;
            onRenderingStart = null;
            onStateChanged = null;
            onCompletion = null;
        }

        private void halt() {
            main.removeCallbacks(complete);
            preparing = false;
            startWhenPrepared = false;
        }

        private void complete() {
            position = duration;
            setState(COMPLETION);
            if (onCompletion != null) onCompletion.onCompletion();
        }

        private void setState(int newState) {
            state = newState;
            if (onStateChanged != null) onStateChanged.onStateChanged(newState);
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public int getVideoWidth() {
            return 0;
        }

        @Override
        public int getVideoHeight() {
            return 0;
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
        }

        @Override
        public void redraw() {
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            this.config = config;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            onError = listener;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            onPrepared = listener;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
            onRenderingStart = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            onStateChanged = listener;
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            onCompletion = listener;
        }
    }
}
