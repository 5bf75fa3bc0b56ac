/*
 * Settings screen that shows the cache size, saves a switch preference, and turns clicks into
 * clearing the cache, opening the feedback or about screens, or logging out. onCreate binds the
 * views through ButterKnife before initView reads them. onViewClicked routes every click by view
 * id. The clear-cache and logout paths both build a CustomDialog into the shared dialog field, and
 * each confirm listener dismisses that same instance, so the field must hold the dialog being
 * shown.
 */
package com.lorrovio.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrovio.live.R;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.utils.DataCleanManager;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.lzy.okserver.OkDownload;

public class SetActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.clearcache)
    LinearLayout clearcache;
    @BindView(R.id.feedback)
    LinearLayout feedback;
    @BindView(R.id.about)
    LinearLayout about;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.set_cache)
    TextView setCache;
    @BindView(R.id.set_switch)
    Switch setSwitch;
    /**
     * Holds the most recent confirmation dialog; it is reassigned before each show because the
     * confirm handlers dismiss whatever instance is stored here.
     */
    CustomDialog dialog;
    /**
     * Used only during logout, where the stored tel value is read and then written back so it
     * survives the reset of the other account keys.
     */
    String tel = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binding must come before initView, since every @BindView field stays null until
        // ButterKnife.bind fills it from the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleName.setText("设置");
        // getTotalCacheSize is declared to throw, so a failure only logs and leaves the cache
        // label at its layout default instead of crashing the screen.
        try {
            setCache.setText(DataCleanManager.getTotalCacheSize(SetActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The switch starts unchecked when canMobile was never stored; the listener is attached
        // after setChecked, so this initial state is not written back.
        setSwitch.setChecked(PreferencesUtil.getBoolean("canMobile", false));
        setSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PreferencesUtil.putBoolean("canMobile", b);
                PreferencesUtil.commit();
            }
        });
    }

    private void clearAllCache() {
        dialog.dismiss();
        DataCleanManager.clearAllCache(SetActivity.this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(3000);
                    try {
                        ToastUtil.getInstance(SetActivity.this).showShortToast("清理成功~");
                        setCache.setText("0K");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * One handler serves all five clickable views; the binding class calls it with the clicked
     * view, and the switch on its id picks the action.
     */
    @OnClick({R.id.title_back, R.id.clearcache, R.id.feedback, R.id.about, R.id.exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.clearcache:
                // Confirming clears the cache and then reads the total size again, so the label
                // shows whatever remains rather than a fixed value.
                dialog = new CustomDialog(SetActivity.this, "确定要清除缓存吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DataCleanManager.clearAllCache(SetActivity.this);
                        try {
                            setCache.setText(DataCleanManager.getTotalCacheSize(SetActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastUtil.getInstance(SetActivity.this).showShortToast("清理成功~");
                        dialog.dismiss();
                    }
                }, "取消");
                // Back presses and outside taps are both blocked, so the dialog closes only
                // through its buttons.
                dialog.setCanotBackPress();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.feedback:
                startActivity(new Intent(SetActivity.this, FeedbackActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(SetActivity.this, AboutActivity.class));
                break;
            case R.id.exit:
                dialog = new CustomDialog(SetActivity.this, "确定要退出登录吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // tel is read before the resets and written back unchanged, so the phone
                        // number is kept while islogin and isfer are set to false.
                        tel = PreferencesUtil.getString("tel");
                        PreferencesUtil.putBoolean("islogin", false);
                        PreferencesUtil.putString("tel", tel);
                        PreferencesUtil.putBoolean("isfer", false);
                        //不允许非wifi下载
                        PreferencesUtil.putBoolean("canMobile", false);
                        // exchangevid is stored as null, and the profile strings and counters
                        // below go back to empty or zero; user_integral resets to the text "0".
                        PreferencesUtil.putListString("exchangevid", null);
                        PreferencesUtil.putString("user_id", "");
                        PreferencesUtil.putString("user_grade", "");
                        PreferencesUtil.putString("user_headimg", "");
                        PreferencesUtil.putString("user_integral", "0");
                        PreferencesUtil.putString("user_nickname", "");
                        PreferencesUtil.putInt("user_watchtime", 0);
                        PreferencesUtil.putString("user_address", "");
                        PreferencesUtil.putInt("user_sign", 0);
                        PreferencesUtil.putInt("user_signnum", 0);
                        //使用commit才能立即提交
                        PreferencesUtil.commit();
                        //退出登录时将正在下载的文件暂停
                        OkDownload.getInstance().pauseAll();
                        ToastUtil.getInstance(SetActivity.this).showShortToast("退出登录");
                        // MainActivity is started after logout; this screen is not finished here,
                        // so it stays on the back stack.
                        startActivity(new Intent(SetActivity.this, MainActivity.class));
                        dialog.dismiss();
                    }
                }, "取消");
                dialog.setCanotBackPress();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
        }
    }
}
