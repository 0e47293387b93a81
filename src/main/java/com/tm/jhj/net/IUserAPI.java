/*
 * Declares the Retrofit service the client uses to reach the server's user endpoints: login and
 * registration, login and payment passwords, balances and withdrawals, invitations and rewards,
 * partner team and dividend data, message centre, coupons, the repayment calendar and app version
 * checks. Each method maps to exactly one server path. Methods marked FormUrlEncoded and POST send
 * their Field arguments as a form body, while GET methods put their Query arguments into the URL.
 * Each call returns an RxJava Observable wrapping CustomResponse, so with Retrofit's Rx adapter
 * the request is only made when a caller subscribes. No session state is kept here: many
 * authenticated calls need the caller to pass a sign, token and userId on every call. Each path
 * starts with a slash, so Retrofit resolves it against the host of the base URL and drops any path
 * segment the base URL carries.
 */
package com.tm.jhj.net;

import com.tm.jhj.bean.Account;
import com.tm.jhj.bean.Adv;
import com.tm.jhj.bean.AppVersion;
import com.tm.jhj.bean.Balances;
import com.tm.jhj.bean.BalancesDetail;
import com.tm.jhj.bean.CalendarBean;
import com.tm.jhj.bean.CashPage;
import com.tm.jhj.bean.Code;
import com.tm.jhj.bean.Coupon;
import com.tm.jhj.bean.CustomBean;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.FixedDirectBean;
import com.tm.jhj.bean.GiftMoney;
import com.tm.jhj.bean.InvitePerson;
import com.tm.jhj.bean.Message;
import com.tm.jhj.bean.MyteamItem;
import com.tm.jhj.bean.ParterAccount;
import com.tm.jhj.bean.PartnerReward;
import com.tm.jhj.bean.PasswordStatus;
import com.tm.jhj.bean.Personal;
import com.tm.jhj.bean.Reward;
import com.tm.jhj.bean.RewardDetail;
import com.tm.jhj.bean.RewardItem;
import com.tm.jhj.bean.TeamCount;
import com.tm.jhj.bean.User;
import com.tm.jhj.bean.UserMessage;
import com.tm.jhj.bean.UserVip;
import com.tm.jhj.bean.Vip;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 服务Api 用户
 */

public interface IUserAPI {

    /**
     * 用户登录接口(用户登录,用户注册接口都在一个接口里)
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/login")
    Observable<CustomResponse<User>> login(@Field("mobile") String mobile, @Field("password") String password, @Field("mac") String mac);

    /**
     * Posts to the same login path as login, with the same mobile and mac fields; the only
     * difference in the form body is that a code field replaces password. Retrofit leaves a Field
     * parameter out of the body when its value is null, so a null mac or code produces a body
     * without that key rather than an empty value. Both methods return the same User wrapper, so
     * callers can handle the result of either login style in the same way.
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/login")
    Observable<CustomResponse<User>> loginByCode(@Field("mobile") String mobile, @Field("code") String code, @Field("mac") String mac);

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/register")
    Observable<CustomResponse<User>> register(@Field("mobile") String mobile, @Field("password") String password,
                                              @Field("recommendMobile") String recommendMobile, @Field("code") String code);

    /**
     * 设置登录密码
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/setPassword")
    Observable<CustomResponse<String>> setLoginPwd(@Field("userId") String userId, @Field("password") String password);

    /**
     * 检测用户是否设置了支付密码
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/verifyPassWD")
    Observable<CustomResponse<PasswordStatus>> checkPwd(@Field("mobile") String mobile);

    /**
     * /hjlc-api/user/findPassword
     * <p>
     * 用户登录密码 找回：忘记登陆密码
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/findPassword")
    Observable<CustomResponse<String>> findLoginPassword(@Field("sign") String sign, @Field("mobile") String mobile, @Field("newPassword") String newPassword,
                                                         @Field("code") String code);

    /**
     * 标题：获取注册时的验证码
     *
     * @param mobile 手机号码
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/userSms")
    Observable<CustomResponse<String>> fetchSms(@Field("mobile") String mobile, @Field("template") String template);

    /**
     * 用户找回支付密码验证密保是否正确  1_1
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/findPayPasswordCheck.json")
    Observable<CustomResponse<String>> checkData(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId,
                                                 @Field("mobile") String mobile, @Field("idCard") String idCard, @Field("realName") String realName);

    /**
     * /hjlc-api/user/findPayPassword.json
     * <p>
     * 用户找回支付密码(设置新的密码) 1_1
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/findPayPassword.json")
    Observable<CustomResponse<String>> findPayPassword(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId,
                                                       @Field("mobile") String mobile, @Field("code") String code, @Field("newPassword") String newPassword);

    /**
     * 用户修改登录密码 1_1
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/updatePassword")
    Observable<CustomResponse<String>> resetLoginPwd(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId,
                                                     @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * /hjlc-api/user/resetPassword 1_1
     * <p>
     * 重置交易密码(修改密码)
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/resetPassword")
    Observable<CustomResponse<String>> setPayPwd(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId, @Field("payPassword") String payPassword);

    /**
     * 修改交易密码
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/updatePayPassword.json")
    Observable<CustomResponse<String>> modifyPayPwd(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId,
                                                    @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * 标题：判断是否有设置支付密码 1_1
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/checkBindBank")
    Observable<CustomResponse<Boolean>> isAddPayPwd(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId);

    /**
     * 检测用户是否绑定银行卡
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/checkBindBank")
    Observable<CustomResponse<Code>> checkBindBank(@Field("userId") long userId, @Field("role") String role);

    /**
     * 检测用户是否是APP积分用户
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/isUser.json")
    Observable<CustomResponse<String>> isUser(@Field("mobile") String mobile);

    /**
     * /hjlc-api/user/totalAmount.json
     * <p>
     * 查询一个用户的账户总金额信息1_1
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/totalAmount.json")
    Observable<CustomResponse<Account>> getTotalAmountData(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId);

    /**
     * /hjlc-api/user/accountData.json
     * <p>
     * 查询一个用户的账户总金额信息1_2
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/accountData.json")
    Observable<CustomResponse<Account>> getAccountData(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId);


    /**
     * /adv/list.json
     * <p>
     * 广告信息
     */
    @GET("/adv/list.json")
    Observable<CustomResponse<List<Adv>>> getAdvs();

