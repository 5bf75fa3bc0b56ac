/*
 * Shows a course test's summary (total score, question breakdown, attempts used against attempts
 * allowed, time limit) and two lists of earlier scores. It opens TestAddActivity either to take
 * the test or to view one earlier result. onCreate reads vid and type from the intent, and the
 * form is fetched in onResume, so the figures reload every time the screen comes back into view.
 * The fetch stores sid, time, num and total in fields for the start button. While sid is empty,
 * the button fetches again instead of starting, and when num is 0 it shows the rules dialog first.
 * Score taps send siid with type 1, while starting sends sid, time and type 0.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.ScoreAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.TestFormBean;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassTestActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.class_activity)
    LinearLayout classActivity;
    @BindView(R.id.classtest_totalscore)
    TextView classtestTotalscore;
    @BindView(R.id.classtest_totaltext)
    TextView classtestTotaltext;
    @BindView(R.id.classtest_testnum)
    TextView classtestTestnum;
    @BindView(R.id.classtest_totalnum)
    TextView classtestTotalnum;
    @BindView(R.id.classtest_time)
    TextView classtestTime;
    @BindView(R.id.classtest_youxiaorecycler)
    RecyclerView classtestYouxiaorecycler;
    @BindView(R.id.classtest_wuxiaorecycler)
    RecyclerView classtestWuxiaorecycler;
    @BindView(R.id.classtest_gotest)
    TextView classtestGotest;
    @BindView(R.id.classtest_youxiao)
    LinearLayout classtestYouxiao;
    @BindView(R.id.classtest_wuxiao)
    LinearLayout classtestWuxiao;

    private CustomDialog dialog;
    /**
     * Test duration from the server in seconds; it is shown divided by 60 as minutes and passed
     * unchanged to the test screen.
     */
    private int time;
    /**
     * Shown as the left side of "num/total"; when it is 0, starting the test goes through the
     * rules dialog.
     */
    private int num;
    private int total;

    ScoreAdapter youxiaoAdapter;
    ScoreAdapter wuxiaoAdapter;
    List<TestFormBean.DataBean.RightsocoreBean> youxiaolist = new ArrayList<>();
    List<TestFormBean.DataBean.RightsocoreBean> wuxiaolist = new ArrayList<>();
    /**
     * vid comes from the intent and is sent to fetch the form. sid stays empty until a successful
     * fetch and gates the start button. siid holds the id of the score item tapped last.
     */
    String vid = "";
    String sid = "";
    String siid = "";
    /**
     * Read from the intent with a default of 0. When it is 1, the score lists are left empty after
     * each fetch.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_test);
        ButterKnife.bind(this);
        vid = getIntent().getStringExtra("vid");
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    private void initView() {
        titleName.setText("课程测试");
        classActivity.setBackgroundColor(getResources().getColor(R.color.white));
        classtestYouxiaorecycler.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        classtestYouxiaorecycler.setLayoutManager(manager);
        classtestWuxiaorecycler.setNestedScrollingEnabled(false);
        GridLayoutManager manager1 = new GridLayoutManager(this, 1);
        classtestWuxiaorecycler.setLayoutManager(manager1);
        youxiaoAdapter = new ScoreAdapter(youxiaolist, this);
        wuxiaoAdapter = new ScoreAdapter(wuxiaolist, this);
        classtestYouxiaorecycler.setAdapter(youxiaoAdapter);
        classtestWuxiaorecycler.setAdapter(wuxiaoAdapter);
        // One intent is shared by both item listeners, and each tap overwrites siid and type on it
        // before starting.
        final Intent intent = new Intent(ClassTestActivity.this, TestAddActivity.class);
        youxiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's numeric id is turned into a string to be passed as siid.
                siid = youxiaolist.get(position).getId()+"";
                intent.putExtra("siid", siid);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        wuxiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                siid = wuxiaolist.get(position).getId()+"";
                intent.putExtra("siid", siid);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the attempt count after returning from a
        // test.
        getForm();
    }

    /**
     * Requests page 1 of the form for vid. On code 0 it fills the summary texts, rebuilds both
     * score lists, and stores the fields the start button needs. A null body or a non-zero code
     * changes nothing, and a network failure shows a toast.
     */
    private void getForm() {
        SetData data = new SetData();
        data.setVid(vid);
        data.setPage("1");
        Gson gson = new Gson();
        String param = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getTestForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), param), PreferencesUtil.getString("token")).enqueue(new Callback<TestFormBean>() {
            @Override
            public void onResponse(Call<TestFormBean> call, Response<TestFormBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    classtestTotalscore.setText("总分【" + response.body().getData().getInfo().getTesttitelscore() + "分】");
                    // Picks the wording from the question counts. With no choice questions, only
                    // the judge score is quoted. With no judge questions, only the choice score is
                    // quoted. Otherwise both kinds are listed; for example, 10 judge questions at
                    // 2 points and 5 choice questions at 4 points each appear in the text. If both
                    // counts are 0, the first branch wins.
                    if (response.body().getData().getInfo().getTestchoosenum()==0) {
                        classtestTotaltext.setText("共" + response.body().getData().getInfo().getTesttitelnum() + "道题目，" + "每道" + response.body().getData().getInfo().getTestjudgescore() + "分，根据相应的比例计入总成绩");
                    }else if (response.body().getData().getInfo().getTestjudgenum() == 0){
                        classtestTotaltext.setText("共" + response.body().getData().getInfo().getTesttitelnum() + "道题目，" + "每道" + response.body().getData().getInfo().getTestchoosescore() + "分，根据相应的比例计入总成绩");
                    }else {
                        classtestTotaltext.setText("共" + response.body().getData().getInfo().getTesttitelnum() + "道题目，" + "判断题" + response.body().getData().getInfo().getTestjudgenum() + "道，每题" + response.body().getData().getInfo().getTestjudgescore() + "分；" + "选择题" + response.body().getData().getInfo().getTestchoosenum() + "道，每题" + response.body().getData().getInfo().getTestchoosescore() + "分，根据相应的比例计入总成绩");
                    }
                    classtestTotalnum.setText(response.body().getData().getInfo().getTesttitelnum() + "道");
                    classtestTestnum.setText(response.body().getData().getInfo().getNum() + "/" + response.body().getData().getInfo().getTestnum());
                    // Integer division: 1800 seconds shows as "30分钟", and 90 seconds shows as
                    // "1分钟".
                    classtestTime.setText((response.body().getData().getInfo().getTesttime() / 60) + "分钟");
                    // Both lists are cleared on every successful load, so a type-1 screen ends up
                    // with both groups hidden.
                    youxiaolist.clear();
                    wuxiaolist.clear();
                    if (type != 1) {
                        // Rightsocore fills the first list (youxiao) and Leftsocore fills the
                        // second (wuxiao).
                        youxiaolist.addAll(response.body().getData().getRightsocore());
                        wuxiaolist.addAll(response.body().getData().getLeftsocore());
                        youxiaoAdapter.setNewData(youxiaolist);
                        youxiaoAdapter.notifyDataSetChanged();
                        wuxiaoAdapter.setNewData(wuxiaolist);
                        wuxiaoAdapter.notifyDataSetChanged();
                    }
                    // An empty first group is hidden and the page background is white; otherwise
                    // the group shows over bgcolor.
                    if (youxiaolist == null || youxiaolist.size() == 0) {
                        classtestYouxiao.setVisibility(View.GONE);
                        classActivity.setBackgroundColor(getColor(R.color.white));
                    } else {
                        classtestYouxiao.setVisibility(View.VISIBLE);
                        classActivity.setBackgroundColor(getColor(R.color.bgcolor));
                    }
                    if (wuxiaolist == null || wuxiaolist.size() == 0) {
                        classtestWuxiao.setVisibility(View.GONE);
                    } else {
                        classtestWuxiao.setVisibility(View.VISIBLE);
                    }
                    // Stored for goTest and the rules dialog; sid becoming non-empty is what lets
                    // the start button proceed.
                    sid = response.body().getData().getInfo().getSid() + "";
                    time = response.body().getData().getInfo().getTesttime();
                    num = response.body().getData().getInfo().getNum();
                    total = response.body().getData().getInfo().getTestnum();
                }
            }

            @Override
            public void onFailure(Call<TestFormBean> call, Throwable t) {
                Toast.makeText(ClassTestActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.title_back, R.id.classtest_gotest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.classtest_gotest:
                // An empty sid means no form has loaded successfully yet, so the tap retries the
                // fetch instead of starting a test.
                if (TextUtils.isEmpty(sid)) {
                    getForm();
                    break;
                }
                // The rules dialog appears only when num is 0. It uses total as the number of
                // attempts that count as valid.
                if (num == 0) {
                    // The first button dismisses the dialog and starts the test; the second only
                    // dismisses it.
                    dialog = new CustomDialog(this, "测试规则", "请认真阅读测试规则\n1.前" + total + "次测试成绩将计入有效测试成绩\n2.测试过程中退出测试或者关闭晨光学苑App均按交卷处理", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            goTest();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }, "继续测试", "再考虑一下");
                    dialog.show();
                } else {
                    goTest();
                }
                break;
        }
    }

    /**
     * Opens the test screen with sid, the duration in seconds and type 0, using a fresh intent
     * rather than the shared one used for score taps.
     */
    private void goTest() {
        Intent intent = new Intent(ClassTestActivity.this, TestAddActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("time", time);
        intent.putExtra("type", 0);
        startActivity(intent);
    }
}
