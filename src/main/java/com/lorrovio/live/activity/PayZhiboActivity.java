/*
 * Shows an item passed in by the launching intent, creates a server order for it as soon as the
 * screen opens, and lets the user pay that order by WeChat or Alipay. onCreate reads the extras,
 * fills the header and calls createOrder, whose response stores the order id in oid. The pay
 * button later sends that id to getWxPay or getZfbPay, chosen by paytype, which the two method
 * rows set before calling choose. Alipay's blocking call runs on a worker thread, and its result
 * returns to the main thread through mHandler, which closes the screen on success. The back key
 * and the title back button share isFirst, so only the first attempt to leave asks for
 * confirmation.
 */
package com.lorrovio.live.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.OrderBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.WechatBean;
import com.lorrovio.live.bean.ZfbBean;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.utils.PayResult;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class PayZhiboActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.pay_zhibo_titleimg)
    ImageView payZhiboTitleimg;
    @BindView(R.id.pay_zhibo_titlename)
    TextView payZhiboTitlename;
    @BindView(R.id.pay_zhibo_titleprice)
    TextView payZhiboTitleprice;
    @BindView(R.id.payment_wechat)
    ImageView paymentWechat;
    @BindView(R.id.payment_zhifubao)
    ImageView paymentZhifubao;
    @BindView(R.id.pay_zhibo_name)
    TextView payZhiboName;
    @BindView(R.id.pay_zhibo_pay)
    TextView payZhiboPay;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.payment_wechatll)
    LinearLayout paymentWechatll;
    @BindView(R.id.payment_zhifubaoll)
    LinearLayout paymentZhifubaoll;
    /**
     * Created and registered only in getWxPay, so it stays null until the first WeChat payment
     * attempt.
     */
    private IWXAPI api;
    CustomDialog dialog;
    /**
     * Selected payment method: 0 for WeChat, 1 for Alipay, and -1 until a row is tapped; both
     * pay() and choose() branch on it.
     */
    int paytype = -1;
    String money = "";
    String name = "";
    /**
     * Order id set by the createOrder response and sent by both payment requests; it keeps its
     * initial value if that response fails or carries a nonzero code.
     */
    String oid = "";
    String vid = "";
    String imgUrl = "";
    /**
     * Read from the intent extra, which is 0 when the extra is absent, and only stored in
     * preferences after a WeChat request is sent.
     */
    int cishu;
    /**
     * Message code that ties the Alipay worker thread's result to the matching branch in mHandler.
     */
    private static final int SDK_PAY_FLAG = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_zhibo);
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, so these fields can become null and
        // replace their initial empty strings.
        vid = getIntent().getStringExtra("vid");
        cishu = getIntent().getIntExtra("cishu", 0);
        money = getIntent().getStringExtra("money");
        name = getIntent().getStringExtra("name");
        imgUrl = getIntent().getStringExtra("imgUrl");
        initView();
        // The order request is sent without waiting, and oid is only set once its response
        // arrives, so a pay tap before then sends whatever oid holds at that moment.
        createOrder();
    }

    private void initView() {
        titleName.setText("安全支付");
        payZhiboTitlename.setText(name);
        payZhiboTitleprice.setText(money);
        // Loads the image as a bitmap without a fade animation and shows default_error both while
        // loading and when the load fails.
        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .dontAnimate()
                .into(payZhiboTitleimg);
    }

    //  支付结果
    private Handler mHandler = new Handler() {
        // The Handler is built while the activity is constructed on the main thread and is bound
        // to that thread's looper, so handleMessage runs there even though the Alipay result is
        // sent from a worker thread.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    //处理交易的状态参数
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String memo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();

                    Log.i("resultInfo", resultInfo);
                    Log.i("memo", memo);
                    Log.i("resultStatus", resultStatus);

                    // Only the exact status string 9000 counts as success and closes the screen;
                    // any other value, including null, shows the failure toast and leaves the user
                    // on this page to try again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.getInstance(PayZhiboActivity.this).showShortToast("支付成功");
                        finish();
                    } else {
                        ToastUtil.getInstance(PayZhiboActivity.this).showShortToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    private void createOrder() {
        SetData setData = new SetData();
        setData.setVid(vid);
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        // A SetData carrying only vid is serialized with Gson and posted together with the stored
        // token; the two payment requests below build their bodies the same way.
        Api.getInstance().create(ApiService.class).getBaomingOrder(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token")).enqueue(new Callback<OrderBean>() {
            @Override
            public void onResponse(Call<OrderBean> call, retrofit2.Response<OrderBean> response) {
                // A null body ends the callback without any message, and onFailure below is empty,
                // so in both cases oid is not set.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    oid = response.body().getData().getOid();
                } else {
                    // Nonzero codes are passed with the server message to the inherited
                    // checkToken.
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<OrderBean> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.title_back, R.id.payment_wechatll, R.id.payment_zhifubaoll, R.id.pay_zhibo_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                dialog = new CustomDialog(PayZhiboActivity.this,
                        "未完成支付，是否直接退出？",
                        "继续支付", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, "退出", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.setCanotBackPress();
                dialog.setCanceledOnTouchOutside(false);
                // isFirst is shared with onBackPressed, so the first exit attempt by either route
                // shows the dialog and any later one finishes at once, even after the user chose
                // to continue paying.
                if (isFirst) {
                    dialog.show();
                }else {
                    finish();
                }
                isFirst = false;
                break;
            case R.id.payment_wechatll:
                paytype = 0;
                choose();
                break;
            case R.id.payment_zhifubaoll:
                paytype = 1;
                choose();
                break;
            case R.id.pay_zhibo_pay:
                pay();
                break;
        }
    }

    /**
     * Redraws the two check marks from paytype; the default branch clears both, though the click
     * handler only sets 0 or 1 before calling this method.
     */
    public void choose() {
        switch (paytype) {
            case 0:
                paymentWechat.setImageDrawable(getResources().getDrawable(R.drawable.checked));
                paymentZhifubao.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
                break;
            case 1:
                paymentWechat.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
                paymentZhifubao.setImageDrawable(getResources().getDrawable(R.drawable.checked));
                break;
            default:
                paymentWechat.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
                paymentZhifubao.setImageDrawable(getResources().getDrawable(R.drawable.unchecked));
                break;
        }
    }

    private void getWxPay() {
        // The WeChat API object is created and registered again on every WeChat attempt, before
        // the form request is sent.
        api = WXAPIFactory.createWXAPI(PayZhiboActivity.this, null);
        api.registerApp("YOUR_WX_APP_ID");
        PreferencesUtil.putString("pay_type", "zhibo");
        SetData setData = new SetData();
        setData.setOid(oid);
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        Api.getInstance().create(ApiService.class).getWaypayForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token")).enqueue(new Callback<WechatBean>() {
            @Override
            public void onResponse(Call<WechatBean> call, retrofit2.Response<WechatBean> response) {
                if (response.body() == null) {
                    return;
                }
                // This branch is chosen by the data's success flag rather than the top-level code,
                // while the else branch reports the top-level code and message to checkToken.
                if (response.body().getData().getSuccess() == 0) {
                    PayReq request = new PayReq();
                    request.appId = response.body().getData().getOrder_arr().getAppid();
                    request.partnerId = response.body().getData().getOrder_arr().getPartnerid();
                    request.prepayId = response.body().getData().getOrder_arr().getPrepayid();
                    request.nonceStr = response.body().getData().getOrder_arr().getNoncestr();
                    request.timeStamp = response.body().getData().getOrder_arr().getTimestamp();
                    // packageValue is a fixed string; every other PayReq field is copied from the
                    // server's order_arr.
                    request.packageValue = "Sign=WXPay";
                    request.sign = response.body().getData().getOrder_arr().getSign();
                    api.sendReq(request);
                    // vid and cishu are saved only after sendReq, and commit writes them together
                    // with the pay_type set earlier.
                    PreferencesUtil.putString("vid", vid);
                    PreferencesUtil.putInt("cishu", cishu);
                    PreferencesUtil.commit();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<WechatBean> call, Throwable t) {

            }
        });
    }

    private void getZfbPay() {
        SetData setData = new SetData();
        setData.setOid(oid);
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        Api.getInstance().create(ApiService.class).getAlipayForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token")).enqueue(new Callback<ZfbBean>() {
            @Override
            public void onResponse(Call<ZfbBean> call, retrofit2.Response<ZfbBean> response) {
                if (response.body() == null) {
                    ToastUtil.getInstance(PayZhiboActivity.this).showShortToast("请求失败，请重试");
                    return;
                }
                if (response.body().getCode() == 0) {
                    // The server returns the Alipay order string itself as data, and it is passed
                    // unchanged to payV2.
                    final String orderInfo = response.body().getData();
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayZhiboActivity.this);
                            // payV2 blocks until the Alipay flow ends, which is why it runs on
                            // this separate thread rather than in the Retrofit callback.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The result map goes back to mHandler on the main thread, where
                            // PayResult reads its status.
                            mHandler.sendMessage(msg);
                        }
                    };
                    //必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ZfbBean> call, Throwable t) {

            }
        });
    }

    private void pay() {
        // pay_type is written before any check, so it is stored even when no method is selected or
        // money is empty.
        PreferencesUtil.putString("pay_type", "zhibo");
        // When the money extra is null or empty, the tap does nothing at all, not even the prompt
        // to choose a method.
        if (money != null && !"".equals(money)) {
            switch (paytype) {
                case 0:
                    getWxPay();
                    break;
                case 1:
                    getZfbPay();
                    break;
                default:
                    ToastUtil.getInstance(PayZhiboActivity.this).showShortToast("请选择支付方式！");
                    break;
            }
        }
    }

    /**
     * Declared here but used by both exit paths; it only ever changes from true to false.
     */
    boolean isFirst = true;

    @Override
    public void onBackPressed() {
        dialog = new CustomDialog(PayZhiboActivity.this,
                "未完成支付，是否直接退出？",
                "继续支付", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, "退出", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.setCanotBackPress();
        dialog.setCanceledOnTouchOutside(false);
        if (isFirst) {
            dialog.show();
        }else {
            finish();
        }
        isFirst = false;
    }
}
