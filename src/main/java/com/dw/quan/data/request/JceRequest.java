/*
 * Holds what one remote call needs before it is encoded: service and function names, the command
 * it serves, named parameters in insertion order, and an optional session id. RequestManager reads
 * these getters to build the packet and, once the request is queued, attaches the network request
 * so cancel can reach it.
 */
package com.dw.quan.data.request;

import com.dw.quan.data.command.IDataCommand.Command;
import com.dw.quan.network.NetworkRequest;

import java.util.ArrayList;

public class JceRequest {
	
	/**
	 * Shared by all instances and raised only by the three-argument constructor; getRequestId
	 * returns its value at the time of the call, not the value it had when this object was built.
	 */
	private static int sequenceId = 0;
	
	private String serviceName = "";
	private String funcName = "";
	private String encodeName = "UTF-8";
	
	private Command command;
	/**
	 * Set by RequestManager.send; cancel does nothing until then.
	 */
	private NetworkRequest networkRequest = null;
	
	private ArrayList<String> paramNames = null;
	private ArrayList<Object> paramValues = null;
	
	private String sessionId;
	
	public JceRequest(){
		
	}
	
	public JceRequest(String serviceName, String funcName, Command command){
		this.serviceName = serviceName;
		this.funcName = funcName;
		this.command = command;
		sequenceId++;
	}
	
	public String getServiceName() {
		return serviceName;
	}

	public String getFuncName() {
		return funcName;
	}
	
	public void setNetworkRequest(NetworkRequest request){
		this.networkRequest = request;
	}

	public String getEncodeName() {
		return encodeName;
	}

	public Command getCommand() {
		return command;
	}

	public int getRequestId(){
		return sequenceId;
	}
	
	public void put(String paramName, Object paramValue){
		addParam(paramName, paramValue);
	}

	public ArrayList<String> getParamNames() {
		return paramNames;
	}

	public ArrayList<Object> getParamValues() {
		return paramValues;
	}

	/**
	 * Names and values are kept in two parallel lists. A null name, a null value or a name already
	 * present is silently ignored, so the first value put under a name is the one kept.
	 */
	public void addParam(String paramName, Object paramValue) {
		if (paramNames == null) {
			paramNames = new ArrayList<String>();
		}
		if (paramValues == null) {
			paramValues = new ArrayList<Object>();
		}
		if ((paramName != null) && !paramNames.contains(paramName)
				&& (paramValue != null)) {
			paramNames.add(paramName);
			paramValues.add(paramValue);
		}
	}
	
	public void cancel(){
		if(networkRequest != null){
			networkRequest.cancel();
		}
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}	
}
