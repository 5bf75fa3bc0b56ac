/*
 * Redeems a course code typed by the user and records each redeemed vid in preferences. onCreate
 * loads the stored "exchangevid" list into a set before any request can run. A tap on
 * exchangeclass_commit with text posts the code, and a success shows the success dialog, adds the
 * returned vid to the set and writes the whole set back. The title's right-hand text opens
 * ExchangeListActivity.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.dialog.ExchangeSuccessFragmentDialog;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;

import java.util.HashSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeClassActivity extends BaseActivity {

    @BindView(R.id.exchangeclass_et)
    EditText exchangeclassEt;
    @BindView(R.id.exchangeclass_commit)
    TextView exchangeclassCommit;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_back)
    ImageView titleBack;
    /**
     * A set, so a vid that is already stored keeps a single copy. It mirrors "exchangevid" and is
     * written back whole after each success.
     */
    private Set<String> exchangelist = new HashSet<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_class);
        ButterKnife.bind(this);
        // Loaded before any request, so the first success adds to the stored ids rather than
        // replacing them.
        exchangelist.clear();
        if (PreferencesUtil.getListString("exchangevid") != null){
            exchangelist.addAll(PreferencesUtil.getListString("exchangevid"));
        }
        initView();
    }

    private void initView() {
        titleName.setText("课程兑换");
        titleRight.setText("兑换记录");
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ExchangeClassActivity.this, ExchangeListActivity.class));
            }
        });
    }

    private void exchange() {
        SetData setData = new SetData();
        // The code is sent exactly as typed, without trimming.
        setData.setPassword(exchangeclassEt.getText().toString());
        String setDataStr = new Gson().toJson(setData);
        Api.getInstance().create(ApiService.class).getVideoExchange(RequestBody.create(MediaType.parse("text/html;charset=utf-8"),  setDataStr), PreferencesUtil.getString("token")).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    showDialog();
                    // After the dialog is shown, putListString and commit store the updated set
                    // under the same key.
                    exchangelist.add(response.body().getData().getVid()+"");
                    PreferencesUtil.putListString("exchangevid",exchangelist);
                    PreferencesUtil.commit();
                    // The field is cleared only on success; after an error code or a network
                    // failure the code stays for another try.
                    exchangeclassEt.setText("");
                }else {
                    checkToken(response.body().getCode(),response.body().getMsg());
                }


            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.getInstance(ExchangeClassActivity.this).showShortToast(getString(R.string.defeated));
            }
        });
    }

    @OnClick({R.id.exchangeclass_commit, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exchangeclass_commit:
                // Only an empty field is blocked; a field holding only spaces passes and is sent.
                if (exchangeclassEt.getText().toString().isEmpty()){
                    ToastUtil.getInstance(this).showShortToast("请输入兑换码");
                }else {
                    exchange();
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }
    public void showDialog(){
        // A new dialog is created for each success and shown under the tag "success".
        ExchangeSuccessFragmentDialog exchangeSuccessFragmentDialog = new ExchangeSuccessFragmentDialog();
        exchangeSuccessFragmentDialog.show(getSupportFragmentManager(),"success");
    }
}
