/*
 * Keeps the user's identity, session and device details in one process-wide instance backed by a
 * private SharedPreferences file. Construction gathers device info and then loads stored fields.
 * Most setters change memory only, so callers must follow them with saveToPrefs, while
 * setLoginType and resetAccount write at once. Account type 2 stores a full account record with a
 * token expiry; saveToPrefs stores any other type as 1, a guest whose id shares the login-name
 * key. A stored version of 0 marks the logged-out state: loadPrefs turns it into cleared identity
 * fields and isSessionInvalid reports it as invalid. The guid is also kept in a file and read from
 * there when preferences lack it.
 */
package com.dw.quan.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dw.quan.AppEngine;
import com.dw.quan.data.Circle;
import com.dw.quan.data.Post;
import com.dw.quan.data.command.LoginCommand;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.login.LoginActivity;
import com.dw.quan.login.LoginConfig;
import com.dw.quan.login.WeChatApiManager;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.StorageUtils;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.UUID;

public class AccountManager {

    private SharedPreferences prefs;
    private Context context;

    private final String prefsName = "system";
    private final String versionPrefKey = "version";
    /**
     * The stored key strings are opaque; renaming one leaves values already saved under the old
     * key unread.
     */
    private final String loginTypePrefKey = "id2";
    private final String deviceIdPrefKey = "id3";
    private final String accountPrefKey = "test1";
    private final String pushTokenPrefKey = "test2";
    private final String authKeyPrefKey = "test3";
    private final String expireTimePrefKey = "test4";
    private final String accountTypePrefKey = "test5";
    private final String accountKeyPrefKey = "test6";
    private final String nicknamePrefKey = "test7";
    private final String faceIconPrefKey = "test8";
    private final String loginNamePrefKey = "test9";
    private final String sessionKeyPrefKey = "test10";
    private final String sessionAuthPrefKey = "test11";
    private final String guidPrefKey = "test12";
    private final String ownerIdPrefKey = "test13";
    private final String extraPrefKey = "test14";
    private final String levelPrefKey = "test15";

    /**
     * 2 selects the full account record in load and save; 0, like a zero version, selects the
     * cleared state in loadPrefs.
     */
    private int accountType = 0;
    private String account;
    private String accountKey;
    private String authKey;
    private String guestId = " ";
    private long expireTime;
    private String loginName = " ";
    private String nickname;
    private String faceIcon;

    private String sessionKey;
    private String sessionAuth;

    private String guid = "";
    private String ownerId;
    private int level = 3;
    private String extraInfo;

    /**
     * Set in memory only by setAppVersion and persisted by saveToPrefs; 0 forces the cleared
     * branch of loadPrefs on the next load and makes isSessionInvalid true.
     */
    private int appVersion = 0;
    private int loginType = 0;

    private String pushToken;
    private String webAppUrl;
    private int userRole;
    private int loginParam;

    private DeviceInfo deviceInfo;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile AccountManager instance = null;

