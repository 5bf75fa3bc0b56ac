/*
 * Dialog-style screen that fetches the user's sign-in record and shows it as a count, an optional
 * reward-day line, and a horizontal list of entries. initView sets up the RecyclerView and adapter
 * around the shared signList before getSignForm sends the request, so the callback only has to
 * refill that list and notify the adapter. A non-zero response code goes to checkToken; a failed
 * call changes nothing on screen.
 */
package com.lorrovio.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.SignListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.SignDataBean;
import com.lorrovio.live.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignDialogActivity extends BaseActivity {

    @BindView(R.id.integral_day)
    TextView integralDay;
    @BindView(R.id.integral_dayll)
    LinearLayout integralDayll;
    @BindView(R.id.mine_recycler)
    RecyclerView mineRecycler;
    @BindView(R.id.mine_cycle)
    TextView mineCycle;
    @BindView(R.id.dialog_finish)
    ImageView dialogFinish;
    private SignListAdapter signListAdapter;
    /**
     * Shared with the adapter; the response handler clears and refills this same list instead of
     * replacing it.
     */
    private List<SignDataBean.DataBean.InfoBean> signList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_dialog);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mineRecycler.setNestedScrollingEnabled(false);
        // A grid with span count 1 and horizontal orientation gives a single row that scrolls
        // sideways.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(SignDialogActivity.this, 1);
        gridLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        mineRecycler.setLayoutManager(gridLayoutManager1);
        //签到情况
        signListAdapter = new SignListAdapter(signList, SignDialogActivity.this);
        mineRecycler.setAdapter(signListAdapter);
        getSignForm();
    }

    /**
     * 签到情况
     */
    private void getSignForm() {
        // A new SetData object is serialized with Gson to form the request body, and the stored
        // token is passed as a separate argument.
        SetData data = new SetData();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        //请求体的写法
        final RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        ApiService apiService = Api.getInstance().create(ApiService.class);
        apiService.getSignForm(body, PreferencesUtil.getString("token")).enqueue(new Callback<SignDataBean>() {
            @Override
            public void onResponse(Call<SignDataBean> call, Response<SignDataBean> response) {
                // Retrofit gives a null body for non-success HTTP responses; the callback then
                // returns and leaves the screen unchanged.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    SignDataBean.DataBean data = response.body().getData();
                    // Appending "" turns the count into a String before it is passed to setText.
                    integralDay.setText(data.getSigninnum() + "");
                    String str = "";
                    // The reward line is built only when cycle is 1: the riqi entries are joined
                    // with "、" and no separator follows the last, so [3, 7, 15] becomes "3、7、15".
                    if (data.getReward().getCycle() == 1) {
                        for (int i = 0; i < data.getReward().getRiqi().size(); i++) {
                            if (i < data.getReward().getRiqi().size() - 1) {
                                str += data.getReward().getRiqi().get(i) + "、";
                            } else {
                                str += data.getReward().getRiqi().get(i);
                            }
                        }
                        mineCycle.setVisibility(View.VISIBLE);
                        mineCycle.setText("每" + str + "打卡可获得额外奖励哦~");
                    } else {
                        // Any other cycle value hides the line entirely instead of leaving old
                        // text in place.
                        mineCycle.setVisibility(View.GONE);
                    }
                    signList.clear();
                    signList.addAll(data.getInfo());
                    // setNewData receives the same list object the adapter was built with, and
                    // notifyDataSetChanged then redraws every row.
                    signListAdapter.setNewData(signList);
                    signListAdapter.notifyDataSetChanged();
                } else {
                    checkToken(response.body().getCode(),response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<SignDataBean> call, Throwable t) {
            }
        });
    }

    /**
     * Only the close icon is bound, and closing just finishes this activity.
     */
    @OnClick(R.id.dialog_finish)
    public void onViewClicked() {
        finish();
    }
}