    /**
     * 获取余额明细
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/accountDetailLists.json")
    Observable<CustomResponse<List<Balances>>> getBalancesList(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId,
                                                               @Field("pageSize") int pageSize, @Field("page") int page);

    /**
     * 余额详情
     * /hjlc-api/user/accountDetail.json
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/accountDetail.json")
    Observable<CustomResponse<BalancesDetail>> getBalancesStatistics(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId);

    /**
     * /hjlc-api/invite/list.json
     * <p>
     * 获取 我邀请注册的好友列表
     */
    @FormUrlEncoded
    @POST("/hjlc-api/invite/list.json")
    Observable<CustomResponse<List<InvitePerson>>> getInvitePersons(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId,
                                                                    @Field("pageSize") int pageSize, @Field("page") int page);

    /**
     * /hjlc-api/invite/count.json
     * <p>
     * 获取分享数统计信息
     */
    @FormUrlEncoded
    @POST("/hjlc-api/invite/count.json")
    Observable<CustomResponse<Integer>> getInviteCount(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId);


    /**
     * /hjlc-api/user/cashPage.json
     * <p>
     * 首页提现
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/cashPage.json")
    Observable<CustomResponse<CashPage>> getCashPage(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId, @Field("newVersion") String newVersion);

    /**
     * 设置收益间隔
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/setIncomeSpace.json")
    Observable<CustomResponse<String>> setIncomeSpace(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId,
                                                      @Field("incomeSpace") String incomeSpace);

    /**
     * 提现金额
     */
    @FormUrlEncoded
    @POST("/amount/withdraw")
    Observable<CustomResponse<String>> requestWithDrawCash(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId,
                                                           @Field("amount") String amount, @Field("password") String password, @Field("newVersion") String newVersion);


    /**
     * /hjlc-api/user/applyCoin.json
     * <p>
     * 获取用户积分 1_1
     */
    @FormUrlEncoded
    @POST("/hjlc-api/user/applyCoin.json")
    Observable<CustomResponse<String>> payCoin(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId);

    /***
     *<p>
     * 获取用户的详细数据
     *用户的详细资料-》累计收益
     *
     * */
    @FormUrlEncoded
    @POST("/hjlc-api/user/userInfo")
    Observable<CustomResponse<Personal>> getPersonalData(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId);


    /***
     *我的投资
     *我的尾号
     *奖励规则
     * */
    @FormUrlEncoded
    @POST("/hjlc-api/user/baseInfo.json")
    Observable<CustomResponse<String>> getBaseInfo(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId);

    /**
     * 查询vip等级
     */
    @FormUrlEncoded
    @POST("/hjlc-api/vip/userLevelInfo.json")
    Observable<CustomResponse<UserVip>> getUserVip(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId);

