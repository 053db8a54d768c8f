/*
 * Declares a Retrofit contract for the driver app: each abstract method turns one Java call into
 * an HTTP POST on a relative path, and the String constants hold absolute page and endpoint
 * addresses. Arguments marked @Query or @QueryMap go into the URL query string, and only the
 * @Multipart methods carry a body, made from the one MultipartBody.Part passed in. Because the
 * methods return RxJava 2 Observables, a request is sent when the Observable is subscribed, not
 * when the method is called, and each new subscription sends it again. Nothing is stored between
 * calls, so identifiers such as driverId and tokenId must be passed every time.
 */
package ycyh.com.driver.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 内容：网络请求方法类
 */
public interface RequestApi {
    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant. It
     * ends in a slash after 'cargoods'. If a Retrofit instance is built with it as the base, a
     * relative path such as 'driver/login' resolves to '.../cargoods/driver/login'. A path
     * starting with '/' would drop the '/cargoods/' segment, and without the trailing slash
     * 'cargoods' would itself be replaced during resolution. Paths need not be unique per method:
     * loadRunOderData and loadRunOrderDtlData both post to 'order/getDriverOrderDetail' with the
     * same three query keys. Only the key order differs, and the key names decide what the server
     * receives.
     */
    String URL = "https://cargoods.freightdriver.example/cargoods/";

    /**
     * The part from '#/repairstation' onward is a URL fragment. A browser keeps it on the client
     * side and sends only '/webpage/' to the server, and the page's own script reads the route.
     * The host is the same as URL's, but the root path is '/webpage/' rather than '/cargoods/', so
     * this address can't be produced by joining a relative path onto URL.
     */
    String Repair = "https://cargoods.freightdriver.example/webpage/#/repairstation";

    /**
     * This is a second root, also ending in '/', on a different host from URL. ORDER_SEND_DRIVER,
     * ORDER_LOCATION_DRIVER, rescue and price are all written out as addresses under it. The text
     * 'order/leaderSendOrder' appears both in ORDER_SEND_DRIVER and as the relative path of
     * leaderSendOrder. Which server handles that call therefore depends on the base it is joined
     * to: under URL it becomes '.../cargoods/order/leaderSendOrder', and under this value it
     * becomes '.../api/order/leaderSendOrder'.
     */
    String PHP_URL = "https://api.freightdriver.example/api/";
    String mall="https://mall.freightdriver.example";
/**
 * The same text as PHP_URL + 'website/#/rescue'. Since the route sits after '#', the server
 * receives only '/api/website/', and '#/rescue' is left for the page's script in the browser to
 * interpret.
 */
String  rescue="https://api.freightdriver.example/api/website/#/rescue";


    //获取手机验证码
    @POST("user/getCodeByMobile")
    Observable<Response<ResponseBody>> getCOde(@Query("mobile") String mobile, @Query("serviceName") String serviceName,
                                               @Query("checkCode") String checkCode);

    //注册时获取手机验证码
    @POST("user/getCodeByMobileWhenRegister")
    Observable<Response<ResponseBody>> getCode1(@Query("mobile") String mobile,
                                                @Query("serviceName") String serviceName);

    //手机验证码登录
    @POST("driver/loginByMobile")
    Observable<Response<ResponseBody>> login(@Query("mobile") String mobile, @Query("mcode") String mcode);

    //密码登录
    @POST("driver/login")
    Observable<Response<ResponseBody>> loginPassWord(@Query("mobile") String mobile, @Query("passWord") String mcode);

    //根据手机号获取验证码
    @POST("code/getMcodeByMobile")
    Observable<Response<ResponseBody>> getMcodeByMobile(@Query("mobile") String mobile,
                                                        @Query("serviceName") String serviceName);

    //根据手机号查询司机是否存在
    @POST("driver/mobileJudge")
    Observable<ResponseBody> mobileJudge(@Query("mobile") String mobile);


    //注册
    @POST("driver/register")
    Observable<Response<ResponseBody>> registerId(@Query("mcode") String mcode,
                                                  @Query("mobile") String mobile,
                                                  @Query("passWord") String passWord
    );

    //通过司机手机号查询审核信息
    @POST("driver/checkDriver")
    Observable<Response<ResponseBody>> authenticationId(@Query("mcode") String mcode, @Query("mobile") String mobile);

    //通过司机ID查询审核信息
    @POST("driver/refreshDriverInfo")
    Observable<Response<ResponseBody>> getDriverInfo(@Query("driverId") String driverId,
                                                     @Query("tokenId") String tokenId);

