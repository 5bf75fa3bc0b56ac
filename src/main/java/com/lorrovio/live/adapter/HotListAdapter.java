/*
 * Shows hot search strings, one text per row, counted from the constructor's list with position
 * ids.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  搜索热门列表适配器
 */
public class HotListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> hotlist = new ArrayList<>();
    private Context context;

    public HotListAdapter(List hotlist, Context context) {
        super(R.layout.item_search, null);
        this.hotlist = hotlist;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The constructor's list sets the count and must not be null; it is held by reference, so
        // changes to it show after a refresh.
        return hotlist.size() == 0 ? 0 : hotlist.size();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.search_text, item);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
