/*
 * Shows the reviews of one video: a count line, the returned entries, an empty-state panel and a
 * link to the full review screen. initView registers the page at index 1 of the parent pager,
 * reads the video id from the arguments and calls loadData. refush, from ToFragmentListener, sends
 * the same request again. On a response with code 0, loadData sets visibility from the reported
 * count, writes the count text and refills dataList, which the adapter shares.
 */
package com.lorrovio.live.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.PingjiaActivity;
import com.lorrovio.live.adapter.PingjiaListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseFragment;
import com.lorrovio.live.bean.PingjiaListBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.listener.ToFragmentListener;
import com.lorrovio.live.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DianboPingjiaFragment extends BaseFragment implements ToFragmentListener {
    @BindView(R.id.pinglun_count)
    public TextView pinglunCount;
    @BindView(R.id.dianbodetail_pinglunrecycler)
    public RecyclerView dianbodetailPinglunrecycler;
    @BindView(R.id.dianbodetail_pinglunmore)
    public TextView dianbodetailPinglunmore;
    @BindView(R.id.pingjia_null)
    public LinearLayout pingjiaNull;
    @BindView(R.id.dianbodetail_pinglunlist)
    public LinearLayout dianbodetailPinglunlist;

    public PingjiaListAdapter adapter;
    public List<PingjiaListBean.DataBean.ListBean> dataList = new ArrayList<>();
    public ViewPagerForScrollView parentPager;
    public String vid;

    public DianboPingjiaFragment() {
    }

    public DianboPingjiaFragment(ViewPagerForScrollView parentPager) {
        this.parentPager = parentPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dianbo_pingjia_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(View view) {
        // This page uses index 1 while the detail page uses index 0, so each page has its own slot
        // in the parent pager.
        if (parentPager != null) {
            parentPager.setObjectForPosition(view, 1);
        }
        // The arguments must hold detailvid before the view is built, because getArguments is not
        // checked for null.
        vid = getArguments().getString("detailvid");
        dianbodetailPinglunrecycler.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        dianbodetailPinglunrecycler.setLayoutManager(layoutManager);
        adapter = new PingjiaListAdapter(dataList, context);
        dianbodetailPinglunrecycler.setAdapter(adapter);
        loadData();
    }

    public final void loadData() {
        SetData setData = new SetData();
        setData.setVid(vid);
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        RequestBody vidBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Api.getInstance().create(ApiService.class).getDynamicListDian(vidBody, PreferencesUtil.getString("token")).enqueue(new Callback<PingjiaListBean>() {
            @Override
            public void onResponse(Call<PingjiaListBean> call, Response<PingjiaListBean> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // Example: count 0 hides the count and the more link and shows pingjiaNull;
                    // count 3 shows the count and hides both of the others; count 8 also shows the
                    // more link.
                    if (response.body().getData().getCount() == 0) {
                        pinglunCount.setVisibility(View.GONE);
                        dianbodetailPinglunmore.setVisibility(View.GONE);
                        pingjiaNull.setVisibility(View.VISIBLE);
                    } else {
                        pinglunCount.setVisibility(View.VISIBLE);
                        pingjiaNull.setVisibility(View.GONE);
                    }
                    // The more link follows the reported count, not the length of the list. This
                    // check runs after the first one, so it decides the link's final state.
                    if (response.body().getData().getCount() > 5) {
                        dianbodetailPinglunmore.setVisibility(View.VISIBLE);
                    } else {
                        dianbodetailPinglunmore.setVisibility(View.GONE);
                    }
                    // The text is set even when count is 0, while the count view is hidden.
                    pinglunCount.setText(response.body().getData().getCount() + "条评价");
                    dataList.clear();
                    dataList.addAll(response.body().getData().getList());
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            // Failures are ignored, which leaves the previous reviews and visibility as they were.
            @Override
            public void onFailure(Call<PingjiaListBean> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.dianbodetail_pinglunmore)
    public void onViewClicked() {
        // The id is sent under the extra key vid, although it arrived under detailvid.
        startActivity(new Intent(context, PingjiaActivity.class).putExtra("vid",vid));
    }

    @Override
    public void refush() {
        loadData();
    }
}
