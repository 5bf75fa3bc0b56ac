/*
 * Shows a screen with two free-content lists, live rooms in one column and on-demand items in two,
 * both filled from one paged list request. onCreate binds views, builds both adapters and their
 * tap and pull listeners in initView, then loads page 1. Pull-to-refresh resets page to 1 and
 * load-more raises it, and both go through getMianfeiList, which lowers page again when a
 * load-more fails. A tap on either list first checks the login flag, then asks the server about
 * that video through getCheckVideo, and the answer picks a detail screen, a code screen, a dialog
 * or a toast.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.MianfeidianboAdapter;
import com.lorrovio.live.adapter.MianfeizhiboAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.MianfeiBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 免费专区直播和点播列表
 */
public class MianfeiActivity extends BaseActivity {

    /**
     * Written only by the on-demand tap callback. Live taps build their own local Intent instead.
     */
    Intent intent;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.mianfei_zhibo)
    RecyclerView mianfeiZhibo;
    @BindView(R.id.mianfei_dianbo)
    RecyclerView mianfeiDianbo;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;

    boolean isLogin;

    /**
     * Each list is handed to its adapter at construction and mutated in place. getMianfeiList
     * later passes the same instances back through setNewData.
     */
    private MianfeizhiboAdapter zhiboListAdapter;
    private List<MianfeiBean.DataBean.ZhiboBean> zhiboList = new ArrayList<>();
    private MianfeidianboAdapter dianboListAdapter;
    private List<MianfeiBean.DataBean.DianboBean> dianboList = new ArrayList<>();
    /**
     * Placeholder shown instead of the live list while that list is empty or the last load failed.
     */
    @BindView(R.id.mianfei_zhanwei)
    View mianfeiZhanwei;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mianfei);
        ButterKnife.bind(this);
        // Read here at creation and again on every item tap, so logging in through LoginActivity
        // and coming back takes effect for this instance.
        isLogin = PreferencesUtil.getBoolean("islogin", false);
        // Visible from the start so the empty live area is covered until the first successful
        // response has live rows.
        mianfeiZhanwei.setVisibility(View.VISIBLE);
        initView();

        getMianfeiList(true);
    }

    /**
     * Page to request next. Refresh sets it to 1, and load-more raises it before the request.
     * getMianfeiList lowers it again on a null body, a non-zero code or a network failure, so the
     * next load-more asks for the same page.
     */
    int page = 1;
    private void initView() {
        titleName.setText("免费专区");
        mianfeiZhibo.setNestedScrollingEnabled(false);
        // A span count of 1 lays the live rooms out as a single column.
        GridLayoutManager zhiboGridLayoutManage = new GridLayoutManager(this, 1);
        mianfeiZhibo.setLayoutManager(zhiboGridLayoutManage);
        zhiboListAdapter = new MianfeizhiboAdapter(zhiboList, MianfeiActivity.this);
        mianfeiZhibo.setAdapter(zhiboListAdapter);
        zhiboListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (zhiboList == null || zhiboList.size() <= 0) {
                    return;
                }

                // Built before the request and kept local to this tap, so the callback starts
                // this room whatever other taps do meanwhile.
                Intent intent = new Intent(MianfeiActivity.this, ZhiboDetailActivity.class);
                // The id is turned into a String by concatenation, while cishu goes in with its
                // own type. The code-entry path below repeats both extras.
                intent.putExtra("vid",zhiboList.get(i).getId()+"");
                intent.putExtra("cishu",zhiboList.get(i).getCishu());

                isLogin = PreferencesUtil.getBoolean("islogin", false);
                if (isLogin) {
                    // The check request carries vid, cishu as a string and the stored registration
                    // id, and the stored token goes as a separate argument. Fields left unset stay
                    // null, and Gson leaves nulls out of the JSON by default.
                    SetData json = new SetData();
                    Gson gson = new Gson();
                    json.setVid(zhiboList.get(i).getId()+"");
                    json.setCishu(zhiboList.get(i).getCishu()+"");
                    json.setRegistrationid(PreferencesUtil.getString("registrationId"));
                    String jsonString = gson.toJson(json);

                    Api.getInstance().create(ApiService.class)
                            .getCheckVideo(
                                    RequestBody.create(MediaType.parse("text/html;charset=utf-8"), jsonString),
                                    PreferencesUtil.getString("token")
                            )
                            .enqueue(new Callback<CheckVideoBean>() {
                                @Override
                                public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                                    // Retrofit gives a null body for non-success HTTP responses,
                                    // so those end here with no message.
                                    if (response.body() == null) {
                                        return;
                                    }
                                    // Code 0 is acted on. Other codes go to checkToken, as in
                                    // the on-demand callback.
                                    if (response.body().getCode() == 0) {
                                        // Type -1 means the room is closed, and the user only sees
                                        // a toast.
                                        if (response.body().getData().getInfo().getType() == -1) {
                                            ToastUtil.getInstance(MianfeiActivity.this).showShortToast("直播间已关闭");
                                            return;
                                        }

                                        // A positive value is a timed kick in seconds, -1 bars
                                        // this session. Only 0 goes on to the blacktype check.
                                        int kickouttime = response.body().getData().getInfo().getKickouttime();
                                        // Worked example: a kick of 90 seconds gives 90 % 60 = 30,
                                        // so 90 / 60 + 1 = 2 minutes is shown. A kick of 120 gives
                                        // 120 % 60 = 0, so 120 / 60 = 2 minutes is shown. The
                                        // shown minutes are always rounded up.
                                        if (kickouttime > 0) {
                                            int kickouttiming = response.body().getData().getInfo().getKickouttime();
                                            if (kickouttiming % 60 != 0) {
                                                ToastUtil.getInstance(MianfeiActivity.this).showShortToast("您已被管理员踢出直播间，" + (response.body().getData().getInfo().getKickouttime() / 60 + 1) + "分钟内不可进入该直播间");
                                            } else {
                                                ToastUtil.getInstance(MianfeiActivity.this).showShortToast("您已被管理员踢出直播间，" + (response.body().getData().getInfo().getKickouttime() / 60) + "分钟内不可进入该直播间");
                                            }
                                            return;
                                        } else if (kickouttime == 0) {
                                            // Blacktype 0 goes on to the encryption check and 1
                                            // shows BlackDialog. Any other value ends the callback
                                            // with nothing shown.
                                            int blacktype = response.body().getData().getInfo().getBlacktype();
                                            switch (blacktype) {
                                                case 0:

                                                    int encrypt = response.body().getData().getInfo().getEncrypt();
                                                    // Encrypt 0 opens the room directly. For encrypt 1
                                                    // the encrypttype decides, and any other value
                                                    // reaches the break with no screen started.
                                                    switch (encrypt) {
                                                        case 0:
                                                            startActivity(intent);
                                                            break;
                                                        case 1:
                                                            int encrypttype = response.body().getData().getInfo().getEncrypttype();
                                                            // Encrypttype 1 enters without a code. Any other
                                                            // encrypttype sends the user to CodeActivity with
                                                            // the same vid and cishu extras.
                                                            if (encrypttype == 1) {
                                                                startActivity(intent);
                                                            } else {
                                                                Intent codeIntent = new Intent(MianfeiActivity.this, CodeActivity.class);
                                                                // Index i comes from the tap, but zhiboList is read
                                                                // when the answer arrives. If a reload replaced the
                                                                // list in between, i points into the new contents.
                                                                codeIntent.putExtra("vid",zhiboList.get(i).getId()+"");
                                                                codeIntent.putExtra("cishu",zhiboList.get(i).getCishu());
                                                                startActivity(codeIntent);
                                                            }
                                                            return;
                                                    }
                                                    break;
                                                case 1:
                                                    new BlackDialog(MianfeiActivity.this).show();
                                                    return;
                                            }
                                        } else {
                                            // Reached for any negative kickouttime, not only -1.
                                            ToastUtil.getInstance(MianfeiActivity.this).showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                                            return;
                                        }
                                    } else {
                                        // Non-zero codes and their message go to checkToken, which
                                        // is inherited from BaseActivity.
                                        checkToken(response.body().getCode(), response.body().getMsg());
                                    }
                                }

                                @Override
                                public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                                    // Network or parse failures show the shared failure string. No
                                    // screen is opened.
                                    ToastUtil.getInstance(MianfeiActivity.this).showShortToast(getString(R.string.defeated));
                                }
                            });
                } else {
                    // Without a login the tapped item is not kept, so the user must tap it again
                    // after logging in.
                    startActivity(new Intent(MianfeiActivity.this, LoginActivity.class));
                }
            }
        });

        //点播列表
        mianfeiDianbo.setNestedScrollingEnabled(false);
        //两列网格布局
        GridLayoutManager dianboStaggeredGridLayoutManager = new GridLayoutManager(this, 2);
        mianfeiDianbo.setLayoutManager(dianboStaggeredGridLayoutManager);
        dianboListAdapter = new MianfeidianboAdapter(dianboList, MianfeiActivity.this);
        mianfeiDianbo.setAdapter(dianboListAdapter);
        dianboListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (dianboList == null || dianboList.size() <= 0) {
                    return;
                }
                // Read again on every tap so a login done elsewhere counts without recreating this
                // screen.
                isLogin = PreferencesUtil.getBoolean("islogin", false);
                if (isLogin) {
                    SetData json = new SetData();
                    Gson gson = new Gson();
                    // On-demand checks send only vid and registration id, with no cishu.
                    json.setVid(dianboList.get(i).getId()+"");
                    json.setRegistrationid(PreferencesUtil.getString("registrationId"));
                    String jsonString = gson.toJson(json);

                    Api.getInstance().create(ApiService.class)
                            .getCheckVideo(
                                    RequestBody.create(MediaType.parse("text/html;charset=utf-8"), jsonString),
                                    PreferencesUtil.getString("token")
                            )
                            .enqueue(new Callback<CheckVideoBean>() {
                                @Override
                                public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                                    if (response.body() == null) {
                                        return;
                                    }
                                    if (response.body().getCode() == 0) {
                                        // Type -1 means the course is off the shelf. Otherwise the
                                        // detail screen opens with no kick, blacklist or code
                                        // checks.
                                        if (response.body().getData().getInfo().getType() == -1) {
                                            ToastUtil.getInstance(MianfeiActivity.this).showShortToast("该课程已下架");
                                            return;
                                        }
                                        intent = new Intent(MianfeiActivity.this, DianboDetailActivity.class);
                                        // Like the live tap, i indexes dianboList as it stands
                                        // when the answer arrives.
                                        intent.putExtra("vid",dianboList.get(i).getId()+"");
                                        startActivity(intent);
                                    } else {
                                        checkToken(response.body().getCode(), response.body().getMsg());
                                    }
                                }
                                @Override
                                public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                                    ToastUtil.getInstance(MianfeiActivity.this).showShortToast(getString(R.string.defeated));
                                }
                            });
                } else {
                    startActivity(new Intent(MianfeiActivity.this, LoginActivity.class));
                }
            }
        });

        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1, whatever load-more had reached.
                page = 1;
                getMianfeiList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request. getMianfeiList lowers it again if the request fails,
                // because isRefresh is false here.
                page += 1;
                getMianfeiList(false);
            }
        });

    }


    /**
     * Posts the current page as JSON and merges the answer into both lists. isRefresh tells it
     * whether to replace the lists and whether to undo the page increment on failure. It always
     * finishes both refresh and load-more, so the pull indicator stops whichever gesture started
     * it.
     */
    private void getMianfeiList(boolean isRefresh) {
        SetData setData = new SetData();
        setData.setPage(page + "");
        Gson gson = new Gson();
        String jsonString = gson.toJson(setData);

        Api.getInstance().create(ApiService.class)
                .getMianfeiList(
                        RequestBody.create(MediaType.parse("text/html;charset=utf-8"), jsonString),
                        PreferencesUtil.getString("token")
                )
                .enqueue(new Callback<MianfeiBean>() {
                    @Override
                    public void onResponse(Call<MianfeiBean> call, Response<MianfeiBean> response) {
                        if (response.body() == null) {
                            // Only a load-more raised page, so only a load-more lowers it here. A
                            // refresh keeps page at 1.
                            if (!isRefresh) {
                                page -= 1;
                            }
                            refreshLayoutHome.finishRefresh();
                            refreshLayoutHome.finishLoadmore();
                            return;
                        }
                        if (response.body().getCode() == 0) {

                            // The live list is cleared on every success, so after a load-more it
                            // holds only the newest page's rooms. On-demand rows are cleared only
                            // on refresh, so load-more appends them. Example: page 1 gives rooms
                            // A, B and items X, Y, then page 2 gives room C and item Z. The live
                            // list becomes C and the on-demand list becomes X, Y, Z.
                            zhiboList.clear();
                            if (isRefresh) {
                                dianboList.clear();
                                zhiboList.addAll(response.body().getData().getZhibo());
                                dianboList.addAll(response.body().getData().getDianbo());
                            }else{
                                // If a refresh set page back to 1 before this load-more answered,
                                // neither list gets rows here and the live list stays empty.
                                if (page > 1) {
                                    zhiboList.addAll(response.body().getData().getZhibo());
                                    dianboList.addAll(response.body().getData().getDianbo());
                                }
                            }
                            // The same list objects go back to the adapters, and the notify calls
                            // below redraw them.
                            zhiboListAdapter.setNewData(zhiboList);
                            dianboListAdapter.setNewData(dianboList);
                            zhiboListAdapter.notifyDataSetChanged();
                            dianboListAdapter.notifyDataSetChanged();
                            // Only the live list decides the placeholder. An empty on-demand list
                            // leaves its grid visible and blank.
                            if (zhiboList.size() == 0 || zhiboList == null) {
                                mianfeiZhanwei.setVisibility(View.VISIBLE);
                                mianfeiZhibo.setVisibility(View.GONE);
                            } else {
                                mianfeiZhanwei.setVisibility(View.GONE);
                                mianfeiZhibo.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A server error on load-more gives back the page number, so a later
                            // load-more asks for the same page again.
                            if (!isRefresh) {
                                page -= 1;
                            }
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                        // Both finish calls are made no matter which gesture started the load.
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();

                    }

                    @Override
                    public void onFailure(Call<MianfeiBean> call, Throwable t) {
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                        if (!isRefresh) {
                            page -= 1;
                        }

                        // A failure hides the live list behind the placeholder even if it held
                        // rows from an earlier load. The rows stay in zhiboList.
                        mianfeiZhanwei.setVisibility(View.VISIBLE);
                        mianfeiZhibo.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Bound to the title back arrow. It only closes this screen.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
