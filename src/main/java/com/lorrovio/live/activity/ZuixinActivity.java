/*
 * Shows the newest courses in a two-column grid with pull-to-refresh, and opens either the detail
 * screen or the exchange screen for a tapped course. onCreate binds the views, initView wires the
 * adapter and listeners, and then getNewList fetches the list in a single request with no paging.
 * Each successful response replaces newList, which the adapter and the click handler share, and
 * updates the count label. The title's right button opens the full course list.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.NewListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.NewListBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZuixinActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.zuixin_recycler)
    RecyclerView zuixinRecycler;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;

    /**
     * Shared with the adapter and read by position in the click handler. Each successful fetch
     * replaces its contents.
     */
    private List<NewListBean.DataBean.ListBean> newList=new ArrayList<>();
    @BindView(R.id.zuixin_count)
    TextView zuixinCount;

    String vid="";
    private NewListAdapter adapter;
    /**
     * Reassigned on every tap before startActivity, so no earlier target carries over.
     */
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuixin);
        ButterKnife.bind(this);
        initView();
        getNewList();
    }

    private void getNewList() {
        // An empty SetData is sent with no page set. With no load-more listener, only one
        // response's list is ever shown.
        SetData data=new SetData();
        Gson gson=new Gson();
        String toJson = gson.toJson(data);
        Api.getInstance().create(ApiService.class).getNewList(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), toJson), PreferencesUtil.getString("token")).enqueue(new Callback<NewListBean>() {
            @Override
            public void onResponse(Call<NewListBean> call, Response<NewListBean> response) {
                // Stops the refresh indicator before any checks, so it also stops when the body is
                // missing.
                refreshLayoutHome.finishRefresh();
                if (response.body()==null){
                    return;
                }
                if (response.body().getCode()==0){
                    newList.clear();
                    newList.addAll(response.body().getData().getList());
                    // Puts the current count into the label; for example, 12 courses gives a label
                    // containing 12.
                    zuixinCount.setText("最新上架的"+newList.size()+"节课");
                    adapter.setNewData(newList);
                    adapter.notifyDataSetChanged();
                }else{
                    checkToken(response.body().getCode(),response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<NewListBean> call, Throwable t) {
                refreshLayoutHome.finishRefresh();
            }
        });
    }

    private void initView() {
        titleName.setText("最新课程");
        titleRight.setText("全部课程");
        // Nested scrolling is turned off here, while the live list turns it on.
        zuixinRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        zuixinRecycler.setLayoutManager(manager);
        adapter = new NewListAdapter(newList, this);
        zuixinRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (newList==null||newList.size()<=0){
                    return;
                }

                // Opens the detail screen when the course is unlocked or its category is 0 or 3.
                // Any other locked course goes to ExchangeActivity. Both targets get exid and vid
                // as strings.
                if (newList.get(position).getUnlock()==1||newList.get(position).getCategory()==3||newList.get(position).getCategory()==0){
                    intent = new Intent(ZuixinActivity.this, DianboDetailActivity.class);
                }else{
                    intent = new Intent(ZuixinActivity.this, ExchangeActivity.class);
                }
                intent.putExtra("exid",""+newList.get(position).getExid());
                intent.putExtra("vid",""+newList.get(position).getId());

                startActivity(intent);
            }
        });
        // A refresh fetches the whole list again, since this screen has no load-more.
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNewList();
            }
        });



    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        // Both title buttons share this handler, which tells them apart by view id.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                startActivity(new Intent(ZuixinActivity.this,DianboListActivity.class));

                break;
        }
    }
}
