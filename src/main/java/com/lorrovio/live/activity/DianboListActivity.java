/*
 * Shows a horizontal row of grade tabs above a two-column, paged grid of items loaded from the
 * server, with every request posted as JSON. The page and gid fields are shared: tab taps,
 * pull-to-refresh and load-more change them before calling getVodList, whose callback drops
 * replies for an outdated gid and rolls back a failed page increase. Tapping an item first posts a
 * check request with its id and the stored registration id. Only a code 0 reply whose type isn't
 * -1 then opens the detail or the exchange screen.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.DianboListActAdapter;
import com.lorrovio.live.adapter.TitleGradeAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.DianboListBean;
import com.lorrovio.live.bean.GradeBean;
import com.lorrovio.live.bean.SetData;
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

public class DianboListActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.dianbo_rec)
    RecyclerView dianboRec;
    @BindView(R.id.dianbo_grade)
    RecyclerView dianboGrade;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Grade tabs shown by titleGradeAdapter; getGradeList refills this same list in place, so the
     * adapter keeps pointing at it.
     */
    private List<GradeBean.DataBean.ListBean> gradelist = new ArrayList<>();
    /**
     * Items shown in the grid; a refresh clears and refills it, while a load-more appends through
     * the adapter.
     */
    private List<DianboListBean.DataBean.ListBean> dianbolist = new ArrayList<>();
    private List<DianboListBean.DataBean.ListBean> olddianbolist = new ArrayList<>();
    private TitleGradeAdapter titleGradeAdapter;
    private DianboListActAdapter dianboListActAdapter;
    private Intent intent;
    /**
     * Grade filter of the list on screen, 0 at start; getVodList callbacks compare the gid they
     * sent with this field to drop replies for a tab the user has left.
     */
    int gid = 0;
    /**
     * 1-based page of the latest list request; raised before a load-more and lowered again if that
     * request does not succeed.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dianbo_list);
        ButterKnife.bind(this);

        gid = 0;
        init();
        // Grades and page 1 of the list for gid 0 are requested together; the two replies are
        // handled independently and may arrive in either order.
        getGradeList();
        getVodList(true,gid);
    }

    private void init() {
        titleName.setText("点播课程");

        dianboGrade.setNestedScrollingEnabled(false);
        // A one-span grid turned horizontal lays the tabs out as a single sideways-scrolling row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dianboGrade.setLayoutManager(gridLayoutManager);
        titleGradeAdapter = new TitleGradeAdapter(gradelist, this, 0);
        dianboGrade.setAdapter(titleGradeAdapter);
        // 0 matches the starting gid; the click handler below also passes a gid, not a position.
        titleGradeAdapter.setGradeBg(0);
        titleGradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                titleGradeAdapter.setGradeBg(gradelist.get(position).getGid());
                titleGradeAdapter.notifyDataSetChanged();
                // Page and gid are reset before the request, so a later load-more continues from
                // this tab and replies still pending for the old gid are discarded.
                page = 1;
                gid = gradelist.get(position).getGid();
                getVodList(true,gradelist.get(position).getGid());
            }
        });

        dianboRec.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(DianboListActivity.this, 2);
        dianboRec.setLayoutManager(manager);
        dianboListActAdapter = new DianboListActAdapter(dianbolist, this);
        dianboListActAdapter.setHasStableIds(true);
        dianboRec.setAdapter(dianboListActAdapter);
        dianboListActAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Held final so the reply handler acts on the tapped item even if dianbolist is
                // refilled before the reply arrives.
                final DianboListBean.DataBean.ListBean item = dianbolist.get(position);
                SetData setData = new SetData();
                Gson gson = new Gson();
                setData.setVid(dianbolist.get(position).getId() + "");
                setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
                String params = gson.toJson(setData);
                Api.getInstance().create(ApiService.class)
                        .getCheckVideo(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), params)
                                , PreferencesUtil.getString("token")).enqueue(new Callback<CheckVideoBean>() {
                    @Override
                    public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            // A type of -1 stops here without opening anything or showing a
                            // message.
                            if (response.body().getData().getInfo().getType() == -1) {
                                return;
                            }
                            // Unlocked items and items in category 3 or 0 open the detail screen;
                            // every other item goes to the exchange screen. Both screens get exid
                            // and vid as strings.
                            if (item.getUnlock() == 1 || item.getCategory() == 3 || item.getCategory() == 0) {
                                intent = new Intent(DianboListActivity.this, DianboDetailActivity.class);
                            } else {
                                intent = new Intent(DianboListActivity.this, ExchangeActivity.class);
                            }
                            intent.putExtra("exid", item.getExid() + "");
                            intent.putExtra("vid", item.getId() + "");
                            startActivity(intent);
                        } else {
                            // Any non-zero code, with its message, is handed to checkToken from
                            // the base activity.
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                        ToastUtil.getInstance(DianboListActivity.this).showShortToast(getString(R.string.defeated));
                    }
                });

            }
        });

        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Grades are fetched again only if the earlier fetch left the tab list empty.
                if (gradelist.isEmpty()) {
                    getGradeList();
                }
                getVodList(true,gid);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request; getVodList decrements it if the request does not
                // succeed, so the same page is asked for next time.
                page++;
                getVodList(false,gid);
            }
        });
    }

    /**
     * Posts page and gid with the stored token; isShuaxin true replaces the grid with the reply,
     * false appends it. The gid parameter is the value sent, and it shadows the field it is
     * checked against in the callback.
     */
    private void getVodList(boolean isShuaxin,int gid) {
        SetData setData = new SetData();
        setData.setPage(page + "");
        // Captured at send time so a failed load-more lowers page only if nothing has changed it
        // since. Example: a load-more sends page 3 and fails while page is still 3, so page
        // returns to 2; if a refresh has meanwhile set page to 1, 1 differs from 3 and page stays
        // 1.
        final int reqPage = page;
        setData.setGid(gid + "");

        String params = new Gson().toJson(setData);
        Api.getInstance().create(ApiService.class).getDianboList(RequestBody
                .create(MediaType.parse("text/html;charset=utf-8"), params)
                , PreferencesUtil.getString("token")).enqueue(new Callback<DianboListBean>() {
            @Override
            public void onResponse(Call<DianboListBean> call, Response<DianboListBean> response) {
                // A reply for a gid that is no longer selected returns before any list change and
                // before the refresh indicators are finished.
                if (gid != DianboListActivity.this.gid) {
                    return;
                }
                if (response.body() == null) {
                    if (!isShuaxin && page == reqPage) {
                        page--;
                    }
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (isShuaxin){
                        // The same list object is cleared and refilled, then handed to the adapter
                        // it already backs.
                        dianbolist.clear();
                        dianbolist.addAll(response.body().getData().getList());
                        dianboListActAdapter.setNewData(dianbolist);
                        dianboListActAdapter.notifyDataSetChanged();
                    }else {
                        // Inserting at the current size appends the new page after the rows
                        // already shown.
                        dianboListActAdapter.addDataAt(dianbolist.size(),response.body().getData().getList());
                    }

                } else {
                    if (!isShuaxin && page == reqPage) {
                        page--;
                    }
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                // One callback serves both refresh and load-more, so both indicators are ended
                // here.
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }

            @Override
            public void onFailure(Call<DianboListBean> call, Throwable t) {
                if (!isShuaxin && page == reqPage) {
                    page--;
                }
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }
        });
    }

    /**
     * Posts an empty SetData without a token; a code 0 reply replaces gradelist in place, while
     * other codes and failures leave the tabs as they are.
     */
    private void getGradeList() {
        SetData setData = new SetData();
        String paramsgrate = new Gson().toJson(setData);
        Api.getInstance().create(ApiService.class).getDianboGrade(RequestBody
                .create(MediaType.parse("text/html;charset=utf-8"), paramsgrate)
        ).enqueue(new Callback<GradeBean>() {
            @Override
            public void onResponse(Call<GradeBean> call, Response<GradeBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    gradelist.clear();
                    gradelist.addAll(response.body().getData().getList());
                    titleGradeAdapter.setNewData(gradelist);
                    titleGradeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GradeBean> call, Throwable t) {

            }
        });
    }

    /**
     * The back arrow closes this screen.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
