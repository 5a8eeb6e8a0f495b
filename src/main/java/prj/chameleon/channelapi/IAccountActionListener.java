/*
 * SingleSDK.login stores this listener, and a logout reported by the SDK reaches onAccountLogout.
 */
package prj.chameleon.channelapi;

/** The game's listener for account events that the channel reports on its own. */
public interface IAccountActionListener {
    void onAccountLogout();
}
