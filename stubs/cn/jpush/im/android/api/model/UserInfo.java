// Stand-in for the JMessage SDK's UserInfo (a sign-in/IM service, not rebuilt): a user as another
// user (the owner) sees them; no-disturb and blacklist are the owner's choices about this user.
package cn.jpush.im.android.api.model;

import cn.jpush.im.api.BasicCallback;

public class UserInfo {
    public enum Field {
        nickname
    }

    private final String owner;
    private final String userName;
    private String nickname;

    UserInfo(String owner, String userName) {
        this.owner = owner;
        this.userName = userName;
        this.nickname = ImStore.nickname(userName);
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    /** Changes this object only; JMessageClient.updateMyInfo stores it. */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** 1 when the owner gets no notifications of this user's messages. */
    public int getNoDisturb() {
        return ImStore.noDisturb(owner, userName) ? 1 : 0;
    }

    public void setNoDisturb(int noDisturb, BasicCallback callback) {
        ImStore.setNoDisturb(owner, userName, noDisturb == 1);
        ImStore.answer(callback, 0, ImStore.describe(0));
    }

    /** 1 when the owner blacklisted this user: their messages no longer reach the owner. */
    public int getBlacklist() {
        return ImStore.blacklisted(owner, userName) ? 1 : 0;
    }
}
