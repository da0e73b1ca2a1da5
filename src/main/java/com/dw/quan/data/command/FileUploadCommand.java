/*
 * Uploads one fragment of a file and records what the server returns about the file. The
 * constructor wraps the fragment and the whole-file metadata in a request that uses the given
 * session and command type. When the response arrives, onResponse stores the server's file id, URL
 * and piece size before notifying the callback, so the getters already hold the new values when
 * onSuccess runs. Before a successful response they return null, null and 0.
 */
package com.dw.quan.data.command;

import android.util.Log;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.ClientFileItem;
import com.dw.quan.data.jce.circle.FileFragment;
import com.dw.quan.data.jce.circle.FileUploadReq;
import com.dw.quan.data.jce.circle.FileUploadRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class FileUploadCommand extends BaseCommand {

    private String fileId;
    private String fileUrl;

    /**
     * 服务端回包中返回的分片大小
     */
    private int uploadPieceSize = 0;
    /**
     * Size of this fragment alone, not of the whole file, which is sent separately as iFileSize.
     */
    private int uploadSize;

    public FileUploadCommand(FileFragment stFragment, int iTotalFragment,
                             String sPid, String sFileId, int iIndex,
                             String sFileName, int iFileSize,
                             String sFileMd5, int eFileType,
                             UserSession session, IDataCommand.Command command,
                             CommandCallback callback) {
        operation = "uploadFile";
        this.callback = callback;
        commandType = command;
        // stFragment and its vData must be non-null, or the constructor throws. This byte count is
        // what onSuccess later receives as its third argument.
        uploadSize = stFragment.vData.length;
        FileUploadReq req = new FileUploadReq();
        req.stSession = session;
        req.stClientFile = new ClientFileItem();
        req.stClientFile.stFragment = stFragment;
        req.stClientFile.iTotalFragment = iTotalFragment;
        req.stClientFile.sPid = sPid;
        req.stClientFile.sFileId = sFileId;
        req.stClientFile.iIndex = iIndex;
        req.stClientFile.sFileName = sFileName;
        req.stClientFile.iFileSize = iFileSize;
        req.stClientFile.sFileMd5 = sFileMd5;
        req.stClientFile.eFileType = eFileType;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }

    @Override
    public void onResponse(byte[] response) {
        UniPacket jce_resp = new UniPacket();
        try {
            jce_resp.setEncodeName("utf-8");
            jce_resp.decode(response);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        }

        Integer retCode = jce_resp.getByClass("", new Integer(0));
        if (retCode != null && retCode.intValue() == 0) {
            FileUploadRsp rsp = new FileUploadRsp();
            FileUploadRsp rsp_return = (FileUploadRsp) jce_resp
                    .getByClass(rspField, rsp);
            if (rsp_return != null) {
                fileId = rsp_return.stServerFile.sFileId;
                // A zero or negative piece size is ignored, so uploadPieceSize keeps its earlier
                // value, which is 0 on a fresh command. A 0 from the getter therefore means the
                // server gave no size.
                if (rsp_return.stServerFile.iUploadPieceSize > 0) {
                    uploadPieceSize = rsp_return.stServerFile.iUploadPieceSize;
                }
                // The completion log line is written only when the URL is non-empty. fileUrl below
                // is assigned either way, so it can be null or empty after a successful fragment.
                if (rsp_return.stServerFile.sFileUrl != null
                        && rsp_return.stServerFile.sFileUrl.length() > 0) {
                    Logger.logVerboseTagged(
                            "DataCommand",
                            "->->->->->current file upload complete,url = "
                                    + rsp_return.stServerFile.sFileUrl);
                }
                fileUrl = rsp_return.stServerFile.sFileUrl;
                Logger.logVerboseTagged("DataCommand", "uploadFile -- success,upload size = " + uploadSize);
                if (callback != null) {
                    callback.onSuccess(this, startTime, uploadSize);
                }
            } else {
                // When the body is missing, the fragment is reported as failed so a caller
                // waiting on it is notified.
                Logger.logErrorTagged("DataCommand", "uploadFile -- fail");
                if (callback != null) {
                    // Unlike the disband and follow commands, a missing body here is reported as
                    // -99 rather than -103.
                    callback.onFail(this, startTime, -99);
                }
            }
        } else {
            if (retCode == null) {
                Log.e("DataCommand",
                        "FileUploadCommand retCode == null");
                retCode = -99;
            }
            if (callback != null) {
                callback.onFail(this, startTime, retCode);
            }
            Logger.logErrorTagged("DataCommand", "fileUpload -- fail,errorcode = " + retCode);
        }
    }

    @Override
    public void onError(VolleyError error) {
        if (callback != null) {
            // Any transport failure is reported as 100001, the timeout message.
            callback.onFail(this, startTime, 100001);
        }
        Logger.logErrorTagged("DataCommand", "uploadFile -- onErrorResponse -- msg :" + error);
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getUploadPieceSize() {
        return uploadPieceSize;
    }

}
