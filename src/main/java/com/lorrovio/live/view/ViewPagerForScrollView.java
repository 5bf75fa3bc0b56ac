/*
 * Sizes the pager to the page registered for the current item. onMeasure measures that view with
 * an unbounded height, then passes its height to ViewPager as an exact spec. Selecting a page
 * requests a new layout, so the height follows the selected page. If no view is registered for the
 * current position, the incoming height spec is used unchanged.
 */
package com.lorrovio.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for use inside a ScrollView: its height follows the page shown, whose root view each
 * page hands in with setObjectForPosition.
 */
public class ViewPagerForScrollView extends ViewPager {
    private final SparseArray<View> pages = new SparseArray<>();

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this requestLayout, the pager would keep the previous page's height until
        // something else triggered a layout.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pages.get(getCurrentItem());
        if (page != null) {
            // UNSPECIFIED lets the page report its full content height instead of being limited by
            // the ScrollView's spec.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