    //修改司机状态
    @POST("driver/updateDriverStatus")
    Observable<Response<ResponseBody>> changeState(@Query("driverId") String driverId,
                                                   @Query("driverStatus") String driverStatus,
                                                   @Query("tokenId") String tokenId
    );

    //修改登陆密码
    @POST("driver/driverForgetPassword")
    Observable<Response<ResponseBody>> updatePassWord(@Query("mobile") String mobile,
                                                      @Query("passWord") String passWord
    );

    //更新司机手机号
    @POST("driver/updateDriverMobile")
    Observable<Response<ResponseBody>> updateDriverMobile(@Query("driverId") String driverId,
                                                          @Query("tokenId") String tokenId,
                                                          @Query("mcode") String mcode,
                                                          @Query("mobile") String mobile
    );

    /*更新录入的司机信息
    * */
    @POST("driverInfoUpload/registerSubmit")
    Observable<Response<ResponseBody>> registerSubmit(@QueryMap Map<String, String> map
    );

    //更新司机审核状态
    @POST("driver/doUpdateVerifyStatus")
    Observable<Response<ResponseBody>> UpDriverInfo(@QueryMap Map<String, String> map);

    //检索车辆类型
    @POST("driver/getCarModelList")
    Observable<ResponseBody> loadCarList();

    //获取司机的消息
    @POST("driver/getDriverMessageList")
    Observable<Response<ResponseBody>> loadMsg(@Query("driverId") String driverId,
                                               @Query("start") String start,
                                               @Query("limit") int limit,
                                               @Query("tokenId") String tokenId);


    //平台消息列表
    @POST("driver/getNoticeMessageList")
    Observable<Response<ResponseBody>> getNoticeMessageList(@Query("driverId") String driverId,
                                                            @Query("start") String start,
                                                            @Query("limit") int limit,
                                                            @Query("tokenId") String tokenId);

    //    加载订单中心消息
    @POST("driver/getSystemMessageList")
    Observable<Response<ResponseBody>> getSystemMessageList(@Query("driverId") String driverId,
                                                            @Query("start") String start,
                                                            @Query("limit") int limit,
                                                            @Query("tokenId") String tokenId);

    //    加载财务中心消息
    @POST("driver/getFinanceMessageList")
    Observable<Response<ResponseBody>> getFinanceMessageList(@Query("driverId") String driverId,
                                                             @Query("start") String start,
                                                             @Query("limit") int limit,
                                                             @Query("tokenId") String tokenId);

    //    获取司机的公共消息
    @POST("driver/getDriverPublicMessageList")
    Observable<Response<ResponseBody>> getDriverPublicMessageList(@Query("tokenId") String tokenId,
                                                                  @Query("driverId") String driverId,
                                                                  @Query("start") String start,
                                                                  @Query("limit") int limit,
                                                                  @Query("messageType") String messageType);

    //    获取司机的私人消息
    @POST("driver/getDriverPersonalMessageList")
    Observable<Response<ResponseBody>> getDriverPersonalMessageList(@Query("tokenId") String tokenId,
                                                                    @Query("driverId") String driverId,
                                                                    @Query("start") String start,
                                                                    @Query("limit") int limit,
                                                                    @Query("messageType") String messageType);

    //获取小红点
    @POST("driver/getDriverIndexMessage")
    Observable<Response<ResponseBody>> loadNotification();

    //合同提醒列表
    @POST("driver/contractRemindList")
    Observable<Response<ResponseBody>> getContractRemindList(@Query("tokenId") String tokenId,
                                                             @Query("driverId") String driverId);

    //更新司机工作城市
    @POST("driver/driverWorkCityUpdate")
    Observable<Response<ResponseBody>> changeWorkCity(@Query("driverId") String driverId,

                                                      @Query("tokenId") String tokenId,

                                                      @Query("workCity") String workCity
    );

    //加载账单
    @POST("driver/getAcRecordList")
    Observable<ResponseBody> loadBill(@Query("driverId") String driverId,
                                      @Query("start") int start,
                                      @Query("limit") int limit,
                                      @Query("tokenId") String tokenId);

    //提现记录
    @POST("driver/getRefundRecordList")
    Observable<ResponseBody> getWithDrawRecord(@Query("driverId") String driverId,
                                               @Query("start") int start,
                                               @Query("limit") int limit,
                                               @Query("tokenId") String tokenId);

    //加载汽运的订单，查询司机待完成或已完成订单
    @POST("order/getDriverOrderList")
    Observable<ResponseBody> loadMyOrder(@Query("driverId") String driverId,
                                         @Query("start") int start,
                                         @Query("limit") int limit,
                                         @Query("status") int status,
                                         @Query("tokenId") String tokenId);

