/*
 * Shows a three-column grid of grades loaded from the server and returns the one the user taps.
 * onCreate sets the "isfirst" preference to false and reads the current gid from the launching
 * intent. It then builds the grid before starting the asynchronous fetch, whose callback refills
 * the shared list. A tap stores the chosen gid and name in preferences, returns them to the caller
 * with result code 3 and closes the screen.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.GradeListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.GradeBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogActivity extends BaseActivity {

    @BindView(R.id.grade_recycler)
    RecyclerView gradeRecycler;
    @BindView(R.id.dialog_finish)
    ImageView dialogFinish;

    /**
     * Single list instance shared with the adapter; the server callback refills it in place rather
     * than replacing it, so the adapter keeps seeing the same object.
     */
    private List<GradeBean.DataBean.ListBean> gradelist=new ArrayList<>();
    private GradeListAdapter listAdapter;
   /**
    * Gid the adapter highlights; stays 0 when the launching intent carries no "selectGid" extra.
    */
   int gid=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

        ButterKnife.bind(this);
        // Preferences are initialised before the put and commit calls below, and "isfirst" is
        // written as false on every opening of this screen.
        PreferencesUtil.init(this);
        PreferencesUtil.putBoolean("isfirst",false);
        PreferencesUtil.commit();

        gid=getIntent().getIntExtra("selectGid",0);

        // init must run first, because the callback started by getGradeData uses listAdapter,
        // which only init creates.
        init();
        getGradeData();
    }

    private void init() {
        gradeRecycler.setNestedScrollingEnabled(false);
        // Three columns, so for example seven grades lay out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gradeRecycler.setLayoutManager(gridLayoutManager);
        listAdapter = new GradeListAdapter(gradelist, DialogActivity.this,gid);
        gradeRecycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listAdapter.setGradeBg(gradelist.get(position).getGid());
                listAdapter.notifyDataSetChanged();
                Intent intent=new Intent();
                // The chosen gid and name are both persisted and put into the result intent, so
                // callers can read either source.
                PreferencesUtil.putInt("selectGid", gradelist.get(position).getGid());
                PreferencesUtil.putString("selectgrademame", gradelist.get(position).getGradename());
                PreferencesUtil.putBoolean("isChoose",true);
                PreferencesUtil.commit();
                intent.putExtra("gid",gradelist.get(position).getGid());
                intent.putExtra("gradename",gradelist.get(position).getGradename());
                // Result code 3 carries extras "gid" and "gradename"; leaving through the close
                // button sets no result, so the caller gets the default cancelled code.
                setResult(3,intent);
                finish();

            }
        });
    }

    private void setBg(String gid){
        clearChoice();
}


    private void clearChoice() {

    }


    private void getGradeData() {
        SetData setdata = new SetData();
        Gson gson = new Gson();
        String setstring = gson.toJson(setdata);
        Api.getInstance().create(ApiService.class)
                .getGradeData(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), setstring))
                .enqueue(new Callback<GradeBean>() {
                    @Override
                    public void onResponse(Call<GradeBean> call, Response<GradeBean> response) {
                        // Only a non-null body with code 0 replaces the list; any other response
                        // leaves the grid showing what it had.
                        if (response.body() != null && response.body().getCode() == 0) {
                            gradelist.clear();
                            gradelist.addAll(response.body().getData().getList());
                            listAdapter.setNewData(gradelist);
                            listAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<GradeBean> call, Throwable t) {
                    }
                });
    }

    @OnClick(R.id.dialog_finish)
    public void onViewClicked() {
        finish();
    }
}
