package com.lorrovio.live.api;

import com.lorrovio.live.base.BaseBean;
import com.lorrovio.live.bean.AccountFormBean;
import com.lorrovio.live.bean.AccountListBean;
import com.lorrovio.live.bean.AddSign;
import com.lorrovio.live.bean.AnswerOneBean;
import com.lorrovio.live.bean.AskDeatilBean;
import com.lorrovio.live.bean.AskDeatilOneBean;
import com.lorrovio.live.bean.BannerDataBean;
import com.lorrovio.live.bean.CheckVideoBean;
import com.lorrovio.live.bean.ClassListBean;
import com.lorrovio.live.bean.CollectListBean;
import com.lorrovio.live.bean.CommonOneBean;
import com.lorrovio.live.bean.CourseDataBean;
import com.lorrovio.live.bean.CourseLiveBean;
import com.lorrovio.live.bean.DianboListBean;
import com.lorrovio.live.bean.DynamicMessageBean;
import com.lorrovio.live.bean.EncryptBean;
import com.lorrovio.live.bean.ExchangeBean;
import com.lorrovio.live.bean.ExchangeClassListBean;
import com.lorrovio.live.bean.ExchangeFormBean;
import com.lorrovio.live.bean.ExchangeListBean;
import com.lorrovio.live.bean.GetCenterEditBean;
import com.lorrovio.live.bean.GetUpimgDanBean;
import com.lorrovio.live.bean.GradeBean;
import com.lorrovio.live.bean.GrzlDataBean;
import com.lorrovio.live.bean.HotSearchBean;
import com.lorrovio.live.bean.InformationDataBean;
import com.lorrovio.live.bean.IntegralBean;
import com.lorrovio.live.bean.IntegralListBean;
import com.lorrovio.live.bean.InviteListBean;
import com.lorrovio.live.bean.ListDataBean;
import com.lorrovio.live.bean.LoginData;
import com.lorrovio.live.bean.MessageBean;
import com.lorrovio.live.bean.MianfeiBean;
import com.lorrovio.live.bean.MineInformationDataBean;
import com.lorrovio.live.bean.NewListBean;
import com.lorrovio.live.bean.NewMessageBean;
import com.lorrovio.live.bean.OrderBean;
import com.lorrovio.live.bean.PingjiaListBean2;
import com.lorrovio.live.bean.SearchDataBean;
import com.lorrovio.live.bean.SendMobileCode;
import com.lorrovio.live.bean.ShareFormBean;
import com.lorrovio.live.bean.SignDataBean;
import com.lorrovio.live.bean.TeacherClassBean;
import com.lorrovio.live.bean.TeacherShareBean;
import com.lorrovio.live.bean.TestAddBean;
import com.lorrovio.live.bean.TestBean;
import com.lorrovio.live.bean.TestFormBean;
import com.lorrovio.live.bean.TestScoreBean;
import com.lorrovio.live.bean.VersionBean;
import com.lorrovio.live.bean.VideoFormBean;
import com.lorrovio.live.bean.VideoMessageBean;
import com.lorrovio.live.bean.WatchListBean;
import com.lorrovio.live.bean.WechatBean;
import com.lorrovio.live.bean.ZfbBean;
import com.lorrovio.live.bean.ZhiboListBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The backend calls. Each one POSTs the JSON body to {BASE_URL}<method name>, and the token
 * goes in the "token" header. Methods without a token are the ones used before login.
 */
public interface ApiService {

    @POST("getAccountForm")
    Call<AccountFormBean> getAccountForm(@Body RequestBody body, @Header("token") String token);

    @POST("getAccountList")
    Call<AccountListBean> getAccountList(@Body RequestBody body, @Header("token") String token);

    @POST("getAlipayForm")
    Call<ZfbBean> getAlipayForm(@Body RequestBody body, @Header("token") String token);

    @POST("getBannerData")
    Call<BannerDataBean> getBannerData(@Body RequestBody body, @Header("token") String token);

    @POST("getBaomingOrder")
    Call<OrderBean> getBaomingOrder(@Body RequestBody body, @Header("token") String token);

    @POST("getCenterEdit")
    Call<GetCenterEditBean> getCenterEdit(@Body RequestBody body, @Header("token") String token);

    @POST("getCenterForm")
    Call<InformationDataBean> getCenterForm(@Body RequestBody body, @Header("token") String token);

    @POST("getCenterScore")
    Call<TestScoreBean> getCenterScore(@Body RequestBody body, @Header("token") String token);

