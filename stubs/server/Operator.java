// Part of the backend stand-in: the operator's steps that the app's flows need but that no endpoint
// does (the real product did them in an admin console or an H5 form). Called from tests or a main, never over HTTP.
package server;

public final class Operator {
    private final Server server;

    Operator(Server server) {
        this.server = server;
    }

    /** The SMS code last sent to a phone, or null. */
    public String smsCode(String phone) {
        synchronized (server.store) {
            return server.store.codes.get(phone);
        }
    }

    /** Approves a pending identity verification ("2" -> "3"). */
    public void approveIdentity(long userId) {
        synchronized (server.store) {
            Store.Prove prove = pending(userId, server.store.prove(userId).personalAuthenticationStatus);
            prove.personalAuthenticationStatus = "3";
            server.store.notify(userId, "个人认证已通过", "你的个人认证已通过审核。");
        }
    }

    /** Rejects a pending identity verification ("2" -> "1"). */
    public void rejectIdentity(long userId) {
        synchronized (server.store) {
            Store.Prove prove = pending(userId, server.store.prove(userId).personalAuthenticationStatus);
            prove.personalAuthenticationStatus = "1";
            server.store.notify(userId, "个人认证未通过", "你的个人认证未通过审核，请重新提交。");
        }
    }

    /** Approves a pending qualification ("2" -> "3") and copies its position to the user, which opens their trade tab. */
    public void approveQualification(long userId) {
        synchronized (server.store) {
            Store.Prove prove = pending(userId, server.store.prove(userId).qualificaStatus);
            prove.qualificaStatus = "3";
            server.store.users.get(userId).position = prove.position;
            server.store.notify(userId, "资质认证已通过", "你的资质认证已通过审核：" + prove.position + "。");
        }
    }

    /** Rejects a pending qualification ("2" -> "1"). */
    public void rejectQualification(long userId) {
        synchronized (server.store) {
            Store.Prove prove = pending(userId, server.store.prove(userId).qualificaStatus);
            prove.qualificaStatus = "1";
            server.store.notify(userId, "资质认证未通过", "你的资质认证未通过审核，请重新提交。");
        }
    }

    /** The share reward was claimed in the H5 form: shareStatus "2" -> "3". */
    public void claimShareReward(long userId, long activityId) {
        synchronized (server.store) {
            Store.Partake partake = step(userId, activityId);
            expect(partake.shareStatus, "2");
            partake.shareStatus = "3";
        }
    }

    /** The campaign note passed review: noteStatus "2" -> "3". */
    public void approveCampaignNote(long userId, long activityId) {
        synchronized (server.store) {
            Store.Partake partake = step(userId, activityId);
            expect(partake.noteStatus, "2");
            partake.noteStatus = "3";
        }
    }

    /** The note reward was claimed in the H5 form: noteStatus "3" -> "4". */
    public void claimNoteReward(long userId, long activityId) {
        synchronized (server.store) {
            Store.Partake partake = step(userId, activityId);
            expect(partake.noteStatus, "3");
            partake.noteStatus = "4";
        }
    }

    /** Offers a newer app version to the update check (K2). */
    public void raiseVersion(int versionNumber, String versionName, String apkUrl, boolean force) {
        synchronized (server.store) {
            Store.Version version = server.store.version;
            if (versionNumber <= Integer.parseInt(version.versionNumber)) {
                throw new IllegalArgumentException("version " + versionNumber + " is not above " + version.versionNumber);
            }
            version.versionNumber = "" + versionNumber;
            version.updateContent = versionName;
            version.connectLink = apkUrl;
            version.forceUpdate = force ? "1" : "0";
        }
    }

    /** Posts a system notification to a user (shown by K1 whatever their switches); returns its id. */
    public long notify(long userId, String title, String content) {
        synchronized (server.store) {
            if (!server.store.users.containsKey(userId)) {
                throw new IllegalArgumentException("no user " + userId);
            }
            return server.store.addNotice(userId, title, content).id;
        }
    }

    /** Ends a user's sessions: their tokens are forgotten, so their next call answers 700. */
    public void endSessions(long userId) {
        synchronized (server.store) {
            if (!server.store.users.containsKey(userId)) {
                throw new IllegalArgumentException("no user " + userId);
            }
            server.store.tokens.values().removeIf(id -> id == userId);
        }
    }

    private Store.Prove pending(long userId, String status) {
        if (!server.store.users.containsKey(userId)) {
            throw new IllegalArgumentException("no user " + userId);
        }
        expect(status, "2");
        return server.store.prove(userId);
    }

    private Store.Partake step(long userId, long activityId) {
        if (!server.store.users.containsKey(userId) || !server.store.activities.containsKey(activityId)) {
            throw new IllegalArgumentException("no user " + userId + " or campaign " + activityId);
        }
        return NoteApi.partake(server.store, userId, activityId);
    }

    private static void expect(String status, String wanted) {
        if (!status.equals(wanted)) {
            throw new IllegalStateException("status is " + status + ", not " + wanted);
        }
    }
}
