// Stand-in for the Yiniu channel SDK, which can't be had here: a role report.
package com.ynsdk.game.bean;

public class YNSDKRoleInfo {
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String roleType;
    public String partyName;
    public String vipLevel;
    public String balance;
    public String roleCTime;
    public String rolechangeTime;
}