    //待抢订单列表
    @POST("order/getWaitOrderList")
    Observable<Response<ResponseBody>> loadOrderList(@Query("start") int start,
                                                     @Query("limit") int limit,
                                                     @Query("lng") double lng,
                                                     @Query("lat") double lat,
                                                     @Query("driverId") String driverId,
                                                     @Query("workCityCode") String workCityCode);

    //待抢订单详情
    @POST("order/getWaitOrderDetail")
    Observable<ResponseBody> loadOrderDetilsData(@Query("orderId") String orderId,
                                                 @Query("lng") double lng,
                                                 @Query("lat") double lat,
                                                 @Query("tokenId") String tokenId);

    //查询订单状态
    @POST("order/getOrder")
    Observable<ResponseBody> getOrderState(@Query("driverId") String driverId,
                                           @Query("orderId") String orderId,
                                           @Query("tokenId") String tokenId);

    //获取收款二维码
    @POST("order/getPayQrcode")
    Observable<ResponseBody> getPayCode(@Query("orderId") String orderId,
                                        @Query("driverId") String driverId,
                                        @Query("tokenId") String tokenId);


    //加载司机所在的企业组信息
    @POST("driver/getCompanyGroup")
    Observable<ResponseBody> getCompanyGroup1(@Query("tokenId") String tokenId,
                                              @Query("driverId") String driverId,
                                              @Query("cgId") String cgId);

    //绑定企业组信息
    @POST("driver/driverBindGroup")
    Observable<ResponseBody> driverBindGroup(@Query("tokenId") String tokenId,
                                             @Query("driverId") String driverId,
                                             @Query("userId") String userId,
                                             @Query("cgId") String cgId,
                                             @Query("groupName") String groupName);


    //根据企业组名称查询企业组
    @POST("driver/getCompanyGroupByGroupName")
    Observable<ResponseBody> getCompanyGroup2(@Query("tokenId") String tokenId,
                                              @Query("driverId") String driverId,
                                              @Query("groupName") String groupName
    );

    //解绑企业组
    @POST("driver/driverUnbindGroup")
    Observable<ResponseBody> driverUnbindGroup(@Query("tokenId") String tokenId,
                                               @Query("driverId") String driverId,
                                               @Query("userId") String userId,
                                               @Query("cgId") String cgId,
                                               @Query("groupName") String groupName);



    /*上传头像*/
    @Multipart
    @POST("driver/driverAvatarVerify")
    Observable<ResponseBody> upHeadImg(@Query("driverId") String driverId, @Query("tokenId") String tokenId, @Part MultipartBody.Part part);


    /*司机身份证*/
    @Multipart
    @POST("driverInfoUpload/idcardVerify")
    Observable<Response<ResponseBody>> upIdCardImg(@Query("driverId") String driverId, @Query("tokenId") String tokenId, @Part MultipartBody.Part part);

    /*司机驾照主页*/
    @Multipart
    @POST("driverInfoUpload/dringLisenceVerify")
    Observable<Response<ResponseBody>> updringLisencePhoto(@Query("driverId") String driverId, @Query("tokenId") String tokenId, @Part MultipartBody.Part part);

    /*司机驾照副页*/
    @Multipart
    @POST("driverInfoUpload/dringLisenceSheetVerify")
    Observable<Response<ResponseBody>> updringLisencePhotoSheet(@Query("driverId") String driverId, @Query("tokenId") String tokenId, @Part MultipartBody.Part part);


    //主页
    @Multipart
    @POST("driverInfoUpload/driverLisenceVerify")
    Observable<Response<ResponseBody>> upDriverCard(@Query("driverId") String driverId, @Query("tokenId") String tokenId, @Part MultipartBody.Part part);

    //副页
    @Multipart
    @POST("driverInfoUpload/driverLisenceSheetVerify")
    Observable<Response<ResponseBody>> upDriverCardSheet(@Query("driverId") String driverId, @Query("tokenId") String tokenId, @Part MultipartBody.Part part);


    /*上传车辆照片*/
    @Multipart
    @POST("driverInfoUpload/carVerify")
    Observable<Response<ResponseBody>> upCarPhoto(
            @Query("driverId") String driverId, @Query("tokenId") String tokenId, @Part MultipartBody.Part part);

    /*上传车头照*/
    @Multipart
    @POST("driverInfoUpload/viPhotoVerify")
    Observable<Response<ResponseBody>> updringviPhoto(
            @Query("driverId") String driverId, @Query("tokenId") String tokenId, @Part MultipartBody.Part part);

