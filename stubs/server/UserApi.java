// Part of the backend stand-in: SMS login, users and their profiles, the version check, uploads.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class UserApi {
    private static final SecureRandom random = new SecureRandom();

    static void register(Server server) {
        Store store = server.store;
        server.route("app/api/code/register", call -> {
            String phone = call.param("phonenumber");
            if (!phone.matches("\\d{11}")) {
                throw new Server.Reply(400, "手机号格式错误");
            }
            String code = String.format("%04d", random.nextInt(10000));
            store.codes.put(phone, code);
            // The stub writes the code only to standard output and sends no text message, unlike a
            // real SMS login, which delivers the code to the phone, so a tester has to read it
            // from the server's console.
            System.out.println("[sms] " + phone + " -> " + code);
            return Json.ok("验证码已发送");
        });
        server.route("app/api/appuser/registeredLogin", call -> {
            String phone = call.param("phonenumber");
            String code = store.codes.get(phone);
            if (code == null || !code.equals(call.param("code"))) {
                throw new Server.Reply(400, "验证码错误");
            }
            store.codes.remove(phone);
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                user = store.addUser(phone);
            }
            user.pushId = call.param("userRegistrationId");
            String token = UUID.randomUUID().toString().replace("-", "");
            store.tokens.put(token, user.id);
            return Json.map("code", 200, "msg", "登录成功", "data", Json.map("accessToken", token, "userId", "" + user.id));
        });
        server.route("app/api/appuser/appUserById", call -> Json.data(store.userInfo(call.me(), null)));
        server.route("app/api/appuser/appUserByIds", call -> {
            Store.User me = call.me();
            Store.User user = call.has("phoneNumber") ? store.userByPhone(call.param("phoneNumber")) : find(store, call.param("userId"));
            if (user == null) {
                throw new Server.Reply(500, "用户不存在");
            }
            return Json.data(store.userInfo(user, me));
        });
        server.route("app/api/userinfo", call -> {
            Store.User user = store.userByPhone(call.param("mobile"));
            if (user == null) {
                throw new Server.Reply(500, "用户不存在");
            }
            return Json.data(store.userInfo(user, null));
        });
        server.route("app/api/appuser/editAppUser", call -> {
            Store.User me = call.me();
            for (String field : new String[]{"avatar", "sex", "backgroundImg", "email", "nickName", "remark", "birthday", "region"}) {
                if (call.has(field)) {
                    String value = call.param(field);
                    switch (field) {
                        case "avatar": me.avatar = value; break;
                        case "sex": me.sex = value; break;
                        case "backgroundImg": me.backgroundImg = value; break;
                        case "email": me.email = value; break;
                        case "nickName": me.nickName = value; break;
                        case "remark": me.remark = value; break;
                        case "birthday": me.birthday = value; break;
                        default: me.region = value;
                    }
                }
            }
            return Json.ok("修改成功");
        });
        server.route("app/api/appuser/unsubscribe", call -> {
            store.removeUser(call.me().id);
            return Json.ok("注销成功");
        });
        server.route("app/api/appUserNote/versionUpdate", call -> Json.data(Json.map(
                "versionNumber", store.version.versionNumber, "updateContent", store.version.updateContent,
                "connectLink", store.version.connectLink, "forceUpdate", store.version.forceUpdate)));
        server.route("app/api/appuser/upload", call -> {
            call.me();
            return Json.data(Json.map("url", saveFile(server, call, "file", 0)));
        });
        server.route("app/api/appuser/uploadMore", call -> {
            call.me();
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < call.files.getOrDefault("files", new ArrayList<>()).size(); i++) {
                urls.add(saveFile(server, call, "files", i));
            }
            return Json.data(Json.map("url", urls));
        });
    }

    private static String saveFile(Server server, Server.Call call, String part, int index) {
        List<byte[]> files = call.files.get(part);
        if (files == null || files.size() <= index) {
            throw new Server.Reply(400, "没有文件");
        }
        String name = call.param(part + ".filename");
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        return server.save("upload/" + UUID.randomUUID().toString().replace("-", "") + suffix, files.get(index));
    }

    static Store.User find(Store store, String id) {
        try {
            return store.users.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
