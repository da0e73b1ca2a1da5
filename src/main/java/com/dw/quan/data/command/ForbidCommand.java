/*
 * Builds a forbid request for a user, listing the device keys it applies to. Success is reported
 * through the BaseCommand parseResponse hook rather than through an onResponse override. Error
 * handling is left to BaseCommand, and this class only adds the success callback.
 */
package com.dw.quan.data.command;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.ForbiddenItem;
import com.dw.quan.data.jce.circle.ForbiddenReq;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class ForbidCommand extends BaseCommand {

    int operate;
    String guidKey;
    String imeiKey;

    public ForbidCommand(IDataCommand.Command commandType, UserSession stSession,
            UserAccount stUser, int eOperate, String guidKey,
            String imeiKey, CommandCallback callback) {
        this.commandType = commandType;
        this.operation = "forbid";
        this.callback = callback;
        // Each non-empty key adds one item, so the list holds zero, one or two entries. When both
        // keys are null or empty, an empty list is sent.
        ArrayList<ForbiddenItem> vItems = new ArrayList<ForbiddenItem>();
        if (!TextUtils.isEmpty(guidKey)) {
            ForbiddenItem item = new ForbiddenItem();
            item.sItemKey = guidKey;
            // guidKey is sent with type 2 and imeiKey with type 1; swapping the arguments changes
            // which type each key is forbidden under.
            item.eType = 2;
            vItems.add(item );
        }
        if (!TextUtils.isEmpty(imeiKey)) {
            ForbiddenItem item = new ForbiddenItem();
            item.sItemKey = imeiKey;
            item.eType = 1;
            vItems.add(item );
        }
        this.guidKey = guidKey;
        this.imeiKey = imeiKey;
        // The raw operation value and keys are kept so that a callback can read them back through
        // the getters.
        this.operate = eOperate;
        ForbiddenReq req = new ForbiddenReq();
        req.stSession = stSession;
        req.stUser = stUser;
        req.eOperate = eOperate;
        req.vItems = vItems;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }

    @Override
    protected UniPacket parseResponse(byte[] response) {
        UniPacket uniPacket = super.parseResponse(response);
        if (uniPacket != null) {
            Integer retCode = uniPacket.getByClass("", new Integer(0));
            // Only a zero code triggers a callback here, with -1 as the value. A non-zero code
            // gets no callback from this override.
            if (retCode.intValue() == 0) {
                Logger.logDebugTagged("DataCommand", logTag
                        + " -- success ..");
                if (callback != null)
                    callback.onSuccess(this, startTime, -1);
            }
        }
        return uniPacket;
    }

    @Override
    public void handleError(VolleyError error) {
        super.handleError(error);
    }

    public int getOperate() {
        return operate;
    }
    public String getImeiKey() {
        return imeiKey;
    }
    public String getGuidKey() {
        return guidKey;
    }
}
