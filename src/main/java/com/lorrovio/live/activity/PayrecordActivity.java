/*
 * Shows the user's payment records as a paged list that can be pulled to refresh and scrolled to
 * load more. onCreate sets up the RecyclerView, the adapter and the refresh listeners, then
 * requests page 1. Every fetch goes through getAccountList, whose init flag decides whether the
 * response replaces the shared list or extends it. The page counter is raised before a load-more
 * request and stepped back when that request does not succeed, so the next attempt asks for the
 * same page again.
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
import com.lorrovio.live.adapter.PayRecordAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.AccountListBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class PayrecordActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.payrecord_recycler)
    RecyclerView payrecordRecycler;
    @BindView(R.id.payrecord_null)
    LinearLayout payrecordNull;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    private PayRecordAdapter adapter;
    /**
     * A single list instance shared with the adapter; it is cleared and refilled rather than
     * replaced.
     */
    private List<AccountListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; refresh resets it, and load more raises it before
     * calling getAccountList.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payrecord);
        ButterKnife.bind(this);
        initView();
        getAccountList(true);
    }

    private void initView() {
        titleName.setText("支付记录");
        payrecordRecycler.setNestedScrollingEnabled(false);
        // A one-column GridLayoutManager lays the rows out as a plain vertical list.
        GridLayoutManager g_layout = new GridLayoutManager(this, 1);
        payrecordRecycler.setLayoutManager(g_layout);
        adapter = new PayRecordAdapter(list, this);

        payrecordRecycler.setAdapter(adapter);
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getAccountList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after pages 1 and 2 are shown, page becomes 3 here; if that request
                // fails, getAccountList steps it back to 2, so the next load more asks for page 3
                // again.
                page++;
                getAccountList(false);
            }
        });
    }

    private void getAccountList(boolean init) {
        SetData setData = new SetData();
        // The page number is sent as a string field in the JSON body.
        setData.setPage(page + "");
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        Api.getInstance().create(ApiService.class).getAccountList(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token")).enqueue(new Callback<AccountListBean>() {
            @Override
            public void onResponse(Call<AccountListBean> call, retrofit2.Response<AccountListBean> response) {
                if (response.body() == null) {
                    // A null body is treated as a failure: a load-more page is undone, both
                    // indicators stop, and the rows already on screen are kept.
                    if (!init) {
                        page--;
                    }
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    return;
                }
                if (response.body().getCode() == 0) {
                    // A refresh replaces the whole list, while a load more appends only when page
                    // is past 1.
                    if (init) {
                        list.clear();
                        list.addAll(response.body().getData().getList());
                        refreshLayoutHome.finishRefresh();
                    } else if (page > 1) {
                        refreshLayoutHome.finishLoadmore();
                        list.addAll(response.body().getData().getList());
                    }
                    // After every successful fetch the same list is handed back to the adapter and
                    // a full redraw is requested.
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                    //判断数据是否为空
                    if (list.size() > 0 && list != null) {
                        // Either the list or the empty placeholder is shown, chosen by the list
                        // size after the merge.
                        payrecordRecycler.setVisibility(View.VISIBLE);
                        payrecordNull.setVisibility(View.GONE);
                    } else {
                        payrecordRecycler.setVisibility(View.GONE);
                        payrecordNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A nonzero code undoes a load-more page in the same way before checkToken
                    // handles the code and message.
                    if (!init) {
                        page--;
                    }
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                // Both indicators are finished whichever branch ran, so neither spinner is left
                // running.
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }

            @Override
            public void onFailure(Call<AccountListBean> call, Throwable t) {
                // A failed request keeps the rows already shown, steps a load more page back and
                // stops the indicators.
                if (!init) {
                    page--;
                }
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
