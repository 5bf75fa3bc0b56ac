/*
 * Shows search history strings, one per row, taking the count from the constructor's list and
 * using the row position as the id. Construction, each id lookup and each bind write an
 * error-level log line tagged HISTORY.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页历史记录的适配器
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> list = new ArrayList<>();
    private Context context;

    public SearchHistoryAdapter(List list, Context context) {
        super(R.layout.item_history, null);
        this.list = list;
        this.context = context;
        Log.e("HISTORY", "===>>>创建了adapter");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        Log.e("HISTORY", "position===>>>" + position);
        // Because the position is the id, ids shift whenever entries are inserted or removed above
        // a row.
        return position;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.history_text, item);
        Log.e("HISTORY", "convert===>>>");
    }
}
