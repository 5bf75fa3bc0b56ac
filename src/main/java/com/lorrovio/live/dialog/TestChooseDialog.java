/*
 * Shows a bottom dialog that lists the questions of a test in a five-column grid, with a header
 * chosen by type. The constructor counts each question's result type. It then shows either a
 * summary sentence (type 1) or a "num/count" progress counter, and hands the list to
 * TestChooseAdapter. Subclasses decide what happens when a question cell or the cancel view is
 * tapped.
 */
package com.lorrovio.live.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.TestChooseAdapter;
import com.lorrovio.live.bean.TestAddBean;
import com.lorrovio.live.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class TestChooseDialog extends BottomDialog {
    @BindView(R.id.choose_name)
    TextView chooseName;
    @BindView(R.id.choose_num)
    TextView chooseNum;
    @BindView(R.id.choose_count)
    TextView chooseCount;
    @BindView(R.id.choose_recycler)
    RecyclerView chooseRecycler;
    @BindView(R.id.choose_cancle)
    TextView chooseCancle;
    @BindView(R.id.testchoose_title)
    TextView testchooseTitle;
    @BindView(R.id.relall)
    RelativeLayout relall;
    Context context;
    TestChooseAdapter adapter;
    /**
     * right, wrong, weida and wuxiao count results of 1, -1, 0 and -2. Any other result value is
     * not counted.
     */
    int count, num,type,right,wrong,weida,wuxiao;
    List<TestAddBean.DataBean.ListBean> testBean = new ArrayList<>();

    public TestChooseDialog(Context context, int count, int num, int type, List<TestAddBean.DataBean.ListBean> bean) {
        super(context, false);
        right = 0;
        wrong = 0;
        weida = 0;
        wuxiao = 0;
        setContentView(R.layout.dialog_testchoose);
        // Binding must come after setContentView, because the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);
        PreferencesUtil.init(context);
        this.context =context;
        this.count = count;
        this.num = num;
        this.type = type;
        chooseRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        chooseRecycler.setLayoutManager(manager);
        // Counts each question's result type. For example, results [1, 1, -1, 0] give right 2,
        // wrong 1 and weida 1.
        for (int i = 0; i < bean.size(); i++) {
            switch (bean.get(i).getResulttype()){
                case -2:
                    wuxiao++;
                    break;
                case -1:
                    wrong++;
                    break;
                case 0:
                    weida++;
                    break;
                case 1:
                    right++;
                    break;
            }
        }
        testBean.clear();
        testBean.addAll(bean);
        // Type 1 hides the counter block (INVISIBLE still keeps its space) and shows the summary.
        // When not all questions are right, the invalid count takes precedence over the unanswered
        // count, and only one of them is shown. For example, [1, -1, -2, 0] reports 4 questions, 1
        // right, 1 wrong and 1 invalid. An empty list matches right == size (0) and reports 0 of
        // 0.
        if (type==1){
            relall.setVisibility(View.INVISIBLE);
            testchooseTitle.setVisibility(View.VISIBLE);
            if (right<bean.size()){
                if (wuxiao>0){
                    testchooseTitle.setText("本次测试共"+bean.size()+"道题目，答对"+right+"道，答错"+wrong+"道，无效"+wuxiao+"道");
                }
                else if (weida>0){
                    testchooseTitle.setText("本次测试共"+bean.size()+"道题目，答对"+right+"道，答错"+wrong+"道，未作答"+weida+"道");
                }
                else {
                    testchooseTitle.setText("本次测试共"+bean.size()+"道题目，答对"+right+"道，答错"+wrong+"道。");
                }
            }
            else {
                testchooseTitle.setText("本次测试共"+bean.size()+"道题目，答对"+right+"道。");
            }
        }else {
            // Any other type shows progress instead: num 3 and count 10 display "3" and "/10".
            relall.setVisibility(View.VISIBLE);
            testchooseTitle.setVisibility(View.INVISIBLE);
            chooseCount.setText("/" + count);
            chooseNum.setText("" + num);
        }
        // The adapter is built with the caller's list, then given testBean, the dialog's own copy,
        // through setNewData. The grid shows that copy. Item taps pass the position on to
        // onItemClicked.
        adapter = new TestChooseAdapter(bean, context,type);
        chooseRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClicked(position);
            }
        });
        adapter.setNewData(testBean);
        adapter.notifyDataSetChanged();
    }

    /**
     * Taps on the cancel view go to the subclass through onCancleClicked.
     */
    @OnClick(R.id.choose_cancle)
    public void onViewClicked() {
        onCancleClicked();
    }

    public abstract void onItemClicked(int position);

    public abstract void onCancleClicked();
}
