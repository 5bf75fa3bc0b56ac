/*
 * Shows one points-exchange item, chosen by the "exid" extra, and lets the user redeem it or open
 * the related video. onCreate binds the views, prepares the detail-image list, then requests the
 * item form once. The response fills the labels, replaces exid, sets vid and picks the action
 * button's state through isExchange. Pressing that button either opens DianboDetailActivity with
 * vid or posts the redeem request, whose success opens the same page and closes this one. The
 * teacher block, level tag and clock/exchangeShichang views are shown or hidden according to the
 * response.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.DetailImgAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.base.BasePlayerActivity;
import com.lorrovio.live.bean.ExchangeFormBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.VideoFormBean;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lorrovio.live.view.MyRCImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeActivity extends BasePlayerActivity {
    /**
     * Backing list for imgAdapter. The form response appends to it, and since the form is
     * requested only from onCreate, it is filled once per page.
     */
    List<String> detaillist = new ArrayList<>();
    @BindView(R.id.exchange_back)
    ImageView exchangeBack;
    @BindView(R.id.exchange_titleimg)
    ImageView exchangeTitleimg;
    @BindView(R.id.exchange_name)
    TextView exchangeName;
    @BindView(R.id.exchange_integral)
    TextView exchangeIntegral;
    @BindView(R.id.exchange_count)
    TextView exchangeCount;
    @BindView(R.id.exchange_time)
    TextView exchangeTime;
    @BindView(R.id.exchange_recycler)
    RecyclerView exchangeRecycler;
    @BindView(R.id.exchange_integralnull)
    LinearLayout exchangeIntegralnull;
    @BindView(R.id.exchange_duihuan)
    TextView exchangeDuihuan;
    DetailImgAdapter imgAdapter;
    @BindView(R.id.exchange_shichang)
    TextView exchangeShichang;
    @BindView(R.id.exchange_money)
    TextView exchangeMoney;
    @BindView(R.id.exchange_clock)
    LinearLayout exchangeClock;
    @BindView(R.id.exchange_integralgo)
    TextView exchangeIntegralgo;
    /**
     * Decides whether the action button opens the video or redeems. It stays false until the form
     * reports sfdh 1, so a press before the response arrives posts a redeem.
     */
    boolean isExchange;
    /**
     * Starts as the "exid" extra and is then replaced by the server's exid; exchange() sends
     * whichever value is current.
     */
    String exid;
    /**
     * Null until the form response sets it, so navigation started before then passes a null "vid"
     * extra.
     */
    String vid;
    @BindView(R.id.iv_head)
    MyRCImageView ivHead;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.tv_study)
    TextView tvStudy;

    /**
     * Looked up with findViewById in initView rather than bound, so the binder class never touches
     * it.
     */
    private ConstraintLayout clTeacher;
    //内部跳转
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // Must run before initView, which dereferences bound fields such as exchangeRecycler.
        ButterKnife.bind(this);
        initView();
        getExchangeForm();
    }

    @BindView(R.id.tv_level)
    TextView tvLevel;
    private void initView() {
        clTeacher = findViewById(R.id.cl_teacher);
        exid = getIntent().getStringExtra("exid");
        exchangeRecycler.setNestedScrollingEnabled(false);
        // A one-column grid, so the detail images stack one per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1);
        exchangeRecycler.setLayoutManager(gridLayoutManager);
        imgAdapter = new DetailImgAdapter(detaillist,this);
        exchangeRecycler.setAdapter(imgAdapter);
    }

    private void getExchangeForm() {
        SetData setData = new SetData();
        setData.setExid(exid);
        String setDataStr = new Gson().toJson(setData);
        // Sends {exid} as JSON in a body labelled text/html, together with the stored token.
        // Retrofit on Android delivers the callback on the main thread, which the view updates
        // below rely on.
        Api.getInstance().create(ApiService.class).getExchangeForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"),  setDataStr), PreferencesUtil.getString("token")).enqueue(new Callback<ExchangeFormBean>() {
            @Override
            public void onResponse(Call<ExchangeFormBean> call, Response<ExchangeFormBean> response) {
                // A missing body, as on a non-2xx reply, ends silently and leaves the placeholders
                // and the page open.
                if (response.body() == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    ExchangeFormBean.DataBean.ListBean data = response.body().getData().getList();
                    // Skipped once the activity is gone, since Glide will not start a load for a
                    // destroyed activity.
                    if (!isDestroy(ExchangeActivity.this)) {
                        Glide.with(ExchangeActivity.this)
                                .asBitmap()
                                .load(data.getImgcover())
                                .placeholder(R.drawable.default_error)
                                .error(R.drawable.default_error)
                                .dontAnimate()
                                .into(exchangeTitleimg);
                    }
                    // The minute count rounds up: lengthtime 61 gives 61/60+1 = 2, 60 gives 1, 59
                    // gives 0+1 = 1, and 0 gives 0.
                    if (data.getLengthtime()%60>0){
                        exchangeTime.setText("积分兑换后，可免费观看"+(data.getLengthtime()/60+1)+"分钟该视频");
                    }else {
                        exchangeTime.setText("积分兑换后，可免费观看"+data.getLengthtime()/60 +"分钟该视频");
                    }

                    tvStudy.setText(data.getPeople() + "人最近在学");
                    exchangeName.setText(data.getName());
                    exchangeIntegral.setText(data.getIntegral()+"积分");
                    exchangeCount.setText(data.getUsenum()+"份已兑换");
                    // Arithmetic runs before the string join, so 150 gives 150/60+1 = 3 and the
                    // label starts with "3", not "21". The one is added only when there is a
                    // remainder, so 120 gives 2, matching the time label.
                    exchangeMoney.setText((data.getLengthtime()%60>0 ? data.getLengthtime()/60+1 : data.getLengthtime()/60)+"分钟");
                    // The images are appended rather than replaced. The same list is then handed
                    // back to the adapter, and a full refresh redraws it.
                    detaillist.addAll(data.getImgdetails());
                    // From here on exid and vid follow the server, so exchange() and the
                    // navigation cases use these values.
                    exid = data.getExid();
                    vid = data.getVid() + "";
                    imgAdapter.setNewData(detaillist);
                    imgAdapter.notifyDataSetChanged();
                    // A teacherid of 0 counts as no teacher and hides the block, just as a null
                    // teacher does.
                    if (data.getTeacher()==null||data.getTeacher().getTeacherid()==0){
                        clTeacher.setVisibility(View.GONE);
                    }else{
                        VideoFormBean.DataBean.TeacherBean teacherlistBean = data.getTeacher();
                        ivHead.setUrl(teacherlistBean.getAvatar());
                        clTeacher.setVisibility(View.VISIBLE);
                        tvName.setText(teacherlistBean.getNickname());
                        tvDetail.setText(teacherlistBean.getJobtitle());
                        // An empty or null level name hides the tag. Otherwise only the text is
                        // set, so the tag keeps its layout visibility.
                        if (TextUtils.isEmpty(teacherlistBean.getLevelname())){
                            tvLevel.setVisibility(View.GONE);
                        }else{
                            tvLevel.setText(teacherlistBean.getLevelname());
                        }

                        // The listener captures this response's teacherlistBean, so each click
                        // sends that teacher's id as a string extra.
                        clTeacher.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                intent = new Intent(ExchangeActivity.this, TeacherClassActivity.class);
                                intent.putExtra("teacherid",teacherlistBean.getTeacherid()+"");
                                startActivity(intent);
                            }
                        });
                    }
                    // sfdh -1 disables the button, 0 enables redeeming, and 1 switches the button
                    // to opening the video. Any other value leaves the button and isExchange as
                    // they were.
                    switch (data.getSfdh()){
                        case -1://积分不足
                            isExchange = false;
                            exchangeIntegralnull.setVisibility(View.VISIBLE);
                            exchangeDuihuan.setBackground(getResources().getDrawable(R.drawable.gray_bg));
                            exchangeDuihuan.setTextColor(getResources().getColor(R.color.gray99));
                            exchangeDuihuan.setText("积分不足");
                            exchangeDuihuan.setEnabled(false);
                            break;
                        case 0:
                            isExchange = false;
                            exchangeIntegralnull.setVisibility(View.GONE);
                            exchangeDuihuan.setBackground(getResources().getDrawable(R.drawable.golden_bg));
                            exchangeDuihuan.setTextColor(getResources().getColor(R.color.white));
                            exchangeDuihuan.setText("立即兑换");
                            exchangeDuihuan.setEnabled(true);
                            break;
                        case 1:
                            isExchange = true;
                            exchangeIntegralnull.setVisibility(View.GONE);
                            exchangeDuihuan.setBackground(getResources().getDrawable(R.drawable.golden_bg));
                            exchangeDuihuan.setTextColor(getResources().getColor(R.color.white));
                            exchangeDuihuan.setText("前往学习");
                            exchangeDuihuan.setEnabled(true);
                            break;
                    }
                    // Category 1 hides the clock row and exchangeShichang, and 4 shows both; other
                    // categories keep the layout's visibility.
                    switch (data.getCategory()){
                        case 1:
                            exchangeClock.setVisibility(View.GONE);
                            exchangeShichang.setVisibility(View.GONE);
                            break;
                        case 4:
                            exchangeClock.setVisibility(View.VISIBLE);
                            exchangeShichang.setVisibility(View.VISIBLE);
                            break;
                    }
                }else {
                    // A non-zero code and its message go to the base class's checkToken.
                    checkToken(response.body().getCode(),response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<ExchangeFormBean> call, Throwable t) {
                // Without the form there is no vid to open, so the page closes.
                ToastUtil.getInstance(ExchangeActivity.this).showShortToast(getString(R.string.defeated));
                finish();
            }
        });
    }

    /**
     * Redeems the current exid. On code 0 it toasts, opens DianboDetailActivity with vid and
     * finishes, so pressing back does not return here.
     */
    private void exchange() {
        SetData setData = new SetData();
        setData.setExid(exid);
        String setDataStr = new Gson().toJson(setData);
        Api.getInstance().create(ApiService.class).getExchangeAdd(RequestBody.create(MediaType.parse("text/html;charset=utf-8"),  setDataStr), PreferencesUtil.getString("token")).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // As with the form request, a missing body returns without a toast and the button
                // stays usable.
                if (response.body() == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    ToastUtil.getInstance(ExchangeActivity.this).showLongToast("兑换成功！");
                    Intent intent = new Intent(ExchangeActivity.this,DianboDetailActivity.class);
                    intent.putExtra("vid",vid);
                    startActivity(intent);
                    finish();
                }else {
                    checkToken(response.body().getCode(),response.body().getMsg());
                }



            }

            // A network failure only toasts; the page stays open so the user can press again.
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.getInstance(ExchangeActivity.this).showLongToast("兑换失败！请检查网络");
            }
        });
    }



    @OnClick({R.id.exchange_back, R.id.exchange_shichang, R.id.exchange_duihuan, R.id.exchange_integralgo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_back:
                finish();
                break;
            case R.id.exchange_shichang:
                intent = new Intent(this, DianboDetailActivity.class);
                intent.putExtra("vid",vid);
                // Only this path passes playtype 0; the other two routes to DianboDetailActivity
                // send vid alone.
                intent.putExtra("playtype",0);
                startActivity(intent);
                finish();
                break;
            case R.id.exchange_duihuan:
                if (isExchange){//前往学习
                    // This local Intent shadows the intent field, which keeps its previous value.
                    Intent intent = new Intent(this, DianboDetailActivity.class);
                    intent.putExtra("vid",vid);
                    startActivity(intent);
                    finish();
                }else {
                    exchange();
                }
                break;
            case R.id.exchange_integralgo:
                startActivity(new Intent(this, IntegralActivity.class));
                break;
        }
    }
}
