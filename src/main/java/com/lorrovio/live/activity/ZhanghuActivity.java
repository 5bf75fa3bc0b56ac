/*
 * Shows the account and recharge screen, with the user's total watch time and a grid of recharge
 * packages loaded from the server, and takes payment for the chosen package through WeChat or
 * Alipay. Tapping a package stores its price, id and hours in fields and preferences. The pay
 * button then creates an order, which yields an order id. A bottom dialog opens in which the user
 * picks a payment method, and that choice selects the WeChat or the Alipay request. The Alipay
 * result comes back on a worker thread and is posted to mHandler, which shows a success or failure
 * dialog on the main thread.
 */
package com.lorrovio.live.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.ZhanghuAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.AccountFormBean;
import com.lorrovio.live.bean.OrderBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.WechatBean;
import com.lorrovio.live.bean.ZfbBean;
import com.lorrovio.live.dialog.BottomPayDialog;
import com.lorrovio.live.dialog.PayDefeatDialog;
import com.lorrovio.live.dialog.PaySussDialog;
import com.lorrovio.live.utils.NoDoubleClickUtils;
import com.lorrovio.live.utils.PayResult;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZhanghuActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.zhanghu_hour)
    TextView zhanghuHour;
    @BindView(R.id.zhanghu_minutes)
    TextView zhanghuMinutes;
    @BindView(R.id.zhanghu_recycler)
    RecyclerView zhanghuRecycler;
    @BindView(R.id.zhanghu_pay)
    TextView zhanghuPay;
    private ZhanghuAdapter zhanghuAdapter;
    BottomPayDialog bottomPayDialog;
    PaySussDialog paySussDialog;
    PayDefeatDialog payDefeatDialog;
    /**
     * Price string of the selected package; pay() does nothing while it is empty, and it is passed
     * to the pay and success dialogs.
     */
    String money="";
    /**
     * The one list instance shared with the adapter; getAccountForm clears and refills it in
     * place, so adapter positions and the click handler index the same items.
     */
    private List<AccountFormBean.DataBean.ListBean> listBeans=new ArrayList<>();
    /**
     * Read from the launching intent: 0 gives one title, and any other value, including the
     * missing-extra default -1, gives the other.
     */
    int chongzhiType=0;
    /**
     * Set by a package click; the pay button only creates an order while it is true, and onResume
     * clears it.
     */
    boolean isChecked=false;
    /**
     * Order id returned by createOrder and sent with both the WeChat and Alipay form requests.
     */
    String oid="";
    String cpid="";
    /**
     * Whole hours of the selected package, shown by the success dialog.
     */
    String payTime="";
    // -1: none chosen, 0: WeChat, 1: Alipay
    int paytype=-1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhanghu);
        ButterKnife.bind(this);
        initView();
        getAccountForm();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Selection state is reset and the data reloaded whenever the screen returns to the front;
        // since onResume follows onCreate, a fresh start runs initView and getAccountForm twice.
        isChecked=false;
        paytype=-1;
        initView();
        getAccountForm();
        // Any pay dialog still open from an earlier order is closed here.
        if (bottomPayDialog!=null&&bottomPayDialog.isShowing()){
            bottomPayDialog.dismiss();
        }
    }

    private void initView() {
        // Read on every call, so the title follows the current intent.
        chongzhiType=getIntent().getIntExtra("chongzhitype",-1);
        if (chongzhiType==0){
            titleName.setText("账户");
        }else{
            titleName.setText("充值中心");
        }

        titleRight.setText("支付记录");
        zhanghuRecycler.setNestedScrollingEnabled(false);
        // Packages are laid out three per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        zhanghuRecycler.setLayoutManager(gridLayoutManager);
        // A new adapter is built over the same listBeans on each call, with its own click
        // listener.
        zhanghuAdapter=new ZhanghuAdapter(listBeans,this);
        zhanghuRecycler.setAdapter(zhanghuAdapter);
        zhanghuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the item by its cpid, then redraws the whole grid.
                zhanghuAdapter.setZhanghuBg(listBeans.get(position).getCpid());
                zhanghuAdapter.notifyDataSetChanged();
                isChecked=true;
                money=listBeans.get(position).getMoney();
                cpid=listBeans.get(position).getCpid()+"";
                int time=listBeans.get(position).getTime();
                // Integer division truncates, so 7200 s gives "2" and 5400 s gives "1".
                payTime=time/3600+"";
                // The selection is also saved to preferences, and nothing is written until commit
                // runs after all three puts.
                PreferencesUtil.putString("pay_type","chongzhi");
                PreferencesUtil.putString("pay_money",money);
                PreferencesUtil.putString("pay_time",payTime);
                PreferencesUtil.commit();
            }
        });
    }

    private void getAccountForm() {
        final SetData setData=new SetData();
        // An empty SetData is sent as the body; the stored token goes as a separate argument.
        String data = new Gson().toJson(setData);

        Api.getInstance().create(ApiService.class)
                .getAccountForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"),data),PreferencesUtil.getString("token")).enqueue(new Callback<AccountFormBean>() {
            @Override
            public void onResponse(Call<AccountFormBean> call, Response<AccountFormBean> response) {
                if (response.body()==null){
                    return;
                }
                if (response.body().getCode()==0){
                    int watchtime_total=response.body().getData().getInfo().getWatchtime_total();//总的观看时长 秒
                    int hour=0;
                    int minutes=0;
                    // Zero or negative totals leave the display at 0 h 0 min.
                    if (watchtime_total>0){
                        // Seconds round to the nearest minute, and an exact 30 s remainder rounds
                        // down: 3631 s gives 61 min, shown as 1 h 1 min, while 3630 s gives 60
                        // min, shown as 1 h 0 min.
                        if (watchtime_total%60>30){
                            minutes=watchtime_total/60+1;//总的观看时长 分钟
                        }else{
                            minutes=watchtime_total/60;//总的观看时长 分钟
                        }
                        if (minutes>=60){
                            hour=minutes/60;
                            minutes=minutes%60;
                        }
                    }

                    zhanghuHour.setText(hour+"");
                    zhanghuMinutes.setText(minutes+"");
                    // Refilled rather than replaced, so the list the adapter and click handler
                    // hold stays current.
                    listBeans.clear();
                    listBeans.addAll(response.body().getData().getList());
                    zhanghuAdapter.setNewData(listBeans);
                    zhanghuAdapter.notifyDataSetChanged();
                }else{
                    // Any non-zero code is passed with its message to checkToken.
                    checkToken(response.body().getCode(),response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<AccountFormBean> call, Throwable t) {

            }
        });
    }

    private void createOrder() {
        final SetData setData=new SetData();
        // Only the package id is sent, so cpid must already be set by an item click.
        setData.setCpid(cpid);
        String data = new Gson().toJson(setData);

        Api.getInstance().create(ApiService.class)
                .getPayOrder(RequestBody.create(MediaType.parse("text/html;charset=utf-8"),data),PreferencesUtil.getString("token")).enqueue(new Callback<OrderBean>() {
            @Override
            public void onResponse(Call<OrderBean> call, Response<OrderBean> response) {
                if (response.body()==null){
                    return;
                }
                if (response.body().getCode()==0){
                    // Stored before showPay so the payment requests started from the dialog can
                    // send it.
                    oid=response.body().getData().getOid();
                    showPay();
                }else{
                    checkToken(response.body().getCode(),response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<OrderBean> call, Throwable t) {
                ToastUtil.getInstance(ZhanghuActivity.this).showShortToast("请求失败，请重试");
            }
        });
    }

    private void showPay() {
        // The dialog is only shown while isDestroy reports the activity alive.
        if (!isDestroy(this)) {
            // A new dialog is built for each order; paytype is not reset here, so a method chosen
            // for an earlier order stays selected until onResume.
            bottomPayDialog = new BottomPayDialog(this,money) {
                @Override
                public void onWxClicked() {
                    paytype = 0;
                    bottomPayDialog.choose(paytype);
                }

                @Override
                public void onZfbClicked() {
                    paytype = 1;
                    bottomPayDialog.choose(paytype);
                }

                @Override
                public void onPayClicked() {
                    pay();
                }

                @Override
                public void onCancleClicked() {
                    bottomPayDialog.dismiss();
                }
            };
            bottomPayDialog.show();
        }
    }

    private void pay() {
        if (money==null||"".equals(money)){
            return;
        }
        // paytype values: -1 asks the user to choose, 0 requests WeChat, 1 requests Alipay.
        switch (paytype) {
            case -1:
                ToastUtil.getInstance(this).showShortToast("请选择支付方式！");
                break;
            case 0:
                getWxPay();
                break;
            case 1:
                getZfbPay();
                break;
        }
    }
    private IWXAPI api;
    private void getWxPay() {
        // Kept in a field because the response callback sends the pay request through it.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        final SetData setData=new SetData();
        setData.setOid(oid);
        String data = new Gson().toJson(setData);

        Api.getInstance().create(ApiService.class)
                .getWaypayForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"),data),PreferencesUtil.getString("token")).enqueue(new Callback<WechatBean>() {
            @Override
            public void onResponse(Call<WechatBean> call, Response<WechatBean> response) {
                if (response.body()==null){
                    return;
                }
                // Checks the success flag inside data rather than the top-level code; only 0
                // builds the WeChat request.
                if (response.body().getData().getSuccess()==0) {
                    PayReq request = new PayReq();
                    request.appId = response.body().getData().getOrder_arr().getAppid();
                    request.partnerId = response.body().getData().getOrder_arr().getPartnerid();
                    request.prepayId = response.body().getData().getOrder_arr().getPrepayid();
                    request.nonceStr = response.body().getData().getOrder_arr().getNoncestr();
                    request.timeStamp = response.body().getData().getOrder_arr().getTimestamp();
                    // The WeChat SDK expects this fixed package value for app payments.
                    request.packageValue = "Sign=WXPay";
                    request.sign = response.body().getData().getOrder_arr().getSign();
                    api.sendReq(request);
                }else{
                    checkToken(response.body().getCode(),response.body().getMsg());
                }
                // The pay dialog closes whether or not the WeChat request was sent.
                bottomPayDialog.dismiss();
            }

            @Override
            public void onFailure(Call<WechatBean> call, Throwable t) {
                bottomPayDialog.dismiss();
            }
        });
    }
    private void getZfbPay() {
        final SetData setData=new SetData();
        setData.setOid(oid);
        String data = new Gson().toJson(setData);

        Api.getInstance().create(ApiService.class)
                .getAlipayForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"),data),PreferencesUtil.getString("token")).enqueue(new Callback<ZfbBean>() {
            @Override
            public void onResponse(Call<ZfbBean> call, Response<ZfbBean> response) {
                if (response.body()==null){
                    ToastUtil.getInstance(ZhanghuActivity.this).showShortToast("请求失败，请重试");
                    return;
                }
                if (response.body().getCode()==0){
                    final String orderInfo = response.body().getData();
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own
                    // thread and hands the result map to mHandler.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ZhanghuActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }else{
                    checkToken(response.body().getCode(),response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ZfbBean> call, Throwable t) {

            }
        });
    }


    /**
     * Tags Alipay result messages; the handler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 5;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultMemo=payResult.getMemo();
                    String resultStatus=payResult.getResultStatus();
                    Log.i("resultInfo",resultInfo);
                    Log.i("memo",resultMemo);
                    Log.i("resultStatus",resultStatus);
                    // "9000" is the Alipay success status; any other status, including a cancel,
                    // shows the failure dialog.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (bottomPayDialog!=null){
                            if (bottomPayDialog.isShowing()){
                                bottomPayDialog.dismiss();
                            }
                        }
                        // Result dialogs appear only while the activity is still alive.
                        if (!isDestroy(ZhanghuActivity.this)) {
                            paySussDialog = new PaySussDialog(ZhanghuActivity.this,money,payTime);
                            paySussDialog.show();
                        }

                    } else {
                        if (bottomPayDialog!=null){
                            if (bottomPayDialog.isShowing()){
                                bottomPayDialog.dismiss();
                            }
                        }
                        if (!isDestroy(ZhanghuActivity.this)) {
                            payDefeatDialog = new PayDefeatDialog(ZhanghuActivity.this);
                            payDefeatDialog.show();
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.title_back, R.id.title_right,R.id.zhanghu_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                startActivity(new Intent(this,PayrecordActivity.class));
                break;
            case R.id.zhanghu_pay:
                // With no package selected, a prompt is shown instead. A tap that
                // NoDoubleClickUtils flags as a double click is dropped, so quick repeats do not
                // create a second order.
                if (isChecked){
                    if (NoDoubleClickUtils.isDoubleClick()) {
                    } else {
                        createOrder();
                    }
                }else {
                    ToastUtil.getInstance(this).showShortToast("请选择充值金额！");
                }
                break;
        }
    }
}
