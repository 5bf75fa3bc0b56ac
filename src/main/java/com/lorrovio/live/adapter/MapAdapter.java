/*
 * Lists AMap search results as PoiItem rows with title, snippet and distance, counted from the
 * constructor's list with position ids.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;

import java.util.List;

/**
 *  地图位置列表    adapter
 */
public class MapAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private List<PoiItem> list;
    private Context context;

    public MapAdapter(List list, Context context) {
        super(R.layout.item_map, null);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        holder.setText(R.id.map_title, item.getTitle());
        holder.setText(R.id.map_message, item.getSnippet());
        // The distance has m appended, so 250 shows as 250m.
        holder.setText(R.id.map_distance, item.getDistance() + "m");
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
