/*
 * Runs a member points screen showing a points total, a sign-in day count, an optional
 * extra-reward notice, a task list and a two-column grid of exchange items. onCreate binds views
 * and attaches adapters over tasklist and exchangelist, then starts two asynchronous Retrofit
 * requests whose callbacks refill those lists in place and switch each list with its empty-state
 * view. Tapping a task may send a sign-in request that, on success, repeats the points request,
 * while other taps open further screens. Each request posts a JSON-serialized SetData with the
 * stored token, and any non-zero result code is handed to checkToken with its message.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.ExchangeAdapter;
import com.lorrovio.live.adapter.IntegralTaskAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.AddSign;
import com.lorrovio.live.bean.ExchangeBean;
import com.lorrovio.live.bean.IntegralBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntegralActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tongzhill)
    LinearLayout tongzhill;
    @BindView(R.id.integral_count)
    TextView integralCount;
    @BindView(R.id.integral_day)
    TextView integralDay;
    @BindView(R.id.inregral_recycler)
    RecyclerView inregralRecycler;
    @BindView(R.id.integral_reward)
    TextView integralReward;
    @BindView(R.id.integral_taskzhanwei)
    View integralTaskzhanwei;
    @BindView(R.id.integral_exzhanwei)
    LinearLayout integralExzhanwei;
    @BindView(R.id.integral_taskrecycler)
    RecyclerView integralTaskrecycler;
    /**
     * Task clicks read items from this list by adapter position, so it must hold the same items in
     * the same order the task adapter displays.
     */
    private List<IntegralBean.DataBean.ListBean> tasklist = new ArrayList<>();
    IntegralTaskAdapter taskAdapter;
    /**
     * Exchange clicks read exid from this list by position, so it must match what the exchange
     * adapter displays.
     */
    private List<ExchangeBean.DataBean.ListBean> exchangelist = new ArrayList<>();
    ExchangeAdapter exchangeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before binding, the bound fields before initView
        // uses them, and the adapters before the request callbacks call setNewData on them.
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        initView();
        getMyIntegral();
        getExchange();
    }

    private void initView() {
        titleName.setText("会员中心");
        titleRight.setText("积分记录");
        // With nested scrolling off, the list does not scroll by itself and leaves scrolling to
        // any enclosing scrolling parent.
        integralTaskrecycler.setNestedScrollingEnabled(false);
        // A one-span grid puts one item per row, behaving as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        integralTaskrecycler.setLayoutManager(layoutManager);
        taskAdapter = new IntegralTaskAdapter(tasklist, this);
        integralTaskrecycler.setAdapter(taskAdapter);
        // This listener fires only for child views that IntegralTaskAdapter registers for clicks,
        // not for taps on the whole row.
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check keeps get() from running while the list is empty, for example
                // just after it was cleared.
                if (tasklist.size() > 0) {
                    int enable = tasklist.get(position).getEnable();
                    // The task's enable value picks the action: 4 sends a sign-in, 5 opens
                    // DianboListActivity, 6 sets a flag and opens MainActivity; any other value
                    // does nothing.
                    switch (enable) {
                        case 4:
                            sign();
                            break;
                        case 5:
                            startActivity(new Intent(IntegralActivity.this, DianboListActivity.class));
                            break;
                        case 6:
                            // The watchclass flag is written and committed before MainActivity is
                            // launched, so it is already stored when that activity starts.
                            PreferencesUtil.putBoolean("watchclass",true);
                            PreferencesUtil.commit();
                            startActivity(new Intent(IntegralActivity.this, MainActivity.class));
                            break;
                    }
                }

            }
        });
        inregralRecycler.setNestedScrollingEnabled(false);
        // Two spans lay the exchange items out two per row.
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 2);
        inregralRecycler.setLayoutManager(layoutManager1);
        exchangeAdapter = new ExchangeAdapter(exchangelist, this);
        inregralRecycler.setAdapter(exchangeAdapter);
        exchangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(IntegralActivity.this, ExchangeActivity.class);
                // exid is turned into a String by concatenation, so the extra is always a String
                // whatever type getExid returns.
                intent.putExtra("exid", "" + exchangelist.get(position).getExid());
                startActivity(intent);
            }
        });

    }

    /**
     * Posts the default SetData as JSON with the token; code 0 shows a toast and calls
     * getMyIntegral so the points and tasks reflect the sign-in, and any other code goes to
     * checkToken.
     */
    private void sign() {
        SetData bean = new SetData();
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        Api.getInstance()
                .create(ApiService.class)
                .getSignAdd(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token"))
                .enqueue(new Callback<AddSign>() {
                    @Override
                    public void onResponse(Call<AddSign> call, Response<AddSign> response) {
                        // Retrofit gives a null body for non-2xx responses, so an HTTP error ends
                        // here silently, with no toast.
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            ToastUtil.getInstance(IntegralActivity.this).showLongToast("打卡成功~");
                            getMyIntegral();

                        } else {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddSign> call, Throwable t) {
                        // A network failure only shows a toast; nothing on screen is refreshed.
                        ToastUtil.getInstance(IntegralActivity.this).showLongToast("网络好像不太好~");
                    }
                });
    }

    /**
     * 获取会员积分、打卡天数和任务列表
     */
    private void getMyIntegral() {
        SetData bean = new SetData();
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        Api.getInstance()
                .create(ApiService.class)
                .getMyIntegral(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token"))
                .enqueue(new Callback<IntegralBean>() {
                    @Override
                    public void onResponse(Call<IntegralBean> call, Response<IntegralBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            // Cycle 1 shows the reward notice, with the riqi entries joined by "、"
                            // between items but not after the last: ["1","3","5"] gives "1、3、5".
                            // An empty riqi list leaves the string empty, yet the notice is still
                            // shown.
                            if (response.body().getData().getReward().getCycle() == 1) {
                                String riqi = "";
                                for (int i = 0; i < response.body().getData().getReward().getRiqi().size(); i++) {
                                    if (i < response.body().getData().getReward().getRiqi().size() - 1) {
                                        riqi = riqi + response.body().getData().getReward().getRiqi().get(i) + "、";
                                    } else {
                                        riqi = riqi + response.body().getData().getReward().getRiqi().get(i);
                                    }
                                }
                                tongzhill.setVisibility(View.VISIBLE);
                                integralReward.setText("每" + riqi + "打卡可获得额外奖励哦~");
                            } else {
                                // Any other cycle value hides the notice block entirely.
                                tongzhill.setVisibility(View.GONE);
                            }
                            // Concatenating with "" hands setText a String; if the getter returns
                            // an int, setText(int) would treat it as a string resource id instead.
                            integralCount.setText("" + response.body().getData().getMember().getIntegral_total());
                            integralDay.setText("" + response.body().getData().getMember().getSigninnum());
                            // The list is cleared and refilled in place so tasklist stays the
                            // object the click handler reads from.
                            tasklist.clear();
                            tasklist.addAll(response.body().getData().getList());
                            // Only one of the task list and its empty-state view is visible at a
                            // time, chosen by whether any tasks came back.
                            if (tasklist.size()>0){
                                integralTaskzhanwei.setVisibility(View.GONE);
                                integralTaskrecycler.setVisibility(View.VISIBLE);
                            }else{
                                integralTaskzhanwei.setVisibility(View.VISIBLE);
                                integralTaskrecycler.setVisibility(View.GONE);
                            }
                            taskAdapter.setNewData(tasklist);
                            taskAdapter.notifyDataSetChanged();
                        } else {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<IntegralBean> call, Throwable t) {
                            // On a network failure the empty-state view replaces the task list,
                            // while the points and day counts keep their previous text.
                            integralTaskzhanwei.setVisibility(View.VISIBLE);
                            integralTaskrecycler.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 获取兑换列表
     */
    private void getExchange() {
        SetData bean = new SetData();
        Gson gson = new Gson();
        // Only page "1" is requested; nothing in this screen loads further pages.
        bean.setPage("1");
        String s = gson.toJson(bean);
        Api.getInstance()
                .create(ApiService.class)
                .getExchangeData(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s), PreferencesUtil.getString("token"))
                .enqueue(new Callback<ExchangeBean>() {
                    @Override
                    public void onResponse(Call<ExchangeBean> call, Response<ExchangeBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            // Refilled in place like tasklist, so exchange clicks index the
                            // freshly loaded items.
                            exchangelist.clear();
                            exchangelist.addAll(response.body().getData().getList());
                            // An empty result shows the exchange empty-state view instead of the
                            // grid.
                            if (exchangelist.size()>0){
                                integralExzhanwei.setVisibility(View.GONE);
                                inregralRecycler.setVisibility(View.VISIBLE);
                            }else{
                                integralExzhanwei.setVisibility(View.VISIBLE);
                                inregralRecycler.setVisibility(View.GONE);
                            }
                            exchangeAdapter.setNewData(exchangelist);
                            exchangeAdapter.notifyDataSetChanged();
                        } else {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ExchangeBean> call, Throwable t) {
                        // A failure shows the empty-state view and hides the grid, leaving any
                        // earlier items in exchangelist.
                        integralExzhanwei.setVisibility(View.VISIBLE);
                        inregralRecycler.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Both title views share this handler, so it switches on the clicked view's id.
     */
    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // The right-hand title view opens IntegralRecordActivity, while this screen stays
                // on the back stack.
                startActivity(new Intent(this, IntegralRecordActivity.class));
                break;
        }
    }
}
