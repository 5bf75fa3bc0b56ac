/*
 * Shows quiz questions, each row holding a nested answer list driven by TestAddItemAdapter. The
 * type given to the constructor picks the mode. 0 lets the user pick an answer and records whether
 * the pick came after the time limit; any other value shows the graded result. A pick updates the
 * beans of the row's item and then refreshes both adapters, so the question is rebound from the
 * changed beans. setOutOfTime changes what later binds and clicks do but does not refresh by
 * itself.
 */
package com.lorrovio.live.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrovio.live.R;
import com.lorrovio.live.bean.TestAddBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试页的外部适配器
 */
public class TestAddAdapter extends BaseQuickAdapter<TestAddBean.DataBean.ListBean, BaseViewHolder> {

    private List<TestAddBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 是否超时
     */
    private boolean outoftime = false;
    /**
     * Holds the answers of the row bound last. Each bind makes a new list with that row's answers
     * before handing it to the nested adapter.
     */
    private List<TestAddBean.DataBean.ListBean.AnswerlistBean> answerlistBeanList = new ArrayList<>();
    private Context context;
    int position;
    RecyclerView recyclerView;
    /**
     * Replaced on every bind, like recyclerView above, so after binding it holds the nested
     * adapter of the row bound last.
     */
    TestAddItemAdapter addItemAdapter;
    int type;

    public TestAddAdapter(List list, Context context, int type) {
        super(R.layout.item_testadd, null);
        this.list = list;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        this.position = position;
        return list.get(position).getTitleid();
    }

    public void setOutOfTime(boolean b) {
        this.outoftime = b;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestAddBean.DataBean.ListBean item) {
        recyclerView = helper.getView(R.id.test_add_recycler);
        // Each row gets its own list so nested adapters do not share data. A null answer list
        // makes the copy throw.
        answerlistBeanList = new ArrayList<>(item.getAnswerlist());
        // The copy is shallow: it shares the answer beans with item, so setChoose and
        // setResulttype calls on item.getAnswerlist() show through this adapter.
        addItemAdapter = new TestAddItemAdapter(answerlistBeanList, recyclerView.getContext(), type);
        recyclerView.setAdapter(addItemAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // A new vertical layout manager is set on every bind.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);

        helper.setText(R.id.testadd_name, "第" + item.getUpper() + "题");
        helper.setText(R.id.testadd_num, item.getNumber() + "");
        helper.setText(R.id.testadd_total, item.getCount() + "");
        helper.setText(R.id.testadd_score, "【" + item.getTestscore() + "分】");
        helper.setText(R.id.testadd_title, item.getQuestion());
        // The result label starts removed and is shown only in review mode.
        helper.setGone(R.id.testadd_type, false);

        addItemAdapter.setNewData(answerlistBeanList);
        addItemAdapter.notifyDataSetChanged();

        if (type == 0) {
            // Out of time and already answered: the nested adapter is locked and no click listener
            // is set, so the answer cannot change.
            if (outoftime && item.isAnswer()) { //若超时且已作答
                addItemAdapter.lock();
                addItemAdapter.notifyDataSetChanged();
                helper.setGone(R.id.tongzhill, true);
                helper.setText(R.id.testadd_timeout, "答题时间已结束，不可更改已答题目～");
            } else if (outoftime && !item.isAnswer()) {  //若超时/没作答案
                helper.setGone(R.id.tongzhill, true);
                helper.setText(R.id.testadd_timeout, "答题时间已结束，继续答题将不计入有效成绩～");
                addItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Exactly one answer ends up chosen: the clicked position is set and every
                        // other one is cleared.
                        for (int i = 0; i < item.getAnswerlist().size(); i++) {
                            if (i == position) {
                                item.getAnswerlist().get(i).setChoose(true);
                            } else {
                                item.getAnswerlist().get(i).setChoose(false);
                            }
                        }
                        item.setAnswered(true);
                        // outoftime is read when the click happens, so a setOutOfTime call made
                        // after binding decides the flag.
                        if (!outoftime) {
                            item.setAnswer(true);
                        } else {
                            item.setAnswer(false);
                        }
                        addItemAdapter.notifyDataSetChanged();
                        // The outer refresh rebinds every question, rebuilding each nested adapter
                        // from the updated beans.
                        notifyDataSetChanged();
                    }
                });
            } else {
                helper.setGone(R.id.tongzhill, false);
                addItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (int i = 0; i < item.getAnswerlist().size(); i++) {
                            if (i == position) {
                                item.getAnswerlist().get(i).setChoose(true);
                            } else {
                                item.getAnswerlist().get(i).setChoose(false);
                            }
                        }
                        item.setAnswered(true);
                        if (!outoftime) {
                            item.setAnswer(true);
                        } else {
                            item.setAnswer(false);
                        }
                        addItemAdapter.notifyDataSetChanged();
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            helper.setGone(R.id.testadd_type, true);
            // Result type 1 is correct (green), -1 wrong (red), 0 unanswered (red) and -2 timed
            // out (golden); any other value removes the label.
            switch (item.getResulttype()) {
                case 1:
                    helper.setText(R.id.testadd_type, "正确");
                    helper.setTextColor(R.id.testadd_type, context.getResources().getColor(R.color.testadd_green));
                    break;
                case -1:
                    helper.setText(R.id.testadd_type, "错误");
                    helper.setTextColor(R.id.testadd_type, context.getResources().getColor(R.color.testadd_red));
                    break;
                case 0:
                    helper.setText(R.id.testadd_type, "未作答");
                    helper.setTextColor(R.id.testadd_type, context.getResources().getColor(R.color.testadd_red));
                    break;
                case -2:
                    helper.setText(R.id.testadd_type, "超时无效");
                    helper.setTextColor(R.id.testadd_type, context.getResources().getColor(R.color.golden_text));

                    break;
                default:
                    helper.setGone(R.id.testadd_type, false);
                    break;
            }
            // Copies the question's result type, answer key and result onto every answer bean. The
            // nested adapter shares these beans, so the following refresh redraws with them.
            for (int i = 0; i < item.getAnswerlist().size(); i++) {
                item.getAnswerlist().get(i).setResulttype(item.getResulttype());
                item.getAnswerlist().get(i).setAnswerkey(item.getAnswerkey());
                item.getAnswerlist().get(i).setResult(item.getResult());
            }
            addItemAdapter.notifyDataSetChanged();
        }
    }
}
