/*
 * SingleSDK keeps one of these in its protected userInfo field.
 */
package prj.chameleon.entity;

/** The logged-in user as the channel reports it. */
public class UserInfo {
    public String uid;
    public String name;
    public String sessionID;
}
