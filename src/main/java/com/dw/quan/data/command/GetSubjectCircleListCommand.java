/*
 * Fetches one page of circles for a subject type and turns the reply into Circle objects for the
 * caller. Module name and field names are used as inherited, while the caller supplies the command
 * type, session, start index and page size. handleResponse fills the circles list and then calls
 * back; getCircles gives the list to the listener or to later code.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.jce.circle.CircleDetailItem;
import com.dw.quan.data.jce.circle.SubjectCircleListReq;
import com.dw.quan.data.jce.circle.SubjectCircleListRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;
import java.util.Iterator;

public class GetSubjectCircleListCommand extends BaseCommand {

	/**
	 * Stays null until a reply with a non-empty list is handled, so callers must check for null
	 * after a failure.
	 */
	private ArrayList<Circle> circles = null;

	public GetSubjectCircleListCommand(int type, int startIndex,
			int pageSize, UserSession session, Command cmd, CommandCallback callback) {
		this.operation = "getSubjectCircleList";
		this.callback = callback;
		this.commandType = cmd;
		SubjectCircleListReq req = new SubjectCircleListReq();
		req.stSession = session;
		req.eSubject = type;
		req.iCount = pageSize;
		req.iStart = startIndex;
		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
	}

	@Override
	public void handleResponse(byte[] response) {
		UniPacket uniPacket = new UniPacket();
		try {
			uniPacket.setEncodeName("utf-8");
			uniPacket.decode(response);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		Integer retCode = uniPacket.getByClass("", 0);
		if (retCode != null && retCode == 0) {
			SubjectCircleListRsp rsp = new SubjectCircleListRsp();
			rsp = uniPacket.getByClass(rspField, rsp);
			// A packet missing the rsp field fails through the callback like an empty list.
			if (rsp != null && rsp.vCircleList != null && rsp.vCircleList.size() > 0) {
				// The capacity matches the server list, but null items and items without circle
				// info are skipped, so the list can end up shorter.
				circles = new ArrayList<Circle>(rsp.vCircleList.size());
				Iterator<CircleDetailItem> it = rsp.vCircleList.iterator();
				while (it.hasNext()) {
					CircleDetailItem item = it.next();
					if (item != null && item.getCircleInfo() != null) {
						// An existing Circle from CircleManager is reused and updated, so other
						// holders of that instance see the new details instead of a duplicate
						// object.
						Circle circle = CircleManager.getInstance().getCircle(item.getCircleInfo().getCircleId());
						if (circle == null) {
							circle = new Circle(item);
						} else {
							circle.setCircleDetailItem(item);
						}
						circles.add(circle);
					}
				}

				if (callback != null) {
					// Reports the server list size, not the built list size. For example, 5 items
					// with one null gives the value 5, while getCircles holds 4.
					callback.onSuccess(this, startTime, rsp.vCircleList.size());
				}
			} else {
				Logger.logErrorTagged("DataCommand", "getSpecificCircleList----no content");  
				if (callback != null) {
					// 100002 marks a successful packet that brought no circles.
					callback.onFail(this, startTime,
							100002);
				}
			}
		} else {
			if (retCode == null) {
				// -99 replaces a missing return code before the failure callback.
				retCode = -99;
			}
			if (callback != null) {
				callback.onFail(this, startTime, retCode);
			}
			Logger.logErrorTagged("DataCommand",
					"getSpecificCircleList -- fail,errorcode = " + retCode);
		}
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		if (callback != null) {
			callback.onFail(this, startTime,
					100001);
		}
		Logger.logErrorTagged("DataCommand",
				"getSpecificCircleList -- onErrorResponse -- msg :" + arg0);
	}
	
	public ArrayList<Circle> getCircles() {
		return circles;
	}

}
