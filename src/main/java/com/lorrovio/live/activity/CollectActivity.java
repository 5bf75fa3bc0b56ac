/*
 * Shows the user's collected items in a single-column swipe list with pull-to-refresh and
 * load-more, and lets the user remove an item or open it. getCollectList posts the current page
 * number with the stored token. A refresh replaces the shared list, a load-more appends to it, and
 * each call then finishes the refresh layout's indicators. Swiping a row reveals a delete button
 * that records the row's cid and calls Collect, which reloads from page 1 when it succeeds.
 * Tapping a row posts its vid to getCheckVideo; based on enable and the returned info, the tap
 * then opens ZhiboDetailActivity, CodeActivity or DianboDetailActivity, or shows a toast or
 * BlackDialog.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.NewCollectAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.CollectListBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.dialog.BlackDialog;
import com.lorrovio.live.dialog.CodeActivity;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.collect_recycler)
    SwipeRecyclerView collectRecycler;
    @BindView(R.id.collect_null)
    LinearLayout collectNull;
    private NewCollectAdapter adapter;
    /**
     * Shared with the adapter, which is built on this same list instance; responses change it in
     * place and then notify the adapter.
     */
    private List<CollectListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1; the refresh and load-more listeners set it
     * before each call.
     */
    int page = 1;
    Intent intent;
    /**
     * Read once at creation and read again at each tap on an enable-0 row.
     */
    boolean isLogin;
    int cishu = 0;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;

    /**
     * Written by the swipe-menu click just before Collect reads it.
     */
    String cid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Binding must come before initView, which uses the bound views, and initView must come
        // before the first request, because the callback uses the adapter it creates.
        ButterKnife.bind(this);
        isLogin = PreferencesUtil.getBoolean("islogin", false);
        initView();
        getCollectList(true);
    }

    private void getCollectList(final boolean isRefresh) {
        // Only the page is set; Gson serializes it, and the JSON is sent as the body with the
        // stored token, so page 3 goes out as the string "3".
        SetData setData = new SetData();
        setData.setPage(page + "");
        Gson gson = new Gson();
        String strJosn = gson.toJson(setData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), strJosn);
        Call<CollectListBean> collectCall = Api.getInstance().create(ApiService.class).getCollectList(requestBody, PreferencesUtil.getString("token"));

        collectCall.enqueue(new Callback<CollectListBean>() {
            @Override
            public void onResponse(Call<CollectListBean> call, Response<CollectListBean> response) {
                // A null body finishes both indicators and returns here; a load-more steps back.
                if (response.body() == null) {
                    if (!isRefresh) page--;
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (isRefresh) {
                        // A refresh replaces the contents, so rows loaded from earlier pages are
                        // dropped.
                        list.clear();
                        list.addAll(response.body().getData().getList());
                        refreshLayoutHome.finishRefresh();
                    } else {
                        // onLoadmore increments page before it calls here, so a load-more from
                        // page 1 asks for page 2 and appends its rows.
                        if (page > 1) {
                            refreshLayoutHome.finishLoadmore();
                            list.addAll(response.body().getData().getList());
                        }
                    }
                    // The empty-state view follows the list size after the update; for example, a
                    // refresh that returns no rows shows it.
                    if (list.size() > 0)
                        collectNull.setVisibility(View.GONE);
                    else
                        collectNull.setVisibility(View.VISIBLE);
                    // The adapter receives the same list instance and is then told to redraw every
                    // row.
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // For any non-zero code, the list and the empty-state view are left as they
                    // were, and a load-more steps page back.
                    if (!isRefresh) page--;
                    // The code and the message go to checkToken, which is inherited from
                    // BaseActivity.
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
                // Both indicators are finished whatever started the call, so neither keeps
                // spinning after a success or an error code.
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }

            @Override
            public void onFailure(Call<CollectListBean> call, Throwable t) {
                // On failure the list is unchanged and a load-more steps page back, so the next
                // one asks for the same page again.
                if (!isRefresh) page--;
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }
        });
    }


    private void initView() {
        titleName.setText("我的收藏");
        collectRecycler.setNestedScrollingEnabled(false);
        // A span count of one makes the grid a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        collectRecycler.setLayoutManager(layoutManager);

        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each row gets one right-side menu item, as wide as the qb_px_57 dimension and as
                // tall as the row, showing the delete drawable.
                int width = getResources().getDimensionPixelOffset(R.dimen.qb_px_57);
                SwipeMenuItem collectItem = new SwipeMenuItem(CollectActivity.this).setBackgroundColor(getResources().getColor(R.color.bgcolor))
                        .setImage(getResources().getDrawable(R.drawable.delete))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(collectItem); // 在Item右侧添加一个菜单。
            }
        };

        OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge, int position) {
                // The menu closes first. cid is then copied from the row at this position and read
                // by Collect, so these two steps must stay in this order.
                swipeMenuBridge.closeMenu();
                cid = list.get(position).getCid() + "";
                Collect();
            }
        };

        collectRecycler.setOnItemMenuClickListener(itemMenuClickListener);
        collectRecycler.setSwipeMenuCreator(menuCreator);

        // The adapter wraps the activity's list, so the changes getCollectList makes show up after
        // notifyDataSetChanged.
        adapter = new NewCollectAdapter(list, this);
        collectRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // enable picks the path: 0 goes through the login check and the full access checks
                // below, 1 takes the shorter check further down, and any other value does nothing.
                if (list.get(position).getEnable() == 0) {
                    intent = new Intent(CollectActivity.this, ZhiboDetailActivity.class);
                    intent.putExtra("vid", list.get(position).getVid() + "");
                    intent.putExtra("cishu", list.get(position).getCishu());
                    // Copied to a local because later taps reassign the intent field, possibly
                    // before this request's response arrives.
                    final Intent target = intent;

                    // A user who is not logged in goes to login without any server check. The flag
                    // is read at each tap, so a login made meanwhile counts.
                    isLogin = PreferencesUtil.getBoolean("islogin", false);
                    if (isLogin) {
                        // The check request carries the row's vid and cishu as strings, plus the
                        // stored registrationId.
                        SetData setData = new SetData();
                        Gson gson = new Gson();
                        setData.setVid(list.get(position).getVid() + "");
                        setData.setCishu(list.get(position).getCishu() + "");
                        setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
                        String strJosn = gson.toJson(setData);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), strJosn);

                        Call<CheckVideoBean> videoBeanCall = Api.getInstance().create(ApiService.class).getCheckVideo(requestBody, PreferencesUtil.getString("token"));
                        videoBeanCall.enqueue(new Callback<CheckVideoBean>() {
                            @Override
                            public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                                // A null body ends the tap here with no message.
                                if (response.body() == null)
                                    return;
                                if (response.body().getCode() == 0) {
                                    // A type of -1 only shows a toast; any other type goes on to
                                    // the kick and blacklist checks.
                                    if (response.body().getData().getInfo().getType() != -1) {
                                        // A positive kickouttime is shown as whole minutes,
                                        // rounded up: 61 gives 61/60+1 = 2, 120 gives exactly 2,
                                        // and 30 gives 1.
                                        if (response.body().getData().getInfo().getKickouttime() > 0) {
                                            if (response.body().getData().getInfo().getKickouttime() % 60 != 0) {
                                                ToastUtil.getInstance(CollectActivity.this).showShortToast("您已被管理员踢出直播间，" + (response.body().getData().getInfo().getKickouttime() / 60 + 1) + "分钟内不可进入该直播间");
                                            } else {
                                                ToastUtil.getInstance(CollectActivity.this).showShortToast("您已被管理员踢出直播间，" + response.body().getData().getInfo().getKickouttime() / 60 + "分钟内不可进入该直播间");
                                            }
                                        } else if (response.body().getData().getInfo().getKickouttime() == 0) {
                                            // With no kick time, blacktype 1 shows BlackDialog,
                                            // blacktype 0 goes on to the encrypt check, and any
                                            // other value does nothing.
                                            switch (response.body().getData().getInfo().getBlacktype()) {
                                                case 0:
                                                    // encrypt 0 opens the detail screen directly.
                                                    // encrypt 1 opens it only when encrypttype is 1;
                                                    // otherwise it sends the same vid and cishu to
                                                    // CodeActivity.
                                                    switch (response.body().getData().getInfo().getEncrypt()) {
                                                        case 0:
                                                            startActivity(target);
                                                            break;
                                                        case 1:
                                                            if (response.body().getData().getInfo().getEncrypttype() == 1) {
                                                                startActivity(target);
                                                            } else {
                                                                Intent intent = new Intent(CollectActivity.this, CodeActivity.class);
                                                                intent.putExtra("vid", list.get(position).getVid() + "");
                                                                intent.putExtra("cishu", list.get(position).getCishu());
                                                                startActivity(intent);
                                                            }
                                                            break;
                                                    }
                                                    break;
                                                case 1:
                                                    new BlackDialog(CollectActivity.this).show();
                                                    break;

                                            }
                                        } else {
                                            // kickouttime -1 blocks viewing outright.
                                            ToastUtil.getInstance(CollectActivity.this).showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                                        }
                                    } else {
                                        ToastUtil.getInstance(CollectActivity.this).showShortToast("直播间已关闭");
                                    }
                                } else {
                                    checkToken(response.body().getCode(), response.body().getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                                // A failed request only shows the defeated string; nothing is
                                // opened.
                                ToastUtil.getInstance(CollectActivity.this).showShortToast(getString(R.string.defeated));
                            }
                        });
                    } else {
                        startActivity(new Intent(CollectActivity.this, LoginActivity.class));
                    }
                } else if (list.get(position).getEnable() == 1) {
                    // Unlike the enable-0 path, this one sends the check without reading the login
                    // flag and looks only at type, not at the kick or blacklist fields.
                    SetData setData = new SetData();
                    Gson gson = new Gson();
                    setData.setVid(list.get(position).getVid() + "");
                    setData.setCishu(list.get(position).getCishu() + "");
                    setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
                    String strJosn = gson.toJson(setData);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), strJosn);

                    Call<CheckVideoBean> videoBeanCall = Api.getInstance().create(ApiService.class).getCheckVideo(requestBody, PreferencesUtil.getString("token"));
                    videoBeanCall.enqueue(new Callback<CheckVideoBean>() {
                        @Override
                        public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                            if (response.body() == null)
                                return;
                            if (response.body().getCode() == 0) {
                                if (response.body().getData().getInfo().getType() != -1) {
                                    // Only vid is passed to DianboDetailActivity; cishu goes only
                                    // into the check request.
                                    intent = new Intent(CollectActivity.this, DianboDetailActivity.class);
                                    intent.putExtra("vid", list.get(position).getVid() + "");
                                    startActivity(intent);
                                } else {
                                    ToastUtil.getInstance(CollectActivity.this).showShortToast("该课程已下架");
                                }
                            } else {
                                checkToken(response.body().getCode(), response.body().getMsg());
                            }

                        }

                        @Override
                        public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                            ToastUtil.getInstance(CollectActivity.this).showShortToast(getString(R.string.defeated));
                        }
                    });
                }
            }
        });

        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to 1 so the refresh fetches the first page and replaces the list.
                page = 1;
                getCollectList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the request and stepped back if the request fails.
                page++;
                getCollectList(false);
            }
        });
    }

    /**
     * Deletes the collection entry whose id is in cid, then reloads the list from page 1 so the
     * removed row disappears. A null body or a failed call leaves the list as it is.
     */
    private void Collect() {
        SetData setData = new SetData();
        setData.setCid(cid);
        Gson gson = new Gson();
        String strJosn = gson.toJson(setData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), strJosn);
        Call<BaseBean> baseBeanCall = Api.getInstance().create(ApiService.class).getCollectDel(requestBody, PreferencesUtil.getString("token"));
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.body() == null)
                    return;
                if (response.body().getCode() == 0) {
                    ToastUtil.getInstance(CollectActivity.this).showShortToast("取消收藏");
                    // page is reset because the reload replaces the whole list; keeping a later
                    // page would lose the first rows.
                    page = 1;
                    getCollectList(true);
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
            }
        });
    }

    /**
     * Bound to the back icon; it closes the activity.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
