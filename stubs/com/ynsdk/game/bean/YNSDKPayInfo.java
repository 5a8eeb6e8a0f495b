// Stand-in for the Yiniu channel SDK, which can't be had here: a payment request.
package com.ynsdk.game.bean;

public class YNSDKPayInfo {
    public String orderId;
    public int amount;
    public String productId;
    public String productName;
    public String productDesc;
    public String roleLevel;
    public String roleId;
    public String roleName;
    public String serverId;
    public String serverName;
    public String currencyName;
    public String vipLevel;
    public String balance;
    public String partyName;
    public String ratio;
    public String ext;
}