    /**
     * vip等级列表
     */
    @FormUrlEncoded
    @POST("/hjlc-api/vip/infoList.json")
    Observable<CustomResponse<List<Vip>>> getViPList(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId);


    /**
     * /hjlc-api/trial/detail.json
     * <p>
     * 获取用户体验金
     */
    @GET("/hjlc-api/trial/detail.json")
    Observable<CustomResponse<GiftMoney>> getGiftMoneyDetails(@Query("token") String token, @Query("userId") long userId);

    /**
     * Returns a page of gift-money records, while getGiftMoneyDetails above uses the same token
     * and userId but no paging. All five values travel as URL query parameters with no sign. The
     * int arguments are written as plain decimal text, so page 2 with pageSize 10 and type 1
     * becomes page=2, pageSize=10 and type=1 in the query string. The type value is passed through
     * unchanged; this interface gives no meaning to its numbers, so callers must use values the
     * server accepts. This call and getGiftMoneyDetails both carry the token in the URL itself
     * rather than in a form body.
     */
    @GET("/hjlc-api/trial/list.json")
    Observable<CustomResponse<List<GiftMoney>>> getGiftMoneyList(@Query("token") String token, @Query("userId") long userId, @Query("pageSize") int pageSize,
                                                                 @Query("page") int page, @Query("type") int type);


    /**
     * /hjlc-api/reward/baseInfo.json
     */
    @FormUrlEncoded
    @POST("/hjlc-api/reward/baseInfo.json")
    Observable<CustomResponse<RewardDetail>> getRewardDetail(@Field("sign") String sign, @Field("token") String token, @Field("userId") long userId);


    /***
     * /hjlc-api/rewardImg.json
     *
     * 查看奖励规则image
     */
    @FormUrlEncoded
    @POST("/hjlc-api/rewardImg.json")
    Observable<CustomResponse<String>> getRecommendRuleImg(@Field("token") String token, @Field("userId") long userId);


    /**
     * /hjlc-api/reward/list
     * <p>
     * 获取奖励列表
     */
    @FormUrlEncoded
    @POST("/hjlc-api/reward/list")
    Observable<CustomResponse<List<Reward>>> getRewardList(@Field("userId") long userId, @Field("pageSize") int pageSize,
                                                           @Field("page") int page);

    /**
     * /hjlc-api/reward/v1/settle.json
     * <p>
     * 提交提现申请
     */
    @FormUrlEncoded
    @POST("/hjlc-api/reward/v1/settle.json")
    Observable<CustomResponse<String>> settleReward(@Field("token") String token, @Field("userId") long userId, @Field("password") String password);

    /**
     * 奖励金
     */
    @FormUrlEncoded
    @POST("/hjlc-api/partner/teamCount")
    Observable<CustomResponse<TeamCount>> getTeamCount(@Field("token") String token, @Field("userId") long userId, @Field("role") String role);

    /**
     * 我的团队
     */
    @FormUrlEncoded
    @POST("/hjlc-api/partner/teamList")
    Observable<CustomResponse<CustomBean<List<MyteamItem>>>> getTeamList(@Field("userId") long userId, @Field("role") String role, @Field("pageSize") int size,
                                                                         @Field("page") int page, @Field("type") int type);

    /**
     * 分红列表
     */
    @GET("/hjlc-api/partner/reward/mine/rewardList")
    Observable<CustomResponse<CustomBean<List<RewardItem>>>> getRewardList(@Query("userId") long userId, @Query("pageSize") int pageSize, @Query("page") int page, @Query("role") String role);

    /**
     * 累计分红收益
     */
    @GET("/hjlc-api/partner/reward/mine/amount")
    Observable<CustomResponse<PartnerReward>> getRewardInfo(@Query("userId") long userId, @Query("role") String role);

    /**
     * 结算分红记录
     */
    @FormUrlEncoded
    @POST("/hjlc-api/partner/reward/settle")
    Observable<CustomResponse<String>> settleReward(@Field("userId") long userId, @Field("role") String role);

    /**
     * 获取合伙人收益账户信息
     */
    @FormUrlEncoded
    @POST("/hjlc-api/partner/reward/account")
    Observable<CustomResponse<ParterAccount>> getPartnerAccount(@Field("userId") long userId, @Field("role") String role);

    /**
     * 未读消息数量
     */
    @GET("/hjlc-api/info/unReadCount")
    Observable<CustomResponse<Integer>> unreadCount(@Query("token") String token, @Query("userId") long userId);

