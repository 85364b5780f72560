/*
 * Sends the app's backend calls as OkGo POST requests, with one static method per endpoint. Each
 * method asks the shared HttpClient instance for a request, passing a relative path and the
 * caller's Activity. In most cases it adds an Authorization header whose value comes from
 * AppConfig.getAurhorization() at call time. It then puts its arguments into form fields under the
 * server's field names and calls execute with the caller's HttpCallback, so every method returns
 * void and results arrive only through that callback. Methods that pass "deal/api/" as a third
 * argument, or that use HttpClient.posts or postH5, form separate groups beside the plain
 * two-argument post.
 */
package com.renmeza.youdu.commom.http;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.commom.xutils.logXutis;
import com.lzy.okgo.request.PostRequest;

/**
 * Holds no request state between calls: each call builds a fresh request, and each call reads the
 * header value anew, so a value changed in AppConfig takes effect from the next request on.
 */
public class HttpUtil {
    /**
     * Context given to the constructor and kept for the lifetime of the instance; the static
     * methods below take their own Activity.
     */
    Context context;

    public HttpUtil(Context context) {
        this.context = context;
    }

    /**
     * Forwards to init on the HttpClient instance from which every request method below gets its
     * request builder.
     */
    public static void init() {
        HttpClient.getInstance().init();
    }


    /**
     * Forwards the given Activity to cancel on the shared HttpClient, the same object that every
     * request method below hands its Activity to when it builds a request.
     */
    public static void cancel(Activity activity) {
        HttpClient.getInstance().cancel(activity);
    }

    /*
     * 获取验证码
     * */
    public static void getCoden(Activity activity, String phonenumber, HttpCallback callback) {
        // Sends no Authorization header; the phone number is the only form field.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("code/register", activity)
                .params("phonenumber", phonenumber);
        request.execute(callback);
    }

    /**
     * 注册登录
     *
     * @param activity
     * @param phonenumbe 手机号码
     * @param code       验证码
     * @param password   密码
     * @param callback
     */
    public static void registeredLogin(Activity activity, String phonenumbe, String code, String password, String tokenString, HttpCallback callback) {
        // Also sent without an Authorization header; tokenString goes out as the
        // userRegistrationId field next to the phone number, code and password, making four form
        // fields in all.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("appuser/registeredLogin", activity)
                .params("phonenumber", phonenumbe).params("code", code).params("password", password).params("userRegistrationId", tokenString);
        request.execute(callback);
    }

    /**
     * 搜索历史记录
     *
     * @param activity
     * @param callback
     */
    public static void userSearchHistory(Activity activity, HttpCallback callback) {
        // Sends no form fields; apart from the path, the request carries only the Authorization
        // header.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("searchHistory/userSearchHistory", activity).headers("Authorization", AppConfig.getAurhorization());
        request.execute(callback);
    }

    /**
     * 搜索历史记录模糊查询
     *
     * @param activity
     * @param searchContent
     * @param callback
     */
    public static void searchNote(Activity activity, String searchContent, HttpCallback callback) {
        // searchContent goes out under the field name searchParam, the same key that searchUser,
        // searchTopicNoteList and searchNoteList use.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("searchHistory/searchNote", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("searchParam", searchContent);
        request.execute(callback);

    }

    /**
     * 清空搜索历史记录
     *
     * @param activity
     * @param callback
     */
    public static void toVoidSearch(Activity activity, HttpCallback callback) {
        // Built like userSearchHistory, with the header only and no form fields, but on a
        // different path; the outcome is reported only through the callback.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("searchHistory/toVoidSearch", activity).headers("Authorization", AppConfig.getAurhorization());
        request.execute(callback);
    }

    /**
     * 推荐搜索
     *
     * @param activity
     * @param callback
     */
    public static void recommendSearch(Activity activity, HttpCallback callback) {
        // Paging is fixed rather than taken from the caller: pageNum "1" and pageSize "10" are
        // always sent, so each call asks for the first page with a size of ten.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("searchHistory/recommendSearch", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("pageNum", "1").params("pageSize", "10");
        request.execute(callback);
    }

    /**
     * 搜索
     *
     * @param activity
     * @param callback
     */
    public static void insertSearch(Activity activity, String searchContent, HttpCallback callback) {
        // Unlike searchNote, the text goes under searchContent rather than searchParam.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("searchHistory/insertSearch", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("searchContent", searchContent);
        request.execute(callback);
    }

