/*
 * Feedback screen where the user types a message and submits it with the title bar's right button.
 * onCreate binds the views, sets the titles and attaches a watcher that shows the current
 * character count. commit turns the text into a SetData JSON body and posts it with the stored
 * token. A response with code 0 closes the screen, other codes go to checkToken, and the server
 * message is toasted either way.
 */
package com.lorrovio.live.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.lorrovio.live.bean.AddSign;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {

    /**
     * Holds the latest character count; it is only written, in onTextChanged.
     */
    private int fontCount;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.feedback_et)
    EditText feedbackEt;
    @BindView(R.id.have_input)
    TextView haveInput;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must run after setContentView so the annotated fields are filled before initView and the
        // watcher use them.
        ButterKnife.bind(this);
        initView();
        feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters, not words: typing "hello" shows 5, and clearing the field
                // shows 0.
                fontCount = s.length();
                haveInput.setText(fontCount +"");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    private void initView() {
        titleName.setText("意见反馈");
        titleRight.setText("确定");
    }


    private void commit() {
        SetData data = new SetData();
        Gson gson = new Gson();
        data.setContent(feedbackEt.getText().toString());
        String toStr = gson.toJson(data);
        // The JSON string is sent as a raw body under a text/html UTF-8 media type.
        final RequestBody body = RequestBody
                .create(MediaType.parse("text/html;charset=utf-8"), toStr);
        Api.getInstance().create(ApiService.class).getFeedAdd(body, PreferencesUtil.getString("token")).enqueue(new Callback<AddSign>() {
            @Override
            public void onResponse(Call<AddSign> call, Response<AddSign> response) {
                // A response without a parsed body, as Retrofit gives for an HTTP error status,
                // ends here with no toast and leaves the screen open.
                if(response.body()==null){
                    return;
                }
                if (response.body().getCode() == 0) {
                    finish();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                // Runs after finish() too, so the server message still appears as the screen
                // closes.
                ToastUtil.getInstance(FeedbackActivity.this)
                        .showShortToast(response.body().getMsg());
            }

            // A network failure shows a toast and leaves the screen open.
            @Override
            public void onFailure(Call<AddSign> call, Throwable t) {
                ToastUtil.getInstance(FeedbackActivity.this)
                        .showShortToast("提交失败，请检查网络");
            }
        });
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        // Back closes the screen without sending; the right title button starts the submit
        // request.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                commit();
                break;
        }
    }
}
