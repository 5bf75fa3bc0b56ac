/*
 * Shows the result of a course test. The screen reads a "siid" extra, posts it as JSON with the
 * stored token to the centre-score endpoint, and fills the score, time, breakdown and
 * remaining-attempts views from the reply. A successful reply also overwrites sid, siid and vid,
 * which onViewClicked later passes to TestAddActivity or ClassTestActivity. Until that reply
 * arrives, siid holds the intent extra and vid stays an empty string, so the test buttons depend
 * on the request having succeeded.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class CenterScoreActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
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
    @BindView(R.id.testscore_testscore)
    TextView testscoreTestscore;
    @BindView(R.id.testscore_again)
    TextView testscoreAgain;
    @BindView(R.id.testscore_num)
    TextView testscoreNum;
    /**
     * Shared by every click case; each case replaces it with a fresh Intent before starting the
     * next screen.
     */
    Intent intent;
    /**
     * These start as empty strings, so a click made before any reply still sends a non-null vid
     * extra.
     */
    String sid = "";
    String siid = "";
    String vid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding must come before initView and getTestScore, because both of them touch bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_score);
        ButterKnife.bind(this);
        initView();
        getTestScore();
    }

    private void initView() {
        titleName.setText("课程测试");
        // This is the first value of siid and the one sent in the request; a successful reply
        // overwrites it with the server's siid.
        siid = getIntent().getStringExtra("siid");
    }

    private void getTestScore() {
        SetData setData = new SetData();
        setData.setSiid(siid);
        String data = new Gson().toJson(setData);
        // The call is enqueued asynchronously, so onCreate returns before any result. The JSON is
        // labelled text/html, and the token goes as a separate argument. Retrofit on Android
        // delivers these callbacks on the main thread, which is why they can set views directly.
        Api.getInstance().create(ApiService.class).getCenterScore(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), data), PreferencesUtil.getString("token")).enqueue(new Callback<TestScoreBean>() {
            @Override
            public void onResponse(Call<TestScoreBean> call, Response<TestScoreBean> response) {
                // A missing body, such as after an unsuccessful HTTP status, leaves every view at
                // its layout default.
                if (response.body() == null) {
                    return;
                }
                // Non-zero codes are ignored silently here; nothing is shown and the ids are not
                // updated.
                if (response.body().getCode() == 0) {
                    // The unanswered (or invalid) count is the total minus right minus wrong. For
                    // example, 10 questions with 6 right and 3 wrong gives 1.
                    int s = response.body().getData().getInfo().getTesttitelnum() - response.body().getData().getInfo().getTestrightnum()-response.body().getData().getInfo().getTestleftnum();
                    // The ids are turned into strings with +"" so they can travel as string
                    // extras.
                    sid = response.body().getData().getInfo().getSid()+"";
                    siid=response.body().getData().getInfo().getSiid()+"";
                    vid=response.body().getData().getInfo().getVid()+"";
                    testscoreScore.setText(response.body().getData().getInfo().getScore() + "");

                    testscoreAddtime.setText(response.body().getData().getInfo().getAddtime() + "");
                    // The two texts differ only in the last label: type 1 calls the remainder
                    // "unanswered", and any other type calls it "invalid".
                    if (response.body().getData().getInfo().getType() == 1) {
                        testscoreScoredetail.setText("本次测试共" + response.body().getData().getInfo().getTesttitelnum() +
                                "道题目总分" + response.body().getData().getInfo().getTesttitelscore() + "分，答对" +
                                response.body().getData().getInfo().getTestrightnum() + "道，答错" +
                                response.body().getData().getInfo().getTestleftnum() + "道，未作答" + s + "道");
                    } else {
                        testscoreScoredetail.setText("本次测试共" + response.body().getData().getInfo().getTesttitelnum() +
                                "道题目总分" + response.body().getData().getInfo().getTesttitelscore() + "分，答对" +
                                response.body().getData().getInfo().getTestrightnum() + "道，答错" +
                                response.body().getData().getInfo().getTestleftnum() + "道，无效" + s + "道");
                    }

                    // Shows the number of valid test attempts still left.
                    testscoreNum.setText("有效测试机会剩余" + response.body().getData().getInfo().getNum() + "次");


                }

            }

            // On failure the screen keeps its layout defaults, shows a message and disables both
            // test buttons.
            @Override
            public void onFailure(Call<TestScoreBean> call, Throwable t) {
                Toast.makeText(CenterScoreActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                testscoreAgain.setEnabled(false);
                testscoreTestscore.setEnabled(false);
            }
        });

    }

    /**
     * One handler serves all four views. The analysis row opens TestAddActivity with siid and type
     * 1. The two test buttons both open ClassTestActivity with vid, using type 1 for "again" and
     * type 2 for the other button.
     */
    @OnClick({R.id.jiexi_ll, R.id.testscore_again, R.id.testscore_testscore, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.jiexi_ll:
                intent=new Intent(this,TestAddActivity.class);
                intent.putExtra("siid",siid);
                // type is sent as an int extra, while siid and vid are sent as strings.
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.testscore_again:
                intent=new Intent(this,ClassTestActivity.class);
                intent.putExtra("vid",vid);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.testscore_testscore:
                intent=new Intent(this,ClassTestActivity.class);
                intent.putExtra("vid",vid);
                intent.putExtra("type",2);
                startActivity(intent);
                break;
        }
    }
}
