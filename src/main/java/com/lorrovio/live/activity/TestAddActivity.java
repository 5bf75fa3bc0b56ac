/*
 * Runs a timed test or, when the "type" extra is 1, a read-only review of a finished one, showing
 * one question per page in a horizontal RecyclerView. In test mode the questions are fetched by
 * sid, then a Timer sends the remaining seconds each second to a main-thread Handler. The Handler
 * formats the title and, at zero, submits the answers, marks the adapter out of time and offers
 * either continuing with an up-counting timer or leaving. commitTest turns the chosen answers into
 * JSON and posts them with a type code that decides where the screen goes next. The fields siid,
 * time, isTimeOut and testBean carry state between these steps.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.TestAddAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.TestAddBean;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.dialog.TestChooseDialog;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestAddActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;//交卷
    @BindView(R.id.testadd_all)
    ImageView testaddAll;
    @BindView(R.id.testadd_left)
    LinearLayout testaddLeft;
    @BindView(R.id.testadd_right)
    LinearLayout testaddRight;
    @BindView(R.id.testadd_recycler)
    RecyclerView testaddRecycler;
    /**
     * Question list passed to the adapter and the chooser dialog; the fetch callbacks clear and
     * refill this same list instead of replacing it.
     */
    private List<TestAddBean.DataBean.ListBean> testBean = new ArrayList<>();
    private Timer timer;//计时器
    private Timer timer2;//计时器2 超时竞答
    /**
     * Written by the Timer threads (counting down in time, up after timeout) and read before each
     * message; volatile so each tick sees the latest value.
     */
    volatile int time;
    String sid;
    /**
     * In test mode this is taken from the fetch response and sent with every submission; in review
     * mode it comes from the intent.
     */
    String siid;
    TestAddAdapter addAdapter;
    private GridLayoutManager gridLayoutManager;
    int position;
    private CustomDialog dialog;
    Map<String, String> mapNormal;
    Map<String, String> mapTimeOut;
    private TestChooseDialog testChooseDialog;
    int type = 0;  //0做题 1试卷解析
    /**
     * Set once the countdown reaches zero; it decides which answers commitTest sends and which
     * code a back-exit submits.
     */
    boolean isTimeOut = false;//是否超时


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_add);
        ButterKnife.bind(this);
        initView();
        // type is read from the intent inside initView, so that call must come before this branch.
        if (type == 0) {
            sid = getIntent().getStringExtra("sid");
            // Defaults to 0, in which case the first tick shows 00:00 and starts the timeout flow
            // at once.
            time = getIntent().getIntExtra("time", 0);
            titleName.setText("剩余时间");
            titleRight.setText("交卷");
            // Created here but only scheduled once the questions arrive, so the clock does not run
            // while loading.
            timer = new Timer();
            getTestAdd();
        } else if (type == 1) {
            titleName.setText("试卷解析");
            titleRight.setVisibility(View.GONE);
            siid = getIntent().getStringExtra("siid");
            getTestTitle();
        }

    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so no tick reaches the handler after the activity is gone; the
        // null checks cover a timer never created or already cleared at timeout.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        addAdapter = new TestAddAdapter(testBean, this,type);
        testaddRecycler.setAdapter(addAdapter);
        // Snaps each fling to a single item, so the list pages question by question.
        SnapHelper snapHelper = new PagerSnapHelper(); // PagerSnapHelper与RecyclerView关联
        snapHelper.attachToRecyclerView(testaddRecycler);
        testaddRecycler.setNestedScrollingEnabled(true);//是否支持嵌套滑动
        gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        testaddRecycler.setLayoutManager(gridLayoutManager);
    }

    private void getTestTitle() {
        SetData data = new SetData();
        data.setSiid(siid);
        String s = new Gson().toJson(data);
        // Sends the JSON with the stored token; Retrofit on Android runs this callback on the main
        // thread, so it can update views.
        Api.getInstance().create(ApiService.class).getTestTitle(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<TestAddBean>() {
            @Override
            public void onResponse(Call<TestAddBean> call, Response<TestAddBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    testBean.clear();
                    testBean.addAll(response.body().getData().getList());
                    // With no questions the adapter is not told to refresh.
                    if (testBean.size() <= 0) {
                        return;
                    }
                    addAdapter.setNewData(testBean);
                    addAdapter.notifyDataSetChanged();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<TestAddBean> call, Throwable t) {

            }
        });
    }

    private void getTestAdd() {
        SetData data = new SetData();
        data.setSid(sid);
        String s = new Gson().toJson(data);
        Api.getInstance().create(ApiService.class).getTestAdd(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<TestAddBean>() {
            @Override
            public void onResponse(Call<TestAddBean> call, Response<TestAddBean> response) {
                if (response.body() == null) {
                    return;
                }
                // siid is stored before the result code is checked.
                siid = response.body().getData().getSiid() + "";
                if (response.body().getCode() == 0) {
                    testBean.clear();
                    testBean.addAll(response.body().getData().getList());
                    // With no questions the method returns here, so the countdown is never
                    // started.
                    if (testBean.size() <= 0) {
                        return;
                    }
                    addAdapter.setNewData(testBean);
                    addAdapter.notifyDataSetChanged();
                    // Starts at once and repeats every 1000 ms; each tick sends time and then
                    // decrements it, so starting at 600 the title shows 10:00, then 09:59.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.arg1 = time;
                            message.what = 0;
                            handler.sendMessage(message);
                            time--;
                        }
                    }, 0, 1000);
                } else if (response.body().getCode() == -101) {
                    ToastUtil.getInstance(TestAddActivity.this).showShortToast("该课程已下架");
                    finish();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<TestAddBean> call, Throwable t) {
                ToastUtil.getInstance(TestAddActivity.this).showShortToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Created on the main thread, so messages from the Timer threads are handled there and can
     * touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Splits seconds into minutes and seconds despite the name h; for example 305 gives
            // 05:05, and 6000 gives 100:00.
            int h = msg.arg1 / 60;
            int s = msg.arg1 % 60;
            String strh;
            if (h < 10) {
                strh = "0" + h;
            } else {
                strh = h + "";
            }
            String strs;
            if (s < 10) {
                strs = "0" + s;
            } else {
                strs = s + "";
            }
            switch (msg.what) {
                case 0:
                    // Tests for exactly 300, so the five-minute toast fires only on that one tick.
                    if (msg.arg1 == 60 * 5) {
                        ToastUtil.getInstance(TestAddActivity.this).showShortToast("距离测试结束，还剩5分钟了哦~");
                    }
                    titleName.setText("剩余时间" + strh + ":" + strs);
                    // At zero the answers are submitted with code 2, the adapter is switched to
                    // out-of-time, the countdown stops and a dialog asks what to do next.
                    if (msg.arg1 <= 0) {
                        //交卷
                        commitTest(2);
                        isTimeOut = true;
                        addAdapter.setOutOfTime(true);
                        addAdapter.notifyDataSetChanged();
                        timer.cancel();
                        timer = null;
                        dialog = new CustomDialog(TestAddActivity.this, "您测试已超时，继续答题将不计入有效成绩", "继续测试", new View.OnClickListener() {
                            //继续测试
                            @Override
                            public void onClick(View v) {
                                //开启计时器  计时方式为正计时
                                timer2 = new Timer();
                                // Counts up from whatever time holds, sending message type 1 each
                                // second so the title shows the overtime.
                                timer2.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.arg1 = time;
                                        message.what = 1;
                                        handler.sendMessage(message);
                                        time++;
                                    }
                                }, 0, 1000);
                                dialog.dismiss();
                            }
                        }, "交卷退出", new View.OnClickListener() {
                            //交卷退出
                            @Override
                            public void onClick(View v) {
                                // Code 3 submits after timeout; the activity then closes even if
                                // the request has not finished.
                                commitTest(3);
                                dialog.dismiss();
                                finish();
                            }
                        });
                        // The dialog cannot be closed by back or an outside touch, so one of its
                        // two buttons must be chosen.
                        dialog.setCanotBackPress();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                    break;
                case 1:
                    titleName.setText("超出时间" + strh + ":" + strs);
                    break;
            }
        }

        ;
    };

    /**
     * The parameter type hides the field of the same name. In time, only questions whose isAnswer
     * is true are sent; after timeout, only those whose isAnswer is false. Each chosen answer of
     * such a question adds one {titleid, key} entry, so a question with two chosen answers yields
     * two entries.
     */
    private void commitTest(int type) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObjectq = new JSONObject();
        SetData data = new SetData();
        data.setSiid(siid);
        if (!isTimeOut) {//未超时 只提交选中的数据
            for (int k = 0; k < testBean.size(); k++) {
                if (testBean.get(k).isAnswer()) {//选中的适合才提交数据
                    for (int j = 0; j < testBean.get(k).getAnswerlist().size(); j++) {
                        //获取到选中的1项
                        if (testBean.get(k).getAnswerlist().size() > 0 && testBean.get(k).getAnswerlist().get(j).isChoose()) {
                            mapNormal = new HashMap<>();
                            mapNormal.put("titleid", testBean.get(k).getTitleid() + "");
                            mapNormal.put("key", testBean.get(k).getAnswerlist().get(j).getKey() + "");
                            jsonArray.add(mapNormal);
                        }
                    }
                }
            }

        } else {//超时 只提交超时后选中的数据
            for (int k = 0; k < testBean.size(); k++) {
                if (!testBean.get(k).isAnswer()) {//没选中的才提交数据
                    for (int j = 0; j < testBean.get(k).getAnswerlist().size(); j++) {
                        //获取到选中的1项
                        if (testBean.get(k).getAnswerlist().size() > 0 && testBean.get(k).getAnswerlist().get(j).isChoose()) {
                            mapTimeOut = new HashMap<>();
                            mapTimeOut.put("titleid", testBean.get(k).getTitleid() + "");
                            mapTimeOut.put("key", testBean.get(k).getAnswerlist().get(j).getKey() + "");
                            jsonArray.add(mapTimeOut);
                        }
                    }
                }
            }
        }
        data.setAnswer(jsonArray.toString());
        // Code 4 comes from the back-exit dialog and is sent as 3 after timeout and 1 otherwise;
        // other codes are sent unchanged.
        if (type == 4) {
            if (isTimeOut) {
                data.setType("3");
            } else {
                data.setType("1");
            }
        } else {
            data.setType(type + "");
        }

        String s = new Gson().toJson(data);
        Api.getInstance().create(ApiService.class).getTestEnd(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token")).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // Here type is the parameter: codes 1 and 3 open the score page with siid,
                    // code 4 just closes, and code 2 stays on this screen.
                    if (type == 1 || type == 3) {
                        //跳转到答案页面
                        Intent intent = new Intent(TestAddActivity.this, TestScoreActivity.class);
                        intent.putExtra("siid", siid);
                        startActivity(intent);
                        finish();
                    } else if (type == 4) {
                        finish();
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.getInstance(TestAddActivity.this).showShortToast("网络异常，交卷失败，请重试");
            }
        });
    }

    @OnClick({R.id.testadd_all, R.id.title_back, R.id.testadd_left, R.id.title_right, R.id.testadd_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.testadd_all://所有
                // The chooser gets the question count, the 1-based current question, the mode and
                // the list; picking one scrolls to its index.
                testChooseDialog = new TestChooseDialog(this, testBean.size(), gridLayoutManager.findFirstCompletelyVisibleItemPosition() + 1, type,  testBean) {
                    @Override
                    public void onItemClicked(int id) {
                        testaddRecycler.scrollToPosition(id);
                        testChooseDialog.dismiss();
                    }

                    @Override
                    public void onCancleClicked() {
                        testChooseDialog.dismiss();
                    }
                };
                testChooseDialog.show();
                break;
            case R.id.testadd_left://上一题

                // The fully visible item is treated as the current question, so index 0 means
                // there is no previous one.
                if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    ToastUtil.getInstance(this).showShortToast("已经是第一题了");
                } else {
                    testaddRecycler.scrollToPosition(gridLayoutManager.findFirstCompletelyVisibleItemPosition() - 1);
                }
                break;
            case R.id.title_back://退出

                // In test mode, leaving needs confirmation because it submits; review mode closes
                // directly.
                if (type == 0) {
                    back();
                } else {
                    finish();
                }
                break;
            case R.id.title_right://交卷
                // This local time holds wall-clock milliseconds and hides the countdown field of
                // the same name.
                long time = Calendar.getInstance().getTimeInMillis();
                //防止重复点击
                if ((time - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = time;//再次赋值
                    dialog = new CustomDialog(TestAddActivity.this, "您正在测试，是否交卷？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In time this submits code 1, after timeout code 3; both open the
                            // score page on success.
                            if (!isTimeOut) {
                                commitTest(1);
                            } else {
                                commitTest(3);
                            }
                        }
                    }, "继续测试", "交卷退出");
                    dialog.show();
                }


                break;
            case R.id.testadd_right://下一题
                // The last question sits at index size - 1.
                if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() == (testBean.size() - 1)) {
                    ToastUtil.getInstance(this).showShortToast("已经是最后一题了");
                } else {
                    testaddRecycler.scrollToPosition(gridLayoutManager.findFirstCompletelyVisibleItemPosition() + 1);
                }

                break;
        }
    }

    /**
     * Shared by the submit button and the back key, so an accepted tap on either blocks both for
     * 900 ms.
     */
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 900;

    @Override
    public void onBackPressed() {
        //重写返回键  可以选择是否退出或做其他操作
        if (type == 0) {
            long time = Calendar.getInstance().getTimeInMillis();
            //防止重复点击
            if ((time - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                lastClickTime = time;//再次赋值
                back();
            }
        } else {
            finish();
        }

    }

    /**
     * Confirm dialog for leaving mid-test; confirming submits code 4, which commitTest sends as 1
     * or 3 and, on success, closes the screen without the score page.
     */
    private void back() {
        dialog = new CustomDialog(TestAddActivity.this, "您正在测试，是否交卷退出？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //交卷提交数据
                dialog.dismiss();
                commitTest(4);
            }
        }, "继续测试", "交卷退出");
        dialog.show();
    }
}
