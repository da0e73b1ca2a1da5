// Stand-in for Tencent's QQ login SDK (oicq.wlogin_sdk), written for this project from the app's calls (not the SDK's code).
package oicq.wlogin_sdk.sharemem;

/**
 * Basic profile of a logged-in QQ account, filled by WtloginHelper.GetBasicUserInfo. Both arrays
 * hold text in the platform default charset (the app decodes them with {@code new String(bytes)})
 * and are empty, never null, for an unknown account.
 */
public class WloginSimpleInfo {
    /** QQ nickname. */
    public byte[] _nick = new byte[0];

    /** URL of the account's face (avatar) image. */
    public byte[] _face = new byte[0];

    public WloginSimpleInfo() {
    }
}