    /*手持身份证照片*/
    @Multipart
    @POST("driverInfoUpload/handVerify")
    Observable<Response<ResponseBody>> upHdIdCad(
            @Query("driverId") String driverId, @Query("tokenId") String tokenId, @Part MultipartBody.Part part);


    /*添加汽运货品图片*/
    @Multipart
    @POST("order/control/uploadGoodsPhoto")
    Observable<ResponseBody> upImg(@QueryMap Map<String, String> map, @Part MultipartBody.Part part);

    //根据图片id删除图片
    @POST("order/control/deleteGoodsPhotoByPrimaryKey")
    Observable<ResponseBody> deleteGoodsPhotoByPrimaryKey(@Query("pictureId") String id, @Query("tokenId") String tokenId, @Query("driverId") String driverId);

    //意见反馈
    @POST("driver/suggestMail")
    Observable<ResponseBody> suggestMail(@Query("tokenId") String tokenId,
                                         @Query("driverId") String driverId,
                                         @Query("title") String title,
                                         @Query("content") String content);


    /**
     * 撤销订单
     */
    @POST("order/driverCancelOrder")
    Observable<ResponseBody> cancelOrder(@Query("orderId") String orderId,
                                         @Query("driverId") String driverId,
                                         @Query("tokenId") String tokenId
    );


    /**
     * 完成订单
     */
    @POST("order/driverCloseOrder")
    Observable<ResponseBody> fnishOrder(@Query("orderId") String orderId,
                                        @Query("driverId") String driverId,
                                        @Query("tokenId") String tokenId
    );

    /**
     * 到达目的地订单
     */
    @POST("order/control/arriveDestination")
    Observable<ResponseBody> arriveDestination(@Query("doId") String doId,
                                               @Query("orderId") String orderId,
                                               @Query("driverId") String driverId,
                                               @Query("tokenId") String tokenId
    );

    //组长查询订单状态
    @POST("order/leaderOrderStatus")
    Observable<Response<ResponseBody>> leaderOrderStatus(@Query("orderId") String orderId,
                                                         @Query("driverId") String driverId,
                                                         @Query("tokenId") String tokenId
    );

    //组长取消订单
    @POST("order/leaderCancelOrder")
    Observable<Response<ResponseBody>> leaderCancelOrder(@Query("orderId") String orderId,
                                                         @Query("driverId") String driverId,
                                                         @Query("tokenId") String tokenId
    );


    //    派车
    @POST("order/leaderSendOrder")
    Observable<Response<ResponseBody>> leaderSendOrder(@Query("sendId") String sendId,
                                                       @Query("orderId") String orderId,
                                                       @Query("driverId") String driverId,
                                                       @Query("tokenId") String tokenId);


    //确认提货
    @POST("order/control/finishStartLoading")
    Observable<ResponseBody> finishStartLoading(@Query("orderId") String orderId,
                                                @Query("driverId") String driverId,
                                                @Query("tokenId") String tokenId);

    //确认卸货
    @POST("order/control/finishDestinationLoading")
    Observable<ResponseBody> finishDestinationLoading(@Query("doId") String doId,
                                                      @Query("driverId") String driverId,
                                                      @Query("orderId") String orderId,
                                                      @Query("tokenId") String tokenId);


    //押金支付
    @POST("driver/pay/depositPayment")
    Observable<ResponseBody> getDepositPayment(@Query("tokenId") String tokenId,
                                               @Query("driverId") String driverId);

    //退还押金
    @POST("driver/pay/returnDepositPayment")
    Observable<ResponseBody> returnDepositPayment(@Query("tokenId") String tokenId,
                                                  @Query("driverId") String driverId);

    //查询押金支付结果
    @POST("driver/pay/searchDepositPaymentResult")
    Observable<ResponseBody> getSearchPayResult(@Query("tokenId") String tokenId,
                                                @Query("driverId") String driverId,
                                                @Query("depositPaymentId") String depositPaymentId

    );

    //支付订单
    @POST("appUser/payAppOrder")
    Observable<ResponseBody> payAppOrder(@Query("appUserId") String appUserId,
                                         @Query("tokenId") String tokenId,
                                         @Query("orderId") String orderId);

    //设置银行卡信息
    @POST("driver/setDriverBankInfo")
    Observable<ResponseBody> submitBackCardInfo(@QueryMap Map<String, String> map);


    //获取每日任务
    @POST("driver/getDailyTask")
    Observable<ResponseBody> getDailyTask(@Query("tokenId") String tokenId,
                                          @Query("driverId") String driverId);

