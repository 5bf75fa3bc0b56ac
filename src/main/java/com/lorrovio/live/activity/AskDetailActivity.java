/*
 * Shows one post, chosen by the "did" intent extra, with its author header and a paged list of
 * replies. The user can reply to the post or to a single reply, and can delete a reply.
 * getDynamicForm fetches one page, refreshes the header fields and fills ask_list, which
 * AnswerListAdapter shares, so the list is cleared or appended in place. Pull-to-refresh resets
 * ask_page to 1, and load-more increments it before fetching. Tapping a reply opens
 * BottomAnswerDialog, whose callbacks lead to getDynamicComment or getDynamicDel; a successful
 * delete reloads from page 1. Each request sends a Gson-serialised SetData body and the stored
 * "token" preference.
 */
package com.lorrovio.live.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.AnswerListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BasePlayerActivity;
import com.lorrovio.live.bean.AnswerOneBean;
import com.lorrovio.live.bean.AskDeatilBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.dialog.BottomAnswerDialog;
import com.lorrovio.live.dialog.BottomEditDialog;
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

public class AskDetailActivity extends BasePlayerActivity {

    @BindView(R.id.askdetail_back)
    ImageView askdetailBack;
    @BindView(R.id.askdetail_ask)
    TextView askdetailAsk;
    @BindView(R.id.askdetail_askimg)
    ImageView askdetailAskimg;
    @BindView(R.id.askdetail_askname)
    TextView askdetailAskname;
    @BindView(R.id.askdetail_asktime)
    TextView askdetailAsktime;
    @BindView(R.id.askdetail_askcontent)
    TextView askdetailAskcontent;
    @BindView(R.id.askdetail_answercount)
    TextView askdetailAnswercount;
    @BindView(R.id.askdetail_answerrecycler)
    RecyclerView askdetailAnswerrecycler;
    @BindView(R.id.askdetail_askbottom)
    TextView askdetailAskbottom;
    @BindView(R.id.head2)
    ClassicsHeader head2;
    @BindView(R.id.foot2)
    ClassicsFooter foot2;
    @BindView(R.id.refreshLayoutHome2)
    SmartRefreshLayout refreshLayoutHome2;
    @BindView(R.id.askdetail_answernull)
    LinearLayout askdetailAnswernull;
    /**
     * Post id read from the intent, 0 when the extra is absent. It is sent with every page request
     * and is the target when replying to the post itself.
     */
    int ask_did;
    /**
     * Starts empty so a reply dialog opened before the first load gets "" as its label rather than
     * null.
     */
    String ask_askname = "";
    private String ask_text;
    private String ask_addtime;
    private String ask_img;
    private int ask_enable;
    /**
     * Author mid of the post from the last successful load. Tapping a reply compares it with the
     * stored "mid" preference to decide whether the current user owns the post.
     */
    private int ask_mid;
    private int ask_count;
    private BottomEditDialog editDialog;
    private BottomAnswerDialog answerDialog;
    private boolean ask_isSelf;
    /**
     * 1-based page of the last request. Load-more raises it before asking, and every failure path
     * of a load-more lowers it again, so the same page is retried.
     */
    private int ask_page = 1;
    private boolean ask_isEnable;
    /**
     * The adapter holds this same list object, through its constructor and setNewData, so it is
     * only mutated in place and never reassigned.
     */
    List<AskDeatilBean.DataBean.ListBean> ask_list = new ArrayList<>();
    AnswerListAdapter answerListAdapter;
    /**
     * Holds the text from the most recent edit-dialog send; getDynamicComment reads it rather than
     * taking it as a parameter.
     */
    private String ask_answertext = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_detail);
        ButterKnife.bind(this);
        ask_did = getIntent().getIntExtra("did",0);
        initView();
        // true makes the first page replace the list instead of appending to it.
        getDynamicForm(true);
    }

    private void initView() {
        // The RecyclerView does not dispatch nested scrolls, so scroll gestures are left to the
        // enclosing layout.
        askdetailAnswerrecycler.setNestedScrollingEnabled(false);
        // A one-column grid lays items out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        askdetailAnswerrecycler.setLayoutManager(layoutManager);
        answerListAdapter = new AnswerListAdapter(ask_list,this);
        askdetailAnswerrecycler.setAdapter(answerListAdapter);
        refreshLayoutHome2.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the fetch; if page 2 fails, the failure paths drop it back to 1,
                // and the next load-more asks for page 2 again.
                ask_page = ask_page + 1;
                getDynamicForm(false);
            }
        });
        refreshLayoutHome2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 with loaddata true, so the old replies are cleared before the new
                // first page is added.
                ask_page = 1;
                getDynamicForm(true);
            }
        });
        answerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ownership is decided from the post's author (ask_mid), not from the tapped
                // reply, so every reply gets the same isSelf value.
                if (ask_mid == PreferencesUtil.getInt("mid")) {
                    ask_isSelf = true;
                } else {
                    ask_isSelf = false;
                }
                // Only an enable value of 0 counts as disabled; any other value enables the
                // dialog's option.
                if (ask_list.get(position).getEnable() == 0) {
                    ask_isEnable = false;
                } else {
                    ask_isEnable = true;
                }
                answerDialog = new BottomAnswerDialog(AskDetailActivity.this,ask_isSelf,ask_isEnable,true) {
                    @Override
                    public void onReply() {
                        answerDialog.dismiss();
                        // Replying to a reply: the edit dialog is labelled with that reply's
                        // nickname, and sending posts the text against the reply's did.
                        editDialog = new BottomEditDialog(AskDetailActivity.this,true,ask_list.get(position).getNickname()) {
                            @Override
                            public void onBottomEdittextSend(String editString) {
                                ask_answertext = editString;
                                getDynamicComment(ask_list.get(position).getDid());
                            }
                        };
                        editDialog.setCanceledOnTouchOutside(true);
                        editDialog.onBackPressed();
                        editDialog.show();
                    }

                    @Override
                    public void onCopy() {
                        answerDialog.dismiss();
                    }

                    @Override
                    public void onDelete() {
                        // Deletes the tapped reply; the request's callbacks dismiss answerDialog
                        // when they finish.
                        getDynamicDel(ask_list.get(position).getDid());
                    }

                    @Override
                    public void onCancle() {
                        answerDialog.dismiss();
                    }
                };
                answerDialog.setCanceledOnTouchOutside(true);
                answerDialog.onBackPressed();
                answerDialog.show();
            }
        });
    }


    /**
     * Posts {did} to delete one reply. Code 0 shows a toast and reloads the list from page 1.
     */
    private void getDynamicDel(int did) {
        SetData data = new SetData();
        data.setDid(did + "");
        String jsonStr = new Gson().toJson(data);
        Api.getInstance().create(ApiService.class)
                .getDynamicDel(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), jsonStr),
                        PreferencesUtil.getString("token"))
                .enqueue(new Callback<AnswerOneBean>() {
                    @Override
                    public void onResponse(Call<AnswerOneBean> call, Response<AnswerOneBean> response) {
                        // With no body the callback returns here, before the toast, the reload and
                        // the dismiss below.
                        if (response.body() == null) return;
                        if (response.body().getCode() == 0) {
                            ToastUtil.getInstance(AskDetailActivity.this).showShortToast("删除成功");
                            // Creates an InfoBean and discards it; the result is not kept.
                            new AnswerOneBean.DataBean.InfoBean();
                            // Reloads from page 1 with clearing, so the deleted reply disappears
                            // and the count and header are refreshed.
                            ask_page = 1;
                            getDynamicForm(true);
                        } else {
                            // A non-zero code is passed, with the server message, to checkToken
                            // from the base activity.
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                        // Reached for both success and error codes, but not for a null body.
                        answerDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<AnswerOneBean> call, Throwable t) {
                        ToastUtil.getInstance(AskDetailActivity.this)
                                .showShortToast(getString(R.string.defeated));
                        answerDialog.dismiss();
                    }
                });
    }


    /**
     * Posts ask_answertext as a reply to did, which is the post id (from the bottom bar) or a
     * reply's did (from the reply dialog). On success it shows the server's message but does not
     * reload the list.
     */
    private void getDynamicComment(int did) {
        SetData data = new SetData();
        data.setDid(did + "");
        data.setText(ask_answertext + "");
        String jsonStr = new Gson().toJson(data);
        Api.getInstance().create(ApiService.class)
                .getDynamicComment(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), jsonStr),
                        PreferencesUtil.getString("token"))
                .enqueue(new Callback<AnswerOneBean>() {
                    @Override
                    public void onResponse(Call<AnswerOneBean> call, Response<AnswerOneBean> response) {
                        if (response.body() == null) return;
                        if (response.body().getCode() == 0) {
                            ToastUtil.getInstance(AskDetailActivity.this).showShortToast(response.body().getMsg());
                            new AnswerOneBean.DataBean.InfoBean();
                        } else {
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                        // Dismisses whichever edit dialog was created most recently, since
                        // editDialog is reassigned each time one opens.
                        editDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<AnswerOneBean> call, Throwable t) {
                        ToastUtil.getInstance(AskDetailActivity.this)
                                .showShortToast(getString(R.string.defeated));
                        editDialog.dismiss();
                    }
                });

    }

    /**
     * loaddata true replaces ask_list with the returned page (first load, refresh); false appends
     * it (load-more). did and page are sent as strings.
     */
    private void getDynamicForm(boolean loaddata) {
        SetData data = new SetData();
        data.setDid(ask_did+"");
        data.setPage(ask_page+"");
        String jsonStr = new Gson().toJson(data);
        Api.getInstance().create(ApiService.class)
                .getDynamicForm(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), jsonStr),
                        PreferencesUtil.getString("token"))
                .enqueue(new Callback<AskDeatilBean>() {
                    @Override
                    public void onResponse(Call<AskDeatilBean> call, Response<AskDeatilBean> response) {
                        if (response.body() == null) {
                            // Only a load-more rolls the page back; a refresh is already at 1.
                            // Both indicators are stopped so the layout does not stay spinning.
                            if (!loaddata) ask_page = ask_page - 1;
                            refreshLayoutHome2.finishLoadmore();
                            refreshLayoutHome2.finishRefresh();
                            return;
                        }
                        if (response.body().code == 0) {
                            // The header fields are rewritten from every page response, including
                            // load-more pages.
                            ask_askname = response.body().getData().getInfo().getNickname();
                            ask_mid = response.body().getData().getInfo().getMid();
                            ask_enable = response.body().getData().getInfo().getEnable();
                            ask_count = response.body().getData().getInfo().getCount();
                            ask_addtime = response.body().getData().getInfo().getAddtime();
                            ask_text = response.body().getData().getInfo().getText();
                            ask_img = response.body().getData().getInfo().getImg();
                            askdetailAskname.setText(ask_askname);
                            askdetailAsktime.setText(ask_addtime);
                            // The bottom bar's reply prompt is built from the author's nickname.
                            askdetailAskbottom.setText("回复 " + ask_askname + "：");
                            askdetailAskcontent.setText(ask_text);
                            askdetailAnswercount.setText("共" + ask_count + "条回复");
                            // For example, page 1 returns 10 replies and a load-more for page 2
                            // returns 5: the list grows to 15, because only a refresh clears it.
                            if (loaddata) {
                                ask_list.clear();
                            }
                            ask_list.addAll(response.body().getData().getList());
                            // An empty list after merging shows the empty-state layout in place of
                            // the recycler.
                            if (ask_list.size() == 0) {
                                askdetailAnswernull.setVisibility(View.VISIBLE);
                                askdetailAnswerrecycler.setVisibility(View.GONE);
                            } else {
                                askdetailAnswernull.setVisibility(View.GONE);
                                askdetailAnswerrecycler.setVisibility(View.VISIBLE);
                            }
                            // The same list object is handed back, then notifyDataSetChanged
                            // redraws all rows.
                            answerListAdapter.setNewData(ask_list);
                            answerListAdapter.notifyDataSetChanged();
                            // Glide.with rejects a destroyed activity, so the avatar load is
                            // skipped when the base class reports this activity as destroyed.
                            if (!BasePlayerActivity.isDestroy(AskDetailActivity.this)){
                                Glide.with(AskDetailActivity.this)
                                        .asBitmap()
                                        .load(ask_img)
                                        .placeholder(R.drawable.head_normal)
                                        .error(R.drawable.head_normal)
                                        .centerCrop()
                                        .into(new BitmapImageViewTarget(askdetailAskimg) {
                                            @Override
                                            protected void setResource(Bitmap resource) {
                                                // Only the loaded bitmap is made circular; the
                                                // placeholder and error drawables are shown
                                                // unchanged.
                                                RoundedBitmapDrawable circularBitmapDrawable =
                                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                                circularBitmapDrawable.setCircular(true);
                                                askdetailAskimg.setImageDrawable(circularBitmapDrawable);
                                            }
                                        });
                            }
                        } else {
                            // An error code rolls back a load-more page so the next attempt asks
                            // for the same page.
                            if (!loaddata) ask_page = ask_page - 1;
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                        // Both indicators are stopped whether the code was 0 or not.
                        refreshLayoutHome2.finishLoadmore();
                        refreshLayoutHome2.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call<AskDeatilBean> call, Throwable t) {
                        // A network failure rolls back a load-more page the same way as an error
                        // code does.
                        if (!loaddata) ask_page = ask_page - 1;
                        ToastUtil.getInstance(AskDetailActivity.this).showShortToast(getString(R.string.defeated));
                        refreshLayoutHome2.finishLoadmore();
                        refreshLayoutHome2.finishRefresh();
                    }
                });
    }

    @OnClick({R.id.askdetail_back, R.id.askdetail_askbottom,R.id.askdetail_askcontent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.askdetail_back:
                finish();
                break;
            case R.id.askdetail_askbottom:
                editDialog = new BottomEditDialog(AskDetailActivity.this,true,ask_askname) {
                    @Override
                    public void onBottomEdittextSend(String editString) {
                        ask_answertext = editString;
                        // Replying from the bottom bar targets the post itself, using ask_did.
                        getDynamicComment(ask_did);
                    }
                };
                editDialog.onBackPressed();
                editDialog.setCanceledOnTouchOutside(true);
                editDialog.show();
                break;
        }
    }
}