    @POST("getCheckVideo")
    Call<CheckVideoBean> getCheckVideo(@Body RequestBody body, @Header("token") String token);

    @POST("getClassList")
    Call<ClassListBean> getClassList(@Body RequestBody body, @Header("token") String token);

    @POST("getCollectDel")
    Call<BaseBean> getCollectDel(@Body RequestBody body, @Header("token") String token);

    @POST("getCollectForm")
    Call<BaseBean> getCollectForm(@Body RequestBody body, @Header("token") String token);

    @POST("getCollectList")
    Call<CollectListBean> getCollectList(@Body RequestBody body, @Header("token") String token);

    @POST("getCommonOne")
    Call<CommonOneBean> getCommonOne(@Body RequestBody body, @Header("token") String token);

    @POST("getDianboGrade")
    Call<GradeBean> getDianboGrade(@Body RequestBody body);

    @POST("getDianboList")
    Call<DianboListBean> getDianboList(@Body RequestBody body, @Header("token") String token);

    @POST("getDownloadEnd")
    Call<BaseBean> getDownloadEnd(@Body RequestBody body, @Header("token") String token);

    @POST("getDownloadStart")
    Call<BaseBean> getDownloadStart(@Body RequestBody body, @Header("token") String token);

    @POST("getDynamicComment")
    Call<AnswerOneBean> getDynamicComment(@Body RequestBody body, @Header("token") String token);

    @POST("getDynamicDel")
    Call<AnswerOneBean> getDynamicDel(@Body RequestBody body, @Header("token") String token);

    @POST("getDynamicDian")
    Call<BaseBean> getDynamicDian(@Body RequestBody body, @Header("token") String token);

    @POST("getDynamicForm")
    Call<AskDeatilBean> getDynamicForm(@Body RequestBody body, @Header("token") String token);

    @POST("getDynamicListDian")
    Call<PingjiaListBean2> getDynamicListDian(@Body RequestBody body, @Header("token") String token);

    @POST("getDynamicMsg")
    Call<DynamicMessageBean> getDynamicMsg(@Body RequestBody body, @Header("token") String token);

    @POST("getDynamicOne")
    Call<AskDeatilOneBean> getDynamicOne(@Body RequestBody body, @Header("token") String token);

    @POST("getExchaneeList")
    Call<ExchangeListBean> getExchaneeList(@Body RequestBody body, @Header("token") String token);

    @POST("getExchangeAdd")
    Call<BaseBean> getExchangeAdd(@Body RequestBody body, @Header("token") String token);

    @POST("getExchangeData")
    Call<ExchangeBean> getExchangeData(@Body RequestBody body, @Header("token") String token);

    @POST("getExchangeForm")
    Call<ExchangeFormBean> getExchangeForm(@Body RequestBody body, @Header("token") String token);

    @POST("getExchangeList")
    Call<ExchangeClassListBean> getExchangeList(@Body RequestBody body, @Header("token") String token);

    @POST("getFeedAdd")
    Call<AddSign> getFeedAdd(@Body RequestBody body, @Header("token") String token);

    @POST("getGradeData")
    Call<GradeBean> getGradeData(@Body RequestBody body);

    @POST("getGrzlData")
    Call<GrzlDataBean> getGrzlData(@Body RequestBody body, @Header("token") String token);

    @POST("getHotData")
    Call<HotSearchBean> getHotData(@Body RequestBody body, @Header("token") String token);

    @POST("getIntegrlList")
    Call<IntegralListBean> getIntegrlList(@Body RequestBody body, @Header("token") String token);

    @POST("getInvitrList")
    Call<InviteListBean> getInvitrList(@Body RequestBody body, @Header("token") String token);

    @POST("getJoinForm")
    Call<BaseBean> getJoinForm(@Body RequestBody body, @Header("token") String token);

    @POST("getListData")
    Call<ListDataBean> getListData(@Body RequestBody body, @Header("token") String token);

    @POST("getLoginData")
    Call<LoginData> getLoginData(@Body RequestBody body);

    @POST("getMemberForm")
    Call<MineInformationDataBean> getMemberForm(@Body RequestBody body, @Header("token") String token);

    @POST("getMianfeiList")
    Call<MianfeiBean> getMianfeiList(@Body RequestBody body, @Header("token") String token);

    @POST("getMsgDel")
    Call<MessageBean> getMsgDel(@Body RequestBody body, @Header("token") String token);

