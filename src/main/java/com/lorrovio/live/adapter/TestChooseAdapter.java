/*
 * Draws the numbered circles of a question navigator, one per question, with colours that depend
 * on the mode. With type 1 each circle reflects the question's resulttype: not submitted, wrong,
 * right or other. Otherwise it only shows whether the question has been answered yet.
 */
package com.lorrovio.live.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.TestAddBean;

import java.util.ArrayList;
import java.util.List;

public class TestChooseAdapter extends BaseQuickAdapter<TestAddBean.DataBean.ListBean, BaseViewHolder> {
    private List<TestAddBean.DataBean.ListBean> list = new ArrayList<>();
    private List<TestAddBean.DataBean.ListBean.AnswerlistBean> answerlistBeanList = new ArrayList<>();
    private Context context;
    private int type;

    /**
     * The raw List is stored unchecked and must hold ListBean items, since getItemId reads
     * getTitleid from them.
     */
    public TestChooseAdapter(List list, Context context, int type) {
        super(R.layout.item_testchoose, null);
        this.list = list;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        // The question's titleid serves as the item id.
        return list.get(i).getTitleid();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TestAddBean.DataBean.ListBean listBean) {
        // Appending "" turns the question number into a string for the label.
        baseViewHolder.setText(R.id.testchoose_num, listBean.getNumber() + "");

        if (type == 1) {
            // -2 gives the invalid style, -1 red, 1 green, and any other value the plain grey
            // circle.
            switch (listBean.getResulttype()) {
                case -2://未提交
                    baseViewHolder.setTextColor(R.id.testchoose_num, context.getResources().getColor(R.color.testadd_invalid));
                    baseViewHolder.setBackgroundRes(R.id.testchoose_num, R.drawable.shape_choose_circle_invalid);
                    break;
                case -1:
                    baseViewHolder.setTextColor(R.id.testchoose_num, context.getResources().getColor(R.color.testadd_red));
                    baseViewHolder.setBackgroundRes(R.id.testchoose_num, R.drawable.shape_choose_circle_wrong);
                    break;
                case 1:
                    baseViewHolder.setTextColor(R.id.testchoose_num, context.getResources().getColor(R.color.testadd_green));
                    baseViewHolder.setBackgroundRes(R.id.testchoose_num, R.drawable.shape_choose_circle_right);
                    break;
                default:
                    baseViewHolder.setTextColor(R.id.testchoose_num, context.getResources().getColor(R.color.gray99));
                    baseViewHolder.setBackgroundRes(R.id.testchoose_num, R.drawable.shape_choose_circle_normal);
                    break;
            }
        } else {
            // Answered questions get a white number on the select circle, unanswered ones a grey
            // number on the normal circle.
            if (listBean.isAnswered()) {
                baseViewHolder.setTextColor(R.id.testchoose_num, context.getResources().getColor(R.color.white));
                baseViewHolder.setBackgroundRes(R.id.testchoose_num, R.drawable.shape_choose_circle_select);
            } else {
                baseViewHolder.setTextColor(R.id.testchoose_num, context.getResources().getColor(R.color.gray99));
                baseViewHolder.setBackgroundRes(R.id.testchoose_num, R.drawable.shape_choose_circle_normal);
            }
        }
    }
}