    /**
     * Creates the instance on the first call and locks only while it is still null. Construction
     * needs the AppEngine context, so AppEngine must be set up before the first call.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null)
                    instance = new AccountManager();
            }
        }
        return instance;
    }

    public AccountManager() {
        context = AppEngine.getInstance().getContext();
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Device info is read before preferences, and both need the context and prefs assigned
        // just above.
        init();
    }

    private void init() {
        initDeviceInfo();
        loadPrefs();
        // Makes sure the WeChat helper exists even when loadPrefs did not call it for a token
        // refresh.
        WeChatApiManager.getInstance();
    }

    private void initDeviceInfo() {
        deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceId(readDeviceId());
        deviceInfo.setScreenWidth(CommonUtils.getScreenWidth());
        deviceInfo.setScreenHeight(CommonUtils.getScreenHeight());
    }

    private void loadPrefs() {
        appVersion = prefs.getInt(versionPrefKey, 0);
        loginType = prefs.getInt(loginTypePrefKey, 0);
        pushToken = prefs.getString(pushTokenPrefKey, "");
        accountType = prefs.getInt(accountTypePrefKey, 0);
        // Either value at 0 means there is no usable stored login, so identity fields are blanked
        // and only the guid is recovered. sessionKey and sessionAuth are not assigned here, so on
        // a fresh instance they stay null.
        if (appVersion == 0 || accountType == 0) {
            setAppVersion(0);
            accountType = 0;
            account = "";
            authKey = "";
            nickname = "";
            faceIcon = "";
            loginName = "";
            guid = prefs.getString(guidPrefKey, "");
            if (TextUtils.isEmpty(guid))
                guid = readGuid();
        } else {
            if (accountType == 2) {
                account = prefs.getString(accountPrefKey, "");
                authKey = prefs.getString(authKeyPrefKey, "");
                accountKey = prefs.getString(accountKeyPrefKey, "");
                expireTime = prefs.getLong(expireTimePrefKey, 0L);
                nickname = prefs.getString(nicknamePrefKey, "");
                faceIcon = prefs.getString(faceIconPrefKey, "");
                loginName = prefs.getString(loginNamePrefKey, "");
                // An expired or missing expiry triggers a token refresh; with no stored value the
                // default 0 is always in the past, so a refresh always runs.
                if (expireTime <= System.currentTimeMillis())
                    WeChatApiManager.getInstance().refreshAccessToken(accountKey);
            } else {
                // Guests keep their id under the login-name key, matching the guest branch of
                // saveToPrefs.
                guestId = prefs.getString(loginNamePrefKey, "");
                authKey = prefs.getString(authKeyPrefKey, "");
                nickname = prefs.getString(nicknamePrefKey, "");
                faceIcon = prefs.getString(faceIconPrefKey, "");
            }
            sessionKey = prefs.getString(sessionKeyPrefKey, "");
            sessionAuth = prefs.getString(sessionAuthPrefKey, "");
            guid = prefs.getString(guidPrefKey, "");
            // readGuid returns null for an empty file, so guid may still be null after this.
            if (guid == null || guid.equals(""))
                guid = readGuid();

            ownerId = prefs.getString(ownerIdPrefKey, "");
            extraInfo = prefs.getString(extraPrefKey, "");
            level = prefs.getInt(levelPrefKey, 3);
        }
    }

    /**
     * Uses the telephony device id when a TelephonyManager is available. Otherwise it uses the
     * Wi-Fi MAC address, and if that is empty, a UUID derived from string hashes. Null or empty
     * results become an empty string.
     */
    private String readDeviceId() {
        String myDeviceId = "";

        TelephonyManager mTelephonyManager = com.dw.quan.util.DeviceInfo.getTelephonyManager();
        if (mTelephonyManager == null) {
            WifiManager wifiManager = (WifiManager) this.context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = null;
            if (wifiManager != null) {
                wifiInfo = wifiManager.getConnectionInfo();
            }
            if (wifiManager != null && wifiInfo != null
                    && wifiInfo.getMacAddress() != null) {
                // Colons are stripped so the id holds only the hex digits of the address.
                myDeviceId = myDeviceId
                        + wifiInfo.getMacAddress().replaceAll(":", "");
            }

            if (TextUtils.isEmpty(myDeviceId)) {

                String sImeiCodes = "";

                if (mTelephonyManager != null) {
                    sImeiCodes = sImeiCodes + mTelephonyManager.getSimSerialNumber();
                }

                // String concatenation turns a null ANDROID_ID into the text "null" instead of
                // throwing.
                String androidId = ""
                        + Settings.Secure.getString(
                                this.context.getContentResolver(),
                                Settings.Secure.ANDROID_ID);

                String wmacAddress = "";

                // The UUID's high 64 bits come from the ANDROID_ID hash and its low 64 bits from
                // the other two hashes, one shifted into the upper half; the same inputs always
                // give the same id.
                UUID deviceUuid = new UUID(androidId.hashCode(),
                        ((long) wmacAddress.hashCode() << 32)
                                | sImeiCodes.hashCode());
                myDeviceId = deviceUuid.toString();
            }

        } else {
            myDeviceId = mTelephonyManager.getDeviceId();
        }

        if (TextUtils.isEmpty(myDeviceId))
            myDeviceId = "";

        return myDeviceId;
    }