    //添加每日任务
    @POST("driver/doAddDailyTask")
    Observable<ResponseBody> doAddDailyTask(
            @Query("tokenId") String tokenId,
            @Query("driverId") String driverId,
            @Query("orderCount") String orderCount,
            @Query("orderMoney") String orderMoney,
            @Query("taskPoint") String taskPoint
    );

    //更新每日任务
    @POST("driver/doUpdateDailyTask")
    Observable<ResponseBody> doUpdateDailyTask(
            @Query("tokenId") String tokenId,
            @Query("driverId") String driverId,
            @Query("orderCount") String orderCount,
            @Query("orderMoney") String orderMoney,
            @Query("taskPoint") String taskPoint
    );


/*微信提现*/
    @POST("driver/weChatWithdraw")
    Observable<ResponseBody> weChatWithdraw(

            @Query("tokenId") String tokenId,
            @Query("driverId") String driverId,
            @Query("money") String money
    );

    //申请提现
    @POST("driver/refundApply")
    Observable<ResponseBody> withDraw(@Query("driverId") String driverId,
                                      @Query("refundMoney") String refundMoney,
                                      @Query("tokenId") String tokenId
    );

    //设置密码
    @POST("driver/driverSetPassword")
    Observable<Response<ResponseBody>> driverSetPassword(
            @Query("driverId") String driverId,
            @Query("tokenId") String tokenId,
            @Query("mobile") String mobile,
            @Query("oldPassWord") String oldPassWord,
            @Query("newPassWord") String newPassWord
    );


    //微信登录
    @POST("driver/loginByWeChat")
    Observable<ResponseBody> loginByWeChat(@Query("openId") String openId,
                                           @Query("unionId") String unionId
    );

    //绑定微信登陆
    @POST("driver/doBindWeChat")
    Observable<ResponseBody> doBindWeChat(@Query("openId") String openId,
                                          @Query("unionId") String unionId,
                                          @Query("driverId") String driverId,
                                          @Query("nickName") String nickName
    );

    //    检查手机号是否与微信绑定
    @POST("driver/doUpdateMobile")
    Observable<ResponseBody> doUpdateMobile(@Query("mobile") String mobile,
                                            @Query("mcode") String mcode,
                                            @Query("openId") String openId,
                                            @Query("unionId") String unionId,
                                            @Query("nickName") String nickName
    );


    //订单异常
    @POST("order/doOrderAbnormal")
    Observable<ResponseBody> abnormalOrder(@Query("orderId") String orderId,
                                           @Query("tokenId") String tokenId,
                                           @Query("driverId") String driverId,
                                           @Query("driverLng") String driverLng,
                                           @Query("driverLat") String driverLat,
                                           @Query("endLng") String endLng,
                                           @Query("endLat") String endLat,
                                           @Query("orderAddrType") int orderAddrType
    );

    //订单详情
    @POST("order/getDriverOrderDetail")
    Observable<ResponseBody> loadRunOderData(@Query("orderId") String orderId,
                                             @Query("tokenId") String tokenId,
                                             @Query("driverId") String driverId);

    //订单详情
    @POST("order/getDriverOrderDetail")
    Observable<ResponseBody> loadRunOrderDtlData(@Query("orderId") String orderId,
                                                 @Query("driverId") String driverId,
                                                 @Query("tokenId") String tokenId);


    /**
     * 抢汽运的任务
     */
    @POST("order/grabWaitOrder")
    Observable<ResponseBody> loobOrder(@Query("orderId") String orderId,
                                       @Query("driverId") String driverId,
                                       @Query("tokenId") String tokenId
    );


    /**
     * 扫码抢汽运的任务
     */
    @POST("order/grabWaitOrderScan")
    Observable<ResponseBody> loobOrder1(@Query("orderId") String orderId,
                                        @Query("driverId") String driverId,
                                        @Query("tokenId") String tokenId
    );


    /**
     * 系统指派的汽运订单拒绝
     */
    @POST("order/control/refuseOrderWhenSystem")
    Observable<ResponseBody> systemAssignmentrRfuse(@Query("driverId") String driverId,
                                                    @Query("orderId") String orderId,
                                                    @Query("tokenId") String tokenId
    );


    /**
     * 扫码指派的汽运订单拒绝
     */
    @POST("order/control/refuseOrderWhenScan")
    Observable<ResponseBody> userAssignmentrRfuse(@Query("driverId") String driverId,
                                                  @Query("orderId") String orderId,
                                                  @Query("tokenId") String tokenId
    );

    //到达起点
    @POST("order/control/arriveStartAddr")
    Observable<ResponseBody> arriveStartSite(@Query("orderId") String orderId,
                                             @Query("driverId") String driverId,
                                             @Query("tokenId") String tokenId
    );

