/*
 * Runs the first step of phone-number login. The user types a number, keeps the agreement box
 * ticked and taps the get-code button to request an SMS code. Two listeners keep canGetCode and
 * the button image in step, requiring 11 characters and a ticked box. sendMobileCode saves the
 * number, posts it as JSON and, when the server answers with code 0, opens GetcodeActivity with
 * the number. A number saved earlier is filled in at start and shows the welcome-back text.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.SendMobileCode;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_close)
    ImageView loginClose;
    @BindView(R.id.welcomeback)
    TextView welcomeback;
    @BindView(R.id.login_telet)
    EditText loginTelet;
    @BindView(R.id.login_getcode)
    ImageView loginGetcode;
    @BindView(R.id.login_check)
    CheckBox loginCheck;
    @BindView(R.id.login_agreement)
    TextView loginAgreement;
    @BindView(R.id.login_policy)
    TextView loginPolicy;
    /**
     * Phone number read from preferences at start.
     */
    String tel;
    /**
     * True only while the field holds 11 characters and the box is ticked. It gates the get-code
     * tap.
     */
    boolean canGetCode = false;
    /**
     * Mirrors the checkbox. It starts true because initView ticks the box before its listener is
     * attached, so that first tick never reaches the listener.
     */
    boolean checked = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
        tel = PreferencesUtil.getString("tel");
        // With no saved number, the welcome text is hidden but keeps its space, since INVISIBLE is
        // used rather than GONE.
        if (tel == null || "".equals(tel)) {
            welcomeback.setVisibility(View.INVISIBLE);
        } else {
            welcomeback.setVisibility(View.VISIBLE);
            loginTelet.setText(tel);
            // Moves the cursor to the end of the filled-in number.
            loginTelet.setSelection(loginTelet.getText().length());
        }
    }

    private void initView() {
        loginCheck.setChecked(true);
        loginTelet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is counted after trimming, so spaces at either end don't count. For
                // example, 11 digits plus a trailing space still enables the button.
                if (loginTelet.getText().toString().trim().length() == 11 && checked) {
                    canGetCode = true;
                    loginGetcode.setImageResource(R.drawable.login_getcode_right);
                } else {
                    canGetCode = false;
                    loginGetcode.setImageResource(R.drawable.login_getcode_null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Unticking always disables the button. Ticking enables it only if the field already has
        // 11 characters.
        loginCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (loginTelet.length() == 11 && isChecked) {
                    canGetCode = true;
                    checked = true;
                    loginGetcode.setImageResource(R.drawable.login_getcode_right);
                } else {
                    checked = false;
                    canGetCode = false;
                    loginGetcode.setImageResource(R.drawable.login_getcode_null);
                }
            }
        });
    }

    @OnClick({R.id.login_close, R.id.login_getcode, R.id.login_agreement, R.id.login_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_close:
                // Closing opens MainActivity before finishing this screen.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.login_getcode:
                // Taps while the button is disabled are ignored.
                if (canGetCode) {
                    sendMobileCode();
                }
                break;
            case R.id.login_agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.login_policy:
                startActivity(new Intent(this, PolicyActivity.class));
                break;
        }
    }

    /**
     * Requests a code for the typed number. The loading dialog shown here is dismissed on every
     * outcome.
     */
    private void sendMobileCode() {
        mLoadingDialog.show();
        SetData sd = new SetData();
        sd.setTel(loginTelet.getText().toString().trim());
        Gson gson = new Gson();
        String s = gson.toJson(sd);
        // The number is saved before the request, so it is filled in next time even if the request
        // fails.
        PreferencesUtil.putString("tel", loginTelet.getText().toString().trim());
        PreferencesUtil.commit();
        loginTelet.setSelection(loginTelet.getText().length());
        Call<SendMobileCode> call = Api.getInstance().create(ApiService.class).sendMobileCode
                (RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s));
        // The intent is built now with the trimmed number and used by the callback only on
        // success.
        Intent intent = new Intent(this, GetcodeActivity.class);
        intent.putExtra("tel", loginTelet.getText().toString().trim());
        call.enqueue(new Callback<SendMobileCode>() {
            @Override
            public void onResponse(Call<SendMobileCode> call, Response<SendMobileCode> response) {
                if (response.body() == null) {
                    mLoadingDialog.dismiss();
                    return;
                }
                // On code 0 the next screen opens and the server's message is shown as a toast.
                // Other codes go to the inherited checkToken.
                if (response.body().getCode() == 0) {
                    startActivity(intent);
                    ToastUtil.getInstance(LoginActivity.this)
                            .showShortToast(response.body().getMsg());
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                mLoadingDialog.dismiss();
            }

            // Network failure shows a generic toast after closing the loading dialog.
            @Override
            public void onFailure(Call<SendMobileCode> call, Throwable t) {
                t.toString();
                mLoadingDialog.dismiss();
                ToastUtil.getInstance(LoginActivity.this)
                        .showShortToast("服务器开小差了");
            }
        });
    }
}
