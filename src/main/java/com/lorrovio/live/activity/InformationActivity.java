/*
 * Shows and edits the signed-in user's profile. On create and on every resume, getInformation
 * posts a SetData with no fields set to getCenterForm, along with the stored token, and fills each
 * row from the reply, including a circular avatar through Glide. Edits go out one field at a time.
 * The birthday, grade and sex pickers call updateInformation. The nickname, real name and school
 * rows open PutInActivity for a result. A new camera or gallery avatar is Base64-encoded by
 * tobyte, uploaded by updateImg, then saved by setImg. Each successful edit updates the shared
 * fields personaltype and num and broadcasts them through sendEvent.
 */
package com.lorrovio.live.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseActivity;
import com.lorrovio.live.bean.EventInformationBean;
import com.lorrovio.live.bean.GetCenterEditBean;
import com.lorrovio.live.bean.GetUpimgDanBean;
import com.lorrovio.live.bean.GradeBean;
import com.lorrovio.live.bean.InformationDataBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.dialog.CustomDialog;
import com.lorrovio.live.dialog.InformationDialog;
import com.lorrovio.live.utils.DateTimeHelper;
import com.lorrovio.live.utils.LocalCacheUtils;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view field below is injected by ButterKnife in onCreate, so no bound view may be touched
 * before ButterKnife.bind has run.
 */