    /**
     * 获取消息中心 消息列表
     *
     * @param token  token
     * @param userId userId
     * @param page   页码
     */
    @GET("/hjlc-api/info/list.json")
    Observable<CustomResponse<ArrayList<Message>>> msgList(@Query("token") String token, @Query("userId") long userId, @Query("page") int page);

    /**
     * @param msgId 需要标记为已读的消息id
     *              根据消息编号，请求之后修改消息的status状态
     */
    @FormUrlEncoded
    @POST("/msg/status/update.json")
    Observable<CustomResponse<Integer>> updateMessageStatus(@Field("userId") long userId, @Field("token") String token, @Field("msgId") String msgId);

    /**
     * 消息总条数，
     */
    @GET("/hjlc-api/info/total")
    Observable<CustomResponse<Integer>> total();

    /**
     * 全部标记为已读
     */
    @FormUrlEncoded
    @POST("/hjlc-api/info/totalRead")
    Observable<CustomResponse<Integer>> markReadAll(@Field("token") String token, @Field("userId") long userId);

    /**
     * 企业的渠道检测
     */
    @GET("/hjlc-api/app/version/upgrade")
    Observable<CustomResponse<String>> checkChannel();

    /**
     * 查询用户的定期资产 金额
     */
    @GET("/hjlc-api/user/v1/accountData.json")
    Observable<CustomResponse<FixedDirectBean>> fetchFixedDirectAccountData(@Query("userId") long userId, @Query("token") String token);

    /**
     * 检查版本信息
     */
    @GET("/hjlc-api/app/version/checkupgrade")
    Observable<CustomResponse<AppVersion>> checkUpgrade(@Query("version") int version);

    /**
     * 根据消息的type的不同加载日历的不同数据
     */
    @GET("/hjlc-api/repayment/calendar.json")
    Observable<CustomResponse<CalendarBean>> fetchCalendarMonthData(@Query("userId") long userId, @Query("token") String token, @Query("month") String month);

    /**
     * Calls the same calendar path as fetchCalendarMonthData and returns the same CalendarBean
     * type. The only difference is the query key: this method sends day where the month method
     * sends month. Each method sends only its own key, so a caller picks day or month detail by
     * choosing the method, not by a flag. Retrofit drops a Query parameter whose value is null, so
     * passing a null day sends just userId and token. The shape of the day and month strings is
     * not checked here and is passed through as given.
     */
    @GET("/hjlc-api/repayment/calendar.json")
    Observable<CustomResponse<CalendarBean>> fetchCalendarDayData(@Query("userId") long userId, @Query("token") String token, @Query("day") String day);

    /**
     * Fetches one page of the user's coupons filtered by status. Unlike the other paged calls in
     * this interface, which use page and pageSize or numberPerPage, the page number here is sent
     * under the key currentPage. So a caller passing page 3 produces currentPage=3 in the URL, not
     * page=3. The token is the last argument here but the second argument in fetchCouponCount, so
     * the two signatures cannot be called with the same argument order. A null status is left out
     * of the query string, because Retrofit skips null Query values.
     */
    @GET("/hjlc-api/coupon/my/list.json")
    Observable<CustomResponse<List<Coupon>>> fetchCoupons(@Query("userId") long userId, @Query("pageSize") int pageSize, @Query("currentPage") int page,
                                                          @Query("status") String status, @Query("token") String token);

    /**
     * Returns the number of coupons for a status, taking the same userId, token and status keys as
     * fetchCoupons but with no paging. Calling both with one status value lets a caller show a
     * total alongside the current page of that list. Note the argument order here is userId,
     * token, status, whereas fetchCoupons puts token last, so callers must match each method's own
     * signature. As with the list call, a null status is omitted from the URL rather than sent as
     * an empty value.
     */
    @GET("/hjlc-api/coupon/my/count.json")
    Observable<CustomResponse<Integer>> fetchCouponCount(@Query("userId") long userId, @Query("token") String token, @Query("status") String status);

    /**
     * Fetches one page of user messages from a path separate from msgList, which uses the info
     * list path and returns an ArrayList of Message. This call returns a List of UserMessage
     * instead, so the two lists are different types. Here the page size is sent as numberPerPage,
     * not the pageSize key used by the other paged calls, and it is a required argument where
     * msgList has none. For example, page 1 with numberPerPage 20 sends page=1 and
     * numberPerPage=20, with token and userId alongside them in the query string.
     */
    @GET("/hjlc-api/msg/my/list")
    Observable<CustomResponse<List<UserMessage>>> fetchMessages(@Query("token") String token, @Query("userId") long userId, @Query("page") int page,
                                                                @Query("numberPerPage") int numberPerPage);
}
