/*
 * Binds course message rows into item_class_message with the added time, title, content and a
 * cover image whose corners are shaped by CornerTransform with radius 16. The row count and ids
 * come from the same list the base adapter binds from, which must not be null.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.VideoMessageBean;
import com.lorrovio.live.utils.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class ClassMessageAdapter extends BaseQuickAdapter<VideoMessageBean.DataBean.ListBean, BaseViewHolder> {

    private List<VideoMessageBean.DataBean.ListBean> listBeans = new ArrayList<>();
    private Context context;

    public ClassMessageAdapter(List data, Context context) {
        super(R.layout.item_class_message, data);
        this.listBeans = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return listBeans.size() == 0 ? 0 : listBeans.size();
    }


    /**
     * Returns the message's xxid so RecyclerView can match rows when stable ids are in use.
     */
    @Override
    public long getItemId(int position) {
        return listBeans.get(position).getXxid();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoMessageBean.DataBean.ListBean item) {
        baseViewHolder.setText(R.id.classmessage_addtime, item.getAddtime());
        baseViewHolder.setText(R.id.classmessage_title, item.getTitle());
        baseViewHolder.setText(R.id.classmessage_content, item.getConcent());


        final ImageView img1 = baseViewHolder.getView(R.id.classmessage_img);
        CornerTransform transformation = new CornerTransform(context, 16.0F);
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        // A new CornerTransform is built for each bound row. The placeholder and error both use
        // default_error, and dontAnimate stops a fade when a recycled row gets a new image.
        Glide.with(context)
                .asBitmap()
                .load(item.getImgcover())
                .placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .dontAnimate()
                .transform(transformation)
                .into(img1);


    }
}
