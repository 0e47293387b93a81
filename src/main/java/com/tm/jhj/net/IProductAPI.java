package com.tm.jhj.net;

import com.tm.jhj.bean.Adv;
import com.tm.jhj.bean.AssessmentResult;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.FixedPeriod;
import com.tm.jhj.bean.OrderTransfer;
import com.tm.jhj.bean.Product;
import com.tm.jhj.bean.ProductV1Transfer;
import com.tm.jhj.bean.Statistics;
import com.tm.jhj.bean.TransferInfo;
import com.tm.jhj.bean.TransferStat;
import com.tm.jhj.bean.TransferSucceedBack;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 服务Api 产品
 */

public interface IProductAPI {
    /**
     * 产品信息
     */
    @GET("/hjlc-api/product/v1/fixedPeriodIndexList.json")
    Observable<CustomResponse<FixedPeriod>> fetchFixedPeriod();

    /**
     * 热门定期
     */
    @GET("/hjlc-api/product/popular")
    Observable<CustomResponse<List<Product>>> fetchHotProducts(@Query("isNew") int productType);

    /**
     * 获取首页Banner
     */
    @GET("/hjlc-api/adv/list")
    Observable<CustomResponse<List<Adv>>> fetchBanner(@Query("place") String place);

    /**
     * 首页定期35 30 交易列表
     */
    @GET("/hjlc-api/index/product/list")
    Observable<CustomResponse<List<Product>>> getDirectInvestmentProducts(@Query("propertyId") String roberty, @Query("productType") int productType, @Query("page") int page,
                                                                          @Query("pageSize") int pageSize);

    /**
     * 保险购等列表
     */
    @GET("/hjlc-api/product/index_list.json")
    Observable<CustomResponse<List<Product>>> getDirectInvestmentProducts(@Query("productType") int productType, @Query("page") int page,
                                                                          @Query("pageSize") int pageSize);

    /**
     * 债权转让
     */
    @GET("/hjlc-api/transfer/transfer_list.json")
    Observable<CustomResponse<List<OrderTransfer>>> canTransferList(@Query("userId") long userId, @Query("token") String token,
                                                                    @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 投资一个债券   购买  真实债券
     */
    @GET("/hjlc-api/transfer/doTransferInfo.json")
    Observable<CustomResponse<TransferSucceedBack>> doTransferInfo(@Query("id") String id, @Query("password") String password, @Query("userId") long userId,
                                                                   @Query("amount") String amount, @Query("discountscale") String discountscale, @Query("token") String token);

    /**
     * 产品详情
     */
    @GET("/hjlc-api/product/getSingleRow.json")
    Observable<CustomResponse<Product>> getProduct(@Query("id") String productId, @Query("userId") long userId, @Query("token") String token);


    /**
     * 推广
     */
    @GET("/hjlc-api/share/stat.json")
    Observable<CustomResponse<String>> stat(@Query("type") String type);


    /**
     * 我的转让订单
     */
    @GET("/hjlc-api/transfer/orderTransferList.json")
    Observable<CustomResponse<List<OrderTransfer>>> orderTransferList(@Query("status") int status, @Query("userId") long userId, @Query("token") String token,
                                                                      @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 首页的真实债权
     * 债权转让 其他
     */
    @GET("/hjlc-api/product/transfer_list.json")
    Observable<CustomResponse<ProductV1Transfer>> transferList(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 债权 投资 订单信息
     */
    @GET("/hjlc-api/transfer/transferInfo.json")
    Observable<CustomResponse<TransferInfo>> transferInfo(@Query("id") String id, @Query("userId") long userId, @Query("token") String token);


    /**
     * 用户满足转让条件
     */
    @GET("/hjlc-api/transfer/tranferStat.json")
    Observable<CustomResponse<TransferStat>> transferStat(@Query("userId") long userId, @Query("token") String token);

    /**
     * 平台公告信息
     */
    @GET("hjlc-api/stat/viewNew")
    Observable<CustomResponse<Statistics>> getStatistics();

    /**
     * 根据问卷结果获取定投方案
     **/
    @GET("/hjlc-api/question/result")
    Observable<CustomResponse<AssessmentResult>> getAssessmentResult(@Query("userId") String userId);

    /**
     * @param id 消息id
     *           <p>
     *           点击消息的时候调用此接口读取内容
     */
    @GET("/hjlc-api/info/content")
    Observable<CustomResponse<String>> fetchMessageContent(@Query("userId") String userId, @Query("token") String token, @Query("id") String id);

    /**
     * @param msgid 消息推送的消息id
     *              点击某条消息之后的已读状态
     */
    @FormUrlEncoded
    @POST("/hjlc-api/msg/status/update")
    Observable<CustomResponse<String>> markMessageReaded(@Field("token") String token, @Field("userId") long userId, @Query("msgId") String msgid);
}