    /**
     * Writes every in-memory field for the current account type and commits synchronously on the
     * calling thread; returns false only when prefs is missing.
     */
    public boolean saveToPrefs() {
        if (prefs == null)
            return false;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(versionPrefKey, getAppVersion());
        // A type of 2 stores the account record; any other type is saved as 1. So after
        // setAccountType(3) and a save, the next load reads type 1 and takes the guest branch.
        if (2 == getAccountType()) {
            editor.putInt(accountTypePrefKey, 2);
            editor.putString(accountPrefKey, account);
            editor.putString(accountKeyPrefKey, accountKey);
            editor.putLong(expireTimePrefKey, expireTime);
            editor.putString(nicknamePrefKey, nickname);
            editor.putString(faceIconPrefKey, faceIcon);
            editor.putString(loginNamePrefKey, loginName);
        } else {
            editor.putString(loginNamePrefKey, guestId);
            editor.putInt(accountTypePrefKey, 1);
            editor.putString(nicknamePrefKey, nickname);
            editor.putString(faceIconPrefKey, faceIcon);
        }
        editor.putString(authKeyPrefKey, authKey);
        editor.putString(deviceIdPrefKey, deviceInfo.getDeviceId());
        editor.putString(sessionKeyPrefKey, sessionKey);
        editor.putString(sessionAuthPrefKey, sessionAuth);

        editor.putString(guidPrefKey, guid);
        editor.putString(ownerIdPrefKey, ownerId);
        editor.putString(extraPrefKey, extraInfo);
        editor.putInt(levelPrefKey, level);
        editor.putString(pushTokenPrefKey, pushToken);

        editor.commit();
        return true;
    }

