// Stand-in for the Aliyun player's com.aliyun.player.IPlayer (native SDK, not served): the player
// calls and listeners the app uses. States passed to onStateChanged: -1 unknown, 0 idle,
// 1 initialized, 2 prepared, 3 started, 4 paused, 5 stopped, 6 completion, 7 error.
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;

public interface IPlayer {

    void setDisplay(SurfaceHolder holder);

    void redraw();

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void prepare();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void setOnErrorListener(OnErrorListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
