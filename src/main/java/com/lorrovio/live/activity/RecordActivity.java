/*
 * Shows the user's watch history as an expandable list of groups, each holding watched items, with
 * pull-to-refresh and load-more paging. Every list load goes through getWatchList, which posts the
 * page counter as JSON with the stored token, then replaces or appends to timelist and redraws the
 * adapter. Delete, clear and onResume each end by reloading page 1. Tapping an item first asks the
 * server through getCheckVideo whether it may be opened, and the answer decides whether a detail
 * screen, the code-entry screen, a toast or a dialog appears. The page field is shared by the
 * refresh, load-more and callback paths, so a failed append steps it back.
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
import com.lorrovio.live.adapter.WatchListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.WatchListBean;
import com.lorrovio.live.dialog.BlackDialog;
import com.lorrovio.live.dialog.CodeActivity;
import com.lorrovio.live.dialog.CustomDialog;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.record_null)
    LinearLayout recordNull;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.record_expand)
    ExpandableListView recordExpand;
    /**
     * Page number sent to the server. It is set to 1 before each full reload, raised before a
     * load-more, and lowered again if that append fails.
     */
    int page = 1;
    private WatchListAdapter adapter;
    /**
     * Groups from the server, shared by every load callback. A refresh replaces the contents and a
     * load-more appends to them, and the group and child positions from clicks index into this
     * list.
     */
    private List<WatchListBean.DataBean.ListBean> timelist = new ArrayList<>();
    /**
     * Kept in a field so the confirm click listener, built before the dialog is assigned, can
     * dismiss it.
     */
    CustomDialog dialog;
    /**
     * Reassigned on each child click. The callbacks use a final copy, so a later click cannot
     * change which screen an earlier response opens.
     */
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        initView();
        // Loads page 1. onResume, which runs after onCreate, requests page 1 again.
        getWatchList(true);
        // Consume group clicks so groups cannot be collapsed
        recordExpand.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        // Removes the default expand arrow and the dividers between rows.
        recordExpand.setGroupIndicator(null);
        recordExpand.setDivider(null);
    }

    /**
     * Sets the title texts, attaches the adapter over timelist, and installs the refresh,
     * load-more, child-click and delete listeners. It reads bound views, so it must run after
     * ButterKnife.bind.
     */
    private void initView() {
        titleName.setText("观看记录");
        titleRight.setText("清空");
        adapter = new WatchListAdapter(this, timelist);
        recordExpand.setAdapter(adapter);
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Disabling the list blocks item taps while a load is in flight. getWatchList's
                // callbacks enable it again on every outcome.
                recordExpand.setEnabled(false);
                page = 1;
                getWatchList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                recordExpand.setEnabled(false);
                // Raised before the request and stepped back if the append fails. For example,
                // page 3 becomes 4, then returns to 3 on a null body, an error code or a network
                // failure.
                page++;
                getWatchList(false);
            }
        });
        recordExpand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // enable 0: live room, enable 1: recorded course
                if (timelist.get(groupPosition).getInfo().get(childPosition).getEnable() == 0) {
                    intent = new Intent(RecordActivity.this, ZhiboDetailActivity.class);
                    intent.putExtra("vid", timelist.get(groupPosition).getInfo().get(childPosition).getVid() + "");
                    intent.putExtra("cishu", timelist.get(groupPosition).getInfo().get(childPosition).getCishu());
                    // Final copy captured by the async callback, so the response opens the screen
                    // built for this click.
                    final Intent target = intent;
                    // The body carries vid, cishu and the stored registration id. Gson serializes
                    // it and it is posted with the token.
                    SetData data = new SetData();
                    Gson gson = new Gson();
                    data.setVid(timelist.get(groupPosition).getInfo().get(childPosition).getVid() + "");
                    data.setCishu(timelist.get(groupPosition).getInfo().get(childPosition).getCishu() + "");
                    data.setRegistrationid(PreferencesUtil.getString("registrationId"));
                    String json = gson.toJson(data);
                    okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
                    Api.getInstance().create(com.lorrovio.live.api.ApiService.class)
                            .getCheckVideo(body, PreferencesUtil.getString("token"))
                            .enqueue(new Callback<CheckVideoBean>() {
                                @Override
                                public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                                    if (response.body() == null) {
                                        return;
                                    }
                                    // In this branch a null body shows nothing; a network
                                    // failure shows a toast.
                                    if (response.body().getCode() == 0) {
                                        // A type of -1 shows a toast and opens nothing.
                                        if (response.body().getData().getInfo().getType() == -1) {
                                            ToastUtil.getInstance(RecordActivity.this).showShortToast("直播间已关闭");
                                        } else {
                                            // A positive kickouttime gives a toast with whole
                                            // minutes, rounded up. For example, 120 divides evenly
                                            // to give 2, while 130 gives 130 / 60 = 2, plus 1 = 3.
                                            if (response.body().getData().getInfo().getKickouttime() > 0) {
                                                if (response.body().getData().getInfo().getKickouttime() % 60 == 0) {
                                                    ToastUtil.getInstance(RecordActivity.this).showShortToast("您已被管理员踢出直播间，" + response.body().getData().getInfo().getKickouttime() / 60 + "分钟内不可进入该直播间");
                                                } else {
                                                    ToastUtil.getInstance(RecordActivity.this).showShortToast("您已被管理员踢出直播间，" + (response.body().getData().getInfo().getKickouttime() / 60 + 1) + "分钟内不可进入该直播间");
                                                }
                                            } else if (response.body().getData().getInfo().getKickouttime() == 0) {
                                                if (response.body().getData().getInfo().getBlacktype() == 0) {
                                                    // Encrypt 0 opens the live screen directly. Encrypt
                                                    // 1 with encrypttype 1 also opens it, and any other
                                                    // encrypttype goes to CodeActivity. Blacktype or
                                                    // encrypt values other than 0 and 1 open nothing.
                                                    if (response.body().getData().getInfo().getEncrypt() == 0) {
                                                        startActivity(target);
                                                    } else if (response.body().getData().getInfo().getEncrypt() == 1) {
                                                        if (response.body().getData().getInfo().getEncrypttype() == 1) {
                                                            startActivity(target);
                                                        } else {
                                                            // This local intent shadows the field and carries
                                                            // the same vid and cishu to the code screen.
                                                            Intent intent = new Intent(RecordActivity.this, CodeActivity.class);
                                                            intent.putExtra("vid", timelist.get(groupPosition).getInfo().get(childPosition).getVid() + "");
                                                            intent.putExtra("cishu", timelist.get(groupPosition).getInfo().get(childPosition).getCishu());
                                                            startActivity(intent);
                                                        }
                                                    }
                                                } else if (response.body().getData().getInfo().getBlacktype() == 1) {
                                                    new BlackDialog(RecordActivity.this).show();
                                                }
                                            } else {
                                                ToastUtil.getInstance(RecordActivity.this).showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                                            }
                                        }
                                    } else {
                                        // Any nonzero code is passed with its message to
                                        // checkToken.
                                        checkToken(response.body().getCode(), response.body().getMsg());
                                    }
                                }

                                @Override
                                public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                                    // A network failure only shows the generic failure string.
                                    ToastUtil.getInstance(RecordActivity.this).showShortToast(getString(R.string.defeated));
                                }
                            });
                } else {
                    // Only enable 1 is handled here. Any other value sends no request and opens
                    // nothing.
                    if (timelist.get(groupPosition).getInfo().get(childPosition).getEnable() == 1) {
                        intent = new Intent(RecordActivity.this, DianboDetailActivity.class);
                        // Unlike the live branch, no cishu extra is put on this intent, although
                        // cishu is still sent in the check request.
                        intent.putExtra("vid", timelist.get(groupPosition).getInfo().get(childPosition).getVid() + "");
                        final Intent target = intent;

                        SetData data = new SetData();
                        Gson gson = new Gson();
                        data.setVid(timelist.get(groupPosition).getInfo().get(childPosition).getVid() + "");
                        data.setCishu(timelist.get(groupPosition).getInfo().get(childPosition).getCishu() + "");
                        data.setRegistrationid(PreferencesUtil.getString("registrationId"));
                        String json = gson.toJson(data);
                        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
                        Api.getInstance().create(com.lorrovio.live.api.ApiService.class)
                                .getCheckVideo(body, PreferencesUtil.getString("token"))
                                .enqueue(new Callback<CheckVideoBean>() {
                                    @Override
                                    public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                                        if (response.body() == null) {
                                            return;
                                        }
                                        if (response.body().getCode() == 0) {
                                            // For a recorded course, a type of -1 shows a toast.
                                            // Any other type opens the detail screen.
                                            if (response.body().getData().getInfo().getType() == -1) {
                                                ToastUtil.getInstance(RecordActivity.this).showShortToast("该课程已下架");
                                            } else {
                                                startActivity(target);
                                            }
                                        } else {
                                            checkToken(response.body().getCode(), response.body().getMsg());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                                        ToastUtil.getInstance(RecordActivity.this).showShortToast(getString(R.string.defeated));
                                    }
                                });
                    }
                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
        adapter.setOnClickListener(new WatchListAdapter.MyClickListener() {
            @Override
            public void onDelete(int wid) {
                delete(wid);
                // This runs as soon as the delete request is queued, before the server answers.
                // timelist only changes when delete's success reloads page 1.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Removes one record by its wid. On success it shows a toast and reloads page 1. On a null
     * body or a network failure it only dismisses the loading dialog, and on an error code it also
     * calls checkToken.
     */
    private void delete(int wid) {
        // The loading dialog is dismissed by getWatchList's callbacks after success, or by
        // this request's own callbacks otherwise.
        mLoadingDialog.show();
        SetData data = new SetData();
        data.setWid(wid + "");
        Gson gson = new Gson();
        String json = gson.toJson(data);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Api.getInstance().create(com.lorrovio.live.api.ApiService.class)
                .getWatchDel(body, PreferencesUtil.getString("token"))
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.body() == null) {
                            mLoadingDialog.dismiss();
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            ToastUtil.getInstance(RecordActivity.this).showShortToast("删除成功");
                            // Resetting first makes the reload start from the first page.
                            page = 1;
                            getWatchList(true);
                        } else {
                            mLoadingDialog.dismiss();
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every return to this screen, such as after watching an item,
        // starting again from page 1.
        page = 1;
        getWatchList(true);
    }

    /**
     * With isrefresh true the page replaces timelist, and with false it is appended. Every outcome
     * stops both refresh animations, dismisses the loading dialog and re-enables the list.
     */
    private void getWatchList(boolean isrefresh) {
        SetData data = new SetData();
        data.setPage(page + "");
        Gson gson = new Gson();
        String json = gson.toJson(data);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Api.getInstance().create(com.lorrovio.live.api.ApiService.class)
                .getWatchList(body, PreferencesUtil.getString("token"))
                .enqueue(new Callback<WatchListBean>() {
                    @Override
                    public void onResponse(Call<WatchListBean> call, Response<WatchListBean> response) {
                        if (response.body() != null && response.body().getCode() == 0) {
                            // Only the refresh path finishes the header early and swaps the whole
                            // list.
                            if (isrefresh) {
                                refreshLayoutHome.finishRefresh();
                                timelist.clear();
                                timelist.addAll(response.body().getData().getList());
                            } else {
                                // An append while page is 1 or lower adds nothing.
                                if (page>1){
                                    timelist.addAll(response.body().getData().getList());
                                }
                            }
                            // An empty list hides the list and shows the placeholder instead.
                            if (timelist.size() > 0) {
                                recordNull.setVisibility(View.GONE);
                                recordExpand.setVisibility(View.VISIBLE);
                            } else {
                                recordNull.setVisibility(View.VISIBLE);
                                recordExpand.setVisibility(View.GONE);
                            }
                            // Expands each group the adapter reports. Group clicks are consumed,
                            // so groups stay open.
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                recordExpand.expandGroup(i);
                            }
                            // Hands the current list to the adapter and redraws it.
                            adapter.setNewDatas(timelist);
                            adapter.notifyDataSetChanged();
                        } else if (response.body() != null) {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                        // Rolls back load-more's increment when the body is null or the code is an
                        // error. A refresh leaves page as it is.
                        if (!isrefresh && (response.body() == null || response.body().getCode() != 0)) {
                            page--;
                        }
                        // Both finish calls run whichever path triggered the load, ending
                        // whichever animation is showing. Dismissing also closes the dialog delete
                        // opened.
                        refreshLayoutHome.finishLoadmore();
                        refreshLayoutHome.finishRefresh();
                        mLoadingDialog.dismiss();
                        recordExpand.setEnabled(true);
                    }

                    @Override
                    public void onFailure(Call<WatchListBean> call, Throwable t) {
                        // Same rollback as above, for a network failure during load-more.
                        if (!isrefresh) {
                            page--;
                        }
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                        mLoadingDialog.dismiss();
                        recordExpand.setEnabled(true);
                    }
                });
    }

    /**
     * Sends an empty SetData body to clear all records, then reloads page 1 on success. A null
     * body or a network failure shows nothing and leaves the list as it was.
     */
    private void clearRecord() {
        SetData data = new SetData();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Api.getInstance().create(com.lorrovio.live.api.ApiService.class)
                .getWatchClear(body, PreferencesUtil.getString("token"))
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            ToastUtil.getInstance(RecordActivity.this).showShortToast("清空成功~");
                            // Reset before reloading so the now-empty list is fetched from page 1.
                            page = 1;
                            getWatchList(true);
                        } else {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {

                    }
                });
    }

    @OnClick({R.id.title_back, R.id.title_right})
    public void onViewClicked(View view) {
        // Both bound title views route here and are told apart by id.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // Only the confirm button gets a listener. It calls clearRecord, then closes the
                // dialog without waiting for the response.
                dialog = new CustomDialog(this, "确定要清空所有记录吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearRecord();
                        dialog.dismiss();
                    }
                }, "取消");
                dialog.setCanotBackPress();
                // A tap outside the dialog does not close it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }
}