    //查询冷链押金支付结果
    @POST("driver/pay/searchTenderDepositPaymentResult")
    Observable<ResponseBody> searchTenderDepositPaymentResult(@Query("tokenId") String tokenId,
                                                              @Query("driverId") String driverId,
                                                              @Query("tenderDepositPaymentId") String tdDepositPaymentId,
                                                              @Query("tenderId") String tenderId
    );

    //冷链押金支付
    @POST("driver/pay/doPayTenderDepositPayment")
    Observable<ResponseBody> doPayTenderDepositPayment(@Query("tokenId") String tokenId,
                                                       @Query("driverId") String driverId,
                                                       @Query("payMoney") String payMoney,
                                                       @Query("tenderId") String tenderId
    );

    //冷链报名
    @POST("tender/doSignTender")
    Observable<ResponseBody> doSignTender(@Query("tokenId") String tokenId,
                                          @Query("tenderId") String tenderId,
                                          @Query("driverId") String driverId,
                                          @Query("cmId") String cmId,
                                          @Query("type") String type
    );

    //司机确认冷链订单
    @POST("tender/driverConfirm")
    Observable<ResponseBody> doTenderOrder(@Query("toId") String toId,
                                           @Query("tokenId") String tokenId,
                                           @Query("driverId") String driverId,
                                           @Query("type") String type
    );

    //冷链到达起点
    @POST("tender/arriveStart")
    Observable<ResponseBody> arriveStart(@Query("toId") String toId,
                                         @Query("tokenId") String tokenId,
                                         @Query("driverId") String driverId
    );

    //冷链详情
    @POST("tender/getTenderDetail")
    Observable<ResponseBody> getTenderDetail(@Query("driverId") String driverId,
                                             @Query("tenderId") String tenderId,
                                             @Query("tokenId") String tokenId
    );

    //冷链订单详情
    @POST("tender/getTenderOrderDetail")
    Observable<ResponseBody> getTenderOrderDetail(

            @Query("toId") String toId,

            @Query("tokenId") String tokenId,
            @Query("driverId") String driverId
    );

    //我的冷链
    @POST("tender/getDriverTenderList")
    Observable<ResponseBody> loadMyTender(@Query("driverId") String driverId,
                                          @Query("start") int start,
                                          @Query("limit") int limit,
                                          @Query("tokenId") String tokenId,
                                          @Query("signStatus") String signStatus
    );

    //冷链列表
    @POST("tender/getTenderList")
    Observable<ResponseBody> loadTenderList(@Query("driverId") String driverId,
                                            @Query("workCityCode") String workCityCode,
                                            @Query("start") int start,
                                            @Query("limit") int limit,
                                            @Query("tokenId") String tokenId
    );

    //冷链订单列表
    @POST("tender/getTenderOrderList")
    Observable<ResponseBody> loadTenterOrder(@Query("driverId") String driverId,
                                             @Query("start") int start,
                                             @Query("limit") int limit,
                                             @Query("tokenId") String tokenId,
                                             @Query("toStatus") String toStatus
    );

    //冷链到达目的地
    @POST("tender/arriveDestination")
    Observable<ResponseBody> tdArriveDestination(@Query("doId") String doId,
                                                 @Query("toId") String toId,
                                                 @Query("driverId") String driverId,
                                                 @Query("tokenId") String tokenId
    );

    //冷链确认卸货
    @POST("tender/finishDestinationLoading")
    Observable<ResponseBody> tdfinishDestinationLoading(@Query("doId") String doId,
                                                        @Query("toId") String toId,
                                                        @Query("driverId") String driverId,
                                                        @Query("tokenId") String tokenId);


    //冷链完成服务
    @POST("tender/finishService")
    Observable<ResponseBody> finishService(@Query("toId") String toId,
                                           @Query("tokenId") String tokenId,
                                           @Query("driverId") String driverId
    );

    //冷链确定装货
    @POST("tender/finishStartLoading")
    Observable<ResponseBody> finishtdStartLoading(@Query("toId") String toId,
                                                  @Query("driverId") String driverId,
                                                  @Query("tokenId") String tokenId
    );

    //冷链删除货物图片
    @POST("tender/deleteGoodsPhotoByPrimaryKey")
    Observable<ResponseBody> deleteTdGoodsPhotoByPrimaryKey(
            @Query("pictureId") String tdId,
            @Query("tokenId") String tokenId,
            @Query("driverId") String driverId);

