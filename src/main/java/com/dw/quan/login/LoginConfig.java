/*
 * Holds process-wide login options in memory in a lazily created singleton. Callers set fields
 * such as enterMain and cancelable before starting LoginActivity, which reads those two in
 * onCreate. LoginActivity writes quickLoginUsed back just before it opens MainActivity. reset puts
 * everything back to its starting values.
 */
package com.dw.quan.login;

public class LoginConfig {
    private static LoginConfig instance = null;

    private boolean enterMain = true;
    /**
     * Defaults to false, so unless a caller opts in, LoginActivity ignores the back key.
     */
    private boolean cancelable = false;
    /**
     * -1 is the value before any login type is set, and reset restores it.
     */
    private int loginType = -1;
    private String account = null;
    private String openId = null;
    private boolean quickLoginUsed = false;
    private boolean firstLaunch = true;
    // Set by the live publisher's deep link before it sends a logged-out user to log in.
    private boolean showTip = true;
    private boolean fromPublisher = false;
    private String circleId = null;
    private String circleName = null;
    private boolean visible = true;

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public void setFromPublisher(boolean fromPublisher) {
        this.fromPublisher = fromPublisher;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    /**
     * Created on the first call with no locking; every later call returns that same object.
     */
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
     * Restores each of the twelve fields to the value its declaration gives, so a reset object
     * matches a freshly created one. Anything a caller set for a previous login, such as account
     * or openId, is cleared.
     */
    public void reset() {
        enterMain = true;
        cancelable = false;
        loginType = -1;
        account = null;
        openId = null;
        quickLoginUsed = false;
        firstLaunch = true;
        showTip = true;
        fromPublisher = false;
        circleId = null;
        circleName = null;
        visible = true;
    }
}
