/*
 * Checks the typed address and posts it as JSON to getCenterEdit with the saved token. A code 0
 * reply toasts and closes the screen, and other codes go to checkToken with the server message. A
 * network failure only toasts and leaves the screen open so the user can retry.
 */
package com.lorrovio.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.GetCenterEditBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the profile address and saves it with getCenterEdit; InformationActivity reloads the
 * profile when it resumes.
 */
public class AddressActivity extends BaseActivity {
    private EditText addressEt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ((TextView) findViewById(R.id.title_name)).setText("地址");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addressEt = findViewById(R.id.address_et);
        findViewById(R.id.address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed so that input made only of spaces counts as empty and never reaches the
                // server.
                String address = addressEt.getText().toString().trim();
                if (address.isEmpty()) {
                    ToastUtil.getInstance(AddressActivity.this).showShortToast("请输入地址");
                } else {
                    save(address);
                }
            }
        });
    }

    private void save(String address) {
        // Only the address is set on this SetData before it is serialized.
        SetData setData = new SetData();
        setData.setAddress(address);
        String json = new Gson().toJson(setData);
        Api.getInstance().create(ApiService.class).getCenterEdit(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json),
                PreferencesUtil.getString("token")).enqueue(new Callback<GetCenterEditBean>() {
            @Override
            public void onResponse(Call<GetCenterEditBean> call, Response<GetCenterEditBean> response) {
                // Retrofit gives a null body for a non-2xx or empty response; the reply is then
                // dropped with no message to the user.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtil.getInstance(AddressActivity.this).showShortToast(getString(R.string.change_successful));
                    finish();
                } else {
                    // Non-zero codes are passed with the server's message to the inherited
                    // checkToken.
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<GetCenterEditBean> call, Throwable t) {
                // Network or parse errors end here, and the typed address stays in the field.
                ToastUtil.getInstance(AddressActivity.this).showShortToast(getString(R.string.defeated));
            }
        });
    }
}
