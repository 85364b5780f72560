// Part of the backend stand-in: identity and qualification verification, notification switches,
// system notifications and the message-box unread counters.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MessageApi {
    private static final String API = "app/api/";

    static void register(Server server) {
        Store store = server.store;

        // A7-A9: a submission sets its status to "2" (pending); only the Operator approves ("3") or rejects ("1"). A qualification
        // may be submitted again after approval (the app's 修改): it is pending again, and the position it gave stays until approved.
        server.route(API + "appuser/insertApUserProve", call -> {
            Store.User me = call.me();
            Store.Prove prove = store.prove(me.id);
            if (call.has("qualificaStatus")) {
                require(prove.personalAuthenticationStatus.equals("3"), "请先完成个人认证");
                require(!call.param("position").trim().isEmpty() && !call.param("companyName").trim().isEmpty(), "请填写完整的资质信息");
                prove.deptName = call.param("deptName");
                prove.businessLicenseImg = call.param("businessLicenseImg").trim();
                prove.industry = call.param("industry");
                prove.position = call.param("position").trim();
                prove.companyName = call.param("companyName").trim();
                prove.qualificaImg = String.join(",", Store.csv(call.param("qualificaImg")));
                prove.qualificaStatus = "2";
                store.notify(me.id, "资质认证已提交", "你的资质认证（" + prove.companyName + "）已提交，请等待审核。");
            } else {
                require(!prove.personalAuthenticationStatus.equals("3"), "个人认证已通过");
                require(!call.param("userName").trim().isEmpty() && !call.param("idImgFront").trim().isEmpty()
                        && !call.param("idImgBack").trim().isEmpty(), "请填写姓名并上传身份证正反面");
                prove.userName = call.param("userName").trim();
                prove.idImgFront = call.param("idImgFront").trim();
                prove.idImgBack = call.param("idImgBack").trim();
                prove.personalAuthenticationStatus = "2";
                store.notify(me.id, "个人认证已提交", "你的个人认证已提交，请等待审核。");
            }
            return Json.ok("提交成功，等待审核");
        });
        server.route(API + "appuser/selectApUserProve", call -> {
            Store.Prove p = store.prove(call.me().id);
            return Json.data(Json.map("userName", p.userName, "idImgFront", p.idImgFront, "idImgBack", p.idImgBack,
                    "personalAuthenticationStatus", p.personalAuthenticationStatus, "deptName", p.deptName,
                    "businessLicenseImg", p.businessLicenseImg, "industry", p.industry, "position", p.position,
                    "companyName", p.companyName, "qualificaImg", p.qualificaImg, "qualificaStatus", p.qualificaStatus));
        });
        server.route(API + "appuser/apUserProveStatus", call -> {
            Store.Prove p = store.prove(call.me().id);
            return Json.data(Json.map("personalAuthenticationStatus", p.personalAuthenticationStatus, "qualificaStatus", p.qualificaStatus));
        });

        // A10-A11: four switches, "1" on, "2" off; a call changes only the ones sent non-empty.
        server.route(API + "authority/userAuthority", call -> {
            Store.User me = call.me();
            Store.Authority a = store.authority(me.id);
            return Json.data(Json.map("userMessageAuthorityId", "" + a.id, "userId", "" + me.id,
                    "notificationAuthorityStatus", a.notificationAuthorityStatus, "commentNoticeAuthorityStatus", a.commentNoticeAuthorityStatus,
                    "praiseCollectAuthorityStatus", a.praiseCollectAuthorityStatus, "itelAuthorityStatus", a.itelAuthorityStatus));
        });
        server.route(API + "authority/modifyUserAuthority", call -> {
            Store.Authority a = store.authority(call.me().id);
            String id = call.param("userMessageAuthorityId");
            if (!id.isEmpty() && Store.id(id) != a.id) {
                throw new Server.Reply(403, "设置不存在");
            }
            String[] values = {call.param("notificationAuthorityStatus"), call.param("commentNoticeAuthorityStatus"),
                    call.param("praiseCollectAuthorityStatus"), call.param("itelAuthorityStatus")};
            boolean any = false;
            for (String value : values) {
                require(value.isEmpty() || value.equals("1") || value.equals("2"), "开关值应为1或2");
                any |= !value.isEmpty();
            }
            require(any, "没有要修改的开关");
            a.notificationAuthorityStatus = values[0].isEmpty() ? a.notificationAuthorityStatus : values[0];
            a.commentNoticeAuthorityStatus = values[1].isEmpty() ? a.commentNoticeAuthorityStatus : values[1];
            a.praiseCollectAuthorityStatus = values[2].isEmpty() ? a.praiseCollectAuthorityStatus : values[2];
            a.itelAuthorityStatus = values[3].isEmpty() ? a.itelAuthorityStatus : values[3];
            return Json.ok("ok");
        });

        // K1, K3: notifications (from server events and the Operator); unread counts are the inbox items not yet listed.
        server.route(API + "usernotification/selectApUserNotificationList", call -> {
            Store.User me = call.me();
            List<Store.Notice> list = notices(store, me);
            for (Store.Notice notice : list) {
                store.markSeen(me.id, "notice:" + notice.id);
            }
            return Json.dataRows(call, list, n -> Json.map("notificationId", "" + n.id, "title", n.title,
                    "content", n.content, "createTime", n.createTime));
        });
        server.route(API + "appUserNote/unRead", call -> {
            Store.User me = call.me();
            int comments = 0;
            int praises = 0;
            int mentions = 0;
            int notices = 0;
            for (Store.Comment comment : SocialApi.inbox(store, me)) {
                comments += store.seen(me.id, "comment:" + comment.id) ? 0 : 1;
            }
            for (Store.Like like : SocialApi.praises(store, me)) {
                praises += store.seen(me.id, SocialApi.key(like)) ? 0 : 1;
            }
            for (Store.Collect collect : SocialApi.collected(store, me)) {
                praises += store.seen(me.id, SocialApi.key(collect)) ? 0 : 1;
            }
            for (Store.Note note : NoteApi.mentions(store, me)) {
                mentions += store.seen(me.id, "itel:" + note.id) ? 0 : 1;
            }
            for (Store.Notice notice : notices(store, me)) {
                notices += store.seen(me.id, "notice:" + notice.id) ? 0 : 1;
            }
            return Json.data(Json.map("commentNum", comments, "praiseCollectNum", praises, "itelNum", mentions,
                    "notificationNum", notices, "total", comments + praises + mentions + notices));
        });
    }

    private static List<Store.Notice> notices(Store store, Store.User user) {
        List<Store.Notice> list = new ArrayList<>();
        for (Store.Notice notice : store.notices) {
            if (notice.userId == user.id) {
                list.add(notice);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private static void require(boolean ok, String msg) {
        if (!ok) {
            throw new Server.Reply(400, msg);
        }
    }
}
