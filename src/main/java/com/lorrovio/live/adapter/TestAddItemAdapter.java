/*
 * Renders the answer options of one test question and picks each option's background and text
 * colour from the question's state. With type 0 it shows live answering: the option flagged as
 * chosen is highlighted, and after lock() the other options are greyed out. With any other type it
 * shows a review view driven by the item's resulttype. That view compares the option's key against
 * the user's result and the correct answerkey.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.TestAddBean;

import java.util.ArrayList;
import java.util.List;

public class TestAddItemAdapter extends BaseQuickAdapter<TestAddBean.DataBean.ListBean.AnswerlistBean, BaseViewHolder> {
    /**
     * Backing list whose size and keys drive getItemCount and getItemId; the constructor replaces
     * it with the caller's list.
     */
    private List<TestAddBean.DataBean.ListBean.AnswerlistBean> imglist = new ArrayList<>();
    private Context context;
    /**
     * Set by lock() and read only in type 0 mode, for options that are not chosen.
     */
    private boolean isAnswer = false;
    /**
     * 0 selects answering mode; every other value selects review mode in convert.
     */
    int type;

    /**
     * The raw List is stored unchecked, so its elements must be AnswerlistBean or getItemId fails
     * with a ClassCastException.
     */
    public TestAddItemAdapter(List imglist, Context context, int type) {
        super(R.layout.item_testadd_item, null);
        this.imglist = imglist;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return imglist.size();
    }


    @Override
    public long getItemId(int i) {
        // The option's key is its id, the same key that review mode compares against result and
        // answerkey.
        return imglist.get(i).getKey();
    }

    /**
     * 该试题已提交后，所有选项将被锁定，不允许再次选择
     */
    public void lock(){
        // Only flips the flag; rows already on screen keep their old look until they are rebound,
        // for example after the caller calls notifyDataSetChanged.
        isAnswer=true;
    }

    @Override
    protected void convert(BaseViewHolder holder, TestAddBean.DataBean.ListBean.AnswerlistBean answerlistBean) {
        // With a mark, the label reads "mark.  content"; without one, only the content is shown.
        if (answerlistBean.getMark() != null) {
            holder.setText(R.id.testadd_content, answerlistBean.getMark() + ".  " + answerlistBean.getConcent());
        } else {
            holder.setText(R.id.testadd_content, answerlistBean.getConcent());
        }

        if (type == 0) {
            if (answerlistBean.isChoose()) {
                holder.setBackgroundRes(R.id.testadd_content, R.drawable.text_add_bg_select);
                holder.setTextColor(R.id.testadd_content, context.getResources().getColor(R.color.golden_text));
            } else {
                // Once locked, unchosen options move from the normal style to the grey nonselect
                // style, so they no longer look selectable.
                if (isAnswer){
                    holder.setBackgroundRes(R.id.testadd_content, R.drawable.text_add_bg_nonselect);
                    holder.setTextColor(R.id.testadd_content, context.getResources().getColor(R.color.gray99));
                }else {
                    holder.setBackgroundRes(R.id.testadd_content, R.drawable.text_add_bg_normal);
                    holder.setTextColor(R.id.testadd_content, context.getResources().getColor(R.color.gray33));
                }

            }
        } else {
            int resulttype = answerlistBean.getResulttype();
            switch (resulttype) {
                case -2://未提交
                    // Not yet submitted: only the option matching the user's result is
                    // highlighted, in the same style as a chosen option in answering mode.
                    if (answerlistBean.getKey() == answerlistBean.getResult()) {
                        holder.setBackgroundRes(R.id.testadd_content, R.drawable.text_add_bg_select);
                        holder.setTextColor(R.id.testadd_content, context.getResources().getColor(R.color.golden_text));
                    } else {
                        holder.setBackgroundRes(R.id.testadd_content, R.drawable.text_add_bg_normal);
                        holder.setTextColor(R.id.testadd_content, context.getResources().getColor(R.color.gray33));
                    }
                    break;
                case -1://答错
                    // This check comes before answerkey, so an option equal to both is drawn as
                    // wrong. For example, with result 2 and answerkey 3, key 2 is red, key 3 green
                    // and key 1 normal.
                    if (answerlistBean.getKey() == answerlistBean.getResult()) {
                        holder.setBackgroundRes(R.id.testadd_content, R.drawable.text_add_bg_wrong);
                        holder.setTextColor(R.id.testadd_content, context.getResources().getColor(R.color.testadd_red));
                    } else if (answerlistBean.getKey() == answerlistBean.getAnswerkey()) {
                        holder.setBackgroundRes(R.id.testadd_content, R.drawable.text_add_bg_right);
                        holder.setTextColor(R.id.testadd_content, context.getResources().getColor(R.color.testadd_green));
                    } else {
                        holder.setBackgroundRes(R.id.testadd_content, R.drawable.text_add_bg_normal);
                        holder.setTextColor(R.id.testadd_content, context.getResources().getColor(R.color.gray33));
                    }
                    break;
                case 1://答对
                    // Answered correctly: only the correct option turns green and the rest stay
                    // normal.
                    if (answerlistBean.getKey() == answerlistBean.getAnswerkey()) {
                        holder.setBackgroundRes(R.id.testadd_content, R.drawable.text_add_bg_right);
                        holder.setTextColor(R.id.testadd_content, context.getResources().getColor(R.color.testadd_green));
                    } else {
                        holder.setBackgroundRes(R.id.testadd_content, R.drawable.text_add_bg_normal);
                        holder.setTextColor(R.id.testadd_content, context.getResources().getColor(R.color.gray33));
                    }
                    break;
                // Any other resulttype falls back to the plain, unmarked style.
                default:
                    holder.setBackgroundRes(R.id.testadd_content, R.drawable.text_add_bg_normal);
                    holder.setTextColor(R.id.testadd_content, context.getResources().getColor(R.color.gray33));
                    break;

            }
        }

    }
}
