/*
 * Lets the user edit one profile field, chosen by the integer "type" extra (0 nickname, 1 real
 * name, 2 phone, 3 school), and send it to the server. initView reads the intent extras, pre-fills
 * the field and sets title and hint per type. onViewClicked checks the length on confirm and calls
 * updateInformation. That method builds a SetData with the chosen field and posts it as JSON with
 * the stored token. On code 0 it saves personaltype, returns it and num with result code 3 and
 * finishes; other codes go to the inherited checkToken.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.lorrovio.live.bean.GetCenterEditBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PutInActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.putin_et)
    EditText putinEt;
    @BindView(R.id.putin_clear)
    ImageView putinClear;
    /**
     * Initial value from the "text" extra, read only in initView.
     */
    String text;
    /**
     * Field selector from the "type" extra, -1 when absent. The title setup, the validation and
     * updateInformation all switch on it. An unknown value keeps the layout's title, gets only the
     * non-empty check, and sends a request with no field set.
     */
    int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_in);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getIntExtra("type", -1);
        text = getIntent().getStringExtra("text");
        // An empty value or the placeholder string leaves the field empty so the hint shows.
        // Otherwise the text goes in with the cursor at its end and the clear button shown by
        // hand, because the watcher is only added below and does not see this initial setText.
        if (text.equals("") || text.equals("请输入")) {
            putinEt.setText("");
        } else {
            putinEt.setText(text);
            putinEt.setSelection(putinEt.getText().length());
            putinClear.setVisibility(View.VISIBLE);
        }
        putinEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button shows while the field holds any text and hides once it is empty.
                if (charSequence.length() > 0) {
                    putinClear.setVisibility(View.VISIBLE);
                } else {
                    putinClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        titleRight.setText("确定");
        // Types outside 0 to 3 match no case and keep the layout's default title and hint.
        switch (type) {
            case 0:
                titleName.setText("昵称");
                putinEt.setHint("请输入昵称");
                break;
            case 1:
                titleName.setText("姓名");
                putinEt.setHint("请输入姓名");
                break;
            case 2:
                titleName.setText("电话");
                putinEt.setHint("请输入电话");
                putinEt.setInputType(2);
                break;
            case 3:
                titleName.setText("学校");
                putinEt.setHint("请输入学校");
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.title_right, R.id.putin_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                Log.e("INFORMATION", "字数限制===>>>" + putinEt.getText().toString().length());
                // Length counts the chars of toString(). A nickname needs 1 to 9, so 10 characters
                // only shows a toast and sends nothing. A real name needs 2 to 9. Phone, school
                // and any other type only need one character.
                switch (type) {
                    case 0:
                        //最长可输入9的
                        if (putinEt.getText().toString().length() >= 1 && putinEt.getText().toString().length() <= 9) {
                            updateInformation();
                        } else {
                            ToastUtil.getInstance(this).showShortToast("请输入1~9个字符");
                        }
                        break;
                    case 1:
                        //最长可输入9的
                        if (putinEt.getText().toString().length() >= 2 && putinEt.getText().toString().length() <= 9) {
                            updateInformation();
                        } else {
                            ToastUtil.getInstance(this).showShortToast("请输入2~9个字符");
                        }
                        break;
                    default:
                        if (putinEt.getText().toString().length() < 1) {
                            ToastUtil.getInstance(this).showShortToast("请输入内容");
                        } else {
                            updateInformation();
                        }
                        break;
                }
                break;
            case R.id.putin_clear:
                // Clearing fires onTextChanged with length 0, which hides this button again.
                putinEt.setText("");
                break;
        }
    }

    private void updateInformation() {
        SetData setData = new SetData();
        // Only the field matching type is set on the request object.
        switch (type) {
            case 0:
                setData.setNickname(putinEt.getText().toString());
                break;
            case 1:
                setData.setRealname(putinEt.getText().toString());
                break;
            case 2:
                setData.setTel(putinEt.getText().toString());
                break;
            case 3:
                setData.setSchool(putinEt.getText().toString());
                break;
        }
        // With default settings Gson leaves out null fields, so the body carries only the field
        // set above if the others hold null.
        Gson personalData = new Gson();
        String json = personalData.toJson(setData);
        // The token from preferences is the second argument of getCenterEdit. enqueue runs the
        // call in the background and delivers the callback on Android's main thread, so the views
        // and toasts can be touched directly.
        Call<GetCenterEditBean> getCenterEdit = Api.getInstance().create(ApiService.class).getCenterEdit(
                RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token"));
        getCenterEdit.enqueue(new Callback<GetCenterEditBean>() {
            @Override
            public void onResponse(Call<GetCenterEditBean> call, Response<GetCenterEditBean> response) {
                // A null body ends the call with a failure toast.
                if (response.body() == null) {
                    ToastUtil.getInstance(PutInActivity.this).showShortToast("修改失败");
                    return;
                }

                // Code 0 is the only success path.
                if (response.body().getCode() == 0) {
                    ToastUtil.getInstance(PutInActivity.this).showShortToast("修改成功");
                    // personaltype is committed to preferences before finishing so later readers
                    // see the new value. The caller gets result code 3 with personaltype and num
                    // extras in onActivityResult.
                    PreferencesUtil.putInt("personaltype",response.body().getData().getList().getPersonaltype());
                    PreferencesUtil.commit();
                    Intent intent = new Intent();
                    intent.putExtra("personaltype", response.body().getData().getList().getPersonaltype());
                    intent.putExtra("num", response.body().getData().getList().getNum());
                    setResult(3, intent);
                    finish();
                } else {
                    // Any non-zero code goes to the inherited checkToken together with the server
                    // message.
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<GetCenterEditBean> call, Throwable t) {
                // Network or conversion errors only show a toast, and the screen stays open so the
                // user can confirm again.
                ToastUtil.getInstance(PutInActivity.this).showShortToast("修改失败");
            }
        });
    }

}
