/*
 * Handles an incoming link by parsing the URI host as JSON into a FromWxBean for vid, type, data,
 * cishu and tid, then saving vid, type and data to preferences. A logged-in user is routed by type
 * to ZhiboDetailActivity, DianboDetailActivity, MainActivity or TeacherClassActivity. Otherwise
 * LoginActivity receives vid and data. Both branches finish this activity.
 */
package com.lorrovio.live.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.DianboDetailActivity;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.MainActivity;
import com.lorrovio.live.activity.TeacherClassActivity;
import com.lorrovio.live.activity.ZhiboDetailActivity;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.FromWxBean;

public class SchemeActivity extends BaseActivity {

    /**
     * Defaults apply when there is no URI or its host does not parse: vid -1, type 2 (which opens
     * MainActivity), empty data and cishu -1.
     */
    private int vid = -1;
    private int type = 2;
    private String data = "";
    private int cishu = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme);

        Uri uri = getIntent().getData();
        Gson gson = new Gson();

        if (uri != null){
            FromWxBean fwb = null;
            try {
                // Only the URI host is read, so the link must carry its JSON there; a parse
                // failure leaves fwb null and the defaults stand.
                fwb = gson.fromJson(uri.getHost(),FromWxBean.class);
            } catch (JsonParseException e) {
                // Keep the defaults when the host cannot be parsed.
            }
            if (fwb != null) {
                vid = fwb.getVid();
                type = fwb.getType();
                data = fwb.getData();
                cishu = fwb.getCishu();
                tid = fwb.getTid();
            }
        }

        // Saved as strings and written together by the commit below.
        PreferencesUtil.putString("sharevid", vid+"");
        PreferencesUtil.putString("sharetype", type+"");
        PreferencesUtil.putString("sharedata", data);
        PreferencesUtil.commit();

        //判断是否登录
        boolean isLogin = PreferencesUtil.getBoolean("islogin",false);
        if (isLogin){
            clearClipboard();
            // When ActivityTool counts zero activities, MainActivity is started first, before any
            // target screen.
            if (ActivityTool.getActivitySize() == 0) {
                startActivity(new Intent(SchemeActivity.this ,  MainActivity.class));
            }
            // Types 0 and 1 pass vid as a string, only type 0 adds cishu, and type 3 passes tid as
            // teacherid; any other type opens no screen here.
            if (type == 0){
                Intent intent = new Intent(this ,  ZhiboDetailActivity.class);
                intent.putExtra("vid",vid+"");
                intent.putExtra("cishu",cishu);
                startActivity(intent);
            }else if (type == 1){
                Intent intent = new Intent(this , DianboDetailActivity.class);
                intent.putExtra("vid",vid+"");
                startActivity(intent);
            }else if (type == 2){
                startActivity(new Intent(this,MainActivity.class));
                finish();
            }else if (type == 3){
                Intent intent = new Intent(this , TeacherClassActivity.class);
                intent.putExtra("teacherid",tid+"");
                startActivity(intent);
            }
            finish();

        }else {
            Intent intent = new Intent(SchemeActivity.this, LoginActivity.class);
            // Here vid is passed as an int, unlike the string form sent to the detail screens.
            intent.putExtra("vid",vid);
            intent.putExtra("data",data);

            startActivity(intent);
            finish();
        }

    }
}
