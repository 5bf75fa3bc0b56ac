package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.NewMessageBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//消息
public class AllMessageActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.xitong_img)
    ImageView xitongImg;
    @BindView(R.id.xitong_title)
    TextView xitongTitle;
    @BindView(R.id.xitong_cotent)
    TextView xitongCotent;
    @BindView(R.id.xitong_time)
    TextView xitongTime;
    @BindView(R.id.xitong_count)
    TextView xitongCount;
    @BindView(R.id.xitong_rl)
    RelativeLayout xitongRl;
    @BindView(R.id.kecheng_img)
    ImageView kechengImg;
    @BindView(R.id.kecheng_title)
    TextView kechengTitle;
    @BindView(R.id.kecheng_cotent)
    TextView kechengCotent;
    @BindView(R.id.kecheng_time)
    TextView kechengTime;
    @BindView(R.id.kecheng_count)
    TextView kechengCount;
    @BindView(R.id.kecheng_rl)
    RelativeLayout kechengRl;
    @BindView(R.id.hudong_img)
    ImageView hudongImg;
    @BindView(R.id.hudong_title)
    TextView hudongTitle;
    @BindView(R.id.hudong_cotent)
    TextView hudongCotent;
    @BindView(R.id.hudong_time)
    TextView hudongTime;
    @BindView(R.id.hudong_count)
    TextView hudongCount;
    @BindView(R.id.hudong_rl)
    RelativeLayout hudongRl;

    //2系统消息 4课程消息 5动态消息
    private int type;
    List<NewMessageBean.DataBean.ListBean> messageList = new ArrayList<>();
    private CustomDialog customDialog;

    /**
     * The view binding must come after setContentView so the ids exist, and before initView, which
     * writes to the bound title views.
     */
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_message);
        ButterKnife.bind(this);
        initView();
        getMsgType();
    }

    //消息类型列表
    private void getMsgType() {
        RequestBody body;
        SetData data = new SetData();
        Gson gson = new Gson();
        String series =gson.toJson(data);
        body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), series);
        // Retrofit on Android runs these callbacks on the main thread, so the views can be set
        // directly.
        Api.getInstance().create(ApiService.class).getMsgType(body, PreferencesUtil.getString("token")).enqueue(new Callback<NewMessageBean>() {
            @Override
            public void onResponse(Call<NewMessageBean> call, final Response<NewMessageBean> response) {
                // A missing body leaves every row showing its previous values.
                if (response.body() == null) return;
                if (response.body().getCode() == 0) {
                    // Clearing first keeps the list at one entry per row, because this runs on
                    // create, on every resume and after marking all as read.
                    messageList.clear();
                    // The rows read indexes 0, 1 and 2 as system, course and dynamic messages, so
                    // the list must hold at least three entries in that order.
                    messageList.addAll(response.body().getData().getList());

                    //系统通知
                    if (!messageList.get(0).getTitle().isEmpty() && !messageList.get(0).getTitle().equals("")) {
                        xitongCotent.setText(messageList.get(0).getTitle());
                    } else {
                        xitongCotent.setText("暂无最新消息");
                    }
                    xitongTime.setText(messageList.get(0).getAddtime());
                    // The count is turned into a String because setText with an int would look up
                    // a string resource with that id.
                    xitongCount.setText(messageList.get(0).getCount() + "");
                    // The badge is shown only for a count above zero, so zero or a negative count
                    // hides it.
                    if (messageList.get(0).getCount() > 0) {
                        xitongCount.setVisibility(View.VISIBLE);
                    } else {
                        xitongCount.setVisibility(View.GONE);
                    }

                    //课程消息
                    if (!messageList.get(1).getTitle().isEmpty() && !messageList.get(1).getTitle().equals("")) {
                        kechengCotent.setText(messageList.get(1).getTitle());
                    } else {
                        kechengCotent.setText("暂无最新消息");
                    }
                    kechengTime.setText(messageList.get(1).getAddtime());
                    kechengCount.setText(messageList.get(1).getCount() + "");
                    if (messageList.get(1).getCount() > 0) {
                        kechengCount.setVisibility(View.VISIBLE);
                    } else {
                        kechengCount.setVisibility(View.GONE);
                    }

                    //动态消息
                    if (!messageList.get(2).getTitle().isEmpty() && !messageList.get(2).getTitle().equals("")) {
                        hudongCotent.setText(messageList.get(2).getTitle());
                    } else {
                        hudongCotent.setText("暂无最新消息");
                    }
                    hudongTime.setText(messageList.get(2).getAddtime());
                    hudongCount.setText(messageList.get(2).getCount() + "");
                    if (messageList.get(2).getCount() > 0) {
                        hudongCount.setVisibility(View.VISIBLE);
                    } else {
                        hudongCount.setVisibility(View.GONE);
                    }

                }else {
                    // Any nonzero code goes to the base activity's token check together with the
                    // server message.
                    checkToken(response.body().getCode(),response.body().getMsg());
                }
            }


            @Override
            public void onFailure(Call<NewMessageBean> call, Throwable t) {

            }
        });
    }

    private void initView() {
        titleName.setText("消息");
        titleRight.setText("全部已读");
    }

    /**
     * This is one handler for the back button, the "mark all read" button and the three rows. The
     * rows open separate screens and pass no extras.
     */
    @OnClick({R.id.xitong_rl,R.id.kecheng_rl,R.id.hudong_rl,R.id.title_back,R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.xitong_rl:
                type = 2;
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.kecheng_rl:
                type = 4;
                startActivity(new Intent(this, ClassMessageActivity.class));
                break;
            case R.id.hudong_rl:
                type = 5;
                startActivity(new Intent(this, DynamicMessageActivity.class));
                break;
            case R.id.title_right:
                getMsgRead();
                break;
        }
    }

    //全部标记已读
    private void getMsgRead() {
        RequestBody body;
        SetData data = new SetData();
        Gson gson = new Gson();
        String series =gson.toJson(data);
        body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), series);
        Api.getInstance().create(ApiService.class).getMsgRead(body, PreferencesUtil.getString("token")).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, final Response<BaseBean> response) {
                if (response.body() == null) return;
                if (response.body().getCode() == 0) {
                    // The list is fetched again so the badges show the cleared counts.
                    getMsgType();
                }else {
                    checkToken(response.body().getCode(),response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here updates the counts after returning from a message screen that may have
        // read some messages.
        getMsgType();
    }
}
