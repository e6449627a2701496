/*
 * Holds a category code, a selection value and a label, with static codes ALL = 0 and MEAL through
 * OTHER at 100 to 104.
 */
package com.app.dpw.bean;

public class GoodsType {

	
	public static int ALL = 0;
	public static int MEAL=100;
	public static int LOCAL_SNACKS = MEAL+1;
	public static int PASTRY_DRINK = MEAL+2;
	public static int SPECIAL_FOOD = MEAL+3;
	public static int OTHER = MEAL+4;
	
	public int type;
	public int select;
	public String typeName;

}
