/*
 * Shows a paged, pull-to-refresh list of live sessions. When one is tapped, it asks the server
 * whether the user may enter before opening the detail screen. onCreate binds the views before
 * calling init, which wires the adapter and the refresh listeners to those views. getVideoList
 * shares the page counter and videolist with those listeners: a refresh resets page to 1 and
 * replaces the list, and a load-more increments page and appends. Item taps are debounced through
 * lastClickTime, then post a check request whose response leads to a toast, a block dialog, the
 * code-entry screen or the detail screen.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.ZhiboListActAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.ZhiboListBean;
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
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZhiboListActivity extends BaseActivity {

    /**
     * The adapter is built on this list, and getVideoList changes it in place. The click handler
     * reads it by adapter position, so it must stay in step with what is displayed.
     */
    private List<ZhiboListBean.DataBean.ListBean> videolist =new ArrayList<>();
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.zhibolistact_recycler)
    RecyclerView zhibolistactRecycler;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.title_right)
    TextView titleRight;
    private ZhiboListActAdapter listActAdapter;
    @BindView(R.id.list_null)
    LinearLayout listNull;
    /**
     * One-based page number sent with each list request. A load-more increments it first, and the
     * load's failure paths decrement it again.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibo_list);
        ButterKnife.bind(this);
        // init has to run first because the list callback uses the adapter and refresh layout that
        // it creates.
        init();
        // First load is a refresh of page one. onResume sends the same request again when the
        // screen comes to the front.
        getVideoList(true);
    }

    private void init() {
        titleName.setText("直播课程");
        zhibolistactRecycler.setNestedScrollingEnabled(true);
        // A grid with one column, so items stack like a vertical list.
        GridLayoutManager dianboManager = new GridLayoutManager(this, 1);
        zhibolistactRecycler.setLayoutManager(dianboManager);
        // The adapter is given videolist itself. Later clear and addAll calls on that list change
        // the data it shows.
        listActAdapter = new ZhiboListActAdapter(videolist, this, true);
        zhibolistactRecycler.setAdapter(listActAdapter);
        listActAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                  @Override
                                                  public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                                                      // A tap counts only if more than
                                                      // MIN_CLICK_DELAY_TIME has passed since the last
                                                      // accepted one. For example, taps at 1000 ms and
                                                      // 1500 ms are 500 ms apart, so the second is
                                                      // ignored.
                                                      long currentTime = Calendar.getInstance().getTimeInMillis();

                                                      if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                                                          lastClickTime = currentTime;
                                                          // Stops taps that land while the list is empty, for
                                                          // example just after a refresh has cleared it.
                                                          if (videolist==null||videolist.size()<=0){
                                                              return;
                                                          }
                                                          // The detail intent is built now but started only if
                                                          // the access check below allows it. Its extras are
                                                          // also copied for the code-entry screen.
                                                          Intent intent=new Intent(ZhiboListActivity.this,ZhiboDetailActivity.class);
                                                          intent.putExtra("vid",""+videolist.get(position).getId());
                                                          intent.putExtra("cishu",videolist.get(position).getCishu());
                                                          // The check body holds the item's id, its cishu
                                                          // value and the stored registrationId, serialized
                                                          // with Gson. The saved token is passed as a separate
                                                          // argument.
                                                          SetData data=new SetData();
                                                          Gson gson=new Gson();
                                                          data.setVid(""+videolist.get(position).getId());
                                                          data.setCishu(""+videolist.get(position).getCishu());
                                                          data.setRegistrationid(PreferencesUtil.getString("registrationId"));
                                                          String toJson = gson.toJson(data);
                                                          Api.getInstance().create(ApiService.class).getCheckVideo(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), toJson), PreferencesUtil.getString("token")).enqueue(new Callback<CheckVideoBean>() {
                                                              @Override
                                                              public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                                                                  // A missing body ends the check silently, with no
                                                                  // toast and no navigation.
                                                                  if (response.body()==null){

                                                                      return;
                                                                  }
                                                                  // Non-zero codes are ignored here, while the list
                                                                  // request sends them to checkToken.
                                                                  if (response.body().getCode()==0){
                                                                      // A type of -1 is checked before the kick-out and
                                                                      // blacklist values, and only reports that the room
                                                                      // is closed.
                                                                      if (response.body().getData().getInfo().getType()==-1){
                                                                          ToastUtil.getInstance(ZhiboListActivity.this).showShortToast( "直播间已关闭");
                                                                          return;
                                                                      }
                                                                      // -1: kicked for this session, 0: not kicked, otherwise remaining kick-out seconds
                                                                      switch (response.body().getData().getInfo().getKickouttime()){
                                                                          case -1: ToastUtil.getInstance(ZhiboListActivity.this).showShortToast( "您已被管理员踢出直播间，不可观看本次直播");
                                                                              break;
                                                                          case 0:
                                                                              // The blacklist flag is read only when the user is
                                                                              // not kicked out. A value of 0 goes on to the
                                                                              // encryption checks, and 1 shows BlackDialog
                                                                              // instead.
                                                                              switch (response.body().getData().getInfo().getBlacktype()){
                                                                                  case 0:
                                                                                      // An encrypt value of 0 opens the detail screen
                                                                                      // directly. For 1, an encrypttype of 1 also opens it
                                                                                      // directly, and any other encrypttype goes through
                                                                                      // CodeActivity.
                                                                                      switch (response.body().getData().getInfo().getEncrypt()){
                                                                                          case 0:
                                                                                              startActivity(intent);
                                                                                              break;
                                                                                          case 1:
                                                                                              if (response.body().getData().getInfo().getEncrypttype()==1){
                                                                                                  startActivity(intent);
                                                                                              }else {
                                                                                                  Intent intent1=new Intent(ZhiboListActivity.this,CodeActivity.class);
                                                                                                  // putExtras copies the vid and cishu extras, so
                                                                                                  // CodeActivity gets the same values the detail
                                                                                                  // screen would have received.
                                                                                                  intent1.putExtras(intent);
                                                                                                  startActivity(intent1);
                                                                                              }
                                                                                              break;
                                                                                      }
                                                                                      break;
                                                                                  case 1:
                                                                                      BlackDialog blackDialog=new BlackDialog(ZhiboListActivity.this);
                                                                                      blackDialog.show();
                                                                                      break;
                                                                              }
                                                                              break;
                                                                          // Converts the remaining seconds to whole minutes,
                                                                          // rounding up. 125 seconds gives 125/60+1 = 3
                                                                          // minutes, while exactly 120 seconds gives 120/60 =
                                                                          // 2.
                                                                          default: if (response.body().getData().getInfo().getKickouttime()%60!=0){
                                                                              ToastUtil.getInstance(ZhiboListActivity.this).showShortToast( "您已被管理员踢出直播间，"+(response.body().getData().getInfo().getKickouttime()/60+1)+"分钟内不可进入该直播间");
                                                                              }else {
                                                                              ToastUtil.getInstance(ZhiboListActivity.this).showShortToast( "您已被管理员踢出直播间，"+(response.body().getData().getInfo().getKickouttime()/60)+"分钟内不可进入该直播间");
                                                                          }
                                                                          break;
                                                                      }
                                                                  }
                                                              }

                                                              @Override
                                                              public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                                                                  // A transport failure shows the shared defeated
                                                                  // string resource.
                                                                  ToastUtil.getInstance(ZhiboListActivity.this).showShortToast(getString(R.string.defeated));
                                                              }
                                                          });

                                                      }
                                                  }
                                              }
        );
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts paging again from page 1 and replaces the list.
                page = 1;
                getVideoList(true);
            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and getVideoList undoes this on each
                // failure path.
                page++;
                getVideoList(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen resets paging and reloads page one, so pages added by
        // load-more are replaced.
        page = 1;
        getVideoList(true);
    }

    /**
     * isRefreshList chooses between replacing videolist and appending to it. It also decides
     * whether a failure rolls page back.
     */
    private void getVideoList(boolean isRefreshList) {
        SetData setData=new SetData();
        // Only the page number goes into the body, as a string.
        setData.setPage(""+page);
        Gson gson = new Gson();
        String toJson = gson.toJson(setData);
        Api.getInstance().create(ApiService.class).getZhiboList(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), toJson), PreferencesUtil.getString("token")).enqueue(new Callback<ZhiboListBean>() {
            @Override
            public void onResponse(Call<ZhiboListBean> call, Response<ZhiboListBean> response) {
                // Each exit path finishes both the refresh and the load-more indicators, so
                // neither the header nor the footer keeps spinning.
                if (response.body()==null){
                    if (!isRefreshList) page--;
                    refreshLayoutHome.finishRefresh();
                    refreshLayoutHome.finishLoadmore();
                    return;
                }
                if (response.body().getCode()==0){
                    if (isRefreshList){
                        videolist.clear();
                        videolist.addAll(response.body().getData().getList());
                    }else{
                        // Appends only when page is above 1, so a load-more never adds a first
                        // page on top of itself.
                        if (page>1){
                            videolist.addAll(response.body().getData().getList());
                        }
                    }
                    // Chooses between the empty placeholder and the list by the merged size. An
                    // empty first page therefore shows listNull and hides the recycler.
                    if (videolist.size()>0){
                        listNull.setVisibility(View.GONE);
                        zhibolistactRecycler.setVisibility(View.VISIBLE);
                    }else{
                        listNull.setVisibility(View.VISIBLE);
                        zhibolistactRecycler.setVisibility(View.GONE);
                    }
                }else{
                    // Non-zero codes are passed with the server message to checkToken. The list is
                    // left as it was, and a load-more page is rolled back.
                    checkToken(response.body().getCode(),response.body().getMsg());
                    if (!isRefreshList) page--;

                }
                // This runs for both success and error codes. A null body returns earlier, after
                // finishing the indicators itself.
                listActAdapter.setNewData(videolist);
                // Passes videolist to the adapter again and redraws all rows, including after an
                // error code.
                listActAdapter.notifyDataSetChanged();
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }

            @Override
            public void onFailure(Call<ZhiboListBean> call, Throwable t) {
                // A transport failure rolls back a load-more page the same way a null body does.
                if (!isRefreshList) page--;
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }
        });
    }

    /**
     * Minimum gap in milliseconds between accepted item taps, measured with Calendar time.
     */
    public final static int MIN_CLICK_DELAY_TIME = 900;
    /**
     * Time of the last accepted tap. Starting at zero lets the first tap through.
     */
    private long lastClickTime=0;

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
