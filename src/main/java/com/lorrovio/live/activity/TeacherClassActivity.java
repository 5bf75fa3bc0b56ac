/*
 * Shows one teacher's profile with two paged lists, live sessions and recorded videos, for the
 * teacher id passed in the starting Intent. onCreate binds the views, initView wires adapters and
 * listeners and reads the id, then getTeacherClassList loads page 1. Pull-to-refresh and load-more
 * call that same method and share the page counter. Tapping an item posts a check request, and its
 * reply opens a detail screen, a code screen or a dialog, or shows a toast. getTeacherShare
 * fetches share data, and the title's right button opens the share dialog only once that reply has
 * been stored.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.CollectListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.CollectListBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.TeacherClassBean;
import com.lorrovio.live.bean.TeacherShareBean;
import com.lorrovio.live.dialog.BlackDialog;
import com.lorrovio.live.dialog.CodeActivity;
import com.lorrovio.live.dialog.ShareFragmentDialog;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lorrovio.live.view.MyRCImageView;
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

public class TeacherClassActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    /**
     * Read at creation and read again by each live-item tap; video taps do not consult it.
     */
    boolean isLogin;
    @BindView(R.id.iv_teacher)
    MyRCImageView ivTeacher;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_live)
    RecyclerView rvLive;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    /**
     * Both adapters are built over the list objects below, so the lists are the adapters' data:
     * they are cleared and refilled in place and never replaced.
     */
    private CollectListAdapter liveAdapter;
    private CollectListAdapter videoAdapter;
    private List<CollectListBean.DataBean.ListBean> liveList = new ArrayList<>();
    private List<CollectListBean.DataBean.ListBean> videoList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. Load-more raises it before sending, and a failed
     * load-more lowers it again, so it stays at the last page that loaded.
     */
    int page = 1;
    /**
     * Set in initView from the "teacherid" extra and sent with every list and share request;
     * getStringExtra gives null when the extra is absent.
     */
    String teacherid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_class);
        // Must follow setContentView, because binding looks up ids in the inflated layout; every
        // @BindView field is null until this call.
        ButterKnife.bind(this);
        isLogin = PreferencesUtil.getBoolean("islogin", false);
        // initView has to run before the first load, because it reads teacherid, which
        // getTeacherClassList sends.
        initView();
        // Passing true makes the first reply replace both lists and fill the teacher header.
        getTeacherClassList(true);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        titleName.setText("授课讲师");
        Drawable nav_up=this.getResources().getDrawable(R.drawable.ic_teacher_share);
        // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds are
        // set to the drawable's minimum size first.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        titleRight.setCompoundDrawables(nav_up, null, null, null);
        rvLive.setNestedScrollingEnabled(false);
        rvVideo.setNestedScrollingEnabled(false);
        liveAdapter = new CollectListAdapter(liveList, TeacherClassActivity.this);
        videoAdapter = new CollectListAdapter(videoList, TeacherClassActivity.this);
        rvLive.setAdapter(liveAdapter);
        rvVideo.setAdapter(videoAdapter);
        teacherid = getIntent().getStringExtra("teacherid");
        // Runs alongside the first list load from onCreate, so the two replies can arrive in
        // either order.
        getTeacherShare();
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before the call makes the reply replace the lists rather than
                // append to them.
                page = 1;
                getTeacherClassList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request; the null-body, error-code and failure paths in
                // getTeacherClassList step it back if the page does not load.
                page += 1;
                getTeacherClassList(false);
            }
        });
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TeacherClassActivity.this, ZhiboDetailActivity.class);
                intent.putExtra("vid", liveList.get(position).getId() + "");
                intent.putExtra("cishu", liveList.get(position).getCishu());
                // Without a login, the check request is never sent and the user goes straight to
                // LoginActivity. The flag is read at each tap, so a login made meanwhile counts.
                isLogin = PreferencesUtil.getBoolean("islogin", false);
                if (isLogin) {
                    SetData setData = new SetData();
                    Gson gson = new Gson();
                    setData.setVid(liveList.get(position).getId() + "");
                    setData.setCishu(liveList.get(position).getCishu()+"");
                    setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
                    String json = gson.toJson(setData);
                    // The JSON body is posted with a text/html content type, and the stored token
                    // goes as a separate argument.
                    Api.getInstance().create(ApiService.class).getCheckVideo(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token")).enqueue(new Callback<CheckVideoBean>() {
                        @Override
                        public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                            // A missing body, as with an unsuccessful HTTP reply, ends the tap
                            // with no toast and no screen.
                            if (response.body() == null) {
                                return;
                            }
                            if (response.body().getCode() == 0) {
                                // A type of -1 stops here with a toast, before any kick-out or
                                // blacklist check.
                                if (response.body().getData().getInfo().getType() == -1) {
                                    ToastUtil.getInstance(TeacherClassActivity.this).showShortToast("直播间已关闭");
                                    return;
                                }
                                // kickouttime decides the path. A positive value shows a timed
                                // kick-out toast, 0 goes on to the blacklist and password checks,
                                // and -1 shows a toast that blocks this broadcast.
                                int kickouttime = response.body().getData().getInfo().getKickouttime();
                                if (kickouttime > 0) {
                                    // The remaining time is divided by 60 and shown rounded up to
                                    // whole minutes: 90 gives 90/60+1 = 2, while 120 divides
                                    // evenly and gives 120/60 = 2.
                                    if (response.body().getData().getInfo().getKickouttime() % 60 != 0) {
                                        ToastUtil.getInstance(TeacherClassActivity.this).showShortToast("您已被管理员踢出直播间，"+(response.body().getData().getInfo().getKickouttime()/60+1)+"分钟内不可进入该直播间");
                                    } else {
                                        ToastUtil.getInstance(TeacherClassActivity.this).showShortToast("您已被管理员踢出直播间，"+(response.body().getData().getInfo().getKickouttime()/60)+"分钟内不可进入该直播间");
                                    }
                                } else if (kickouttime == 0) {
                                    int type = response.body().getData().getInfo().getBlacktype();
                                    // Blacktype 1 shows BlackDialog, 0 goes on to the encrypt
                                    // check, and any other value opens nothing.
                                    switch (type) {
                                        case 1:
                                            new BlackDialog(TeacherClassActivity.this).show();
                                            break;
                                        case 0:
                                            int encrypt = response.body().getData().getInfo().getEncrypt();
                                            // Encrypt 0 opens the detail screen directly. Encrypt
                                            // 1 opens it only when encrypttype is 1, and otherwise
                                            // opens CodeActivity with the same vid and cishu.
                                            // Other values open nothing.
                                            switch (encrypt) {
                                                case 1:
                                                    if (response.body().getData().getInfo().getEncrypttype() == 1) {
                                                        startActivity(intent);
                                                    } else {
                                                        Intent intent1 = new Intent(TeacherClassActivity.this, CodeActivity.class);
                                                        intent1.putExtra("vid", liveList.get(position).getId() + "");
                                                        intent1.putExtra("cishu", liveList.get(position).getCishu());
                                                        startActivity(intent1);
                                                    }
                                                    break;
                                                case 0:
                                                    startActivity(intent);
                                                    break;
                                            }
                                            break;
                                    }
                                } else {
                                    // Every negative kickouttime reaches this branch, not only -1.
                                    ToastUtil.getInstance(TeacherClassActivity.this).showShortToast("您已被管理员踢出直播间，不可观看本次直播");
                                }
                            } else {
                                // A non-zero code goes with its message to checkToken, inherited
                                // from BaseActivity.
                                checkToken(response.body().getCode(), response.body().getMsg());
                            }
                        }

                        // A network failure shows a toast and opens nothing.
                        @Override
                        public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                            ToastUtil.getInstance(TeacherClassActivity.this).showShortToast(getString(R.string.defeated));
                        }
                    });
                }else{
					startActivity(new Intent(TeacherClassActivity.this, LoginActivity.class));
				}
            }
        });
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike live taps, this sends the check with whatever token is stored, without
                // reading the login flag.
                SetData setData = new SetData();
                Gson gson = new Gson();
                setData.setVid(videoList.get(position).getId() + "");
                setData.setCishu(videoList.get(position).getCishu()+"");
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
                                ToastUtil.getInstance(TeacherClassActivity.this).showShortToast("该课程已下架");
                                return;
                            }
                            // Any type other than -1 opens DianboDetailActivity with only the vid;
                            // no cishu is passed.
                            Intent intent = new Intent(TeacherClassActivity.this, DianboDetailActivity.class);
                            intent.putExtra("vid", videoList.get(position).getId() + "");
                            startActivity(intent);
                        } else {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                        ToastUtil.getInstance(TeacherClassActivity.this).showShortToast(getString(R.string.defeated));
                    }
                });
            }
        });
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the share reply arrives, or after that request failed, does
                // nothing.
                if (teacherShareBean != null) {
                    ShareFragmentDialog.showShareDialog(TeacherClassActivity.this, teacherShareBean.getData().getList(), teacherid);
                }
            }
        });
    }

    /**
     * Stays null until getTeacherShare gets a code-0 reply; only the share button reads it.
     */
    private TeacherShareBean teacherShareBean = null;

    /**
     * Posts the teacher id and keeps the whole reply when its code is 0. A non-zero code goes to
     * checkToken, and a network failure leaves the share button inert.
     */
    private void getTeacherShare() {
        SetData setData = new SetData();
        setData.setTeacherid(teacherid);
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        Api.getInstance().create(ApiService.class).getShareTeacher(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token")).enqueue(new Callback<TeacherShareBean>() {
            @Override
            public void onResponse(Call<TeacherShareBean> call, Response<TeacherShareBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    teacherShareBean = response.body();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<TeacherShareBean> call, Throwable t) {

            }
        });
    }

    /**
     * With isRefresh true, the reply replaces both lists and the teacher header; with false, it
     * appends the next page. Every outcome stops both refresh indicators.
     */
    private void getTeacherClassList(boolean isRefresh) {
        SetData setData = new SetData();
        setData.setPage(page + "");
        setData.setTeacherid(teacherid);
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        Api.getInstance().create(ApiService.class).getTeacherClassList(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json), PreferencesUtil.getString("token")).enqueue(new Callback<TeacherClassBean>() {
            @Override
            public void onResponse(Call<TeacherClassBean> call, Response<TeacherClassBean> response) {
                if (response.body() == null) {
                    // Only a load-more moved the page, so only a load-more steps it back.
                    if (!isRefresh) page--;
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (isRefresh) {
                        // The header changes only on a refresh that returns a teacher; otherwise
                        // the shown profile stays.
                        if (response.body().getData().getTeacher() != null) {
                            initTeacher(response.body().getData().getTeacher());
                        }
                        liveList.clear();
                        videoList.clear();
                        // Live entries fill the upper list and recorded entries the lower one;
                        // each page can add to either or both.
                        liveList.addAll(response.body().getData().getZhibo());
                        videoList.addAll(response.body().getData().getDianbo());
                        refreshLayoutHome.finishRefresh();
                        // Section titles are hidden when their list is empty after a refresh.
                        // Load-more does not re-check them.
                        if (liveList.size() == 0) {
                            tvLive.setVisibility(View.GONE);
                        } else {
                            tvLive.setVisibility(View.VISIBLE);
                        }
                        if (videoList.size() == 0) {
                            tvVideo.setVisibility(View.GONE);
                        } else {
                            tvVideo.setVisibility(View.VISIBLE);
                        }
                    } else if (page > 1) {
                        refreshLayoutHome.finishLoadmore();
                        liveList.addAll(response.body().getData().getZhibo());
                        videoList.addAll(response.body().getData().getDianbo());
                    }
                    // The adapters receive the same list objects they already hold, and the notify
                    // calls then redraw the changed contents.
                    liveAdapter.setNewData(liveList);
                    videoAdapter.setNewData(videoList);
                    liveAdapter.notifyDataSetChanged();
                    videoAdapter.notifyDataSetChanged();
                }else{
                    // Same rollback as the null-body path, so a rejected load-more can be retried
                    // for the same page.
                    if (!isRefresh) page--;
                    checkToken(response.body().getCode(), response.body().getMsg());}
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }

            @Override
            public void onFailure(Call<TeacherClassBean> call, Throwable t) {
                // A failed request leaves the lists unchanged, steps a load-more page back and
                // stops the indicators.
                if (!isRefresh) page--;
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }
        });
    }

    /**
     * Fills the header from the reply's teacher object. It is called only on the refresh path, and
     * only when that object is present.
     */
    public void initTeacher(TeacherClassBean.DataDTO.TeacherDTO teacher) {
        ivTeacher.setUrl(teacher.getImg());
        tvName.setText(teacher.getNickname());
        tvLevel.setText(teacher.getLevelname());
        tvTitle.setText(teacher.getJobtitle());
        tvContent.setText(teacher.getContent());
    }
}
