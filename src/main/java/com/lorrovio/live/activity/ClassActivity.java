/*
 * Lists courses for a grade in a two-column grid and sends a tapped course to its detail or
 * exchange screen. initView reads the "grade" extra, and getClassList then posts it and refills
 * the list that the adapter wraps. Each tap first posts the course vid and the stored registration
 * id to a video check. A screen opens only when the reply has code 0 and a type other than -1, and
 * the item's unlock flag and category choose which one. Other non-zero codes are passed to
 * checkToken with the server message.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.ClassListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.ClassListBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.class_recycler)
    RecyclerView classRecycler;
    String grade;
    private Intent intent;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place instead of being
     * replaced.
     */
    private List<ClassListBean.DataBean.ListBean> list = new ArrayList<>();
    private ClassListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        ButterKnife.bind(this);
        initView();
        getClassList();
    }


    private void initView() {
        grade = getIntent().getStringExtra("grade");
        titleName.setText("相关课程");
        classRecycler.setNestedScrollingEnabled(false);
        // The span count of 2 lays the courses out two per row.
        GridLayoutManager manager=new GridLayoutManager(this,2);
        classRecycler.setLayoutManager(manager);
        adapter = new ClassListAdapter(list, this);
        classRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SetData setData = new SetData();
                Gson gson=new Gson();
                // position is read again inside the callback, so the list must not change between
                // the tap and the reply.
                setData.setVid(list.get(position).getVid() + "");
                setData.setRegistrationid(PreferencesUtil.getString("registrationId"));
                String data = gson.toJson(setData);
                Api.getInstance().create(ApiService.class).getCheckVideo(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), data), PreferencesUtil.getString("token")).enqueue(new Callback<CheckVideoBean>() {
                    @Override
                    public void onResponse(Call<CheckVideoBean> call, Response<CheckVideoBean> response) {
                        if(response.body()==null){
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            // Type -1 marks a course that has been taken down; the user gets a
                            // toast and no screen opens.
                            if(response.body().getData().getInfo().getType()==-1){
                                ToastUtil.getInstance(ClassActivity.this).showShortToast("该课程已下架");
                                return;
                            }
                                // The detail screen opens when the course is unlocked or its
                                // category is 3 or 0; anything else goes to the exchange screen.
                                // For example, unlock 0 with category 2 opens ExchangeActivity.
                                if (list.get(position).getUnlock() == 1 || list.get(position).getCategory() == 3||list.get(position).getCategory() == 0) {
                                    intent = new Intent(ClassActivity.this, DianboDetailActivity.class);
                                } else {
                                    intent = new Intent(ClassActivity.this, ExchangeActivity.class);
                                }
                                // Both screens receive the same two string extras, vid and exid.
                                intent.putExtra("vid", list.get(position).getVid() + "");
                                intent.putExtra("exid", list.get(position).getExid() + "");
                                startActivity(intent);

                        }else{
                            // checkToken from BaseActivity decides how to handle any non-zero
                            // code, together with its message.
                            checkToken(response.body().getCode(),response.body().getMsg());}
                    }

                    @Override
                    public void onFailure(Call<CheckVideoBean> call, Throwable t) {
                        ToastUtil.getInstance(ClassActivity.this).showShortToast("网络请求失败，请稍后重试");

                    }
                });
            }
        });

    }

    private void getClassList() {
        SetData setData = new SetData();
        setData.setGrade(grade);
        String data = new Gson().toJson(setData);
        // The grade from the intent is the only field set in the request; an unsuccessful or empty
        // reply leaves the grid as it was.
        Api.getInstance().create(ApiService.class).getClassList(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), data), PreferencesUtil.getString("token")).enqueue(new Callback<ClassListBean>() {
            @Override
            public void onResponse(Call<ClassListBean> call, Response<ClassListBean> response) {
                if(response.body()==null){
                    return;
                }
                if (response.body().getCode() == 0) {
                    list.clear();
                    list.addAll(response.body().getData().getList());
                    // The same list instance is handed back to the adapter before it is told to
                    // redraw.
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                }else{
                    checkToken(response.body().getCode(),response.body().getMsg());}

            }

            @Override
            public void onFailure(Call<ClassListBean> call, Throwable t) {
                // On a network failure the user sees a toast and the grid keeps its earlier
                // contents.
                ToastUtil.getInstance(ClassActivity.this).showShortToast("网络请求失败，请稍后重试");

            }
        });
    }


    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
