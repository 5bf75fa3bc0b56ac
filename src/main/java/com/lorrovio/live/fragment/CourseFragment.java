/*
 * Hosts a two-page ViewPager, with a live-course fragment at index 0 and CourseDianboFragment at
 * index 1, under tab headers, a login prompt and a download badge. Tab taps and swipes both end in
 * setChoose, which grays both headers and highlights the current one; the live page's filter row
 * is hidden on page 1. CourseDianboFragment reports study time back through SendMessageValue.
 * getDownLoadCount counts the user's pending downloads for the badge and also posts
 * "refreshVideo", so each time this fragment becomes visible the course list reloads from page 1.
 */
package com.lorrovio.live.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.MyDownloadActivity;
import com.lorrovio.live.adapter.MyFragmentAdapter;
import com.lorrovio.live.base.BaseFragment;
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

/*课程  直播  点播列表*/
public class CourseFragment extends BaseFragment implements CourseZhiboFragment.CallBackValue, CourseDianboFragment.CallBackValue {

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.course_zhiboll)
    LinearLayout courseZhiboll;
    @BindView(R.id.course_zhiboline)
    View courseZhiboline;
    @BindView(R.id.course_dianboll)
    LinearLayout courseDianboll;
    @BindView(R.id.course_dianboline)
    View courseDianboline;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.course_week)
    TextView courseWeek;
    @BindView(R.id.course_all)
    TextView courseAll;
    @BindView(R.id.course_notlogin)
    LinearLayout courseNotlogin;
    @BindView(R.id.course_islogin)
    LinearLayout courseIslogin;
    @BindView(R.id.course_login)
    TextView courseLogin;
    @BindView(R.id.course_zhibo_all)
    TextView tvAll;
    @BindView(R.id.course_zhibo_exchange)
    TextView tvExchange;
    @BindView(R.id.course_zhibo_baoming)
    TextView tvBm;
    @BindView(R.id.course_zhibo_title)
    LinearLayout llTitle;
    @BindView(R.id.course_zhibotv)
    TextView courseZhibotv;
    @BindView(R.id.course_dianbotv)
    TextView courseDianbotv;
    List<Fragment> fragmentList;
    private MyFragmentAdapter adapter;
    /**
     * Page 0 of the pager; the filter clicks call setState on it.
     */
    LiveFragment courseZhiboFragment;
    Fragment courseDianboFragment;
    int type = 0;
    int page = 1;
    int state = 0;
    private FragmentManager fManager = null;
    /**
     * Replaced on each getDownLoadCount call by the tasks restored from the download store.
     */
    private List<DownloadTask> values = new ArrayList<>();
    /**
     * Rebuilt from scratch on each count, holding only the tasks that pass the filter in
     * getDownLoadCount.
     */
    private List<DownloadListBean> list = new ArrayList<>();
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_course;
    }

    @Override
    public void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //设置预加载的数量
        pager.setOffscreenPageLimit(0);
        init();
    }

    //初始化fragment和viewPager
    private void init(){
        // The child fragment manager makes the pager's pages children of this fragment. That is
        // how CourseDianboFragment's getParentFragment reaches this class.
        fManager = getChildFragmentManager();

        //先把所有的fragment放入一个list
        fragmentList = new ArrayList<Fragment>();
        courseZhiboFragment = new LiveFragment();
        courseDianboFragment = new CourseDianboFragment();

        // List order fixes the page indices used everywhere else: 0 is the live fragment and 1 is
        // CourseDianboFragment.
        fragmentList.add(courseZhiboFragment);
        fragmentList.add(courseDianboFragment);

        //新建一个适配器
        adapter = new MyFragmentAdapter(fManager,fragmentList);
        pager.setAdapter(adapter);
        //默认选择第一个
        pager.setCurrentItem(0);
        //设置监听
        pager.setOnPageChangeListener(new myPaperChangeListener());
        // The listener is attached after setCurrentItem(0), so the initial header highlight has to
        // be applied here.
        paperSelected(0);
    }

    public class myPaperChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }
        //页面选择响应函数
        @Override
        public void onPageSelected(int i) {
            // Both swipes and tab taps land here. The live-page filter row is shown only on page
            // 0.
            setChoose(i);
            if(i==1){
                llTitle.setVisibility(View.GONE);
            }else {
                llTitle.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows either the login prompt or the logged-in panel based on BaseFragment's islogin,
        // then refreshes the badge, which also reloads the course list.
        if (islogin) {
            courseNotlogin.setVisibility(View.GONE);
            courseIslogin.setVisibility(View.VISIBLE);
            page = 1;
        } else {
            courseNotlogin.setVisibility(View.VISIBLE);
            courseIslogin.setVisibility(View.GONE);
        }
        getDownLoadCount();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers being shown through a show/hide transaction, while setUserVisibleHint covers
        // being paged into view; both rerun getDownLoadCount.
        if (!hidden){
            getDownLoadCount();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            getDownLoadCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String type) {
        // Posted when a download completes. Other strings, including this fragment's own
        // "refreshVideo", are ignored here.
        if("DOWNLOAD_FINISH".equals(type)){
            getDownLoadCount();
        }
    }
    //获取未完成的点播缓存数量
    public void getDownLoadCount() {
        // Posted before counting so that CourseDianboFragment reloads page 1 whenever the badge
        // refreshes. EventBus also delivers this post back to this fragment's String subscriber.
        EventBus.getDefault().post("refreshVideo");
        // Reads every stored task through OkDownload.restore. A task is counted only when its
        // status is not 5 and its extra1 is a FileModel whose list contains the current user's mid
        // from preferences.
        values = OkDownload.restore(DownloadManager.getInstance().getAll());
        list.clear();
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).progress.status != 5) {
                FileModel fileModel = (FileModel) values.get(i).progress.extra1;
                if (fileModel!=null){
                    if (fileModel.list.contains(PreferencesUtil.getInt("mid"))){
                        DownloadListBean bean=new DownloadListBean();
                        bean.setTask(values.get(i));
                        list.add(bean);
                    }
                }
            }
        }

        LogUtils.i(list.size()+"未完成的");
        if (list != null && list.size() > 0) {
            // Fewer than 100 shows the exact count, while 100 or more shows "99+": so 99 reads
            // "99" and 100 reads "99+". A count of zero hides the badge.
            if (list.size() < 100) {
                tvCount.setText("" + list.size());
            } else {
                tvCount.setText("99+");
            }
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void SendMessageValue(String str, String str1) {
        // str is the weekly time and str1 the total, in the same order CourseDianboFragment sends
        // them.
        courseWeek.setText(str);
        courseAll.setText(str1);
    }

    /*设置选中*/
    private void setChoose(int arg) {
        // Grays both headers and hides both underlines first, so only the chosen one ends up
        // highlighted. Any index other than 0 or 1 leaves both gray.
        clearChoice();
        switch (arg) {
            case 0:
                courseZhibotv.setTextColor(context.getResources().getColor(R.color.black));
                courseZhiboline.setVisibility(View.VISIBLE);
                break;
            case 1:
                courseDianbotv.setTextColor(context.getResources().getColor(R.color.black));
                courseDianboline.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void clearChoice() {
        courseZhibotv.setTextColor(context.getResources().getColor(R.color.gray99));
        courseDianbotv.setTextColor(context.getResources().getColor(R.color.gray99));
        courseZhiboline.setVisibility(View.GONE);
        courseDianboline.setVisibility(View.GONE);
    }


    /*点击选中页数，并设置Fragment*/
    private void paperSelected(int curItem) {
        hideFragments(fManager.beginTransaction());
        // setChoose runs here even when setCurrentItem fires no page change, for example when the
        // tapped tab is already shown.
        setChoose(curItem);
        pager.setCurrentItem(curItem);
    }


    /*隐藏所有Fragment*/
    private void hideFragments(FragmentTransaction transaction) {
        if (courseZhiboFragment != null) transaction.hide(courseZhiboFragment);
        if (courseDianboFragment != null) transaction.hide(courseDianboFragment);
    }

    @OnClick({R.id.course_zhiboll, R.id.course_dianboll, R.id.course_login, R.id.course_zhibo_all, R.id.course_zhibo_exchange,
            R.id.course_zhibo_baoming, R.id.iv_download, R.id.tv_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The badge and the download icon both open the downloads screen.
            case R.id.tv_count:
            case R.id.iv_download:
                startActivity(new Intent(context, MyDownloadActivity.class));
                break;
            case R.id.course_zhiboll:
                // A tab tap resets page, records type and then switches the pager, just as a swipe
                // would.
                page = 1;
                type = 0;
                paperSelected(0);
                break;
            case R.id.course_dianboll:
                page = 1;
                type = 1;
                paperSelected(1);
                break;
            case R.id.course_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.course_zhibo_all:
                // Each filter passes its state (0, 1 or 2) to the live fragment and highlights the
                // matching label.
                if (courseZhiboFragment != null) {
                    courseZhiboFragment.setState(0);
                    setZhiboChoose(0);
                }
                break;
            case R.id.course_zhibo_exchange:
                if (courseZhiboFragment != null) {
                    courseZhiboFragment.setState(1);
                    setZhiboChoose(1);
                }
                break;
            case R.id.course_zhibo_baoming:
                if (courseZhiboFragment != null) {
                    courseZhiboFragment.setState(2);
                    setZhiboChoose(2);
                }
                break;
        }
    }

    private void clearZhiboChoose() {
        tvAll.setTextColor(context.getResources().getColor(R.color.gray99));
        tvExchange.setTextColor(context.getResources().getColor(R.color.gray99));
        tvBm.setTextColor(context.getResources().getColor(R.color.gray99));
    }

    private void setZhiboChoose(int arg) {
        // Uses the same clear-then-highlight pattern as setChoose, applied to the three filter
        // labels.
        clearZhiboChoose();
        switch (arg) {
            case 0:
                tvAll.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 1:
                tvExchange.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 2:
                tvBm.setTextColor(context.getResources().getColor(R.color.black));
                break;
        }
    }
}
