/*
 * Maps codes 0, 1, 2 and 5 to GOODS, MICRORES, SECONDHAND and STORE; getType(int) scans values()
 * and returns null for other codes, such as 3.
 */
package com.app.dpw.bean;

public enum StoreType {

	GOODS(0),
	
	MICRORES(1),
	
	SECONDHAND(2),
	
	STORE(5);
	
	private int value;
	
	private StoreType(int value) {
		
		this.value = value;
	}
	
	public int getValue() {
		
		return value;
	}
	
	public static StoreType getType(int value) {
		
		for (StoreType type : StoreType.values()) {
			
			if (type.value == value) {
				
				return type;
			}
		}
		
		return null;
	}
}
