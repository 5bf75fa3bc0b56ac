/*
 * Shows the result of a WeChat Pay request on a result screen. The SDK delivers the pay response
 * to onResp through handleIntent, both on first launch and when a new intent arrives. The order
 * details are read from the preferences pay_type, pay_money and pay_time, which this class only
 * reads. For pay_type "chongzhi" the outcome is shown on success or failure panels in the layout.
 * Other pay types show a toast instead; a success also closes PayZhiboActivity and opens
 * ZhiboDetailActivity. The two buttons and the back key close the screen.
 */
package com.lorrovio.live.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrovio.live.R;
import com.lorrovio.live.activity.PayZhiboActivity;
import com.lorrovio.live.activity.ZhiboDetailActivity;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.utils.ActivityTool;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    /**
     * These cached values are only logged; onResp reads its own copies from preferences each time
     * it runs.
     */
    private String paytype;
    private String money;
    private String paytime;

    /**
     * Filled by ButterKnife.bind in onCreate; wxpaySuss is the success panel and wxpayDefeat the
     * failure panel, whose visibility onResp switches.
     */
    @BindView(R.id.wxpay_title)
    TextView wxpayTitle;
    @BindView(R.id.wxpay_time)
    TextView wxpayTime;
    @BindView(R.id.wxpay_ok)
    TextView wxpayOk;
    @BindView(R.id.wxpay_suss)
    LinearLayout wxpaySuss;
    @BindView(R.id.wxpay_deok)
    TextView wxpayDeok;
    @BindView(R.id.wxpay_defeat)
    LinearLayout wxpayDefeat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        // Binding comes before handleIntent because the response callback writes to these views.
        ButterKnife.bind(this);
        PreferencesUtil.init(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

        paytype = PreferencesUtil.getString("pay_type");
        money = PreferencesUtil.getString("pay_money");
        paytime = PreferencesUtil.getString("pay_time");

        Log.e("WECHATPAY", "paytype===>>>" + paytype);
        Log.e("WECHATPAY", "money===>>>" + money);
        Log.e("WECHATPAY", "paytime===>>>" + paytime);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that the getIntent call below passes the new pay result to
        // the handler.
        setIntent(intent);
        PreferencesUtil.init(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

        paytype = PreferencesUtil.getString("pay_type");
        money = PreferencesUtil.getString("pay_money");
        paytime = PreferencesUtil.getString("pay_time");
        Log.e("WECHATPAY", "paytype===>>>" + paytype);
        Log.e("WECHATPAY", "money===>>>" + money);
        Log.e("WECHATPAY", "paytime===>>>" + paytime);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses other than pay responses are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String paytype = PreferencesUtil.getString("pay_type");
            String money = PreferencesUtil.getString("pay_money");
            String paytime = PreferencesUtil.getString("pay_time");

            // A code of 0 means success, -1 an error and -2 a cancel; any other code changes
            // nothing on screen.
            switch (resp.errCode) {
                case 0:
                    // For example, with pay_money "30" and pay_time "10", the title reads
                    // 已支付30元，到账10小时 and the time line reads +10小时.
                    if (paytype.equals("chongzhi")) {
                        wxpayTitle.setText("已支付" + money + "元，到账" + paytime + "小时");
                        wxpayTime.setText("+" + paytime + "小时");
                        wxpayDefeat.setVisibility(View.GONE);
                        wxpaySuss.setVisibility(View.VISIBLE);
                    } else {
                        wxpayDefeat.setVisibility(View.GONE);
                        wxpaySuss.setVisibility(View.GONE);
                        ToastUtil.getInstance(WXPayEntryActivity.this).showShortToast("支付成功");
                        //支付成功 关闭前一页
                        ActivityTool.finishActivity(PayZhiboActivity.class);
                        startActivity(new Intent(WXPayEntryActivity.this, ZhiboDetailActivity.class));
                        finish();
                    }
                    break;
                // Error and cancel fall through to the same handling.
                case -1:// 错误
                case -2:// 用户取消
                    // The recharge failure fills the same texts as a success but shows only the
                    // failure panel.
                    if (paytype.equals("chongzhi")) {
                        wxpayTitle.setText("已支付" + money + "元，到账" + paytime + "小时");
                        wxpayTime.setText("+" + paytime + "小时");
                        wxpayDefeat.setVisibility(View.VISIBLE);
                        wxpaySuss.setVisibility(View.GONE);
                    } else {
                        wxpayDefeat.setVisibility(View.GONE);
                        wxpaySuss.setVisibility(View.GONE);
                        ToastUtil.getInstance(WXPayEntryActivity.this).showShortToast("支付失败");
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the superclass handler does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Both buttons simply close the screen.
     */
    @OnClick({R.id.wxpay_ok, R.id.wxpay_deok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wxpay_ok:
            case R.id.wxpay_deok:
                finish();
                break;
        }
    }
}
