/*
 * Runs a search screen with three parts: a hot-keyword grid fetched once at start, a history list
 * kept in preferences, and a paged result list that is fetched again as the user types. A keyboard
 * submit calls getSearchData directly. A tap on a hot or history keyword sets the field's text,
 * which fires the text watcher, and the watcher starts a page-1 search. History is one
 * comma-joined preference string: save writes it, then initSearchHistory reads it back and
 * rebuilds the history adapter. Pull-to-refresh, load-more and the network callbacks share the
 * page counter, and the callbacks ignore any reply that is not for the newest request.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.lorrovio.live.adapter.HotListAdapter;
import com.lorrovio.live.adapter.SearchDataAdapter;
import com.lorrovio.live.adapter.SearchHistoryAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.HotSearchBean;
import com.lorrovio.live.bean.SearchDataBean;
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

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_cancle)
    TextView searchCancle;
    @BindView(R.id.search_hotZhanwei)
    View searchHotZhanwei;
    @BindView(R.id.search_hotRe)
    RecyclerView searchHotRe;
    @BindView(R.id.search_historyTitle)
    TextView searchHistoryTitle;
    @BindView(R.id.search_clear)
    ImageView searchClear;
    @BindView(R.id.search_historyRe)
    RecyclerView searchHistoryRe;
    @BindView(R.id.search_old)
    LinearLayout searchOld;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.foot)
    ClassicsFooter foot;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.search_cleartext)
    ImageView searchCleartext;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;
    /**
     * Adapter for the four-column hot-keyword grid; it wraps hotlist, which getHotsearch refills
     * in place.
     */
    private HotListAdapter adapter;
    private List<String> hotlist = new ArrayList<>();//热搜集合
    private int page = 1;//页码
    /**
     * Changed in place by getSearchData, which clears and refills it on a refresh and appends to
     * it on a load-more; result clicks index into it by adapter position.
     */
    private List<SearchDataBean.DataBean.ListBean> searchlist = new ArrayList<>();//搜索结果集合
    private SearchDataAdapter searchDataAdapter;//搜索结果适配器
    /**
     * Holds the request most recently enqueued by getSearchData; both callbacks compare against it
     * so a slower reply to an earlier keystroke cannot overwrite newer results.
     */
    private Call<SearchDataBean> searchCall;
    /**
     * Reused for every navigation started from a result click.
     */
    private Intent intent;
    /**
     * Replaced whole by initSearchHistory whenever the stored string is non-empty; the history row
     * click reads keywords from it by position.
     */
    private List<String> mHistoryKeywords = new ArrayList<>();//历史集合
    private SearchHistoryAdapter searchHistoryAdapter;//历史适配器

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding has to come before the setup calls below, because each of them touches bound
        // views.
        ButterKnife.bind(this);
        initSearchHistory();
        init();
        // Runs after init because its callback fills the hot-keyword adapter that init creates.
        getHotsearch(); //执行查询
    }


    /**
     * 初始化显示 历史 搜索
     */
    private void initSearchHistory(){
        // History is one comma-separated string, newest first, in the form save writes it.
        String his = PreferencesUtil.getString("history");
        if(!TextUtils.isEmpty(his)){
            List<String> hisList = new ArrayList<>();
            // String.split drops trailing empty strings, so a stored value ending in a comma adds
            // no blank entry; for example "b,a," gives [b, a].
            String[] hisArray = his.split(",");
            for(String s : hisArray){
                hisList.add(s);
            }
            mHistoryKeywords = hisList;
        }
        // The history panel is shown only when at least one keyword is present.
        if(mHistoryKeywords.size() > 0){
            searchHistory.setVisibility(View.VISIBLE);
        } else {
            searchHistory.setVisibility(View.GONE);
        }
        searchHistoryRe.setNestedScrollingEnabled(false);
        // A one-column grid, so history rows stack vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchActivity.this, 1);
        searchHistoryRe.setLayoutManager(gridLayoutManager);
        // A new adapter is built on every call, so each save or clear rebuilds the history list
        // and gives the new adapter the row click listener.
        searchHistoryAdapter = new SearchHistoryAdapter(mHistoryKeywords,SearchActivity.this);
        searchHistoryRe.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setNewData(mHistoryKeywords);
        searchHistoryAdapter.notifyDataSetChanged();
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting the text fires the text watcher, which runs a page-1 search for this
                // keyword; setSelection then puts the cursor after its last character.
                searchEt.setText(mHistoryKeywords.get(position));
                searchEt.setSelection(mHistoryKeywords.get(position).length());
            }
        });
    }

    /**
     * 保存搜索历史
     */
    public void save(String searchHis){
        String oldHis =  PreferencesUtil.getString("history");
        // The new keyword goes in front of the old string, so history reads newest first.
        StringBuilder sb = new StringBuilder(searchHis);
        sb.append("," + oldHis);
        // The write is skipped for an empty keyword or one already stored. A comma is put before
        // the old string so every entry is bounded by commas: old "b,a," becomes ",b,a,", which
        // contains ",a,", so saving "a" again writes nothing.
        if (!TextUtils.isEmpty(searchHis) && !("," + oldHis).contains("," + searchHis + ",")){
            PreferencesUtil.putString("history", sb.toString());
            PreferencesUtil.commit();
        }
        // Runs even when nothing was written, so the list is always rebuilt from what storage now
        // holds.
        initSearchHistory();
    }

    /**
     * 清除搜索历史
     */
    public void cleanHistory(){
        // Removes the stored string and commits it before the list is rebuilt from storage.
        PreferencesUtil.remove(SearchActivity.this,"history");
        PreferencesUtil.commit();
        initSearchHistory();
        // Hides the panel directly after the rebuild, whatever visibility initSearchHistory chose.
        searchHistory.setVisibility(View.GONE);
        ToastUtil.getInstance(SearchActivity.this).showShortToast("清除成功");
    }

    private void init() {
        // The clear-text button starts hidden; the text watcher shows it once the field holds
        // text.
        searchCleartext.setVisibility(View.GONE);
        searchHotRe.setNestedScrollingEnabled(false);
        // Hot keywords are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchActivity.this, 4);
        searchHotRe.setLayoutManager(gridLayoutManager);
        adapter = new HotListAdapter(hotlist, SearchActivity.this);
        searchHotRe.setAdapter(adapter);
        searchRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(SearchActivity.this, 1);
        searchRecycler.setLayoutManager(gridLayoutManager1);
        searchDataAdapter = new SearchDataAdapter(searchlist, SearchActivity.this);
        searchRecycler.setAdapter(searchDataAdapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyword is saved to history before it goes into the field; setting the text
                // then fires a page-1 search through the text watcher.
                save(hotlist.get(position));
                searchEt.setText(hotlist.get(position));
                searchEt.setSelection(hotlist.get(position).length());
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done, or a hardware Enter key-down counts as a submit. The key-up of that
                // Enter is not matched, so one press gives one search.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Only the trimmed text goes to history, while the request itself sends the
                    // untrimmed field text.
                    save(searchEt.getText().toString().trim());
                    page =1;
                    getSearchData(true);
                    // Returning true consumes the action; other actions fall through to the
                    // default handling.
                    return true;
                }
                return false;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is non-empty, the result list replaces the history panel, and
                // each such edit requests page 1.
                if (s.length() > 0) {
                    searchCleartext.setVisibility(View.VISIBLE);
                    searchOld.setVisibility(View.GONE);
                    refreshLayoutHome.setVisibility(View.VISIBLE);
                    page =1;
                    getSearchData(true);
                } else {
                    searchCleartext.setVisibility(View.GONE);
                    searchOld.setVisibility(View.VISIBLE);
                    refreshLayoutHome.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every result tap first saves the current query to history, whichever branch
                // follows.
                save(searchEt.getText().toString().trim());
                // With enable 0 the tap opens ZhiboDetailActivity with the id and cishu. With
                // enable 1 it opens DianboDetailActivity for category 0 or 3 and ExchangeActivity
                // for any other category, passing id and exid as strings. Any other enable value
                // opens nothing.
                if (searchlist.get(position).getEnable() == 0){
                    intent = new Intent(SearchActivity.this,ZhiboDetailActivity.class);
                    intent.putExtra("vid",searchlist.get(position).getId()+"");
                    intent.putExtra("cishu",searchlist.get(position).getCishu());
                    startActivity(intent);
                }else if (searchlist.get(position).getEnable() == 1){
                    if (searchlist.get(position).getCategory() == 0 || searchlist.get(position).getCategory() ==3) {
                        intent = new Intent(SearchActivity.this, DianboDetailActivity.class);
                    } else {
                        intent = new Intent(SearchActivity.this, ExchangeActivity.class);
                    }
                    intent.putExtra("vid", searchlist.get(position).getId() + "");
                    intent.putExtra("exid", searchlist.get(position).getExid() + "");
                    startActivity(intent);
                }
            }
        });

        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts from the first page and replaces the list.
                page = 1;
                getSearchData(true);
            }
        });

        refreshLayoutHome.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the fetch, and a failed request steps it back: a
                // failed load of page 3 leaves page at 2, so the next load-more asks for page 3
                // again.
                page++;
                getSearchData(false);
            }
        });
    }

    private void getSearchData(boolean isRefresh) {
        SetData setData = new SetData();
        // The name is the raw field text, not trimmed, and the page number is sent as a string.
        setData.setName(searchEt.getText().toString());
        setData.setPage(page+"");
        String data = new Gson().toJson(setData);
        // The JSON body is sent with a text/html media type, and the stored token is passed as the
        // second argument.
        searchCall = Api.getInstance().create(ApiService.class).getSearchData(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), data),
                PreferencesUtil.getString("token"));
        searchCall.enqueue(new Callback<SearchDataBean>() {
            @Override
            public void onResponse(Call<SearchDataBean> call, Response<SearchDataBean> response) {
                // Each keystroke starts a new request, so a callback for any call other than the
                // newest one returns without touching the list or the page.
                if (call != searchCall) {
                    return;
                }
                if (response.body() != null && response.body().getCode() == 0){
                    // A refresh replaces the list with the returned page; a load-more appends it,
                    // and only while page is above 1.
                    if (isRefresh){
                        searchlist.clear();
                        searchlist.addAll(response.body().getData().getList());
                    }else {
                        if (page>1){
                            searchlist.addAll(response.body().getData().getList());
                        }
                    }
                    // The adapter gets searchlist itself and the current field text as its
                    // keyword.
                    searchDataAdapter.setNewData(searchlist);
                    searchDataAdapter.setKeyword(searchEt.getText().toString());
                    searchDataAdapter.notifyDataSetChanged();
                }else {
                    // A failed load-more undoes its page++; a failed refresh leaves page at 1.
                    if (!isRefresh) {
                        page--;
                    }
                    if (response.body() != null) {
                        // When a body exists, its non-zero code and message go to checkToken.
                        checkToken(response.body().getCode(),response.body().getMsg());
                    }
                }
                // Both finish calls run, so whichever of the refresh or load-more indicators is
                // active stops, whatever the result of the latest request.
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }
            @Override
            public void onFailure(Call<SearchDataBean> call, Throwable t) {
                if (call != searchCall) {
                    return;
                }
                // As in onResponse, only a load-more has a page step to undo.
                if (!isRefresh) {
                    page--;
                }
                refreshLayoutHome.finishRefresh();
                refreshLayoutHome.finishLoadmore();
            }
        });
    }

    //热搜
    private void getHotsearch() {
        // No name or page is set on the request object for the hot-keyword query.
        SetData setData = new SetData();
        String data = new Gson().toJson(setData);
        Api.getInstance().create(ApiService.class).getHotData(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), data),
                PreferencesUtil.getString("token")).enqueue(new Callback<HotSearchBean>() {
            @Override
            public void onResponse(Call<HotSearchBean> call, Response<HotSearchBean> response) {
                // With no body, both the grid and the placeholder stay as they were.
                if (response.body() == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    hotlist.clear();
                    hotlist.addAll(response.body().getData().getHotsearch());
                    adapter.setNewData(hotlist);
                    adapter.notifyDataSetChanged();
                }else {
                    checkToken(response.body().getCode(),response.body().getMsg());
                }
                // The placeholder shows whenever hotlist is empty, including after an error code
                // leaves it unfilled.
                if (hotlist.size() > 0){
                    searchHotZhanwei.setVisibility(View.GONE);
                }else {
                    searchHotZhanwei.setVisibility(View.VISIBLE);
                }
            }
            // A network failure leaves the grid and the placeholder unchanged.
            @Override
            public void onFailure(Call<HotSearchBean> call, Throwable t) {
            }
        });
    }

    @OnClick({R.id.search_cancle, R.id.search_clear, R.id.search_cleartext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_cancle:
                finish();
                break;
            case R.id.search_clear:
                cleanHistory();
                break;
            case R.id.search_cleartext:
                // An empty field fires the text watcher's empty branch, which hides the results
                // and shows the history panel again.
                searchEt.setText("");
                break;
        }
    }
}