    //冷链上传货物图片
    @Multipart
    @POST("tender/uploadGoodsPhoto")
    Observable<ResponseBody> uploadGoodsPhoto(@QueryMap Map<String, String> map, @Part MultipartBody.Part part);


    //推广员绑定微信
    @POST("promoter/doBindWeChat")
    Observable<ResponseBody> doBindWeChat(@Query("promoterId") String promoterId,
                                          @Query("openId") String openId
    );


    //更新其他费用
    @POST("order/control/updateOtherMoney")
    Observable<ResponseBody> addFee(
            @QueryMap Map<String, String> map
    );

    //发起收款
    @POST("order/control/initiateCollection")
    Observable<ResponseBody> touchPay(@Query("tokenId") String tokenId,
                                      @Query("driverId") String driverId,
                                      @Query("orderId") String orderId);


    //推广员信息
    @POST("promoter/getPromoterById")
    Observable<Response<ResponseBody>> getPromoterById(
            @Query("promoterId") String promoterId
    );

    //推广员邀请列表
    @POST("promoter/getInviteeListById")
    Observable<Response<ResponseBody>> getInviteeListById(
            @Query("promoterId") String promoterId,
            @Query("inviteeType") String page);

    //推广员提现记录
    @POST("promoterRefund/selectPromoterRefundList")
    Observable<Response<ResponseBody>> getPromoterRefundList(

            @Query("promoterId") String promoterId,
            @Query("refundStatus") String refundStatus,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("mobile") String mobile
    );

    @POST("promoter/getPageList")
    Observable<Response<ResponseBody>> getPromoterPageList();

    /**
     * The Java name and the path differ: the request goes to 'celebrate/createQRCode'. It sends
     * driverId first and mobile second, following the parameter order. A null argument is left out
     * of the query string rather than sent as the text 'null'. For example, passing null for
     * mobile sends only 'driverId=...'.
     */
    @POST("celebrate/createQRCode")
    Observable<Response<ResponseBody>> checkDriverCode(@Query("driverId") String driverId,
                                                       @Query("mobile") String mobile

    );


    /**
     * A bare POST with no query parameters and no driver identifier, unlike the later 'celebrate/'
     * calls that pass driverId. Because the result is wrapped in Response, an HTTP error status
     * such as 500 arrives through onNext as a Response whose isSuccessful() is false, not through
     * onError. The caller must check that before reading body(), which is null for error statuses.
     */
    @POST("celebrate/getVariable")
    Observable<Response<ResponseBody>> getVariable();

    /**
     * Same shape as getVariable: an empty query string and a Response wrapper, so status codes
     * reach the subscriber instead of becoming errors. Its path resolves under 'celebrate/',
     * separate from getPromoterPageList's 'promoter/getPageList' even though both end in
     * 'getPageList'.
     */
    @POST("celebrate/getPageList")
    Observable<Response<ResponseBody>> getPageList();

    /**
     * Sends driverId as the only query key. With driverId '42', the path resolves to
     * 'celebrate/getInviteeMoneyInfo?driverId=42'. Unlike calls such as getDriverInfo, it sends no
     * tokenId, so nothing in this declaration ties the request to a login token.
     */
    @POST("celebrate/getInviteeMoneyInfo")
    Observable<Response<ResponseBody>> getInviteeMoneyInfo(@Query("driverId") String driverId);


    /**
     * Takes the same single driverId query as getInviteeMoneyInfo, but posts to
     * 'celebrate/doInviteeH5'. Retrofit percent-encodes the value, so characters such as '&' or
     * spaces inside driverId stay part of that one parameter. They cannot split it into extra
     * keys.
     */
    @POST("celebrate/doInviteeH5")
    Observable<Response<ResponseBody>> doInviteeH5(@Query("driverId") String driverId);

    /**
     * The Java name carries 'Driver', but the path is 'celebrate/getInviteeRegistList'. type is
     * sent exactly as the caller passes it, because nothing here restricts its values. Both keys
     * are written in declaration order, driverId then type, and either is omitted if null.
     */
    @POST("celebrate/getInviteeRegistList")
    Observable<Response<ResponseBody>> getDriverInviteeRegistList(@Query("driverId") String driverId,
                                                                  @Query("type") String type);


    /**
     * Paged with int start and limit, which Retrofit turns into decimal text. For example, start 0
     * and limit 20 give 'start=0&limit=20'. Because they are primitives they can never be null, so
     * both keys are always present. This posts to 'promoter/getPromoterRefund', a different
     * endpoint from getPromoterRefundList above. That method goes to
     * 'promoterRefund/selectPromoterRefundList' and adds status, time range and mobile filters.
     */
    @POST("promoter/getPromoterRefund")
    Observable<Response<ResponseBody>> getPromoterRefund(@Query("promoterId") String promoterId,
                                                           @Query("start") int start,
                                                           @Query("limit") int limit
    );

