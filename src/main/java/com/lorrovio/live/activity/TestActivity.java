/*
 * Shows a paged, expandable list of test entries fetched from the server, and opens a detail
 * screen when an entry is chosen. onCreate binds the views, wires the listeners in initView and
 * loads page 1, and onResume reloads page 1 again. Pull-to-refresh and load-more both go through
 * getTestList, which shares the page counter and the timelist that also backs the adapter. Tapping
 * an entry first posts its vid to getCheckVideo, and only a code-0 reply whose info type is not -1
 * leads to another activity.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.TestListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.TestBean;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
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
import retrofit2.Response;

public class TestActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.test_null)
    LinearLayout testNull;
    @BindView(R.id.test_expand)
    ExpandableListView testExpand;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
     /**
      * One-based page number sent to getTestList as a string. Refresh resets it to 1, load-more
      * increments it before the request, and a failed load-more rolls it back.
      */
     int page = 1;
    private TestListAdapter adapter;
    private Intent intent;
    /**
     * Groups shown by the list. The same list object goes to the adapter in initView and again
     * through setNewDatas. It is cleared and refilled only on a successful refresh.
     */
    private List<TestBean.DataBean.ListBean> timelist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        testExpand.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // consume group clicks so groups stay expanded
                return true;
            }
        });
        testExpand.setGroupIndicator(null);
        testExpand.setDivider(null);
        initView();
        // Requests page 1 as a refresh. onResume, which runs right after onCreate on start, issues
        // the same request.
        getTestList(true);

    }

    private void initView() {
        titleName.setText("课程测试");
        adapter = new TestListAdapter(this, timelist);
        testExpand.setAdapter(adapter);
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is disabled while a request is in flight, and each callback path in
                // getTestList enables it again.
                testExpand.setEnabled(false);
                page = 1;
                getTestList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                testExpand.setEnabled(false);
                // Advancing before the request makes getTestList ask for the next page. On a null
                // body or a failure it steps back, e.g. page 2 returns to 1, so the next load-more
                // asks for 2 again.
                page++;
                getTestList(false);
            }
        });
        testExpand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                SetData setData = new SetData();
                Gson gson = new Gson();
                // Group and child positions index timelist and each group's info list, so the vid
                // and siid come from the tapped child.
                setData.setVid("" + timelist.get(groupPosition).getInfo().get(childPosition).getVid());
                final String siid = "" + timelist.get(groupPosition).getInfo().get(childPosition).getSiid();
                // The check request carries the vid and registrationId in a JSON body, with the
                // stored token passed alongside.
                setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
                String json = gson.toJson(setData);
                Api.getInstance().create(ApiService.class).getCheckVideo(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token")).enqueue(new Callback<CheckVideoBean>() {
                    @Override
                    public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                        // A null body, as Retrofit gives for a non-2xx reply, ends the handler
                        // without any message.
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            // Info type -1 shows the toast and blocks navigation; any other type
                            // opens CenterScoreActivity with the siid.
                            if (response.body().getData().getInfo().getType() == -1) {
                                ToastUtil.getInstance(TestActivity.this).showShortToast("该课程已下架");
                            } else {
                                intent = new Intent(TestActivity.this, CenterScoreActivity.class);
                                // The siid is read from timelist when the item was tapped, not
                                // when the response arrives.
                                intent.putExtra("siid", siid);
                                startActivity(intent);
                            }
                        } else {
                            // Non-zero codes go to checkToken together with the server's message.
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                        ToastUtil.getInstance(TestActivity.this).showShortToast(getString(R.string.defeated));
                    }
                });

                // Returning false leaves the child click unconsumed, so the list's default
                // handling still runs after the request is queued.
                return false;
            }
        });
        // The adapter's title click runs the same vid check as a child click, but it opens
        // DianboDetailActivity with the vid instead of the siid screen.
        adapter.setOnClickListener(new TestListAdapter.MyClickListener() {
            @Override
            public void titleClick(int GroupPosition, int ChildPosition) {
                SetData setData = new SetData();
                Gson gson = new Gson();
                setData.setVid("" + timelist.get(GroupPosition).getInfo().get(ChildPosition).getVid());
                setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
                String json = gson.toJson(setData);
                Api.getInstance().create(ApiService.class).getCheckVideo(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token")).enqueue(new Callback<CheckVideoBean>() {
                    @Override
                    public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            if (response.body().getData().getInfo().getType() == -1) {
                                ToastUtil.getInstance(TestActivity.this).showShortToast("该课程已下架");
                            } else {
                                intent = new Intent(TestActivity.this, DianboDetailActivity.class);
                                // Unlike the child-click path, the vid here is read from timelist
                                // again when the response arrives. It uses the positions captured
                                // at click time, so it reflects timelist as it is at that moment.
                                intent.putExtra("vid", "" + timelist.get(GroupPosition).getInfo().get(ChildPosition).getVid());
                                startActivity(intent);
                            }
                        } else {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                        ToastUtil.getInstance(TestActivity.this).showShortToast(getString(R.string.defeated));
                    }
                });

            }
        });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground resets to page 1 and reloads, which drops the pages added
        // by load-more.
        page=1;
        getTestList(true);
    }

    /**
     * With isRefresh true the returned page replaces timelist; with false it is appended. Whatever
     * the outcome, the refresh header, the footer, the loading dialog and the list's enabled state
     * are all released when the call finishes.
     */
    private void getTestList(boolean isRefresh) {
        SetData setData=new SetData();
        setData.setPage(page+"");
        Gson gson=new Gson();
        String json=gson.toJson(setData);
        Api.getInstance().create(ApiService.class).getTestList(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token")).enqueue(new Callback<TestBean>() {
            @Override
            public void onResponse(Call<TestBean> call, Response<TestBean> response) {
                if (response.body() ==null){
                    // Rolls back the load-more increment so the same page is requested next time.
                    // Refreshes keep page at 1.
                    if (!isRefresh && page>1) page--;
                    refreshLayoutHome.finishLoadmore();
                    refreshLayoutHome.finishRefresh();
                    mLoadingDialog.dismiss();
                    testExpand.setEnabled(true);
                    return;
                }
                if (response.body().getCode()==0){
                    if (isRefresh){
                        refreshLayoutHome.finishRefresh();
                        timelist.clear();
                        timelist.addAll(response.body().getData().getList());
                    }else {
                        // Appending needs page above 1. Load-more always increments first, so from
                        // page 1 the first append is page 2.
                        if (page>1){

                            timelist.addAll(response.body().getData().getList());
                        }
                    }
                    // An empty list swaps the list for the testNull placeholder, e.g. a refresh
                    // returning zero groups shows testNull. A load-more returning nothing keeps
                    // the earlier groups visible.
                    if (timelist.size()>0){
                        testNull.setVisibility(View.GONE);
                        testExpand.setVisibility(View.VISIBLE);
                    }else {
                        testNull.setVisibility(View.VISIBLE);
                        testExpand.setVisibility(View.GONE);
                    }
                    // Groups are expanded using the adapter's group count, which is read before
                    // setNewDatas passes it timelist.
                    int groupCount = adapter.getGroupCount();
                    for (int i = 0; i < groupCount; i++) {
                        testExpand.expandGroup(i);
                    }
                    adapter.setNewDatas(timelist);
                    adapter. notifyDataSetChanged();

                }else {
                    checkToken(response.body().getCode(),response.body().getMsg());
                }
                refreshLayoutHome.finishLoadmore();
                refreshLayoutHome.finishRefresh();
                mLoadingDialog.dismiss();
                testExpand.setEnabled(true);

            }

            @Override
            public void onFailure(Call<TestBean> call, Throwable t) {
                // Same rollback as for a null body: a failed load-more from page 3 returns page to
                // 2.
                if (!isRefresh && page>1) page--;
                refreshLayoutHome.finishLoadmore();
                refreshLayoutHome.finishRefresh();
                mLoadingDialog.dismiss();
                testExpand.setEnabled(true);
            }
        });
    }
}
