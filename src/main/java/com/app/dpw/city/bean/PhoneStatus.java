/*
 * Holds a phone number's registration flag and an info string.
 */
package com.app.dpw.city.bean;

public class PhoneStatus {
	public int isReg; //1：被注册；0：没有被注册
	public String info;
	
	public PhoneStatus() {
		super();
	}
}
