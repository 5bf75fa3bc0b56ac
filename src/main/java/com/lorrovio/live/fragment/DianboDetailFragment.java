/*
 * Shows the detail images of one video as a single-column list. initView registers the page with
 * the parent pager, reads the video id from the arguments, connects the adapter to dataList and
 * calls loadData. loadData posts the id as JSON along with the stored token. On a response with
 * code 0 it refills dataList with the returned imgdetails. The adapter and the request callback
 * share the same dataList instance.
 */
package com.lorrovio.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.DetailImgAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseFragment;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.VideoFormBean;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DianboDetailFragment extends BaseFragment {
    @BindView(R.id.dianbodetail_detailrecycler)
    public RecyclerView dianbodetailDetailrecycler;

    public DetailImgAdapter adapter;
    /**
     * This is the same list instance the adapter holds, so it is refilled in place rather than
     * replaced.
     */
    public List<String> dataList = new ArrayList<>();
    public ViewPagerForScrollView parentPager;
    public String vid;

    /**
     * With this constructor parentPager stays null, so initView skips the pager registration.
     */
    public DianboDetailFragment() {
    }

    public DianboDetailFragment(ViewPagerForScrollView parentPager) {
        this.parentPager = parentPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dianbo_detail_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(View view) {
        // Registers this page's view at index 0 of the parent pager, when one was given.
        if (parentPager != null) {
            parentPager.setObjectForPosition(view, 0);
        }

        // Arguments carrying detailvid must be set before the view is created, because
        // getArguments is used without a null check.
        vid = getArguments().getString("detailvid");
        dianbodetailDetailrecycler.setNestedScrollingEnabled(false);
        // A span count of 1 lays the images out in one column.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        dianbodetailDetailrecycler.setLayoutManager(layoutManager);
        adapter = new DetailImgAdapter(dataList, context);
        dianbodetailDetailrecycler.setAdapter(adapter);
        loadData();
    }

    public final void loadData() {
        SetData setData = new SetData();
        setData.setVid(vid);
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        RequestBody vidBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Api.getInstance().create(ApiService.class).getVideoForm(vidBody, PreferencesUtil.getString("token")).enqueue(new Callback<VideoFormBean>() {
            @Override
            public void onResponse(Call<VideoFormBean> call, Response<VideoFormBean> response) {
                // Retrofit gives a null body for unsuccessful responses; in that case the list is
                // left unchanged.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    dataList.clear();
                    dataList.addAll(response.body().getData().getList().getImgdetails());
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            // Failures are ignored, so the last loaded images stay on screen.
            @Override
            public void onFailure(Call<VideoFormBean> call, Throwable t) {

            }
        });
    }
}