public class InformationActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.information_head)
    LinearLayout informationHead;
    @BindView(R.id.information_headimg)
    ImageView informationHeadimg;
    @BindView(R.id.information_birth)
    LinearLayout informationBirth;
    @BindView(R.id.information_birthtext)
    TextView informationBirthtext;
    @BindView(R.id.information_grade)
    LinearLayout informationGrade;
    @BindView(R.id.information_gradetext)
    TextView informationGradetext;
    @BindView(R.id.information_nickname)
    LinearLayout informationNickname;
    @BindView(R.id.information_nicknametext)
    TextView informationNicknametext;
    @BindView(R.id.information_name)
    LinearLayout informationName;
    @BindView(R.id.information_nametext)
    TextView informationNametext;
    @BindView(R.id.information_sex)
    LinearLayout informationSex;
    @BindView(R.id.information_sextext)
    TextView informationSextext;
    @BindView(R.id.information_tel)
    LinearLayout informationTel;
    @BindView(R.id.information_teltext)
    TextView informationTeltext;
    @BindView(R.id.information_school)
    LinearLayout informationSchool;
    @BindView(R.id.information_schooltext)
    TextView informationSchooltext;
    @BindView(R.id.information_address)
    LinearLayout informationAddress;
    @BindView(R.id.information_addresstext)
    TextView informationAddresstext;

    private static final int DATE_DIALOG = 0;
    /**
     * A single Intent is reused for every PutInActivity launch. Each click overwrites both the
     * type and text extras before starting it, so values from an earlier row never carry over.
     */
    private Intent inputIntent;
    /**
     * This is the personaltype value last reported by the server. It is overwritten by the
     * getCenterForm reply, by every successful edit reply and by PutInActivity's result. setFinish
     * skips its leave prompt when the value is 2.
     */
    private int personaltype = 0;
    private List<String> sexList;
    /**
     * Holds the label last picked in the sex picker and starts empty. updateInformation(6) returns
     * without sending anything unless this equals one of the two sexList labels.
     */
    private String sex = "";
    /**
     * Running total of num values gained while this activity lives. Each successful edit reply and
     * each PutInActivity result adds its num, then sendEvent posts the new total. For example,
     * replies with num 5 and then 10 post 5 and then 15.
     */
    private int num = 0;
    /**
     * Request codes for the gallery (100) and camera (200). They differ from the code 1 used for
     * PutInActivity, so onActivityResult can tell the three results apart.
     */
    private static final int SELECT_PHOTO = 100;
    /**
     * Avatar bitmap last taken or picked. tobyte encodes whatever this holds, so it must be set
     * before updateImg runs.
     */
    private Bitmap mBitMap;
    private static final int TAKE_PHOTO = 200;
    /**
     * Base64 JPEG text of mBitMap, built by tobyte and sent by updateImg. It keeps its previous
     * value, initially null, when mBitMap is null.
     */
    private String photo;
    private String photo1;
    /**
     * Image reference returned by the getUpimgDan upload, handed to setImg to be saved on the
     * profile.
     */
    private String headImg;

    /**
     * Rebuilt by initStartTimePicker on every birthday click, just before it is shown.
     */
    private TimePickerView mStartDatePickerView;
    private Calendar c = null;
    /**
     * Grade id and name chosen in the grade picker. updateInformation(5) sends the id and stores
     * both in preferences.
     */
    private int gradeId;
    private String grade;
    /**
     * Parallel lists: entry i of gradelist2 is the grade name of entry i of gradelist. A picker
     * position therefore maps straight back to the grade object.
     */
    private List<GradeBean.DataBean.ListBean> gradelist = new ArrayList<>();
    private ArrayList<String> gradelist2 = new ArrayList<>();
    InformationDialog informationDialog;
    /**
     * Stays true until setFinish has run once, so the leave prompt can appear at most once per
     * activity.
     */
    boolean isfirst= true;
    boolean iscomit = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding must precede initView, which writes into bound views. getInformation then
        // overwrites those rows from the server.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        initView();
        getInformation();

    }

    /**
     * 查询基本资料
     */
    private void getInformation() {
        // The body is a SetData with nothing set, serialised by Gson. The user is identified only
        // by the stored token passed next to it.
        SetData setdata = new SetData();
        Gson gson = new Gson();
        String json = gson.toJson(setdata);
        // Every request in this activity sends its JSON with a text/html utf-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Api.getInstance().create(ApiService.class).getCenterForm(body, PreferencesUtil.getString("token")).enqueue(new Callback<InformationDataBean>() {
            @Override
            public void onResponse(Call<InformationDataBean> call, Response<InformationDataBean> response) {
                // Retrofit leaves body() null for a non-2xx status, so such replies are dropped
                // without any message.
                if (response.body() == null)
                    return;
                // Code 0 means success. Any other code goes to checkToken together with the server
                // message.
                if (response.body().getCode() == 0) {
                    InformationDataBean.DataBean.ListBean list = response.body().getData().getList();
                    // The reply can arrive after the activity has gone, so Glide is started only
                    // while isDestroy reports it alive.
                    if (!isDestroy(InformationActivity.this)) {
                        Glide.with(InformationActivity.this)
                                .asBitmap()
                                .load(list.getImg())
                                .placeholder(R.drawable.head_normal)
                                .error(R.drawable.head_normal)
                                .centerCrop()
                                .into(new BitmapImageViewTarget(informationHeadimg) {
                                    // Replaces the default setResource so the centre-cropped
                                    // bitmap is wrapped in a RoundedBitmapDrawable with
                                    // setCircular(true). The avatar therefore appears as a circle
                                    // instead of a square.
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        circularBitmapDrawable.setCircular(true);
                                        informationHeadimg.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                    }
                    personaltype = list.getPersonaltype();
                    // Text rows are overwritten only when the server value is non-null and
                    // non-empty. Otherwise the current text stays, such as the layout default or
                    // the tel set in initView.
                    if (list.getNickname() != null && !"".equals(list.getNickname()))
                        informationNicknametext.setText(list.getNickname());
                    if (list.getRealname() != null && !"".equals(list.getRealname()))
                        informationNametext.setText(list.getRealname());
                    // Sex code 0 and 1 map to the same two labels held in sexList, in that order.
                    // Any other code shows the choose prompt instead.
                    if (list.getSex() == 0)
                        informationSextext.setText("男");
                    else if (list.getSex() == 1)
                        informationSextext.setText("女");
                    else
                        informationSextext.setText("请选择");
                    if (list.getBirthday() != null && !"".equals(list.getBirthday()))
                        informationBirthtext.setText(list.getBirthday());
                    if (list.getTel() != null && !"".equals(list.getTel()))
                        informationTeltext.setText(list.getTel());
                    if (list.getGradename() != null && !"".equals(list.getGradename()))
                        informationGradetext.setText(list.getGradename());
                    if (list.getSchool() != null && !"".equals(list.getSchool()))
                        informationSchooltext.setText(list.getSchool());
                    if (list.getAddress() != null && !"".equals(list.getAddress()))
                        informationAddresstext.setText(list.getAddress());

                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<InformationDataBean> call, Throwable t) {

            }
        });

    }

    /**
     * 加载数据
     */
    private void initView() {

        titleName.setText("个人资料");
        // The phone row first shows the locally stored tel. getInformation replaces it if the
        // server returns a non-empty tel.
        informationTeltext.setText(PreferencesUtil.getString("tel"));
        inputIntent = new Intent(InformationActivity.this, PutInActivity.class);

        // Order matters here. Picker positions 0 and 1 index this list, and updateInformation maps
        // these exact labels back to sex codes 0 and 1.
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * 拍照上传
     */
    private void takePhotoHander(Intent data) {
        // The previous avatar bitmap is recycled before the field is replaced with the camera
        // result.
        if (mBitMap != null && !mBitMap.isRecycled()) {
            mBitMap.recycle();
        }

        // Without an output file in the capture intent, the camera returns only a small thumbnail
        // bitmap under the data extra. onActivityResult has already checked that getExtras() is
        // non-null.
        mBitMap = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The thumbnail is compressed at quality 90 and written to a file in the external storage
        // root, named by the current millisecond time. Write errors are only printed and do not
        // stop the upload below.
        mBitMap.compress(Bitmap.CompressFormat.JPEG, 90, baos);

        File f = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        f.getAbsolutePath();
        try {
            f.createNewFile();
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(baos.toByteArray());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The raw thumbnail is shown at once. updateImg then re-encodes mBitMap at quality 50 for
        // the upload.
        informationHeadimg.setImageBitmap(mBitMap);
        updateImg();

    }

    /**
     * 相册上传
     */
    private void selectPhotoHander(Intent data) {

        // The picked image's content URI.
        Uri imageUri = data.getData();

        try {
            // decodeImage returns null on any failure, and in that case the method returns before
            // anything is cached or uploaded.
            mBitMap = decodeImage(imageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mBitMap == null)
            return;
        // Scaled to exactly 150 x 150 whatever the source aspect ratio, with filtering on, then
        // cached locally under the key headImage.
        mBitMap = Bitmap.createScaledBitmap(mBitMap, 150, 150, true);
        LocalCacheUtils mLocalCacheUtils = new LocalCacheUtils();
        mLocalCacheUtils.setBitmap2Local("headImage", mBitMap);

        // This copy is recycled, and the image is decoded, scaled and cached again below. mBitMap
        // therefore ends up as a fresh, unrecycled 150 x 150 bitmap that tobyte can still
        // compress.
        if (mBitMap != null && !mBitMap.isRecycled()) {
            mBitMap.recycle();
        }

        if (imageUri != null) {
            informationHeadimg.setVisibility(View.VISIBLE);

            try {
                mBitMap = decodeImage(imageUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mBitMap == null)
                return;
            mBitMap = Bitmap.createScaledBitmap(mBitMap, 150, 150, true);
            LocalCacheUtils mLocalCacheUtils1 = new LocalCacheUtils();
            mLocalCacheUtils1.setBitmap2Local("headImage", mBitMap);

            informationHeadimg.setImageBitmap(mBitMap);
        }
        updateImg();
    }

    /**
     * Opens the URI through the content resolver and decodes the full-size image. Returns null for
     * a null URI or any open or decode failure, and the finally block closes the stream on every
     * path.
     */
    private Bitmap decodeImage(Uri uri) {
        if (uri == null)
            return null;
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * ButterKnife routes clicks on all the listed views here. Each case starts one editing flow,
     * and every flow ends in a server edit or an activity result.
     */
    @OnClick({R.id.title_back, R.id.information_head, R.id.information_nickname, R.id.information_name, R.id.information_birth, R.id.information_tel, R.id.information_grade, R.id.information_sex, R.id.information_school, R.id.information_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                setFinish();
                break;
            case R.id.information_head:
                // Item 0 starts the camera with TAKE_PHOTO and item 1 opens an image picker with
                // SELECT_PHOTO. Both results come back through onActivityResult.
                new AlertDialog.Builder(InformationActivity.this).setItems(
                        new String[]{"拍照", "从相册选择"},
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    try {
                                        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                                        i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

                                        // The try block catches a failed launch, such as an
                                        // ActivityNotFoundException when no camera app handles the
                                        // intent, so the click does not crash the activity.
                                        startActivityForResult(i, TAKE_PHOTO);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent selectPhotoIntent = new Intent(Intent.ACTION_PICK);
                                    selectPhotoIntent.setType("image/*");
                                    startActivityForResult(selectPhotoIntent, SELECT_PHOTO);
                                }
                            }
                        }).show();
                break;
            case R.id.information_birth:
                // The picker is rebuilt on each click so that its end date and opening date are
                // the current moment.
                initStartTimePicker();
                mStartDatePickerView.show();
                break;
            case R.id.information_grade:
                // The grade picker opens only after the grade list arrives. If that request fails,
                // nothing appears.
                getGradeData();
                break;
            case R.id.information_nickname:
                // type tells PutInActivity which field is edited: 0 for nickname, 1 for real name,
                // 3 for school. text pre-fills the current value, and request code 1 brings back
                // personaltype and num.
                inputIntent.putExtra("type", 0);
                inputIntent.putExtra("text", informationNicknametext.getText().toString().trim());
                startActivityForResult(inputIntent, 1);
                break;
            case R.id.information_name:
                inputIntent.putExtra("type", 1);
                inputIntent.putExtra("text", informationNametext.getText().toString().trim());
                startActivityForResult(inputIntent, 1);
                break;
            case R.id.information_sex:
                ShowSexView();
                break;
            case R.id.information_school:
                inputIntent.putExtra("type", 3);
                inputIntent.putExtra("text", informationSchooltext.getText().toString().trim());
                startActivityForResult(inputIntent, 1);
                break;
            case R.id.information_address:
                // The address row is started without a result. When the user returns, onResume
                // calls getInformation, which refreshes the address row.
                startActivity(new Intent(InformationActivity.this, AddressActivity.class));
                break;
        }
    }

    /**
     * Posts the current personaltype and the cumulative num, not the latest increment, on the
     * default EventBus.
     */
    public void sendEvent() {
        EventBus.getDefault().post(new EventInformationBean(personaltype, num));
    }

    /**
     * Compresses mBitMap to a quality-50 JPEG and Base64-encodes it with DEFAULT flags, which
     * insert line breaks into the text. Does nothing when no bitmap is held.
     */
    private void tobyte() {
        if (mBitMap == null) {
            return;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            mBitMap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            photo = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        }
    }

    /**
     * Avatar change in two requests. First the Base64 image is uploaded to getUpimgDan. On code 0,
     * the returned image reference (getImgj) is stored in headImg and passed to setImg, which
     * saves it on the profile through getCenterEdit.
     */
    private void updateImg() {
        tobyte();
        SetData setData = new SetData();
        setData.setImg(photo);
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Api.getInstance().create(ApiService.class).getUpimgDan(requestBody, PreferencesUtil.getString("token")).enqueue(new Callback<GetUpimgDanBean>() {
            @Override
            public void onResponse(Call<GetUpimgDanBean> call, Response<GetUpimgDanBean> response) {
                if (response.body() == null)
                    return;
                if (response.body().getCode() == 0) {
                    headImg = response.body().getData().getImgj();
                    setImg(headImg);
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<GetUpimgDanBean> call, Throwable t) {
                // A network failure only shows the failed toast. headImg and the profile stay
                // unchanged, although the avatar view may already show the new image.
                ToastUtil.getInstance(InformationActivity.this).showShortToast(getString(R.string.defeated));
            }
        });
    }

    /**
     * Saves the uploaded image reference through getCenterEdit. imgurl is final so the callback
     * can reload that same reference into the avatar after success.
     */
    private void setImg(final String imgurl) {
        SetData data = new SetData();
        data.setImg(imgurl);
        Gson gson = new Gson();
        String json = gson.toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Api.getInstance().create(ApiService.class).getCenterEdit(body, PreferencesUtil.getString("token")).enqueue(new Callback<GetCenterEditBean>() {
            @Override
            public void onResponse(Call<GetCenterEditBean> call, Response<GetCenterEditBean> response) {
                if (response.body() == null)
                    return;
                if (response.body().getCode() == 0) {
                    ToastUtil.getInstance(InformationActivity.this).showShortToast(getString(R.string.change_successful));
                    // The Glide load is skipped if the activity is already destroyed, but the
                    // counters below are still updated and posted.
                    if (!isDestroy(InformationActivity.this)) {
                    Glide.with(InformationActivity.this)
                            .asBitmap()
                            .load(imgurl)
                            .placeholder(R.drawable.head_normal)
                            .error(R.drawable.head_normal)
                            .centerCrop() //设置图片加载方式：中心切入
                            .into(new BitmapImageViewTarget(informationHeadimg) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    informationHeadimg.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                    }
                    // Each edit reply carries the new personaltype and this change's num. num is
                    // added to the total, so a reply num of 0 leaves the total unchanged but still
                    // posts an event.
                    personaltype = response.body().getData().getList().getPersonaltype();
                    num += response.body().getData().getList().getNum();
                    sendEvent();
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<GetCenterEditBean> call, Throwable t) {
                ToastUtil.getInstance(InformationActivity.this).showShortToast(getString(R.string.defeated));
            }
        });
    }

    /**
     * 展示弹框
     */
    private void showInforDialog(int num) {

        if (personaltype == 1) {
            informationDialog = new InformationDialog(InformationActivity.this, "+" + num + "积分", "恭喜您，获得完善部分信息" + num + "积分", "去使用", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(InformationActivity.this, IntegralActivity.class));
                }
            });
            informationDialog.setCanotBackPress();
            if (num != 0)
                informationDialog.show();
        }
        if (personaltype == 2) {
            informationDialog = new InformationDialog(InformationActivity.this, "+" + num + "积分", "恭喜您，获得完善全部信息" + num + "积分", "去使用", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(InformationActivity.this, IntegralActivity.class));
                }
            });
            informationDialog.setCanotBackPress();
            if (num != 0)
                informationDialog.show();
        }
    }

    @Override
    protected void onResume() {
        // Refetches the profile on every resume, so edits made in PutInActivity or AddressActivity
        // show when the user returns.
        super.onResume();
        getInformation();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routing depends only on requestCode and a non-null data. The camera branch also needs
        // extras, because takePhotoHander reads the thumbnail from them.
        if (requestCode == SELECT_PHOTO && data != null) {
            selectPhotoHander(data);
        } else if (requestCode == TAKE_PHOTO && data != null && data.getExtras() != null) {
            takePhotoHander(data);

        }

        // Request code 1 is PutInActivity. Its result carries the new personaltype and that edit's
        // num, which is added to the total before posting. Missing extras default to 0.
        if (requestCode == 1 && data != null) {
            personaltype = data.getIntExtra("personaltype", 0);
            int amountNum = data.getIntExtra("num", 0);
            num += amountNum;
            sendEvent();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 更新资料（4 生日，5 年级，6 性别）
     */
    private void updateInformation(int type) {
        SetData setData = new SetData();
        switch (type) {
            case 4:
                setData.setBirthday(informationBirthtext.getText().toString().trim());
                break;
            case 5:
                setData.setGrade(gradeId + "");
                // The grade id and name are committed to preferences before the request is sent,
                // so the locally stored grade changes even if the server edit later fails.
                PreferencesUtil.putInt("selectGid", gradeId);
                PreferencesUtil.putString("selectgrademame", grade);
                PreferencesUtil.commit();

                break;
            case 6:
                // For example, sex equal to sexList's second label sends "1". The empty starting
                // value matches neither label, so no request is made.
                if (sex.equals("男"))
                    setData.setSex("0");
                else if (sex.equals("女"))
                    setData.setSex("1");
                else
                    return;
                break;
        }

        Gson gson = new Gson();
        String json = gson.toJson(setData);
        RequestBody body = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Api.getInstance().create(ApiService.class).getCenterEdit(body, PreferencesUtil.getString("token")).enqueue(new Callback<GetCenterEditBean>() {
            @Override
            public void onResponse(Call<GetCenterEditBean> call, Response<GetCenterEditBean> response) {
                if (response.body() == null)
                    return;
                if (response.body().getCode() == 0) {
                    ToastUtil.getInstance(InformationActivity.this).showShortToast(getString(R.string.change_successful));

                    // The birthday, grade and sex rows already show the new value, set by the
                    // picker before this call. A failed or rejected edit does not revert them.
                    personaltype = response.body().getData().getList().getPersonaltype();
                    num += response.body().getData().getList().getNum();
                    sendEvent();

                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<GetCenterEditBean> call, Throwable t) {
                ToastUtil.getInstance(InformationActivity.this).showShortToast(getString(R.string.defeated));

            }
        });

    }

    /**
     * Fetches the grade list with no token, on every grade-row click. The picker is built only
     * from the reply.
     */
    private void getGradeData() {
        SetData setData = new SetData();
        Gson gson = new Gson();
        String json = gson.toJson(setData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Api.getInstance().create(ApiService.class).getGradeData(requestBody).enqueue(new Callback<GradeBean>() {
            @Override
            public void onResponse(Call<GradeBean> call, Response<GradeBean> response) {
                if (response.body() == null)
                    return;
                if (response.body().getCode() == 0) {
                    // Both lists are cleared and refilled in the same loop, keeping their indexes
                    // aligned. An empty list still opens an empty picker.
                    gradelist.clear();
                    gradelist.addAll(response.body().getData().getList());
                    gradelist2.clear();
                    for (int i = 0; i < gradelist.size(); i++) {
                        gradelist2.add(gradelist.get(i).getGradename());
                    }
                    ShowPickerView();
                }
            }

            @Override
            public void onFailure(Call<GradeBean> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a fresh one-column options picker over sexList, with the first option preselected.
     * Confirming stores the label, shows it in the row and sends it with updateInformation(6).
     */
    private void ShowSexView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                sex = sexList.get(options1);
                informationSextext.setText(sex);
                updateInformation(6);

            }
        }).setTextColorCenter(Color.BLACK)
                .setContentTextSize(16).setOutSideCancelable(false)
                .setTitleText("选择性别")
                .setTitleSize(18)
                .setLineSpacingMultiplier(1.8f)
                .setContentTextSize(20)
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.gray66))
                .setSubmitColor(getResources().getColor(R.color.goldencolor))
                .setSubCalSize(14)
                .setSelectOptions(0)
                .setDividerColor(getResources().getColor(R.color.linecolor))
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(sexList);
        pvOptions.show();
    }

    /**
     * options1 indexes gradelist2 but is applied directly to gradelist, which is correct only
     * because getGradeData fills both lists in the same order.
     */
    private void ShowPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                grade = gradelist.get(options1).getGradename();
                gradeId = gradelist.get(options1).getGid();
                informationGradetext.setText(grade);
                updateInformation(5);
            }
        }).setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .setOutSideCancelable(false)
                .setTitleText("选择年级")
                .setTitleSize(18)
                .setLineSpacingMultiplier(1.8f)
                .setContentTextSize(20)
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.gray66))
                .setSubmitColor(getResources().getColor(R.color.goldencolor))
                .setSubCalSize(14)
                .setSelectOptions(0)
                .setDividerColor(getResources().getColor(R.color.linecolor))
                .setOutSideCancelable(true)
                .build();
        pvOptions.setPicker(gradelist2);
        pvOptions.show();

    }

    CustomDialog dialog;

    /**
     * The first call shows the prompt unless personaltype is 2. Later calls, and a first call with
     * personaltype 2, finish at once. Either way isfirst is cleared, so pressing back, choosing to
     * stay, then pressing back again leaves the screen.
     */
    private void setFinish() {
        // The first button only dismisses the prompt and keeps the user here. The second button
        // finishes the activity.
        dialog = new CustomDialog(InformationActivity.this, "完善信息可获得更多积分哦~", "现在完善", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, "稍后完善", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // The prompt cannot be closed by the back key or an outside touch, so only its two buttons
        // decide.
        dialog.setCanotBackPress();
        dialog.setCanceledOnTouchOutside(false);
        if(isfirst&&personaltype!=2)
            dialog.show();
        else
            finish();
        isfirst = false;
    }

    /**
     * Default back handling is replaced, so the system back key and the title arrow both go
     * through setFinish.
     */
    @Override
    public void onBackPressed() {
        setFinish();

    }

    /**
     * Date-only picker covering 1970-01-01 up to now, opening on today. If the start date fails to
     * parse, startDate is left at the current time.
     */
    private void initStartTimePicker() {
        //当前时间
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        try {
            startDate.setTime(DateTimeHelper.parseStringToDate("1970-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //结束时间
        Calendar endDate = Calendar.getInstance();

        // The builder hides hour, minute and second columns and shows no unit labels. setRangDate
        // and setDate bound and place the wheels.
        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is written as yyyy-MM-dd first because updateInformation(4) reads the
                // birthday back from this text view.
                informationBirthtext.setText(DateTimeHelper.formatToString(date, "yyyy-MM-dd"));
                Log.e("BIRTHDAY", "选择的日期1是===>>>" + DateTimeHelper.formatToString(date, "yyyy/MM/dd"));
                Log.e("BIRTHDAY", "选择的日期2是===>>>" + date.toString());
                updateInformation(4);
            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)    //是否只显示中间的label ，默认true
                .setTitleText("开始日期")
                .setTitleSize(18)
                .setSubCalSize(14)
                .setTitleColor(getResources().getColor(R.color.gray33))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.gray33))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.goldencolor))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.linecolor))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
    }

}
