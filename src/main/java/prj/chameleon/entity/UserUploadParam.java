/*
 * Carries one role report from the game to an adapter's uploadUserData; the fields are public and
 * each getter returns its field unchanged.
 */
package prj.chameleon.entity;

/** A role report from the game; actionType tells what happened to the role. */
public class UserUploadParam {
    /**
     * In YiniuChannelAPITest, 1, 2 and 3 reach the SDK as enterGame, createRole and levelChange,
     * while 4 makes no SDK call.
     */
    public int actionType;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String partyName;
    /**
     * vipLevel and balance are ints; a vipLevel of 3 reaches the SDK's role info as the string
     * "3".
     */
    public int vipLevel;
    public int balance;
    public String roleCreateTime;
    public String roleUpdateTime;

    public int getActionType() {
        return actionType;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getPartyName() {
        return partyName;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getBalance() {
        return balance;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getRoleUpdateTime() {
        return roleUpdateTime;
    }
}