    /**
     * 查找好友
     *
     * @param activity
     * @param callback
     */
    public static void notFocusList(Activity activity, String userId, String userName, String pageNum, String pageSize, HttpCallback callback) {
        // Paging values are strings passed through unchanged; for example, pageNum "2" with
        // pageSize "20" asks for the second page of twenty. userName is sent next to them.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("userFocus/notFocusList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("userName", userName).params("pageNum", pageNum).params("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * 查找好友
     *
     * @param activity
     * @param callback
     */
    public static void searchUser(Activity activity, String param, String pageNum, String pageSize, HttpCallback callback) {
        // param goes out as searchParam together with the two paging strings.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("appuser/searchUser", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("searchParam", param).params("pageNum", pageNum).params("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * 粉丝关注列表
     *
     * @param activity
     * @param callback
     */
    public static void focusOrFansList(Activity activity, String type, String pageNum, String pageSize, HttpCallback callback) {
        // type is forwarded unchanged as the type field, with no check on its value; the paging
        // pair works as in notFocusList.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("userFocus/focusOrFansList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("type", type).params("pageNum", pageNum).params("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * 好友列表
     * */
    public static void friendList(Activity activity, HttpCallback callback) {
        // Sends no paging fields, unlike focusOrFansList; only the header and the path make up the
        // request.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("userFocus/friendList", activity).headers("Authorization", AppConfig.getAurhorization());
        request.execute(callback);
    }

    /**
     * 消息盒子
     * @param activity
     * @param callback
     */
    public static void unRead (Activity activity,HttpCallback callback) {
        // Header-only request; the unread data comes back only through the callback.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("appUserNote/unRead", activity).headers("Authorization", AppConfig.getAurhorization());
        request.execute(callback);
    }
    /**
     *  修改笔记共享状态
     * @param activity
     * @param noteId
     * @param callback
     */
    public static void eidtNoteShare(Activity activity,String noteId,HttpCallback callback) {
        // Only noteId is sent, with no field naming a target share state.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/eidtNoteShare", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("noteId",noteId);
        request.execute(callback);
    }

    /**
     * 小纸条
     * @param activity
     * @param noteNameOrContent
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public static void itelNoteList(Activity activity,String noteNameOrContent,String pageNum, String pageSize,HttpCallback callback) {
        // The only form fields sent are the paging pair.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/itelNoteList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * 回复信息
     * @param activity
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public static void answerCommentList(Activity activity,String pageNum, String pageSize,HttpCallback callback) {
        // Paging-only list request; it is built exactly like sendCommentList except for the path.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("userComment/answerCommentList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * 收到评论
     * @param activity
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public static void sendCommentList(Activity activity,String pageNum, String pageSize,HttpCallback callback) {
        // Same header and fields as answerCommentList, on the path userComment/sendCommentList.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("userComment/sendCommentList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * 删除评论信息
     * @param activity
     * @param commentId
     * @param callback
     */
    public static void deleteComment(Activity activity, String commentId, HttpCallback callback) {
        // commentId is the single form field.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("userComment/deleteComment", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("commentId", commentId);
        request.execute(callback);
    }
    /*
    *消息小纸
     */
    public static void selectApUserNotificationList( Activity activity,String pageNum,String pageSize,HttpCallback callback){
        // Paged with the same two string fields as the comment lists above.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("usernotification/selectApUserNotificationList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }
    /*
    * 取消关注或取消屏蔽
     */
    public static void cancelOrFocus(Activity activity,String userId,String focusId,HttpCallback callback){
        // Only focusId is sent as a form field; no field states which direction the change should
        // take.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("userFocus/cancelOrFocus", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("focusId", focusId);
        request.execute(callback);
    }
    /**
     * 查询推荐笔记
     * @param activity
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public static void recommendNoteList( Activity activity,String userId,String pageNum,String pageSize,HttpCallback callback){
        // Sends three form fields, title, pageNum and pageSize, with the Authorization header.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/recommendNoteList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("title", userId)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * 笔记详情
     * @param activity
     * @param callback
     */
    public static void noteDetail(Activity activity,String noteName,HttpCallback callback) {
        // Sends its argument under the field noteId, the key that toVoidNote, modifyPermission and
        // eidtNoteShare also use.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/noteDetail", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("noteId", noteName);
        request.execute(callback);
    }
    /**
     * 新增收货地址
     *
     * @param activity
     * @param callback
     */
    public static void insertAddress(Activity activity, String receiver, String phone, String province, String city, String district, String address, HttpCallback callback) {
        // First method here to pass "deal/api/" as a third argument to HttpClient.post, as the
        // other dealUserAddress, dealUserOrder, deals, dealOrderGoods and appPayment paths in this
        // class do, while note and user paths use the two-argument form. The six address parts are
        // sent as separate fields.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("dealUserAddress/insertAddress", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                params("receiver", receiver).params("phone", phone).params("province", province).params("city", city).
                params("district", district).params("address", address);
        request.execute(callback);
    }
    /*
    * 卖家订单列表
     */
    public static void selectDealSellerUserOrderLists(Activity activity, String pageNum, String pageSize, HttpCallback callback) {
        // Same header, paging fields and deal prefix as selectDealUserOrderLists; only the path
        // differs.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("dealUserOrder/selectDealSellerUserOrderLists", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization()). params("pageNum", pageNum).params("pageSize", pageSize);

        request.execute(callback);
    }
    /**
     * 买家订单列表
     */
    public static void selectDealUserOrderLists(Activity activity, String pageNum, String pageSize, HttpCallback callback) {
        // Same two paging fields as the seller list above, differing only in the path.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("dealUserOrder/selectDealUserOrderLists", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                params("pageNum", pageNum).params("pageSize", pageSize);

        request.execute(callback);
    }
    /**
     * 修改收货地址
     *
     * @param activity
     * @param callback
     */
    public static void editUserAddress(Activity activity, String userAddressId, String receiver, String phone, String province, String city, String district, String address, HttpCallback callback) {
        // Sends insertAddress's six address fields plus userAddressId, which names the record, all
        // on the deal prefix.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("dealUserAddress/editUserAddress", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                params("receiver", receiver).params("phone", phone).params("province", province).params("city", city).
                params("district", district).params("address", address).params("userAddressId", userAddressId);
        request.execute(callback);
    }

    /**
     * 查询收货地址
     *
     * @param activity
     * @param callback
     */
    public static void userAddressList(Activity activity, HttpCallback callback) {
        // Header-only request on the deal prefix; the addresses come back through the callback.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("dealUserAddress/userAddressList", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization());
        request.execute(callback);
    }

    /**
     * 删除收货地址
     *
     * @param activity
     * @param callback
     */
    public static void deleteUserAddress(Activity activity, String userAddressId, HttpCallback callback) {
        // userAddressId is the only field sent.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("dealUserAddress/deleteUserAddress", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                params("userAddressId", userAddressId);
        request.execute(callback);
    }

    /**
     * 交易笔记详情
     */
    public static void userHairclothDealDetail(Activity activity, String noteId, HttpCallback callback) {
        // Uses a deals path with the deal prefix; noteId is the one field.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("deals/userHairclothDealDetail", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                params("noteId", noteId);
        request.execute(callback);
    }

    /**
     * 笔记评论列表
     */
    public static void selectAppUserCommentList(Activity activity, String pageNum, String pageSize, String noteId, HttpCallback callback) {
        // noteId limits the list to one note, sent together with the paging pair.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("userComment/selectAppUserCommentList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("noteId", noteId)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * 评论回复列表
     */
    public static void selectAppUserAnswerList(Activity activity, String pageNum, String pageSize, String commentId, HttpCallback callback) {
        // commentId takes the place of noteId, so this lists entries under one comment instead of
        // comments under a note.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("userComment/selectAppUserAnswerList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("commentId", commentId)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }

    /*
    *删除笔记
     */
    public static void toVoidNote(Activity activity, String noteId, HttpCallback callback) {
        // The four-argument toVoidNote overload further down posts to the same path with the same
        // single noteId field; Java chooses between them by argument count.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/toVoidNote", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("noteId", noteId);
        request.execute(callback);
    }

    /**
     * 删除交易笔记
     */
    public static void deleteUserHairclothDealDetail(Activity activity, String userHairClothDealId, HttpCallback callback) {
        // The id is sent under the key userHairClothDealId, the same key insertDealUserOrder uses
        // for its deal id.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("deals/deleteUserHairclothDealDetail", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                params("userHairClothDealId", userHairClothDealId);
        request.execute(callback);
    }

    /**
     * 修改笔记权限
     */
    public static void modifyPermission(Activity activity, String noteId, HttpCallback callback) {
        // noteId is the only field; no target permission value is sent.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/modifyPermission", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("noteId", noteId);
        request.execute(callback);
    }

    /**
     * 发表评论
     */
    public static void insertAppUserComment(Activity activity, String noteId, String answerId, String content, String answerUserId, HttpCallback callback) {
        // Four fields are forwarded exactly as given: noteId, answerId, content and answerUserId.
        // This method does no checking or defaulting of any of them.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("userComment/insertAppUserComment", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("noteId", noteId)
                .params("answerId", answerId)
                .params("content", content)
                .params("answerUserId", answerUserId);
        request.execute(callback);
    }

    /**
     * 收藏或取消收藏
     */
    public static void cancelOrCollect(Activity activity, String userId, String collectId, String type, HttpCallback callback) {
        // Sends type and collectId; no field states whether to add or remove the collection.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("userCollect/cancelOrCollect", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("type", type)
                .params("collectId", collectId);
        request.execute(callback);
    }

    /**
     * 点赞或取消点赞
     */
    public static void cancelOrLiked(Activity activity, String userId, String type, String relateId, HttpCallback callback) {
        // Built like cancelOrCollect, with relateId as the target id beside type.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("userLiked/cancelOrLiked", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("type", type)
                .params("relateId", relateId);
        request.execute(callback);
    }

    /**
     * 处理时间，取消订单，操作时间，退货申请时间，同意退货时间，物流，完成订单
     * @param activity
     * @param refundReason    //退货原因//失败原因//收货状态
     * @param status
     * @param orderId
     * @param refuseReason    拒绝理由
     * @param refundStatus    退货状态
     * @param callback
     */
    public static void updateDealUserOrder(Activity activity,String refundReason, String status,String orderId,String refuseReason,String refundStatus, HttpCallback callback) {
        // This overload sends orderId, refundReason, refuseReason, refundStatus and status
        // together to dealUserOrder/updateDealUserOrder. The overload further down posts to the
        // same path with only orderId and payPrice. Java picks between them by argument count:
        // five Strings plus the callback here, two Strings plus the callback there.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("dealUserOrder/updateDealUserOrder", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                params("orderId", orderId).params("refundReason", refundReason).params("refuseReason", refuseReason).params("refundStatus", refundStatus).
                params("status", status);
        request.execute(callback);
    }
/*
    * 核销
     */
    public static void writeOffOrder(Activity activity, String orderNumber, HttpCallback callback) {
        // orderNumber is sent under the key orderNo.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("dealUserOrder/writeOffOrder", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                params("orderNo", orderNumber);
        request.execute(callback);
    }

    /**
     * Differs from writeOffOrder in three ways. It builds through HttpClient.postH5 with
     * "prod-api/app/" rather than post with "deal/api/". The order number goes under ordernum
     * rather than orderNo. It also adds userId, taken from AppConfig.getUserid() at call time.
     */
    public static void writeOffOrderH5(Activity activity, String ordernum, HttpCallback callback) {
        PostRequest request = (PostRequest) HttpClient.getInstance().postH5("UserOrder/writeOffByOrderNo", activity, "prod-api/app/").headers("Authorization", AppConfig.getAurhorization()).
                params("ordernum", ordernum).params("userId", AppConfig.getUserid());
        request.execute(callback);
    }

    /**
     * 移除订单
     * @param activity
     * @param deleteId
     * @param cancelReason
     * @param callback
     */
        public static void removeOrderIds(Activity activity,String deleteId, String cancelReason, HttpCallback callback) {
        // Sends two form fields, orderId and deleteId, on the deal prefix.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("dealUserOrder/removeOrderIds", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                params("orderId", deleteId).params("deleteId",cancelReason);
        request.execute(callback);
    }

    /**
     * 给好评
     * @param activity
     * @param cancelReason
     * @param id
     * @param itemScore
     * @param callback
     */
    public static void addUserEvaluate(Activity activity,String cancelReason, String id, String itemScore, HttpCallback callback) {
        // Sends orderId, userId and scoreNumber. itemScore is forwarded as a string, so the caller
        // converts any numeric score first, for example 5 as "5".
        PostRequest request = (PostRequest) HttpClient.getInstance().post("dealUserOrder/addUserEvaluate", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                params("orderId", cancelReason).params("userId",id).params("scoreNumber",itemScore);
        request.execute(callback);
    }
    /**
     * 修改订单支付金额
     * @param activity
     * @param orderId
     * @param payPrice
     * @param callback
     */
    public static void updateDealUserOrder(Activity activity,String orderId,String payPrice ,HttpCallback callback) {
        // Overload chosen when only an order id and a price are given. payPrice is passed through
        // unchanged, so a price formatted as "12.50" reaches the server as exactly those
        // characters.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("dealUserOrder/updateDealUserOrder", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                params("orderId", orderId).params("payPrice", payPrice);
        request.execute(callback);
    }
    /*
 *消息鉴权页面
  */
    public static void userAuthority( Activity activity,HttpCallback callback){
        // Header-only request on the authority path; the settings arrive through the callback.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("authority/userAuthority", activity).headers("Authorization", AppConfig.getAurhorization());

        request.execute(callback);
    }
    /**
     * All four status fields are always sent together with userMessageAuthorityId; no overload
     * sends just one of them.
     */
    public static void modifyUserAuthority(Activity activity, String userMessageAuthorityId, String  notificationAuthorityStatus,   String  commentNoticeAuthorityStatus,
                                           String praiseCollectAuthorityStatus, String itelAuthorityStatus,
                                           HttpCallback callback){
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("authority/modifyUserAuthority", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("notificationAuthorityStatus", notificationAuthorityStatus) .params("commentNoticeAuthorityStatus", commentNoticeAuthorityStatus)
                .params("praiseCollectAuthorityStatus", praiseCollectAuthorityStatus) .params("itelAuthorityStatus", itelAuthorityStatus)
                .params("userMessageAuthorityId", userMessageAuthorityId);
        request.execute(callback);
    }
    /*
    *我的笔记
     */
    public static void selectAppUserNoteListissueStatus(Activity activity, String type, String pageNum, String pageSize,String issueStatus, HttpCallback callback){
        // delFlag is fixed at "0" on every call; issueStatus and the paging pair come from the
        // caller.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/selectAppUserNoteList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("issueStatus", issueStatus).params("pageNum", pageNum)
                .params("pageSize", pageSize).params("delFlag", "0");

        request.execute(callback);
    }
    /*
    *清空笔记
     */
    public static void toVoidNote(Activity activity, String tag, String noteId, HttpCallback callback){
        // Four-argument overload of toVoidNote: it sends exactly what the two-argument one sends,
        // noteId alone, to the same path.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/toVoidNote", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("noteId", noteId);
        request.execute(callback);
    }
/*
    *被收藏列表
     */
    public static void  beCollectList(Activity activity,String type,String inType, String pageNum, String pageSize, HttpCallback callback){
        // type "1" selects userCollect/collectList and any other value selects
        // userCollect/beCollectList. Because equals is called on type, a null type throws
        // NullPointerException before any request is built. In both branches the server receives
        // inType as the type field.
        if(type.equals("1")){
            PostRequest request = (PostRequest) HttpClient.getInstance()
                    .post("userCollect/collectList", activity).headers("Authorization", AppConfig.getAurhorization())
                    .params("type", inType)
                    .params("pageNum", pageNum)
                    .params("pageSize", pageSize);
            request.execute(callback);
        }else {
            PostRequest request = (PostRequest) HttpClient.getInstance()
                    .post("userCollect/beCollectList", activity).headers("Authorization", AppConfig.getAurhorization())
                    .params("type", inType)
                    .params("pageNum", pageNum)
                    .params("pageSize", pageSize);
            request.execute(callback);
        }

    }


    /*
   *被赞列表
    */
    public static void  bePraisedList(Activity activity,String type,String inType, String pageNum, String pageSize, HttpCallback callback){
        // Same split as beCollectList: type "1" goes to userLiked/likedList and any other value to
        // userLiked/bePraisedList, and a null type throws before a request is made. inType is
        // forwarded as the type field in both branches.
        if(type.equals("1")){
            Log.e("HttpUtil","aaaaa");
            PostRequest request = (PostRequest) HttpClient.getInstance()
                    .post("userLiked/likedList", activity).headers("Authorization", AppConfig.getAurhorization())
                    .params("type", inType)
                    .params("pageNum", pageNum)
                    .params("pageSize", pageSize);
            request.execute(callback);
        }else {
            Log.e("HttpUtil","bbbb"+inType);
            PostRequest request = (PostRequest) HttpClient.getInstance()
                    .post("userLiked/bePraisedList", activity).headers("Authorization", AppConfig.getAurhorization())
                    .params("type", inType)
                    .params("pageNum", pageNum)
                    .params("pageSize", pageSize);
            request.execute(callback);
        }

    }

    /**
     * 修改用户信息，修改头像
     *
     * @param activity
     * @param userid
     * @param icon
     * @param callback
     */
    public static void editAppUser(Activity activity, String userid, String icon, HttpCallback callback) {
        // This method and the seven other methods that post to appuser/editAppUser each send
        // exactly one field; here it is avatar, filled from icon.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("appuser/editAppUser", activity).headers("Authorization", AppConfig.getAurhorization()).
                params("avatar", icon);
        request.execute(callback);
    }
    /**
     * 修改用户信息修改性别
     *
     * @param activity
     * @param userid
     * @param sex      性别
     * @param callback
     */
    public static void editAppUsersex(Activity activity, String userid, String sex, HttpCallback callback) {
        // Sends sex only, forwarded as given.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("appuser/editAppUser", activity).headers("Authorization", AppConfig.getAurhorization()).
                params("sex", sex);
        request.execute(callback);
    }
    /**
     * 修改用户信息修改背景墙
     *
     */
    public static void backgroundImg(Activity activity, String backgroundImg,  HttpCallback callback) {
        // Sends backgroundImg only; unlike its sibling editAppUser methods, it takes no userid
        // argument.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("appuser/editAppUser", activity).headers("Authorization", AppConfig.getAurhorization()).
                params("backgroundImg", backgroundImg);
        request.execute(callback);
    }

    /**
     * 修改用户信息修改邮箱
     *
     * @param activity
     * @param userid
     * @param email    邮箱
     * @param callback
     */
    public static void editAppUseremail(Activity activity, String userid, String email, HttpCallback callback) {
        // Sends email only, with no format check here.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("appuser/editAppUser", activity).headers("Authorization", AppConfig.getAurhorization()).
                params("email", email);
        request.execute(callback);
    }

    /**
     * 注销用户
     *
     * @param activity
     * @param callback
     */
    public static void unsubscribe(Activity activity, HttpCallback callback) {
        // Header-only request to appuser/unsubscribe; no form field identifies the account.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("appuser/unsubscribe", activity).headers("Authorization", AppConfig.getAurhorization());
        request.execute(callback);
    }

    /**
     * 修改用户信息修改昵称
     *
     * @param activity
     * @param userid   ID
     * @param nickName 名称
     * @param callback
     */
    public static void editAppUsernickName(Activity activity, String userid, String nickName, HttpCallback callback) {
        // Sends nickName only.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("appuser/editAppUser", activity).headers("Authorization", AppConfig.getAurhorization()).
                params("nickName", nickName);
        request.execute(callback);
    }

    /**
     * 修改用户信息修改简介
     *
     * @param activity
     * @param userid   ID
     * @param remark   简介
     * @param callback
     */
    public static void editAppUsernickremark(Activity activity, String userid, String remark, HttpCallback callback) {
        // Sends remark only.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("appuser/editAppUser", activity).headers("Authorization", AppConfig.getAurhorization()).
                params("remark", remark);
        request.execute(callback);
    }

    /**
     * 修改用户信息修改生日
     *
     * @param activity
     * @param userid   ID
     * @param birthday 生日
     * @param callback
     */
    public static void editAppUsernickbirthday(Activity activity, String userid, String birthday, HttpCallback callback) {
        // birthday is forwarded as the caller formatted it; no date conversion happens here.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("appuser/editAppUser", activity).headers("Authorization", AppConfig.getAurhorization()).
                params("birthday", birthday);
        request.execute(callback);
    }

    /**
     * 修改用户信息修改地区
     *
     * @param activity
     * @param userid
     * @param region
     * @param callback
     */
    public static void editAppUsernickregion(Activity activity, String userid, String region, HttpCallback callback) {
        // Sends region only.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("appuser/editAppUser", activity).headers("Authorization", AppConfig.getAurhorization()).
                params("region", region);
        request.execute(callback);
    }

    /*
    *话题和分类列表
     */
    public static void topicList(Activity activity, String topicTitle, String pageNum, String pageSize, HttpCallback callback) {
        // Sends no Authorization header, like selectApTopicList; topicTitle and the paging pair
        // are the fields.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/topicList", activity)
                .params("topicTitle",topicTitle)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }
    /**
     * 查询推荐笔记或者关注
     * @param activity
     * @param id
     * @param pageNum
     * @param pageSize
     */
    public static void topicNoteList(Activity activity,String id, String pageNum, String pageSize,HttpCallback callback) {
        // Three-String overload, which fixes type at "1"; the four-String overload below lets the
        // caller choose. For example, topicNoteList(a, "7", "1", "10", cb) resolves here and sends
        // type "1", while topicNoteList(a, "7", "0", "1", "10", cb) resolves to the other overload
        // and sends type "0".
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/topicNoteList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("topicId",id).params("type","1")
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }

    /*
    *附近
     */
    public static void cityNoteList(Activity activity,String id, String pageNum, String pageSize,HttpCallback callback) {
        // Sends addressCity, filled from the second argument, with the paging pair.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/cityNoteList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("addressCity",id)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }
    /*
    * 搜索话题
     */
    public static void searchTopicNoteList(Activity activity,String searchParam, String pageNum, String pageSize,HttpCallback callback) {
        // Sends searchParam and paging; searchNoteList uses the same field name on a different
        // path.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/searchTopicNoteList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("searchParam",searchParam)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }
    /*
    *搜索笔记
     */
    public static void searchNoteList(Activity activity,String id, String pageNum, String pageSize,HttpCallback callback) {
        // Same fields as searchTopicNoteList, posted to appUserNote/searchNoteList instead.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/searchNoteList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("searchParam",id)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }
    /*
    *话题列表
     */
    public static void topicNoteList(Activity activity,String id, String type, String pageNum, String pageSize,HttpCallback callback) {
        // Caller-chosen type; see the fixed-type overload above for how Java tells the two apart.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/topicNoteList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("topicId",id)
                .params("type",type)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }

    /*
          *话题点击列表
           */
    public static void selectApTopicList(Activity activity, String pageNum, String pageSize,HttpCallback callback) {
        // Sends no Authorization header; the paging pair is the only content.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/selectApTopicList", activity)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }
    /**
     * 查询活动信息
     *
     * @param activity
     * @param callback
     */
    public static void selectActivityInfo(Activity activity, HttpCallback callback) {
        // No cast, no header and no form fields: the PostRequest from HttpClient.post is executed
        // exactly as built.
        PostRequest request = HttpClient.getInstance().post("activityInfo/selectActivityInfo", activity);
        request.execute(callback);
    }

    /**
     * 查询参与人数
     *
     * @param activity
     * @param callback
     */
    public static void selectPartakeInfo(Activity activity, String id, HttpCallback callback) {
        // activityId is the only field.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("partakeInfo/selectPartakeInfo", activity)
                .headers("Authorization", AppConfig.getAurhorization())
                .params("activityId", id);
        request.execute(callback);
    }
    /*
    *分享加1
   */
    public static void editShareCount(Activity activity, String id, HttpCallback callback) {
        // Same header and field as selectPartakeInfo, but on the path editShareCount. Calling it
        // twice sends two separate requests, because nothing here guards against repeats.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("partakeInfo/editShareCount", activity)
                .headers("Authorization", AppConfig.getAurhorization())
                .params("activityId", id);
        request.execute(callback);
    }
    /**
     * 视频列表
     *
     * @param activity
     * @param type
     * @param pageNum
     * @param pageSize
     * @param callback
     */
    public static void videoList(Activity activity, String type, String addressCity, String id, String pageNum, String pageSize, HttpCallback callback) {
        // Sends five fields, userId, noteId, addressCity, pageNum and pageSize, filled from the
        // arguments in the order they are declared.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/videoList", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("userId", type)
                .params("noteId", addressCity)
                .params("addressCity", id)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize);
        request.execute(callback);
    }

    /**
     * 查询用户
     *
     * @param activity
     * @param userid
     * @param callback
     */
    public static void appUserByIds(Activity activity, String userid, HttpCallback callback) {
        // 11 位视为手机号
        if (userid.length() == 11) {
            // Only the length is tested, so any 11-character string goes as phoneNumber whatever
            // its characters are. A null userid throws NullPointerException at length() before any
            // request is built.
            PostRequest request = (PostRequest) HttpClient.getInstance()
                    .post("appuser/appUserByIds", activity).headers("Authorization", AppConfig.getAurhorization())
                    .params("phoneNumber", userid);
            request.execute(callback);


        } else {
            // Any other length goes as userId: for example, a 10-character "1234567890", or an
            // empty string of length 0.
            PostRequest request = (PostRequest) HttpClient.getInstance()
                    .post("appuser/appUserByIds", activity).headers("Authorization", AppConfig.getAurhorization())
                    .params("userId", userid);
            request.execute(callback);
        }
    }


    /*
        AppUserById
         */
    public static void AppUserById(Activity activity, String userid, HttpCallback callback) {
        // Header-only request; no form fields are sent.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appuser/appUserById", activity).headers("Authorization", AppConfig.getAurhorization());
        request.execute(callback);
    }
    /*
             *检测版本更新
              */
    public static void versionUpdate(Activity activity, String versionId, HttpCallback callback) {
        // Header-only request; no form field carries a version value.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/versionUpdate", activity).headers("Authorization", AppConfig.getAurhorization());
        request.execute(callback);
    }
    /**
     * 上传实名认证信息
     *
     * @param activity
     * @param trueName      真是姓名
     * @param idCardPositive 身份证正面
     * @param idCardReverse  身份证背面
     * @param callback
     */
    public static void insertApUserProve(Activity activity, String trueName, String idCardPositive, String idCardReverse, HttpCallback callback) {
        // Personal overload: sends the name and both image values, with
        // personalAuthenticationStatus fixed at "2". The enterprise overload below posts to the
        // same path, and Java picks between them by count: three Strings here, six there.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appuser/insertApUserProve", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("userName", trueName)
                .params("idImgFront", idCardPositive)
                .params("idImgBack", idCardReverse)
                .params("personalAuthenticationStatus", "2");
        request.execute(callback);
    }
    /**
     * 企业认证上传实名认证信息
     *
     * @param activity
     * @param deptName
     * @param businessLicenseImg      营业执照
     * @param industry 所属行业
     * @param position  职务
     * @param companyName
     * @param qualificaImg
     * @param callback
     */
    public static void insertApUserProve(Activity activity, String deptName, String businessLicenseImg, String industry, String position, String companyName, String qualificaImg,  HttpCallback callback) {
        // Six-String overload on appuser/insertApUserProve: it sends the company fields and
        // qualificaStatus fixed at "2" instead of the personal fields.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appuser/insertApUserProve", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("businessLicenseImg", businessLicenseImg)
                .params("industry", industry)
                .params("position", position)
                .params("companyName", companyName)
                .params("qualificaImg", qualificaImg)
                .params("deptName", deptName)
                .params("qualificaStatus", "2");
        request.execute(callback);
    }
    /*
   *查询实名认证信息
    */
    public static void selectApUserProve( Activity activity,HttpCallback callback){
        // Header-only request; the stored verification details come back through the callback.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appuser/selectApUserProve", activity).headers("Authorization", AppConfig.getAurhorization());
        request.execute(callback);
    }
    /*
    * 查询认证状态
     */
    public static void  apUserProveStatus( Activity activity,HttpCallback callback){
        // Header-only request on appuser/apUserProveStatus.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appuser/apUserProveStatus", activity).headers("Authorization", AppConfig.getAurhorization());
        request.execute(callback);
    }

    /**
     * 笔记接口请求，userId 为当前用户时查询自己的笔记
     *
     * @param activity
     * @param pageNum
     * @param pageSize
     * @param type     0=推荐，1=关注（列表需要用户登录）
     * @param userId
     * @param callback
     */
    public static void noteList(Activity activity, String pageNum, String pageSize, String type, String userId, HttpCallback callback) {
        // Compares userId with AppConfig.getUserid() at call time; a null userId throws
        // NullPointerException here. For example, if the stored id is "42", userId "42" goes to
        // userNoteList with paging only, while "43" goes to noteList with type, userId, status "1"
        // and paging.
        if (userId.equals(AppConfig.getUserid())) {
            // Own-notes branch: type and userId are not sent, so the type argument has no effect
            // on this path.
            PostRequest request = (PostRequest) HttpClient.getInstance()
                    .post("appUserNote/userNoteList", activity).headers("Authorization", AppConfig.getAurhorization())
                    .params("pageNum", pageNum)
                    .params("pageSize", pageSize);
            request.execute(callback);


        } else {
            // status is fixed at "1"; type and userId pass through unchanged.
            PostRequest request = (PostRequest) HttpClient.getInstance()
                    .post("appUserNote/noteList", activity).headers("Authorization", AppConfig.getAurhorization())
                    .params("type", type)
                    .params("userId", userId)
                    .params("status", "1")
                    .params("pageNum", pageNum)
                    .params("pageSize", pageSize);
            request.execute(callback);
        }
    }

    /**
     * 交易笔记商品列表
     * @param activity
     * @param pageNum
     * @param pageSize
     * @param userId
     * @param callback
     */
    public static void userHairclothDealList(Activity activity, String pageNum, String pageSize,String userId,HttpCallback callback) {

        // Sends userId and the paging pair on deals/userHairclothDealList with the deal prefix.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("deals/userHairclothDealList", activity,"deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                        params("userId", userId).params("pageNum", pageNum).params("pageSize", pageSize);
        request.execute(callback);
    }
    /**
     * Sends searchParam and the paging pair on deals/searchUserDealList with the deal prefix.
     */
    public static void searchUserDealList(Activity activity, String pageNum, String pageSize,String searchParam,HttpCallback callback) {

        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("deals/searchUserDealList", activity,"deal/api/").headers("Authorization", AppConfig.getAurhorization()).
                        params("searchParam", searchParam).params("pageNum", pageNum).params("pageSize", pageSize);
        request.execute(callback);
    }
    /**
     * dealType and orderType are both fixed at "1". The two arguments go out as sellerUserId and
     * userHairClothDealId.
     */
    public static void insertDealUserOrder(Activity activity, String noteId,String dealId, HttpCallback callback) {

        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("dealUserOrder/insertDealUserOrder", activity,"deal/api/").headers("Authorization", AppConfig.getAurhorization()).params("sellerUserId", noteId).params("dealType", "1").params("orderType", "1").params("userHairClothDealId",dealId);
        request.execute(callback);
    }
    /**
     * 购买接口
     * @param activity
     * @param orderNumber
     * @param callback
     */
    public static void weChatDoUnifiedOrder(Activity activity,String orderNumber,HttpCallback callback){
        // Built through HttpClient.posts rather than post, also with "deal/api/"; orderNumber is
        // the only field.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .posts("appPayment/weChatDoUnifiedOrder", activity,"deal/api/").headers("Authorization", AppConfig.getAurhorization()).params("orderNumber", orderNumber);
        request.execute(callback);
    }
    /**
     * Same builder, prefix and field as weChatDoUnifiedOrder, on a different path.
     */
    public static void alidoUnifiedOrder(Activity activity,String orderNumber,HttpCallback callback){
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .posts("appPayment/alidoUnifiedOrder", activity,"deal/api/").headers("Authorization", AppConfig.getAurhorization()).params("orderNumber", orderNumber);
        request.execute(callback);
    }

    /**
     * Sends orderNumber under the key orderNo, the key writeOffOrder also uses.
     */
    public static void  dealOrderGoods(Activity activity,String orderNumber, HttpCallback callback) {
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("dealOrderGoods/dealOrderGoods", activity,"deal/api/").headers("Authorization", AppConfig.getAurhorization()).params("orderNo", orderNumber);
        request.execute(callback);
    }
    /**
     * 退款接口
     * @param activity
     * @param orderNumber
     * @param callback
     */
    public static void  aliRefund(Activity activity,String orderNumber, HttpCallback callback) {
        // Uses plain post with the deal prefix, not the posts builder of the two payment calls;
        // orderNumber keeps its own field name.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appPayment/aliRefund", activity,"deal/api/").headers("Authorization", AppConfig.getAurhorization()).params("orderNumber", orderNumber);
        request.execute(callback);
    }
    /**
     * Same as aliRefund except for the path and the key: the order number goes under outTradeNo.
     */
    public static void  weChatRefunds(Activity activity,String orderNumber, HttpCallback callback) {
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appPayment/weChatRefunds", activity,"deal/api/").headers("Authorization", AppConfig.getAurhorization()).params("outTradeNo", orderNumber);
        request.execute(callback);
    }
    /**
     * 新增笔记
     *
     * @param activity
     * @param type             0=自动保存草稿，1=正式保存笔记
     * @param noteType         类型0、图片 1、文字 2、视频
     * @param title            笔记标题
     * @param content          文章内容
     * @param noteImg          缩略图
     * @param address          地点
     * @param topicIds         话题id，以逗号隔开
     * @param itelUserId       小纸条给用户或多个用户id，以逗号隔开
     * @param issueStatus      笔记状态 1=正式保存笔记
     *                         0=共享笔记状态 1=朋友可查看
     * @param callback
     */
    public static void insertNote(Activity activity, String type, String noteType, String title,
                                  String content, String noteImg, String videoImg, String address, String topicIds,
                                  String itelUserId, String issueStatus, String width, String height, HttpCallback callback) {
        Log.e("HttpUtil", "appUserNote/insertNote");
        // Thirteen fields in all: dynamicVisible is fixed at "0", and videoImg, width and height
        // are forwarded as the caller's strings.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/insertNote", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("type", type)
                .params("noteType", noteType)
                .params("title", title)
                .params("content", content)
                .params("noteImg", noteImg)
                .params("address", address)
                .params("topicIds", topicIds)
                .params("itelUserId", itelUserId)
                .params("issueStatus", issueStatus)
                .params("dynamicVisible", "0")
                .params("videoImg", videoImg)
                .params("width", width)
                .params("height", height);
        request.execute(callback);
    }
    /**
     * Seventeen-String overload posting to deals/insertUserHairclothDealDetail. It sends
     * insertNote's thirteen fields plus dealType "1" and the five deal fields money, validityTime,
     * purchaseInstructions, contactsPhone and contactsAddress. The eighteen-String overload below
     * has the same name but posts to deals/editUserHairclothDealDetail, so adding or dropping one
     * String switches between creating and editing.
     */
    public static void insertUserHairclothDealDetail(Activity activity,
                                  String money, String validityTime, String purchaseInstructions,String contactsPhone,String contactsAddress,String type, String noteType, String title,
                                  String content, String noteImg, String videoImg, String address, String topicIds,
                                  String itelUserId, String issueStatus, String width, String height, HttpCallback callback) {
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("deals/insertUserHairclothDealDetail", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization())
                .params("type", type)
                .params("noteType", noteType)
                .params("title", title)
                .params("content", content)
                .params("noteImg", noteImg)
                .params("address", address)
                .params("topicIds", topicIds)
                .params("itelUserId", itelUserId)
                .params("issueStatus", issueStatus)
                .params("dynamicVisible", "0")
                .params("videoImg", videoImg)
                .params("width", width)
                .params("height", height)
                .params("dealType", "1")
                .params("money", money)
                .params("validityTime", validityTime)
                .params("purchaseInstructions", purchaseInstructions)
                .params("contactsPhone", contactsPhone)
                .params("contactsAddress", contactsAddress);
        request.execute(callback);
    }
    /**
     * Edit overload: noteId comes first and is sent as its own field, and the rest match the
     * seventeen-String overload. Positions shift by one, so money is the third argument here but
     * the second there.
     */
    public static void insertUserHairclothDealDetail(Activity activity,String noteId,String money,String validityTime, String purchaseInstructions,String contactsPhone,String contactsAddress,
                                  String type, String noteType, String title,
                                  String content, String noteImg, String videoImg, String address, String topicIds,
                                  String itelUserId, String issueStatus, String width, String height, HttpCallback callback) {
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("deals/editUserHairclothDealDetail", activity, "deal/api/").headers("Authorization", AppConfig.getAurhorization())
                .params("noteId", noteId)
                .params("type", type)
                .params("noteType", noteType)
                .params("title", title)
                .params("content", content)
                .params("noteImg", noteImg)
                .params("address", address)
                .params("topicIds", topicIds)
                .params("itelUserId", itelUserId)
                .params("issueStatus", issueStatus)
                .params("dynamicVisible", "0")
                .params("videoImg", videoImg)
                .params("width", width)
                .params("height", height)
                .params("dealType", "1")
                .params("money", money)
                .params("validityTime", validityTime)
                .params("purchaseInstructions", purchaseInstructions)
                .params("contactsPhone", contactsPhone)
                .params("contactsAddress", contactsAddress);
        request.execute(callback);
    }
    /**
     * Sends fifteen fields. Unlike insertNote, dynamicVisible and audio come from the caller, and
     * noteId names the note being edited.
     */
    public static void editNote(Activity activity, String type, String noteType, String title,
                                String content, String noteImg, String videoImg, String address, String topicIds,
                                String itelUserId, String issueStatus, String noteId, String audio, String dynamicVisible, String width, String height, HttpCallback callback) {
        Log.e("HttpUtil", "appUserNote/editNote" + itelUserId);
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/editNote", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("type", type)
                .params("noteType", noteType)
                .params("title", title)
                .params("content", content)
                .params("noteImg", noteImg)
                .params("address", address)
                .params("topicIds", topicIds)
                .params("itelUserId", itelUserId)
                .params("issueStatus", issueStatus)
                .params("noteId", noteId)
                .params("audio", audio)
                .params("dynamicVisible", dynamicVisible)
                .params("videoImg", videoImg)
                .params("width", "" + width)
                .params("height", "" + height);
        request.execute(callback);
    }

    /**
     * 新增笔记（报名投票用）
     *
     * @param activity
     * @param type             0=自动保存草稿，1=正式保存笔记
     * @param noteType         类型0、图片 1、文字 2、视频
     * @param title            笔记标题
     * @param content          文章内容
     * @param noteImg          缩略图
     * @param address          地点
     * @param topicIds         话题id，以逗号隔开
     * @param itelUserId       小纸条给用户或多个用户id，以逗号隔开
     * @param issueStatus      笔记状态 1=正式保存笔记
     *                         0=共享笔记状态 1=朋友可查看
     * @param callback
     */
    public static void insertNoteBJ(Activity activity, String activityId, String type, String noteType, String title, String content,
                                    String noteImg, String address, String topicIds,
                                    String itelUserId, String issueStatus, String audio, int width, int height, HttpCallback callback) {
        // Takes width and height as ints; the "" + concatenation turns them into decimal text, so
        // 1080 and 1920 are sent as "1080" and "1920". It adds audio and activityId, fixes
        // dynamicVisible at "0", and sends no videoImg field.
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/insertNote", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("type", type)
                .params("noteType", noteType)
                .params("title", title)
                .params("content", content)
                .params("noteImg", noteImg)
                .params("address", address)
                .params("topicIds", topicIds)
                .params("itelUserId", itelUserId)
                .params("issueStatus", issueStatus)
                .params("audio", audio)
                .params("dynamicVisible", "0")
                .params("width", "" + width)
                .params("height", "" + height)
                .params("activityId", activityId);
        request.execute(callback);
    }

    /**
     * 新增笔记（动态用）
     *
     * @param activity
     * @param type             0=自动保存草稿，1=正式保存笔记
     * @param noteType         类型0、图片 1、文字 2、视频
     * @param title            笔记标题
     * @param content          文章内容
     * @param noteImg          缩略图
     * @param address          地点
     * @param dynamicVisible   动态可见 0=所有用户可见 1=仅好友可见 2=仅自己可见
     * @param issueStatus      笔记状态 1=正式保存笔记
     *                         0=共享笔记状态 1=朋友可查看
     * @param callback
     */
    public static void insertNoteDT(Activity activity, String type, String noteType, String title, String content,
                                    String noteImg, String address, String dynamicVisible, String issueStatus, HttpCallback callback) {
        logXutis.e("requestAPI", "服务器返回--->userinfo");

        // Uses the same path as insertNote but a smaller field set, with no topicIds, itelUserId,
        // videoImg, width or height. dynamicVisible comes from the caller here instead of being
        // fixed at "0".
        PostRequest request = (PostRequest) HttpClient.getInstance()
                .post("appUserNote/insertNote", activity).headers("Authorization", AppConfig.getAurhorization())
                .params("type", type)
                .params("noteType", noteType)
                .params("title", title)
                .params("content", content)
                .params("noteImg", noteImg)
                .params("address", address)
                .params("dynamicVisible", dynamicVisible)
                .params("issueStatus", issueStatus);
        request.execute(callback);
    }
    /**
     * 获取用户信息
     *
     * @param activity
     * @param mobile
     * @param callback
     */

    public static void userinfo(Activity activity, String mobile, HttpCallback callback) {
        logXutis.e("requestAPI", "服务器返回--->userinfo");
        // Uses the top-level path "userinfo" with no Authorization header; mobile is the only
        // field.
        PostRequest request = (PostRequest) HttpClient.getInstance().post("userinfo", activity)
                .params("mobile", mobile);
        request.execute(callback);
    }
}
