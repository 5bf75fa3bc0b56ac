/*
 * Shows the result of one test attempt, identified by the "siid" intent extra. onCreate binds the
 * views and sets the title, then posts a JSON body holding that siid, along with the stored
 * "token". The reply fills the score, the time, the question breakdown and the count of remaining
 * attempts. It also sets sid and vid, and the retake button forwards vid, so tapping retake before
 * the reply arrives sends an empty vid. Both the review row and the retake button start another
 * screen and then close this one.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.TestScoreBean;
import com.lorrovio.live.utils.PreferencesUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestScoreActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.testscore_score)
    TextView testscoreScore;
    @BindView(R.id.score_ll)
    LinearLayout scoreLl;
    @BindView(R.id.testscore_addtime)
    TextView testscoreAddtime;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.jiexi_ll)
    LinearLayout jiexiLl;
    @BindView(R.id.testscore_scoredetail)
    TextView testscoreScoredetail;
    @BindView(R.id.testscore_again)
    TextView testscoreAgain;
    @BindView(R.id.testscore_num)
    TextView testscoreNum;
    /**
     * These start empty and keep that value if the request fails or returns a nonzero code; siid
     * comes from the launching intent, while sid and vid come from the reply.
     */
    String siid = "";
    String sid = "";
    String vid = "";
    private Intent intent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_score);
        // Binding must come before initView and before the request callback, because both write to
        // the bound views.
        ButterKnife.bind(this);
        siid = getIntent().getStringExtra("siid");
        initView();
        getTestScore();
    }

    private void getTestScore() {

        SetData setData = new SetData();
        setData.setSiid(siid);
        String s = new Gson().toJson(setData);

        // The body is JSON but is sent with a text/html media type; the token read from
        // preferences goes in as a second argument to getTestScore.
        Call<TestScoreBean> call = Api.getInstance().create(ApiService.class).getTestScore(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token"));
        call.enqueue(new Callback<TestScoreBean>() {
            @Override
            public void onResponse(Call<TestScoreBean> call, Response<TestScoreBean> response) {
                // A missing body, as Retrofit gives for a non-2xx status, is dropped silently and
                // the views keep their layout defaults.
                if (response.body() == null) {
                    return;
                }
                // Only code 0 updates the screen; any other code also leaves sid and vid empty.
                if (response.body().getCode() == 0) {
                    // Questions counted neither right nor wrong, for example 10 questions with 6
                    // right and 3 wrong gives 10 - 6 - 3 = 1.
                    int wuxiao=response.body().getData().getInfo().getTesttitelnum()
                            -response.body().getData().getInfo().getTestrightnum()
                            -response.body().getData().getInfo().getTestleftnum();
                    // Both are stored as strings by concatenation so they can go into intent
                    // extras; the retake branch reads vid.
                    sid= response.body().getData().getInfo().getSid()+"";
                    vid=response.body().getData().getInfo().getVid()+"";
                    testscoreScore.setText(response.body().getData().getInfo().getScore() + "");
                    testscoreAddtime.setText(response.body().getData().getInfo().getAddtime() + "");
                    // Type 1 labels the remainder as unanswered and any other type labels it
                    // invalid; the rest of the sentence is the same in both branches.
                    if (response.body().getData().getInfo().getType() == 1) {
                        testscoreScoredetail.setText("本次测试共" + response.body().getData().getInfo().getTesttitelnum() + "道题目总分" + response.body().getData().getInfo().getTesttitelscore() + "分，答对" + response.body().getData().getInfo().getTestrightnum() + "道，答错" + response.body().getData().getInfo().getTestleftnum() + "道，未作答" + wuxiao + "道");
                    } else {
                        testscoreScoredetail.setText("本次测试共" + response.body().getData().getInfo().getTesttitelnum() + "道题目总分" + response.body().getData().getInfo().getTesttitelscore() + "分，答对" + response.body().getData().getInfo().getTestrightnum() + "道，答错" + response.body().getData().getInfo().getTestleftnum() + "道，无效" + wuxiao + "道");
                    }
                    testscoreNum.setText("有效测试机会剩余" + response.body().getData().getInfo().getNum() + "次");
                }
            }

            // Network failures are ignored, so the screen keeps its initial content.
            @Override
            public void onFailure(Call<TestScoreBean> call, Throwable t) {

            }
        });
    }

    private void initView() {
        titleName.setText("课程测试");
    }

    /**
     * Each navigating case finishes this activity after starting the next one, so pressing back
     * from there does not return here.
     */
    @OnClick({R.id.title_back, R.id.jiexi_ll, R.id.testscore_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.jiexi_ll:
                // The review screen receives the same siid, with type 1.
                intent=new Intent(this, TestAddActivity.class);
                intent.putExtra("siid",siid);
                intent.putExtra("type",1);
                startActivity(intent);
                finish();
                break;
            case R.id.testscore_again:
                // The retake screen is keyed by the vid taken from the reply, not by siid.
                intent=new Intent(this, ClassTestActivity.class);
                intent.putExtra("vid",vid);
                intent.putExtra("type",1);
                startActivity(intent);
                finish();
                break;
        }
    }
}
