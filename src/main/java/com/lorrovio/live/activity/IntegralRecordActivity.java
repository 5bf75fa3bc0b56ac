/*
 * Shows the signed-in member's points summary and a paged list of point entries, filtered by a tab
 * type and an optional month. Every reload goes through getIntegrlList, which posts page, time and
 * type as JSON with the stored token. On success it fills the three summary counters and then
 * either replaces or extends the shared listBeans list that the adapter shows. Pull-to-refresh,
 * the two tabs and the month picker each reset page to 1 and reload with replacement, while
 * load-more raises page and appends. Callers must set page, type and time first, because the
 * request reads them from these fields.
 */
package com.lorrovio.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.IntegralRecordAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.IntegralListBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.dialog.IntegralDialog;
import com.lorrovio.live.utils.DateTimeHelper;
import com.lorrovio.live.utils.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntegralRecordActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.integralrecord_wenhao)
    ImageView integralrecordWenhao;
    @BindView(R.id.integralrecord_count)
    TextView integralrecordCount;
    @BindView(R.id.integralrecord_get)
    TextView integralrecordGet;
    @BindView(R.id.integralrecord_used)
    TextView integralrecordUsed;
    @BindView(R.id.integralrecord_detailtext)
    TextView integralrecordDetailtext;
    @BindView(R.id.integralrecord_detailline)
    View integralrecordDetailline;
    @BindView(R.id.integralrecord_detailll)
    LinearLayout integralrecordDetailll;
    @BindView(R.id.integralrecord_recordtext)
    TextView integralrecordRecordtext;
    @BindView(R.id.integralrecord_recordline)
    View integralrecordRecordline;
    @BindView(R.id.integralrecord_recordll)
    LinearLayout integralrecordRecordll;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.integralrecord_recycler)
    RecyclerView integralrecordRecycler;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.integralrecord_timetext)
    TextView integralrecordTimetext;
    @BindView(R.id.integralrecord_time)
    LinearLayout integralrecordTime;
    @BindView(R.id.picker_view)
    RelativeLayout pickerView;
    @BindView(R.id.collect_null)
    LinearLayout collectNull;
    /**
     * Page sent to the server. It starts at 1 and is reset to 1 on every replacing reload.
     * Load-more raises it by one, and it is set back if that load fails.
     */
    int page = 1;
    /**
     * Month filter in yyyy-MM form, empty until a month is picked. The tab buttons never clear it,
     * so a picked month stays applied when the tab changes.
     */
    String time = "";
    /**
     * Selected tab: 0 highlights the detail tab and 1 the record tab. It is sent as a string in
     * each request.
     */
    int type = 0;
    IntegralRecordAdapter adapter;
    IntegralDialog integralDialog;
    /**
     * Backing list shared with the adapter. It is only changed in place, by clearing, refilling
     * and appending, and the same object is handed to the adapter after each load.
     */
    List<IntegralListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    private TimePickerView mStartDatePickerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_record);
        ButterKnife.bind(this);
        initView();
        // First load runs with page 1, type 0 and no month filter.
        getIntegrlList(true);
    }

    private void initView() {
        titleName.setText("积分记录");
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down starts over from page 1 and replaces the whole list.
                page = 1;
                getIntegrlList(true);
            }
        });
        // With nested scrolling off, the recycler does not pass its scroll events up to the
        // enclosing refresh layout.
        integralrecordRecycler.setNestedScrollingEnabled(false);
        // One-column grid, so items are laid out like a vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        integralrecordRecycler.setLayoutManager(manager);
        adapter = new IntegralRecordAdapter(listBeans, this);
        integralrecordRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends it. For example, page 1 becomes 2,
                // and if that load fails page goes back to 1.
                page++;
                getIntegrlList(false);
            }
        });
    }

    /**
     * Requests one page and updates the screen: isrefresh true replaces listBeans and false
     * appends to it. Every outcome ends both the refresh and load-more animations, so the layout
     * is not left spinning.
     */
    private void getIntegrlList(boolean isrefresh) {
        SetData sd = new SetData();
        sd.setPage(page + "");
        sd.setTime(time);
        sd.setType(type + "");
        Gson gson = new Gson();
        // The body is SetData as JSON, with page and type turned into strings. The stored token is
        // passed as a separate argument.
        String s = gson.toJson(sd);
        Api.getInstance().create(ApiService.class).getIntegrlList
                (RequestBody.create(MediaType.parse("text/html;charset=utf-8"), s),
                        PreferencesUtil.getString("token")).
                enqueue(new Callback<IntegralListBean>() {
                    @Override
                    public void onResponse(Call<IntegralListBean> call, Response<IntegralListBean> response) {
                        // An empty body is treated as a failure. A failed load-more sets page
                        // back, so the same page is requested next time.
                        if (response.body() == null) {
                            if (!isrefresh && page > 1) page--;
                            refreshLayoutHome.finishRefresh();
                            refreshLayoutHome.finishLoadmore();
                            return;
                        }
                        // Code 0 means success. Any other code goes to the else branch below.
                        if (response.body().getCode() == 0) {
                            integralrecordCount.setText(response.body().getData().getMember().getIntegral_total()+"");
                            integralrecordGet.setText((response.body().getData().getMember().getIntegral_total()+
                                    response.body().getData().getMember().getIntegral_used()+""));
                            integralrecordUsed.setText(response.body().getData().getMember().getIntegral_used()+"");
                            if (isrefresh) {
                                listBeans.clear();
                                listBeans.addAll(response.body().getData().getList());
                            } else {
                                // Appending only happens past page 1. A non-refresh call on page 1
                                // leaves the list unchanged.
                                if (page > 1) {
                                    listBeans.addAll(response.body().getData().getList());
                                }
                            }
                                // The same listBeans object is passed back and a full redraw is
                                // forced.
                                adapter.setNewData(listBeans);
                                adapter.notifyDataSetChanged();


                            // An empty list hides the recycler and shows the collectNull
                            // placeholder in its place.
                            if (listBeans.size()>0){
                                integralrecordRecycler.setVisibility(View.VISIBLE);
                                collectNull.setVisibility(View.GONE);
                            }else {
                                integralrecordRecycler.setVisibility(View.GONE);
                                collectNull.setVisibility(View.VISIBLE);
                            }

                            refreshLayoutHome.finishRefresh();
                            refreshLayoutHome.finishLoadmore();
                        } else {
                            // Server error: set a failed load-more page back and stop the
                            // animations, then pass code and message to the inherited checkToken.
                            if (!isrefresh && page > 1) page--;
                            refreshLayoutHome.finishRefresh();
                            refreshLayoutHome.finishLoadmore();
                            checkToken(response.body().getCode(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<IntegralListBean> call, Throwable t) {
                        // Network failure gets the same page rollback as the empty-body case and
                        // shows nothing to the user.
                        if (!isrefresh && page > 1) page--;
                        refreshLayoutHome.finishRefresh();
                        refreshLayoutHome.finishLoadmore();
                    }
                });
    }
    /**
     * 起始日期选择器
     */
    private void initStartTimePicker() {
        // Builds a new month picker each time the time row is tapped. Only the year and month
        // wheels are shown, starting on the current month and limited to the range from the parsed
        // lower bound up to today.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        try {
            // If parsing fails, the exception is only printed and startDate keeps the current
            // time. The range then shrinks to the current month alone.
            startDate.setTime(DateTimeHelper.parseStringToDate("2000-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();//设置结束日期为当前日期
        //时间选择器
        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // On confirm, the label shows the month as yyyy.MM while the request filter uses
            // yyyy-MM. The list then reloads from page 1.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                integralrecordTimetext.
                        setText(DateTimeHelper.formatToString(date, "yyyy.MM"));
                time = DateTimeHelper.formatToString(date, "yyyy-MM");
                page = 1;
                getIntegrlList(true);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择日期")//标题文字
                .setTitleSize(18)//标题文字大小
                .setSubCalSize(14)
                .setTitleColor(getResources().getColor(R.color.gray33))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.gray33))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.goldencolor))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.linecolor))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
    }

    /**
     * Greys both tabs, then highlights the one matching type. A type other than 0 or 1 leaves both
     * grey.
     */
    private void setChoose() {
        clearChoice();
        switch (type) {
            case 0:
                integralrecordDetailtext.setTextColor(getResources().getColor(R.color.black));
                integralrecordDetailline.setVisibility(View.VISIBLE);
                break;
            case 1:
                integralrecordRecordtext.setTextColor(getResources().getColor(R.color.black));
                integralrecordRecordline.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets both tabs to grey text with their underlines hidden.
     */
    private void clearChoice() {
        integralrecordDetailtext.setTextColor(getResources().getColor(R.color.gray33));
        integralrecordRecordtext.setTextColor(getResources().getColor(R.color.gray33));
        integralrecordDetailline.setVisibility(View.GONE);
        integralrecordRecordline.setVisibility(View.GONE);
    }

    /**
     * Help icon opens IntegralDialog. The two tabs set type and reload from page 1, and the time
     * row builds and shows the month picker.
     */
    @OnClick({R.id.integralrecord_wenhao, R.id.integralrecord_detailll,
            R.id.integralrecord_recordll,  R.id.integralrecord_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integralrecord_wenhao:
                // A new dialog is created on every tap.
                integralDialog = new IntegralDialog(this);
                integralDialog.show();
                break;

            case R.id.integralrecord_detailll:
                type = 0;
                page = 1;
                setChoose();
                getIntegrlList(true);
                break;
            case R.id.integralrecord_recordll:
                page = 1;
                type = 1;
                setChoose();
                getIntegrlList(true);
                break;

            case R.id.integralrecord_time:
                // The picker must be built before show, because mStartDatePickerView is only
                // assigned inside initStartTimePicker.
                initStartTimePicker();
                mStartDatePickerView.show();
                break;
        }
    }

    /**
     * Back arrow simply closes this screen.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
