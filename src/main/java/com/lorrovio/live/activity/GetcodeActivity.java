/*
 * Second step of phone login: the user enters the six-character code sent to the number from the
 * "tel" extra, and one button both requests a new code and logs in. A 60-second timer and the text
 * watcher share the flags canGetcode and canLogin, which set the button's label, background and
 * enabled state. onViewClicked reads the same flags to choose sendMobileCode or login. A
 * successful login stores session fields in preferences, starts a member-profile fetch, opens
 * MainActivity and finishes this screen.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.LoginData;
import com.lorrovio.live.bean.MineInformationDataBean;
import com.lorrovio.live.bean.SendMobileCode;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.ActivityTool;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lorrovio.live.view.CodeInputView;

import java.util.HashSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetcodeActivity extends BaseActivity {

    /**
     * The timer most recently started by countDown; onDestroy cancels it so its ticks stop
     * updating views after the screen is gone.
     */
    CountDownTimer timer;
    @BindView(R.id.getcode_tel)
    TextView getcodeTel;
    @BindView(R.id.getcode_loginbt)
    TextView getcodeLoginbt;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_verycode)
    CodeInputView tvVerycode;
    /**
     * Seconds left in the resend wait, shown in the button label.
     */
    private int time;
    /**
     * True once a countdown has finished, meaning a new code may be requested; it starts false, so
     * resending is blocked while the first countdown runs.
     */
    private boolean canGetcode;
    /**
     * True while the code field holds exactly six characters.
     */
    private boolean canLogin;
    private String tel;
    private boolean sign;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getcode);
        ButterKnife.bind(this);
        // Runs before any preference read or write in this screen.
        PreferencesUtil.init(this);
        tel = getIntent().getStringExtra("tel");
        initView();
        // The screen opens with a label saying the code was sent, so the resend wait starts at
        // once.
        countDown();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // getPasteString runs on every resume; its result is ignored here and read again in login.
        getPasteString();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void hideKeyboard(IBinder token) {
        // A view that is not attached to a window has no token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, 0);
        }
    }

    private void initView() {
        getcodeTel.setText("验证码已发送至" + tel);
        tvVerycode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly six characters enables login: typing the sixth digit turns the button
                // into the login action and hides the keyboard, and deleting back to five falls
                // back to the resend or disabled state.
                if (s.length() == 6) {
                    canLogin = true;
                    getcodeLoginbt.setText("登录");
                    getcodeLoginbt.setBackground(getResources().getDrawable(R.drawable.getcode_right));
                    getcodeLoginbt.setEnabled(true);
                    hideKeyboard(tvVerycode.getWindowToken());
                } else {
                    canLogin = false;
                    // With fewer than six characters, the button is usable only after the
                    // countdown has ended.
                    if (canGetcode) {
                        getcodeLoginbt.setEnabled(true);
                        getcodeLoginbt.setBackground(getResources().getDrawable(R.drawable.getcode_right));
                        getcodeLoginbt.setText("获取验证码");
                    } else {
                        getcodeLoginbt.setEnabled(false);
                        getcodeLoginbt.setBackground(getResources().getDrawable(R.drawable.getcode_null));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
    }
    private void sendMobileCode() {
        // Each callback below dismisses this dialog.
        mLoadingDialog.show();
        SetData data = new SetData();
        data.setTel(tel);
        Gson gson = new Gson();
        String toStr = gson.toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), toStr);
        Api.getInstance().create(ApiService.class)
                .sendMobileCode(body)
                .enqueue(new Callback<SendMobileCode>() {
            @Override
            public void onResponse(Call<SendMobileCode> call, Response<SendMobileCode> response) {
                // Any HTTP response, even one without a body, restarts the 60-second wait; a
                // network failure does not.
                countDown();
                if(response.body()==null){
                    mLoadingDialog.dismiss();
                    getcodeLoginbt.setEnabled(true);
                    return;
                }
                ToastUtil.getInstance(GetcodeActivity.this)
                        .showShortToast(response.body().getMsg());
                mLoadingDialog.dismiss();
                getcodeLoginbt.setEnabled(true);
            }

            @Override
            public void onFailure(Call<SendMobileCode> call, Throwable t) {
                mLoadingDialog.dismiss();
                getcodeLoginbt.setEnabled(false);
                getcodeLoginbt.setEnabled(true);
            }
        });
    }

    private void countDown() {
        time = 60;
        // A 60000 ms timer ticking every 1000 ms; time is lowered before it is shown, so the
        // labels read 59, 58 and so on.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                time--;
                // While a full code is entered, a tick keeps the login label instead of the
                // countdown and leaves canGetcode unchanged.
                if (!canLogin) {
                    canGetcode = false;
                    getcodeLoginbt.setText("重新发送(" + time + ")");
                } else {
                    getcodeLoginbt.setText("登录");
                    getcodeLoginbt.setBackground(getResources().getDrawable(R.drawable.getcode_right));
                }
            }

            @Override
            public void onFinish() {
                // Resending becomes possible even while a full code is entered, but the button
                // only changes when no full code is present.
                canGetcode = true;
                if (!canLogin) {
                    getcodeLoginbt.setEnabled(true);
                    getcodeLoginbt.setText("获取验证码");
                    getcodeLoginbt.setBackground(getResources().getDrawable(R.drawable.getcode_right));
                }
            }
        };
        timer.start();
    }

    private void login() {
        mLoadingDialog.show();
        SetData data = new SetData();
        data.setTel(tel);
        data.setCode(tvVerycode.getText().toString().trim());
        // The share message comes from the pasted share fields only when all of them are present
        // and non-empty and sharecode equals the fixed literal; otherwise the value saved under
        // "sharedata" is used.
        if (sharecode != null&&getPasteString() != null&&getPasteString() != null&&sharedata != null&&!getPasteString().isEmpty()&&!sharecode.isEmpty()&&!sharedata.isEmpty()&&sharecode.equals("czH3P4RD1peVBQEEHEbTE8brfgZs")) {
            data.setSharemsg(sharedata);
        } else {
            data.setSharemsg(PreferencesUtil.getString("sharedata"));
        }
        // The saved share message is removed whichever source was used, so a later login does not
        // send it again.
        PreferencesUtil.remove(this, "sharedata");
        PreferencesUtil.commit();

        data.setRegistrationid(JPushInterface.getRegistrationID(this));

        Gson gson = new Gson();
        String toStr = gson.toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), toStr);
        Api.getInstance().create(ApiService.class)
                .getLoginData(body)
                .enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    getcodeLoginbt.setEnabled(true);
                    return;
                }
                if (response.body().getCode() == 0) {
                    // Code 0 stores the token, phone, member id, grade, grade name and personal
                    // type, then the ids from getList as a string set. commit runs before
                    // getCenterForm, which reads the token stored here.
                    PreferencesUtil.putString("token", response.body().getData().getToken());
                    PreferencesUtil.putString("tel", tel);
                    PreferencesUtil.putInt("mid", response.body().getData().getMid());
                    PreferencesUtil.putInt("selectGid", response.body().getData().getGrade());
                    PreferencesUtil.putString("selectgrademame", response.body().getData().getGradename());
                    PreferencesUtil.putInt("personaltype", response.body().getData().getPersonaltype());
                    Set<String> set = new HashSet<>();
                    // Duplicate ids collapse into one entry in the set.
                    set.addAll(response.body().getData().getList());
                    PreferencesUtil.putListString("exchangevid", set);
                    PreferencesUtil.putBoolean("islogin", true);
                    PreferencesUtil.commit();
                    // The profile request runs asynchronously, and this screen finishes below
                    // without waiting for it.
                    getCenterForm();
                    ToastUtil.getInstance(GetcodeActivity.this)
                            .showShortToast(response.body().getMsg());
                    startActivity(new Intent(GetcodeActivity.this, MainActivity.class));
                    ActivityTool.finishActivity(LoginActivity.class);
                    finish();
                } else {
                    getcodeLoginbt.setEnabled(true);
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                // Re-enables the button on every response that has a body, whatever its code.
                getcodeLoginbt.setEnabled(true);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                getcodeLoginbt.setEnabled(true);
                mLoadingDialog.dismiss();
            }
        });
    }
    /**
     * Fetches the member profile with the token saved by login and caches its fields in
     * preferences; the request body is an empty SetData.
     */
    private void getCenterForm() {
        SetData data = new SetData();
        Gson gson = new Gson();
        String toStr = gson.toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), toStr);
        Api.getInstance()
                .create(ApiService.class)
                .getMemberForm(body, PreferencesUtil.getString("token"))
                .enqueue(new Callback<MineInformationDataBean>() {
                    @Override
                    public void onResponse(Call<MineInformationDataBean> call, Response<MineInformationDataBean> response) {
                        if(response.body()==null){
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            MineInformationDataBean.DataBean.InfoBean info = response.body().getData().getInfo();
                            PreferencesUtil.putString("user_id", info.getMid() + "");
                            PreferencesUtil.putString("user_sign", info.getMid() + "");
                            PreferencesUtil.putString("user_grade", info.getGradename());
                            PreferencesUtil.putString("user_headimg", info.getImg());
                            PreferencesUtil.putString("user_integral", info.getIntegral());
                            PreferencesUtil.putString("user_nickname", info.getNickname());
                            PreferencesUtil.putInt("user_watchtime", info.getWatchtime());
                            PreferencesUtil.putString("user_address", info.getCity());
                            PreferencesUtil.putInt("user_sign", info.getSignintype());
                            PreferencesUtil.putInt("user_signnum", info.getSigninnownum());
                            PreferencesUtil.commit();
                        } else {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<MineInformationDataBean> call, Throwable t) {
                        ToastUtil.getInstance(GetcodeActivity.this)
                                .showShortToast(getString(R.string.defeated));
                    }
                });
    }
    @OnClick({R.id.getcode_loginbt, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getcode_loginbt:
                // With a full code, the click logs in even if canGetcode is true; with neither
                // flag set it sends nothing but still disables the button.
                if (canGetcode && !canLogin) {
                    sendMobileCode();
                } else if (canLogin) {
                    login();
                }
                // Disabled right after a request starts so another tap cannot send a second one;
                // every callback of sendMobileCode and login turns it back on.
                getcodeLoginbt.setEnabled(false);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
