/*
 * Shows the user's profile page: nickname, city, grade, points, sign-in streak, watch time and a
 * round avatar, plus tiles that open other screens. On each onResume it first fills the views from
 * values cached in PreferencesUtil, then asks the server for the member form. A successful reply
 * updates the views and rewrites the same cache keys, so the next resume starts from fresher data.
 * Pull-to-refresh repeats the server request, and tapping the sign-in label posts a sign-in and
 * then reloads the form. When islogin is false, clicks lead to LoginActivity and the views show
 * placeholder text.
 */
package com.lorrovio.live.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.lorrovio.live.R;
import com.lorrovio.live.activity.AllMessageActivity;
import com.lorrovio.live.activity.CollectActivity;
import com.lorrovio.live.activity.ExchangeClassActivity;
import com.lorrovio.live.activity.InformationActivity;
import com.lorrovio.live.activity.IntegralActivity;
import com.lorrovio.live.activity.LoginActivity;
import com.lorrovio.live.activity.MyDownloadActivity;
import com.lorrovio.live.activity.MyinviteActivity;
import com.lorrovio.live.activity.RecordActivity;
import com.lorrovio.live.activity.SetActivity;
import com.lorrovio.live.activity.SignDialogActivity;
import com.lorrovio.live.activity.TestActivity;
import com.lorrovio.live.activity.ZhanghuActivity;
import com.lorrovio.live.adapter.SignListAdapter;
import com.lorrovio.live.api.Api;
import com.lorrovio.live.api.ApiService;
import com.lorrovio.live.base.BaseFragment;
import com.lorrovio.live.bean.AddSign;
import com.lorrovio.live.bean.MineInformationDataBean;
import com.lorrovio.live.bean.SetData;
import com.lorrovio.live.bean.SignDataBean;
import com.lorrovio.live.utils.PreferencesUtil;
import com.lorrovio.live.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragment extends BaseFragment {
    @BindView(R.id.sign_img_1)
    ImageView signImg1;
    @BindView(R.id.sign_img_2)
    ImageView signImg2;
    @BindView(R.id.sign_img_3)
    ImageView signImg3;
    @BindView(R.id.sign_img_4)
    ImageView signImg4;
    @BindView(R.id.sign_img_5)
    ImageView signImg5;
    @BindView(R.id.sign_img_6)
    ImageView signImg6;
    @BindView(R.id.sign_img_7)
    ImageView signImg7;
    @BindView(R.id.mine_head)
    ImageView mineHead;
    @BindView(R.id.mine_nickname)
    TextView mineNickname;
    @BindView(R.id.mine_address)
    TextView mineAddress;
    @BindView(R.id.mine_grade)
    TextView mineGrade;
    @BindView(R.id.mine_xian)
    TextView mineXian;
    @BindView(R.id.mine_integral_count)
    TextView mineIntegralCount;
    @BindView(R.id.mine_integral)
    RelativeLayout mineIntegral;
    @BindView(R.id.mine_banlance)
    TextView mineBanlance;
    @BindView(R.id.mine_cycle)
    TextView mineCycle;
    @BindView(R.id.mine_collect)
    LinearLayout mineCollect;
    @BindView(R.id.mine_download)
    LinearLayout mineDownload;
    @BindView(R.id.mine_information)
    LinearLayout mineInformation;
    @BindView(R.id.mine_message)
    ImageView mineMessage;
    @BindView(R.id.mine_sign)
    TextView mineSign;
    @BindView(R.id.mine_record)
    LinearLayout mineRecord;
    @BindView(R.id.mine_invite)
    LinearLayout mineInvite;
    @BindView(R.id.mine_exchange)
    LinearLayout mineExchange;
    @BindView(R.id.mine_test)
    LinearLayout mineTest;
    @BindView(R.id.mine_set)
    LinearLayout mineSet;
    @BindView(R.id.mine_recycler)
    RecyclerView mineRecycler;
    @BindView(R.id.zhanghu_img)
    ImageView zhanghuImg;
    @BindView(R.id.mine_zhanghu)
    RelativeLayout mineZhanghu;
    @BindView(R.id.refreshLayoutHome)
    SmartRefreshLayout refreshLayoutHome;
    @BindView(R.id.head)
    ClassicsHeader head;
    @BindView(R.id.huiyuan)
    ImageView huiyuan;
    /**
     * Passed to SignListAdapter as its data when initView builds the adapter.
     */
    private List<SignDataBean.DataBean.InfoBean> signList = new ArrayList<>();
    private SignListAdapter signListAdapter;

    @Override
    protected int provideContentViewId() {
        // Layout inflated for this fragment. It must contain every id bound above, because each
        // @BindView field here is required.
        return R.layout.fragment_mine;
    }


    @Override
    public void initView(View view) {
        // Nested scrolling is turned off so this list does not take part in the parent's scroll
        // handling.
        mineRecycler.setNestedScrollingEnabled(false);
        // A GridLayoutManager with span count 1, laid out horizontally, gives a single row that
        // scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mineRecycler.setLayoutManager(layoutManager);
        signListAdapter = new SignListAdapter(signList, context);
        mineRecycler.setAdapter(signListAdapter);
        // Pulling down reruns the full member request. Both of its callbacks call finishRefresh to
        // end the animation.
        refreshLayoutHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCenterForm(true);
            }
        });

    }

    /**
     * Fills the views from the PreferencesUtil cache only, without a network call, so the page
     * shows the last known data at once. getCenterForm writes the keys read here.
     */
    private void setUserForm() {
        if (islogin) {
            mineAddress.setText(PreferencesUtil.getString("user_address"));
            mineGrade.setText(PreferencesUtil.getString("user_grade"));
            mineNickname.setText(PreferencesUtil.getString("user_nickname"));
            mineIntegralCount.setText(PreferencesUtil.getString("user_integral") + "积分");
            // A user_sign of 1 shows the streak count and 0 shows the check-in prompt. Any other
            // value leaves the label unchanged.
            if (PreferencesUtil.getInt("user_sign") == 1) {
                mineSign.setText("连签x" + PreferencesUtil.getInt("user_signnum"));
            } else if (PreferencesUtil.getInt("user_sign") == 0) {
                mineSign.setText("打卡赢积分");
            }
            // Watch time is treated as seconds and rounded to whole minutes, with a remainder
            // above 30 rounding up. For 3695, 3695/60 = 61 with remainder 35, so time is 62
            // minutes; then h = 1 and m = 2, shown as 1小时2分钟. A remainder of exactly 30 rounds
            // down, and a value of 0 or less shows 0小时0分钟.
            int time = 0;
            int h = 0;
            int m = 0;
            if (PreferencesUtil.getInt("user_watchtime") > 0) {
                if (PreferencesUtil.getInt("user_watchtime") % 60 > 30) {
                    time = PreferencesUtil.getInt("user_watchtime") / 60 + 1;
                } else {
                    time = PreferencesUtil.getInt("user_watchtime") / 60;
                }
                if (time >= 60) {
                    h = time / 60;
                    m = time % 60;
                } else {
                    m = time;
                }
            }
            mineBanlance.setText(h + "小时" + m + "分钟");
            // Glide rejects loads tied to a destroyed activity, so the avatar load is skipped once
            // the host activity is gone. The texts set above stay in place.
            if (isDestroy(getActivity())) {
                return;
            }
            // centerCrop scales the image, then setResource wraps the bitmap in a circular
            // RoundedBitmapDrawable before showing it. Both the placeholder and the error image
            // are head_normal.
            Glide.with(context)
                    .asBitmap()
                    .load(PreferencesUtil.getString("user_headimg"))
                    .placeholder(R.drawable.head_normal)
                    .error(R.drawable.head_normal)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(mineHead) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            mineHead.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            // Logged-out state: clears the profile texts, hides mineXian and shows the
            // message_null icon.
            mineNickname.setText("登录账号");
            mineSign.setText("打卡赢积分");
            mineAddress.setText("");
            mineGrade.setText("");
            mineXian.setVisibility(View.GONE);
            mineIntegralCount.setText("");
            mineBanlance.setText("");
            mineMessage.setImageResource(R.drawable.message_null);
            Glide.with(context)
                    .asBitmap()
                    .load("")
                    .placeholder(R.drawable.head_normal)
                    .error(R.drawable.head_normal)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(mineHead) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            mineHead.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }


    /**
     * Posts the serialized SetData as the request body, with the token from PreferencesUtil, and
     * runs asynchronously; the callbacks run later and touch the views directly. With isrefresh
     * true the whole profile is rebuilt, and with false only the sign-in state is updated.
     */
    private void getCenterForm(boolean isrefresh) {
        SetData setData = new SetData();
        String json = new Gson().toJson(setData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Call<MineInformationDataBean> call = Api.getInstance().create(ApiService.class).getMemberForm(requestBody, PreferencesUtil.getString("token"));
        call.enqueue(new Callback<MineInformationDataBean>() {
            @Override
            public void onResponse(Call<MineInformationDataBean> call, Response<MineInformationDataBean> response) {
                // finishRefresh comes first in both callbacks, so the pull-to-refresh indicator
                // stops even when the body is null or the call fails.
                refreshLayoutHome.finishRefresh();
                if (response.body() == null) {
                    return;
                }
                // Code 0 means the data is usable. Any other code goes to checkToken together with
                // the server message.
                if (response.body().getCode() == 0) {
                    MineInformationDataBean.DataBean.InfoBean infoBean = response.body().getData().getInfo();
                    if (isrefresh) {
                        // islogin is read when the reply arrives, not when the request was sent.
                        if (islogin) {
                            if (infoBean.getSignintype() == 1) {
                                mineSign.setText("连签x" + infoBean.getSigninnownum());
                            } else if (infoBean.getSignintype() == 0) {
                                mineSign.setText("打卡赢积分");
                            }
                            // mineXian is shown only when both the city and the grade name are
                            // non-empty.
                            if (infoBean.getCity().isEmpty() || infoBean.getGradename().isEmpty()) {
                                mineXian.setVisibility(View.GONE);
                            } else {
                                mineXian.setVisibility(View.VISIBLE);
                            }
                            mineAddress.setText(infoBean.getCity());
                            mineGrade.setText(infoBean.getGradename());
                            mineNickname.setText(infoBean.getNickname());
                            mineIntegralCount.setText(infoBean.getIntegral() + "积分");
                            // A positive message count switches to the message_dian icon; zero or
                            // less shows message_null.
                            if (infoBean.getMsgcount() > 0) {
                                mineMessage.setImageResource(R.drawable.message_dian);
                            } else {
                                mineMessage.setImageResource(R.drawable.message_null);
                            }
                            // Same rounding as in setUserForm, applied to the fresh watch time.
                            // For example, 90 gives 90/60 = 1 with remainder 30, which is not
                            // above 30, so time = 1, h = 0 and m = 1.
                            int time = 0;
                            int h = 0;
                            int m = 0;
                            if (response.body().getData().getInfo().getWatchtime() > 0) {
                                if (response.body().getData().getInfo().getWatchtime() % 60 > 30) {
                                    time = response.body().getData().getInfo().getWatchtime() / 60 + 1;
                                } else {
                                    time = response.body().getData().getInfo().getWatchtime() / 60;
                                }
                                if (time >= 60) {
                                    h = time / 60;
                                    m = time % 60;
                                } else {
                                    m = time;
                                }
                            }
                            mineBanlance.setText(h + "小时" + m + "分钟");
                            // The fresh values are cached under the keys that setUserForm reads,
                            // and commit persists them. This happens before the destroy check, so
                            // the cache is updated even when the avatar load is skipped.
                            PreferencesUtil.putString("user_id", infoBean.getMid() + "");
                            PreferencesUtil.putString("user_grade", infoBean.getGradename());
                            PreferencesUtil.putString("user_headimg", infoBean.getImg());
                            PreferencesUtil.putString("user_integral", infoBean.getIntegral());
                            PreferencesUtil.putString("user_nickname", infoBean.getNickname());
                            PreferencesUtil.putInt("user_watchtime", infoBean.getWatchtime());
                            PreferencesUtil.putString("user_address", infoBean.getCity());
                            PreferencesUtil.putInt("user_sign", infoBean.getSignintype());
                            PreferencesUtil.putInt("user_signnum", infoBean.getSigninnownum());
                            PreferencesUtil.commit();
                            if (isDestroy(getActivity())) {
                                return;
                            }
                            Glide.with(context)
                                    .asBitmap()
                                    .load(infoBean.getImg())
                                    .placeholder(R.drawable.head_normal)
                                    .error(R.drawable.head_normal)
                                    .centerCrop()
                                    .into(new BitmapImageViewTarget(mineHead) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                            circularBitmapDrawable.setCircular(true);
                                            mineHead.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                        } else {
                            // islogin is false when the reply arrives, so the server data is
                            // ignored and the logged-out placeholders are shown.
                            mineNickname.setText("登录账号");
                            mineSign.setText("打卡赢积分");
                            mineAddress.setText("");
                            mineGrade.setText("");
                            mineXian.setVisibility(View.GONE);
                            mineIntegralCount.setText("");
                            mineBanlance.setText("");
                            mineMessage.setImageResource(R.drawable.message_null);
                            Glide.with(context)
                                    .asBitmap()
                                    .load("")
                                    .placeholder(R.drawable.head_normal)
                                    .error(R.drawable.head_normal)
                                    .centerCrop()
                                    .into(new BitmapImageViewTarget(mineHead) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                            circularBitmapDrawable.setCircular(true);
                                            mineHead.setImageDrawable(circularBitmapDrawable);
                                        }
                                    });
                        }
                    } else {
                        // With isrefresh false, only the sign-in label and its two cache keys are
                        // updated; the rest of the page keeps its current values.
                        if (infoBean.getSignintype() == 1) {
                            mineSign.setText("连签x" + infoBean.getSigninnownum());
                        } else if (infoBean.getSignintype() == 0) {
                            mineSign.setText("打卡赢积分");
                        }
                        PreferencesUtil.putInt("user_signnum", infoBean.getSigninnownum());
                        PreferencesUtil.putInt("user_sign", infoBean.getSignintype());
                        PreferencesUtil.commit();
                    }
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<MineInformationDataBean> call, Throwable t) {
                // On a network failure the spinner stops and a short toast with the defeated
                // string appears. The views and the cache keep their old values.
                refreshLayoutHome.finishRefresh();
                ToastUtil.getInstance(context).showShortToast(context.getString(R.string.defeated));
            }
        });
    }

    /**
     * Posts a sign-in request with the same kind of SetData body and stored token that
     * getCenterForm uses.
     */
    private void sign() {
        SetData setData = new SetData();
        String json = new Gson().toJson(setData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/html;charset=utf-8"), json);
        Call<AddSign> call = Api.getInstance().create(ApiService.class).getSignAdd(requestBody, PreferencesUtil.getString("token"));
        call.enqueue(new Callback<AddSign>() {
            @Override
            public void onResponse(Call<AddSign> call, Response<AddSign> response) {
                if (response.body() == null) {
                    return;
                }
                // Codes 0 and -100 take the same path: the member form is reloaded so the streak
                // label refreshes, and SignDialogActivity opens.
                if (response.body().getCode() == 0 || response.body().getCode() == -100) {
                    getCenterForm(true);
                    // The cast requires the fragment's context to be an Activity, because
                    // makeSceneTransitionAnimation takes one. Any other Context would throw
                    // ClassCastException here.
                    startActivity(new Intent(context, SignDialogActivity.class), ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
                } else {
                    checkToken(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<AddSign> call, Throwable t) {
                // A failed sign-in request only shows a long toast; nothing is reloaded.
                ToastUtil.getInstance(context).showLongToast("网络好像不太好~");
            }
        });
    }


    /**
     * One click handler for fourteen ids. Every branch checks islogin and sends logged-out users
     * to LoginActivity instead of the target.
     */
    @OnClick({R.id.mine_nickname, R.id.mine_exchange, R.id.mine_integral, R.id.mine_collect,
            R.id.mine_record, R.id.mine_invite, R.id.mine_message, R.id.mine_information,
            R.id.mine_download, R.id.mine_set, R.id.mine_head, R.id.mine_test, R.id.mine_zhanghu, R.id.mine_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_test:
                if (islogin) {
                    startActivity(new Intent(context, TestActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.mine_set:
                if (islogin) {
                    startActivity(new Intent(context, SetActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            // The avatar, the nickname and the information tile all open InformationActivity.
            case R.id.mine_head:
            case R.id.mine_nickname:
            case R.id.mine_information:
                if (islogin) {
                    startActivity(new Intent(context, InformationActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.mine_download:
                if (islogin) {
                    startActivity(new Intent(context, MyDownloadActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.mine_collect:
                if (islogin) {
                    startActivity(new Intent(context, CollectActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.mine_integral:
                if (islogin) {
                    startActivity(new Intent(context, IntegralActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.mine_message:
                if (islogin) {
                    startActivity(new Intent(context, AllMessageActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.mine_record:
                if (islogin) {
                    startActivity(new Intent(context, RecordActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.mine_zhanghu:
                if (islogin) {
                    // ZhanghuActivity is the only target here started with an extra, chongzhitype
                    // set to 0.
                    Intent intent = new Intent(context, ZhanghuActivity.class);
                    intent.putExtra("chongzhitype", 0);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.mine_exchange:
                if (islogin) {
                    startActivity(new Intent(context, ExchangeClassActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.mine_invite:
                if (islogin) {
                    startActivity(new Intent(context, MyinviteActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            // Sign-in is the only entry that does not open a screen directly. sign() opens
            // SignDialogActivity only after the server answers with code 0 or -100.
            case R.id.mine_sign:
                if (islogin) {
                    sign();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached values are shown first so the page fills at once, and getCenterForm replaces them
        // when its reply arrives. Because onResume runs on every return to the fragment, each
        // return also sends a new member request.
        setUserForm();
        getCenterForm(true);
    }
}
