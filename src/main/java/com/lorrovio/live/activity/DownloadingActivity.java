/*
 * Lists the current user's unfinished download tasks and lets the user select and delete them.
 * getData rebuilds the shared list from the download manager's stored tasks. It runs on create, on
 * resume, after a delete and whenever the string "netChange" is posted on EventBus. It keeps only
 * tasks whose status is not 5 and whose FileModel extra lists the stored "mid" preference. The
 * zhankai flag switches the adapter into selection mode, entered by the right title button or a
 * long press, and refreshDel colours the delete button black while any row is checked and gray
 * otherwise.
 */
package com.lorrovio.live.activity;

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

import com.lorrovio.live.R;
import com.lorrovio.live.adapter.DownloadAdapter;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.DownloadListBean;
import com.lorrovio.live.downloadvideo.FileModel;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.downloading_recycler)
    RecyclerView downloadingRecycler;
    /**
     * Backing list for the adapter; getData clears and refills this same instance and hands it to
     * the adapter again rather than building a new list.
     */
    private List<DownloadListBean> list = new ArrayList<>();
    DownloadAdapter loadingAdapter;
    @BindView(R.id.mine_download_null)
    LinearLayout mineDownloadNull;
    @BindView(R.id.mine_download_selectAll)
    TextView mineDownloadSelectAll;
    @BindView(R.id.mine_download_delete)
    TextView mineDownloadDelete;
    @BindView(R.id.mine_download_bottom)
    LinearLayout mineDownloadBottom;
    /**
     * Select-all toggle state, flipped on each select-all tap and passed to the adapter's
     * setAllChecked.
     */
    private boolean isAllChecked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set and unregistered in onDestroy, so refresh receives
        // posts for the activity's whole lifetime.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_downloading);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleName.setText("正在下载");
        titleRight.setText("编辑");
        downloadingRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        downloadingRecycler.setLayoutManager(gridLayoutManager);
        loadingAdapter = new DownloadAdapter(this, list);
        downloadingRecycler.setAdapter(loadingAdapter);
        // Initial load from the download manager; onResume calls getData again right after
        // creation.
        getData();
        // A long press enters selection mode with the pressed row already checked, so refreshDel
        // turns the delete button black at once.
        loadingAdapter.setOnLongListener(new DownloadAdapter.OnLongListener() {

            @Override
            public void LongListener(int pos) {
                zhankai = true;
                titleRight.setText("取消");
                list.get(pos).setChecked(true);
                mineDownloadBottom.setVisibility(View.VISIBLE);
                loadingAdapter.zhankai(zhankai);
                refreshDel();
            }
        });
        loadingAdapter.setOnListener(new DownloadAdapter.OnListener() {
            @Override
            public void Listener(int position) {
                // Colours the delete button from the adapter's argument, black above 0 and gray
                // otherwise; refreshDel runs next and recomputes the colour from the checked
                // flags, so its result is the one that stays.
                if (position > 0) {
                    mineDownloadDelete.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mineDownloadDelete.setTextColor(getResources().getColor(R.color.gray99));

                }
                refreshDel();
            }
        });
    }

    /**
     * Scans list for a checked row only while zhankai is true; outside selection mode, or with an
     * empty list, isHave stays false and the button is gray. Example: with three rows and only the
     * second checked, the loop stops after two iterations and the button turns black.
     */
    public void refreshDel() {
        boolean isHave = false;
        if (zhankai) {
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked) {
                        isHave = true;
                        break;
                    }
                }
            }

        }
        if (isHave) {
            mineDownloadDelete.setTextColor(getResources().getColor(R.color.black));
        } else {
            mineDownloadDelete.setTextColor(getResources().getColor(R.color.gray99));
        }
    }

    /**
     * EventBus subscriber run on the main thread; every posted String arrives here, and only
     * "netChange" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String data) {
        if ("netChange".equals(data)) {
            getData();
        }
    }

    /**
     * Rebuilds list from every task the download manager has stored. A task is kept only when its
     * status is not 5, its extra1 is a non-null FileModel and that model's list contains the int
     * stored under "mid". The teacher name and live time are copied from the model into the row
     * bean.
     */
    private void getData() {
        list.clear();
        values = OkDownload.restore(DownloadManager.getInstance().getAll());
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).progress.status != 5) {
                FileModel fileModel = new FileModel();
                // The cast throws ClassCastException if extra1 holds another type; a null extra is
                // skipped below.
                fileModel = (FileModel) values.get(i).progress.extra1;
                if (fileModel != null) {
                    if (fileModel.list.contains(PreferencesUtil.getInt("mid"))) {
                        DownloadListBean bean = new DownloadListBean();
                        bean.setTask(values.get(i));
                        bean.setTeacherName(fileModel.teacherName);
                        bean.setLiveTime(fileModel.livetime);
                        list.add(bean);
                    }
                }
            }
        }
        // With no rows the empty view shows and the right title button is disabled, so selection
        // mode can't be entered from it.
        if (list.size() == 0) {
            mineDownloadNull.setVisibility(View.VISIBLE);
            titleRight.setEnabled(false);
        } else {
            mineDownloadNull.setVisibility(View.GONE);
            titleRight.setEnabled(true);
        }
        loadingAdapter.setNewData(list);
        loadingAdapter.notifyDataSetChanged();
    }

    /**
     * Selection-mode flag read by refreshDel and mirrored into the adapter through its zhankai
     * method.
     */
    boolean zhankai = false;

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Unregisters from EventBus and calls the adapter's unRegister.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        loadingAdapter.unRegister();
    }

    /**
     * Tasks last restored from the download manager, replaced on each getData call.
     */
    private List<DownloadTask> values = new ArrayList<>();

    @OnClick({R.id.title_back, R.id.title_right, R.id.mine_download_selectAll, R.id.mine_download_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // The right title button toggles selection mode; leaving it hides the bottom bar
                // and unchecks every row through setAllChecked(false).
                zhankai = !zhankai;
                loadingAdapter.zhankai(zhankai);
                if (zhankai) {
                    titleRight.setText("取消");
                    mineDownloadBottom.setVisibility(View.VISIBLE);
                } else {
                    titleRight.setText("编辑");
                    mineDownloadBottom.setVisibility(View.GONE);
                    loadingAdapter.setAllChecked(false);
                }
                break;
            case R.id.mine_download_selectAll:
                // Flips isAllChecked and applies it to every row; the colour set here is then
                // recomputed by refreshDel, which gives gray whenever selection mode is off.
                isAllChecked = !isAllChecked;
                loadingAdapter.setAllChecked(isAllChecked);
                if (isAllChecked) {
                    mineDownloadDelete.setTextColor(getResources().getColor(R.color.black));
                } else {
                    mineDownloadDelete.setTextColor(getResources().getColor(R.color.gray99));
                }
                refreshDel();
                break;
            case R.id.mine_download_delete:
                // loadingAdapter.delete() runs first, then getData rebuilds the list from what the
                // download manager still holds.
                loadingAdapter.delete();
                getData();
                break;
        }
    }

}