    @POST("getMsgRead")
    Call<BaseBean> getMsgRead(@Body RequestBody body, @Header("token") String token);

    @POST("getMsgType")
    Call<NewMessageBean> getMsgType(@Body RequestBody body, @Header("token") String token);

    @POST("getMyIntegral")
    Call<IntegralBean> getMyIntegral(@Body RequestBody body, @Header("token") String token);

    @POST("getNewList")
    Call<NewListBean> getNewList(@Body RequestBody body, @Header("token") String token);

    @POST("getNewVodType")
    Call<CourseLiveBean> getNewVodType(@Body RequestBody body, @Header("token") String token);

    @POST("getPayOrder")
    Call<OrderBean> getPayOrder(@Body RequestBody body, @Header("token") String token);

    @POST("getPsswordData")
    Call<BaseBean> getPsswordData(@Body RequestBody body, @Header("token") String token);

    @POST("getSearchData")
    Call<SearchDataBean> getSearchData(@Body RequestBody body, @Header("token") String token);

    @POST("getShareForm")
    Call<ShareFormBean> getShareForm(@Body RequestBody body, @Header("token") String token);

    @POST("getShareSuccess")
    Call<BaseBean> getShareSuccess(@Body RequestBody body, @Header("token") String token);

    @POST("getShareTeacher")
    Call<TeacherShareBean> getShareTeacher(@Body RequestBody body, @Header("token") String token);

    @POST("getSignAdd")
    Call<AddSign> getSignAdd(@Body RequestBody body, @Header("token") String token);

    @POST("getSignForm")
    Call<SignDataBean> getSignForm(@Body RequestBody body, @Header("token") String token);

    @POST("getSystemMsg")
    Call<MessageBean> getSystemMsg(@Body RequestBody body, @Header("token") String token);

    @POST("getTeacherClassList")
    Call<TeacherClassBean> getTeacherClassList(@Body RequestBody body, @Header("token") String token);

    @POST("getTeacherList")
    Call<ZhiboListBean> getTeacherList(@Body RequestBody body, @Header("token") String token);

    @POST("getTestAdd")
    Call<TestAddBean> getTestAdd(@Body RequestBody body, @Header("token") String token);

    @POST("getTestEnd")
    Call<BaseBean> getTestEnd(@Body RequestBody body, @Header("token") String token);

    @POST("getTestForm")
    Call<TestFormBean> getTestForm(@Body RequestBody body, @Header("token") String token);

    @POST("getTestList")
    Call<TestBean> getTestList(@Body RequestBody body, @Header("token") String token);

    @POST("getTestScore")
    Call<TestScoreBean> getTestScore(@Body RequestBody body, @Header("token") String token);

    @POST("getTestTitle")
    Call<TestAddBean> getTestTitle(@Body RequestBody body, @Header("token") String token);

    @POST("getUpimgDan")
    Call<GetUpimgDanBean> getUpimgDan(@Body RequestBody body, @Header("token") String token);

    @POST("getVersionData")
    Call<VersionBean> getVersionData(@Body RequestBody body);

    @POST("getVideoExchange")
    Call<BaseBean> getVideoExchange(@Body RequestBody body, @Header("token") String token);

    @POST("getVideoForm")
    Call<VideoFormBean> getVideoForm(@Body RequestBody body, @Header("token") String token);

    @POST("getVideoFormDecrypt")
    Call<EncryptBean> getVideoFormDecrypt(@Body RequestBody body, @Header("token") String token);

    @POST("getVideoMsg")
    Call<VideoMessageBean> getVideoMsg(@Body RequestBody body, @Header("token") String token);

    @POST("getVodType")
    Call<CourseDataBean> getVodType(@Body RequestBody body, @Header("token") String token);

    @POST("getWatchClear")
    Call<BaseBean> getWatchClear(@Body RequestBody body, @Header("token") String token);

    @POST("getWatchDel")
    Call<BaseBean> getWatchDel(@Body RequestBody body, @Header("token") String token);

    @POST("getWatchList")
    Call<WatchListBean> getWatchList(@Body RequestBody body, @Header("token") String token);

    @POST("getWaypayForm")
    Call<WechatBean> getWaypayForm(@Body RequestBody body, @Header("token") String token);

    @POST("getZhiboList")
    Call<ZhiboListBean> getZhiboList(@Body RequestBody body, @Header("token") String token);

    @POST("sendMobileCode")
    Call<SendMobileCode> sendMobileCode(@Body RequestBody body);
}
