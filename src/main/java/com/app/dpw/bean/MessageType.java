/*
 * Enum that maps five message kinds to the ints 0 through 4.
 */
package com.app.dpw.bean;

public enum MessageType {
	POST(0) , SECONDHANDLE(1), ACTION(2) , REPAIR(3), CARPIN(4);
	private int msgType;
	private MessageType(int type){
		msgType = type;
	}
	public int getType(){
		return this.msgType;
	}
	
	/**
	 * Scans values() linearly and returns null for any int outside 0 to 4, so callers must check
	 * for null.
	 */
	public static MessageType getType(int type){
		for(MessageType m:MessageType.values()){
			if(m.getType()== type){
				return m;
			}
		}
		return null;
	}
}
