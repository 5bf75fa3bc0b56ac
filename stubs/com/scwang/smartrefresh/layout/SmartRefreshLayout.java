// Replacement for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.SmartRefreshLayout
// (library not served): a vertical layout around a header, its content and a footer. A pull down
// past the top of the content calls the refresh listener, a pull up past its bottom the load-more
// listener (autoRefresh / autoLoadmore do the same without a touch); finishRefresh / finishLoadmore end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final int touchSlop;
    private final int threshold;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private boolean refreshing;
    private boolean loading;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private View content;
    private float downY;
    /** 1 while pulling down (refresh), -1 while pulling up (load more), 0 otherwise. */
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = (ClassicsHeader) child;
                header.setVisibility(GONE);
            } else if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
                footer.setVisibility(GONE);
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    /**
     * This stub refuses to start without a refresh listener and calls that listener before
     * returning. The library first animates the header open and only then calls the listener, if
     * one is set.
     */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || refreshListener == null) return false;
        refreshing = true;
        show(header, "正在刷新...");
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (refreshing || loading || !enableLoadmore || loadmoreListener == null) return false;
        loading = true;
        show(footer, "正在加载...");
        loadmoreListener.onLoadmore(this);
        return true;
    }

    /**
     * Only hides the header line at once. The library slides the header and content back with an
     * animation.
     */
    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        show(header, null);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        show(footer, null);
        return this;
    }

    /** Shows the line with this text, or hides it for null. */
    private static void show(android.widget.TextView line, String text) {
        if (line == null) return;
        if (text != null) line.setText(text);
        line.setVisibility(text == null ? GONE : VISIBLE);
    }

    private boolean busyAndLocked() {
        return (refreshing && disableContentWhenRefresh) || (loading && disableContentWhenLoading);
    }

    /** Sets pull from a move of dy since the touch went down; true once a pull has begun. */
    private boolean detectPull(float dy) {
        if (pull == 0 && !refreshing && !loading) {
            if (dy > touchSlop && refreshListener != null && (content == null || !content.canScrollVertically(-1))) {
                pull = 1;
            } else if (dy < -touchSlop && enableLoadmore && loadmoreListener != null
                    && (content == null || !content.canScrollVertically(1))) {
                pull = -1;
            }
        }
        return pull != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busyAndLocked()) return true;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return detectPull(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busyAndLocked()) return true;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (detectPull(dy)) {
                    // Only the text of a line changes while pulling and the content never moves.
                    // The library drags the header and content down with the finger.
                    if (pull == 1) show(header, dy >= threshold ? "释放立即刷新" : "下拉刷新");
                    else show(footer, -dy >= threshold ? "释放立即加载" : "上拉加载更多");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (pull == 1 && !(release && dy >= threshold && autoRefresh())) show(header, null);
                if (pull == -1 && !(release && -dy >= threshold && autoLoadmore())) show(footer, null);
                pull = 0;
                break;
        }
        return true;
    }
}
