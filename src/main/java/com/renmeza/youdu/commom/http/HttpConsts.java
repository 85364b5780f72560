/*
 * Holds the request parameter key and the endpoint path strings used with HttpClient's builders.
 * Each path has the form "controller/action". HttpClient appends it to the host plus "app/api/",
 * or plus a caller-given segment in the overloads that take url. For example, NOTELIST passed to
 * get produces getHOST() + "app/api/appUserNote/noteList". The paths are grouped by controller:
 * notes, authority, users, code, likes, comments, follows, collections, notifications and hospital
 * collections. The action name is not unique on its own, since COLLECTLIST and HOSPITALCOLLECTLIST
 * both end in "collectList" under different controllers. Only the full string picks the endpoint.
 */
package com.renmeza.youdu.commom.http;

/**
 * 网络接口
 */

public class HttpConsts {
    /**
     * This is not an endpoint but the parameter name that every HttpClient builder sends, with the
     * value stored by setLanguage. Until setLanguage is called, that value is null.
     */
    public static final String LANGUAGE = "language";
    //查询城市游记列表
    public static final String CITYNOTELIST = "appUserNote/cityNoteList";

    //查询用户笔记详情
    public static final String NOTEDETAIL = "appUserNote/noteDetail";

    //查询用户笔记列表
    public static final String NOTELIST = "appUserNote/noteList";

    //查询推荐游记列表
    public static final String RECOMMENDNOTELIST = "appUserNote/recommendNoteList";

    //查询我的游记
    public static final String USERNOTELIST = "appUserNote/userNoteList";

    //查询主题游记列表
    public static final String TOPICNOTELIST = "appUserNote/topicNoteList";

    //作废用户笔记
    public static final String TOVOIDNOTE = "appUserNote/toVoidNote";

    //添加游记
    public static final String INSERTNOTE = "appUserNote/insertNote";

    //标记未读
    public static final String UNREAD = "appUserNote/unRead";

    //版本更新
    public static final String VERSIONUPDATE = "appUserNote/versionUpdate";

    //笔记主题列表
    public static final String TOPICLIST = "appUserNote/topicList";

    //修改笔记权限
    public static final String MODIFYPERMISSION = "appUserNote/modifyPermission";

    //编辑笔记
    public static final String EDITNOTE = "appUserNote/editNote";

    //视频内容列表
    public static final String VIDEOLIST = "appUserNote/videoList";

    //查询主题列表
    public static final String SELECTAPTOPICLIST = "appUserNote/selectApTopicList";

    //查询登录用户的笔记列表(旅记)
    public static final String SELECTAPPUSERNOTELIST = "appUserNote/selectAppUserNoteList";

    //用户权限
    public static final String USERAUTHORITY = "authority/userAuthority";

    //修改用户权限类型信息
    public static final String MODIFYUSERAUTHORITY = "authority/modifyUserAuthority";

    //通过id查询用户信息
    public static final String APPUSERBYID = "appuser/appUserById";

    //修改用户信息
    public static final String EDITAPPUSER = "appuser/editAppUser";

    //用户注册登录
    public static final String REGISTEREDLOGIN = "appuser/registeredLogin";

    //用户登录
    public static final String APPLOGIN = "appuser/applogin";

    //用户取消订阅
    public static final String UNSUBSCRIBE = "appuser/unsubscribe";

    //用户注册
    public static final String REGISTER = "code/register";

    //上传
    public static final String UPLOAD = "appuser/upload";

    //通过ids查询用户信息
    public static final String APPUSERBYIDS = "appuser/appUserByIds";

    //查询点赞笔记列表
    public static final String LIKEDLIST = "userLiked/likedList";

    //评论列表
    public static final String SENDCOMMENTLIST = "userComment/sendCommentList";

    //添加评论
    public static final String INSERTAPPUSERCOMMENT = "userComment/insertAppUserComment";

    //查询评论列表
    public static final String SELECTAPPUSERCOMMENTLIST = "userComment/selectAppUserCommentList";

    //普通对话列表
    public static final String ANSWERCOMMENTLIST = "userComment/answerCommentList";

    //QA问答对话列表
    public static final String SELECTAPPUSERANSWERLIST = "userComment/selectAppUserAnswerList";

    //删除评论、回复、QA对话
    public static final String DELETECOMMENT = "userComment/deleteComment";

    //关注或粉丝列表
    public static final String FOCUSORFANSLIST = "userFocus/focusOrFansList";

    // 未关注列表
    public static final String NOTFOCUSLIST = "userFocus/notFocusList";


    //我的好友列表
    public static final String FRIENDLIST = "userFocus/friendList";


    //关注或取消关注
    public static final String CANCELORFOCUS = "userFocus/cancelOrFocus";


    //添加或取消点赞笔记
    public static final String CANCELORLIKED = "userLiked/cancelOrLiked";

    //添加或取消收藏笔记
    public static final String CANCELORCOLLECT = "userCollect/cancelOrCollect";


    //收藏列表
    public static final String COLLECTLIST = "userCollect/collectList";

    //被收藏列表
    public static final String BECOLLECTLIST = "userCollect/beCollectList";

    //被点赞列表
    public static final String BEPRAISEDLIST = "userLiked/bePraisedList";


    //系统消息列表
    public static final String SELECTAPUSERNOTIFICATIONLIST = "usernotification/selectApUserNotificationList";

    //查询医院收藏列表
    public static final String HOSPITALCOLLECTLIST = "collectHospital/collectList";


}
