/*
 * Binds comment items to item_pingjia rows. Each row shows the author, text and time, a colored
 * preview of a reply, a more-replies link, a review marker and a circular avatar. The preview is
 * built as one string in the answer field and colored by character offsets taken from the nickname
 * lengths, so those offsets must match the exact separators in the string. The reply count decides
 * which reply views are shown.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.PingjiaListBean2;

import java.util.ArrayList;
import java.util.List;

public class PingjiaListAdapter extends BaseQuickAdapter<PingjiaListBean2.DataBean.ListBean, BaseViewHolder> {
    private List<PingjiaListBean2.DataBean.ListBean> list = new ArrayList<>();
    private Context context;
    private String answer = "";

    public PingjiaListAdapter(List list, Context context,int role) {
        super(R.layout.item_pingjia, null);
        this.list = list;
        this.context = context;
    }

    /**
     * Row count and the did stable ids come from the constructor's list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getDid();
    }

    @Override
    protected void convert(BaseViewHolder helper, PingjiaListBean2.DataBean.ListBean datalist) {

        helper.setText(R.id.pingjia_nickname, datalist.getNickname());
        helper.setText(R.id.pingjia_text, datalist.getText());
        helper.setText(R.id.pingjia_addtime, datalist.getAddtime());
        helper.setText(R.id.answer_count, "查看更多"+datalist.getCount()+"条回复");
        // The more-replies link is shown only when count exceeds 1.
        if(datalist.getCount() <= 1){
            helper.setGone(R.id.answer_more,false);
        }else{
            helper.setGone(R.id.answer_more,true);
        }
        // Reply-to form: "<c>：回复@<to>：<text>". Gray covers 0 to len(c)+1, which is the replier's
        // name and its colon. Gold starts at len(c)+3, past "回复", and spans len(to)+1 characters
        // over "@<to>". With c "Ann" and to "Bo", gray 0–4 is "Ann：" and gold 6–9 is "@Bo".
        // getCnickanme must be non-null because its length is read.
        if (datalist.getTonickanme() != null && !datalist.getTonickanme().equals("")) {
            answer = datalist.getCnickanme() + "：回复@" + datalist.getTonickanme() + "：" + datalist.getCtext();
            SpannableString answerSpan = new SpannableString(answer);
            ForegroundColorSpan answerSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.gray99));
            ForegroundColorSpan answerSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.goldencolor));
            answerSpan.setSpan(answerSpan1, 0, datalist.getCnickanme().length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            answerSpan.setSpan(answerSpan2, datalist.getCnickanme().length() + 3, datalist.getCnickanme().length() + 3 + datalist.getTonickanme().length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.answer_answer,answerSpan);
        } else {
            // Plain form "<c>：<text>": only the name and its colon are grayed.
            answer = datalist.getCnickanme() + "：" + datalist.getCtext();
            SpannableString answerSpan = new SpannableString(answer);
            ForegroundColorSpan nicknameColor = new ForegroundColorSpan(context.getResources().getColor(R.color.gray99));
            answerSpan.setSpan(nicknameColor, 0, datalist.getCnickanme().length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.setText(R.id.answer_answer,answerSpan);
        }

        ImageView headimg = (ImageView) helper.getView(R.id.pingjia_headimg);
        // The shenhe marker is hidden only when enable is 1 and shown for every other value.
        if(datalist.getEnable() == 1){
            helper.setGone(R.id.shenhe,false);
        }else{
            helper.setGone(R.id.shenhe,true);
        }
        // A count of 0 swaps the reply block for the no-answer view.
        if (datalist.getCount() == 0) {
            helper.setGone(R.id.hudong_answer, false);
            helper.setGone(R.id.hudong_noanswer, true);
        } else {
            helper.setGone(R.id.hudong_answer, true);
            helper.setGone(R.id.hudong_noanswer, false);
        }


        // The bitmap is center-cropped and then wrapped in a circular RoundedBitmapDrawable in
        // setResource before it reaches the ImageView.
        Glide.with(context).asBitmap()
                .load(datalist.getImg())
                .placeholder(R.drawable.head_normal)
                .error(R.drawable.head_normal)
                .centerCrop()
                .into(new BitmapImageViewTarget(headimg) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        headimg.setImageDrawable(circularBitmapDrawable);
                    }
                });

    }
}