    /*推广员登录*/
    @POST("promoter/promoterLogin")
    Observable<Response<ResponseBody>> getPromoterRegCodeLogin(
            @Query("mobile") String mobile,
            @Query("mcode") String mcode
    );

    /**
     * Posts to 'user/getCode', which differs from getCOde ('user/getCodeByMobile') and getCode1
     * ('user/getCodeByMobileWhenRegister') even though all three send mobile and serviceName. The
     * choice of method alone decides which endpoint is hit. The result comes wrapped in Response,
     * so the caller sees the HTTP status directly.
     */
    @POST("user/getCode")
    Observable<Response<ResponseBody>> getPromoterRegCode1(
            @Query("mobile") String mobile,
            @Query("serviceName") String serviceName
    );


    //推广员提现
    @POST("promoter/doPromoterRefund")
    Observable<Response<ResponseBody>> doPromoterRefund(
            @Query("promoterId") String promoterId,
            @Query("refundMoney") int refundMoney
    );

    /**
     * Its 'zshopBanner/' prefix is used by no other method in this interface. Even so, it resolves
     * against whatever base the Retrofit instance was built with, because none of these methods
     * carries its own host. The wrapped ResponseBody is a one-shot stream: its content can be read
     * once and should then be closed.
     */
    @POST("zshopBanner/getHomePageBannerList")
    Observable<Response<ResponseBody>> getHomePageBannerList();



    String GET_WORKCITY = "https://cargoods.freightdriver.example/cargoods/driver/getCityCodeList";

    /**
     * Equals URL + 'driver/getSysVersion', spelled out in full. As with GET_WORKCITY, it must be
     * edited by hand if the host in URL changes.
     */
    String GET_VERSION = "https://cargoods.freightdriver.example/cargoods/driver/getSysVersion";

    /**
     * Under PHP_URL's root with the path 'test-webpage/' and the fragment route '#/blackPrice'.
     * Only '/api/test-webpage/' is sent to the server, and the route is handled by the loaded
     * page.
     */
    String price = "https://api.freightdriver.example/api/test-webpage/#/blackPrice";

    //    年审页面
    String ANNUAL_URL = "https://api.freightdriver.example/api/promoter/#/";

    //分享页面
    String SHARE_URL = "https://api.freightdriver.example/api/promoter/#/share?promoterId=";
    /**
     * Ends in 'type=', so the caller appends the value: MENU_URL + 'x' gives '...menu?type=x'.
     * This query comes before any '#', so it reaches the server. SHARE_URL just above is
     * different: its 'promoterId=' sits inside the fragment and is visible only to the page's
     * script. Appended text is raw, so any '&' or '#' in it must be percent-encoded first, or it
     * will start another parameter or a fragment.
     */
    String MENU_URL = "https://api.freightdriver.example/api/app/menu?type=";

    /**
     * The full address of 'driver/updatePosition' under URL. No method in this interface posts
     * there, so position updates depend on whatever client code sends requests to this string.
     */
    String UP_LAT_AND_LNG = "https://cargoods.freightdriver.example/cargoods/driver/updatePosition";

    /**
     * The same address that UpDriverInfo reaches when the interface is built on URL, since both
     * end in 'driver/doUpdateVerifyStatus'. The path is written in two places, so changing one
     * leaves the other pointing at the old endpoint.
     */
    String DOUPDATA_VERIFY_STATUS = "https://cargoods.freightdriver.example/cargoods/driver/doUpdateVerifyStatus";


    //注册协议
    String usrRule = "https://cargoods.freightdriver.example/webpage/#/agreement";
    //司机协议
    String driverRule = "https://cargoods.freightdriver.example/webpage/#/sjxy";

    //派车
    String ORDER_SEND_DRIVER = "https://api.freightdriver.example/api/order/leaderSendOrder";
    /**
     * Under PHP_URL, with the path 'driver/list'. Several annotated paths above also begin with
     * 'driver/', but joining 'driver/list' onto URL would give '.../cargoods/driver/list', a
     * different address from this one on the '/api/' root.
     */
    String ORDER_LOCATION_DRIVER = "https://api.freightdriver.example/api/driver/list";
    /**
     * An absolute page on an outside host, unrelated to URL or PHP_URL. It carries no fragment
     * route and no query, so it can be loaded exactly as written without anything appended.
     */
    String chargemap = "https://oil.baidu.com/static/chargemap/index.html";

}
