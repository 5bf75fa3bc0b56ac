/*
 * Shows the user's exchange records in a paged list with pull-to-refresh and load-more. Refresh
 * resets page to 1 and replaces the list; load-more increments page and appends the next page. A
 * load-more that yields no data is undone by decrementing page, so the next attempt asks for the
 * same page again. An empty-state layout is shown whenever the list is empty after a successful
 * response.
 */
package com.lorrovio.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.ExchangeListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.ExchangeListBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeListActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.collect_recycler)
    SwipeRecyclerView collectRecycler;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.collect_null)
    LinearLayout collectNull;
    private ExchangeListAdapter adapter;
    /**
     * Backing list shared with the adapter; it is mutated in place, then the adapter is told to
     * redraw.
     */
    private List<ExchangeListBean.DataDTO.ListDTO> list = new ArrayList<>();
    /**
     * Page number of the last page requested, starting at 1.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_list);
        ButterKnife.bind(this);
        initView();
        // The first load runs before the listeners are attached and is treated as a refresh.
        getExchangeList(true);
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page =1 ;
                getExchangeList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                getExchangeList(false);
            }
        });
    }

    private void initView() {
        titleName.setText("兑换记录");
        collectRecycler.setNestedScrollingEnabled(false);
        adapter = new ExchangeListAdapter(list);
        collectRecycler.setAdapter(adapter);
    }


    /**
     * Bound by ButterKnife to the back arrow; closes the screen.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * showProgress true means a full reload that replaces the list; false means load-more, which
     * appends. Only the page number goes into the request body.
     */
    private void getExchangeList(boolean showProgress) {
        SetData bean = new SetData();
        bean.setPage(page+"");
        Gson gson = new Gson();
        String strEntity = gson.toJson(bean);
        Api.getInstance().create(ApiService.class).getExchaneeList(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), strEntity), PreferencesUtil.getString("token")).enqueue(new Callback<ExchangeListBean>() {
            @Override
            public void onResponse(Call<ExchangeListBean> call, Response<ExchangeListBean> response) {
                if (response.body() == null) {
                    // Undoes the page++ from onLoadmore: if page 3 fails it drops back to 2, so
                    // the next load-more requests 3 again. A failed refresh leaves page at 1.
                    if (!showProgress && page > 1) {
                        page--;
                    }
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    return;
                }
                if (response.body().getCode() == 0 ) {
                    if (showProgress){
                        list.clear();
                        list.addAll(response.body().getData().getList());
                        refreshLayoutHome.finishRefresh();
                    }else if (page>1){
                        refreshLayoutHome.finishLoadmore();
                        list.addAll(response.body().getData().getList());
                    }
                    if (list.size() > 0) {
                        collectNull.setVisibility(View.GONE);
                    } else {
                        collectNull.setVisibility(View.VISIBLE);
                    }
                    // Passes the same list object to the adapter before notifying it.
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                } else {
                    if (!showProgress && page > 1) {
                        page--;
                    }
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                // Both indicators are finished on every outcome, whichever gesture started the
                // request.
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }

            @Override
            public void onFailure(Call<ExchangeListBean> call, Throwable t) {
                // Same rollback as for an empty body, here for network failures.
                if (!showProgress && page > 1) {
                    page--;
                }
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }
        });
    }
}
