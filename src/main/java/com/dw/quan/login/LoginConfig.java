package com.dw.quan.login;

/**
 * Process-wide login options shared between a caller and LoginActivity. getInstance is
 * unsynchronized, so use it from the main thread; values live only in memory.
 */
public class LoginConfig {
    private static LoginConfig instance = null;

    private boolean enterMain = true;
    private boolean cancelable = false;
    private int loginType = -1;
    private String account = null;
    private String openId = null;
    private boolean quickLoginUsed = false;
    private boolean firstLaunch = true;

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    public static LoginConfig getInstance() {
        if (instance == null) {
            instance = new LoginConfig();
        }
        return instance;
    }

    public boolean isEnterMain() {
        return enterMain;
    }

    public void setEnterMain(boolean enterMain) {
        this.enterMain = enterMain;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean isQuickLoginUsed() {
        return quickLoginUsed;
    }

    public void setQuickLoginUsed(boolean quickLoginUsed) {
        this.quickLoginUsed = quickLoginUsed;
    }

    /**
     * Restores the same defaults as the field initialisers; keep both in step when adding a field.
     */
    public void reset() {
        enterMain = true;
        cancelable = false;
        loginType = -1;
        account = null;
        openId = null;
        quickLoginUsed = false;
        firstLaunch = true;
    }
}
