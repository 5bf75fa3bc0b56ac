/*
 * Screen that checks a six-character code for the item given by the vid and cishu extras. Once the
 * sixth character is entered, it shows a loading dialog and posts vid, cishu and the typed code as
 * JSON, with the stored token, through ApiService.getPsswordData. A reply with code 0 opens
 * ZhiboDetailActivity with the same two extras and closes this screen. Any other code or a network
 * failure shows a toast and closes the screen too, and a close tap simply finishes.
 */
package com.lorrovio.live.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.ZhiboDetailActivity;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lorrovio.live.view.CodeInputView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeActivity extends Activity {
    public LoadingDialog mLoadingDialog;
    @BindView(R.id.code_close)
    ImageView codeClose;
    @BindView(R.id.code_input)
    CodeInputView codeInput;
    private int cishu;
    private String vid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        mLoadingDialog = new LoadingDialog(this);
        vid = getIntent().getStringExtra("vid");
        // A missing cishu extra becomes 0.
        cishu = getIntent().getIntExtra("cishu", 0);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged gets start and count, so start plus count is where the changed
                // text ends. Typing the sixth character gives 5 + 1 = 6, and pasting six
                // characters into an empty field gives 0 + 6 = 6. Deleting the sixth character
                // gives 5 + 0 and sends nothing.
                if (i + i2 == 6) {
                    //验证流程
                    mLoadingDialog.show();
                    SetData setData = new SetData();
                    Gson gson = new Gson();
                    setData.setVid(vid + "");
                    // Both ids travel as text, so a cishu of 3 is sent as "3".
                    setData.setCishu(cishu + "");
                    setData.setPassword(codeInput.getText().toString());
                    String evaluationmark = gson.toJson(setData);
                    // The call is queued rather than run in place. Its callbacks come back on the
                    // main thread, where touching the dialog and starting activities is allowed.
                    Api.getInstance()
                            .create(ApiService.class)
                            .getPsswordData(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), evaluationmark), PreferencesUtil.getString("token"))
                            .enqueue(new Callback<BaseBean>() {
                                @Override
                                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                    // With an empty body the loading dialog closes and the
                                    // screen stays open.
                                    if (response.body() == null) {
                                        mLoadingDialog.dismiss();
                                        return;
                                    }
                                    if (response.body().getCode() == 0) {
                                        ToastUtil.getInstance(CodeActivity.this).showShortToast("验证成功");
                                        Intent intent = new Intent(CodeActivity.this, ZhiboDetailActivity.class);
                                        intent.putExtra("vid", vid);
                                        intent.putExtra("cishu", cishu);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        ToastUtil.getInstance(CodeActivity.this).showShortToast("验证失败");
                                        finish();
                                    }
                                    // Reached for both codes, so the loading dialog is closed even
                                    // though finish has already been called.
                                    mLoadingDialog.dismiss();
                                }

                                // A failed request also closes the screen, so the user must reopen
                                // it to try again.
                                @Override
                                public void onFailure(Call<BaseBean> call, Throwable t) {
                                    ToastUtil.getInstance(CodeActivity.this).showShortToast("网络请求失败~");
                                    mLoadingDialog.dismiss();
                                    finish();
                                }
                            });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.code_close)
    public void onViewClicked() {
        finish();
    }
}
