/*
 * Runs the main screen: a three-page pager with a home, course and mine tab whose icons and
 * colours follow the selected page. onCreate reads the login flag and update preferences and works
 * out isNewDay, which the version check uses to decide whether to open UpdateActivity. onResume
 * shows a points dialog built from values delivered over EventBus, then checks a share read from
 * the clipboard and opens the matching detail screen. Back presses use a static flag and a delayed
 * handler message, so that only a second press within two seconds closes all activities.
 */
package com.lorrovio.live.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.adapter.MyFragmentAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.EventInformationBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.VersionBean;
import com.lorrovio.live.dialog.InformationDialog;
import com.lorrovio.live.dialog.UpdateActivity;
import com.lorrovio.live.fragment.CourseFragment;
import com.lorrovio.live.fragment.HomeFragment;
import com.lorrovio.live.fragment.MineFragment;
import com.lorrovio.live.utils.ActivityTool;
import com.lorrovio.live.utils.DoubleClickUtils;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lzy.okserver.download.DownloadTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {
  @BindView(R.id.pager)
  ViewPager pager;
  @BindView(R.id.homeimg)
  ImageView homeimg;
  @BindView(R.id.hometext)
  TextView hometext;
  @BindView(R.id.homell)
  LinearLayout homell;
  @BindView(R.id.courseimg)
  ImageView courseimg;
  @BindView(R.id.coursetext)
  TextView coursetext;
  @BindView(R.id.coursell)
  LinearLayout coursell;
  @BindView(R.id.mineimg)
  ImageView mineimg;
  @BindView(R.id.minetext)
  TextView minetext;
  @BindView(R.id.minell)
  LinearLayout minell;
  Fragment homeFragment;
  Fragment courseFragment;
  Fragment mineFragment;
  List<Fragment> fragmentList;
  private MyFragmentAdapter adapter;
  private FragmentManager fManager = null;
  private int goldenColor;
  /**
   * isNewDay starts true and keeps that value when parsing the stored day throws ParseException.
   * canShow and isFirst are overwritten or unused by the shown code.
   */
  private boolean isNewDay = true, canShow = true, isFirst = true, watchclass = false;
  private String nowTime, oldTime, versionName, version, versionContent;
  private Intent intent;
  /**
   * Filled in by refresh from EventBus. Together they decide which points dialog showInforDialog
   * builds and whether it shows at all.
   */
  private int personaltype = 0;
  private int num = 0;
  InformationDialog informationDialog;
  /**
   * Static, so the first-press state of the double back press is shared by every instance and
   * survives activity recreation.
   */
  private static boolean isExit = false;
  private List<String> exchangeList = new ArrayList<>();
  private List<DownloadTask> values = new ArrayList<>();
  /**
   * Created as a field initializer, so it is tied to the looper of the thread that builds the
   * activity. handleMessage only calls the base Handler.
   */
  Handler myHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    // Must stay paired with the unregister in onDestroy. refresh only receives events while the
    // activity is registered.
    EventBus.getDefault().register(this);
    islogin = PreferencesUtil.getBoolean("islogin", false);
    canShow = PreferencesUtil.getBoolean("update_show", true);
    oldTime = PreferencesUtil.getString("update_cancle");
    Date date = new Date();
    // Both days are formatted to day precision, so isNewDay is true only when the stored cancel
    // day is strictly before today. A cancel recorded earlier today gives false.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    nowTime = dateFormat.format(date);
    try {
      Date olddate = dateFormat.parse(oldTime);
      Date nowdate = dateFormat.parse(nowTime);
      if (olddate != null && nowdate != null) {
        if (olddate.before(nowdate)) isNewDay = true;
        else isNewDay = false;
      } else {
        isNewDay = false;
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    // ViewPager raises a limit below 1 to its default of 1, and init sets the limit to 3
    // afterwards anyway.
    pager.setOffscreenPageLimit(0);
    init();
    // Posts message 0 to myHandler after about 1.6 seconds from a background thread. The handler
    // only passes it on to the base class.
    final Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          Thread.sleep(1600);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        Message message = new Message();
        message.what = 0;
        myHandler.sendMessage(message);
      }
    });
    thread.start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }


  /**
   * Re-runs init when all six permissions are already granted. Otherwise it asks for them with
   * request code 1001, whose answer comes back through onRequestPermissionsResult. Below API 23 it
   * does nothing.
   */
  private void getPermissions() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // 1）检测权限
      if (ContextCompat.checkSelfPermission(this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(this,
          Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(this,
          Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(this,
          Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(this,
          Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(this,
          Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        // 执行初始化
        pager.setOffscreenPageLimit(0);
        init();
      } else {
        // 则申请权限
        ActivityCompat.requestPermissions(this,
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA}, 1001);
        // 申请的唯一标识码是1001
      }
    }
  }

  /**
   * On API 30 and above, opens the all-files access settings page for this package when that
   * access is missing. The result returns with request code 3.
   */
  private void requestPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      if (!Environment.isExternalStorageManager()) {
        // 不具备访问所有文件的权限，引导用户开启
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 3);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 3 matches the settings launch in requestPermission. Access is checked again here
    // because the user may have come back without granting it.
    if (requestCode == 3) {
      if (!Environment.isExternalStorageManager()) {
        ToastUtil.getInstance(this).showLongToast("获取存储权限失败,将无法下载");
      }
    }
  }


  /**
   * Delivered on the main thread. It only stores the values, and onResume decides later whether to
   * show the dialog.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refresh(
      EventInformationBean eventInformationBean) {
    personaltype = eventInformationBean.getPersonaltype();
    num = eventInformationBean.getNum();
  }

  /**
   * Sends the installed versionName as JSON with type "0" and handles the reply asynchronously. If
   * the package lookup throws, version keeps its previous value, which starts as null.
   */
  private void checkUp() {
    try {
      version = getApplicationContext()
          .getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    SetData setData = new SetData();
    Gson gson = new Gson();
    setData.setType("0");
    setData.setVersion(version);//获取版本号
    String setdata = gson.toJson(setData);

    Api.getInstance().create(ApiService.class)
        .getVersionData(RequestBody.create(MediaType.parse("text/html;charset=utf-8"), setdata))
        .enqueue(new Callback<VersionBean>() {
          @Override
          public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
            // A body that is null or carries a nonzero code opens nothing, and onFailure ignores
            // network errors.
            if (response.body() == null) return;
            if (response.body().getCode() == 0) {
              versionName = response.body().getData().getVersion();
              versionContent = response.body().getData().getContent();

              Intent intent = new Intent(MainActivity.this, UpdateActivity.class);
              intent.putExtra("versiontype", response.body().getData().getType());
              intent.putExtra("versionname", response.body().getData().getVersion());
              intent.putExtra("versioncontent", response.body().getData().getContent());
              intent.putExtra("versionurl", response.body().getData().getLink());

              // Type 0 always opens the update screen. Type 1 opens it only when the stored cancel
              // day is before today, and type 2 only when the update_show preference is true. Any
              // other type opens nothing.
              switch (response.body().getData().getType()) {
                case 0:
                  startActivity(intent);
                  break;
                case 1:
                  if (isNewDay) {
                    startActivity(intent);
                  }
                  break;
                case 2:
                  if (canShow) {
                    startActivity(intent);
                  }
                  break;

              }
            }
          }

          @Override
          public void onFailure(Call<VersionBean> call, Throwable t) {
          }
        });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 1001 is the code used by getPermissions. Results are read in request order: index 0 write
    // storage, 1 record audio, 2 read storage.
    if (requestCode == 1001) {
      if (grantResults.length >= 1) {
        int writeResult = grantResults[0];
        // 读写内存权限
        boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;

        int RECORD_AUDIOResult = grantResults[1];
        boolean RECORD_AUDIOgranted = RECORD_AUDIOResult == PackageManager.PERMISSION_GRANTED;

        int READ_EXTERNAL_STORAGEResult = grantResults[2];
        boolean READ_EXTERNAL_STORAGEgranted = READ_EXTERNAL_STORAGEResult
            == PackageManager.PERMISSION_GRANTED;
        // This local count shadows the num field, so the pending points value is left alone. For
        // example, if write is granted and both other results are denied, the count is 2 and the
        // settings hint is shown.
        int num = 0;
        if (!writeGranted) {
          num++;
        }
        if (!RECORD_AUDIOgranted) {
          num++;
        }
        if (!READ_EXTERNAL_STORAGEgranted) {
          num++;
        }

        if (num != 0) {
          Toast.makeText(MainActivity.this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so that later getIntent calls see the new one, and the login flag
    // is read again because it may have changed while the screen was away.
    setIntent(intent);
    islogin = PreferencesUtil.getBoolean("islogin", false);
  }


  /**
   * 完善信息提示
   */
  private void showInforDialog() {
    // personaltype 1 and 2 build the same dialog with different messages. With num 20 the title
    // reads "+20积分". Other values build nothing.
    if (personaltype == 1) {
      informationDialog = new InformationDialog(MainActivity.this, "+" + num + "积分",
          "恭喜您，获得完善部分信息" + num + "积分",
          "去使用", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(MainActivity.this, IntegralActivity.class);
          startActivity(intent);
          if (informationDialog != null) {
            informationDialog.dismiss();
          }
        }
      });
      // The dialog cannot be closed with the back key, so it can only be left through its button.
      informationDialog.setCanotBackPress();
      if (num != 0) {
        informationDialog.show();
        // Resetting num after showing keeps the same points from appearing again on the next
        // onResume.
        num = 0;
      }
    }
    if (personaltype == 2) {
      informationDialog = new InformationDialog(MainActivity.this, "+" + num + "积分",
          "恭喜您，获得完善全部信息" + num + "积分",
          "去使用", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(MainActivity.this, IntegralActivity.class);
          startActivity(intent);
          if (informationDialog != null) {
            informationDialog.dismiss();
          }
        }
      });
      informationDialog.setCanotBackPress();
      if (num != 0) {
        informationDialog.show();
        num = 0;
      }
    }
  }

  @Override
  protected void onResume() {
    islogin = PreferencesUtil.getBoolean("islogin", false);
    // The dialog needs the user to be logged in and a positive num from an earlier event.
    if (islogin && num > 0) {
      showInforDialog();
    }

    getPasteString();
    // The read above runs in a runnable posted to the window; the check is posted after it, so it
    // sees this read's result.
    getWindow().getDecorView().post(new Runnable() {
      @Override
      public void run() {
        openSharedScreen();
      }
    });
    // A stored watchclass flag sends the pager to the home page once, and the flag is cleared so
    // later resumes stay where they are.
    if (PreferencesUtil.getBoolean("watchclass", false)) {
      paperSelected(0);
      PreferencesUtil.putBoolean("watchclass", false);
      PreferencesUtil.commit();
    }
    super.onResume();
  }

  /** Opens the screen of a share found on the clipboard by the latest read. */
  private void openSharedScreen() {
    // A share opens a screen only when sharecode is set, the clipboard text is not empty and the
    // code equals the fixed value. Without a login the user is sent to LoginActivity instead.
    if (sharecode != null) {
      if (getPasteString() != null && !getPasteString().isEmpty() && !sharecode.isEmpty() && sharecode.equals("czH3P4RD1peVBQEEHEbTE8brfgZs")) {
        if (!PreferencesUtil.getBoolean("islogin",false)) {
          startActivity(new Intent(MainActivity.this, LoginActivity.class));
        } else {
          // Type 0 opens ZhiboDetailActivity and type 1 opens DianboDetailActivity, both with vid
          // and cishu. Type 3 opens TeacherClassActivity with teacherid, and any other type opens
          // nothing. The id values are sent as String extras.
          switch (sharetype) {
            case 0:
              intent = new Intent(MainActivity.this, ZhiboDetailActivity.class);
              intent.putExtra("vid", "" + sharevid);
              intent.putExtra("cishu", sharecishu);
              startActivity(intent);
              break;
            case 1:
              intent = new Intent(MainActivity.this, DianboDetailActivity.class);
              intent.putExtra("vid", "" + sharevid);
              intent.putExtra("cishu", sharecishu);
              startActivity(intent);
              break;
            case 3:
              intent = new Intent(MainActivity.this, TeacherClassActivity.class);
              intent.putExtra("teacherid", "" + tid);
              startActivity(intent);
              break;
          }
        }
        // The clipboard is cleared after any matching share, whatever the login state, so the same
        // share is not handled again on the next resume.
        clearClipboard();
      }
    }
  }


  private void init() {
    fManager = getSupportFragmentManager();
    // The order home, course, mine sets the page indices 0, 1 and 2 that paperSelected, tabSelect
    // and onViewClicked rely on.
    fragmentList = new ArrayList<>();
    homeFragment = new HomeFragment();
    courseFragment = new CourseFragment();
    mineFragment = new MineFragment();
    fragmentList.add(homeFragment);
    fragmentList.add(courseFragment);
    fragmentList.add(mineFragment);
    adapter = new MyFragmentAdapter(fManager, fragmentList);
    pager.setAdapter(adapter);
    pager.setCurrentItem(0);
    pager.setOnPageChangeListener(new myPaperChangeListener());
    // A limit of 3 keeps all three pages alive while the user switches between them.
    pager.setOffscreenPageLimit(3);
    // goldenColor must be read before paperSelected(0), because tabSelect paints the selected tab
    // with it.
    goldenColor=getResources().getColor(R.color.text_selected);
    paperSelected(0);
  }

  private void paperSelected(int position) {
    // hideFragments adds hide operations to this transaction, and the visible page is then chosen
    // by the tab highlight and pager.setCurrentItem.
    FragmentTransaction transaction = fManager.beginTransaction();
    hideFragments(transaction);
    //设置当前导航标签
    tabSelect(position);
    // When the page changes, the pager also calls onPageSelected, which runs tabSelect a second
    // time with the same position.
    pager.setCurrentItem(position);
  }

  private void tabSelect(int position) {
    // Every tab is reset first, so exactly one tab is highlighted. A position outside 0 to 2
    // leaves all three tabs normal.
    clearChoice();
    switch (position) {
      case 0:
        homeimg.setImageResource(R.drawable.home_selected);
        hometext.setTextColor(goldenColor);
        break;
      case 1:
        courseimg.setImageResource(R.drawable.course_selected);
        coursetext.setTextColor(goldenColor);
        break;
      case 2:
        mineimg.setImageResource(R.drawable.mine_seleced);
        minetext.setTextColor(goldenColor);
        break;
    }
  }

  //隐藏所有的Fragment
  private void hideFragments(FragmentTransaction transaction) {
    if (homeFragment != null) {
      transaction.hide(homeFragment);
    }
    if (courseFragment != null) {
      transaction.hide(courseFragment);
    }
    if (mineFragment != null) {
      transaction.hide(mineFragment);
    }
  }

  //清除按钮样式
  private void clearChoice() {
    homeimg.setImageResource(R.drawable.home_noral);
    courseimg.setImageResource(R.drawable.course_normal);
    mineimg.setImageResource(R.drawable.mine_normal);
    hometext.setTextColor(getResources().getColor(R.color.text_normal));
    coursetext.setTextColor(getResources().getColor(R.color.text_normal));
    minetext.setTextColor(getResources().getColor(R.color.text_normal));
  }

  public class myPaperChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
      tabSelect(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  }

  //添加监听
  @OnClick({R.id.homell, R.id.coursell, R.id.minell})
  public void onViewClicked(View view) {
    // Taps that come too soon after an earlier one are ignored, so a tab switch is not triggered
    // twice.
    if (DoubleClickUtils.isFastDoubleClick()) return;
    switch (view.getId()) {
      case R.id.homell:
        paperSelected(0);
        break;
      case R.id.coursell:
        paperSelected(1);
        break;
      case R.id.minell:
        paperSelected(2);
        break;
    }
  }

  @Override
  public void onBackPressed() {
    exit();
  }

  private void exit() {
    // The first press sets the flag and schedules its reset in 2000 ms. A second press before that
    // message runs closes every activity through ActivityTool.
    if (!isExit) {
      isExit = true;
      Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
      // 利用handler延迟发送更改状态信息
      mHandler1.sendEmptyMessageDelayed(0, 2000);
    } else {
      ActivityTool.finishAllActivity();
    }
  }

  /**
   * Created when the class is initialised, on that thread's looper. Its only job is to clear
   * isExit when the delayed message arrives.
   */
  private static Handler mHandler1 = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      isExit = false;
    }

  };
}
