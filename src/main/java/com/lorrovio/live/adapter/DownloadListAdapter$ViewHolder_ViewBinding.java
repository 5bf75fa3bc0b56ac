/*
 * Binds the row views of a DownloadListAdapter.ViewHolder and releases them again. The constructor
 * looks up each required view by id in the inflated row and casts it into the holder's fields. It
 * also sends clicks on the item_download_ll row to the holder's select(). unbind clears every
 * field and the click listener, and it may run only once per binding.
 */
package com.lorrovio.live.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovio.live.R;

public class DownloadListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where setting it to null marks the bindings as cleared.
     */
    private DownloadListAdapter.ViewHolder target;

    /**
     * Kept apart from the holder field so that unbind can still detach the click listener after
     * the holder's fields are nulled.
     */
    private View itemDownloadLlView;

    public DownloadListAdapter$ViewHolder_ViewBinding(final DownloadListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.itemDownloadCheckbox = Utils.findRequiredViewAsType(source, R.id.item_download_checkbox, "field 'itemDownloadCheckbox'", CheckBox.class);
        target.itemDownloadTitle = Utils.findRequiredViewAsType(source, R.id.item_download_title, "field 'itemDownloadTitle'", TextView.class);
        target.itemDownloadImg = Utils.findRequiredViewAsType(source, R.id.item_download_img, "field 'itemDownloadImg'", ImageView.class);
        target.itemDownloadLengthtime = Utils.findRequiredViewAsType(source, R.id.item_download_lengthtime, "field 'itemDownloadLengthtime'", TextView.class);
        target.itemDownloadContent = Utils.findRequiredViewAsType(source, R.id.item_download_content, "field 'itemDownloadContent'", TextView.class);
        target.itemDownloadProgress = Utils.findRequiredViewAsType(source, R.id.item_download_progress, "field 'itemDownloadProgress'", TextView.class);
        target.itemDownloadSize = Utils.findRequiredViewAsType(source, R.id.item_download_size, "field 'itemDownloadSize'", TextView.class);
        // Found as a plain View first because the same view is both cast into a field and given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.item_download_ll, "field 'itemDownloadLl' and method 'select'");
        target.itemDownloadLl = Utils.castView(view, R.id.item_download_ll, "field 'itemDownloadLl'", LinearLayout.class);
        itemDownloadLlView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap toggles select()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.select();
            }
        });
    }

    @Override
    public void unbind() {
        DownloadListAdapter.ViewHolder target = this.target;
        // A second unbind throws here, because target is set to null right after the first check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemDownloadCheckbox = null;
        target.itemDownloadTitle = null;
        target.itemDownloadImg = null;
        target.itemDownloadLengthtime = null;
        target.itemDownloadContent = null;
        target.itemDownloadProgress = null;
        target.itemDownloadSize = null;
        target.itemDownloadLl = null;

        // Removing the listener stops the row from calling select() on a holder whose views are
        // released.
        itemDownloadLlView.setOnClickListener(null);
        itemDownloadLlView = null;
    }
}
