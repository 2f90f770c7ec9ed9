/*
 * Retrofit declaration of the backend endpoints used by the app. Every method except downloadFile
 * is a form-encoded POST whose fields come from a caller-built String map. Each returns an RxJava
 * Observable of BaseResponse wrapping the entity type for that reply. The groups cover login and
 * phone binding, home initialisation, ads and game lists, favourites, game detail and play,
 * category tags and lists, about, usage and feedback, device info, and online rooms. downloadFile
 * is a streamed GET to a caller-given URL that returns the raw ResponseBody.
 */
package com.briteto.jingyun.api;

import com.briteto.jingyun.entity.AboutUsEntity;
import com.briteto.jingyun.entity.AdEntity;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.CateTagsEntity;
import com.briteto.jingyun.entity.CollectGameEntity;
import com.briteto.jingyun.entity.GameDetailEntity;
import com.briteto.jingyun.entity.InitEntity;
import com.briteto.jingyun.entity.InstrucEntity;
import com.briteto.jingyun.entity.LevelGameListEntity;
import com.briteto.jingyun.entity.MineCollectEntity;
import com.briteto.jingyun.entity.NormalGameListEntity;
import com.briteto.jingyun.entity.OnlineGameEntity;
import com.briteto.jingyun.entity.OnlineRoomEntity;
import com.briteto.jingyun.entity.OnlineRoomGamingEntity;
import com.briteto.jingyun.entity.OnlineRoomListEntity;
import com.briteto.jingyun.entity.PlayGameEntity;
import com.briteto.jingyun.entity.RecommGameEntity;
import com.briteto.jingyun.entity.UserInfoEntity;
import com.briteto.jingyun.entity.WxTicketEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    //=====================================================================登录
    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("api/users/phoneLogin")
    Observable<BaseResponse<UserInfoEntity>> phoneLogin(@FieldMap Map<String, String> map);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("api/users/wechatLogin")
    Observable<BaseResponse<UserInfoEntity>> wechatLogin(@FieldMap Map<String, String> map);

    /**
     * qq登录
     */
    @FormUrlEncoded
    @POST("api/users/qqLogin")
    Observable<BaseResponse<UserInfoEntity>> qqLogin(@FieldMap Map<String, String> map);

    /**
     * qq绑定手机号
     */
    @FormUrlEncoded
    @POST("api/users/qqBindPhone")
    Observable<BaseResponse<UserInfoEntity>> qqBindPhone(@FieldMap Map<String, String> map);

    /**
     * 微信绑定手机号
     */
    @FormUrlEncoded
    @POST("api/users/wechatBindPhone")
    Observable<BaseResponse<UserInfoEntity>> wechatBindPhone(@FieldMap Map<String, String> map);

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("api/users/logout")
    Observable<BaseResponse> logout(@FieldMap Map<String, String> map);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("api/users/sendSms")
    Observable<BaseResponse> sendSms(@FieldMap Map<String, String> map);

    /**
     * 获取授权 ticket  微信 凭证 ticket
     */
    @FormUrlEncoded
    @POST("api/users/wechatTicket")
    Observable<BaseResponse<WxTicketEntity>> wechatTicket(@FieldMap Map<String, String> map);

    //=====================================================================首页接口
    /**
     * 系统初始化
     */
    @FormUrlEncoded
    @POST("api/loading")
    Observable<BaseResponse<InitEntity>> initialize(@FieldMap Map<String, String> map);

    /**
     * 广告位
     */
    @FormUrlEncoded
    @POST("api/advs")
    Observable<BaseResponse<AdEntity>> getAdvs(@FieldMap Map<String, String> map);




    /**
     * 首页游戏列表
     */
    @FormUrlEncoded
    @POST("api/index")
    Observable<BaseResponse<RecommGameEntity>> indexGameList(@FieldMap Map<String, String> map);


    //=====================================================================我的

    /**
     * 收藏游戏
     */
    @FormUrlEncoded
    @POST("api/collectGame")
    Observable<BaseResponse<CollectGameEntity>> collectGame(@FieldMap Map<String, String> map);

    /**
     * 我的收藏的游戏列表
     */
    @FormUrlEncoded
    @POST("api/myCollect")
    Observable<BaseResponse<MineCollectEntity>> getCollectList(@FieldMap Map<String, String> map);

    //=====================================================================游戏相关

    /**
     * 借阅游戏
     */
    @FormUrlEncoded
    @POST("api/playGame")
    Observable<BaseResponse<PlayGameEntity>> playGame(@FieldMap Map<String, String> map);

    /**
     * 游戏详情
     */
    @FormUrlEncoded
    @POST("api/gameDetails")
    Observable<BaseResponse<GameDetailEntity>> gameDetails(@FieldMap Map<String, String> map);



    //=====================================================================游戏分类

    /**
     * 游戏分类标签
     */
    @FormUrlEncoded
    @POST("api/gameTags")
    Observable<BaseResponse<CateTagsEntity>> getCateTags(@FieldMap Map<String, String> map);



    /**
     * 根据标签获取游戏列表
     */
    @FormUrlEncoded
    @POST("api/gamesList")
    Observable<BaseResponse<LevelGameListEntity>> getLevelGameList(@FieldMap Map<String, String> map);

    /**
     * 根据标签获取游戏列表
     */
    @FormUrlEncoded
    @POST("api/gamesList")
    Observable<BaseResponse<NormalGameListEntity>> getNormalGameList(@FieldMap Map<String, String> map);


    //=====================================================================关于我们

    /**
     * 关于我们
     */
    @FormUrlEncoded
    @POST("api/aboutUs")
    Observable<BaseResponse<AboutUsEntity>> aboutUs(@FieldMap Map<String, String> map);


    /**
     * 使用说明
     */
    @FormUrlEncoded
    @POST("api/useInfo")
    Observable<BaseResponse<InstrucEntity>> getInstruc(@FieldMap Map<String, String> map);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("api/addSuggestion")
    Observable<BaseResponse<LevelGameListEntity>> feedBack(@FieldMap Map<String, String> map);



    /**
     * 上传设备信息
     */
    @FormUrlEncoded
    @POST("api/writeDeviceInfo")
    Observable<BaseResponse> writeDeviceInfo(@FieldMap Map<String, String> map);

    //=====================================================================联机房间

    /**
     * 联机游戏列表
     */
    @FormUrlEncoded
    @POST("api/online/gameList")
    Observable<BaseResponse<OnlineGameEntity>> onlineGameList(@FieldMap Map<String, String> map);

    /**
     * 联机房间-游戏中的房间
     */
    @FormUrlEncoded
    @POST("api/online/roomGaming")
    Observable<BaseResponse<OnlineRoomGamingEntity>> onlineRoomGaming(@FieldMap Map<String, String> map);

    /**
     * 联机房间-房间列表
     */
    @FormUrlEncoded
    @POST("api/online/roomList")
    Observable<BaseResponse<OnlineRoomListEntity>> onlineRoomList(@FieldMap Map<String, String> map);

    /**
     * 联机房间-创建房间
     */
    @FormUrlEncoded
    @POST("api/online/addRoom")
    Observable<BaseResponse<OnlineRoomEntity>> onlineAddRoom(@FieldMap Map<String, String> map);

    /**
     * 联机房间-加入房间
     */
    @FormUrlEncoded
    @POST("api/online/joinRoom")
    Observable<BaseResponse<OnlineRoomEntity>> onlineJoinRoom(@FieldMap Map<String, String> map);

    /**
     * 联机房间-自动匹配加入房间
     */
    @FormUrlEncoded
    @POST("api/online/autoJoinRoom")
    Observable<BaseResponse<OnlineRoomEntity>> autoJoinRoom(@FieldMap Map<String, String> map);

    /**
     * 联机房间-开始游戏
     */
    @FormUrlEncoded
    @POST("api/online/play")
    Observable<BaseResponse<PlayGameEntity>> onlinePlay(@FieldMap Map<String, String> map);

    /**
     * 联机房间-关闭房间
     */
    @FormUrlEncoded
    @POST("api/online/closeRoom")
    Observable<BaseResponse> closeRoom(@FieldMap Map<String, String> map);

    /**
     * 联机房间-设置密码（空为解锁）
     */
    @FormUrlEncoded
    @POST("api/online/setPassword")
    Observable<BaseResponse> setPassword(@FieldMap Map<String, String> map);

    /**
     * 联机房间-踢出
     */
    @FormUrlEncoded
    @POST("api/online/outUser")
    Observable<BaseResponse<OnlineRoomEntity>> outUser(@FieldMap Map<String, String> map);

    /**
     * 联机房间-退出房间
     */
    @FormUrlEncoded
    @POST("api/online/quitRoom")
    Observable<BaseResponse> quitRoom(@FieldMap Map<String, String> map);

    /**
     * 联机房间-用户状态变更（ready|wait）
     */
    @FormUrlEncoded
    @POST("api/online/statusUser")
    Observable<BaseResponse<OnlineRoomEntity>> statusUser(@FieldMap Map<String, String> map);


    /**
     * 文件下载
     *
     * @param url 下载地址
     * @return 数据流
     */
    @Streaming
    @GET()
    Observable<ResponseBody> downloadFile(@Url String url);
}
