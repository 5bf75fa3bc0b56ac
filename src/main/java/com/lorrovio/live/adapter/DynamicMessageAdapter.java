/*
 * Binds reply-message rows: each bind fills the time, nickname and text, builds the reply line and
 * loads a circular avatar. The row count and item ids come from the list given to the constructor,
 * held by reference, while the base adapter is built with null data, so what rows exist is decided
 * through that list.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.DynamicMessageBean;
import com.lorrovio.live.utils.FindUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  消息界面回复适配器
 */
public class DynamicMessageAdapter extends BaseQuickAdapter<DynamicMessageBean.DataBean.ListBean, BaseViewHolder> {

    private List<DynamicMessageBean.DataBean.ListBean> listBeans = new ArrayList<>();
    private Context context;

    public DynamicMessageAdapter(List listBeans, Context context) {
        super(R.layout.item_dynamic_message, null);
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returns the size of the constructor's list, 0 when it is empty; that list must not be
        // null.
        return listBeans.size() == 0 ? 0 : listBeans.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's xxid narrowed with intValue() and widened back to long.
        return listBeans.get(position).getXxid().intValue();
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicMessageBean.DataBean.ListBean item) {
        holder.setText(R.id.dynamicmessage_addtime, item.getAddtime());
        holder.setText(R.id.dynamicmessage_nickname, item.getNickname());
        holder.setText(R.id.dynamicmessage_content, item.getText());

        if (item.getNnickname() != null && !item.getNnickname().isEmpty()) {
            // For nnickname abc and ntext hi the line is 回复@abc：hi, and the golden color, that
            // line and the substring @abc go to FindUtil.findSearch, whose result is shown; with
            // no nnickname only ntext is shown.
            String content = "回复@" + item.getNnickname() + "：" + item.getNtext();
            holder.setText(R.id.dynamicmessage_ncontent, FindUtil.findSearch(context.getResources().getColor(R.color.goldencolor), content, "@" + item.getNnickname()));
        } else {
            holder.setText(R.id.dynamicmessage_ncontent, item.getNtext());
        }

        ImageView imge = holder.getView(R.id.dynamicmessage_img);
        Glide.with(context)
                .asBitmap()
                .load(item.getImg())
                .placeholder(R.drawable.head_normal)
                .error(R.drawable.head_normal)
                .centerCrop()
                .into(new BitmapImageViewTarget(imge) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Only the loaded bitmap passes through here and is drawn as a circle; the
                        // placeholder and error drawable reach the view through the target's other
                        // path and are shown unrounded.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCircular(true);

                        imge.setImageDrawable(drawable);
                    }
                });

    }
}
