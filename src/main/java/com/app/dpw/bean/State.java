/*
 * Maps 0 and 1 to NO and YES; getState(int) scans values() and returns null for any other number,
 * such as 2.
 */
package com.app.dpw.bean;

public enum State {

	NO(0),
	
	YES(1);
	
	private int state;
	
	private State(int state) {
		
		this.state = state;
	}
	
	public int getState() {
		
		return state;
	}
	
	public static State getState(int state) {
		
		for (State type : State.values()) {
			
			if (type.state == state) {
				
				return type;
			}
		}
		
		return null;
	}
}