    /**
     * Writes the guid to guid.txt only if the file does not exist yet, so the first saved guid is
     * kept. Null or empty input and a missing directory do nothing, and errors are only printed.
     */
    public void saveGuid(String mGuid) {
        try {
            if ((mGuid != null) && (!mGuid.equals(""))) {
                String shlrDir = StorageUtils.getGuidDir();
                if (shlrDir == null) {
                    return;
                }
                File guidFile = new File(shlrDir, "guid.txt");
                if (!guidFile.exists()) {
                    FileWriter fWriter;
                    fWriter = new FileWriter(guidFile);
                    fWriter.write(mGuid);
                    fWriter.close();

                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns the first line of guid.txt, or an empty string when the directory or file is missing
     * or reading fails; an empty file gives null.
     */
    public String readGuid() {
        String result = "";
        try {
            String shlrDir = StorageUtils.getGuidDir();
            if (shlrDir == null) {
                return result;
            }
            File guidFile = new File(shlrDir, "guid.txt");
            if (guidFile.exists()) {
                FileReader fReader;
                fReader = new FileReader(guidFile);
                BufferedReader bReader = new BufferedReader(fReader);
                result = bReader.readLine();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Blanks identity and session fields in memory, removes their keys and the stored device id,
     * and stores the given type at once. Version, login type, guid, level and push token stay
     * stored. guestId stays in memory although its stored copy under the login-name key is
     * removed.
     */
    public void resetAccount(int type) {
        SharedPreferences.Editor editor = prefs.edit();
        accountType = type;
        account = "";
        authKey = "";
        accountKey = "";
        expireTime = 0L;
        nickname = "";
        faceIcon = "";
        loginName = "";
        sessionKey = "";
        sessionAuth = "";
        ownerId = "";
        extraInfo = "";
        editor.putInt(accountTypePrefKey, accountType);
        editor.remove(accountPrefKey);
        editor.remove(authKeyPrefKey);
        editor.remove(accountKeyPrefKey);
        editor.remove(expireTimePrefKey);
        editor.remove(nicknamePrefKey);
        editor.remove(loginNamePrefKey);
        editor.remove(faceIconPrefKey);
        editor.remove(deviceIdPrefKey);
        editor.remove(sessionKeyPrefKey);
        editor.remove(sessionAuthPrefKey);
        editor.remove(ownerIdPrefKey);
        editor.remove(extraPrefKey);
        editor.commit();
    }

    public int getAppVersion() {
        return appVersion;
    }

    public boolean isPlatformOne() {
        return loginType == 1;
    }

    public boolean isPlatformTwo() {
        return loginType == 2;
    }
    
    /**
     * Compares the owner id with getCurrentUserId, ignoring case; a null circle or owner gives
     * false.
     */
    public boolean isCircleOwner(Circle circle) {
    	if (circle != null && circle.getOwner() != null) {
    		return getCurrentUserId().equalsIgnoreCase(circle.getOwner().getSUserId());
    	} else {
    		return false;
    	}
    }
    
    public boolean isPostOwner(Post post) {
    	if (post != null && post.getPosterInfo() != null) {
    		return getCurrentUserId().equalsIgnoreCase(post.getPosterInfo().getSUserId());
    	} else {
    		return false;
    	}
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Unlike most setters, this one commits to preferences straight away.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(loginTypePrefKey, loginType);
        editor.commit();
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * Type 2 users are identified by login name, every other type by the guest id.
     */
    public String getCurrentUserId() {
        if (accountType == 2)
            return loginName;
        else
            return guestId;
    }

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setAccountKey(String key) {
        accountKey = key;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setExpireTime(long expiredTime) {
        expireTime = expiredTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setFaceIcon(String faceIcon) {
        this.faceIcon = faceIcon;
    }

    public String getFaceIcon() {
        return faceIcon;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setSessionAuth(String sessionAuth) {
        this.sessionAuth = sessionAuth;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setExtra(String extra) {
        this.extraInfo = extra;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setWebAppUrl(String webAppUrl) {
        this.webAppUrl = webAppUrl;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    /**
     * A super administrator (login role 6) is not held to the circle creation quota.
     */
    public boolean isPrivileged() {
        // Gives the same answer as isSuperAdmin, since both compare with SUPER_ADMIN.
        return userRole == com.dw.quan.data.jce.circle.ECircleUserRole.SUPER_ADMIN.getValue();
    }

    /**
     * An administrator has login role 3.
     */
    public boolean isAdmin() {
        return userRole == com.dw.quan.data.jce.circle.ECircleUserRole.ADMIN.getValue();
    }

    public boolean isSuperAdmin() {
        return userRole == com.dw.quan.data.jce.circle.ECircleUserRole.SUPER_ADMIN.getValue();
    }

    /**
     * The platform's operators hold the super administrator role.
     */
    public boolean isOperator() {
        return isSuperAdmin();
    }

    /**
     * Administrators may manage the members of any circle, as its owner and managers may.
     */
    public boolean hasManagePermission() {
        return isAdmin() || isSuperAdmin();
    }

    public void setLoginParam(int loginParam) {
        this.loginParam = loginParam;
    }

    /**
     * Logs the stored account in again with its session, as when the server says it ran out.
     */
    public void relogin(String account) {
        new LoginCommand(false, null, null).execute();
    }

    /**
     * Copies the current key and auth, which may be null when loadPrefs took its cleared branch.
     */
    public UserSession toUserSession() {
        UserSession session = new UserSession();
        session.sSessionAuth = sessionAuth;
        session.sSessionKey = sessionKey;
        return session;
    }

    /**
     * Needs both session strings non-empty. Unlike isSessionInvalid, it ignores the app version,
     * so right after logout it can still report true.
     */
    public boolean isLoggedIn() {
        return sessionAuth != null && sessionKey != null
                && sessionAuth.length() > 0 && sessionKey.length() > 0;
    }

    public String getGuid() {
        return guid;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getDeviceId() {
        return deviceInfo.getDeviceId();
    }

    public int getScreenWidth() {
        return deviceInfo.getScreenWidth();
    }

    public int getScreenHeight() {
        return deviceInfo.getScreenHeight();
    }

    /*
     * 判断会话是否有效
     */
    public boolean isSessionInvalid() {
        if (sessionKey == null || sessionKey.length() <= 0)
            return true;

        if (sessionAuth == null || sessionAuth.length() <= 0)
            return true;

        // A version of 0, as set by logout, marks the session invalid even while the stored key
        // and auth remain.
        if (appVersion == 0)
            return true;

        return false;

    }

    public UserInfo toUserInfo() {
        return new UserInfo(accountType, getCurrentUserId(), getNickname(),
                getFaceIcon(), 0);
    }

    public UserAccount toUserAccount() {
        return new UserAccount(accountType, getCurrentUserId());
    }

    /**
     * Marks the state as logged out by saving a version of 0, so the next loadPrefs takes its
     * cleared branch, then opens the login screen.
     */
    public void logout(Long mPairUserId) {
        setAppVersion(0);
        saveToPrefs();
        Intent it = new Intent();
        Context context = AppEngine.getInstance().getContext();
        LoginConfig.getInstance().setEnterMain(false);
        it.setClass(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }
}
