/*
 * Plain holder for the device id and screen size, which AccountManager fills once at startup and
 * reads through its getters.
 */
package com.dw.quan.account;

public class DeviceInfo {

    /**
     * An empty string rather than null when AccountManager finds no id.
     */
    private String deviceId;
    private int screenWidth;
    private int screenHeight;
    private int status = 0;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }
}
