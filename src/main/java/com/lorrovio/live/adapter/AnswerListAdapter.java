/*
 * Binds answer rows into item_answer, each showing answer_tag and answer_shenhe markers, the text,
 * time, nickname and a circular avatar. The row count and ids come from the list handed to the
 * constructor. The base adapter is given null instead of that list, so it holds separate data of
 * its own.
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
import com.lorrovio.live.bean.AskDeatilBean;
import com.lorrovio.live.utils.FindUtil;

import java.util.ArrayList;
import java.util.List;

public class AnswerListAdapter extends BaseQuickAdapter<AskDeatilBean.DataBean.ListBean, BaseViewHolder> {

    private List<AskDeatilBean.DataBean.ListBean> list = new ArrayList<>();
    private Context context;

    /**
     * The caller keeps the data list; it must not be null, since getItemCount and getItemId read
     * it directly.
     */
    public AnswerListAdapter(List data, Context context) {
        super(R.layout.item_answer, null);
        this.list = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getDid();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AskDeatilBean.DataBean.ListBean item) {
        // In this holder, setGone with true shows the view and false collapses it, so type 0 shows
        // answer_tag and any other type removes it.
        if (item.getType() == 0){
            baseViewHolder.setGone(R.id.answer_tag, true);
        }else {
            baseViewHolder.setGone(R.id.answer_tag, false);
        }
        // Same rule for answer_shenhe: enable 0 shows it and every other value collapses it.
        if (item.getEnable()==0){
            baseViewHolder.setGone(R.id.answer_shenhe, true);
        }else {
            baseViewHolder.setGone(R.id.answer_shenhe, false);
        }
        // A nonzero tomid marks a reply. The text becomes "回复@nickname：text", and that string, the
        // "@nickname" part and the golden color are passed to FindUtil.findSearch, whose result is
        // set as the text.
        if (item.getTomid() == 0) {
            baseViewHolder.setText(R.id.answer_text, item.getText());
        }else {
            String aa = "回复@"+item.getCnickname()+"："+item.getText();
            baseViewHolder.setText(R.id.answer_text, FindUtil.findSearch(context.getResources().getColor(R.color.goldencolor),  aa, "@"+item.getCnickname()));
        }
        baseViewHolder.setText(R.id.answer_time, item.getAddtime());
        baseViewHolder.setText(R.id.answer_nickname, item.getNickname());

        ImageView img = baseViewHolder.getView(R.id.answer_img);

        Glide.with(context)
                .asBitmap()
                .load(item.getImg())
                .placeholder(R.drawable.head_normal)
                .error(R.drawable.head_normal)
                .centerCrop()
                .into(new BitmapImageViewTarget(img) {

                    // Only the loaded bitmap passes through here and is wrapped as a circular
                    // drawable. Glide sets the placeholder and error images without this step, so
                    // they keep their own shape.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        img.setImageDrawable(circularBitmapDrawable);
                    }
                });

    }
}
