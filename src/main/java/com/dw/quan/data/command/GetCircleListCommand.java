/*
 * Fetches the requested kinds of circle lists in one call and stores them in CircleManager, one
 * key per list. handleResponse decodes the packet and keeps the whole CircleListRsp as result. For
 * each list it reuses the Circle already held under the same id and refreshes its detail, or
 * creates a new one. An empty or missing list clears the stored list only when its type was asked
 * for in the type list the constructor kept. The callback then gets the number of own circles, or
 * a failure code.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.util.Logger;
import com.dw.quan.data.jce.circle.CircleDetailItem;
import com.dw.quan.data.jce.circle.CircleListReq;
import com.dw.quan.data.jce.circle.CircleListRsp;
import com.dw.quan.data.jce.circle.FriendCircleInfo;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class GetCircleListCommand extends BaseDataCommand {
    public GetCircleListCommand(
                                ArrayList<Integer> typeList, boolean bRequireScore, boolean bRequireTopCircle,
                                boolean bRequireFriendFeed, boolean bRequireHotPost, boolean bRequireCategory, boolean bRequireSubject,
                                boolean bRequireTotalTopCircle,
                                UserSession stSession, IDataCommand.Command commandType, CommandCallback callback) {
        this.operation = "getCircleList";
        this.callback = callback;
        this.commandType = commandType;
        this.typeList = typeList;
        
        CircleListReq body = new CircleListReq();
        body.stSession = stSession;
        body.vTypes = typeList;
        body.bRequireFriendFeed = bRequireFriendFeed;
        body.bRequireHotPost = bRequireHotPost;
        body.bRequireScore = bRequireScore;
        body.bRequireSubject = bRequireSubject;
        body.bRequireCategory = bRequireCategory;
        body.bRequireTopCircle = bRequireTopCircle;
        body.bRequireTotalTopCircle = bRequireTotalTopCircle;

        request = new JceRequest(moduleName, this.operation, commandType);
        request.put(reqField, body);
    }

    /**
     * Kept for the response handler, which uses it to decide which empty lists to clear.
     */
    private ArrayList<Integer> typeList;

    @Override
    public void handleResponse(byte[] response) {
        UniPacket packet = new UniPacket();
        try {
            packet.setEncodeName("utf-8");
            packet.decode(response);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        Integer ret = packet.getByClass("", 0);
        // Only an explicit zero return code reaches the parsing; a missing code falls to the else
        // branch and becomes -99.
        if (ret != null && ret == 0) {
            CircleListRsp rsp = new CircleListRsp();
            rsp = packet.getByClass(rspField, rsp);
            // A zero code without a decodable response body is still reported as a failure with
            // -99.
            if (rsp == null) {
                if (null != callback) {
                    callback.onFail(this, startTime, -99);
                }
                Logger.logErrorTagged("DataCommand", "getCircleList -- fail,errorcode = -99");
                return;
            }
            
            // The whole response is kept in result before any list is processed; its top-circle
            // list is only logged here.
            result = rsp;
            
            for(int i = 0; rsp.vTopCircle != null && i < rsp.vTopCircle.size(); ++i)
                Logger.logDebugTagged(logTag, "circle:" + rsp.vTopCircle.get(i).getCircleInfo().getCircleName() + ",userState:" + rsp.vTopCircle.get(i).getUserState());
            
            // circle types: 3 = my circles, 2 = friends' circles, 1 = hot circles
            ArrayList<CircleDetailItem> myCircles = rsp.vSelfCircle;
            if (myCircles != null && myCircles.size() > 0) {
                ArrayList<Circle> list = new ArrayList<Circle>(myCircles.size());
                for (int i = 0; i < myCircles.size(); i++) {
                	// Entries that are null or have no circle info are skipped, so the stored list
                	// can be shorter than the response list, while the log reports the response
                	// size.
                	if (myCircles.get(i) != null && myCircles.get(i).getCircleInfo() != null) {
                		// Looking the circle up by id first means an existing Circle is updated in
                		// place with the new detail item instead of being replaced by a new
                		// object.
                		Circle temp1 = CircleManager.getInstance().getCircle(myCircles.get(i).getCircleInfo().getCircleId());
                    	if (temp1 == null)
                    		temp1 = new Circle(myCircles.get(i));
                    	else
                    		temp1.setCircleDetailItem(myCircles.get(i));
                    	list.add(temp1);
                	}
                }
                CircleManager.getInstance().putCircleList(3, list);
                Logger.logVerboseTagged("DataCommand", " get my circle list success,size :" + myCircles.size());
            }
            else {
                // Clearing only requested types leaves lists the request did not ask for as they
                // were. For example, with types 1 and 3, an empty own list and a null friend list,
                // list 3 is set to null while list 2 keeps its earlier contents.
                if (typeList.contains(3)) {
                    CircleManager.getInstance().putCircleList(3, null);
                    Logger.logVerboseTagged("DataCommand", " get my circle list size ＝ 0");
                }
            }
            ArrayList<FriendCircleInfo> friendLiveChannelList = rsp.vFriendCircle;
            if (friendLiveChannelList != null && friendLiveChannelList.size() > 0) {
                ArrayList<Circle> list = new ArrayList<Circle>(friendLiveChannelList.size());
                for (int i = 0; i < friendLiveChannelList.size(); i++) {
                	if (friendLiveChannelList.get(i).stCircleDetail != null && friendLiveChannelList.get(i).stCircleDetail.getCircleInfo() != null) {
                		Circle temp1 = CircleManager.getInstance().getCircle(friendLiveChannelList.get(i).stCircleDetail.getCircleInfo().getCircleId());
	                	if (temp1 == null)
	                		temp1 = new Circle(friendLiveChannelList.get(i).stCircleDetail);
	                	else
	                		temp1.setCircleDetailItem(friendLiveChannelList.get(i).stCircleDetail);
	                	// Friend circles also get the response's friend list for that circle, set
	                	// on both reused and new Circle objects.
	                	temp1.setFriendList(friendLiveChannelList.get(i).vFriend);
	                	list.add(temp1);
                	}
                }
                CircleManager.getInstance().putCircleList(2, list);
                Logger.logVerboseTagged("DataCommand", "get friend circle list -- success,size :" + friendLiveChannelList.size());
            } else {
                if (typeList.contains(2)){
                	CircleManager.getInstance().putCircleList(2, null);
                    Logger.logVerboseTagged("DataCommand", "get friend circle list -- success,size = 0");
                }
            }
            ArrayList<CircleDetailItem> recomandedLiveChannelList = rsp.vHotCircle;
            if (recomandedLiveChannelList != null && recomandedLiveChannelList.size() > 0) {
                ArrayList<Circle> list = new ArrayList<Circle>(recomandedLiveChannelList.size());
                for (int i = 0; i < recomandedLiveChannelList.size(); i++) {
                	if (recomandedLiveChannelList.get(i) != null && recomandedLiveChannelList.get(i).getCircleInfo() != null) {
                		Circle temp1 = CircleManager.getInstance().getCircle(recomandedLiveChannelList.get(i).getCircleInfo().getCircleId());
	                	if (temp1 == null)
	                		temp1 = new Circle(recomandedLiveChannelList.get(i));
	                	else
	                		temp1.setCircleDetailItem(recomandedLiveChannelList.get(i));
	                	list.add(temp1);
                	}
                }
                CircleManager.getInstance().putCircleList(1, list);
                Logger.logVerboseTagged("DataCommand", "get hot circle list -- success,size :" + recomandedLiveChannelList.size());
            } else {
                if (typeList.contains(1)){
                	CircleManager.getInstance().putCircleList(1, null);
                    Logger.logVerboseTagged("DataCommand", "get hot circle list -- success,size = 0");
                }
            }

            if (null != callback) {
                // The success count is the size of the own-circle list in the response, including
                // any skipped entries, and is 0 when that list is null even if other lists were
                // filled.
                callback.onSuccess(this, startTime, myCircles != null ? myCircles.size() : 0);
            }
        } else {
            if(ret == null) ret = -99;

            if (null != callback) {
                callback.onFail(this, startTime, ret);
            }

            Logger.logErrorTagged("DataCommand", "getCircleList -- fail,errorcode = " + ret);
        }
    }

    @Override
    public void handleRequestError(VolleyError arg0) {
        if (null != callback) {
            // Transport errors report the fixed code 100001.
            callback.onFail(this, startTime, 100001);
        }
        
        Logger.logErrorTagged("DataCommand", "getCircleList -- onErrorResponse -- msg :" + arg0);
    }

}
